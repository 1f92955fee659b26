/*
 * Stand-in for cardslib (it.gmariotti.cardslib), which no package registry serves: the small part
 * of it that this app calls. A card, its header and its expand area each show their inner layout
 * or, without one, their title.
 */
package it.gmariotti.cardslib.library.internal.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BaseCard {

	protected Context mContext;
	protected String mId;
	protected String mTitle;
	protected int mInnerLayout;

	public BaseCard(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	/**
	 * Called once the inner view is in parent, the card's own view group.
	 */
	public void setupInnerViewElements(ViewGroup parent, View view) {
	}

	/**
	 * Adds the inner layout, or a text view with the title, to parent and sets it up.
	 */
	public View buildInnerView(ViewGroup parent) {
		View view;
		if (mInnerLayout != 0) {
			view = LayoutInflater.from(mContext).inflate(mInnerLayout, parent, false);
		} else {
			view = new TextView(mContext);
			((TextView) view).setText(mTitle);
		}
		parent.addView(view);
		setupInnerViewElements(parent, view);
		return view;
	}
}
