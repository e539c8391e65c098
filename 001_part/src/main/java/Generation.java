/*
 * Runs a genetic algorithm over a fixed-size array of Individuum genomes and leaves the fitness
 * measure to a subclass. A generation change picks parents by fitness-proportional roulette
 * selection, applies single-point crossover and may then change one position, using the two rate
 * fields. The replacement mode decides how children and parents are mixed. bestesIndividuum and
 * paint read the current population to report and plot it.
 */
import java.awt.Graphics;

public abstract class Generation {

	/**
	 * Mode codes for generationenwechsel(int). Any other value reaches the default branch and
	 * leaves the population unchanged.
	 */
	public final static int KOMPLETT = 1;
	public final static int BESTE = 2;
	public final static int DERBESTE = 3;
	private Individuum[] individuen;
	private int groesse;
	/**
	 * Both rates stay at 0.0 until their setters run, and at 0.0 mutation and kreuzung act only
	 * when Math.random() returns exactly 0.0.
	 */
	private double mutationsrate;
	private double kreuzungsrate;

	public Generation(final int groesse, final int laenge) {
		this.groesse = groesse;
		this.individuen = new Individuum[groesse];
		for (int i = 0; i < groesse; i++) {
			this.individuen[i] = new Individuum(laenge);
		}
	}

	// Mit dieser Methode ersetzen die Kinder die Eltern komplett
	public void generationenwechsel() {
		// Builds groesse children, each from two roulette-selected parents. When neither crossover
		// nor mutation fires, the child is the parent object itself, so one instance can fill
		// several slots.
		final Individuum[] neueIndividuen = new Individuum[this.groesse];
		for (int i = 0; i < this.groesse; i++) {
			final Individuum vater = this.selektion();
			final Individuum mutter = this.selektion();
			final Individuum kind = this.mutation(this.kreuzung(vater, mutter));
			neueIndividuen[i] = kind;
		}
		this.individuen = neueIndividuen;
	}

	/*
	 * quicksort
	 * Sortiert die Individuen aufsteigend nach der Fitness
	 */
	private void quicksort(final Individuum[] feld, int links, int rechts) {
		// Partitions around the rightmost element's fitness. Both scans stop on equal fitness and
		// swap, and the recursions then cover the ranges on either side of where the cursors
		// crossed. fitness is recomputed on every comparison.
		final int linksIndex = links;
		final int rechtsIndex = rechts;
		if (links < rechts) {
			final Individuum vergleichsElement = feld[rechts];
			while (true) {
				while (this.fitness(feld[links]) < this.fitness(vergleichsElement)) {
					links++;
				}
				while (this.fitness(feld[rechts]) > this.fitness(vergleichsElement)) {
					rechts--;
				}
				if (links <= rechts) {
					final Individuum hilf = feld[links];
					feld[links] = feld[rechts];
					feld[rechts] = hilf;
					links++;
					rechts--;
				}
				if (links > rechts) {
					break;
				}
			}
			this.quicksort(feld, linksIndex, rechts);
			this.quicksort(feld, links, rechtsIndex);
		}
	}

	public void generationenwechsel(final int modus) {
		switch (modus) {
			case KOMPLETT:
				// Mit dieser Methode ersetzen die Kinder die Eltern komplett
				{
					final Individuum[] neueIndividuen = new Individuum[this.groesse];
					for (int i = 0; i < this.groesse; i++) {
						final Individuum vater = this.selektion();
						final Individuum mutter = this.selektion();
						final Individuum kind = this.mutation(this.kreuzung(vater, mutter));
						neueIndividuen[i] = kind;
					}
					this.individuen = neueIndividuen;
				}
				break;

			case BESTE:
				// Mit dieser Methode werden die besten Individuen übernommen.
				{
					// Children fill indexes 0 to groesse-1 and the parents fill the upper half.
					// After the ascending sort the upper half holds the fittest groesse of both
					// groups, so with groesse 50, indexes 50 to 99 are kept.
					final Individuum[] neueIndividuen = new Individuum[2 * this.groesse];
					for (int i = 0; i < this.groesse; i++) {
						final Individuum vater = this.selektion();
						final Individuum mutter = this.selektion();
						final Individuum kind = this.mutation(this.kreuzung(vater, mutter));
						neueIndividuen[i] = kind;
						neueIndividuen[this.groesse + i] = this.individuen[i];
					}
					this.quicksort(neueIndividuen, 0, 2 * this.groesse - 1);
					for (int i = 0; i < this.groesse; i++) {
						this.individuen[i] = new Individuum(neueIndividuen[this.groesse + i]);
					}
					// Ten times groesse random swaps mix the kept individuals, which the sort left
					// ordered by fitness.
					for (int i = 0; i < 10 * this.groesse; i++) {
						final int s1 = (int) (Math.random() * this.groesse);
						final int s2 = (int) (Math.random() * this.groesse);
						final Individuum hilf = this.individuen[s1];
						this.individuen[s1] = this.individuen[s2];
						this.individuen[s2] = hilf;
					}
				}
				break;

			case DERBESTE:
				// Mit dieser Methode wird das beste Individuum unverändert übernommen.
				{
					final Individuum[] neueIndividuen = new Individuum[this.groesse];
					// The best individual goes into slot 0 before breeding, which is why the loop
					// below starts at 1.
					neueIndividuen[0] = new Individuum(this.bestesIndividuum());
					for (int i = 1; i < this.groesse; i++) {
						final Individuum vater = this.selektion();
						final Individuum mutter = this.selektion();
						final Individuum kind = this.mutation(this.kreuzung(vater, mutter));
						neueIndividuen[i] = kind;
					}
					this.individuen = neueIndividuen;
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Keeps the first index with the highest fitness, because the strict comparison ignores later
	 * ties.
	 */
	public Individuum bestesIndividuum() {
		int bestesIndividuumIndex = 0;
		for (int i = 1; i < this.groesse; i++) {
			if (this.fitness(this.individuen[i]) > this.fitness(this.individuen[bestesIndividuumIndex])) {
				bestesIndividuumIndex = i;
			}
		}
		return this.individuen[bestesIndividuumIndex];
	}

	/**
	 * Draws a random number below the summed fitness and walks down the array, subtracting each
	 * fitness until the number no longer exceeds the current one. For fitnesses 3, 5, 2 the total
	 * is 10, and a draw of 4 passes index 0, drops to 1 and stops at index 1. A total of 0 falls
	 * back to a uniform pick.
	 */
	public Individuum selektion() {
		int gesamtFitness = 0;
		for (int i = 0; i < this.groesse; i++) {
			gesamtFitness += this.fitness(this.individuen[i]);
		}
		if (gesamtFitness == 0) {
			return this.individuen[(int) (Math.random() * this.groesse)];
		}
		int rouletteZahl = (int) (Math.random() * gesamtFitness);
		int index = 0;
		while (rouletteZahl > this.fitness(this.individuen[index])) {
			rouletteZahl -= this.fitness(this.individuen[index]);
			index++;
		}
		return this.individuen[index];
	}

	/**
	 * With probability mutationsrate, builds a new Individuum from the input and replaces one
	 * random position p with 1 minus its value. Otherwise it returns the input object itself.
	 */
	public Individuum mutation(final Individuum individuum) {
		if (Math.random() <= this.mutationsrate) {
			final Individuum neuesIndividuum = new Individuum(individuum);
			final int stelle = (int) (Math.random() * individuum.getLaenge());
			neuesIndividuum.setGencode(stelle, 1 - individuum.getGencode(stelle));
			return neuesIndividuum;
		} else {
			return individuum;
		}
	}

	/**
	 * A new Individuum built from vater takes mutter's values at positions 0 to stelle-1, so a cut
	 * at 0 leaves vater's values throughout.
	 */
	public Individuum kreuzung(final Individuum vater, final Individuum mutter) {
		if (Math.random() <= this.kreuzungsrate) {
			final Individuum neuesIndividuum = new Individuum(vater);
			final int stelle = (int) (Math.random() * vater.getLaenge());
			for (int i = 0; i < stelle; i++) {
				neuesIndividuum.setGencode(i, mutter.getGencode(i));
			}
			return neuesIndividuum;
		} else {
			return vater;
		}
	}

	public double getMutationsrate() {
		return this.mutationsrate;
	}

	public void setMutationsrate(final double mutationsrate) {
		this.mutationsrate = mutationsrate;
	}

	public double getKreuzungsrate() {
		return this.kreuzungsrate;
	}

	public void setKreuzungsrate(final double kreuzungsrate) {
		this.kreuzungsrate = kreuzungsrate;
	}

	public Individuum getIndividuum(final int nr) {
		return this.individuen[nr];
	}

	public int getGroesse() {
		return this.groesse;
	}

	public abstract int fitness(Individuum individuum);

	/**
	 * Scales the best fitness plus one to 180 pixels. With groesse 50, scalex is 4 and individual
	 * i sits at x = 4i. With a best fitness of 63, scaley is 2.8125 and that individual lands at y
	 * = 200 - 182 = 18.
	 */
	public void paint(final Graphics g) {
		g.clearRect(0, 0, 200, 200);
		final Individuum bestesIndividuum = this.bestesIndividuum();
		final double scaley = 180.0 / (this.fitness(bestesIndividuum) + 1);
		final double scalex = 200.0 / this.groesse;
		for (int i = 0; i < this.groesse; i++) {
			g.fillRect((int) ((i * scalex + scalex / 2) - 2), 200 - (int) (this.fitness(this.individuen[i]) * scaley + 5), 4, 4);
		}
		g.drawString("max. Fitness= " + this.fitness(bestesIndividuum), 0, 10);
		g.drawRect(0, 0, 199, 199);
	}
}
