/*
 * Keeps a shared table of letter contexts, each entry recording which letters followed that
 * context and how often, and picks a next letter at random weighted by those counts. findCombo
 * gets or creates an entry in the static ALL_COMBOS list, and incrementFreq counts each follower.
 * setCumFreqs must run after all counting and before findRandomLetter, since it turns counts into
 * running fractions. start_over empties the shared list so a new run starts clean, and expandAll
 * formats the whole table as text.
 */
package markov;

import java.util.ArrayList;

public class MarkovCombo {
	
	public final static ArrayList<MarkovCombo> ALL_COMBOS = new ArrayList<MarkovCombo>();
	
	// ********************************************************************************* //
	
	public static MarkovCombo findCombo (String combo) {
		// Linear search with string equality, so each lookup costs time in proportion to the
		// number of entries; unmatched combos are appended, keeping first-seen order.
		for (int i=0; i<ALL_COMBOS.size(); i++) {
			MarkovCombo aMarkovCombo = ALL_COMBOS.get(i);
			if (aMarkovCombo.getCombo().equals(combo))
				return aMarkovCombo;
		}
		// ALL_COMBOS is accumulating... it starts empty and grows with new combos as needed.
		MarkovCombo newCombo = new MarkovCombo(combo);
		ALL_COMBOS.add(newCombo);  
		return newCombo;
	}
	public static void start_over() {
		ALL_COMBOS.clear();
	}
	
	// ********************************************************************************* //
	
	private String combo;
	// the following three ArrayLists are considered parallel: data at index i is related
	private ArrayList<String> letters;
	private ArrayList<Integer> freqs;
	private ArrayList<Double> cumFreqs;
	
	// ********************************************************************************* //
	
	public MarkovCombo (String combo) {
		this.combo = combo;
		this.letters = new ArrayList<String>();
		this.freqs = new ArrayList<Integer>();
		this.cumFreqs = new ArrayList<Double>();
	}
	
	// ********************************************************************************* //
		
	public String getCombo () {return combo;}
	public String getLetter(int i) {return letters.get(i);}

	// increments an existing label, or adds new label with freq 1
	public void incrementFreq (String letter) {
		// letters, freqs and cumFreqs grow together, so one index addresses the same letter in all
		// three.
		for (int i=0; i<freqs.size(); i++) {
			String aLetter = letters.get(i);
			if (letter.equals(aLetter)) {
				int currentFreq = freqs.get(i).intValue();
				freqs.set(i, new Integer(currentFreq + 1));
				return;
			}
		}
		// no existing letter matched, so we add it. 
		letters.add(letter);
		freqs.add(new Integer(1));
		// Placeholder that keeps the lists parallel; setCumFreqs overwrites it with the real
		// running fraction.
		cumFreqs.add(new Double(0.0));
	}
	
	public int getFreq(int i) {return freqs.get(i).intValue();}
	public double getCumFreq(int i) {return cumFreqs.get(i).doubleValue();}

	public String findRandomLetter () {
		// assume cumFreqs are all set
		double rand = Math.random();
		for (int i=0; i<cumFreqs.size(); i++) {
			// Example: freqs a=1, b=3 give cumFreqs 0.25 and 1.0, so rand 0.1 picks a and rand 0.6
			// picks b; an entry with no letters has no slots and falls through to null.
			if (rand <= cumFreqs.get(i).doubleValue())
				return letters.get(i);
		}
		// shouldn't get here. 
		System.out.println ("Logic error in findRandomLetter. combo = "+combo);
		return null;
	}
	
	public static void setCumFreqs() {
		for (int i=0; i<ALL_COMBOS.size(); i++) {
			MarkovCombo aMarkovCombo = ALL_COMBOS.get(i);
			// find total freq
			int totalFreq = 0;
			double cumValue = 0.0;
			for (int j=0; j<aMarkovCombo.freqs.size(); j++) {
				totalFreq += aMarkovCombo.freqs.get(j).intValue();
			}
			for (int j=0; j<aMarkovCombo.freqs.size(); j++) {
				// Multiplying by 1.0 forces floating division; the last value reaches 1.0 only up
				// to rounding. An entry with no letters skips this loop, so a zero total is never
				// divided by.
				cumValue = cumValue + 1.0 * aMarkovCombo.getFreq(j) / totalFreq;
				aMarkovCombo.cumFreqs.set(j, new Double(cumValue));
			}
		}
	}

	public static String expandAll() {
		String answer = "";
		for (int i=0; i<ALL_COMBOS.size(); i++) {
			MarkovCombo aMarkovCombo = ALL_COMBOS.get(i);
			answer = answer + " " + aMarkovCombo.getCombo() + "\n";
			for (int j=0; j<aMarkovCombo.letters.size(); j++) {
				// One row per follower letter: the letter, its count, and its cumulative fraction
				// to four places.
				answer = answer + String.format("    %-1s  %5d    %5.4f", aMarkovCombo.getLetter(j), aMarkovCombo.getFreq(j), aMarkovCombo.getCumFreq(j)) + "\n";
			}
			answer = answer + "\n";
		}
		return answer;
	}
	
}
