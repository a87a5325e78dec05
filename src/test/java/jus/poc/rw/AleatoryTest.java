/*
 * Checks that 100 draws around 4 with deviation 2 all fall between 2 and 6 inclusive.
 */
package jus.poc.rw;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AleatoryTest {
	
	@Test
	public void drawsStayWithinTheDeviation() throws Exception {
		for (int v : Aleatory.valeurs(100, 4, 2)) {
			assertTrue(v >= 2 && v <= 6);
		}
	}
}
