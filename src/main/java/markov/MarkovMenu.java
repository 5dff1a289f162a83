/*
 * Runs a Swing loop that gathers settings through dialogs, hands them to a MarkovWorker, and shows
 * what it produced. The worker writes the combination table and generated names back through
 * setCombinations and setGeneratedNames before showResults reads them. The public fields hold the
 * latest inputs, which feed both the worker and the summary line. The loop ends, and the process
 * exits, when the user answers No to Continue or cancels the file chooser.
 */
package markov;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MarkovMenu implements MarkovInterface{

	public String gender;
	public int order, minimumLength, maximumLength, numberOfNames;
	public File selectedNamesFile;
	public ArrayList<String> knownNames;
	private String combinations, generatedNames;
	
	public static void main(String[] args) {
		MarkovMenu me = new MarkovMenu();
		me.go();
	}

	public void go () {
		boolean gotInputs = this.getInputs();
		while (gotInputs) {
			MarkovWorker worker = new MarkovWorker(this, selectedNamesFile, 
				order, minimumLength, maximumLength, numberOfNames);
			// doit fills combinations and generatedNames on this menu before returning, so the
			// results shown next are from this run.
			worker.doit();
			this.showResults();
			
			gotInputs = this.getInputs();
		}
		// Exits the JVM explicitly, since Swing's threads can keep it running after the last
		// dialog closes.
		System.exit(0); // gotInputs false so we're done
	}
	
	public boolean getInputs () {
		boolean ok = false;
		
		int choice = JOptionPane.showConfirmDialog(null, "Continue?", "Please choose", JOptionPane.YES_NO_OPTION);
		ok = choice == JOptionPane.YES_OPTION;
		if (!ok) return false;
		
		// get one file, no validation
		ok = false;
		// Runs at most once: approving sets ok, and cancelling returns false at once.
		while (!ok) {
			JFileChooser fileChooser = new JFileChooser(PATH_TO_NAME_FILES);
			int result = fileChooser.showOpenDialog(null);
			if (result == JFileChooser.APPROVE_OPTION) {
				selectedNamesFile = fileChooser.getSelectedFile();
				ok = true;
			}
			else
				return false;
		}
		
		// get min and max length of names to generate, integers greater than 0.
		ok = false;
		// A non-number, or the null from cancelling, makes parseInt throw; the empty catch leaves
		// ok false, so the dialog asks again rather than quitting.
		while (!ok) {
			String response = JOptionPane.showInputDialog(null, "Minimum name length? ");
			try {
				minimumLength = Integer.parseInt(response);
				if (minimumLength >= 1) ok = true;
			}
			catch (Exception e) {}
		}
		ok = false;
		while (!ok) {
			String response = JOptionPane.showInputDialog(null, "Maximum name length? ");
			try {
				maximumLength = Integer.parseInt(response);
				// Checked against the minimum just read, so equal values pass: min 4 and max 4
				// allow only names of exactly four letters.
				if (maximumLength >= minimumLength) ok = true;
			}
			catch (Exception e) {}
		}
		
		// get order, the length of combinations, greater than 1
		ok = false;
		while (!ok) {
			String response = JOptionPane.showInputDialog(null, "Order of model (for example: 3)? ");
			try {
				order = Integer.parseInt(response);
				// Only orders of 2 or more are accepted; 1 or less asks again.
				if (order > 1) ok = true;
			}
			catch (Exception e) {}
		}

		// get count of names to generate, must not be negative.
		ok = false;
		while (!ok) {
			String response = JOptionPane.showInputDialog(null, "Number of names to generate? ");
			try {
				numberOfNames = Integer.parseInt(response);
				// Zero is allowed; the worker's loop then never runs and an empty list is shown.
				if (numberOfNames >= 0) ok = true;
			}
			catch (Exception e) {}
		}

		return true;
	}
	
	public void setCombinations (String combinations) {
		this.combinations = combinations;
	}

	public void setGeneratedNames (String generatedNames) {
		this.generatedNames = generatedNames;
	}

	public void showResults() {
		JPanel masterPanel = new JPanel(new BorderLayout());
		
		JPanel summaryPanel = new JPanel(new GridLayout(3,1));
		// If no file is set, getName throws and this label is skipped.
		try {
			summaryPanel.add(new JLabel("Input file: "+selectedNamesFile.getName()));
		}
		catch (Exception e) {}
		summaryPanel.add(new JLabel("Options: Order = "+order+", Minimum length = "+minimumLength+
								", Maximum length = "+maximumLength+", Names = "+numberOfNames)
		);
		summaryPanel.add(new JLabel(""));
		masterPanel.add(summaryPanel, BorderLayout.NORTH);
		
		JPanel westPanel = new JPanel(new BorderLayout());
		westPanel.add(new JLabel("Combinations"), BorderLayout.NORTH);
		JTextArea westTextArea = new JTextArea (20, 25);
		// A monospaced font keeps the columns from expandAll lined up.
		westTextArea.setFont (new Font ("Courier New", Font.PLAIN, 12));
		JScrollPane westScrollPane = new JScrollPane (westTextArea);
		westTextArea.setText (combinations);
		westPanel.add(westScrollPane, BorderLayout.CENTER);
		masterPanel.add(westPanel, BorderLayout.WEST);
		
		JPanel eastPanel = new JPanel(new BorderLayout());
		eastPanel.add(new JLabel("Generated Names"), BorderLayout.NORTH);
		JTextArea eastTextArea = new JTextArea (20, 25);
		eastTextArea.setFont (new Font ("Courier New", Font.PLAIN, 12));
		JScrollPane eastScrollPane = new JScrollPane (eastTextArea);
		eastTextArea.setText (generatedNames);
		eastPanel.add(eastScrollPane, BorderLayout.CENTER);
		masterPanel.add(eastPanel, BorderLayout.EAST);
		
		// Blocks until the dialog is closed, so the next Continue prompt waits.
		JOptionPane.showMessageDialog (null, masterPanel, TITLE, JOptionPane.PLAIN_MESSAGE);
	}
		
}
