package com.selletro.gameservices;

import android.content.Context;

import java.util.Locale;

/**
 * GameService.getAchievement caches one instance per type, so the progress stored here persists
 * between lookups.
 */
public class Achievement {
	protected AchievementType type;
	protected float progress;
	protected GameService service;
	
	public Achievement (GameService s, AchievementType t, float p) {
		type = t;
		service = s;
		progress = p;
	}
	
	/**
	 * Gets the network specific ident for this achievement
	 */
	public String getIdent(Context ctx) {
		return lookupString(ctx, "ident");
	}
	
	// Looks up the string resource named "<type>_<name>", or "" if there is none
	protected String lookupString(Context ctx, String name) {
		int id;
		String key;
		
		key = type.name().toLowerCase(Locale.ROOT);
		// Example: ACH_CONSECUTIVE_3 with "ident" gives "ach_consecutive_3_ident".
		key += "_" + name;
		id = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());
		// getIdentifier reports an unknown name as 0, and getString would throw on 0, hence the
		// early return.
		if(id == 0) {
			return "";
		}
		return ctx.getString(id);
	}
	
	/**
	 * Updates this achievement with full amount
	 * @param amount
	 */
	public void setProgress(float amount) {
		// The old value is captured before it is overwritten so the service gets both; an instance
		// from getAchievement starts at -1, so its first call passes -1 as was.
		float was = progress;
		progress = amount;
		service.updateAchievement(this, was);
	}
}
