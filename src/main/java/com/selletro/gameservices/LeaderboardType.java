package com.selletro.gameservices;

// Enumeration of all leaderboards that are to
// be reported natively to the players
//
// Each is translated into the native leaderboard
// ID through its "<name>_ident" string resource
//
public enum LeaderboardType {
	/**
	 * Renaming an entry without its string resources makes Leaderboard.getIdent return "".
	 */
	LB_SCORE_CPU,
	LB_SCORE_HUMAN,
}
