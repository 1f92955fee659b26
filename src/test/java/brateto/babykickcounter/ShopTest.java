/*
 * Tests the shop tab, plus the eBay and web search code called directly, against the services
 * WebStandIn.start brings up once before all tests. openShop sets the search words after the
 * activity starts, because onCreate picks random ones. Tests check the rows, the empty view, the
 * progress dialog, the analytics hit, the intent a row tap sends, and a search left before it
 * ends.
 */
package brateto.babykickcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import CalvaZa.EbayDriver;
import CalvaZa.Item;
import CalvaZa.NamesParserShopCards;
import standin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@BeforeClass
	public static void startWebServices() throws Exception {
		WebStandIn.start();
	}

	private static MainActivity openShop(String searchWords) throws Exception {
		MainActivity activity = Screen.start();
		// The shop reads the words only once its tab opens, so setting them here overrides
		// onCreate's random pick.
		MainActivity.textfromlist = searchWords;
		Screen.openTab(activity, 2);
		Screen.waitForShop(activity);
		return activity;
	}

	@Test
	public void theShopListsTheItemsFoundForTheSearchWordsAndATapOpensOne() throws Exception {
		MainActivity activity = openShop("swaddle");
		ListView list = (ListView) activity.findViewById(R.id.listview);

		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The progress dialog is dismissed once the search has finished.
		assertFalse(progress.isShowing());
		List<String> rows = Screen.texts(list);
		// Each row joins the title and price views with " | ", and the price text from pubdate
		// begins with its own space, giving two spaces before 15.00.
		assertEquals(3, rows.size());
		assertEquals("Muslin swaddle wraps pack of three (link to ebay product) |  15.00", rows.get(0));
		assertEquals(View.GONE, activity.findViewById(R.id.empty01).getVisibility());
		// The first log under the tag Tracker carries the search words as the event label.
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("label=swaddle"));

		// Tapping the row at position 1 starts a view intent for that item's URL.
		list.performItemClick(null, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.ebay.co.uk/itm/110000000032", opened.getDataString());

		shopFragment shop = (shopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		// Called with no ad loaded; the test passes if it returns without throwing.
		shop.displayInterstitial();
	}

	@Test
	public void whenNothingIsFoundTheEmptyViewShows() throws Exception {
		MainActivity activity = openShop("rocking horse");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty01).getVisibility());
		// When nothing is found the list gets no adapter at all, and only the empty view shows.
		assertEquals(null, ((ListView) activity.findViewById(R.id.listview)).getAdapter());
	}

	@Test
	public void leavingTheShopBeforeItsSearchEndsClosesTheProgressAndShowsNothingElsewhere() throws Exception {
		MainActivity activity = Screen.start();
		MainActivity.textfromlist = "rocking horse";
		// Selecting tab 2 and then tab 0 at once replaces the shop before its search can finish.
		MainActivity.actionBar.selectTab(MainActivity.actionBar.getTabAt(2));
		MainActivity.actionBar.selectTab(MainActivity.actionBar.getTabAt(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		CountDownLatch searchEnded = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one after another, so this task counts down only after
		// any task queued before it, such as the shop's search, has ended.
		AsyncTask.SERIAL_EXECUTOR.execute(searchEnded::countDown);
		assertTrue(searchEnded.await(15, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
		// The ended search must not make the empty view show once the shop is gone.
		assertEquals(View.GONE, activity.findViewById(R.id.empty01).getVisibility());
	}

	@Test
	public void theOneItemSearchAsksForOneItemOnly() throws Exception {
		// getebayitems takes its search words from this static field.
		MainActivity.textfromlist = "travel system";
		List<?> items = new NamesParserShopCards().getebayitems();
		assertEquals(1, items.size());
		assertEquals("Baby travel system pram pushchair and car seat (link to ebay product)",
				((Item) items.get(0)).getTitle());
	}

	@Test
	public void theWebSearchAppendsItsFewerThanFifteenResults() throws Exception {
		EbayDriver driver = new EbayDriver();
		// run fetches the eBay results and bingdata adds the web results to the static listArray,
		// giving 6 items. The item at index 3 has its URL both at the start of its title and in
		// desc.
		driver.run("cellular+blanket");
		driver.bingdata(null);
		List<Item> items = EbayDriver.listArray;
		assertEquals(6, items.size());
		assertEquals("http://www.ebay.co.uk/itm/110000000011 Breathable cellular blanket in soft cotton for cot and pram",
				items.get(3).getTitle());
		assertEquals("http://www.ebay.co.uk/itm/110000000011", items.get(3).getDesc());
	}
}
