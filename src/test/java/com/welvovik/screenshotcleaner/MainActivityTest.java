/*
 * Robolectric tests for MainActivity. The first test checks that the list holds only plain files
 * in sorted order, and that stored preferences are kept while missing ones are filled. It also
 * checks that a tap, a long press and the two menu items start the expected screens with the right
 * "path" extra. The second test starts with nothing stored and checks the default folder, a
 * navigation height and the empty view.
 */
package com.welvovik.screenshotcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() );

	@Test
	public void listsPlainFilesAndOpensEachScreen() throws Exception
	{
		File dir = tmp.getRoot();
		new File( dir, "b.png" ).createNewFile();
		// Created after b.png, so the list order of a.png then b.png comes from sorting.
		new File( dir, "a.png" ).createNewFile();
		// A directory, which the list skips, giving a count of 2.
		new File( dir, "sub" ).mkdir();
		sp.edit().putString( "path", dir.getPath() ).putInt( "nav", 7 ).commit();

		MainActivity activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
		ListView list = (ListView) activity.findViewById( R.id.list );
		assertEquals( 2, list.getAdapter().getCount() );
		assertEquals( "a.png", list.getAdapter().getItem( 0 ) );
		assertEquals( dir.getPath(), sp.getString( "path", null ) );
		// The stored value of 7 survives because onCreate only fills missing keys; "status" was
		// missing and gets the system value.
		assertEquals( 7, sp.getInt( "nav", -1 ) );
		assertTrue( sp.getInt( "status", -1 ) > 0 );

		ShadowActivity shadow = shadowOf( activity );
		// Position 1 is b.png after sorting.
		shadowOf( list ).performItemClick( 1 );
		assertStarted( shadow.getNextStartedActivity(), EditActivity.class, new File( dir, "b.png" ).getPath() );
		// Called directly with a null view, since the listener only uses the position.
		list.getOnItemLongClickListener().onItemLongClick( list, null, 0, 0 );
		assertStarted( shadow.getNextStartedActivity(), BlurActivity.class, new File( dir, "a.png" ).getPath() );
		// Ids 1 and 2 match the items added in onCreateOptionsMenu.
		shadow.clickMenuItem( 1 );
		assertStarted( shadow.getNextStartedActivity(), EditActivity.class, "*" );
		shadow.clickMenuItem( 2 );
		assertEquals( PrefActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName() );
	}

	@Test
	public void firstStartStoresDefaultsAndShowsEmptyFolder()
	{
		MainActivity activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
		// The default is the public Pictures folder plus "/Screenshots". Nothing is listed there
		// here, so the count is 0 and the empty view shows.
		assertTrue( sp.getString( "path", "" ).endsWith( "/Pictures/Screenshots" ) );
		assertTrue( sp.getInt( "nav", -1 ) > 0 );
		ListView list = (ListView) activity.findViewById( R.id.list );
		assertEquals( 0, list.getAdapter().getCount() );
		assertEquals( View.VISIBLE, list.getEmptyView().getVisibility() );
	}

	private static void assertStarted( Intent intent, Class<?> activity, String path )
	{
		assertEquals( activity.getName(), intent.getComponent().getClassName() );
		assertEquals( path, intent.getStringExtra( "path" ) );
	}
}
