package com.welvovik.screenshotcleaner;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Host stand-in, test side only: Robolectric's own shadow of MediaStore.Images.Media.getBitmap
 * returns a blank bitmap. This one does what Android does: it decodes the stream that the
 * content resolver opens for the URI. Registered for every test in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia
{
	@Implementation
	protected static Bitmap getBitmap( ContentResolver cr, Uri url ) throws IOException
	{
		InputStream input = cr.openInputStream( url );
		try
		{
			return BitmapFactory.decodeStream( input );
		} finally
		{
			input.close();
		}
	}
}
