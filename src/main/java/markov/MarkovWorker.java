package markov;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MarkovWorker implements MarkovInterface {

	public MarkovMenu owner;
	public File selectedNamesFile;
	public int order, minimumLength, maximumLength, numberOfNames;
	public ArrayList<String> knownNames;
	
	public MarkovWorker (MarkovMenu menu, File selectedNamesFile, int order,
								int minimumLength, int maximumLength, int numberOfNames) {
		this.owner = menu;
		this.selectedNamesFile = selectedNamesFile;
		this.order = order;
		this.minimumLength = minimumLength;
		this.maximumLength = maximumLength;
		this.numberOfNames = numberOfNames;
	}
	
	// *********************************************************************************** //
	
	public void doit () {
		
		// The combo registry is static, so counts from a previous run must be cleared first.
		MarkovCombo.start_over();
		// generate combinations using this knownNames file
		MarkovFileHandler fileHandler = new MarkovFileHandler(selectedNamesFile);
		knownNames = fileHandler.load();
		// Add padding before and after. First, lower case. 
		// Put n underscores before and after where n is the order. So jimmy with order 2 would become __jimmy__
		// This makes traversal of names by the combinations easier later.
		for (int i=0; i<knownNames.size(); i++) {
			String withUnderscores = knownNames.get(i).toLowerCase();
			// Each pass adds one underscore per side: jimmy with order 3 becomes ___jimmy___.
			for (int j=0; j<order; j++)
				withUnderscores = "_"+withUnderscores+"_";
	 		knownNames.set(i, withUnderscores);
		}
		
		for (int i=0; i<knownNames.size(); i++) {
			String name = knownNames.get(i);
			// For a name of n letters j runs 0..n, giving n+1 transitions; the last predicts the
			// first trailing underscore. Example: __jimmy__ yields 6, from "__" to j up to "my" to
			// _.
			for (int j=0; j<(name.length()-2*order+1); j++) {
				String combo = name.substring(j, j+order);
				// register the combo if it hasn't been done before
				MarkovCombo aMarkovCombo = MarkovCombo.findCombo(combo); 
				String letter = name.substring(j+order, j+order+1);
				// register the new letter for this combo or increment its freq 
				aMarkovCombo.incrementFreq(letter);
			}
		}
		MarkovCombo.setCumFreqs();
		String expanded = MarkovCombo.expandAll();
		// now we have our combinations all set and we can start generating letters!
		ArrayList<String> generatedNames = new ArrayList<String>();
		// Candidates turned away in a row; at MAX_REJECTED the file can't give enough new names
		// within the lengths, so we stop with the names we have.
		int rejected = 0;
		while (generatedNames.size() < numberOfNames && rejected < MAX_REJECTED) {
			rejected++;
			// start with underscores
			String combo = repeatString("_", order);
			// Later, we'll strip off the leadng and trailing underscores
			String name = combo;
			// All underscores matches the padded start of every known name, so the first letter is
			// drawn from their first letters.
			MarkovCombo aMarkovCombo = MarkovCombo.findCombo(combo);
			String letter = aMarkovCombo.findRandomLetter();
			// An empty names file leaves the start with no letters, so no name can be made.
			if (letter == null) break;
			// continue until we get a trailing underscore
			while (!letter.equals("_")) {
				name = name + letter;
				// the combo is the last 'order' characters in the name
				combo = name.substring(name.length()-order);
				aMarkovCombo = MarkovCombo.findCombo(combo);
				letter = aMarkovCombo.findRandomLetter();
			}
			// we have our generated name, but must recall that we prepended
			// it with a bunch of leading underscores
			// Append the trailing underscores so it matches the padded known names
			name = name + repeatString("_", order);
			// check for duplicates
			boolean isRealName = false;
			// With padding restored, a candidate compares directly with the padded known names,
			// and the length limits below include 2*order: order 3 with minimum 4 needs length 10.
			for (int i=0; i<knownNames.size(); i++)
				if (name.equals(knownNames.get(i))) {isRealName = true; break;}
			boolean isGeneratedName = false;
			for (int i=0; i<generatedNames.size(); i++)
				if (name.equals(generatedNames.get(i))) {isGeneratedName = true; break;}
			if (isRealName || isGeneratedName) continue; // get another name
			// see if name is within desired range
			if ( name.length() < minimumLength+2*order 
				|| name.length() > maximumLength+2*order)
				continue;
			// we've got a keeper. 
			generatedNames.add(name);
			rejected = 0;
			if (generatedNames.size() == numberOfNames)
				break;
		}
		// we've got all the names we could, give the inputs, options, etc to the owner and show them
		owner.setCombinations(expanded);
		owner.setGeneratedNames(getAllGeneratedNames(generatedNames));
	}
	
	public String getAllGeneratedNames (ArrayList<String> generatedNames) {
		// sort
		Collections.sort(generatedNames);
		String answer = "";
		for (int i=0; i<generatedNames.size(); i++) {
			String name = generatedNames.get(i);
			name = name.substring(order, name.length()-order); // get rid of leading/trailing underscores
			answer += " "+name+"\n";
		}
		// doit stopped early, so say how many of the names asked for there are
		if (generatedNames.size() < numberOfNames)
			answer += " Only "+generatedNames.size()+" of "+numberOfNames+" new names found\n";
		return answer;
	}

	// *********************************************************************************** //

	public static String repeatString(String s, int times) {
		String answer = "";
		for (int i=0; i<times; i++) {
			answer += s;
		}
		return answer;
	}
	
}
