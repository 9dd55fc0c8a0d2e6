/*
 * Adapts a turn-based match load to its owner: onResult hands only the result's match, which may
 * be null, to owner.onMatchLoaded.
 */
package com.selletro.google.gameservices;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

/**
 * Hands the match that loadMatch loaded, or null when there was none, to onMatchLoaded.
 */
class MatchLoadedCallback implements ResultCallback<TurnBasedMultiplayer.LoadMatchResult> {
    /**
     * Set once in the constructor; every result goes to this game.
     */
    final TurnBasedGame owner;

    MatchLoadedCallback(TurnBasedGame owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(TurnBasedMultiplayer.LoadMatchResult result) {
        owner.onMatchLoaded(result.getMatch());
    }
}
