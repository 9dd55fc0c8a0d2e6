package com.selletro.google.gameservices;

import com.google.android.gms.common.api.w;
import com.google.android.gms.common.api.x;

/**
 * Hands the match that openSnapshot loaded, or null when there was none, to onMatchLoaded.
 */
class MatchLoadedCallback implements x {
    final TurnBasedGame owner;

    MatchLoadedCallback(TurnBasedGame owner) {
        this.owner = owner;
    }

    @Override
    public void a(w result) {
        owner.onMatchLoaded(((com.google.android.gms.games.multiplayer.turnbased.i) result).c());
    }
}
