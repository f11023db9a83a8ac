/*
 * Shows the end-of-game result from the intent that MatchCheck sends: the winner's name in
 * two-player mode, or the chronometer text as the time in single-player mode. Its two buttons
 * start a new Game in the same mode or go back to the main menu.
 */
package com.mivevex.memory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Score extends Activity implements View.OnClickListener
{
	boolean multiPlayer;
	String result;
	
    @Override
    public void onCreate( Bundle savedInstanceState) 
    {
        super.onCreate( savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                              WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        setContentView(R.layout.score);

      
        AdHelper.loadAd(this);
        multiPlayer = getIntent().getBooleanExtra("multi", false);
        
        if ( multiPlayer )
        {
	        // MatchCheck leaves this out on a tie, so the null check below turns a tie into P1/P2.
	        result =  getIntent().getStringExtra("winner");
	        TextView title = findViewById( R.id.title);
	        title.setText("Congrates");
	        
	        if ( result == null )
	        	result = "P1/P2";
        }
        else
        {
        	// Chronometer text such as 01:23, as shown when the game's timer stopped.
        	result =  getIntent().getStringExtra("time");
        }
        TextView score	= findViewById( R.id.score);
        score.setText( result);
        
        Button playAgain = findViewById(R.id.playAgain);
        playAgain.setOnClickListener( this);
        
        Button home = findViewById(R.id.home);
        home.setOnClickListener( this);
        		
    }

	@Override
	public void onClick(View v) 
	{
		Intent intent;
		
		switch(v.getId()) {
        case R.id.playAgain:
	        intent = new Intent( this, Game.class);
	        // Passing the stored mode back keeps a two-player match in two-player mode on replay.
	        intent.putExtra("multi", multiPlayer);
	        startActivity( intent);
	        break;
        case R.id.home:
	        startActivity( new Intent( this, MainMenuActivity.class));
            break;
    }
	}
    
	
}
