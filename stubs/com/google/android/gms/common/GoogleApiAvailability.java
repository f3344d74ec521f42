package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' GoogleApiAvailability (com.google.android.gms:play-services-base),
 * which cannot be had here. It answers as a device without Google Play services does:
 * SERVICE_MISSING, an error a person cannot resolve.
 */
public class GoogleApiAvailability
{
	private static final GoogleApiAvailability ms_instance = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance()
	{
		return ms_instance;
	}

	public int isGooglePlayServicesAvailable(Context context)
	{
		return ConnectionResult.SERVICE_MISSING;
	}

	public String getErrorString(int status)
	{
		return status == ConnectionResult.SUCCESS ? "SUCCESS" : "SERVICE_MISSING";
	}

	public boolean isUserResolvableError(int status)
	{
		return false;
	}
}
