/*
 * Stand-in for the ad library's request: it carries nothing, as AdHelper sets nothing on it.
 */
package com.google.ads;

/**
 * Empty here; the library's AdRequest carries targeting options such as keywords.
 */
public class AdRequest
{
}
