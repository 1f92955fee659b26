package brateto.babykickcounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebStandIn;

/**
 * Starts the app under Robolectric, its host here, and prints what each tab shows. Kept out of
 * the test run; the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		WebStandIn.start();
		MainActivity activity = Screen.start();
		for (int tab = 0; tab < MainActivity.actionBar.getTabCount(); tab++) {
			Screen.openTab(activity, tab);
			if (tab == 2) {
				Screen.waitForShop(activity);
			}
			System.out.println("=== Tab: " + MainActivity.actionBar.getTabAt(tab).getText());
			for (String text : Screen.texts(activity.findViewById(android.R.id.content))) {
				System.out.println("  " + text);
			}
		}
	}
}
