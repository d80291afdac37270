/*
 * Plays a video full screen with playback controls, then moves on through a list of paths from the
 * starting intent. The intent gives the first path as "s", the list as "songlist" and that path's
 * index in the list as "pos" (default 0); each completion plays the entry after pos.
 */
package com.bridania.videoplayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

public class PlayerActivity extends Activity {

	VideoView video;
	ArrayList<String> songlist;
	int pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		video = new VideoView(this);
		setContentView(video);
		video.setMediaController(new MediaController(this));
		songlist = getIntent().getStringArrayListExtra("songlist");
		pos = getIntent().getIntExtra("pos", 0);
		// On completion the next path of the list plays; after the last one playback stops.
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The index is raised before the check: with three paths and pos 1, a completion
				// sets pos 2 and plays the third path; the next one sets pos 3, which equals the
				// size, so nothing plays.
				if (++pos < songlist.size()) {
					play(songlist.get(pos));
				}
			}
		});
		play(getIntent().getStringExtra("s"));
	}

	private void play(String path) {
		video.setVideoPath(path);
		video.start();
	}
}
