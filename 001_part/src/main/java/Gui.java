/*
 * Builds a fixed-layout Swing window where the user enters population size, queen count and the
 * two rates, then creates an NDamenGeneration. Buttons advance that generation by a chosen number
 * of generation changes in one replacement mode. The shared generation field links the handlers to
 * paint, which draws the fitness plot into the left panel and the best board into the right one.
 * generation stays null until Startgeneration is pressed, and the step buttons do nothing until
 * then.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class Gui extends JFrame {

	private NDamenGeneration generation;

	/**
	 * Both panels are drawn into directly by paint. Their sizes of 201 and 400 pixels square fit
	 * the 200x200 plot of Generation.paint and the 400x400 board of paintBest.
	 */
	private JPanel jPanel2 = new JPanel(null, true);
	private JPanel jPanel1 = new JPanel(null, true);
	private JButton jButton1 = new JButton();
	private JButton jButton2 = new JButton();
	private JButton jButton21 = new JButton();
	private JButton jButton211 = new JButton();
	private JLabel jLabel3 = new JLabel();
	private JLabel jLabel31 = new JLabel();
	private JTextField jtfSchritte = new JTextField();
	private JTextField jtfAnzahl = new JTextField();
	private JTextField jtfMutation = new JTextField();
	private JTextField jtfKreuzung = new JTextField();
	private JLabel jLabel4 = new JLabel();
	private JTextField jtfDamen = new JTextField();
	private JLabel jLabel5 = new JLabel();
	private JLabel jLabel1 = new JLabel();
	private JLabel jLabel2 = new JLabel();

	public Gui(final String title) {
		super(title);

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		final int frameWidth = 699;
		final int frameHeight = 542;
		this.setSize(frameWidth, frameHeight);

		// center
		final Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window: a 1920-pixel-wide screen gives x = (1920 - 699) / 2 = 610.
		final int x = (d.width - this.getSize().width) / 2;
		final int y = (d.height - this.getSize().height) / 2;
		this.setLocation(x, y);

		final Container cp = this.getContentPane();
		// With a null layout, each component appears only where its setBounds call puts it.
		cp.setLayout(null);

		this.jPanel2.setBounds(272, 48, 400, 400);
		cp.add(this.jPanel2);
		this.jPanel1.setBounds(48, 16, 201, 201);
		cp.add(this.jPanel1);
		this.jButton1.setBounds(136, 312, 123, 25);
		this.jButton1.setText("Startgeneration");
		this.jButton1.setMargin(new Insets(2, 2, 2, 2));
		this.jButton1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				Gui.this.jButton1_ActionPerformed(evt);
			}
		});
		cp.add(this.jButton1);
		this.jButton2.setBounds(40, 408, 217, 25);
		this.jButton2.setText("Komplett neue Generation");
		this.jButton2.setMargin(new Insets(2, 2, 2, 2));
		this.jButton2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				Gui.this.jButton2_ActionPerformed(evt);
			}
		});
		cp.add(this.jButton2);
		this.jButton21.setBounds(40, 440, 217, 25);
		this.jButton21.setText("Beste von neuer und alter");
		this.jButton21.setMargin(new Insets(2, 2, 2, 2));
		this.jButton21.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				Gui.this.jButton21_ActionPerformed(evt);
			}
		});
		cp.add(this.jButton21);
		this.jButton211.setBounds(40, 472, 217, 25);
		this.jButton211.setText("Das beste Individuum bleibt");
		this.jButton211.setMargin(new Insets(2, 2, 2, 2));
		this.jButton211.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				Gui.this.jButton211_ActionPerformed(evt);
			}
		});
		// The DERBESTE button is wired but hidden, so only the KOMPLETT and BESTE modes can be
		// chosen in the window.
		this.jButton211.setVisible(false);
		cp.add(this.jButton211);
		this.jLabel3.setBounds(16, 352, 217, 20);
		this.jLabel3.setText("Generationenwechsel mit n =");
		cp.add(this.jLabel3);
		this.jLabel31.setBounds(96, 376, 137, 20);
		this.jLabel31.setText("Schritten");
		cp.add(this.jLabel31);
		// Default inputs are 1 step, 50 individuals, mutation rate 0.2, crossover rate 0.6 and 8
		// queens.
		this.jtfSchritte.setBounds(16, 376, 70, 20);
		this.jtfSchritte.setText("1");
		this.jtfSchritte.setHorizontalAlignment(JTextField.CENTER);
		cp.add(this.jtfSchritte);
		this.jtfAnzahl.setBounds(40, 312, 70, 20);
		this.jtfAnzahl.setHorizontalAlignment(JTextField.CENTER);
		this.jtfAnzahl.setText("50");
		cp.add(this.jtfAnzahl);
		this.jtfMutation.setBounds(168, 256, 70, 20);
		this.jtfMutation.setHorizontalAlignment(JTextField.CENTER);
		this.jtfMutation.setText("0.2");
		cp.add(this.jtfMutation);
		this.jtfKreuzung.setBounds(168, 280, 70, 20);
		this.jtfKreuzung.setHorizontalAlignment(JTextField.CENTER);
		this.jtfKreuzung.setText("0.6");
		cp.add(this.jtfKreuzung);
		this.jLabel4.setBounds(272, 24, 174, 20);
		this.jLabel4.setText("Bisher bestes Individuum:");
		cp.add(this.jLabel4);
		this.jtfDamen.setBounds(168, 232, 70, 20);
		this.jtfDamen.setHorizontalAlignment(JTextField.CENTER);
		this.jtfDamen.setText("8");
		cp.add(this.jtfDamen);
		this.jLabel5.setBounds(48, 232, 110, 20);
		this.jLabel5.setText("Damenanzahl:");
		cp.add(this.jLabel5);
		this.jLabel1.setBounds(48, 256, 110, 20);
		this.jLabel1.setText("Mutationsrate:");
		cp.add(this.jLabel1);
		this.jLabel2.setBounds(48, 280, 110, 20);
		this.jLabel2.setText("Kreuzungsrate:");
		cp.add(this.jLabel2);

		this.setResizable(false);

		this.setVisible(true);
	}

	@Override
	public void paint(final Graphics g) {
		super.paint(g);
		// This drawing is skipped until Startgeneration has run. The panels' own Graphics are
		// fetched on each call instead of using g.
		if (this.generation != null) {
			final Graphics diagramm = this.jPanel1.getGraphics();
			this.generation.paint(diagramm);
			diagramm.dispose();
			final Graphics brett = this.jPanel2.getGraphics();
			this.generation.paintBest(brett);
			brett.dispose();
		}
	}

	public void jButton1_ActionPerformed(final ActionEvent evt) {
		// Non-numeric text makes parseInt or parseDouble throw NumberFormatException. A bad size or
		// queen count keeps the previous generation; a bad rate stays 0.0 in the new one. The
		// rates are set right after construction because Generation starts them at 0.0.
		this.generation = new NDamenGeneration(Integer.parseInt(this.jtfAnzahl.getText()), Integer.parseInt(this.jtfDamen.getText()));
		this.generation.setMutationsrate(Double.parseDouble(this.jtfMutation.getText()));
		this.generation.setKreuzungsrate(Double.parseDouble(this.jtfKreuzung.getText()));
		this.repaint();
	}

	public void jButton2_ActionPerformed(final ActionEvent evt) {
		if (this.generation == null) {
			return;
		}
		// The step count is parsed again on every loop test. repaint only queues a request that
		// Swing handles after this handler returns, so the window shows the state after the last
		// step.
		for (int i = 0; i < Integer.parseInt(this.jtfSchritte.getText()); i++) {
			this.generation.generationenwechsel(Generation.KOMPLETT);
			this.repaint();
		}
	}

	/**
	 * Same loop as the previous handler, but BESTE keeps the fittest groesse of children and
	 * parents.
	 */
	public void jButton21_ActionPerformed(final ActionEvent evt) {
		if (this.generation == null) {
			return;
		}
		for (int i = 0; i < Integer.parseInt(this.jtfSchritte.getText()); i++) {
			this.generation.generationenwechsel(Generation.BESTE);
			this.repaint();
		}
	}

	/**
	 * Same loop again, with DERBESTE carrying the best individual into slot 0.
	 */
	public void jButton211_ActionPerformed(final ActionEvent evt) {
		if (this.generation == null) {
			return;
		}
		for (int i = 0; i < Integer.parseInt(this.jtfSchritte.getText()); i++) {
			this.generation.generationenwechsel(Generation.DERBESTE);
			this.repaint();
		}
	}

	/**
	 * Constructing the frame is enough to show it, since the constructor ends with
	 * setVisible(true).
	 */
	public static void main(final String[] args) {
		new Gui("Gui");
	}
}
