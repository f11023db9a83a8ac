/*
 * The three card states: face down, face up, and removed after a match.
 */
package com.mivevex.memory;

public enum CardState 
{
	HIDDEN,
	VISIBLE,
	MISSING
}
