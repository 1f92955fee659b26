/*
 * Stand-in for cardslib's CardExpand: the area under a card that its view to click opens and
 * closes.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardExpand extends BaseCard {

	public CardExpand(Context context) {
		super(context);
	}
}
