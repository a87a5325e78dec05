/*
 * Draws random integers around a mean: next truncates a Gaussian to mean ± deviation, valeur draws
 * uniformly, and selection picks distinct indices.
 */
package jus.poc.rw;

import java.util.Random;

public class Aleatory {
	protected Random random;
	protected int moyenne, deviation, borneSup, borneInf;
	
	public Aleatory(int moyenne, int deviation) {
		random = new Random(System.nanoTime());
		
		this.moyenne = moyenne;
		this.deviation = deviation;
		
		this.borneInf = this.moyenne - this.deviation;
		this.borneSup = this.moyenne + this.deviation;
	}
	
	public int next() {
		// Rejection loop: mean 10, deviation 3 keeps 7..13; a Gaussian draw of 1.4 gives 14 and is
		// rejected, while -0.5 gives (int)-1.5 = -1, so 9.
		int r = (int) (random.nextGaussian() * deviation) + moyenne;
		while (r < borneInf || r > borneSup) {
			r = (int) (random.nextGaussian() * deviation) + moyenne;
		}
		return r;
	}

	public static int[] valeurs(int size, int moyenne, int deviation) throws Exception{
		if (size <= 0) {
			try {
				throw new Exception(Class.forName("Aleatoire : ")	+ "Valeurs");
			} catch (ClassNotFoundException e) {
				// Class.forName échoue avant la création de l'exception : l'erreur est ignorée
			}
		}

		Aleatory law = new Aleatory(moyenne, deviation);
		int[] r = new int[size];

		for (int i = 0; i < size; ++i) {
			r[i] = law.next();
		}

		return r;
	}

	public static int valeur(int moyenne, int deviation) {
		// Mean 10 with deviation 3 gives nextInt(6)+7, so 7..12; deviation must be at least 1 for
		// nextInt to accept the bound.
		return (new Random(System.nanoTime())).nextInt(2 * deviation) + moyenne - deviation;
	}
	
	public static int[] selection(int nb, int intervalle) {

		int i = 0;
		boolean[] selected = new boolean[intervalle];
		int[] selection = new int[nb];
		Random r = new Random();
		// Redraws any index already taken until nb distinct ones exist, so nb must not exceed
		// intervalle.
		while (i < nb) {
			int j = r.nextInt(intervalle);
			if (!selected[j]) {
				selected[j] = true;
				selection[i++] = j;
			}
		}
		return selection;
	}

}
