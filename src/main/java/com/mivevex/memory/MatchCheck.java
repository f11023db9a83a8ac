/*
 * Runs on the game's handler after two cards are face up and settles that turn. A mismatch turns
 * both back down and, with two players, passes the turn. A match removes both cards and credits
 * the current player, who keeps the turn; after the last pair it opens Score. Resetting flipPhase
 * at the end lets taps flip cards again.
 */
package com.mivevex.memory;

import android.content.Intent;

final class MatchCheck implements Runnable {
	final Game game;

	MatchCheck(Game game) {
		this.game = game;
	}

	public final void run() {
		if (!game.secondCard.matches(game.firstCard))
		{
			if (game.multiPlayer)
			{
				if (game.player1Turn)
				{
					game.player1Turn = false;
					game.showTurn("Player2");
					game.player1Text.setBackgroundColor(game.player2Color);
					game.player2Text.setBackgroundColor(game.player1Color);
				} 
				else
				{
					game.showTurn("Player1");
					game.player1Turn = true;
					game.player1Text.setBackgroundColor(game.player1Color);
					game.player2Text.setBackgroundColor(game.player2Color);
				}
			}
			game.secondCard.setCardState(CardState.HIDDEN);
			game.firstCard.setCardState(CardState.HIDDEN);
		}
	     
		else if (game.secondCard.matches(game.firstCard))
		{
			if (game.multiPlayer)
			{
				if (game.player1Turn)
				{
					game.player1Score++;
					game.player1Text.setText("P1:\n" + game.player1Score + " ");
				} 
				else
				{
					game.player2Score++;
					game.player2Text.setText("P2:\n" + game.player2Score);
				}
			}

			SoundHelper.playPopSound(game);
			game.secondCard.setCardState(CardState.MISSING);
			game.firstCard.setCardState(CardState.MISSING);
			game.matchedPairs++;

			// Check if the user won
			if (game.matchedPairs == game.totalPairs) 
			{
				SoundHelper.playWinSound(game);
				// Stopped before its text is read, so the single-player time passed to Score is
				// the finish time.
				game.timer.stop();

				Intent intent = new Intent(game, Score.class);
				intent.putExtra("multi", game.multiPlayer);

				if (game.multiPlayer) 
				{
					if (game.player1Score > game.player2Score)
						intent.putExtra("winner", "Player1");
					// A tie passes no winner, so Score shows both players.
					else if (game.player2Score > game.player1Score)
						intent.putExtra("winner", "Player2");
				} else
					intent.putExtra("time", game.timer.getText().toString());
				game.startActivity(intent);
				// Finishing removes this game from the back stack, so backing out of Score skips
				// the finished board.
				game.finish();
			}
		}
		game.flipPhase = 0;
	}
}
