/*
 * Receives the result of the auto-matched quick match started by TurnBasedGame. It hands the match
 * to handleMatch only when checkMatchStatus accepts the status code.
 */
package com.selletro.google.gameservices;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class StartMatchCallback implements ResultCallback<TurnBasedMultiplayer.InitiateMatchResult> {
    final TurnBasedGame owner;
    
    StartMatchCallback(TurnBasedGame owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(TurnBasedMultiplayer.InitiateMatchResult result) {
        onMatchResult(result);
    }
    
    public void onMatchResult(TurnBasedMultiplayer.InitiateMatchResult result) {
        TurnBasedMatch match = result.getMatch();

        // checkMatchStatus returns true only for status 0; any other code shows its warning dialog
        // and the match is ignored.
        if (owner.checkMatchStatus(match, result.getStatus().getStatusCode())) {
            owner.handleMatch(match);
        }
    }
}
