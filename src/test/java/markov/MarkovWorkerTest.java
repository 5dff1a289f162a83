package markov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MarkovWorkerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String combinations, generatedNames;

	// Runs one round as MarkovMenu.go does, keeping what the owner is given.
	private void doit (File namesFile, int order, int minimumLength, int maximumLength, int numberOfNames) {
		MarkovMenu owner = new MarkovMenu() {
			public void setCombinations (String combinations) {MarkovWorkerTest.this.combinations = combinations;}
			public void setGeneratedNames (String generatedNames) {MarkovWorkerTest.this.generatedNames = generatedNames;}
		};
		new MarkovWorker(owner, namesFile, order, minimumLength, maximumLength, numberOfNames).doit();
	}

	private File namesFile (String text) throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	@Test(timeout = 10000)
	public void roundGivesSortedNewNamesWithinLengths () throws IOException {
		// Every name of three letters is known, and the model also draws names of two letters and of
		// five or more, so each rule of doit turns candidates away; ten of the sixteen of four are kept.
		File file = namesFile("Aaa\nAab\nAba\nAbb\nBaa\nBab\nBba\nBbb\nAb\n");
		List<String> known = Arrays.asList("aaa", "aab", "aba", "abb", "baa", "bab", "bba", "bbb", "ab");
		doit(file, 2, 3, 4, 10);
		assertTrue(combinations.startsWith(" __\n    a "));
		String[] lines = generatedNames.split("\n");
		assertEquals(10, lines.length);
		String previous = "";
		for (int i=0; i<lines.length; i++) {
			String name = lines[i].trim();
			assertTrue(name, name.compareTo(previous) > 0);
			assertFalse(name, name.contains("_"));
			assertTrue(name, name.length() >= 3 && name.length() <= 4);
			assertFalse(name, known.contains(name));
			previous = name;
		}
		doit(file, 2, 3, 4, 0);
		assertEquals("", generatedNames);
		// The only name the file gives is known, so the round ends short and says so.
		doit(namesFile("Ab\n"), 2, 1, 10, 3);
		assertEquals(" Only 0 of 3 new names found\n", generatedNames);
	}

	@Test
	public void modelRecordsEachTransitionOfLowercasedNamesAndStartsOver () throws IOException {
		File file = namesFile("Jimmy\n");
		doit(file, 2, 1, 10, 0);
		doit(file, 2, 1, 10, 0);
		String[] combos = {"__", "_j", "ji", "im", "mm", "my"};
		String[] letters = {"j", "i", "m", "m", "y", "_"};
		assertEquals(combos.length, MarkovCombo.ALL_COMBOS.size());
		for (int i=0; i<combos.length; i++) {
			MarkovCombo aMarkovCombo = MarkovCombo.ALL_COMBOS.get(i);
			assertEquals(combos[i], aMarkovCombo.getCombo());
			assertEquals(letters[i], aMarkovCombo.getLetter(0));
			assertEquals(1, aMarkovCombo.getFreq(0));
		}
	}

	@Test
	public void loadKeepsFileOrderTrimsAndSkipsBlankLines () throws IOException {
		File file = namesFile("  Zoe \n\nAdam\n   \nMia\n");
		ArrayList<String> names = new MarkovFileHandler(file).load();
		assertEquals(Arrays.asList("Zoe", "Adam", "Mia"), names);
		assertTrue(new MarkovFileHandler(new File(folder.getRoot(), "missing.txt")).load().isEmpty());
	}

}
