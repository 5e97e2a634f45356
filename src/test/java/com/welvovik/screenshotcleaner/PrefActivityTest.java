/*
 * Robolectric tests for PrefActivity. They check that the path preference shows the stored path as
 * its summary and that clicking the check items stores them. They check that the "plus" dialog
 * lists the device and the stored bar sizes, that its negative button starts nothing, and that its
 * positive button opens an https page. A last test checks that Up finishes.
 */
package com.welvovik.screenshotcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefActivityTest
{
	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() );

	private PrefActivity open()
	{
		PrefActivity activity = Robolectric.buildActivity( PrefActivity.class ).setup().get();
		shadowOf( Looper.getMainLooper() ).idle();
		return activity;
	}

	/**
	 * Clicks the list row whose item is the preference for the key, compared by identity, then
	 * idles the main looper so the click's effects run.
	 */
	private static void click( PrefActivity activity, String key )
	{
		ListView list = activity.getListView();
		for (int i = 0; i < list.getCount(); i++)
		{
			if (activity.findPreference( key ) == list.getItemAtPosition( i ))
				shadowOf( list ).performItemClick( i );
		}
		shadowOf( Looper.getMainLooper() ).idle();
	}

	@Test
	public void showsStoredPathAndStoresTheChecks()
	{
		sp.edit().putString( "path", "/sdcard/Pictures/Shots" ).commit();
		PrefActivity activity = open();
		assertEquals( "/sdcard/Pictures/Shots", activity.findPreference( "path" ).getSummary() );

		click( activity, "delete" );
		click( activity, "navRight" );
		assertTrue( sp.getBoolean( "delete", false ) );
		assertTrue( sp.getBoolean( "navRight", false ) );
	}

	@Test
	public void plusShowsSizesAndOkOpensTheCommunityPage()
	{
		// Only "status" is stored. The expected "-1" for the navigation height shows the message
		// falls back to -1 when a value is missing.
		sp.edit().putInt( "status", 63 ).commit();
		PrefActivity activity = open();

		click( activity, "plus" );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals( activity.getString( R.string.plusMessage ) + "\n\nDevice= " + Build.DEVICE
				+ "\nStatus Height= 63\nNavigation Height= -1", shadowOf( dialog ).getMessage().toString() );
		dialog.getButton( AlertDialog.BUTTON_NEGATIVE ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
		// The negative button must not open anything.
		assertNull( shadowOf( activity ).getNextStartedActivity() );

		click( activity, "plus" );
		ShadowAlertDialog.getLatestAlertDialog().getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
		Intent browser = shadowOf( activity ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, browser.getAction() );
		// Only the action and the https scheme are checked, not the full address.
		assertEquals( "https", browser.getData().getScheme() );
	}

	@Test
	public void upFinishes()
	{
		PrefActivity activity = open();
		shadowOf( activity ).clickMenuItem( android.R.id.home );
		assertTrue( activity.isFinishing() );
	}
}
