// Stand-in for the StartApp ad; the splash shows nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}
}
