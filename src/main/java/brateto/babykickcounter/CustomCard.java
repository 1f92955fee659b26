/*
 * Card from the cardslib library that inflates a fixed inner layout, shows a toast when clicked
 * and makes the chevron button in that layout toggle the card's expansion.
 */
package brateto.babykickcounter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;

public class CustomCard extends Card {

	protected TextView mTitle;
	protected TextView mSecondaryTitle;
	protected RatingBar mRatingBar;
	String title;
	String text;
	
	public CustomCard(Context context, String text) {
		this(context, R.layout.carddemo_mycard_inner_content_second);
		this.text = text;

	}

	/**
	 * init runs after the superclass constructor, so every instance gets the click listener
	 * whichever constructor is used.
	 */
	public CustomCard(Context context, int innerLayout) {
		super(context, innerLayout);
			init();
	}

	private void init() {

		OnCardClickListener cardClickListener = new OnCardClickListener() {

			@Override
			public void onClick(Card card, View view) {
				Toast.makeText(getContext(), "Click Listener card=",
						Toast.LENGTH_LONG).show();
			}

		};
		setOnClickListener(cardClickListener);

	}

	@Override
	public void setupInnerViewElements(ViewGroup parent, View view) {
		ImageButton ib = (ImageButton) view.findViewById(R.id.chevron);
		// The chevron from the inner layout becomes the view that toggles expansion, with view
		// highlighting turned off.
		ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand.builder().highlightView(false).setupView(ib);
		setViewToClickToExpand(viewToClickToExpand);
	}
	
}
