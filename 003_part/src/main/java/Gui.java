/*
 * Swing window for running a genetic search on a random mountain: the user first creates a
 * Gebirge, then a GebirgeGeneration tied to it, then steps it with a replacement mode. Both
 * objects start null, and each handler checks for them before use. Every handler ends in repaint,
 * and paint draws the mountain, the population dots and the generation's own drawing straight into
 * two fixed panels.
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

public class Gui extends JFrame {
	
	  /**
	   * Null until Startgeneration is pressed while a mountain exists; it holds its own reference
	   * to the Gebirge it was built on.
	   */
	  private GebirgeGeneration generation;
	  
	  private Gebirge gebirge;
	
	/**
	 * Both panels are placed by absolute bounds; jPanel2 is exactly 256 by 256, so the mountain
	 * image and the population dots share its pixel coordinates one to one.
	 */
	private JPanel jPanel2 = new JPanel(null, true);
	private JPanel jPanel1 = new JPanel(null, true);
	private JButton jButton1 = new JButton();
	private JButton jButton2 	= new JButton();
	private JButton jButton21 	= new JButton();
	private JButton jButton211 	= new JButton();
	private JLabel jLabel3 		= new JLabel();
	private JLabel jLabel31 	= new JLabel();
	private JTextField jtfSchritte 	= new JTextField();
	private JTextField jtfAnzahl 	= new JTextField();
	private JTextField jtfMutation 	= new JTextField();
	private JTextField jtfKreuzung = new JTextField();
	private JLabel jLabel4 	= new JLabel();
	private JLabel jLabel1 	= new JLabel();
	private JLabel jLabel2 	= new JLabel();
	private JButton jButton3 	= new JButton();
	private JButton jButton31 	= new JButton();
	public Gui(String title){
		  super(title);
		  setDefaultCloseOperation(EXIT_ON_CLOSE);
		  
		  int frameWidth = 563;
		  int frameHeight = 446;
		  setSize(frameWidth, frameHeight);
		  Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		  // Centres the frame; on a screen 1920 pixels wide, x = (1920 - 563) / 2 = 678.
		  int x = (d.width - getSize().width) / 2;
		  int y = (d.height - getSize().height) / 2;
		  setLocation(x, y);
		  
		  Container cp = this.getContentPane();
		  cp.setLayout(null);
		  
		  jPanel2.setBounds(272, 48, 256, 256);
		  cp.add(jPanel2);
		  
		  jPanel1.setBounds(48, 16, 201, 201);
		  cp.add(jPanel1);
		  
		  jButton1.setBounds(136, 312, 123, 25);
		  jButton1.setText("Startgeneration");
		  jButton1.setMargin(new Insets(2, 2, 2, 2));
		  jButton1.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent evt) {	jButton1_ActionPerformed(evt);}});
		  cp.add(jButton1);
		  
		  jButton2.setBounds(280, 344, 217, 25);
		  jButton2.setText("Komplett neue Generation");
		  jButton2.setMargin(new Insets(2, 2, 2, 2));
		  jButton2.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent evt) {	jButton2_ActionPerformed(evt);}});
		  cp.add(jButton2);
		  
		  jButton21.setBounds(280, 376, 217, 25);
		  jButton21.setText("Beste von neuer und alter");
		  jButton21.setMargin(new Insets(2, 2, 2, 2));
		  jButton21.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent evt) {	jButton21_ActionPerformed(evt);}});
		  cp.add(jButton21);
		  
		  jButton211.setBounds(280, 408, 217, 25);
		  jButton211.setText("Das beste Individuum bleibt");
		  jButton211.setMargin(new Insets(2, 2, 2, 2));
		  jButton211.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent evt) {	jButton211_ActionPerformed(evt);}});
		  
		  // DERBESTE thus has no button on screen, while its handler stays registered.
		  jButton211.setVisible(false);
		  
		  cp.add(jButton211);
		  
		  jLabel3.setBounds(48, 360, 217, 20);
		  jLabel3.setText("Generationenwechsel mit n =");
		  cp.add(jLabel3);
		  
		  jLabel31.setBounds(128, 384, 137, 20);
		  jLabel31.setText("Schritten");
		  cp.add(jLabel31);
		  
		  jtfSchritte.setBounds(48, 384, 70, 20);
		  jtfSchritte.setText("1");
		  jtfSchritte.setHorizontalAlignment(JTextField.CENTER);
		  cp.add(jtfSchritte);
		  
		  jtfAnzahl.setBounds(40, 312, 70, 20);
		  jtfAnzahl.setHorizontalAlignment(JTextField.CENTER);
		  jtfAnzahl.setText("50");
		  cp.add(jtfAnzahl);
		  
		  jtfMutation.setBounds(168, 256, 70, 20);
		  jtfMutation.setHorizontalAlignment(JTextField.CENTER);
		  jtfMutation.setText("0.05");
		  cp.add(jtfMutation);
		  
		  jtfKreuzung.setBounds(168, 280, 70, 20);
		  jtfKreuzung.setHorizontalAlignment(JTextField.CENTER);
		  jtfKreuzung.setText("0.6");
		  cp.add(jtfKreuzung);
		  
		  jLabel4.setBounds(272, 16, 174, 20);
		  jLabel4.setText("Gebirge:");
		  cp.add(jLabel4);
		  
		  jLabel1.setBounds(48, 256, 110, 20);
		  jLabel1.setText("Mutationsrate:");
		  cp.add(jLabel1);
		  
		  jLabel2.setBounds(48, 280, 110, 20);
		  jLabel2.setText("Kreuzungsrate:");
		  cp.add(jLabel2);
		  
		  jButton3.setBounds(280, 312, 105, 25);
		  jButton3.setText("neues Gebirge");
		  jButton3.setMargin(new Insets(2, 2, 2, 2));
		  jButton3.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent evt) {	jButton3_ActionPerformed(evt); }});
		  cp.add(jButton3);
		  
		  jButton31.setBounds(392, 312, 105, 25);
		  jButton31.setText("Optimum");
		  jButton31.setMargin(new Insets(2, 2, 2, 2));
		  jButton31.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent evt) {	jButton31_ActionPerformed(evt);	}});
		  cp.add(jButton31);
		  
		  setResizable(false);
		  
		  setVisible(true);	 

	}
	
	@Override
	  public void paint(Graphics g){	  
		 // super.paint runs first so the components are drawn before the custom graphics go on top
		 // of the panels.
		 super.paint(g);
		  
		 if(gebirge != null){
			 Graphics karte = jPanel2.getGraphics();
			 gebirge.paint(karte);
			 karte.dispose();
		 }
		 
		 if(generation != null){
		     Graphics diagramm = jPanel1.getGraphics();
		     generation.paint(diagramm);
		     diagramm.dispose();
		     
		     // Dots are painted after the mountain image so they stay visible on it.
		     Graphics punkte = jPanel2.getGraphics();
		     generation.paintAll(punkte); 
		     punkte.dispose();
		 }
	  }
	  
	  public void jButton1_ActionPerformed(ActionEvent evt){
	    if(gebirge != null){
	    		    	
	    	// Population size, mutation rate and crossover rate are read from the text fields only
	    	// here, so edits take effect on the next press. Non-numeric size text makes parseInt
	    	// throw before the old generation is replaced.
	    	generation = new GebirgeGeneration(Integer.parseInt(jtfAnzahl.getText()), gebirge);
	
	      generation.setMutationsrate(Double.parseDouble(jtfMutation.getText()));
	      generation.setKreuzungsrate(Double.parseDouble(jtfKreuzung.getText()));
	    }
	    // Without a mountain nothing is created, and the repaint only refreshes the window.
	    repaint();
	  }
	
	
		
	public void jButton2_ActionPerformed(ActionEvent evt) {
		if(generation == null)
			return;
		// The step count is reparsed on every loop test; an entry of 5 runs five
		// KOMPLETT generation changes. repaint only queues a request, so the window shows the state
		// after the loop ends.
		for(int i=0;i<Integer.parseInt(jtfSchritte.getText());i++){
		    generation.generationenwechsel(Generation.KOMPLETT);
		    repaint();
		}
	}
	
	public void jButton21_ActionPerformed(ActionEvent evt) {
	    if(generation == null)
	        return;
	    for(int i=0;i<Integer.parseInt(jtfSchritte.getText());i++){
	         // Same loop as the previous handler, with BESTE passed to generationenwechsel.
	         generation.generationenwechsel(Generation.BESTE);
	         repaint();
	    }
	  }
	    
	  public void jButton211_ActionPerformed(ActionEvent evt){
	    if(generation == null)
	        return;
	    for(int i=0;i<Integer.parseInt(jtfSchritte.getText());i++){
	         generation.generationenwechsel(Generation.DERBESTE);
	         repaint();
	    }
	  }
	  
	  public void jButton3_ActionPerformed(ActionEvent evt){
	    // A new mountain does not reach an existing generation, whose fitness still reads the
	    // Gebirge it was built with until Startgeneration is pressed again. The new mountain also
	    // starts without a marked optimum.
	    gebirge = new Gebirge();
	    
	    repaint();
	  }	  
	  
	  public void jButton31_ActionPerformed(ActionEvent evt){
		  // The optimum is computed only on demand; paint shows the marker from then on.
		  if(gebirge != null)
			  gebirge.zeigeOptimum();
	     
	      repaint();
	   }
	  
	  public static void main(String[] args) {
	      // The constructor builds and shows the window itself, so no further call is needed.
	      new Gui("Gui");
	  }

}
