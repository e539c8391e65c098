/*
 * Solves the n-queens puzzle with the genetic algorithm of Generation. Each genome holds one row
 * number per board column, written in ceil(log2 n) binary digits. Crossover and mutation act on
 * whole queens, fitness rewards fewer attacking pairs, and paintBest draws the fittest board.
 */
import java.awt.Color;
import java.awt.Graphics;

public class NDamenGeneration extends Generation {
	private int n;
	private int bitsProDame;

	public NDamenGeneration(final int groesse, final int n) {
		// The bit count is computed inline because super must run first. For n = 5 this gives
		// ceil(2.32) = 3 bits per queen and a 15-position genome.
		super(groesse, n * (int) Math.ceil(Math.log(n) / Math.log(2)));
		this.bitsProDame = (int) Math.ceil(Math.log(n) / Math.log(2));
		this.n = n;
	}

	public NDamenGeneration(final int groesse) {
		this(groesse, 8);
	}

	/**
	 * Reads the digits most significant first, so 1, 0, 1 gives ((1)*2+0)*2+1 = 5. With 3 bits and
	 * n = 5, the values 5 to 7 lie off the board.
	 */
	private int codeToDame(final int[] damenCode) {
		int result = 0;
		for (int i = 0; i < this.bitsProDame; i++) {
			result *= 2;
			result += damenCode[i];
		}
		return result;
	}

	private int[] individuumToDamen(final Individuum individuum) {
		final int[] result = new int[this.n];
		for (int i = 0; i < individuum.getLaenge(); i += this.bitsProDame) {
			final int[] damenCode = new int[this.bitsProDame];
			for (int j = 0; j < this.bitsProDame; j++) {
				damenCode[j] = individuum.getGencode(i + j);
			}
			result[i / this.bitsProDame] = this.codeToDame(damenCode);
		}
		return result;
	}

	@Override
	public Individuum kreuzung(final Individuum vater, final Individuum mutter) {
		if (Math.random() <= this.getKreuzungsrate()) {
			final Individuum neuesIndividuum = new Individuum(vater);
			// The cut lands on a queen boundary k * bitsProDame, with k from 0 to n-1. Queens 0 to
			// k-1 then come from mutter and the rest from vater.
			int stelle = (int) (Math.random() * this.n);
			stelle *= this.bitsProDame;
			for (int i = 0; i < stelle; i++) {
				neuesIndividuum.setGencode(i, mutter.getGencode(i));
			}
			return neuesIndividuum;
		} else {
			return vater;
		}
	}

	@Override
	public Individuum mutation(final Individuum individuum) {
		if (Math.random() <= this.getMutationsrate()) {
			final Individuum neuesIndividuum = new Individuum(individuum);
			// Rewrites every digit of one random queen with random bits, which may repeat the old
			// row or produce an off-board value.
			int stelle = (int) (Math.random() * this.n);
			stelle *= this.bitsProDame;
			for (int i = 0; i < this.bitsProDame; i++) {
				neuesIndividuum.setGencode(stelle + i, (int) (Math.random() * 2));
			}
			return neuesIndividuum;
		} else {
			return individuum;
		}
	}

	/*
	 * Malt das Schachbrett und setzt darauf die Damen des besten Individuums
	 */
	public void paintBest(final Graphics g) {
		g.clearRect(0, 0, 400, 400);
		final int[] damen = this.individuumToDamen(this.bestesIndividuum());
		for (int x = 0; x < this.n; x++) {
			for (int y = 0; y < this.n; y++) {
				if ((x + y) % 2 == 0) {
					g.setColor(Color.white);
				} else {
					g.setColor(Color.black);
				}
				g.fillRect(x * 400 / this.n, y * 400 / this.n, 400 / this.n, 400 / this.n);
			}
			g.setColor(Color.red);
			g.fillOval(x * 400 / this.n, damen[x] * 400 / this.n, 400 / this.n, 400 / this.n);
		}
	}

	/**
	 * For n = 4, rows {1, 3, 0, 2} share no row, sum or difference, so they score the full 16. All
	 * four queens in row 0 lose one point for each of 6 pairs and score 10. An off-board queen
	 * skips its own pair loops, but earlier queens still compare against it.
	 */
	@Override
	/*
	 * n * n
	 * -(n für jede Dame außerhalb des Bretts)
	 * -(Anzahl Paare in derselben Zeile)
	 * -(Anzahl Paare in derselben Diagonale)
	 * -(Anzahl Paare in derselben Gegendiagonale)
	 */
	public int fitness(final Individuum individuum) {
		int fitness = this.n * this.n;
		/*
		 * Paare zählen, die sich gegenseitig bedrohen.
		 */
		final int[] damen = this.individuumToDamen(individuum);
		for (int i = 0; i < this.n; i++) {
			if (damen[i] >= this.n) {
				fitness -= this.n;
			} else {
				for (int j = i + 1; j < this.n; j++) {
					if (damen[i] == damen[j]) {
						fitness--;
					}
				}
				for (int j = i + 1; j < this.n; j++) {
					if (damen[i] + i == damen[j] + j) {
						fitness--;
					}
				}
				for (int j = i + 1; j < this.n; j++) {
					if (damen[i] - i == damen[j] - j) {
						fitness--;
					}
				}
			}
		}
		return fitness;
	}
}
