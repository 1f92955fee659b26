/*
 * Declares the card table's content URI, column names, column positions, MIME types and SQL
 * schema, and supplies the onCreate and onUpgrade steps that CardCursorProvider2's open helper
 * delegates to.
 */
package brateto.babykickcounter;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class CardCursorContract {
	public static final String CONTENT_AUTHORITY = Constants.AUTHORITY_CARDDEMO;

	public static final Uri BASE_CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	private static final String TAG = "CardCursorContract";

	public static class BASE_PATH_NAME {
		public static final String PATH_CardCursor = "CardCursor";
	}

	public static class CardCursor {
		public static final Uri CONTENT_URI = BASE_CONTENT_URI
				.buildUpon()
				.appendPath(
						CardCursorContract.BASE_PATH_NAME.PATH_CardCursor)
				.build();
		public static class KeyColumns {
			public static final String KEY_ID = "_id";
			public static final String KEY_NAME = "name";
			public static final String KEY_AMOUNT = "amount";
			public static final String KEY_GROUPING = "grouping";
			public static final String KEY_CHECKBOX = "checkbox";
		}

		/**
		 * Positions match the order of ALL_PROJECTION, so they are valid only for cursors queried
		 * with that projection.
		 */
		public static class IndexColumns {
			public static final int ID_COLUMN = 0;
			public static final int NAME_COLUMN = 1;
			public static final int AMOUNT_COLUMN = 2;
			public static final int GROUPING_COLUMN = 3;
			public static final int CHECKBOX_COLUMN = 4;

		}

		/**
		 * Returned by CardCursorProvider2.getType for whole-table URIs; CONTENT_ITEM_TYPE is
		 * returned for single-row URIs.
		 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.pub.finder."
				+ BASE_PATH_NAME.PATH_CardCursor;
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.pub.finder."
				+ BASE_PATH_NAME.PATH_CardCursor;

		public static final String TABLE_NAME = "CardCursorTableBabyKickBabyKick";

		/**
		 * Lists every column in table order.
		 */
		public static final String[] ALL_PROJECTION = { KeyColumns.KEY_ID,
				KeyColumns.KEY_NAME, KeyColumns.KEY_AMOUNT, KeyColumns.KEY_GROUPING,
				KeyColumns.KEY_CHECKBOX};

		/**
		 * amount is declared not null, so an insert that omits it fails; _id uses AUTOINCREMENT,
		 * so ids of deleted rows are not reused.
		 */
		static final private String DATABASE_CREATE = "create table "
				+ TABLE_NAME + "(" + KeyColumns.KEY_ID
				+ " integer primary key AUTOINCREMENT," + " "
				+ KeyColumns.KEY_NAME + " TEXT," + " " + KeyColumns.KEY_AMOUNT + "  decimal(4,2) not null," + " " + KeyColumns.KEY_GROUPING + " TEXT," + " " + KeyColumns.KEY_CHECKBOX + " TEXT"+ " " +");";

		public static final String DEFAULT_SORT = KeyColumns.KEY_ID + " ASC";

		public static void onCreate(SQLiteDatabase database) {
			Log.i("creatingdatabase", "creating");
			database.execSQL(DATABASE_CREATE);
			// populateForTest only logs, so a new table starts empty.
			populateForTest(database);
		}

		private static void populateForTest(SQLiteDatabase database) {
			Log.i("populatedata", database.toString());
		}

		public static void onUpgrade(SQLiteDatabase database, int oldVersion,
				int newVersion) {
			Log.d(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			Log.d(TAG, "Destroying old data during upgrade");
			// Dropping before recreating means any version change discards every stored row.
			database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(database);
		}

	}
}
