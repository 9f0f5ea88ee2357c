package com.quanovex.spiritualgifts;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quanovex.spiritualgifts.custom.Gift;
import com.quanovex.sprirtualgifts.R;

import java.util.ArrayList;

/**
 * Shows the per-gift survey scores, saves them to preferences when destroyed, and lets the user
 * share them.
 */
public class ResultsActivity extends ListActivity {

	/**************************************************************************
	 * Fields, Methods, etc.
	 **************************************************************************/
	
	
	/**
	 * Token for passing results between activities.
	 */
	public static String RESULTS = "Results";
	
	/**
	 * Header text for emailing results.
	 */
	private static String EMAIL_HEADER = "Spiritual Gifts Survey";
	
	/**
	 * Results of the survey.
	 */
	private int[] results;
	
	
	/**************************************************************************
	 * Constructors, System Events, and Overrides
	 **************************************************************************/
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		
		// Initialize AdMob
		AdView ad = findViewById(R.id.results_ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
		
		// Create our results list.
		ArrayList<Gift> myResults = createGifts(
			savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
		// On recreation the saved state is read instead of the intent extras, both under RESULTS.
		// createGifts also sets the results field that onSaveInstanceState and onDestroy use.
		setListAdapter(new ResultAdapter(this, myResults));
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keep the results so they can be restored on recreation.
		outState.putIntArray(RESULTS, results);
	}
	
	
	@Override
	protected void onDestroy() {
		// Save our results to preferences
		SharedPreferences saveData = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = saveData.edit();
		// Each score is stored under "Gift i", the keys MainActivity.showResults reads back.
		// commit writes synchronously, before the activity is gone.
		for (int i = 0; i < results.length; i++) {
			editor.putInt("Gift " + i, results[i]);
		}
		editor.commit();
		
		super.onDestroy();
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Return to the main activity.
		Intent intent = new Intent(this, MainActivity.class);
		// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
		// activities above it are cleared, rather than another copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}


	/**************************************************************************
	 * Handle button clicks.
	 **************************************************************************/
	
	
	/**
	 * Initiates sharing of the results from the test.
	 */
	public void shareResults(View view) {
		// Build the string.
		StringBuilder builder = new StringBuilder();
		ListAdapter resultsAdapter = getListAdapter();
		// Converting through Html.fromHtml and toString drops the tags, so the message is plain
		// text. The <br/> tags become line breaks.
		builder.append(Html.fromHtml("<b>My results for the spiritual gifts survey app:</b>" + "<br/><br/>").toString());
		for (int i = 0; i < resultsAdapter.getCount(); i++) {
			// Each item is the plain-text string ResultAdapter.getItem builds, in sorted order.
			builder.append(resultsAdapter.getItem(i));
			builder.append("\n\n");
		}
		
		// Fire off an intent
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, EMAIL_HEADER);
		sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}
	
	
	/**************************************************************************
	 * Helper Methods
	 **************************************************************************/
	
	
	private ArrayList<Gift> createGifts(Bundle bundle) {
		// Retrieve the results and generate the gift list.
		results = bundle.getIntArray(RESULTS);
		// Gifts, descriptions and results are matched by index. results needs at least as many
		// entries as the gifts resource, or the loop throws.
		String[] gifts = getResources().getStringArray(R.array.gifts);
		String[] descriptions = getResources().getStringArray(R.array.descriptions);
		ArrayList<Gift> list = new ArrayList<Gift>();
		for (int i = 0; i < gifts.length; i++) {
			list.add(new Gift(gifts[i], descriptions[i], results[i]));
		}
		
		return list;
	}
}
