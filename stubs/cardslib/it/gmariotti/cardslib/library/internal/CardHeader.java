/*
 * Stand-in for cardslib's CardHeader: the title line at the top of a card.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardHeader extends BaseCard {

	public CardHeader(Context context) {
		super(context);
	}
}
