// Stand-in for the Appnext load callback.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
	void adLoaded();
}
