/*
 * Previews screenshots with the status bar area blacked out or covered by an overlay and the
 * navigation bar strip cut off, then saves cleaned PNG copies. The activity reads the folder
 * preference into the static path, which the fragment uses for the "Cleaned" folder and the
 * overlay image. The fragment collects files from a share intent or from a "path" extra, and its
 * controls store their state and redraw the preview through generateBitmap. A menu item copies the
 * file list and runs SaveTask once per file, one after another. onResume loads the overlay that
 * the custom option draws.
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
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class EditActivityCopy extends Activity {

	/**
	 * Read in onCreate from the "path" preference, with an empty default. It is static so the
	 * nested static fragment can reach it. It must be set before the fragment's lifecycle methods
	 * build File objects from it.
	 */
	static String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		this.sp = PreferenceManager.getDefaultSharedPreferences(this);
		path = sp.getString("path", "");

		// A new fragment is built every time but is added only on first creation. After recreation
		// the fragment manager restores the earlier fragment, so f then refers to one that was
		// never attached.
		f = new EditFragment();
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, f)
					.commit();
		}

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the Action Bar.
			Intent parentActivityIntent = new Intent(this,
					MainActivity.class);
			// CLEAR_TOP brings back an existing MainActivity by removing the activities above it,
			// rather than stacking another copy. finish then closes this screen as well.
			parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(parentActivityIntent);
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	SharedPreferences sp;
	EditFragment f;

	public static class EditFragment extends Fragment {
		ImageView iv, preview;
		public SeekBar seek;
		String imgPath;
		ArrayList<File> list = new ArrayList<File>();
		TextView tvPath;
		CheckBox cbNav;
		RadioButton rbStatusBlack, rbStatusCusto;
		/**
		 * Pixel heights read from the "nav" and "status" preferences, defaulting to 0. navSize
		 * rows are cropped off the bottom, and statusSize is the height of the black bar.
		 */
		int navSize, statusSize;

		// Cleans the first file of listToCopy, then starts a new task for the rest.
		private class SaveTask extends AsyncTask<Void, Void, Void> {
			/**
			 * Taken from the head of listToCopy on the UI thread, so the background step never
			 * touches the shared list.
			 */
			File f;

			@Override
			protected void onPreExecute() {
				f = listToCopy.get(0);
				super.onPreExecute();
				// pd is null once the screen has been left; cleaning goes on without it.
				if (pd != null) {
					pd.incrementProgressBy(1);
					pd.setMessage(f.getName());
				}
			}

			protected Void doInBackground(Void... arg0) {
				String cleanedPath = f.getAbsolutePath();
				int ind = cleanedPath.lastIndexOf("/");
				// "/Cleaned" goes in before the last slash: "/sd/x.png" becomes "/sd/Cleaned/x.png".
				cleanedPath = new StringBuilder(cleanedPath).insert(ind, "/Cleaned").toString();
				// Passing reload true forces this file to be decoded, instead of reusing the
				// bitmap cached in original for the preview.
				Bitmap bmp = generateBitmap(f, true);
				if (bmp != null) {
					boolean saved = false;
					// saved stays false for a directory, so a directory entry is never deleted.
					if(!f.isDirectory())
					saved = generateCleaned(bmp, cleanedPath);
					// Deletion is reached only when the cleaned copy was written; the scan then
					// tells the media store the path is gone.
					if (delete && saved) {
						String oldPath = f.getAbsolutePath();
						f.delete();
						scanPhoto(oldPath);
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// The finished head is removed and the next task is started here, so files are
				// handled one at a time in list order. With three files, three tasks run in turn
				// and the dialog appears after the third.
				if (listToCopy.size() > 0)
					listToCopy.remove(0);
				if (listToCopy.size() > 0) {
					new SaveTask().execute();
				} else {
					// Any exception while hiding the progress dialog or building and showing the
					// done dialog is printed and dropped, so the chain simply ends.
					try {
						if (pd != null)
							pd.hide();
						AlertDialog.Builder builder = new AlertDialog.Builder(
								getActivity());
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								getActivity().finish();
							}
						});
						builder.setTitle("Done").setMessage(
								"Screenshots have been copied to " + path
										+ "/Cleaned/");
						builder.create().show();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_edit, container,
					false);
			return rootView;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			setHasOptionsMenu(true);

			Intent intent = getActivity().getIntent();
			String action = intent.getAction();
			String type = intent.getType();

			// A single shared image is resolved to a file path through the media store. If the
			// lookup fails, the list stays empty and the screen closes below.
			if (Intent.ACTION_SEND.equals(action) && type != null) {
				if (type.startsWith("image/")) {
					Uri imageUri = intent
							.getParcelableExtra(Intent.EXTRA_STREAM);
					if (imageUri != null) {
						try {
							imgPath = imageUri.toString();
							list.add(new File(getRealPathFromURI(imageUri)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
					&& type != null) {
				if (type.startsWith("image/")) {
					ArrayList<Uri> imageUris = intent
							.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
					if (imageUris != null) {
						for (Uri imageUriItem : imageUris) {
							try {
								list.add(new File(getRealPathFromURI(imageUriItem)));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else {
				// Otherwise the launching intent must carry a "path" extra. The title is the last
				// path segment without "Screenshot_", so "/sd/Screenshot_1.png" shows "1.png".
				imgPath = getActivity().getIntent().getExtras().getString(
						"path");
				String filename = imgPath.split("/")[imgPath.split("/").length - 1];
				String cleaned = filename
						.replace("Screenshot_", "");
				getActivity().setTitle(cleaned);
				// "*" selects every non-directory file directly inside the preference folder.
				if (imgPath.contentEquals("*")) {
					File f = new File(path);
					if (f.isDirectory()) {
						File[] listFile = f.listFiles();
						for (int i = 0; i < listFile.length; i++) {
							if (!listFile[i].isDirectory()) {
								list.add(listFile[i]);
							}
						}
					}
					// imgPath is pointed at the first file so the decode below shows that file.
					if (list.size() > 0)
						imgPath = list.get(0).getAbsolutePath();
					getActivity().setTitle(list.size() + " Files");
				} else {
					list.add(new File(imgPath));
				}

			}
			iv = (ImageView) getView().findViewById(R.id.iv);

			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(getActivity());
			navSize = sp.getInt("nav", 0);
			statusSize = sp.getInt("status", 0);
			rbStatusBlack = (RadioButton) getView().findViewById(
					R.id.rbSTatusBlack);
			rbStatusCusto = (RadioButton) getView().findViewById(
					R.id.rbStatusCusto);
			preview = (ImageView) getView().findViewById(R.id.ivStatus);
			tvPath = (TextView) getView().findViewById(R.id.tvPath);
			cbNav = (CheckBox) getView().findViewById(R.id.cbnav);
			seek = (SeekBar) getView().findViewById(R.id.seek);
			original = BitmapFactory.decodeFile(imgPath);
			// With no files the screen shows a toast and closes before any listener is attached.
			if (list.size() == 0) {
				Toast.makeText(getActivity(), "Cannot open picture",
						Toast.LENGTH_LONG).show();
				getActivity().finish();
				return;
			}

			final SharedPreferences.Editor editor = sp.edit();
			cbNav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					editor.putBoolean("cbNav", isChecked).commit();
					generateBitmap(list.get(0));
					iv.setImageBitmap(generateBitmap(list.get(0)));
				}
			});
			// Each listener is attached before the saved value is restored. If the restored value
			// differs from the layout's initial state, the listener fires, stores the value again
			// and redraws.
			cbNav.setChecked(sp.getBoolean("cbNav", true));
			rbStatusBlack
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							editor.putBoolean("rbStatusBlack", isChecked)
									.commit();
							// The two radio buttons are kept opposite by hand. The seek bar is
							// enabled only in black mode, since only that mode reads it.
							rbStatusCusto.setChecked(!isChecked);
							seek.setEnabled(isChecked);
							iv.setImageBitmap(generateBitmap(list.get(0)));
						}
					});
			rbStatusBlack.setChecked(sp.getBoolean("rbStatusBlack", true));
			rbStatusCusto
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							editor.putBoolean("rbStatusCusto", isChecked)
									.commit();
							rbStatusBlack.setChecked(!isChecked);
							iv.setImageBitmap(generateBitmap(list.get(0)));
						}
					});
			rbStatusCusto.setChecked(sp.getBoolean("rbStatusCusto", false));
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					editor.putInt("seek", progress).commit();
					try {
						iv.setImageBitmap(generateBitmap(list.get(0)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			seek.setProgress(sp.getInt("seek", 50));
			Bitmap bmp = null;
			// Files are tried in order until one decodes. The first decodable bitmap stays cached
			// in original for later redraws.
			for (int i = 0; bmp == null && i < list.size(); i++) {
				bmp = generateBitmap(list.get(i));
			}
			if (bmp == null) {
				Toast.makeText(getActivity(), R.string.cannotOpen,
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			}
			iv.setImageBitmap(bmp);

		}

		/**
		 * Queries the DATA column for the URI and reads it from the first row.
		 * getColumnIndexOrThrow throws when that column is absent; the callers catch this.
		 */
		public String getRealPathFromURI(Uri contentUri) {
			String[] proj = { MediaStore.Images.Media.DATA };
			CursorLoader loader = new CursorLoader(getActivity(),
					contentUri, proj, null, null, null);
			Cursor cursor = loader.loadInBackground();
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			String realPath = cursor.getString(column_index);
			cursor.close();
			return realPath;
		}

		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
			inflater.inflate(R.menu.main, menu);
			super.onCreateOptionsMenu(menu, inflater);
		}

		Bitmap original;
		ProgressDialog pd;
		boolean delete;
		ArrayList<File> listToCopy;
		MediaScannerConnection msConn;

		/**
		 * Every menu item starts cleaning. Cleaning creates "Cleaned" under path, sets the
		 * progress maximum to the file count, and clones the list so that SaveTask can remove
		 * entries without affecting the preview list.
		 */
		public boolean onOptionsItemSelected(MenuItem item) {
			File pix = new File(path);
			File f = new File(pix, "Cleaned/");
			f.mkdir();
			if (pd == null)
				pd = new ProgressDialog(getActivity());
			else {
				pd.dismiss();
				pd.hide();
			}
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setMessage("Cleaning your screenshots...");
			pd.setMax(list.size());
			pd.show();
			listToCopy = (ArrayList<File>) list.clone();
			delete = PreferenceManager.getDefaultSharedPreferences(
					getActivity()).getBoolean("delete", false);
			new SaveTask().execute();
			return super.onOptionsItemSelected(item);
		}

		private Bitmap generateBitmap(File f) {
			return generateBitmap(f, false);
		}

		/**
		 * The original is copied as a mutable ARGB_8888 bitmap. In black mode a black rectangle
		 * starts at the top-left and spans the seek percentage of the width and statusSize in
		 * height: width 1080, seek 50 and statusSize 75 give a 540 by 75 bar. In custom mode
		 * previewBmp is drawn at the top-left. With cbNav checked, navSize rows are cut from the
		 * bottom, so 1920 rows with navSize 144 leave 1776.
		 */
		private Bitmap generateBitmap(File f, boolean reload) {
			if (reload || original == null) {
				original = BitmapFactory.decodeFile(f.getAbsolutePath());
			}
			if (original == null)
				return null;

			Bitmap modified = original.copy(Bitmap.Config.ARGB_8888, true);

			Canvas canvas = new Canvas(modified);
			Paint paint = new Paint();

			if (rbStatusBlack.isChecked()) {
				try {
					paint.setColor(Color.BLACK);
					canvas.drawBitmap(original, 0, 0, paint);
					canvas.drawRect(0, 0, original.getWidth() * (float) (seek
							.getProgress() / 100.0), statusSize, paint);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (rbStatusCusto.isChecked()) {
				try {
					canvas.drawBitmap(original, 0, 0, paint);
					canvas.drawBitmap(previewBmp, 0, 0, paint);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cbNav.isChecked())
				return Bitmap.createBitmap(modified, 0, 0, modified.getWidth(),
						modified.getHeight() - navSize);
			return modified;
		}

		/**
		 * The result is written as PNG, for which the quality value is ignored, and the new file
		 * is then scanned. Any exception returns false, and SaveTask then keeps the source file.
		 */
		private boolean generateCleaned(Bitmap bmp, String path) {
			try {
				FileOutputStream out = new FileOutputStream(path);
				bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
				scanPhoto(path);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * The broadcast asks the media scanner to refresh its entry for the path. It is used both
		 * after writing a copy and after deleting a source.
		 */
		public void scanPhoto(String imageFileName) {
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(imageFileName);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			try {
				getActivity().sendBroadcast(mediaScanIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPause() {
			super.onPause();
			if (pd != null) {
				pd.hide();
				pd.dismiss();
			}
			pd = null;

		}

		Bitmap previewBmp;

		@Override
		public void onResume() {
			super.onResume();
			File pix = new File(path);
			File file = new File(pix, "Cleaned/status.png");
			previewBmp = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (previewBmp == null) {
				tvPath.setVisibility(View.VISIBLE);
				rbStatusCusto.setChecked(false);
				rbStatusCusto.setEnabled(false);
				tvPath.setText("No valid picture found in: "
						+ file.getAbsolutePath());
				preview.setVisibility(View.GONE);
			} else {
				preview.setVisibility(View.VISIBLE);
				rbStatusCusto.setEnabled(true);
				preview.setImageBitmap(previewBmp);
				tvPath.setVisibility(View.GONE);
			}
		}

	}
}
