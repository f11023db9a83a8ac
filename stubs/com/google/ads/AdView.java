/*
 * Stand-in for the ad library's banner view, so that the layouts can hold an adView. It reaches no
 * ad service: loadAd only shows a placeholder where the ad would be.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Only sets the text "Ad", whereas the library's AdView fetches and shows a banner from the ad
	 * network.
	 */
	public void loadAd(AdRequest request)
	{
		setText("Ad");
	}
}
