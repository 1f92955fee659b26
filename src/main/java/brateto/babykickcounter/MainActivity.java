/*
 * Sets up the main screen. It picks a random entry of R.array.list_content as the shop's search
 * words, then adds three action-bar tabs that report to this activity. Selecting a tab builds a
 * new fragment for that position and replaces whatever fills R.id.container, so a tab's fragment
 * is rebuilt each time it is chosen. The tests read and set the static action bar and search
 * words.
 */
package brateto.babykickcounter;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.Random;

/**
 * Start of the app: action-bar tabs for the kick counter, the past patterns history and the shop,
 * each showing its fragment in the one container.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener {

	public static ActionBar actionBar;
	/**
	 * The shop's search words, one entry of R.array.list_content.
	 */
	public static String textfromlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String[] values = getResources().getStringArray(R.array.list_content);
		// nextInt(length) gives an index from 0 to length-1; an empty array would make nextInt
		// throw.
		textfromlist = values[new Random().nextInt(values.length)];

		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Adding the first tab selects it, which calls onTabSelected and shows the kick counter.
		actionBar.addTab(actionBar.newTab().setText("Baby Kick Counter").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("Past Patterns History").setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("Baby Shop").setTabListener(this));
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction unused) {
		Fragment fragment;
		switch (tab.getPosition()) {
		case 0:
			fragment = new PlaceDetailsActivity();
			break;
		case 1:
			fragment = new pasthistory();
			break;
		// Position 2, or any other position, gives the shop.
		default:
			fragment = new shopFragment();
		}
		// Uses the support fragment manager, not the platform transaction passed in.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction unused) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction unused) {
	}
}
