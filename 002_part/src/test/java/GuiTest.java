/*
 * Checks the knapsack window through its button handlers, reading private fields by reflection:
 * the start population's size and genome length, that steps keep twenty individuals and put a
 * 25-digit best genome into a label, and how fitness treats the capacity.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.lang.reflect.Field;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuiTest
{
   private Gui gui;

   @Before
   public void oeffnen()
   {
      gui = new Gui("Gui");
   }

   @After
   public void schliessen() throws Exception
   {
      EventQueue.invokeAndWait(gui::dispose);
   }

   private Object feld(String name) throws Exception
   {
      Field feld = Gui.class.getDeclaredField(name);
      feld.setAccessible(true);
      return feld.get(gui);
   }

   @Test
   public void startgenerationAusDenFeldern() throws Exception
   {
      assertTrue(gui.isShowing());
      gui.jButton1_ActionPerformed(null);
      Generation generation = (Generation) feld("generation");
      assertEquals(20, generation.getGroesse());
      for (int i = 0; i < 20; i++)
         assertEquals(25, generation.getIndividuum(i).getLaenge());
   }

   @Test
   public void schritteUndBestesIndividuum() throws Exception
   {
      gui.jButton2_ActionPerformed(null);
      gui.jButton1_ActionPerformed(null);
      gui.jButton2_ActionPerformed(null);
      gui.jButton21_ActionPerformed(null);
      gui.jButton211_ActionPerformed(null);
      assertEquals(20, ((Generation) feld("generation")).getGroesse());
      // Painting runs on the event dispatch thread, and invokeAndWait waits for it, so the label
      // is filled before it is read.
      EventQueue.invokeAndWait(() -> gui.paint(gui.getGraphics()));
      assertTrue(((JLabel) feld("jlBestes")).getText().matches("[01]{25}"));
   }

   @Test
   public void fitnessNurInnerhalbDerKapazitaet()
   {
      RucksackGeneration generation = new RucksackGeneration(1);
      Individuum leicht = new Individuum(25);
      Individuum alle = new Individuum(25);
      for (int i = 0; i < 25; i++)
      {
         leicht.setGencode(i, i < 2 ? 1 : 0);
         alle.setGencode(i, 1);
      }
      // The first two items weigh 12 + 7 = 19, within the capacity of 100, so their values count;
      // all 25 items weigh 218, so that load scores 0.
      assertEquals(24 + 13, generation.fitness(leicht));
      assertEquals(0, generation.fitness(alle));
   }
}
