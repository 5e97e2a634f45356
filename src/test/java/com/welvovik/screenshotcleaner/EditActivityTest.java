/*
 * Robolectric tests for EditActivity with a status height of 10 and a navigation height of 20
 * stored. The tests cover one file's crop and status overlay, and "*" cleaning every plain image
 * file of the folder. They also cover shared file URIs, deleting only originals that sit inside
 * the folder, and Done still showing after a pause. Further tests cover the landscape layout with
 * its right-side crop, a custom status overlay read from "Cleaned", undecodable input, and Up. The
 * image, png and save helpers are static because EditActivityCopyTest and BlurActivityTest use
 * them too.
 */
package com.welvovik.screenshotcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() );
	File dir;

	@Before
	public void setUp() throws Exception
	{
		dir = tmp.newFolder( "Screenshots" );
		sp.edit().putString( "path", dir.getPath() ).putInt( "status", 10 ).putInt( "nav", 20 ).commit();
		ShadowPausedAsyncTask.overrideExecutor( Runnable::run );
	}

	@Test
	public void cleansOneFileAndFinishesOnOk() throws Exception
	{
		File shot = image( new File( dir, "Screenshot_one.png" ), 100, 200, Color.WHITE );
		EditActivity activity = open( intentFor( shot.getPath() ) );
		// The title is expected without the "Screenshot_" prefix.
		assertEquals( "one.png", activity.getTitle().toString() );
		assertNotNull( ((ImageView) activity.findViewById( R.id.iv )).getDrawable() );

		AlertDialog done = save( activity );
		Bitmap out = BitmapFactory.decodeFile( new File( dir, "Cleaned/Screenshot_one.png" ).getPath() );
		assertEquals( 100, out.getWidth() );
		// The 200 px height loses the 20 px navigation bar and becomes 180; the width of 100 is
		// unchanged.
		assertEquals( 180, out.getHeight() );
		// These pixels place a black fill over the first 10 rows, the status height, up to column
		// 49, while column 50 and row 10 stay white.
		assertEquals( Color.BLACK, out.getPixel( 49, 9 ) );
		assertEquals( Color.WHITE, out.getPixel( 50, 9 ) );
		assertEquals( Color.WHITE, out.getPixel( 49, 10 ) );
		assertEquals( Color.WHITE, out.getPixel( 99, 179 ) );
		assertEquals( "Done", shadowOf( done ).getTitle().toString() );
		// Pressing OK on the Done dialog is what finishes the screen.
		done.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
		assertTrue( activity.isFinishing() );
	}

	@Test
	public void cleansEveryPlainFileOfTheFolder() throws Exception
	{
		image( new File( dir, "a.png" ), 40, 80, Color.WHITE );
		image( new File( dir, "b.png" ), 40, 80, Color.WHITE );
		write( new File( dir, "notes.txt" ), "not an image" );
		// A file in a subfolder is not a plain file of the folder and is skipped.
		image( new File( tmp.newFolder( "Screenshots", "sub" ), "c.png" ), 40, 80, Color.WHITE );
		EditActivity activity = open( intentFor( "*" ) );
		// The count of 3 includes notes.txt, so the title counts plain files, not decodable
		// images.
		assertEquals( "3 Files", activity.getTitle().toString() );

		save( activity );
		assertEquals( 60, BitmapFactory.decodeFile( new File( dir, "Cleaned/a.png" ).getPath() ).getHeight() );
		assertEquals( 60, BitmapFactory.decodeFile( new File( dir, "Cleaned/b.png" ).getPath() ).getHeight() );
		// The text file cannot be decoded, so it gets no cleaned copy.
		assertFalse( new File( dir, "Cleaned/notes.txt" ).exists() );
		assertFalse( new File( dir, "Cleaned/c.png" ).exists() );
	}

	@Test
	public void cleansSharedImages() throws Exception
	{
		File one = image( tmp.newFile( "one.png" ), 40, 80, Color.WHITE );
		Intent send = new Intent( Intent.ACTION_SEND ).setType( "image/png" ).putExtra( Intent.EXTRA_STREAM, Uri.fromFile( one ) );
		// The shared file lives outside the folder, yet its copy is still written to the stored
		// folder's "Cleaned".
		save( open( send ) );
		assertEquals( 60, BitmapFactory.decodeFile( new File( dir, "Cleaned/one.png" ).getPath() ).getHeight() );

		File two = image( tmp.newFile( "two.png" ), 40, 80, Color.WHITE );
		File three = image( tmp.newFile( "three.png" ), 40, 80, Color.WHITE );
		save( open( sendMultiple( two, three ) ) );
		assertTrue( new File( dir, "Cleaned/two.png" ).exists() );
		assertTrue( new File( dir, "Cleaned/three.png" ).exists() );
	}

	@Test
	public void deletesOnlyOriginalsInsideTheFolder() throws Exception
	{
		sp.edit().putBoolean( "delete", true ).commit();
		File inside = image( new File( dir, "in.png" ), 40, 80, Color.WHITE );
		File outside = image( tmp.newFile( "out.png" ), 40, 80, Color.WHITE );
		File text = write( new File( dir, "notes.txt" ), "not an image" );
		// Only in.png is both inside the folder and cleaned, so it alone should be deleted.
		save( open( sendMultiple( inside, outside, text ) ) );
		assertTrue( new File( dir, "Cleaned/in.png" ).exists() );
		assertTrue( new File( dir, "Cleaned/out.png" ).exists() );
		assertFalse( inside.exists() );
		assertTrue( outside.exists() );
		// No cleaned copy could be made of it, so it stays.
		assertTrue( text.exists() );
	}

	@Test
	public void leavingTheScreenWhileCleaningStillShowsDone() throws Exception
	{
		File shot = image( new File( dir, "shot.png" ), 100, 200, Color.WHITE );
		ActivityController<EditActivity> controller = Robolectric.buildActivity( EditActivity.class, intentFor( shot.getPath() ) ).setup();
		shadowOf( Looper.getMainLooper() ).idle();
		shadowOf( controller.get() ).clickMenuItem( R.id.action_settings );
		controller.pause();
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( "Done", shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getTitle().toString() );
	}

	@Test
	public void landscapeUsesItsLayoutOverlayAndRightCrop() throws Exception
	{
		// With navRight on, the 20 px navigation crop is taken from the right edge of a landscape
		// image.
		sp.edit().putBoolean( "navRight", true ).commit();
		new File( dir, "Cleaned" ).mkdir();
		// A 30 by 5 red landscape overlay that should be drawn at the top-left of the output.
		image( new File( dir, "Cleaned/status-land.png" ), 30, 5, Color.RED );
		File shot = image( new File( dir, "land.png" ), 200, 100, Color.WHITE );
		EditActivity activity = open( intentFor( shot.getPath() ) );
		// A 200 by 100 image is expected to get the horizontal landscape layout.
		LinearLayout root = (LinearLayout) activity.getFragmentManager().findFragmentById( R.id.container ).getView();
		assertEquals( LinearLayout.HORIZONTAL, root.getOrientation() );

		save( activity );
		Bitmap out = BitmapFactory.decodeFile( new File( dir, "Cleaned/land.png" ).getPath() );
		// The width of 200 minus 20 gives 180, while the height of 100 is kept.
		assertEquals( 180, out.getWidth() );
		assertEquals( 100, out.getHeight() );
		assertEquals( Color.RED, out.getPixel( 29, 4 ) );
		assertEquals( Color.WHITE, out.getPixel( 30, 4 ) );
	}

	@Test
	public void customOverlayIsOfferedOnlyWhenPresent() throws Exception
	{
		File shot = image( new File( dir, "shot.png" ), 100, 200, Color.WHITE );
		EditActivity activity = open( intentFor( shot.getPath() ) );
		RadioButton custom = (RadioButton) activity.findViewById( R.id.rbStatusCusto );
		// With no "Cleaned/status.png" present, the custom option is disabled and the path label
		// reports the file it looked for.
		assertFalse( custom.isEnabled() );
		assertEquals( "No valid picture found in: " + new File( dir, "Cleaned/status.png" ).getPath(),
				((TextView) activity.findViewById( R.id.tvPath )).getText().toString() );

		new File( dir, "Cleaned" ).mkdir();
		image( new File( dir, "Cleaned/status.png" ), 30, 5, Color.BLUE );
		// Reopened after writing a 30 by 5 blue "status.png". Custom is now enabled and chosen
		// over black, and its pixels cover the top-left 30 by 5 of the output.
		activity = open( intentFor( shot.getPath() ) );
		custom = (RadioButton) activity.findViewById( R.id.rbStatusCusto );
		assertTrue( custom.isEnabled() && custom.isChecked() );
		assertFalse( ((RadioButton) activity.findViewById( R.id.rbSTatusBlack )).isChecked() );

		save( activity );
		Bitmap out = BitmapFactory.decodeFile( new File( dir, "Cleaned/shot.png" ).getPath() );
		assertEquals( Color.BLUE, out.getPixel( 29, 4 ) );
		assertEquals( Color.WHITE, out.getPixel( 30, 4 ) );
		assertEquals( Color.WHITE, out.getPixel( 29, 5 ) );
	}

	@Test
	public void fileThatCannotBeDecodedToastsAndFinishes() throws Exception
	{
		File text = write( new File( dir, "notes.png" ), "not an image" );
		// Covers both an undecodable file and one that does not exist.
		for (String path : new String[] { text.getPath(), new File( dir, "missing.png" ).getPath() })
		{
			// Cleared so the assertion reads this round's toast, not the previous one.
			ShadowToast.reset();
			EditActivity activity = Robolectric.buildActivity( EditActivity.class, intentFor( path ) ).create().start().get();
			assertEquals( activity.getString( R.string.cannotOpen ), ShadowToast.getTextOfLatestToast() );
			assertTrue( activity.isFinishing() );
		}
	}

	@Test
	public void upStartsMainActivityAndFinishes() throws Exception
	{
		File shot = image( new File( dir, "shot.png" ), 100, 200, Color.WHITE );
		EditActivity activity = open( intentFor( shot.getPath() ) );
		// Up should start MainActivity and finish this screen.
		shadowOf( activity ).clickMenuItem( android.R.id.home );
		assertEquals( MainActivity.class.getName(), shadowOf( activity ).getNextStartedActivity().getComponent().getClassName() );
		assertTrue( activity.isFinishing() );
	}

	private static Intent intentFor( String path )
	{
		return new Intent( RuntimeEnvironment.getApplication(), EditActivity.class ).putExtra( "path", path );
	}

	private static Intent sendMultiple( File... files )
	{
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (File file : files)
			uris.add( Uri.fromFile( file ) );
		return new Intent( Intent.ACTION_SEND_MULTIPLE ).setType( "image/*" ).putParcelableArrayListExtra( Intent.EXTRA_STREAM, uris );
	}

	private static EditActivity open( Intent intent )
	{
		EditActivity activity = Robolectric.buildActivity( EditActivity.class, intent ).setup().get();
		shadowOf( Looper.getMainLooper() ).idle();
		return activity;
	}

	/** Picks the save item, runs the cleaning tasks and returns the "Done" dialog. */
	static AlertDialog save( Activity activity )
	{
		// The activity's save item uses this id.
		shadowOf( activity ).clickMenuItem( R.id.action_settings );
		shadowOf( Looper.getMainLooper() ).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Writes a solid-colour PNG of the given size and returns the same file.
	 */
	static File image( File file, int width, int height, int color ) throws Exception
	{
		Bitmap bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
		bitmap.eraseColor( color );
		return png( file, bitmap );
	}

	static File png( File file, Bitmap bitmap ) throws Exception
	{
		FileOutputStream out = new FileOutputStream( file );
		// PNG is lossless, so the quality of 100 does not affect the pixels.
		bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
		out.close();
		return file;
	}

	private static File write( File file, String text ) throws Exception
	{
		FileOutputStream out = new FileOutputStream( file );
		out.write( text.getBytes() );
		out.close();
		return file;
	}
}
