/*
 * Each test writes its own media rows under the HEAD column line and starts MainActivity through
 * Launcher. It then checks the list, or the intent the activity starts, and may build
 * PlayerActivity or FolderView from that intent.
 */
package com.bridania.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import com.hdtu.vmuiscplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * These are the column names of the MediaProvider table. _id is left out so SQLite numbers the
	 * rows, and HEAD alone gives an empty store.
	 */
	static final String HEAD = "_data\t_display_name\t_size\tduration\ttitle\n";

	@Test
	public void listsVideosByTitleIgnoringCase() {
		MainActivity activity = Launcher.start(HEAD + "/m/B.mp4\tB.mp4\t5242880\t3725000\tB\n"
				+ "/m/a.mp4\ta.mp4\t1048576\t61000\ta\n");
		// B.mp4 is inserted first but shown second. 5242880 bytes / 1048576 = 5.00MB, and 3725000
		// ms = 3725 s = 1 h 2 min 5 s, shown as 1:2:5.
		assertEquals(Arrays.asList("a.mp4\t1.00MB\t0:1:1", "B.mp4\t5.00MB\t1:2:5"), Launcher.rows(activity));
	}

	@Test
	public void scanEndsAtVideoWithoutDuration() {
		MainActivity activity = Launcher.start(HEAD + "/m/a.mp4\ta.mp4\t1\t1000\ta\n"
				+ "/m/b.mp4\tb.mp4\t1\t\tb\n/m/c.mp4\tc.mp4\t1\t2000\tc\n");
		// The empty duration of b is stored as NULL. The list stops at b, so c, which comes later
		// by title, is left out even though it has a duration.
		assertEquals(Arrays.asList("a.mp4\t0.00MB\t0:0:1"), Launcher.rows(activity));
	}

	@Test
	public void backKeyFinishes() {
		MainActivity activity = Launcher.start(HEAD);
		activity.onBackPressed();
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapPlaysVideoThenNext() {
		MainActivity activity = Launcher.start(HEAD + "/m/a.mp4\ta.mp4\t1\t1000\ta\n"
				+ "/m/b.mp4\tb.mp4\t1\t1000\tb\n/m/c.mp4\tc.mp4\t1\t1000\tc\n");
		ListView list = activity.findViewById(R.id.videolist);
		// Position 1 is b, because the rows are in title order a, b, c.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("/m/b.mp4", intent.getStringExtra("s"));
		VideoView video = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get().video;
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("/m/b.mp4", shadow.getVideoPath());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		// The listener ignores its MediaPlayer, so null is enough here. The player then plays the
		// list entry after pos, which is expected to be /m/c.mp4.
		shadow.getOnCompletionListener().onCompletion(null);
		assertEquals("/m/c.mp4", shadow.getVideoPath());
	}

	@Test
	public void menuOpensFolders() {
		MainActivity activity = Launcher.start(HEAD + "/sdcard/Movies/a.mp4\ta.mp4\t1\t1000\ta\n"
				+ "/sdcard/Movies/b.mp4\tb.mp4\t1\t1000\tb\n/sdcard/DCIM/c.mp4\tc.mp4\t1\t1000\tc\n");
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.action_shuffle));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		FolderView folders = Robolectric.buildActivity(FolderView.class, intent).setup().get();
		assertEquals(2, folders.getListAdapter().getCount());
		// Two of the three videos share /sdcard/Movies, so there are two folders. DCIM comes first
		// because rows are sorted by path.
		assertEquals("/sdcard/DCIM", folders.getListAdapter().getItem(0));
		assertEquals("/sdcard/Movies", folders.getListAdapter().getItem(1));
	}
}
