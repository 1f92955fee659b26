package brateto.babykickcounter;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.CardExpand;

/**
 * The expand area of a card.
 */
public class CustomExpandCard extends CardExpand {

	public CustomExpandCard(Context context) {
		super(context);
	}
}
