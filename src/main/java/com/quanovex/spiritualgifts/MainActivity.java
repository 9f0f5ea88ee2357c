package com.quanovex.spiritualgifts;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.quanovex.sprirtualgifts.R;

public class MainActivity extends Activity {

	/**************************************************************************
	 * Constructors, System Events, and Overrides
	 **************************************************************************/
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
	
	/**************************************************************************
	 * Handling Button clicks
	 **************************************************************************/
	
	
	/**
	 * Handles clicking of the Visit Facebook button.
	 */
	public void visitFacebook(View view) {
		Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SampleApps"));
		// resolveActivity returns null when no installed app can handle the view intent. Starting
		// it anyway would throw ActivityNotFoundException, so a toast is shown instead.
		if (facebookIntent.resolveActivity(getPackageManager()) != null) {
			startActivity(facebookIntent);
		} else {
			Toast.makeText(getApplicationContext(), "Unable to perform action.", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Handles the clicking of the Info Dialog button.
	 */
	public void viewInfo(View view) {
		startActivity(new Intent(this, InfoActivity.class));
	}
	
	
	/**
	 * Handles the clicking of the Start Survey button.
	 */
	public void startSurvey(View view) {
		startActivity(new Intent(this, SurveyActivity.class));
	}
	
	
	/**
	 * Handles displaying the survey results.
	 */
	public void showResults(View view) {
		SharedPreferences savedData = PreferenceManager.getDefaultSharedPreferences(this);
		// Holds one score per entry in the gifts resource. The keys "Gift 0", "Gift 1", … match
		// those ResultsActivity.onDestroy writes, and a score never saved reads as 0.
		int[] results = new int[getResources().getStringArray(R.array.gifts).length];
		for (int i = 0; i < results.length; i++) {
			results[i] = savedData.getInt("Gift " + i, 0);
		}
		
		// Start the new activity with the results included.
		Intent intent = new Intent(this, ResultsActivity.class);
		Bundle bundle = new Bundle();
		// ResultsActivity reads this array from the intent extras under the same RESULTS key.
		bundle.putIntArray(ResultsActivity.RESULTS, results);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
