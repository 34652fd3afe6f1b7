package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads InterstitialAd: a load is ready at once and nothing reaches a
 * network; each show of a loaded ad, by any instance, is counted for a run to read.
 */
public class InterstitialAd
{
	private boolean mLoaded;
	private static int sShowCount;

	public InterstitialAd(final Context pContext)
	{
	}

	public void setAdUnitId(final String pAdUnitId)
	{
	}

	public void loadAd(final AdRequest pAdRequest)
	{
		mLoaded = true;
	}

	public boolean isLoaded()
	{
		return mLoaded;
	}

	public void show()
	{
		if (mLoaded)
		{
			mLoaded = false;
			sShowCount++;
		}
	}

	public static int getShowCount()
	{
		return sShowCount;
	}
}
