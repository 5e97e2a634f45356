/*
 * Home screen that lists the plain files of the stored screenshot folder and opens the editing
 * screens on them. onCreate writes the preference defaults for any keys still missing: the folder,
 * and the status and navigation bar heights in pixels. It also wires a tap to EditActivity and a
 * long press to BlurActivity, and both pass the absolute path in the "path" extra through open.
 * onResume rebuilds both the file list and the adapter each time. The options menu starts
 * EditActivity with "*" for all files, or opens the settings screen.
 */
package com.welvovik.screenshotcleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends Activity
{
	SharedPreferences sp;
	ListView list;
	/**
	 * Kept in the same order as the names given to the adapter, so a click's position indexes
	 * straight into this list.
	 */
	ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_main );
		sp = PreferenceManager.getDefaultSharedPreferences( this );
		// The folder and the system bar sizes are stored once; the settings screen can change them.
		SharedPreferences.Editor e = sp.edit();
		if (!sp.contains( "path" ))
			e.putString( "path", Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES ) + "/Screenshots" );
		if (!sp.contains( "status" ))
			e.putInt( "status", systemDimen( "status_bar_height" ) );
		if (!sp.contains( "nav" ))
			e.putInt( "nav", systemDimen( "navigation_bar_height" ) );
		e.commit();

		list = (ListView) findViewById( R.id.list );
		list.setEmptyView( findViewById( android.R.id.empty ) );
		list.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> parent, View view, int position, long id )
			{
				open( EditActivity.class, files.get( position ).getAbsolutePath() );
			}
		} );
		list.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick( AdapterView<?> parent, View view, int position, long id )
			{
				open( BlurActivity.class, files.get( position ).getAbsolutePath() );
				return true;
			}
		} );
	}

	/**
	 * Looks up a platform dimension resource by name and returns it in pixels. When the platform
	 * defines no such resource, getIdentifier returns 0 and 0 is stored.
	 */
	private int systemDimen( String name )
	{
		Resources res = getResources();
		int id = res.getIdentifier( name, "dimen", "android" );
		return id == 0 ? 0 : res.getDimensionPixelSize( id );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Read again on every resume, so a changed folder and cleaned or deleted files show.
		files.clear();
		// listFiles returns null when the path is not a readable directory. The list then stays
		// empty and the empty view shows.
		File[] listFile = new File( sp.getString( "path", "" ) ).listFiles();
		if (listFile != null)
		{
			for (File file : listFile)
			{
				if (!file.isDirectory())
					files.add( file );
			}
		}
		// File sorts by its abstract path name. Since every entry shares one folder, this orders
		// by name, so "a.png" comes before "b.png".
		Collections.sort( files );
		ArrayList<String> names = new ArrayList<String>();
		for (File file : files)
			names.add( file.getName() );
		list.setAdapter( new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, names ) );
	}

	private void open( Class<?> activity, String path )
	{
		Intent intent = new Intent( this, activity );
		intent.putExtra( "path", path );
		startActivity( intent );
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		// The ids 1 and 2 are the ones onOptionsItemSelected switches on.
		menu.add( Menu.NONE, 1, Menu.NONE, "Clean all" );
		menu.add( Menu.NONE, 2, Menu.NONE, R.string.action_settings );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		switch (item.getItemId())
		{
			case 1:
				// "*" asks EditActivity for every plain file in the folder.
				open( EditActivity.class, "*" );
				return true;
			case 2:
				startActivity( new Intent( this, PrefActivity.class ) );
				return true;
		}
		return super.onOptionsItemSelected( item );
	}
}
