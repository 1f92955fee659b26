/*
 * Stand-in for cardslib's Card: an optional header, the inner layout or title, an optional expand
 * area, a background and a click listener, shown by buildView.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class Card extends BaseCard {

	public interface OnCardClickListener {
		void onClick(Card card, View view);
	}

	protected CardHeader mCardHeader;
	protected CardExpand mCardExpand;
	protected ViewToClickToExpand mViewToClickToExpand;
	protected OnCardClickListener mOnClickListener;
	protected boolean mIsClickable;
	protected int mBackgroundResourceId;

	public Card(Context context) {
		// With no inner layout given, this stub passes 0, so BaseCard.buildInnerView shows the
		// title in a plain text view; cardslib's own Card falls back to its library's default
		// inner layout instead.
		this(context, 0);
	}

	public Card(Context context, int innerLayout) {
		super(context);
		mInnerLayout = innerLayout;
	}

	public void addCardHeader(CardHeader cardHeader) {
		mCardHeader = cardHeader;
	}

	public void addCardExpand(CardExpand cardExpand) {
		mCardExpand = cardExpand;
	}

	public void setViewToClickToExpand(ViewToClickToExpand viewToClickToExpand) {
		mViewToClickToExpand = viewToClickToExpand;
	}

	public void setOnClickListener(OnCardClickListener onClickListener) {
		mOnClickListener = onClickListener;
		mIsClickable = onClickListener != null;
	}

	public void setClickable(boolean isClickable) {
		mIsClickable = isClickable;
	}

	public void setBackgroundResourceId(int backgroundResourceId) {
		mBackgroundResourceId = backgroundResourceId;
	}

	/**
	 * A new view of the card as it is now.
	 */
	public View buildView() {
		LinearLayout cardView = new LinearLayout(mContext);
		cardView.setOrientation(LinearLayout.VERTICAL);
		if (mBackgroundResourceId != 0) {
			cardView.setBackgroundResource(mBackgroundResourceId);
		}
		if (mCardHeader != null) {
			mCardHeader.buildInnerView(cardView);
		}
		buildInnerView(cardView);
		if (mCardExpand != null) {
			final LinearLayout expandArea = new LinearLayout(mContext);
			expandArea.setVisibility(View.GONE);
			mCardExpand.buildInnerView(expandArea);
			cardView.addView(expandArea);
			if (mViewToClickToExpand != null && mViewToClickToExpand.mViewToClick != null) {
				mViewToClickToExpand.mViewToClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						expandArea.setVisibility(expandArea.getVisibility() == View.VISIBLE
								? View.GONE : View.VISIBLE);
					}
				});
			}
		}
		if (mIsClickable && mOnClickListener != null) {
			cardView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnClickListener.onClick(Card.this, v);
				}
			});
		}
		return cardView;
	}
}
