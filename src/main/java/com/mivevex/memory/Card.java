/*
 * An image view for one grid card whose picture and clickability follow its state. Pairs are
 * recognised by comparing the image resource ids given through setImageId.
 */
package com.mivevex.memory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class Card extends ImageView
{
	private CardState state;
	/**
	 * Resource id shown when VISIBLE and compared by matches; it stays 0 until setImageId is
	 * called.
	 */
	private int imageId;
	
	public Card(Context context) {
		super(context);
		setCardState(CardState.HIDDEN);
	}

	public final CardState getCardState() {
		return state;
	}
	
	public final void setImageId( int identifier)
	{
		imageId = identifier;
	}
	
	public final void setCardState(CardState state) 
	{
		this.state = state;
		
		if ( state == CardState.HIDDEN)
			setImageResource(R.drawable.back);
		
		if ( state == CardState.VISIBLE)
			setImageResource(imageId);
		
		if ( state == CardState.MISSING)
		{
			setAlpha( 0);
			setClickable( false);
			setVisibility( View.INVISIBLE);
		}
	}
	
	public final boolean matches(Card match)
	{
		return (imageId == match.imageId);
	}
}
