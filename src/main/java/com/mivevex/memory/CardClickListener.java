/*
 * Handles taps on grid cards by starting the game clock on the first tap and updating the attempt
 * count. It flips at most two hidden cards, then schedules the game's matchCheck 750 ms later
 * through its handler.
 */
package com.mivevex.memory;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

final class CardClickListener implements AdapterView.OnItemClickListener {
	final Game game;

	CardClickListener(Game game) {
		this.game = game;
	}

	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Card newCard = (Card) v;

		if (game.clickCount == 0) {
			game.timer = game.findViewById(R.id.chronometer);
			game.recordingLayout = game.findViewById(R.id.recordingLayout);
			game.timer.setBase(SystemClock.elapsedRealtime());
			game.timer.start();
		}
		game.clickCount++;

		// Two taps make one attempt, e.g. 5 taps show 2.
		game.attemptSwitcher.setText(String.valueOf(game.clickCount / 2));

		if (newCard.getCardState().equals(CardState.HIDDEN)
				&& game.flipPhase == 0) {
			game.firstCard = newCard;
			game.firstCard.setCardState(CardState.VISIBLE);
			game.flipPhase = 1;
		}

		// The card flipped by the block above is now VISIBLE, so one tap cannot fill both slots;
		// with flipPhase at 2 neither block runs until MatchCheck resets it.
		if (newCard.getCardState().equals(CardState.HIDDEN)
				&& game.flipPhase == 1) {
			game.secondCard = newCard;
			game.secondCard.setCardState(CardState.VISIBLE);

			newCard.postInvalidate();
			game.flipPhase = 2;
			game.handler.postDelayed(game.matchCheck, 750L);
		}

	}
}
