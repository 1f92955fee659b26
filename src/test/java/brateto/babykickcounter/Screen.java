package brateto.babykickcounter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** What the app shows, read as a person reads the screen; used by the tests and the start. */
final class Screen {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Selects tab i, as a tap on it does, and waits until its fragment shows. */
	static View openTab(MainActivity activity, int i) throws Exception {
		MainActivity.actionBar.selectTab(MainActivity.actionBar.getTabAt(i));
		waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
		return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
	}

	/** Waits until the shop tab shows its rows or, when it found nothing, the empty view. */
	static void waitForShop(MainActivity activity) throws Exception {
		waitUntil(() -> ((ListView) activity.findViewById(R.id.listview)).getAdapter() != null
				|| activity.findViewById(R.id.empty01).getVisibility() == View.VISIBLE);
	}

	/** Runs the main looper until the condition holds, while background threads do their work. */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		throw new AssertionError("timed out");
	}

	/** The texts shown under view, each row that a list knows of as one line. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int row = 0; row < list.getCount(); row++) {
				texts.add(String.join(" | ", texts(list.getAdapter().getView(row, null, list))));
			}
		} else if (view instanceof ViewGroup) {
			for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(child)));
			}
		}
		return texts;
	}
}
