package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdRequest. No ad is fetched, so it holds nothing.
 */
public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
