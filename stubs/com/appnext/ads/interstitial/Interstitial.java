// Stand-in for the Appnext interstitial ad; no ad network is reached. loadAd marks the ad loaded and
// calls the callback set on it on the main thread's next turn; showAd shows nothing.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
	private OnAdLoaded callback;

	/**
	 * Both arguments are ignored here, unlike Appnext's Interstitial, which loads ads for the
	 * given placement.
	 */
	public Interstitial(Context context, String placementId) {
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) callback.adLoaded();
			}
		});
	}

	public void setOnAdLoadedCallback(OnAdLoaded callback) {
		this.callback = callback;
	}

	public void showAd() {
	}
}
