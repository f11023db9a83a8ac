/*
 * Builds the deck for one level and serves it to a GridView. The constructor makes two Cards per
 * face, sizes each to one grid cell and shuffles them once. The adapter methods then hand out that
 * fixed list by position, so the count and order never change for the adapter's life.
 */
package com.mivevex.memory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Deals the pairs of one level onto the grid in random order. Each position keeps its own Card,
 * because a Card carries its state.
 */
public final class CardAdapter extends BaseAdapter
{
	/**
	 * Face i is used by pair i, so these 24 faces cover the largest level of 24 pairs.
	 */
	private static final int[] faces = {
		R.drawable.face1, R.drawable.face2, R.drawable.face3, R.drawable.face4, R.drawable.face5,
		R.drawable.face6, R.drawable.face7, R.drawable.face8, R.drawable.face9, R.drawable.face10,
		R.drawable.face11, R.drawable.face12, R.drawable.face13, R.drawable.face14, R.drawable.face15,
		R.drawable.face16, R.drawable.face17, R.drawable.face18, R.drawable.face19, R.drawable.face20,
		R.drawable.face21, R.drawable.face22, R.drawable.face23, R.drawable.face24
	};

	private final List<Card> cards = new ArrayList<Card>();

	public CardAdapter(Context context, int cellWidth, int cellHeight, int difficulty)
	{
		// These must equal Game's totalPairs. Any other level deals no cards, as Game finishes.
		int pairs = 0;
		if ( difficulty == 1 )
			pairs = 8;
		else if ( difficulty == 2 )
			pairs = 18;
		else if ( difficulty == 3 )
			pairs = 24;

		// The two cards of a pair share one face.
		for ( int i = 0; i < pairs * 2; i++ )
		{
			Card card = new Card(context);
			// i / 2 gives cards 0 and 1 face 0, cards 2 and 3 face 1, and so on.
			card.setImageId(faces[i / 2]);
			card.setLayoutParams(new GridView.LayoutParams(cellWidth, cellHeight));
			cards.add(card);
		}
		// The shuffle runs after every card is added, so the whole deck is in random order.
		Collections.shuffle(cards);
	}

	@Override
	public int getCount()
	{
		return cards.size();
	}

	@Override
	public Object getItem(int position)
	{
		return cards.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * The view for a position is always its own Card, never a recycled one, so no card shows
	 * another's face or state.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return cards.get(position);
	}
}
