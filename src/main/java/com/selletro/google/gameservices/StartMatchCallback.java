package com.selletro.google.gameservices;

import com.google.android.gms.common.api.w;
import com.google.android.gms.common.api.x;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

class StartMatchCallback implements x {
    final TurnBasedGame owner;
    
    StartMatchCallback(TurnBasedGame owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(w result) {
        onMatchResult((com.google.android.gms.games.multiplayer.turnbased.i)result);
    }
    
    public void onMatchResult(com.google.android.gms.games.multiplayer.turnbased.i result) {
        TurnBasedMatch match = result.c();

        if (owner.checkMatchStatus(match, result.b().f())) {
            owner.handleMatch(match);
        }
    }
}
