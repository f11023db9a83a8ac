/*
 * Shows the start screen with three buttons sharing one click handler. Two of them start Game in
 * one- or two-player mode through the boolean "multi" extra, and the third opens OptionsActivity
 * to pick the level.
 */
package com.mivevex.memory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class MainMenuActivity extends Activity implements View.OnClickListener
{
	 @Override
	 public void onCreate(Bundle savedInstanceState) 
	 {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                          WindowManager.LayoutParams.FLAG_FULLSCREEN );
	        
	    // Set main Menu layout
	    setContentView(R.layout.main);
	    
	    // Called after setContentView because AdHelper looks up the ad view in this layout.
	    AdHelper.loadAd(this);

	    Button newGameButton = findViewById(R.id.newGameButton);
	    newGameButton.setOnClickListener(this);
	    
	    Button optionsButton = findViewById(R.id.optionsButton);
	    optionsButton.setOnClickListener(this);
	    
	    Button multiGameButton = findViewById(R.id.multiGameButton);
	    multiGameButton.setOnClickListener(this);
	 }

	

	@Override
	public void onClick(View v) 
	{
		Intent intent;
		// Dispatch on the tapped view's id; ids of other views match no case and do nothing.
		switch(v.getId()) {
        case R.id.newGameButton:
            intent = new Intent( this, Game.class);
            // Game reads this extra with false as its default, so single-player is also what it
            // gets without the extra.
            intent.putExtra("multi", false);
            startActivity( intent);
            break;
        case R.id.multiGameButton:
            intent = new Intent( this, Game.class);
            intent.putExtra("multi", true);
            startActivity( intent);
            break;
        case R.id.optionsButton:
        	startActivity( new Intent( this, OptionsActivity.class));
            break;
        	
    }
		
	}

}
