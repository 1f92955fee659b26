/*
 * Drives CardCursorProvider2 through the app's ContentResolver: inserts, queries, updates and
 * deletes on the table and on single-row URIs, the MIME type for each URI kind, the error for an
 * unknown path, and the two static counts. The assertions expect a fresh store for each test,
 * since ids start at 1 and the counts match only that test's inserts.
 */
package brateto.babykickcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brateto.babykickcounter.CardCursorContract.CardCursor;

@RunWith(RobolectricTestRunner.class)
public class CardCursorProvider2Test {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * Amount and grouping are fixed at 1 and "2"; only name and checkbox vary, and these are the
	 * columns the selections below match on.
	 */
	private Uri insert(String name, String checkbox) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("amount", 1);
		values.put("grouping", "2");
		values.put("checkbox", checkbox);
		return resolver.insert(CardCursor.CONTENT_URI, values);
	}

	/**
	 * Collects column 1, the name, of each matching row with a ';' after each, so rows a and b
	 * give "a;b;" and no rows give "".
	 */
	private String names(Uri uri, String selection, String... args) {
		StringBuilder names = new StringBuilder();
		try (Cursor cursor = resolver.query(uri, CardCursor.ALL_PROJECTION, selection, args, null)) {
			while (cursor.moveToNext()) {
				names.append(cursor.getString(1)).append(';');
			}
		}
		return names.toString();
	}

	@Test
	public void insertsQueriesUpdatesAndDeletesThroughTheResolver() {
		Uri first = insert("2026-12-01", "Total Kicks: 1");
		insert("2026-12-02", "Total Kicks: 5");
		assertEquals(CardCursor.CONTENT_URI + "/1", first.toString());
		assertEquals("2026-12-01;2026-12-02;", names(CardCursor.CONTENT_URI, null));

		ContentValues values = new ContentValues();
		values.put("name", "2026-12-03");
		// Only the row whose checkbox is "Total Kicks: 5" matches, so that one row is renamed
		// 2026-12-03; the delete then removes the other row by its name.
		assertEquals(1, resolver.update(CardCursor.CONTENT_URI, values, "checkbox=?", new String[] {"Total Kicks: 5"}));
		assertEquals(1, resolver.delete(CardCursor.CONTENT_URI, "name=?", new String[] {"2026-12-01"}));
		assertEquals("2026-12-03;", names(CardCursor.CONTENT_URI, null));
	}

	@Test
	public void aRowUriTakesOneRowAndItsSelectionNarrowsIt() {
		insert("a", "x");
		Uri second = insert("b", "x");
		// A row URI limits the query to that row's id, and any selection narrows it further: row b
		// is not named a, so nothing matches, and the delete below removes 0 rows.
		assertEquals("b;", names(second, null));
		assertEquals("", names(second, "name=?", "a"));
		assertEquals(0, resolver.delete(second, "name=?", new String[] {"a"}));
		// A delete that matches nothing returns 0 instead of throwing.
		assertEquals(0, resolver.delete(CardCursor.CONTENT_URI, "name=?", new String[] {"none"}));
		assertEquals(1, resolver.delete(second, null, null));
		assertEquals("a;", names(CardCursor.CONTENT_URI, null));
	}

	@Test
	public void typesAndTheUnsupportedUriError() {
		assertEquals(CardCursor.CONTENT_TYPE, resolver.getType(CardCursor.CONTENT_URI));
		// A numeric last segment means one row; the search-suggest path with any query text gets
		// the SearchManager suggestion type.
		assertEquals(CardCursor.CONTENT_ITEM_TYPE, resolver.getType(Uri.withAppendedPath(CardCursor.CONTENT_URI, "7")));
		assertEquals(SearchManager.SUGGEST_MIME_TYPE, resolver.getType(
				Uri.withAppendedPath(CardCursorContract.BASE_CONTENT_URI, SearchManager.SUGGEST_URI_PATH_QUERY + "/kick")));
		Uri unknown = Uri.withAppendedPath(CardCursorContract.BASE_CONTENT_URI, "Other");
		// The provider's exception reaches the caller through the resolver, with a message naming
		// the URI.
		IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
				() -> resolver.query(unknown, null, null, null, null));
		assertEquals("Unsupported URI: " + unknown, error.getMessage());
		assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
	}

	@Test
	public void countsAllRowsAndTheRegisterRows() {
		insert("register baby sleep", "y1");
		insert("2026-12-01", "Total Kicks: 0");
		insert("register baby sleep", "y1");
		// selectmax counts all 3 rows; selectregister gives 2, the two rows inserted with the name
		// register baby sleep and the checkbox y1, and leaves out the dated row.
		assertEquals(3, CardCursorProvider2.selectmax(null));
		assertEquals(2, CardCursorProvider2.selectregister(null));
	}
}
