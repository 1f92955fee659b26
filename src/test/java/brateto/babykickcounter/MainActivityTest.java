/*
 * Starts the activity and checks its first state: three tabs with the history tab second, the kick
 * counter showing the tips card as its third text, the shop's empty view hidden, and search words
 * taken from R.array.list_content.
 */
package brateto.babykickcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithThreeTabsAndTheKickCounterShowingTheTipsCard() throws Exception {
		MainActivity activity = Screen.start();

		assertEquals(3, MainActivity.actionBar.getTabCount());
		assertEquals("Past Patterns History", MainActivity.actionBar.getTabAt(1).getText());
		View kickCounter = Screen.openTab(activity, 0);
		assertTrue(Screen.texts(kickCounter).get(2).startsWith("Baby Kick Tips | Enjoy your baby kicks"));
		assertEquals(View.GONE, activity.findViewById(R.id.empty01).getVisibility());
		assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.list_content))
				.contains(MainActivity.textfromlist));
	}
}
