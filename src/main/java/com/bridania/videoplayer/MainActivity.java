/*
 * Lists the device's videos from the media store in a ListView, each row showing a thumbnail,
 * name, size in MB and duration. AsyncCaller runs the scan in getvideofromsdcard off the UI
 * thread, filling parallel lists that share one index per video. Once the scan ends, an mAdapter
 * is built over those lists. Tapping a row opens PlayerActivity with that video's path and the
 * full path list. Interstitial ads are requested on create and on back press and shown once
 * loaded.
 */
package com.bridania.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hdtu.vmuiscplay.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MainActivity extends Activity {

	Cursor mCursor;
	public int count;
	Bitmap bmThumbnail;
	ArrayList<String> stringListname;
	ArrayList<String> stringListsize;
	ArrayList<String> stringListtime;
	ArrayList<String> stringListpath;
	ArrayList<Bitmap> bitimg;
	private int columnIndex;
	Cursor imagecursor;
	int image_column_index;
	ListView mListView;
	private InterstitialAd interstitial;
	TextView title;
	String fontPath;
	Typeface tf;
	Interstitial interstitial_Ad = new Interstitial(this,"YOUR_APPNEXT_PLACEMENT_ID");
	private AnimationDrawable progressAnimation;
	String tag = "vplayer";
	int co = 0;
	AsyncCaller as = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",true);
		setContentView(R.layout.activity_main);
		StartAppAd.showSplash(this, savedInstanceState);
		interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
    // Create ad request.
    	AdRequest adRequest = new AdRequest.Builder().build();
    // Begin loading your interstitial.
    	interstitial.loadAd(adRequest);
    	// The listener shows the ad as soon as it reports loaded, so the interstitial appears
    	// without any user action.
    	interstitial.setAdListener(new AdListener() {
        @Override
    	public void onAdLoaded() {
    	displayInterstitial();
       }


        private void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
          if (interstitial.isLoaded()) {
          interstitial.show();
         }
       }
    });
		fontPath = "fonts/planetbe.ttf";
		tf = Typeface.createFromAsset(this.getAssets(), fontPath);
		as = new AsyncCaller();
		as.execute();
		mListView = (ListView)findViewById(R.id.videolist);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    		
               Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
               // Extras are "s" for the path, "t" for the formatted duration, "pos" for the index
               // and "songlist" for every path. All of them line up with the row because each list
               // gains exactly one entry per cursor row.
               intent.putExtra("s",stringListpath.get(position));
               intent.putExtra("t", stringListtime.get(position));
               intent.putExtra("pos", position);
               intent.putStringArrayListExtra("songlist", stringListpath);
               startActivity(intent);
              }
          });
	}

	

	

	/**
	 * Resets the five parallel lists and fills them row by row from a media store query sorted by
	 * lowercase title. A row's index is the same in every list.
	 */
	public void getvideofromsdcard() {
		stringListname = new ArrayList<String>();
		stringListsize = new ArrayList<String>();
		stringListtime = new ArrayList<String>();
		stringListpath = new ArrayList<String>();
		bitimg = new ArrayList<Bitmap>();
		String[] listtype = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
				     MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION };
		mCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				listtype, null, null, "LOWER(" + MediaStore.Video.Media.TITLE
						+ ") ASC");
		count = mCursor.getCount();

		for (int i = 0; i < count; i++) {
			
			columnIndex = mCursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
		    
		    mCursor.moveToPosition(i);
		    // A null or non-numeric duration makes parseLong throw; doInBackground catches it, so
		    // the scan stops and only the rows already added remain.
		    long dur = Long.parseLong(mCursor.getString(columnIndex));
		    // Fields are not zero-padded: for 3725000 ms, seconds are 5000/1000 = 5, minutes are
		    // 62 % 60 = 2, hours are 1, giving "1:2:5".
		    String seconds = String.valueOf((dur % 60000) / 1000);
		    String minutes = String.valueOf((dur / 60000) % 60);
		    String hr=String.valueOf(dur / 3600000);
		   
		    stringListtime.add(hr+":"+minutes+":"+seconds);
			
			 columnIndex = mCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
			mCursor.moveToPosition(i);
		    DecimalFormat df = new DecimalFormat("0.00");
			// Bytes are divided by 1024 twice and shown with two decimals, so 5242880 bytes
			// becomes 5120 KB and then "5.00".
			float  fileSizeInKB = mCursor.getFloat(columnIndex)/1024;
			stringListsize.add(df.format(fileSizeInKB/1024));
			columnIndex = mCursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
			mCursor.moveToPosition(i);
			stringListname.add(mCursor.getString(columnIndex));
			mCursor.moveToPosition(i);
			mCursor.getLong(columnIndex);
			int dataColumnIndex = mCursor.getColumnIndex( MediaStore.Video.Media.DATA);
			stringListpath.add(mCursor.getString(dataColumnIndex));
			// The path added just above sits at index i, so the thumbnail is built for the same
			// row. The thumbnail is decoded here, on the background thread, once per video.
			bitimg.add(ThumbnailUtils.createVideoThumbnail(stringListpath.get(i), MediaStore.Video.Thumbnails.MICRO_KIND));
		}
	}
	private class AsyncCaller extends AsyncTask<Void, Void, Void> {

		Dialog dialog = new Dialog(MainActivity.this);
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Any exception from the scan is swallowed here, so onPostExecute still runs and shows
			// whatever rows were collected.
			try {
				getvideofromsdcard();
			} catch (Exception e) {
				e.printStackTrace();
			}
                      return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the scan. Passing this, the task, selects the
			// AsyncCaller constructor of mAdapter.
			mListView.setAdapter(new mAdapter(this, stringListname,
					stringListsize, stringListtime, bitimg));
			dialog.dismiss();
		}
	}

	
	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {

		ImageView imageview;
		TextView txtname;
		TextView txtsize;
		TextView txttime;
		int id;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {

		// The shuffle item opens FolderView and then still falls through to the superclass's
		// return value.
		case R.id.action_shuffle:
			callFolder();

			break;
		

		}

		return super.onOptionsItemSelected(item);
	}

	
	private void callFolder() {
		Intent intent = new Intent(this, FolderView.class);
		startActivity(intent);
	}
	 
	public class mAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
	    
		MainActivity con;
		private AsyncCaller mCaller;
		ArrayList<String> strname;
		ArrayList<String> strsize;
		ArrayList<String> strtime;
		ArrayList<Bitmap> strimg;
		

		/**
		 * Both constructors keep the list references as given, so the adapter reads the same lists
		 * the scan filled.
		 */
		public mAdapter(AsyncCaller asyncCaller, ArrayList<String> sname,
				ArrayList<String> ssize, ArrayList<String> stime,
				ArrayList<Bitmap> simg) {

			mCaller = asyncCaller;
			
			mInflater = (LayoutInflater) MainActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			strname = sname;
			strsize = ssize;
			strtime = stime;
			strimg = simg;

		}

		public mAdapter(MainActivity mainActivity, ArrayList<String> sname,
				ArrayList<String> ssize, ArrayList<String> stime,
				ArrayList<Bitmap> simg) {
			
			con=mainActivity;
			
			mInflater = (LayoutInflater) MainActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			strname = sname;
			strsize = ssize;
			strtime = stime;
			strimg = simg;

		}

		@Override
		public int getCount() {

			// Row count comes from the lists, which hold the rows read before a scan that ended early.
			return strimg.size();
		}

		/**
		 * Items and ids are just positions; callers use the position to index the activity's
		 * lists.
		 */
		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means a fresh row: it is inflated and its holder stored as the
			// tag. Otherwise the stored holder is reused, and every field below is overwritten.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = mInflater.inflate(R.layout.list, null);
				holder.imageview = (ImageView) convertView
						.findViewById(R.id.Thumbnail);
				
				holder.txtname = (TextView) convertView
						.findViewById(R.id.videoname);
				holder.txtsize = (TextView) convertView
						.findViewById(R.id.videosize);
				holder.txttime = (TextView) convertView
						.findViewById(R.id.videtime);
				
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();

			}
			holder.txtsize.setText((stringListsize.get(position))+"MB");
			holder.txttime.setText(strtime.get(position));
			holder.txtname.setText(strname.get(position));
			holder.imageview.setImageBitmap(strimg.get(position));
			holder.id = position;

			return convertView;
		}
	}@Override
	public void onBackPressed() {
		// The superclass call runs first. The ad is requested afterwards and shown only when its
		// loaded callback fires.
		super.onBackPressed(); 
		interstitial_Ad.loadAd();
		interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
			@Override
			public void adLoaded() {
				interstitial_Ad.showAd();
			}
		});
	}
	
}
