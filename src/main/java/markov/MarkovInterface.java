package markov;

/**
 * Shared constants; PATH_TO_NAME_FILES is only the file chooser's starting directory.
 */
public interface MarkovInterface {
	public static final String TITLE = "DePaul - CSC480 - Alex Sample";
	public static final String PATH_TO_NAME_FILES = "C:/Users/Owner/Desktop/School/CSC480/markov";
	public static final String BOYS_NAMES_FILE = "namesBoys.txt";
	public static final String GIRLS_NAMES_FILE = "namesGirls.txt";
	// MarkovWorker stops after this many candidate names in a row are turned away.
	public static final int MAX_REJECTED = 100000;
	
}
