package com.quanovex.spiritualgifts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quanovex.spiritualgifts.custom.Gift;
import com.quanovex.sprirtualgifts.R;

/**
 * Adapter that shows each gift's name and description in a gift_row view, in array order.
 */
public class GiftAdapter extends BaseAdapter implements ListAdapter {

	/**************************************************************************
	 * Fields, Methods, etc.
	 **************************************************************************/
	
	
	/**
	 * Context in which the adapter is used.
	 */
	private Context context;
	
	/**
	 * Array of gifts to be used in the list.
	 */
	private Gift[] gifts;
	
	
	/**************************************************************************
	 * Constructors
	 **************************************************************************/
	
	
	/**
	 * Constructor taking in all necessary parameters.
	 */
	public GiftAdapter(Context context, Gift[] gifts) {
		this.context = context;
		this.gifts = gifts;
	}
	
	
	/**************************************************************************
	 * Overrides and other public methods
	 **************************************************************************/

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflate a new row view.
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and the passed-in view is replaced. Passing false
		// leaves attaching the row to the ListView.
		view = vi.inflate(R.layout.gift_row, parent, false);
		
		// Perform the necessary component instantiation.
		TextView giftName = view.findViewById(R.id.gift_name);
		TextView giftDescription = view.findViewById(R.id.gift_description);
		
		// Apply creation logic.
		giftName.setText(gifts[position].getName());
		giftDescription.setText(gifts[position].getDescription());
		
		return view;
	}


	@Override
	public int getCount() {
		return gifts.length;
	}


	@Override
	public Object getItem(int position) {
		// Returns the Gift itself, unlike ResultAdapter, which returns display text.
		return gifts[position];
	}


	@Override
	public long getItemId(int position) {
		// The array index serves as the row ID, so an ID only identifies a gift while the array
		// order is unchanged.
		return position;
	}


	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}


	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
