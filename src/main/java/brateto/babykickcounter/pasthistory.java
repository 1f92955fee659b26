/*
 * Shows stored kick records as a scrolling list of cards read from the app's content provider.
 * When the view is built, the fragment attaches a cursor-backed card adapter to the list and
 * restarts loader 0. The loader queries every row in ascending _id order, and its callbacks swap
 * the resulting cursor into the adapter. The adapter turns each row into a card whose header and
 * title come from that row's columns. The nested adapter also holds helpers that insert a default
 * row or delete a row by _id through the same provider.
 */
package brateto.babykickcounter;

import brateto.babykickcounter.CardCursorContract.CardCursor.IndexColumns;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardCursorAdapter;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.base.BaseCard;
import it.gmariotti.cardslib.library.view.CardListView;

public class pasthistory extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    MyCursorCardAdapter mAdapter;
    CardListView listView;
    public static String name;

    Bitmap image, newImg;
    WebView mWvPlaceDetails;
    private ListView mList;
    private Switch mSwitch;
    private ImageView mNormalImage;
    private ImageView mBlurredImage;

    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    private static int TOP_HEIGHT = 500;
    private View headerView;
    public static int fl = 0;
    public static int i = 0;

    Bitmap bmpBlurred;
    private float alpha;
    public static String sel;
    public static double lat, lon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = inflater.inflate(R.layout.pasthistoryview, container,
                false);
        mAdapter = new MyCursorCardAdapter(getActivity());

        headerView = new View(getActivity());
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int heightPixels = metrics.heightPixels;

        // Half the display height in pixels: on a 1920-pixel-tall screen this gives 960, which
        // replaces the initial 500 and becomes the height of the header view below.
        TOP_HEIGHT = heightPixels / 2;

        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
        listView.setAdapter(mAdapter);
        // Restarting rather than initializing loader 0 discards any earlier query with that id, so
        // each new view runs a fresh query and gets its cursor in onLoadFinished.
        getLoaderManager().restartLoader(0, null, this);
        getResources().getStringArray(R.array.list_content);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        return rootView;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Log.i("cursorloader", "cursorloader");
        // Selection and selection arguments are null, so every row is returned with the full
        // projection, sorted by _id ascending; that order is the order of cards in the list.
        CursorLoader cur = new CursorLoader(getActivity(),
                CardCursorContract.CardCursor.CONTENT_URI,
                CardCursorContract.CardCursor.ALL_PROJECTION, null, null,
                "_id ASC");
        Log.i("loaderdata", cur.toString());
        return cur;


    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // The load can finish after the fragment has left its activity; in that case the cursor is
        // not handed to the adapter.
        if (getActivity() != null)
            mAdapter.swapCursor(data);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }


    /**
     * Card with its own inner layout; its three text fields are filled by setCardFromCursor and
     * written into that layout's text views when the card library calls setupInnerViewElements.
     */
    public class MyCursorCard extends Card {
        String mainHeader, kicktimelinehistory, totalkickhistory, avgtimekicks;

        int fl = 0;

        MyCursorCardAdapter adapter;

        public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
            super(context, R.layout.pasthistory);
            this.adapter = adapter;
        }

        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {


            TextView totalkickhistorytextview = (TextView) parent
                    .findViewById(R.id.totalkickshistory);
            totalkickhistorytextview.setText(totalkickhistory);

            TextView avgtimekickstextview = (TextView) parent
                    .findViewById(R.id.avgtimekicks);
            avgtimekickstextview.setText(avgtimekicks);

            TextView kicktimelinehistorytextview = (TextView) parent
                    .findViewById(R.id.kicktimelinehistory);
            kicktimelinehistorytextview.setText(kicktimelinehistory);


        }
    }

    /**
     * Turns each cursor row into a card for the list; the library calls getCardFromCursor with the
     * cursor already positioned on the row being shown.
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {
        public MyCursorCardAdapter(Context context) {
            super(context);
            // A single header instance is shared by all cards
            header = new CardHeader(context);
        }

        CardHeader header;
        CustomExpandCard expand = null;
        CustomCard c;
        int flag = 0;

        @Override
        protected Card getCardFromCursor(Cursor cursor) {
            // A plain Card is built here, not MyCursorCard, so the card shows only its title and
            // the shared header, not the three-field inner layout.
            Card card = new Card(super.getContext());
            setNormalCardFromCursor(card, cursor);

            card.addCardHeader(header);

            return card;
        }

        private void setNormalCardFromCursor(Card card, Cursor cursor) {
            // The header title is the row's name column with a fixed prefix, and the card title is
            // the raw checkbox column.
            header.setTitle("Baby Kick Data recorded on: " + cursor.getString(IndexColumns.NAME_COLUMN));
            card.setTitle(cursor.getString(IndexColumns.CHECKBOX_COLUMN));
        }

        /**
         * Fills a MyCursorCard from the current row: amount becomes the total line, grouping is
         * shown as it is, the checkbox column becomes the timeline line, and the name column goes
         * to the shared header.
         */
        private void setCardFromCursor(MyCursorCard card, Cursor cursor) {
            String checkboxval = cursor.getString(IndexColumns.CHECKBOX_COLUMN);
            Log.i("checkboxval", checkboxval);

            header.setTitle(cursor.getString(IndexColumns.NAME_COLUMN));
            card.totalkickhistory = "Total Kicks: " + cursor.getString(IndexColumns.AMOUNT_COLUMN);

            card.avgtimekicks = cursor.getString(IndexColumns.GROUPING_COLUMN);
            card.kicktimelinehistory = "Baby Kick Data: " + cursor.getString(IndexColumns.CHECKBOX_COLUMN);

        }


        /**
         * Inserts one row with fixed defaults (name "new item", amount 0, checkbox "y1") and uses
         * the text of the action bar's selected tab as its grouping.
         */
        private void saveData() {

            String Name = "new item";
            int Amount = 0;

            // Requires MainActivity.actionBar to be set and to have a selected tab; otherwise this
            // line fails before anything is inserted.
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();
            String checkbox = "y1";
            ContentValues values = new ContentValues();
            values.put("name", Name);
            values.put("amount", Amount);
            values.put("grouping", grouping);
            values.put("checkbox", checkbox);

            ContentResolver resolver = getActivity().getContentResolver();
            // The insert targets the contract's base URI, not the CONTENT_URI that the loader
            // queries and removeCard deletes from.
            resolver.insert(CardCursorContract.BASE_CONTENT_URI, values);
            mAdapter.notifyDataSetChanged();

        }

        /**
         * Deletes the provider row whose _id equals the card's id; the id is bound as a selection
         * argument rather than concatenated into the where clause.
         */
        protected void removeCard(BaseCard card) {

            ContentResolver resolver = getActivity().getContentResolver();
            String id = card.getId();
            resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[]{id});
            mAdapter.notifyDataSetChanged();

        }
    }

}
