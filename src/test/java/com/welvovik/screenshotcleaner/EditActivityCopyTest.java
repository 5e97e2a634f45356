/*
 * Robolectric tests for EditActivityCopy that reuse the image and save helpers of
 * EditActivityTest. setUp points the stored folder at a temporary "Screenshots" folder and sets
 * the navigation height to 20. It also makes AsyncTask work run inline, so idling the main looper
 * finishes a cleaning run. The tests check several things. Cleaned copies go to "Cleaned",
 * including after a recreate. Originals are deleted only when a copy was written. Shared content
 * URIs are resolved to file paths, and cleaning still completes when the screen is paused. An
 * empty folder toasts and finishes.
 */
package com.welvovik.screenshotcleaner;

import static com.welvovik.screenshotcleaner.EditActivityTest.image;
import static com.welvovik.screenshotcleaner.EditActivityTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityCopyTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() );
	File dir;

	@Before
	public void setUp() throws Exception
	{
		dir = tmp.newFolder( "Screenshots" );
		// With a navigation height of 20, an 80 px tall test image is expected to come out 60 px
		// tall.
		sp.edit().putString( "path", dir.getPath() ).putInt( "nav", 20 ).commit();
		// The executor runs each background task at once on the calling thread, leaving only the
		// posted results for the main looper.
		ShadowPausedAsyncTask.overrideExecutor( Runnable::run );
	}

	@Test
	public void cleansIntoCleanedAndKeepsOriginalsItCouldNotCopy() throws Exception
	{
		// Turns on deleting each original once its cleaned copy exists.
		sp.edit().putBoolean( "delete", true ).commit();
		File shot = image( new File( dir, "Screenshot_one.png" ), 40, 80, Color.WHITE );
		// Recreated as on rotation: the fragment manager restores the fragment.
		save( open( intentFor( shot.getPath() ) ).recreate().get() );
		assertEquals( 60, BitmapFactory.decodeFile( new File( dir, "Cleaned/Screenshot_one.png" ).getPath() ).getHeight() );
		assertFalse( shot.exists() );

		// Its own folder has no Cleaned folder, so no copy can be written there.
		File other = image( tmp.newFile( "other.png" ), 40, 80, Color.WHITE );
		save( open( intentFor( other.getPath() ) ).get() );
		// Kept because no cleaned copy of it was written.
		assertTrue( other.exists() );
	}

	@Test
	public void cleansSharedImagesAfterTheCropIsToggled() throws Exception
	{
		// Stands in for the media store: a content URI's DATA column is the file path it carries.
		ShadowContentResolver.registerProviderInternal( "media", new ContentProvider()
		{
			public boolean onCreate()
			{
				return true;
			}

			public Cursor query( Uri uri, String[] projection, String selection, String[] args, String order )
			{
				MatrixCursor cursor = new MatrixCursor( projection );
				cursor.addRow( new Object[] { uri.getPath() } );
				return cursor;
			}

			public String getType( Uri uri )
			{
				return null;
			}

			public Uri insert( Uri uri, ContentValues values )
			{
				return null;
			}

			public int delete( Uri uri, String selection, String[] args )
			{
				return 0;
			}

			public int update( Uri uri, ContentValues values, String selection, String[] args )
			{
				return 0;
			}
		} );
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (String name : new String[] { "a.png", "b.png" })
			uris.add( Uri.parse( "content://media" + image( new File( dir, name ), 40, 80, Color.WHITE ).getPath() ) );
		EditActivityCopy activity = open( new Intent( Intent.ACTION_SEND_MULTIPLE ).setType( "image/*" )
				.putParcelableArrayListExtra( Intent.EXTRA_STREAM, uris ) ).get();
		// The expected height of 80, with no 20 px crop, shows that this click turns the
		// navigation crop off.
		activity.findViewById( R.id.cbnav ).performClick();
		save( activity );
		assertEquals( 80, BitmapFactory.decodeFile( new File( dir, "Cleaned/a.png" ).getPath() ).getHeight() );
		assertEquals( 80, BitmapFactory.decodeFile( new File( dir, "Cleaned/b.png" ).getPath() ).getHeight() );
	}

	@Test
	public void leavingTheScreenWhileCleaningStillCleansEveryFile() throws Exception
	{
		image( new File( dir, "a.png" ), 40, 80, Color.WHITE );
		image( new File( dir, "b.png" ), 40, 80, Color.WHITE );
		ActivityController<EditActivityCopy> controller = open( intentFor( "*" ) );
		// The save item starts cleaning. Pausing before the main looper runs the queued results
		// checks that both copies and the Done dialog still appear.
		shadowOf( controller.get() ).clickMenuItem( R.id.action_settings );
		controller.pause();
		shadowOf( Looper.getMainLooper() ).idle();
		assertTrue( new File( dir, "Cleaned/a.png" ).exists() );
		assertTrue( new File( dir, "Cleaned/b.png" ).exists() );
		assertEquals( "Done", shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getTitle().toString() );
	}

	@Test
	public void emptyFolderToastsAndFinishes() throws Exception
	{
		// With "*" and no files in the folder there is nothing to open, so the activity toasts and
		// finishes inside onCreate. That is why only create and start are run.
		sp.edit().putBoolean( "cbNav", false ).commit();
		EditActivityCopy activity = Robolectric.buildActivity( EditActivityCopy.class, intentFor( "*" ) ).create().start().get();
		assertEquals( "Cannot open picture", ShadowToast.getTextOfLatestToast() );
		assertTrue( activity.isFinishing() );
	}

	private static Intent intentFor( String path )
	{
		return new Intent( RuntimeEnvironment.getApplication(), EditActivityCopy.class ).putExtra( "path", path );
	}

	private static ActivityController<EditActivityCopy> open( Intent intent )
	{
		// The controller is returned so tests can recreate or pause the activity.
		ActivityController<EditActivityCopy> controller = Robolectric.buildActivity( EditActivityCopy.class, intent ).setup();
		shadowOf( Looper.getMainLooper() ).idle();
		return controller;
	}
}
