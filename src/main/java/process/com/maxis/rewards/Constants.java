package process.com.maxis.rewards;

/**
 * Interface for constants.
 * 
 *
 */
public interface Constants {
	/**
	 * Use this param to turn off, on debug.  
	 */
	public static final boolean DEBUG = false;
	/**
	 * Compared with equals(), so a null field counts as non-empty.
	 */
	public static final String EMPTY_STRING = "";
}
