/*
 * Shows a list of gift names with their descriptions: onCreate reads two string-array resources,
 * pairs their entries by index into Gift objects, and gives the resulting array to a GiftAdapter
 * that backs the list view.
 */
package com.quanovex.spiritualgifts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.quanovex.spiritualgifts.custom.Gift;
import com.quanovex.sprirtualgifts.R;

public class InfoActivity extends Activity {
	
	/**************************************************************************
	 * Constructors, overrides, and other life cycle methods
	 **************************************************************************/
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		ListView listView = findViewById(R.id.gift_list);
		
		// Initialize the gift information.
		String[] giftInfo = getResources().getStringArray(R.array.gifts);
		String[] descriptions = getResources().getStringArray(R.array.descriptions);
		// The array is sized from the gifts resource, so the descriptions resource must hold at
		// least as many entries or descriptions[i] throws.
		Gift[] myGifts = new Gift[giftInfo.length];
		for (int i = 0; i < myGifts.length; i++) {
			myGifts[i] = new Gift(giftInfo[i], descriptions[i]);
		}
		listView.setAdapter(new GiftAdapter(this, myGifts));
	}
}
