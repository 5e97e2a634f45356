/*
 * Loads one or more screenshots, shows a cleaned preview, and saves cleaned PNG copies into a
 * "Cleaned" folder under the configured path. The images come from a single or multiple image
 * share, from a "path" extra naming one file, or from "*" meaning every file in that folder. The
 * fragment keeps the decoded image, the file list and the option widgets as shared state, and
 * every preview and save goes through generateBitmap. Saving walks a cloned queue with one
 * SaveTask at a time, and each task starts the next from onPostExecute.
 */
package com.welvovik.screenshotcleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class EditActivity extends Activity
{
	/**
	 * Static so the static nested EditFragment can read the folder; it is set from the "path"
	 * preference in each onCreate, before the fragment uses it.
	 */
	static String path;
	SharedPreferences	sp;
	EditFragment f;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_edit );
		getActionBar().setDisplayHomeAsUpEnabled( true );
		sp = PreferenceManager.getDefaultSharedPreferences( this );
		path = sp.getString( "path", "" );
		f = new EditFragment();
		// On re-creation the framework restores the earlier fragment, so the new instance is only
		// added on a first start.
		if (savedInstanceState == null)
		{
			getFragmentManager().beginTransaction().add( R.id.container, f ).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		switch (item.getItemId())
		{
			case android.R.id.home:

				// This is called when the Home (Up) button is pressed
				// in the Action Bar.
				Intent parentActivityIntent = new Intent( this, MainActivity.class );
				// CLEAR_TOP returns to an existing MainActivity instead of stacking a new one over
				// it, and finish() removes this screen.
				parentActivityIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
				startActivity( parentActivityIntent );
				finish();
				return true;
		}
		return super.onOptionsItemSelected( item );
	}

	/**
	 * Holds the editing state; original caches the decoded first image, and land records whether
	 * it is wider than tall, which chooses the layout and the custom status image.
	 */
	public static class EditFragment extends Fragment
	{
		TextView tvPath;
		RadioButton rbStatusBlack, rbStatusCusto;
		CheckBox cbNav;
		ImageView iv;
		boolean init = false;
		boolean land = false;
		boolean viewCreated = false;
		Bitmap original;
		public SeekBar seek;
		int navSize, statusSize;
		LinearLayout blackLayout;
		ImageView preview;
		Bitmap previewBmp;
		Uri originalUri;
		ArrayList<Uri> list = new ArrayList<Uri>();
		ArrayList<Uri> listToCopy;
		boolean delete = false;

		@Override
		public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
		{
			final View view;
			// On the first pass original is still null, so the portrait layout is used until
			// onActivityCreated has decoded the image and re-attached the fragment.
			if (original == null)
			{
				view = inflater.inflate( R.layout.fragment_edit, container, false );
			} else
			{
				land = original.getWidth() > original.getHeight();
				if (land)
				{
					view = inflater.inflate( R.layout.fragment_edit_land, container, false );
				} else
				{
					view = inflater.inflate( R.layout.fragment_edit, container, false );
				}
			}
			return view;
		}

		@Override
		public void onActivityCreated( Bundle savedInstanceState )
		{
			super.onActivityCreated( savedInstanceState );
			setHasOptionsMenu( true );
			rbStatusBlack = (RadioButton) getView().findViewById( R.id.rbSTatusBlack );
			rbStatusCusto = (RadioButton) getView().findViewById( R.id.rbStatusCusto );

			preview = (ImageView) getView().findViewById( R.id.ivStatus );
			tvPath = (TextView) getView().findViewById( R.id.tvPath );
			cbNav = (CheckBox) getView().findViewById( R.id.cbnav );
			seek = (SeekBar) getView().findViewById( R.id.seek );
			iv = (ImageView) getView().findViewById( R.id.iv );
			blackLayout = (LinearLayout) getView().findViewById( R.id.blackLayout );

			Intent intent = getActivity().getIntent();
			String action = intent.getAction();
			String type = intent.getType();
			// Cleared because this runs again after each re-attach, and entries would otherwise be
			// added twice.
			list.clear();
			if (Intent.ACTION_SEND.equals( action ) && type != null)
			{
				if (type.startsWith( "image/" ))
				{
					Uri imageUri = intent.getParcelableExtra( Intent.EXTRA_STREAM );
					if (imageUri != null)
					{
						try
						{
							list.add( imageUri );
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			} else if (Intent.ACTION_SEND_MULTIPLE.equals( action ) && type != null)
			{
				if (type.startsWith( "image/" ))
				{
					// Copied, as the intent's own list would be emptied by list.clear() when the view is
					// re-created.
					list.addAll( intent.<Uri> getParcelableArrayListExtra( Intent.EXTRA_STREAM ) );
				}
			} else
			{
				String imgPath = getActivity().getIntent().getExtras().getString( "path" );
				// Takes the last path segment and drops "Screenshot_", so ".../Screenshot_abc.png"
				// becomes the title "abc.png".
				String text = imgPath.split( "/" )[imgPath.split( "/" ).length - 1].replace( "Screenshot_", "" );
				getActivity().setTitle( text );
				// "*" selects every plain file directly inside the configured folder; subfolders
				// such as Cleaned are skipped.
				if (imgPath.contentEquals( "*" ))
				{
					File file = new File( path );
					if (file.isDirectory())
					{
						File[] listFile = file.listFiles();
						for (int i = 0; i < listFile.length; i++)
						{
							if (!listFile[i].isDirectory())
								list.add( Uri.fromFile( listFile[i] ) );
						}
					}
					getActivity().setTitle( list.size() + " Files" );
				} else
				{
					list.add( Uri.fromFile( new File( imgPath ) ) );
				}
			}

			// Stops at the first URI that decodes, so originalUri points at the image shown; once
			// original is set, later passes skip the loop.
			for (int i = 0; original == null && i < list.size(); i++)
			{
				originalUri = list.get( i );
				original = fromUri( list.get( i ) );
			}
			if (original == null)
			{
				Toast.makeText( getActivity(), R.string.cannotOpen, Toast.LENGTH_LONG ).show();
				getActivity().finish();
			}

			// Runs once; detach and attach make onCreateView run again now that land is known from
			// the decoded image.
			if (!viewCreated)
			{
				viewCreated = true;
				// re-create the view so the layout matches the image orientation
				getFragmentManager().beginTransaction().detach( this ).attach( this ).commit();
			}
			final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( getActivity() );
			navSize = sp.getInt( "nav", 0 );
			statusSize = sp.getInt( "status", 0 );
			final SharedPreferences.Editor editor = sp.edit();
			// Listeners are registered before the saved states are restored, so each restore also
			// writes the preference back and syncs the partner widget.
			cbNav.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
				{
					editor.putBoolean( "cbNav", isChecked ).commit();
					// Unlike the radio and seek listeners, this redraws even before init is true.
					iv.setImageBitmap( generateBitmap( originalUri ) );

				}
			} );
			cbNav.setChecked( sp.getBoolean( "cbNav", true ) );

			rbStatusBlack.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
				{
					editor.putBoolean( "rbStatusBlack", isChecked ).commit();
					// Keeps the two radios exclusive; setting the partner to the value it already
					// has fires no callback, so the two listeners do not loop.
					rbStatusCusto.setChecked( !isChecked );
					seek.setEnabled( isChecked );
					// While init is false during setup, only the preference and partner state
					// change, and no preview is drawn.
					if (init)
						iv.setImageBitmap( generateBitmap( originalUri ) );
				}
			} );
			rbStatusBlack.setChecked( sp.getBoolean( "rbStatusBlack", true ) );

			rbStatusCusto.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
				{
					editor.putBoolean( "rbStatusCusto", isChecked ).commit();
					rbStatusBlack.setChecked( !isChecked );
					if (init)
						iv.setImageBitmap( generateBitmap( originalUri ) );

				}
			} );
			rbStatusCusto.setChecked( sp.getBoolean( "rbStatusCusto", false ) );
			seek.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener()
			{

				@Override
				public void onStopTrackingTouch( SeekBar seekBar )
				{
				}

				@Override
				public void onStartTrackingTouch( SeekBar seekBar )
				{
				}

				@Override
				public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
				{
					editor.putInt( "seek", progress ).commit();
					try
					{
						if (init)
							iv.setImageBitmap( generateBitmap( originalUri ) );
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			} );

			// Progress is the percentage of the image width that the black status bar covers; it
			// defaults to 50.
			seek.setProgress( sp.getInt( "seek", 50 ) );
			init = true;
		}

		public String getRealPathFromURI( Uri contentUri )
		{
			// Reads the DATA column from the first row of the content query.
			String[] proj = { MediaStore.Images.Media.DATA };
			CursorLoader cursorLoader = new CursorLoader( getActivity(), contentUri, proj, null, null, null );
			Cursor cursor = cursorLoader.loadInBackground();
			int column_index = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
			cursor.moveToFirst();
			return cursor.getString( column_index );
		}

		@Override
		public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
		{
			inflater.inflate( R.menu.main, menu );
			super.onCreateOptionsMenu( menu, inflater );
		}

		@Override
		public boolean onOptionsItemSelected( MenuItem item )
		{
			// Ensures the Cleaned output folder exists before any task writes into it.
			File f = new File( new File( path ), "Cleaned/" );
			f.mkdir();
			if (pd == null)
			{
				pd = new ProgressDialog( getActivity() );
			} else
			{
				pd.dismiss();
				pd.hide();
			}
			pd.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
			pd.setMessage( "Cleaning your screenshots..." );
			// The maximum is the number of queued images; each SaveTask adds one step in
			// onPreExecute.
			pd.setMax( list.size() );
			pd.show();
			// A snapshot is taken so the task chain can remove entries from its head without
			// changing list.
			listToCopy = (ArrayList<Uri>) list.clone();
			delete = PreferenceManager.getDefaultSharedPreferences( getActivity() ).getBoolean( "delete", false );
			new SaveTask().execute();
			return super.onOptionsItemSelected( item );
		}

		ProgressDialog pd;

		/**
		 * Cleans the head of listToCopy; onPostExecute removes that head and starts a new task
		 * while entries remain, so files are processed in order, one at a time.
		 */
		private class SaveTask extends AsyncTask<Void, Void, Void>
		{
			Uri f;
			String destinationFile;
			File file;
			boolean saved;

			@Override
			protected void onPreExecute()
			{
				super.onPreExecute();
				f = listToCopy.get( 0 );
				String destinationPath = f.getPath();
				Log.e( "", "CHAR" + destinationPath.charAt( destinationPath.length() - 3 ) );
				// Appends ".png" when the fourth character from the end is not a dot, so "/x/shot"
				// becomes "/x/shot.png" while "/x/shot.png" is kept.
				if (destinationPath.charAt( destinationPath.length() - 4 ) != '.')
					destinationPath += ".png";
				Log.e( "", "CHAR" + destinationPath );

				if (pd != null)
				{
					pd.incrementProgressBy( 1 );
					pd.setMessage( f.getPath() );
				} else
				{
					// pd is null after onPause, so the dialog is built again when the chain
					// continues on a resumed screen.
					pd = new ProgressDialog( getActivity() );
					pd.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
					pd.setMessage( "Cleaning your screenshots..." );
					pd.setMax( list.size() );
					pd.show();
				}
				file = new File( f.toString() );
				// Keeps the name from the last "/" onward, for example "/shot.png", and appends it
				// to the absolute Cleaned folder path.
				destinationPath = destinationPath.substring( destinationPath.lastIndexOf( "/" ), destinationPath.length() );
				destinationFile = new File( PreferenceManager.getDefaultSharedPreferences( getActivity() ).getString( "path", "" ),
						"/Cleaned/" ).getAbsolutePath() + destinationPath;

			}

			@Override
			protected Void doInBackground( Void... arg0 )
			{
				// reload is true, so original is decoded again from this file and the shared field
				// holds the most recently processed image.
				Bitmap b = generateBitmap( f, true );
				if (b != null)
					saved = generateCleaned( b, destinationFile );
				return null;
			}

			@Override
			protected void onPostExecute( Void result )
			{
				// An original is deleted only once its cleaned copy is written.
				if (delete && saved)
				{
					String s = file.getAbsolutePath().replace( "/file:", "" );
					Log.e( "", s );
					// Deletes only when the canonical path lies strictly inside the configured
					// folder; the scan then updates the media index for the removed file.
					if (isInsideFolder( new File( s ), path ))
					{
						new File( s ).delete();
						scanPhoto( s );
					}
				}
				if (listToCopy.size() > 0)
					listToCopy.remove( 0 );
				if (listToCopy.size() > 0)
					new SaveTask().execute();
				else
				{
					try
					{
						// pd is null when the screen was left while the last file was cleaned.
						if (pd != null)
							pd.hide();
						AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
						builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick( DialogInterface dialog, int which )
							{
								// Closing the dialog ends the activity.
								getActivity().finish();
							}
						} );
						// destinationFile belongs to this last task, so the message names the
						// final file written.
						builder.setTitle( "Done" ).setMessage( "Screenshots have been copied to " + destinationFile );
						AlertDialog dialog = builder.create();
						dialog.show();

					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}

		}

		private Bitmap generateBitmap( Uri f )
		{
			return generateBitmap( f, false );
		}

		/**
		 * Compares canonical paths with a trailing separator; for base "/a/Pics", "/a/Pics/x.png"
		 * is inside, "/a/Pics2/x.png" is not, the folder itself is not, and an IOException gives
		 * false.
		 */
		private static boolean isInsideFolder( File file, String folder )
		{
			try
			{
				String base = new File( folder ).getCanonicalPath();
				String target = file.getCanonicalPath();
				String prefix = base.endsWith( File.separator ) ? base : base + File.separator;
				return !target.equals( base ) && target.startsWith( prefix );
			} catch (IOException e)
			{
				return false;
			}
		}

		/**
		 * Draws on a mutable ARGB_8888 copy, so the cached original is never changed; returns null
		 * when no image can be decoded.
		 */
		private Bitmap generateBitmap( Uri f, boolean reload )
		{
			if (reload || original == null)
				original = fromUri( f );
			if (original == null)
				return null;
			Bitmap modified = original.copy( Bitmap.Config.ARGB_8888, true );

			Canvas canvas = new Canvas( modified );
			Paint paint = new Paint();

			if (rbStatusBlack.isChecked())
			{

				try
				{
					paint.setColor( Color.BLACK );
					canvas.drawBitmap( original, 0, 0, paint );
					// Fills a black rectangle from the top-left corner, statusSize high and width
					// times progress/100 wide; a 1080-pixel width at 50 gives 540 pixels.
					canvas.drawRect( 0, 0, original.getWidth() * (float) (seek.getProgress() / 100.0), statusSize, paint );
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
			if (rbStatusCusto.isChecked())
			{

				try
				{
					canvas.drawBitmap( original, 0, 0, paint );
					// Lays the custom status image at the top-left corner over the copy.
					canvas.drawBitmap( previewBmp, 0, 0, paint );
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			if (cbNav.isChecked())
			{

				// Crops navSize pixels from the right edge in landscape when navRight is set,
				// otherwise from the bottom; with navSize 144, 1080x1920 becomes 1080x1776.
				if (land && PreferenceManager.getDefaultSharedPreferences( getActivity() ).getBoolean( "navRight", false ))
				{
					modified = Bitmap.createBitmap( modified, 0, 0, modified.getWidth() - navSize, modified.getHeight() );
				} else
					modified = Bitmap.createBitmap( modified, 0, 0, modified.getWidth(), modified.getHeight() - navSize );

			}

			return modified;
		}

		/**
		 * Returns true only when writing, closing and the scan request complete without an
		 * exception; SaveTask uses this to decide on deletion.
		 */
		private boolean generateCleaned( Bitmap bmp, String path )
		{
			boolean success = false;
			try
			{
				FileOutputStream out = new FileOutputStream( path );
				bmp.compress( Bitmap.CompressFormat.PNG, 90, out );
				out.close();
				scanPhoto( path );
				success = true;

			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return success;
		}

		/**
		 * Returns null when the image cannot be read, which callers treat as "cannot open" or a
		 * skipped save.
		 */
		public Bitmap fromUri( Uri u )
		{
			Bitmap bitmap = null;
			try
			{
				bitmap = MediaStore.Images.Media.getBitmap( getActivity().getContentResolver(), u );
			} catch (IOException ex)
			{
			}
			return bitmap;
		}

		public void scanPhoto( String imageFileName )
		{
			// Asks the media scanner to index the file at this path, so galleries show new files
			// and drop deleted ones.
			Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
			File f = new File( imageFileName );
			Uri contentUri = Uri.fromFile( f );
			intent.setData( contentUri );
			try
			{
				getActivity().sendBroadcast( intent );
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onPause()
		{
			super.onPause();
			if (pd != null)
			{
				pd.hide();
				pd.dismiss();
			}
			// Nulling pd tells running SaveTasks that the screen was left, so they rebuild the
			// dialog or skip hiding it.
			pd = null;
		}

		@Override
		public void onResume()
		{
			super.onResume();
			File pix = new File( path );
			// The custom status image depends on orientation: Cleaned/status-land.png for
			// landscape, Cleaned/status.png otherwise.
			File file = new File( pix, land ? "Cleaned/status-land.png" : "Cleaned/status.png" );

			previewBmp = BitmapFactory.decodeFile( file.getAbsolutePath() );
			if (previewBmp == null)
			{
				tvPath.setVisibility( View.VISIBLE );
				// Without a custom image the custom option is unchecked and disabled, which
				// through its listener checks the black option.
				rbStatusCusto.setChecked( false );
				rbStatusCusto.setEnabled( false );
				tvPath.setText( "No valid picture found in: " + file.getAbsolutePath() );
				preview.setVisibility( View.GONE );
				blackLayout.setVisibility( View.VISIBLE );

			} else
			{

				preview.setVisibility( View.VISIBLE );
				rbStatusCusto.setEnabled( true );
				// Checking custom here also unchecks black through the listeners, so a custom
				// image found is selected whenever the screen resumes.
				rbStatusCusto.setChecked( true );
				preview.setImageBitmap( previewBmp );
				tvPath.setVisibility( View.GONE );
				blackLayout.setVisibility( View.GONE );

			}

			// Redraws the preview with the options and custom image just loaded.
			iv.setImageBitmap( generateBitmap( originalUri ) );
		}
	}
}
