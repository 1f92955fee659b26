/*
 * Stand-in for cardslib's CardCursorAdapter: each row's card comes from getCardFromCursor when the
 * row is bound, and is shown at once, so a header shared by all cards shows each row's own title.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;

public abstract class CardCursorAdapter extends CursorAdapter {

	public CardCursorAdapter(Context context) {
		super(context, null, 0);
	}

	public Context getContext() {
		return mContext;
	}

	protected abstract Card getCardFromCursor(Cursor cursor);

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return new FrameLayout(context);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		FrameLayout row = (FrameLayout) view;
		row.removeAllViews();
		row.addView(getCardFromCursor(cursor).buildView());
	}
}
