package markov;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Reads a names file, one name a line, for MarkovWorker.
 */
public class MarkovFileHandler {

	private File namesFile;
	
	public MarkovFileHandler (File namesFile) {
		this.namesFile = namesFile;
	}
	
	// Returns the names in file order, trimmed, blank lines skipped. A file that can't be read
	// gives what was read before the error.
	public ArrayList<String> load () {
		ArrayList<String> names = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new FileReader(namesFile))) {
			String line = reader.readLine();
			while (line != null) {
				line = line.trim();
				if (line.length() > 0)
					names.add(line);
				line = reader.readLine();
			}
		}
		catch (Exception e) {
			System.out.println ("Could not read names file "+namesFile+": "+e.getMessage());
		}
		return names;
	}
	
}
