package brateto.babykickcounter;

public class Constants {

	public static final String AUTHORITY_CARDDEMO = buildAuthority();

	private static String buildAuthority() {
		String usespecial = null;

			usespecial = "brateto.babykickcounter.CardCursorProvider2";
		return usespecial;
	}

}
