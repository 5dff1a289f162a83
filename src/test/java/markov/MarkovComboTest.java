/*
 * Tests the shared combination registry: setUp clears it and records "ab" with letter frequencies
 * 1 and 3, then tests check reuse on lookup, cumulative frequencies and random draws.
 */
package markov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MarkovComboTest {

	private MarkovCombo aMarkovCombo;

	// freqs 1 and 3, the example in findRandomLetter
	@Before
	public void setUp () {
		// The registry is static, so it is cleared before each test.
		MarkovCombo.start_over();
		aMarkovCombo = MarkovCombo.findCombo("ab");
		aMarkovCombo.incrementFreq("x");
		for (int i=0; i<3; i++)
			aMarkovCombo.incrementFreq("y");
	}

	@Test
	public void findComboRegistersOnceAndCumFreqsAddUp () {
		assertSame(aMarkovCombo, MarkovCombo.findCombo("ab"));
		assertEquals(1, MarkovCombo.ALL_COMBOS.size());
		MarkovCombo.setCumFreqs();
		// x holds 1 of 4 counts, giving 0.25; adding y's 3 reaches 1.0.
		assertEquals(0.25, aMarkovCombo.getCumFreq(0), 1e-9);
		assertEquals(1.0, aMarkovCombo.getCumFreq(1), 1e-9);
	}

	@Test
	public void findRandomLetterDrawsOnlyRecordedLetters () {
		MarkovCombo noLetters = MarkovCombo.findCombo("zz");
		MarkovCombo.setCumFreqs();
		boolean sawX = false, sawY = false;
		for (int i=0; i<200; i++) {
			String letter = aMarkovCombo.findRandomLetter();
			assertTrue(letter, "x".equals(letter) || "y".equals(letter));
			if (letter.equals("x")) sawX = true; else sawY = true;
		}
		assertTrue(sawX && sawY);
		// "zz" has no letters recorded, so the draw gives null.
		assertNull(noLetters.findRandomLetter());
	}

}
