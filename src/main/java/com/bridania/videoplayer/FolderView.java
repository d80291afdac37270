/*
 * Lists the parent folder of every video in the external media store, each folder once, as plain
 * text rows; one pass over rows sorted by file path collects them.
 */
package com.bridania.videoplayer;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;

public class FolderView extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each folder that holds a video, once, in path order.
		ArrayList<String> folders = new ArrayList<String>();
		Cursor cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.DATA }, null, null, MediaStore.Video.Media.DATA);
		while (cursor.moveToNext()) {
			String folder = new File(cursor.getString(0)).getParent();
			// The whole list is searched, not just its last entry, because path order can split a
			// folder: /m/a.mp4, /m/s/b.mp4, /m/z.mp4 give /m, /m/s, /m.
			if (!folders.contains(folder)) {
				folders.add(folder);
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
	}
}
