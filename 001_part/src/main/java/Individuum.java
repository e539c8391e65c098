/*
 * One genome of the genetic algorithm: a fixed-length array of 0/1 genes. A new individual starts
 * with random genes, and the copy constructor gives a child its own array, so mutation and
 * crossover leave the parent as it was.
 */
public class Individuum {
	private final int[] gencode;

	public Individuum(final int laenge) {
		this.gencode = new int[laenge];
		for (int i = 0; i < laenge; i++) {
			this.gencode[i] = (int) (Math.random() * 2);
		}
	}

	public Individuum(final Individuum individuum) {
		this.gencode = individuum.gencode.clone();
	}

	public int getLaenge() {
		return this.gencode.length;
	}

	public int getGencode(final int stelle) {
		return this.gencode[stelle];
	}

	public void setGencode(final int stelle, final int wert) {
		this.gencode[stelle] = wert;
	}

	/**
	 * The genes as digits, e.g. 0110.
	 */
	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		for (final int gen : this.gencode) {
			result.append(gen);
		}
		return result.toString();
	}
}
