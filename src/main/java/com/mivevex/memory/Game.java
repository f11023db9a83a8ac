/*
 * Runs one round of the memory game: it reads the saved level, sizes a square-celled grid from the
 * screen width, fills it through CardAdapter and hands taps to CardClickListener.
 * CardClickListener and MatchCheck read and change the fields directly: the two face-up cards,
 * flipPhase, click and pair counts, two-player scores and turn, and the chronometer. A "multi"
 * intent extra selects two-player mode.
 */
package com.mivevex.memory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

public class Game extends Activity implements ViewSwitcher.ViewFactory {
	
	private int cellWidth;
	private int cellHeight;
	
	private int difficulty;
	
	RelativeLayout recordingLayout;
	private int level = 1;
	int clickCount = 0;
	Card firstCard;
	Card secondCard;
	
	/**
	 * 0 when no card is up, 1 after the first flip, 2 while both are shown and MatchCheck is
	 * pending.
	 */
	int flipPhase = 0;
	TextSwitcher attemptSwitcher;
	/**
	 * Created with the activity, so the delayed matchCheck runs on the UI thread and may change
	 * views.
	 */
	Handler handler = new Handler();
	
	
	Chronometer timer;
	
	SharedPreferences prefs;
	/**
	 * Same preferences file name as OptionsActivity, which writes the "level" key read in
	 * onCreate.
	 */
	String prefsName = "PrefFile";
	
	/**
	 * Set per level in onCreate; MatchCheck ends the game when matchedPairs reaches it.
	 */
	int totalPairs;
	int matchedPairs = 0;
	 
	 int player1Score = 0;
	 int player2Score = 0;
	 
	 boolean player1Turn = true;
	 TextView player1Text;
	 TextView player2Text;
	 boolean multiPlayer;
	 
	 /**
	  * MatchCheck swaps the two colours on each turn change, so player1Color always marks the
	  * label of the player to move.
	  */
	 int player1Color = Color.rgb( 0x44, 0x99, 0xbb);
	 int player2Color = Color.rgb( 0xaa, 0x88, 0x33);
	 
	 Runnable matchCheck = new MatchCheck(this);
	 
	 final void showTurn ( String message )
	 {
		 Toast.makeText(this, message + "'s Turn.", Toast.LENGTH_SHORT).show();
	 }

	 
	 
	 @Override
	 public View makeView() 
	 {
	    // Builds each text view that the attempt TextSwitcher swaps between when its text changes.
	    TextView t = new TextView(this);
	    t.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
	    t.setTextColor(Color.WHITE);
	    return t;
	 }
	 
	 @Override
	 public void onCreate(Bundle savedInstanceState) 
	 {
	    super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream( AudioManager.STREAM_MUSIC);
	    getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                          WindowManager.LayoutParams.FLAG_FULLSCREEN );
	    
	    prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
	    
	    // The pool plays at most 3 sounds at once. SoundHelper keeps the pool and IDs in static
	    // fields for its play calls. The previous game's pool is released before it is replaced.
	    if (SoundHelper.soundPool != null)
	    	SoundHelper.soundPool.release();
	    SoundHelper.soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	    SoundHelper.winSoundId = SoundHelper.soundPool.load(this, R.raw.levelfinished, 1);
	    SoundHelper.popSoundId = SoundHelper.soundPool.load(this, R.raw.pop, 1);
	     SoundHelper.selectSoundId = SoundHelper.soundPool.load(this, R.raw.puzzleselect, 1);
	     
	     // Defaults to level 1 when no level has been saved from the options screen.
	     level = prefs.getInt("level", 1);
	     
	     //GET THE DEFAULT DISPLAY
		 Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
		 // Only the width is used, so cells are square and the columns span the screen width.
		 int width = display.getWidth();    
		 
		 //SET THE CONTENT VIEW		 
		 setContentView(R.layout.easygrid);        
		 
		 AdHelper.loadAd(this);
	      
	     //GET THE GRIDVIEW FROM THE LAYOUT XML
		 GridView gridview = findViewById(R.id.gridview);
		 
		 attemptSwitcher = findViewById(R.id.attempt);
		 attemptSwitcher.setFactory(this);
		
		 multiPlayer = getIntent().getBooleanExtra("multi", false);
		 if ( multiPlayer )
		 {
			 findViewById(R.id.multiPlayer).setVisibility(View.VISIBLE);
			  player1Text = findViewById(R.id.player1);
				    player2Text = findViewById(R.id.player2);
					
				    player1Text.setText("P1:\n" + player1Score + " ");
				    player2Text.setText("P2:\n" + player2Score + " ");
					
				     player2Text.setBackgroundColor( player2Color);
					 player1Text.setBackgroundColor( player1Color);
			 
							    showTurn("Player1");
		 }
		 else
			 findViewById(R.id.singlePlayer).setVisibility(View.VISIBLE);
		   	    
		 
			 
		 // Example on a 720-pixel wide screen: level 1 has 8 pairs in 4 columns of 180-pixel
		 // cells; levels 2 and 3 have 18 and 24 pairs in 6 columns of 120-pixel cells.
		 if ( level == 1 )
		 {
	   		 cellWidth = width / 4;
	   		 cellHeight = width / 4;
	   		     
	   		 difficulty = 1;
	   		 totalPairs = 8;
	   		 gridview.setNumColumns( 4);
		 }
		 else if ( level == 2)
		 {
			 cellWidth = width / 6;
			 cellHeight = width / 6;    
			 
			 difficulty = 2;
			 totalPairs = 18;
	   		 gridview.setNumColumns( 6);

		 }
		 else if ( level == 3 )
		 {
			 cellWidth = width / 6;
			 cellHeight = width / 6;    
			
			 difficulty = 3;
			 totalPairs = 24;
			 gridview.setNumColumns( 6);

		 }
		 else
			 this.finish();

		 gridview.setAdapter(new CardAdapter(this, cellWidth, cellHeight, difficulty));
		 // The listener gets the whole activity because it works on these package-visible fields
		 // directly.
		 gridview.setOnItemClickListener( new CardClickListener(this));
	 }
		

}
