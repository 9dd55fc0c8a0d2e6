package com.selletro.gameservices;

import android.content.Context;

import java.util.Locale;

/**
 * GameService.getLeaderboard caches one instance per type, so progress survives between lookups.
 */
public class Leaderboard {
	protected LeaderboardType type;
	protected float progress;
	protected GameService service;
	
	public Leaderboard (GameService s, LeaderboardType t, float p) {
		type = t;
		service = s;
		progress = p;
	}
	
	public float getProgress() {
		return progress;
	}
	
	/**
	 * Gets the network specific ident for this leaderboard
	 */
	public String getIdent(Context ctx) {
		return lookupString(ctx, "ident");
	}
	
	// Looks up the string resource named "<type>_<name>", or "" if there is none
	protected String lookupString(Context ctx, String name) {
		int id;
		String key;
		
		// Locale.ROOT avoids locale-dependent lowercasing, so the key matches the resource on
		// every device.
		key = type.name().toLowerCase(Locale.ROOT);
		// Example: LB_SCORE_CPU with "ident" gives "lb_score_cpu_ident".
		key += "_" + name;
		id = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());
		// getString would throw for id 0, which getIdentifier returns for an unknown name.
		if(id == 0) {
			return "";
		}
		return ctx.getString(id);
	}
	
	/**
	 * Updates this leaderboard with full amount
	 * @param amount
	 */
	public void setProgress(float amount) {
		// The previous value is read before the overwrite; a board from getLeaderboard reports -1
		// as was on its first update.
		float was = progress;
		progress = amount;
		service.updateLeaderboard(this, was);
	}
}
