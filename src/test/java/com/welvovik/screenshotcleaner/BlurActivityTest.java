/*
 * Robolectric tests for BlurActivity, run with native graphics so bitmaps hold real pixels. The
 * tests cover three cases. A rectangle dragged over a checkerboard comes out blurred in the saved
 * copy while the rest keeps its contrast. An image set after a first draw is blurred afresh. A
 * file that cannot be decoded toasts and finishes. Each saving test points the stored folder at a
 * temporary folder, so the output lands in its "Cleaned" subfolder.
 */
package com.welvovik.screenshotcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.welvovik.screenshotcleaner.utils.BlurImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurActivityTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() );

	@Test
	public void draggedRegionIsSavedBlurred() throws Exception
	{
		File file = EditActivityTest.png( tmp.newFile( "board.png" ), board() );
		BlurActivity activity = open( file );
		dragAndSaveIsBlurred( activity, "board.png" );
		assertTrue( activity.isFinishing() );
	}

	@Test
	public void aNewBitmapIsBlurredAfresh() throws Exception
	{
		// Saved later under "white.png", although by then the view holds the checkerboard.
		BlurActivity activity = open( EditActivityTest.image( tmp.newFile( "white.png" ), 320, 320, Color.WHITE ) );
		BlurImageView iv = (BlurImageView) activity.findViewById( R.id.iv );
		// Drawn once with the white image, then given the checkerboard.
		iv.getBitmap();
		iv.setBitmap( board() );
		dragAndSaveIsBlurred( activity, "white.png" );
	}

	@Test
	public void fileThatCannotBeDecodedToastsAndFinishes() throws Exception
	{
		// An empty file that BitmapFactory cannot decode, so onCreate takes the toast branch. Only
		// create and start are run because the activity finishes inside onCreate.
		File file = tmp.newFile( "notes.png" );
		BlurActivity activity = Robolectric.buildActivity( BlurActivity.class,
				new Intent().putExtra( "path", file.getPath() ) ).create().start().get();
		assertEquals( activity.getString( R.string.cannotOpen ), ShadowToast.getTextOfLatestToast() );
		assertTrue( activity.isFinishing() );
	}

	/** A fine checkerboard of 4 px squares, as wide as the view: blurring turns it grey. */
	private static Bitmap board()
	{
		// Example: pixel (5, 0) gives 1 + 0 = 1, which is white, and (0, 0) gives 0, which is
		// black, so colours alternate every 4 px.
		Bitmap board = Bitmap.createBitmap( 320, 320, Bitmap.Config.ARGB_8888 );
		for (int x = 0; x < 320; x++)
			for (int y = 0; y < 320; y++)
				board.setPixel( x, y, (x / 4 + y / 4) % 2 == 0 ? Color.BLACK : Color.WHITE );
		return board;
	}

	private BlurActivity open( File file )
	{
		// BlurActivity builds its save folder from this preference.
		sp.edit().putString( "path", tmp.getRoot().getPath() ).commit();
		BlurActivity activity = Robolectric.buildActivity( BlurActivity.class,
				new Intent().putExtra( "path", file.getPath() ) ).setup().get();
		// Runs every task queued on the main looper before the test goes on to touch the view.
		shadowOf( Looper.getMainLooper() ).idle();
		return activity;
	}

	/** Drags a rectangle over the checkerboard shown, saves and checks the saved copy. */
	private void dragAndSaveIsBlurred( BlurActivity activity, String name )
	{
		View iv = activity.findViewById( R.id.iv );
		// The drag spans x 100 to 200 and 50 px above and below the view's middle row, a 100 by
		// 100 rectangle in view coordinates.
		int middle = iv.getHeight() / 2;
		touch( iv, MotionEvent.ACTION_DOWN, 100, middle - 50 );
		touch( iv, MotionEvent.ACTION_MOVE, 200, middle + 50 );
		touch( iv, MotionEvent.ACTION_UP, 200, middle + 50 );

		// BlurActivity saves on any item other than Up, so this id serves as the save item.
		shadowOf( activity ).clickMenuItem( R.id.action_settings );
		Bitmap saved = BitmapFactory.decodeFile( new File( tmp.getRoot(), "Cleaned/" + name ).getPath() );
		// The test takes the image to be centred vertically in the view with no horizontal offset.
		// Example: a view 500 high and an image 320 high give top 90, and middle 250 maps to image
		// row 160.
		int top = (iv.getHeight() - saved.getHeight()) / 2;
		int y = middle - top;
		// Inside the rectangle the pixels are a flat grey; outside they keep the checkerboard's
		// contrast.
		int[] inside = range( saved, 110, 190, y );
		// Columns 110 to 189 lie 10 px inside the rectangle's edges; columns 10 to 89 lie wholly
		// left of it.
		int[] outside = range( saved, 10, 90, y );
		assertTrue( inside[0] > 96 && inside[1] < 160 );
		assertTrue( outside[0] < 64 && outside[1] > 192 );
	}

	/** The lowest and highest red value along row y from x0 to x1. */
	private static int[] range( Bitmap bitmap, int x0, int x1, int y )
	{
		// Starting the minimum at 255 and the maximum at 0 lets the first pixel set both.
		int[] range = { 255, 0 };
		for (int x = x0; x < x1; x++)
		{
			range[0] = Math.min( range[0], Color.red( bitmap.getPixel( x, y ) ) );
			range[1] = Math.max( range[1], Color.red( bitmap.getPixel( x, y ) ) );
		}
		return range;
	}

	private static void touch( View view, int action, float x, float y )
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent( MotionEvent.obtain( now, now, action, x, y, 0 ) );
	}
}
