/*
 * Opens the image named by the "path" extra in a BlurImageView. Any menu item other than Up then
 * saves the view's current bitmap as a PNG into a "Cleaned" folder under the folder stored in
 * preferences, using the original's file name. A file that cannot be decoded shows a toast and
 * closes the screen before anything is shown. After a successful save the activity asks the media
 * scanner to index the new file, toasts its full path and finishes. An IOException is only
 * printed, and the screen stays open.
 */
package com.welvovik.screenshotcleaner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.welvovik.screenshotcleaner.utils.BlurImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BlurActivity extends Activity
{
	/**
	 * Path of the source image; onCreate decodes it, and the save step reuses its file name for
	 * the output.
	 */
	String path;
	BlurImageView iv;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_blur );
		getActionBar().setDisplayHomeAsUpEnabled( true );
		path = getIntent().getStringExtra( "path" );
		iv = (BlurImageView) findViewById( R.id.iv );
		Bitmap original = BitmapFactory.decodeFile( path );
		if (original == null)
		{
			Toast.makeText( this, R.string.cannotOpen, Toast.LENGTH_LONG ).show();
			finish();
			return;
		}
		// Set before the first draw, which reads the image to make its blurred copy.
		iv.setBitmap( original );
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.main, menu );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		// Reached by every item except Up. The output folder is rebuilt from the stored preference
		// on each save, and mkdirs creates any missing parent folders.
		File folder = new File( PreferenceManager.getDefaultSharedPreferences( this ).getString( "path", "" ), "Cleaned" );
		folder.mkdirs();
		// Because the original's name is reused, saving the same screenshot again overwrites its
		// earlier cleaned copy.
		File file = new File( folder, new File( path ).getName() );
		try
		{
			FileOutputStream out = new FileOutputStream( file );
			// PNG is lossless, so the quality argument of 90 is ignored.
			iv.getBitmap().compress( Bitmap.CompressFormat.PNG, 90, out );
			out.close();
			// Broadcast so the media scanner picks up the new file.
			sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile( file ) ) );
			Toast.makeText( this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG ).show();
			finish();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return true;
	}
}
