/*
 * Builds a fixed-size Swing window whose absolutely placed fields and buttons create and evolve a
 * RucksackGeneration. Startgeneration reads the population size and both rates from the text
 * fields. The step buttons then run their generation change n times, with n read from jtfSchritte,
 * and request a repaint. paint draws a picture onto the upper panel and, once a generation exists,
 * lets it chart itself onto the lower panel and shows its best individual as text.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Gui extends JFrame
{
   /**
    * Stays null until Startgeneration is pressed. paint skips the chart and the step handlers
    * return while it is null.
    */
   private Generation generation;
	
   private JLabel jLabel1 = new JLabel();
   private JLabel jLabel2 = new JLabel();

   /**
    * Panels with null layout used only as drawing surfaces through getGraphics; jPanel1 is 201x201
    * to hold Generation.paint's 200x200 chart and its border.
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
   private JLabel jlBestes = new JLabel();

   public Gui(String title)
   {
      super(title);   
      
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      int frameWidth = 514; 
      int frameHeight = 469;
      setSize(frameWidth, frameHeight);
      // Centers the frame on the screen using its already set size.
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      int x = (d.width - getSize().width) / 2;
      int y = (d.height - getSize().height) / 2;
      setLocation(x, y);
      
      Container cp = getContentPane();
      // With a null layout, every component is placed by its own setBounds call.
      cp.setLayout(null);
      
      jLabel1.setBounds(56, 216, 83, 16);
      jLabel1.setText("Mutationsrate:");
      jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
      cp.add(jLabel1);

      jLabel2.setBounds(56, 240, 88, 16);
      jLabel2.setText("Kreuzungsrate:");
      jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
      cp.add(jLabel2);
      
      jPanel2.setBounds(24, 16, 476, 138);
      cp.add(jPanel2);
      
      jPanel1.setBounds(280, 208, 201, 201);
      cp.add(jPanel1);
 
      jButton1.setBounds(144, 272, 123, 25);
      jButton1.setText("Startgeneration");
      jButton1.setMargin(new Insets(2, 2, 2, 2));
      jButton1.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               jButton1_ActionPerformed(evt);
            }
         });
      cp.add(jButton1);
      
      jButton2.setBounds(48, 368, 217, 25);
      jButton2.setText("Komplett neue Generation");
      jButton2.setMargin(new Insets(2, 2, 2, 2));
      jButton2.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               jButton2_ActionPerformed(evt);
            }   
         });
      cp.add(jButton2);
      
      jButton21.setBounds(48, 400, 217, 25);
      jButton21.setText("Beste von neuer und alter");
      jButton21.setMargin(new Insets(2, 2, 2, 2));
      jButton21.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               jButton21_ActionPerformed(evt);
            }   
         });
      cp.add(jButton21);
      
      jButton211.setBounds(48, 432, 217, 25);
      jButton211.setText("Das beste Individuum bleibt");
      jButton211.setMargin(new Insets(2, 2, 2, 2));
      jButton211.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               jButton211_ActionPerformed(evt);
            }   
         });
      // Created and wired like the other step buttons but hidden, so the DERBESTE mode is not
      // offered in the window.
      jButton211.setVisible(false);
      cp.add(jButton211);
  
      jLabel3.setBounds(24, 312, 217, 20);
      jLabel3.setText("Generationenwechsel mit n =");
      cp.add(jLabel3);
      
      jLabel31.setBounds(104, 336, 137, 20);
      jLabel31.setText("Schritten");
      cp.add(jLabel31);
      
      jtfSchritte.setBounds(24, 336, 70, 20);
      jtfSchritte.setText("1"); 
      jtfSchritte.setHorizontalAlignment(JTextField.CENTER);
      cp.add(jtfSchritte); 
      
      jtfAnzahl.setBounds(48, 272, 70, 20);
      jtfAnzahl.setHorizontalAlignment(JTextField.CENTER);   
      jtfAnzahl.setText("20");
      cp.add(jtfAnzahl);
      
      jtfMutation.setBounds(176, 216, 70, 20);
      jtfMutation.setHorizontalAlignment(JTextField.CENTER);   
      jtfMutation.setText("0.01");
      cp.add(jtfMutation);
      
      jtfKreuzung.setBounds(176, 240, 70, 20);
      jtfKreuzung.setHorizontalAlignment(JTextField.CENTER);   
      jtfKreuzung.setText("0.1");
      cp.add(jtfKreuzung);
      
      jLabel4.setBounds(16, 168, 174, 20);
      jLabel4.setText("Bisher bestes Individuum:");
      cp.add(jLabel4);
      
      jlBestes.setBounds(192, 168, 316, 27);
      jlBestes.setText("-------------------------");
      jlBestes.setFont(new Font("Courier New", Font.BOLD, 20)); 
      cp.add(jlBestes); 
      
      setResizable(false);
      setVisible(true);
   }
   
   
   /**
    * Draws straight onto the panels' Graphics after the normal frame paint, so these drawings are
    * redone on each repaint. The image resource is loaded relative to this class on every call.
    */
   public void paint(Graphics g)
   {
      super.paint(g);
      Image i = new ImageIcon(getClass().getResource("Rucksack.jpg")).getImage();
      Graphics bild = jPanel2.getGraphics();
      bild.drawImage(i,0, 0, null);
      bild.dispose();

      if (generation != null)
      {
         Graphics diagramm = jPanel1.getGraphics();
         generation.paint(diagramm);
         diagramm.dispose();
         Individuum bestes = generation.bestesIndividuum();
         // Shows the best individual through its string form.
         jlBestes.setText(""+bestes);
      }
   }
   
   public void jButton1_ActionPerformed(ActionEvent evt)
   {
      // A non-numeric entry throws NumberFormatException. If only a rate field is bad, the new
      // generation is already in place with that rate still 0.0.
      generation = new RucksackGeneration(Integer.parseInt(jtfAnzahl.getText()));
      generation.setMutationsrate(Double.parseDouble(jtfMutation.getText()));
      generation.setKreuzungsrate(Double.parseDouble(jtfKreuzung.getText()));
      repaint();
   }

   public void jButton2_ActionPerformed(ActionEvent evt)
   {
      if (generation == null)
         return;
      // The step count is parsed again at each loop test; 0 or a negative value runs no step but
      // still repaints.
      for (int i=0; i<Integer.parseInt(jtfSchritte.getText());i++)
         generation.generationenwechsel(Generation.KOMPLETT);
      repaint();
   }
   
   public void jButton21_ActionPerformed(ActionEvent evt)
   {
      if (generation == null)
         return;
      for (int i=0; i<Integer.parseInt(jtfSchritte.getText());i++)
         generation.generationenwechsel(Generation.BESTE);
      repaint();
   }
  
   public void jButton211_ActionPerformed(ActionEvent evt)
   {
      if (generation == null)
         return;
      for (int i=0; i<Integer.parseInt(jtfSchritte.getText());i++)
         generation.generationenwechsel(Generation.DERBESTE);
      repaint();
   }

   public static void main(String[] args)
   {
      new Gui("Gui");
   }
}
