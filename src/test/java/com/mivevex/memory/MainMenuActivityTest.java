/*
 * Checks the main menu's routing and each screen's ad slot. click performs a button and returns
 * the intent the activity then started, as recorded by its shadow. The ad test builds every screen
 * and expects its adView to show "Ad", the text the stub's loadAd sets, so it passes only if each
 * screen loads an ad during setup.
 */
package com.mivevex.memory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest
{
	private Intent click(MainMenuActivity menu, int button)
	{
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenTheirScreens()
	{
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

		Intent single = click(menu, R.id.newGameButton);
		assertEquals(Game.class.getName(), single.getComponent().getClassName());
		// The default is the opposite of the expected value, so a missing extra fails the check.
		assertFalse(single.getBooleanExtra("multi", true));

		Intent multi = click(menu, R.id.multiGameButton);
		assertEquals(Game.class.getName(), multi.getComponent().getClassName());
		assertTrue(multi.getBooleanExtra("multi", false));

		assertEquals(OptionsActivity.class.getName(), click(menu, R.id.optionsButton).getComponent().getClassName());
	}

	@Test
	public void eachScreenLoadsAnAd()
	{
		Class<?>[] screens = { MainMenuActivity.class, OptionsActivity.class, Game.class, Score.class };
		for (Class<?> screen : screens)
		{
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			assertEquals(screen.getName(), "Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
		}
	}
}
