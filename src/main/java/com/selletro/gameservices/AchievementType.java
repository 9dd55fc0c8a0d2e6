package com.selletro.gameservices;

// Enumeration of all achievements that are to
// be reported natively to the players
//
// Each is translated into the native achievement
// ID through its "<name>_ident" string resource
//
public enum AchievementType {
	/**
	 * Renaming an entry without renaming its string resources makes getIdent silently return "".
	 */
	ACH_MATCH_WON_CPU,
	ACH_MATCH_WON_HUMAN,
	ACH_KING_FIRST_SHOT,
	ACH_QUEEN_FIRST_SHOT,
	ACH_KING_QUEEN_SAVED,
	ACH_CONSECUTIVE_3,
	ACH_CONSECUTIVE_6,
	ACH_CONSECUTIVE_10,
	ACH_MATCHES_WON_10,
	ACH_MATCHES_WON_20,
	ACH_MATCHES_WON_50,
	ACH_MATCHES_WON_100,
}
