/*
 * Fills each shop list row from an Item. The row layout given to the constructor is inflated only
 * when no recycled view is offered. The row's title view gets the item's title and its price view
 * gets the item's pubdate.
 */
package brateto.babykickcounter;

import CalvaZa.Item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shop list rows: the item's title and its price.
 */
public class shoprowadapter extends ArrayAdapter<Item> {

	private final int row;

	public shoprowadapter(Context context, int row, List<Item> items) {
		super(context, row, items);
		this.row = row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, which depends on every row having the same layout.
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(row, parent, false);
		Item item = getItem(position);
		((TextView) view.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.price)).setText(item.getPubdate());
		return view;
	}
}
