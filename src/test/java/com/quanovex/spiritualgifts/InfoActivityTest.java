/*
 * Checks the gift information screen, started through Robolectric, by building every row of its
 * list and comparing each row's name and description with the gift and description string arrays
 * at the same position.
 */
package com.quanovex.spiritualgifts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quanovex.sprirtualgifts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	@Test
	public void listShowsEveryGiftWithItsDescriptionInOrder() {
		InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
		ListView list = activity.findViewById(R.id.gift_list);
		String[] gifts = activity.getResources().getStringArray(R.array.gifts);
		String[] descriptions = activity.getResources().getStringArray(R.array.descriptions);
		// Both string arrays are indexed by the same position, so the loop bound of 16 also
		// assumes each array holds at least 16 entries.
		assertEquals(16, list.getAdapter().getCount());
		for (int i = 0; i < 16; i++) {
			// Passing a null convert view makes the adapter build a fresh row for every position
			// instead of reusing one.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(gifts[i], ((TextView) row.findViewById(R.id.gift_name)).getText().toString());
			assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.gift_description)).getText().toString());
		}
	}
}
