/*
 * Drives the N-queens window through its button handlers and reads its private generation by
 * reflection. The tests check the start population, that the best fitness does not fall over
 * repeated steps, that the best board is drawn, how fitness scores two boards, and that mutation
 * leaves its input alone. Each test opens a fresh window and disposes of it afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuiTest {
	private Gui gui;

	@Before
	public void oeffnen() {
		this.gui = new Gui("Gui");
	}

	@After
	public void schliessen() throws Exception {
		// invokeAndWait blocks until the window is disposed on the event dispatch thread, so no
		// window outlives its test.
		EventQueue.invokeAndWait(this.gui::dispose);
	}

	private NDamenGeneration generation() throws Exception {
		final Field feld = Gui.class.getDeclaredField("generation");
		feld.setAccessible(true);
		return (NDamenGeneration) feld.get(this.gui);
	}

	@Test
	public void startgenerationAusDenFeldern() throws Exception {
		assertTrue(this.gui.isShowing());
		this.gui.jButton1_ActionPerformed(null);
		final NDamenGeneration generation = this.generation();
		assertEquals(50, generation.getGroesse());
		for (int i = 0; i < 50; i++) {
			assertEquals(24, generation.getIndividuum(i).getLaenge());
		}
	}

	@Test
	public void schritteInAllenModi() throws Exception {
		// Stepping before any generation exists; the test goes on only if this call throws
		// nothing.
		this.gui.jButton2_ActionPerformed(null);
		this.gui.jButton1_ActionPerformed(null);
		// The later checks read this one object, so they pass only while steps change it in place.
		final NDamenGeneration generation = this.generation();
		this.gui.jButton2_ActionPerformed(null);
		assertEquals(50, generation.getGroesse());
		for (int i = 0; i < 20; i++) {
			final int vorher = generation.fitness(generation.bestesIndividuum());
			if (i % 2 == 0) {
				this.gui.jButton21_ActionPerformed(null);
			} else {
				this.gui.jButton211_ActionPerformed(null);
			}
			assertTrue(generation.fitness(generation.bestesIndividuum()) >= vorher);
		}
	}

	@Test
	public void bestesBrettHatEineDameJeSpalte() throws Exception {
		this.gui.jButton1_ActionPerformed(null);
		final BufferedImage bild = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		this.generation().paintBest(bild.getGraphics());
		for (int spalte = 0; spalte < 8; spalte++) {
			int rot = 0;
			for (int y = 0; y < 400; y++) {
				// getRGB puts alpha in the top byte, so the mask keeps plain RGB for the
				// comparison with pure red; x = spalte * 50 + 25 is the middle of each 50-pixel
				// column.
				if ((bild.getRGB(spalte * 50 + 25, y) & 0xFFFFFF) == 0xFF0000) {
					rot++;
				}
			}
			assertTrue(rot > 0);
		}
	}

	@Test
	public void fitnessZaehltBedrohtePaare() {
		final NDamenGeneration generation = new NDamenGeneration(1, 4);
		final Individuum loesung = new Individuum(8);
		final int[] zeilen = { 1, 3, 0, 2 };
		// The copy is made before loesung gets its genes, but the copy constructor gives it its
		// own array, so the two are set independently.
		final Individuum eineZeile = new Individuum(loesung);
		for (int i = 0; i < 4; i++) {
			// Two genes give each queen's row, high bit first: row 3 is 1,1 and row 2 is 1,0.
			loesung.setGencode(2 * i, zeilen[i] / 2);
			loesung.setGencode(2 * i + 1, zeilen[i] % 2);
			eineZeile.setGencode(2 * i, 0);
			eineZeile.setGencode(2 * i + 1, 0);
		}
		assertEquals(16, generation.fitness(loesung));
		// All four queens share row 0, and 16 and 10 differ by 6, the number of pairs among four
		// queens.
		assertEquals(10, generation.fitness(eineZeile));
	}

	@Test
	public void mutationLaesstDieEingabeUnveraendert() throws Exception {
		this.gui.jButton1_ActionPerformed(null);
		final NDamenGeneration generation = this.generation();
		generation.setMutationsrate(1);
		final Individuum eingabe = generation.getIndividuum(0);
		final String vorher = eingabe.toString();
		assertNotSame(eingabe, generation.mutation(eingabe));
		assertEquals(vorher, eingabe.toString());
	}
}
