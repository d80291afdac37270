/*
 * Shared setup for MainActivityTest. start loads tab-separated rows into the in-memory
 * MediaProvider and builds a running MainActivity, and rows reads back what the activity's list
 * shows. Background tasks run inline, so the list is complete once start returns.
 */
package com.bridania.videoplayer;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hdtu.vmuiscplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import media.MediaProvider;

// The start: fills the media store stand-in from a tab-separated file (-Dvideos, first line the
// column names), starts MainActivity and prints its list. Run as: mvn -q test -Dtest=Launcher
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		String tsv = new String(Files.readAllBytes(Paths.get(System.getProperty("videos", "stubs/videos.tsv"))));
		for (String row : rows(start(tsv))) {
			System.out.println(row);
		}
	}

	static MainActivity start(String tsv) {
		// It is registered under the authority "media", which MediaStore content uris use, so the
		// app's MediaStore.Video queries reach this table.
		MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, "media");
		String[] lines = tsv.split("\n");
		String[] columns = lines[0].split("\t");
		for (int i = 1; i < lines.length; i++) {
			// A limit of -1 keeps trailing empty fields, so a row that ends in a tab keeps its
			// last column. Missing or empty fields then become SQL NULL, which is how the empty
			// duration in MainActivityTest is stored.
			String[] fields = lines[i].split("\t", -1);
			ContentValues values = new ContentValues();
			for (int c = 0; c < columns.length; c++) {
				values.put(columns[c], c < fields.length && !fields[c].isEmpty() ? fields[c] : null);
			}
			provider.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		}
		// Any AsyncTask the activity starts then runs its work on the calling thread during setup,
		// not on a background executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Each row as the list shows it: name, size and time, tab-separated.
	static List<String> rows(MainActivity activity) {
		ListView list = activity.findViewById(R.id.videolist);
		List<String> rows = new ArrayList<String>();
		// Rows come from the adapter, not from the ListView's children, so every row is rendered
		// even without a layout pass.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.videoname)).getText() + "\t"
					+ ((TextView) row.findViewById(R.id.videosize)).getText() + "\t"
					+ ((TextView) row.findViewById(R.id.videtime)).getText());
		}
		return rows;
	}
}
