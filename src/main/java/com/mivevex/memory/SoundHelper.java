/*
 * Plays the win and pop sounds from a static SoundPool that Game.onCreate fills before any play
 * call. The volume matches the media stream's current level.
 */
package com.mivevex.memory;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundHelper 
{
	static SoundPool soundPool;
	static int winSoundId;
	static int popSoundId;
	static int selectSoundId;
	
	 public static void playWinSound(final Activity activity) 
	 {
		 
		 float volume = getVolume( activity);
		 soundPool.play(winSoundId, volume, volume, 1, 0, 1f);
	 }
	 
	 public static void playPopSound(final Activity activity) 
	 {
		 
		 float volume = getVolume( activity);
		 soundPool.play(popSoundId, volume, volume, 1, 0, 1f);
	 }
	 
	 private static float getVolume(Activity activity)
	 {
		 AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		 float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		 float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		 // Scales to 0..1, e.g. stream volume 5 of maximum 15 gives about 0.33; a muted stream
		 // gives 0.
		 return ( actualVolume / maxVolume );
		
	 }
	
}
