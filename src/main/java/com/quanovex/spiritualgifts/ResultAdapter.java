/*
 * Backs the survey results list. The constructor sorts the given Gift list from strongest to
 * weakest; getView then inflates a row for each position showing the name and the strength out of
 * 25, with the first five rows in bold. getItem returns that same text as one tab-separated
 * string, which ResultsActivity.shareResults joins into the shared message, and item IDs are
 * simply list positions.
 */
package com.quanovex.spiritualgifts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quanovex.spiritualgifts.custom.Gift;
import com.quanovex.sprirtualgifts.R;

import java.util.Collections;
import java.util.List;

public class ResultAdapter extends BaseAdapter implements ListAdapter {
	
	/**************************************************************************
	 * Fields, Methods, etc.
	 **************************************************************************/
	
	
	/**
	 * Context in which this adapter is used.
	 */
	private Context context;
	
	/**
	 * List of results after survey completion.
	 */
	private List<Gift> results;
	
	
	/**************************************************************************
	 * Constructors
	 **************************************************************************/
	
	
	/**
	 * Single constructor taking in all required parameters.
	 */
	public ResultAdapter(Context context, List<Gift> results) {
		this.context = context;
		this.results = results;
		// Sorts the caller's list in place, using Gift's natural ordering reversed, so Gift must
		// be Comparable and index 0 holds the highest strength.
		Collections.sort(results, Collections.reverseOrder());
	}

	
	/**************************************************************************
	 * Overrides and other public methods
	 **************************************************************************/
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflate a new row view.
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = vi.inflate(R.layout.result_row, parent, false);
		
		// Perform the necessary component instantiation.
		TextView resultName = view.findViewById(R.id.result_name);
		TextView resultValue = view.findViewById(R.id.result_value);
		
		// Apply creation logic.
		resultName.setText(results.get(position).getName());
		// The strength is concatenated as text, so a strength of 18 shows as "18/25".
		resultValue.setText(results.get(position).getStrength() + "/25");
		
		// Apply special formatting for first 5 entries
		if (position < 5) {
			// Because the list is sorted descending, positions 0 to 4 are the five strongest
			// gifts; a sixth gift tied with the fifth stays unbolded.
			resultName.setTypeface(null, Typeface.BOLD);
			resultValue.setTypeface(null, Typeface.BOLD);
		}
		
		return view;
	}


	@Override
	public int getCount() {
		return results.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns display text rather than the Gift, for example "Name\t\t18/25" with two tabs
		// between name and score.
		return results.get(position).getName() + "\t\t" + results.get(position).getStrength() + "/25";
	}


	@Override
	public long getItemId(int position) {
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
