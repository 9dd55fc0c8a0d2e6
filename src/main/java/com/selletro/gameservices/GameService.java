/*
 * Serves as the base for a game network backend: it holds the attached activity and lazily created
 * Achievement and Leaderboard objects, one per enum type. Those objects call back into the
 * subclass's updateAchievement or updateLeaderboard when their progress is set. activity is null
 * until attach and again after detach.
 */
package com.selletro.gameservices;

import android.view.View;

import com.selletro.laserchess.base.AppActivity;

import java.util.HashMap;

public abstract class GameService {
	protected AppActivity activity;
	protected String name;
	protected HashMap achievements =  new HashMap();
	protected HashMap leaderboards = new HashMap();

	/**
	 * Gets an Achievement, creating it on first use
	 */
	public Achievement getAchievement(AchievementType type) {
		Achievement a;
		if(achievements.containsKey(type)) {
			a = (Achievement)achievements.get(type);
		}
		else {
			// A new Achievement starts at progress -1, so its first setProgress passes was = -1 to
			// updateAchievement; a new Leaderboard below starts the same way.
			a = new Achievement(this, type, -1);
			achievements.put(type, a);
		}
		return a;
	}
	
	/**
	 * Gets a Leaderboard, creating it on first use
	 */
	public Leaderboard getLeaderboard(LeaderboardType type) {
		Leaderboard b;
		if(leaderboards.containsKey(type)) {
			b = (Leaderboard)leaderboards.get(type);
		}
		else {
			b = new Leaderboard(this, type, -1);
			leaderboards.put(type, b);
		}
		return b;
	}
	
	/**
	 * Only stores the activity; silent and cached are ignored at this level.
	 */
	public void attach(AppActivity ctx, boolean silent, boolean cached) {
		activity = ctx;
	}
	
	public void detach() {
		activity = null;
	}
	
	public String getName() {
		return name;
	}
	
	public abstract boolean isSignedIn();
	public abstract View getView();
	
	public abstract void connect();
	public abstract void showAchievements();
	public abstract CloudService getCloudService();
	public abstract void updateAchievement(Achievement a, float was);
	public abstract void updateLeaderboard(Leaderboard l, float was);
	public abstract void showLeaderboard(LeaderboardType t);
}
