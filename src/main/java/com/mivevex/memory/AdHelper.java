/*
 * Loads an ad into the activity's adView, so callers must set their layout first.
 */
package com.mivevex.memory;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public final class AdHelper 
{
	 public static void loadAd(final Activity activity) 
	 {
		 AdView adView = activity.findViewById(R.id.adView);
		 adView.loadAd( new AdRequest());
	 }
}
