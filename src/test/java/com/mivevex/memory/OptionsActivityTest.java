/*
 * Checks that the options radio group stores the chosen level in "PrefFile" and shows the stored
 * level checked. Each open() builds a new activity, so the checked button after reopening must
 * come from storage.
 */
package com.mivevex.memory;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest
{
	private SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", 0);
	}

	private RadioGroup open()
	{
		return Robolectric.buildActivity(OptionsActivity.class).setup().get().findViewById(R.id.menu);
	}

	@Test
	public void levelIsStoredAndShownChecked()
	{
		// With nothing stored, easy is checked.
		assertEquals(R.id.easy, open().getCheckedRadioButtonId());
		int[] buttons = { R.id.easy, R.id.medium, R.id.hard };
		for (int level = 3; level >= 1; level--)
		{
			open().findViewById(buttons[level - 1]).performClick();
			assertEquals(level, prefs().getInt("level", 0));
			assertEquals(buttons[level - 1], open().getCheckedRadioButtonId());
		}
	}

	@Test
	public void storedLevelOutOfRangeChecksNone()
	{
		prefs().edit().putInt("level", 4).commit();
		// -1 is RadioGroup's no-selection id; opening leaves the stored 4 as it is.
		assertEquals(-1, open().getCheckedRadioButtonId());
		assertEquals(4, prefs().getInt("level", 0));
	}
}
