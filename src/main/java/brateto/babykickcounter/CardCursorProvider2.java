/*
 * Content provider that exposes the single card table defined in CardCursorContract through
 * content URIs, backed by a SQLiteOpenHelper that builds the schema through the contract's
 * onCreate and onUpgrade. Incoming URIs are classified by the static uriMatcher into whole-table,
 * single-row and search-suggestion codes, and getType, query and delete branch on that code. Each
 * successful write notifies observers of the URI it was given, which reaches cursors that query
 * registered with setNotificationUri. The static helper is created in onCreate and is also used by
 * the two static counting methods, so these work only after the provider has been created.
 */
package brateto.babykickcounter;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class CardCursorProvider2 extends ContentProvider {

	interface Tables {
		String CardCursor = CardCursorContract.CardCursor.TABLE_NAME;

	}

	private static final String TAG = "CardCursorProvider2";

	/**
	 * Codes returned by uriMatcher.match; query and delete accept only the first two.
	 */
	private static final int CardCursor_ALLROWS = 1;
	private static final int CardCursor_SINGLE_ROW = 2;
	private static final int CardCursor_SEARCH = 3;

	private static final UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(CardCursorContract.CONTENT_AUTHORITY,
				CardCursorContract.BASE_PATH_NAME.PATH_CardCursor,
				CardCursor_ALLROWS);
		// # matches only a numeric segment, so .../CardCursor/7 yields CardCursor_SINGLE_ROW and
		// .../CardCursor/abc matches nothing.
		uriMatcher.addURI(CardCursorContract.CONTENT_AUTHORITY,
				CardCursorContract.BASE_PATH_NAME.PATH_CardCursor + "/#",
				CardCursor_SINGLE_ROW);
		// All four suggestion paths, with or without a trailing segment, map to the same search
		// code.
		uriMatcher
				.addURI(CardCursorContract.CONTENT_AUTHORITY,
						SearchManager.SUGGEST_URI_PATH_QUERY,
						CardCursor_SEARCH);
		uriMatcher.addURI(CardCursorContract.CONTENT_AUTHORITY,
				SearchManager.SUGGEST_URI_PATH_QUERY + "/*", CardCursor_SEARCH);
		uriMatcher.addURI(CardCursorContract.CONTENT_AUTHORITY,
				SearchManager.SUGGEST_URI_PATH_SHORTCUT, CardCursor_SEARCH);
		uriMatcher.addURI(CardCursorContract.CONTENT_AUTHORITY,
				SearchManager.SUGGEST_URI_PATH_SHORTCUT + "/*",
				CardCursor_SEARCH);
	}

	// Database
	private static class CardCursorSQLiteOpenHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "cardDemoDatabase.db";

		private static final int DATABASE_VERSION = 1;


		public CardCursorSQLiteOpenHelper(Context context, String name,
				CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			CardCursorContract.CardCursor.onCreate(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			CardCursorContract.CardCursor.onUpgrade(db, oldVersion, newVersion);
		}
	}

	/**
	 * Static so selectmax and selectregister can reach the database without a provider instance;
	 * null until onCreate runs.
	 */
	private static CardCursorSQLiteOpenHelper myOpenHelper;

	@Override
	public boolean onCreate() {

		myOpenHelper = new CardCursorSQLiteOpenHelper(getContext(),
				CardCursorProvider2.CardCursorSQLiteOpenHelper.DATABASE_NAME, null,
				CardCursorProvider2.CardCursorSQLiteOpenHelper.DATABASE_VERSION);
		Log.i("databasecreate", myOpenHelper.toString());
		// Returning true reports a successful start; the database file itself is opened by the
		// first getWritableDatabase call.
		return true;
	}

	@Override
	public String getType(Uri uri) {

		switch (uriMatcher.match(uri)) {
		// Get all rows
		case CardCursor_ALLROWS:
			return CardCursorContract.CardCursor.CONTENT_TYPE;
			// Get a particular row
		case CardCursor_SINGLE_ROW:
			return CardCursorContract.CardCursor.CONTENT_ITEM_TYPE;

		case CardCursor_SEARCH:
			// Search URIs report the search-suggestion MIME type.
			return SearchManager.SUGGEST_MIME_TYPE;
		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Log.d(TAG, "query(uri=" + uri + ", proj=" + Arrays.toString(projection)
				+ ")");

		// Using SQLiteQueryBuilder instead of query() method
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		SQLiteDatabase db = myOpenHelper.getWritableDatabase();

		// Set the table
		queryBuilder.setTables(Tables.CardCursor);

		switch (uriMatcher.match(uri)) {

		case CardCursor_SINGLE_ROW:

			// Segment 0 is CardCursor and segment 1 the id, so .../CardCursor/7 restricts the
			// query to _id=7.
			String rowID = uri.getPathSegments().get(1);
			queryBuilder.appendWhere(CardCursorContract.CardCursor.KeyColumns.KEY_ID + "="
					+ rowID);
			break;

		case CardCursor_ALLROWS:
			// The default ascending-id sort applies only to whole-table queries that give no
			// order.
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = CardCursorContract.CardCursor.DEFAULT_SORT;
			}
			break;
		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
		Cursor cursor = queryBuilder.query(db, projection, selection,
				selectionArgs, null, null, sortOrder);
		Log.i("cursor", cursor.toString());
		// make sure that potential listeners are getting notified
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		Log.d(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")");

		SQLiteDatabase db = myOpenHelper.getWritableDatabase();

		// insert does not match the URI; every row goes into the card table, and db.insert returns
		// -1 on failure.
		long id = db.insert(Tables.CardCursor, null, values);
		if (id > -1) {
			// For .../CardCursor and a new id of 12 this returns .../CardCursor/12.
			Uri insertedId = ContentUris.withAppendedId(uri, id);
			getContext().getContentResolver().notifyChange(uri, null);

			return insertedId;
		} else {
			throw new SQLException("Problem while inserting into uri: " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		Log.d(TAG, "delete(uri=" + uri + ")");

		SQLiteDatabase db = myOpenHelper.getWritableDatabase();
		int delCount = 0;
		switch (uriMatcher.match(uri)) {
		case CardCursor_ALLROWS:
			delCount = db.delete(Tables.CardCursor, selection, selectionArgs);
			break;
		case CardCursor_SINGLE_ROW:
			String idStr = uri.getPathSegments().get(1);
			String where = CardCursorContract.CardCursor.KeyColumns.KEY_ID + "=" + idStr;
			// A caller's selection narrows the id match: with id 7 and selection name=? the clause
			// becomes _id=7 AND (name=?).
			if (!TextUtils.isEmpty(selection)) {
				where += " AND (" + selection + ")";
			}
			delCount = db.delete(Tables.CardCursor, where, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}

		// Notify any observers of the change in the data set
		if (delCount > 0) {
			// Observers are notified only when at least one row was removed.
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return delCount;
	}
    @Override
	public int update(Uri uri, ContentValues values, String _selection,
			String[] selectionArgs) {
		// Only the first selection argument is logged.
		Log.d(TAG, "update(uri=" + uri + ", values=" + values.toString()+ ", selection="+_selection+ ", selectionargs="+(selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : null));
		SQLiteDatabase db = myOpenHelper.getWritableDatabase();
		// update does not consult uriMatcher, so the selection alone decides which rows change,
		// even for a single-row URI.
		int updateCount = db.update(Tables.CardCursor, values, _selection, selectionArgs);
		
		Log.d(TAG, Integer.toString(updateCount));


		if (updateCount > 0){
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return updateCount;
	}
    /**
     * COUNT of a quoted constant counts every row, so this returns the table's total row count.
     */
    public static int selectmax(String cursor) {
        SQLiteDatabase db = myOpenHelper.getWritableDatabase();
        Cursor cursordati2 = db
                .rawQuery(
                        "SELECT COUNT('_id') AS in_id FROM CardCursorTableBabyKickBabyKick",
                        null);
        cursordati2.moveToFirst();
        int Ingressi = cursordati2.getInt(0);
        cursordati2.close();
        return Ingressi;
    }
	/**
	 * Counts rows whose name is exactly register baby sleep.
	 */
	public static int selectregister(String cursor) {
		SQLiteDatabase db = myOpenHelper.getWritableDatabase();
		Cursor cursordati2 = db
				.rawQuery(
						"SELECT COUNT('_id') AS in_id FROM CardCursorTableBabyKickBabyKick WHERE name ='register baby sleep'",
						null);
		cursordati2.moveToFirst();
		int Ingressi = cursordati2.getInt(0);
		cursordati2.close();

        Log.i("counttablecursor", Integer.toString(Ingressi));
		return Ingressi;
	}

}
