/*
 * Checks the score screen in the two modes chosen by the multi extra. One player sees a time title
 * and the time that was passed in; two players see the winner's name. open builds Score from a
 * given intent, and click returns the intent a button started, so the tests check both what the
 * extras show and where play-again and home lead.
 */
package com.mivevex.memory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest
{
	private Score open(Intent intent)
	{
		return Robolectric.buildActivity(Score.class, intent).setup().get();
	}

	private String text(Score score, int id)
	{
		return ((TextView) score.findViewById(id)).getText().toString();
	}

	private Intent click(Score score, int button)
	{
		score.findViewById(button).performClick();
		return shadowOf(score).getNextStartedActivity();
	}

	@Test
	public void onePlayerSeesTheTimeAndPlaysAgainAlone()
	{
		Score score = open(new Intent().putExtra("multi", false).putExtra("time", "01:23"));
		assertEquals("Your Time", text(score, R.id.title));
		assertEquals("01:23", text(score, R.id.score));
		Intent again = click(score, R.id.playAgain);
		assertEquals(Game.class.getName(), again.getComponent().getClassName());
		assertFalse(again.getBooleanExtra("multi", true));
	}

	@Test
	public void twoPlayersSeeTheWinnerAndGoHome()
	{
		Score score = open(new Intent().putExtra("multi", true).putExtra("winner", "Player2"));
		assertEquals("Congrates", text(score, R.id.title));
		assertEquals("Player2", text(score, R.id.score));
		// Play again keeps the mode, so a two-player round restarts as two players.
		assertTrue(click(score, R.id.playAgain).getBooleanExtra("multi", false));
		assertEquals(MainMenuActivity.class.getName(), click(score, R.id.home).getComponent().getClassName());

		// With no winner extra, as after a tie, the score reads P1/P2.
		assertEquals("P1/P2", text(open(new Intent().putExtra("multi", true)), R.id.score));
	}
}
