/*
 * Plays sound effects through one shared SoundPool held by a lazily created singleton; init must
 * run before the other methods, since it sets the context, pool and maps they use. soundIds maps
 * each SoundEffect to its loaded sample, activeStreams to the last stream started for it, and
 * loopingStreams to streams started as loops, which muting stops and un-muting restarts. Volume
 * (0..100, default 50) and the mute flag persist in the "SoundManager" preferences.
 */
package com.selletro.laserchess.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public class SoundManager {
	protected static SoundManager instance = null;
	protected SoundPool soundPool;
	protected HashMap soundIds, activeStreams, loopingStreams;
	protected AudioManager audioManager;
	protected Context context;
	protected boolean muted;
	protected int volume;
	protected SharedPreferences preferences;

	public static SoundManager getInstance() {
		// This only fires for an instance that was initialised but has no pool or ids. The same
		// instance is still returned afterwards.
		if (instance != null && instance.context != null && (instance.soundPool == null || instance.soundIds == null)) {
			// the instance has lost its sound data: restart the app from its launch activity,
			// using FLAG_ACTIVITY_CLEAR_TOP to clear the previous activity instances.
			Intent it = instance.context.getPackageManager().getLaunchIntentForPackage(instance.context.getPackageName());
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			instance.context.startActivity(it);
		}
		// A fresh instance has no context, so the restart check above stays off until init runs.
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void setVolume(int volume) {
		// Out-of-range values are ignored without saving, e.g. 120 leaves the volume as it was.
		if (volume < 0 || volume > 100) return;
		SharedPreferences prefs = context.getSharedPreferences("SoundManager", Context.MODE_PRIVATE);
		prefs.edit().putInt("volume_value", volume).apply();
		this.volume = volume;

		// applies the new volume by toggling the mute state, which restarts the looped streams
		boolean isMuted = this.muted;
		setMuted(true);
		// If sound was muted before, it stays muted; otherwise the loops stop and restart at the
		// new volume.
		if (!isMuted) {
			setMuted(false);
		}
	}

	public void init(Context context) {
		this.context = context;
		soundPool = new SoundPool(SoundEffect.values().length, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap();
		activeStreams = new HashMap();
		loopingStreams = new HashMap();

		// The sample id load returns is what playSound and playLooped later pass to play.
		soundIds.put(SoundEffect.SOUND_LASER_SHOOT, soundPool.load(context, SoundIds.laser_shoot, 1));
		soundIds.put(SoundEffect.SOUND_LASER_SHOOT_OPPONENT, soundPool.load(context, SoundIds.laser_shoot_opponent, 1));
		soundIds.put(SoundEffect.SOUND_LASER_TRACE, soundPool.load(context, SoundIds.laser_trace, 1));
		soundIds.put(SoundEffect.SOUND_LASER_TRACE_OPPONENT, soundPool.load(context, SoundIds.laser_trace_opponent, 1));
		soundIds.put(SoundEffect.SOUND_PIECE_DESTROYED, soundPool.load(context, SoundIds.piece_destroyed, 1));
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		preferences = this.context.getSharedPreferences("SoundManager", Context.MODE_PRIVATE);
		volume = preferences.getInt("volume_value", 50);
		muted = preferences.getBoolean("sound_mute", false);
	}

	public void playSound(SoundEffect effect) {
		// Volume 50 plays at 0.5 on both channels; when muted the stream still starts, at 0, and
		// is recorded.
		float vol = volume / 100.0f;
		if (muted) vol = 0;
		int streamId = soundPool.play((Integer) soundIds.get(effect), vol, vol, 1, 0, 1.0f);
		// Only the latest stream per effect is kept, so an earlier overlapping play of it can no
		// longer be stopped.
		activeStreams.put(effect, streamId);
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
		if (muted) {
			// The loops stay recorded, so that un-muting can start them again.
			for (Object o : loopingStreams.values()) {
				soundPool.stop((Integer) o);
			}
		} else {
			// The key set is copied because playLooped, through stopSound, removes and re-adds
			// each key, which would break iteration over the live map.
			for (Object o : new ArrayList(loopingStreams.keySet())) {
				SoundEffect effect = (SoundEffect) o;
				// this.muted is already false here, so each loop restarts at the current volume.
				playLooped(effect);
			}
		}
		SharedPreferences prefs = context.getSharedPreferences("SoundManager", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("sound_mute", muted).apply();
	}

	public void release() {
		stopAll();
		soundPool.release();
		context = null;
		// Clearing the singleton makes the next getInstance build a new object that needs init
		// again.
		instance = null;
	}

	public void playLooped(SoundEffect effect) {
		if (activeStreams.containsKey(effect)) {
			stopSound(effect);
		}
		float vol = volume / 100.0f;
		if (muted) vol = 0;
		// Loop -1 repeats until stopped.
		int streamId = soundPool.play((Integer) soundIds.get(effect), vol, vol, 1, -1, 1.0f);
		activeStreams.put(effect, streamId);
		loopingStreams.put(effect, activeStreams.get(effect));
	}

	public void stopAll() {
		for (Object o : activeStreams.values()) {
			int id = (Integer) o;
			soundPool.stop(id);
		}
		// Both maps are emptied, so a later un-mute restarts nothing.
		activeStreams.clear();
		loopingStreams.clear();
	}

	public void stopSound(SoundEffect effect) {
		if (activeStreams.get(effect) != null) {
			soundPool.stop((Integer) activeStreams.get(effect));
			// The id stays in activeStreams, but leaving loopingStreams keeps un-muting from
			// restarting it.
			loopingStreams.remove(effect);
		}
	}

	public int getVolume() {
		return volume;
	}

	public boolean isMuted() {
		return muted;
	}
}
