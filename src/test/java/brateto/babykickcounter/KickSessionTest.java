/*
 * Runs the kick counter tab as a user would, by clicking startsession and kickednow. It then
 * checks what the screen shows, the toasts, and the rows the provider returns. Tests also set
 * PlaceDetailsActivity.prevtime directly to fake the time since the last kick, and they start and
 * stop its clock timer. Screen.waitUntil runs the main looper so that pending work and timer
 * updates reach the views before the assertions.
 */
package brateto.babykickcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KickSessionTest {

	/**
	 * The saved history text uses the platform line separator, so expected strings are built with
	 * it rather than a fixed newline.
	 */
	private static final String NL = System.getProperty("line.separator");
	/**
	 * Saved rows carry the current date in yyyy-MM-dd form; this is computed once, when the test
	 * instance is created.
	 */
	private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/**
	 * One full session: the first startsession click begins it, each kickednow click records a
	 * kick, and the second startsession click ends the session and saves it.
	 */
	private static void session(View screen, int kicks) {
		screen.findViewById(R.id.startsession).performClick();
		for (int kick = 0; kick < kicks; kick++) {
			screen.findViewById(R.id.kickednow).performClick();
		}
		screen.findViewById(R.id.startsession).performClick();
	}

	/**
	 * The fragment in R.id.container is the kick counter only while tab 0 is selected.
	 */
	private static PlaceDetailsActivity kickCounter(MainActivity activity) {
		return (PlaceDetailsActivity) activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	private static Cursor rows(MainActivity activity) {
		return activity.getContentResolver().query(CardCursorContract.CardCursor.CONTENT_URI,
				CardCursorContract.CardCursor.ALL_PROJECTION, null, null, null);
	}

	@Test
	public void aSessionCountsKicksShowsThemAsCardsAndSavesOneRow() throws Exception {
		MainActivity activity = Screen.start();
		View screen = Screen.openTab(activity, 0);
		assertFalse(screen.findViewById(R.id.kickednow).isEnabled());

		screen.findViewById(R.id.startsession).performClick();
		assertTrue(screen.findViewById(R.id.kickednow).isEnabled());
		assertEquals("END BABY KICK SESSION", ((TextView) screen.findViewById(R.id.startsession)).getText());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.chronometer3).getVisibility());
		screen.findViewById(R.id.kickednow).performClick();
		screen.findViewById(R.id.kickednow).performClick();
		List<String> shown = Screen.texts(screen);
		assertTrue(shown.contains("Total Kicks: 2"));
		// The first kick has no earlier kick to measure from, so its line ends at the time. Kick 2
		// ends with the gap since kick 1, which is 0 seconds because the clicks follow at once.
		assertTrue(shown.get(shown.size() - 2).matches("Kick 1 \\| Kicked at \\(.+\\)"));
		assertTrue(shown.get(shown.size() - 1).matches("Kick 2 \\| Kicked at \\(.+\\)about 0 seconds ago"));

		screen.findViewById(R.id.startsession).performClick();
		assertEquals("Baby kick session ended. Details recorded in the past patterns history tab",
				ShadowToast.getTextOfLatestToast());
		assertFalse(screen.findViewById(R.id.kickednow).isEnabled());
		List<String> after = Screen.texts(screen);
		// Once the session ends the kick lines are gone, leaving three texts, and the third is the
		// tips card.
		assertEquals(3, after.size());
		assertTrue(after.get(2).startsWith("Baby Kick Tips"));
		Cursor row = rows(activity);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		// Column 2 holds the kick count, column 3 the grouping, and column 4 the summary: the
		// total, a header line, and one line per kick ending in a period.
		assertEquals(today, row.getString(1));
		assertEquals(2, row.getInt(2));
		assertEquals("2", row.getString(3));
		assertTrue(row.getString(4).matches("Total Kicks: 2" + NL + "Kick timeline history:" + NL
				+ " Kick 1 Kicked at \\(.+\\)\\." + NL + " Kick 2 Kicked at \\(.+\\)about 0 seconds ago\\." + NL));
	}

	@Test
	public void theAgoTextShowsTheLargestWholeUnitSinceTheLastKick() throws Exception {
		MainActivity activity = Screen.start();
		View screen = Screen.openTab(activity, 0);
		PlaceDetailsActivity counter = kickCounter(activity);
		screen.findViewById(R.id.startsession).performClick();
		screen.findViewById(R.id.kickednow).performClick();

		// Moving prevtime back 125,000 ms makes the next kick 125 s after the one before, and the
		// largest whole unit is 2 minutes. Later, 7,500,000 ms is 125 minutes, shown as 2 hours.
		counter.prevtime = System.currentTimeMillis() - 125_000;
		screen.findViewById(R.id.kickednow).performClick();
		counter.prevtime = System.currentTimeMillis() - 7_500_000;
		screen.findViewById(R.id.kickednow).performClick();

		List<String> shown = Screen.texts(screen);
		assertTrue(shown.get(shown.size() - 2).endsWith("about 2 minutes ago"));
		assertTrue(shown.get(shown.size() - 1).endsWith("about 2 hours ago"));
	}

	@Test
	public void anEndWithNoKickSavesTodayWithNoKicks() throws Exception {
		MainActivity activity = Screen.start();
		// A session ended with no kicks still saves a row, with amount 0 and a summary holding
		// only the two header lines.
		session(Screen.openTab(activity, 0), 0);

		Cursor row = rows(activity);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals(today, row.getString(1));
		assertEquals(0, row.getInt(2));
		assertEquals("Total Kicks: 0" + NL + "Kick timeline history:" + NL, row.getString(4));
	}

	@Test
	public void theHistoryTabShowsEachSessionEndedBeforeItOpens() throws Exception {
		MainActivity activity = Screen.start();
		session(Screen.openTab(activity, 0), 2);
		View history = Screen.openTab(activity, 1);
		// The history cards may appear only after the tab's view shows, so the test runs the
		// looper until the card count matches.
		Screen.waitUntil(() -> Screen.texts(history).size() == 1);

		// Reopening tab 0 builds a new counter. The second session adds a second row, and the
		// reopened history shows both cards, oldest first.
		session(Screen.openTab(activity, 0), 3);
		View reopened = Screen.openTab(activity, 1);
		Screen.waitUntil(() -> Screen.texts(reopened).size() == 2);
		List<String> cards = Screen.texts(reopened);
		assertTrue(cards.get(0).startsWith("Baby Kick Data recorded on: " + today + " | Total Kicks: 2" + NL));
		assertTrue(cards.get(1).startsWith("Baby Kick Data recorded on: " + today + " | Total Kicks: 3" + NL));
		assertTrue(cards.get(1).contains(" Kick 3 Kicked at ("));
	}

	@Test
	public void theClockTimerShowsTheTimeEverySecondUntilStopped() throws Exception {
		MainActivity activity = Screen.start();
		View screen = Screen.openTab(activity, 0);
		PlaceDetailsActivity counter = kickCounter(activity);
		TextView total = (TextView) screen.findViewById(R.id.totalkicks);

		// startTimer writes the date and time into the totalkicks view and keeps it changing as
		// seconds pass. The expected form is two digits, a word, four digits, hh:mm:ss and a word.
		counter.startTimer();
		Screen.waitUntil(() -> total.getText().toString().matches("\\d\\d:\\w+:\\d{4} \\d\\d:\\d\\d:\\d\\d \\w+"));
		String first = total.getText().toString();
		Screen.waitUntil(() -> !total.getText().toString().equals(first));
		// After stoptimertask, a short sleep and a looper run let any tick already posted land;
		// then 1.5 s with no change shows that no more ticks arrive.
		counter.stoptimertask(null);
		Thread.sleep(200);
		Screen.waitUntil(() -> true);
		String last = total.getText().toString();
		Thread.sleep(1500);
		Screen.waitUntil(() -> true);
		assertEquals(last, total.getText().toString());
	}
}
