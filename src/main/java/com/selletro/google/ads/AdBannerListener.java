/*
 * Forwards each successful banner load to AdBanner.scheduleReward, using the activity captured at
 * attach time.
 */
package com.selletro.google.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class AdBannerListener extends AdListener {
	
	AdBannerListener(AdBanner adBanner, Activity activity) {
		this.adBanner = adBanner;
		this.activity = activity;
	}
	
	final AdBanner adBanner;
	final Activity activity;

	@Override
	public void onAdLoaded() {
		adBanner.scheduleReward(activity); 
	}
	
}
