/*
 * Holds the provider authority shared by the contract's URIs and the provider's URI matcher.
 */
package brateto.babykickcounter;

public class Constants {

	public static final String AUTHORITY_CARDDEMO = buildAuthority();

	private static String buildAuthority() {
		return "brateto.babykickcounter.CardCursorProvider2";
	}

}
