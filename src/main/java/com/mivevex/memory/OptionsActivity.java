/*
 * Lets the player pick easy, medium or hard. Each radio choice is saved at once as level 1, 2 or 3
 * under "level" in the same preferences file that Game reads at start.
 */
package com.mivevex.memory;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class OptionsActivity  extends Activity implements RadioGroup.OnCheckedChangeListener
{
	RadioGroup menuGroup;
	SharedPreferences prefs;
	String prefsName = "PrefFile";
	
  	
	
	
	 private void setLevel(int difficulty)
	 {
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putInt("level", difficulty);
		 // commit writes synchronously, so the value is stored before the player leaves this
		 // screen.
		 editor.commit();
	 }
	 
	 @Override
	 public void onCheckedChanged(RadioGroup group, int checkedId) 
	 {
	     // Ids not listed leave the saved level unchanged.
	     switch(checkedId) {
          case R.id.easy:
              setLevel(1);
              break;
          case R.id.medium:
        	  setLevel(2);
              break;
          case R.id.hard:
        	  setLevel(3);
              break;
      }
	 }
	 
	 @Override
	public void onCreate( Bundle savedInstanceState) 
	 {
		 super.onCreate( savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		    getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                          WindowManager.LayoutParams.FLAG_FULLSCREEN );

		 setContentView(R.layout.options);
		 
		 AdHelper.loadAd(this);
		 
		 prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		 
		 menuGroup = findViewById(R.id.menu);
		 // The listener is set before the saved choice is checked below, so that check also fires
		 // onCheckedChanged and rewrites the same level.
		 menuGroup.setOnCheckedChangeListener(this);
		 
		 // A missing key counts as easy; a stored value outside 1 to 3 leaves no button checked.
		 int level = prefs.getInt("level", 1);
		 
		 if ( level == 1 )
		 {
			 ((RadioButton)findViewById(R.id.easy)).setChecked( true);
		 }
		 else if ( level == 2)
		 {
			 ((RadioButton)findViewById(R.id.medium)).setChecked( true);
		 }
		 else if ( level == 3 )
		 {
			 ((RadioButton)findViewById(R.id.hard)).setChecked( true);
		 }
		 
		 
		 
	 }

}
