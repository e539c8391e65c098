/*
 * Checks the landscape window. Without a landscape, the start and step buttons leave no
 * generation. With one, genomes have 16 genes and steps keep 50 individuals. The stored optimum is
 * the highest of all 256 by 256 points, and fitness is the height at the point a genome encodes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Point;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuiTest {
	private Gui gui;

	@Before
	public void oeffnen() {
		gui = new Gui("Gui");
	}

	@After
	public void schliessen() throws Exception {
		EventQueue.invokeAndWait(gui::dispose);
	}

	private static Object feld(Object objekt, String name) throws Exception {
		// getClass gives the runtime class, and getDeclaredField finds only fields declared on
		// that class itself, not inherited ones.
		Field feld = objekt.getClass().getDeclaredField(name);
		feld.setAccessible(true);
		return feld.get(objekt);
	}

	@Test
	public void ohneGebirgeEntstehtNichts() throws Exception {
		assertTrue(gui.isShowing());
		gui.jButton1_ActionPerformed(null);
		gui.jButton2_ActionPerformed(null);
		// jButton3 was not pressed first, so the field must still be null after both calls.
		assertNull(feld(gui, "generation"));
	}

	@Test
	public void startgenerationUndSchritte() throws Exception {
		gui.jButton3_ActionPerformed(null);
		gui.jButton1_ActionPerformed(null);
		GebirgeGeneration generation = (GebirgeGeneration) feld(gui, "generation");
		for (int i = 0; i < generation.getGroesse(); i++)
			assertEquals(16, generation.getIndividuum(i).getLaenge());
		gui.jButton2_ActionPerformed(null);
		gui.jButton21_ActionPerformed(null);
		gui.jButton211_ActionPerformed(null);
		assertEquals(50, ((GebirgeGeneration) feld(gui, "generation")).getGroesse());
	}

	@Test
	public void optimumIstDerHoechstePunkt() throws Exception {
		gui.jButton3_ActionPerformed(null);
		gui.jButton31_ActionPerformed(null);
		Gebirge gebirge = (Gebirge) feld(gui, "gebirge");
		Point optimum = (Point) feld(gebirge, "optimum");
		for (int x = 0; x < 256; x++)
			for (int y = 0; y < 256; y++)
				assertTrue(gebirge.gibHoehe(x, y) <= gebirge.gibHoehe(optimum.x, optimum.y));
	}

	@Test
	public void fitnessIstDieHoeheAmPunkt() {
		Gebirge gebirge = new Gebirge();
		GebirgeGeneration generation = new GebirgeGeneration(1, gebirge);
		Individuum individuum = new Individuum(16);
		// x = 10000001 = 129, y = 00000011 = 3
		String gene = "1000000100000011";
		for (int i = 0; i < 16; i++)
			individuum.setGencode(i, gene.charAt(i) - '0');
		// The first eight genes give x and the last eight give y, so fitness must equal the height
		// at that point.
		assertEquals(gebirge.gibHoehe(129, 3), generation.fitness(individuum));
	}
}
