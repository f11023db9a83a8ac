/*
 * Drives Game under Robolectric through its real entry path. Each test stores a level, clicks a
 * main-menu button and builds Game from the intent that click started. It then taps grid cells
 * with performItemClick and advances the main looper 750 ms after each pair of taps. The helpers
 * search the hidden cards for a partner or a non-partner, so the tests work with any shuffled
 * order. Assertions read Game's fields and views, its toasts and SoundHelper's SoundPool through
 * Robolectric shadows.
 */
package com.mivevex.memory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	/** Stores the level and starts Game from the main menu's New Game or Multiplayer button. */
	private Game start(int level, boolean multi)
	{
		// commit writes synchronously, so the level is stored before the menu and Game start.
		RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", 0).edit().putInt("level", level).commit();
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(multi ? R.id.multiGameButton : R.id.newGameButton).performClick();
		// Game is built from the intent the click started, so it gets whatever extras the menu put
		// on it, such as multi.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		Game game = Robolectric.buildActivity(Game.class, intent).setup().get();
		// Runs any work Game posted during setup before a test inspects it.
		shadowOf(getMainLooper()).idle();
		return game;
	}

	private GridView grid(Game game)
	{
		return game.findViewById(R.id.gridview);
	}

	private Card card(Game game, int position)
	{
		return (Card) grid(game).getAdapter().getItem(position);
	}

	private Card tap(Game game, int position)
	{
		Card card = card(game, position);
		// The card is passed as the clicked view, and its position as both position and id, which
		// agrees with CardAdapter's getItemId.
		grid(game).performItemClick(card, position, position);
		return card;
	}

	/** The position of the other card of the pair at position, or of a card of another pair. */
	private int find(Game game, int position, boolean partner)
	{
		// Only hidden cards other than position count. matches(...) == partner picks the partner
		// when partner is true, and a card of another pair when it is false. With one pair left, a
		// non-partner cannot be found and this throws.
		for (int i = 0; i < grid(game).getAdapter().getCount(); i++)
			if (i != position && card(game, i).getCardState() == CardState.HIDDEN
					&& card(game, i).matches(card(game, position)) == partner)
				return i;
		throw new AssertionError("no card found");
	}

	/** Taps the pair that starts at position (or a mismatch) and lets MatchCheck run. */
	private void turn(Game game, int position, boolean match)
	{
		int other = find(game, position, match);
		tap(game, position);
		tap(game, other);
		// After this wait a mismatched pair is face down again and a matched pair is gone, so the
		// next turn starts clean.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(750));
	}

	private int firstHidden(Game game)
	{
		for (int i = 0; i < grid(game).getAdapter().getCount(); i++)
			if (card(game, i).getCardState() == CardState.HIDDEN)
				return i;
		// -1 once every card has left HIDDEN, which ends matchAll's loop.
		return -1;
	}

	private void matchAll(Game game)
	{
		// firstHidden is looked up again on each pass because matched cards no longer count as
		// hidden.
		for (int i = firstHidden(game); i >= 0; i = firstHidden(game))
			turn(game, i, true);
	}

	private int color(TextView view)
	{
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void eachLevelDealsItsGridFaceDown()
	{
		// Level 1 deals 8 pairs in 4 columns, level 2 deals 18 pairs in 6, and level 3 deals 24
		// pairs in 6. A cell is the screen width divided by the columns with integer division, so
		// a 480-pixel screen at level 1 gives 120.
		int[] cards = { 16, 36, 48 };
		int[] columns = { 4, 6, 6 };
		for (int level = 1; level <= 3; level++)
		{
			Game game = start(level, false);
			GridView grid = grid(game);
			int width = game.getWindowManager().getDefaultDisplay().getWidth();
			assertEquals(cards[level - 1], grid.getAdapter().getCount());
			assertEquals(columns[level - 1], grid.getNumColumns());
			assertEquals(cards[level - 1] / 2, game.totalPairs);
			for (int i = 0; i < cards[level - 1]; i++)
			{
				assertEquals(CardState.HIDDEN, card(game, i).getCardState());
				assertEquals(R.drawable.back, shadowOf(card(game, i).getDrawable()).getCreatedFromResId());
				assertEquals(width / columns[level - 1], card(game, i).getLayoutParams().width);
				// Passing a different card as convertView checks that getView ignores recycled
				// views.
				assertSame(card(game, i), grid.getAdapter().getView(i, card(game, (i + 1) % cards[level - 1]), grid));
			}
		}
		// Level 4 is outside 1 to 3, so Game finishes at once.
		assertTrue(start(4, false).isFinishing());
	}

	@Test
	public void onePlayerRoundPlaysToTheScore()
	{
		Game game = start(1, false);
		// A non-partner makes the first turn a miss.
		int other = find(game, 0, false);
		long firstTap = SystemClock.elapsedRealtime();
		Card first = tap(game, 0);
		// The clock does not move until the looper is advanced, so this equality shows the timer
		// starts at the first tap.
		assertEquals(firstTap, game.timer.getBase());
		Card second = tap(game, other);
		assertEquals(CardState.VISIBLE, second.getCardState());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(750));
		assertEquals(CardState.HIDDEN, first.getCardState());
		assertEquals(CardState.HIDDEN, second.getCardState());
		assertEquals("1", ((TextView) game.attemptSwitcher.getChildAt(1)).getText().toString());

		turn(game, 0, true);
		assertEquals(CardState.MISSING, first.getCardState());
		assertTrue(shadowOf(SoundHelper.soundPool).wasResourcePlayed(R.raw.pop));
		assertFalse(shadowOf(SoundHelper.soundPool).wasResourcePlayed(R.raw.levelfinished));

		matchAll(game);
		assertEquals(8, game.matchedPairs);
		// 8 matched pairs plus the one miss give 9 attempts.
		assertEquals("9", ((TextView) game.attemptSwitcher.getChildAt(1)).getText().toString());
		assertTrue(shadowOf(SoundHelper.soundPool).wasResourcePlayed(R.raw.levelfinished));
		Intent score = shadowOf(game).getNextStartedActivity();
		assertEquals(Score.class.getName(), score.getComponent().getClassName());
		assertFalse(score.getBooleanExtra("multi", true));
		assertEquals(game.timer.getText().toString(), score.getStringExtra("time"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void twoPlayerRoundPassesTurnsAndScores()
	{
		Game game = start(1, true);
		assertEquals("Player1's Turn.", ShadowToast.getTextOfLatestToast());
		assertEquals("P1:\n0 ", game.player1Text.getText().toString());

		// A miss passes the turn, and the two labels swap background colors.
		turn(game, 0, false);
		assertEquals("Player2's Turn.", ShadowToast.getTextOfLatestToast());
		assertEquals(game.player2Color, color(game.player1Text));
		assertEquals(game.player1Color, color(game.player2Text));

		// A match keeps the turn, so player 2 scores and still plays.
		turn(game, 0, true);
		assertEquals(1, game.player2Score);
		assertFalse(game.player1Turn);

		// Player 2 misses and the turn passes back. Player 1 then takes the remaining 7 pairs,
		// winning 7 to 1.
		turn(game, firstHidden(game), false);
		assertEquals("Player1's Turn.", ShadowToast.getTextOfLatestToast());
		assertEquals(game.player1Color, color(game.player1Text));

		matchAll(game);
		assertEquals(7, game.player1Score);
		assertEquals("P1:\n7 ", game.player1Text.getText().toString());
		Intent score = shadowOf(game).getNextStartedActivity();
		assertTrue(score.getBooleanExtra("multi", false));
		assertEquals("Player1", score.getStringExtra("winner"));

		// Player 1 takes 4 pairs and then misses, and player 2 takes the last 4. That 4 to 4 tie
		// sends no winner extra.
		Game tie = start(1, true);
		for (int pair = 0; pair < 4; pair++)
			turn(tie, firstHidden(tie), true);
		turn(tie, firstHidden(tie), false);
		matchAll(tie);
		assertEquals(4, tie.player2Score);
		assertNull(shadowOf(tie).getNextStartedActivity().getStringExtra("winner"));
	}

	@Test
	public void tapsOnAFaceUpCardOrAThirdCardFlipNothing()
	{
		Game game = start(1, false);
		Card first = tap(game, 0);
		tap(game, 0);
		// A second tap on the face-up first card is ignored: flipPhase stays 1 and no second card
		// is set.
		assertEquals(1, game.flipPhase);
		assertSame(first, game.firstCard);
		assertNull(game.secondCard);

		tap(game, 1);
		Card third = tap(game, 2);
		assertEquals(CardState.HIDDEN, third.getCardState());
		assertEquals(2, game.flipPhase);
		// Taps 0, 0, 1 and 2 are all counted, even the two that flipped nothing.
		assertEquals(4, game.clickCount);
	}

	@Test
	public void popSoundPlaysAtTheMusicVolume()
	{
		Game game = start(1, false);
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// The expected volume is 5 over the stream maximum; a maximum of 15 gives about 0.33.
		float volume = 5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		turn(game, 0, true);
		assertEquals(volume, shadowOf(SoundHelper.soundPool).getResourcePlaybacks(R.raw.pop).get(0).leftVolume, 0.001f);
	}
}
