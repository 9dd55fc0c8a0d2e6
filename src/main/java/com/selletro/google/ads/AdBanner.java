/*
 * Builds a smart-banner AdView for the given ad unit and places it in the supplied container.
 * Later onLoad calls send an ad request, and the listener passes each successful load back to
 * scheduleReward with the attaching activity.
 */
package com.selletro.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.selletro.laserchess.base.ads.AdSlot;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBanner extends AdSlot {	
	
	public AdBanner() { 
	}
		
	@Override
	public void onLoad() {
		// adView stays null until attach runs, so calling onLoad before attach does nothing.
		if (adView != null) {
			AdRequest request = new AdRequest.Builder().addTestDevice("CF0695687E0ECF2F10190D24F86D0D39").addTestDevice("1E3A2F7CDF9316293F94E54C30E04075").addTestDevice("F5BBF62D7C124C189EE087526214146B").addTestDevice("4A90CEB028513E7D74E5DE5A6B52C511").addTestDevice("0A6865B10E8C086F76C09A5AB30458D3")
				.build();
			((AdView) adView).loadAd(request);
			// The scheduled flag is cleared only once a request has actually been issued.
			scheduled = false;
		}
	} 
	
	@Override
	public void attach(Activity activity, FrameLayout container, String adUnitId) {
		adView = new AdView(activity);
		((AdView) adView).setAdUnitId(adUnitId);
		((AdView) adView).setAdSize(AdSize.SMART_BANNER);
		
		this.container = container;
		// With a null container the view is still configured and listening but is never placed on
		// screen.
		if (this.container != null)
			this.container.addView(adView);
		
		((AdView) adView).setAdListener(new AdBannerListener(this, activity));
	} 
	
	 
}
