/*
 * Stand-in for cardslib's ViewToClickToExpand: the view that opens and closes a card's expand area.
 */
package it.gmariotti.cardslib.library.internal;

import android.view.View;

public class ViewToClickToExpand {

	View mViewToClick;

	public static ViewToClickToExpand builder() {
		return new ViewToClickToExpand();
	}

	public ViewToClickToExpand highlightView(boolean highlight) {
		return this;
	}

	public ViewToClickToExpand setupView(View view) {
		mViewToClick = view;
		return this;
	}
}
