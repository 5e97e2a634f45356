/*
 * Shows the settings screen built from the prefs resource, with the stored "path" as that entry's
 * summary. Clicking the "plus" entry opens a dialog that lists the device name and the stored
 * status and navigation heights. Its OK button opens a web page in a browser. The Up button closes
 * the screen.
 */
package com.welvovik.screenshotcleaner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;

public class PrefActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		addPreferencesFromResource(R.xml.prefs);
		SharedPreferences sharedPref = getPreferenceScreen()
				.getSharedPreferences();
		EditTextPreference editTextPref = (EditTextPreference) findPreference("path");
		// When no path is stored, the summary falls back to the preference's own text.
		editTextPref.setSummary(sharedPref.getString("path",
				editTextPref.getText()));
		final SharedPreferences sps = PreferenceManager
				.getDefaultSharedPreferences(this);
		Preference plus = findPreference("plus");
		if (plus != null)
			plus.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference p) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							PrefActivity.this);
					builder.setTitle(R.string.plusTitle);
					String message = getString(R.string.plusMessage);
					message += "\n\nDevice= " + Build.DEVICE;
					// The value -1 appears when a height has never been stored.
					message += "\nStatus Height= "
							+ sps.getInt("status", -1);
					message += "\nNavigation Height= "
							+ sps.getInt("nav", -1);
					builder.setMessage(message);
					builder.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									String url = "https://community.example/stream";
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							});
					builder.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});
					builder.create().show();
					// Returning false leaves the click not consumed, so default preference
					// handling still runs.
					return false;
				}
			});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the Action Bar.
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
