/*
 * Holds only public static final int constants, each named after a text key; the class is final
 * and has no methods. Declarations are sorted by name character by character, which is why
 * matches_won_100 comes before matches_won_10 and consecutive_10 before consecutive_3, and the
 * values rise in that same order. The run has gaps, for instance no constant equals 0x7f0b0010, so
 * a value cannot be inferred from its place in the list, and a new entry needs a value checked
 * against all others here.
 */
package com.selletro.laserchess.base;

public final class StringIds {
	/**
	 * Sixteen abc_ constants covering action bar, action mode, activity chooser, search view,
	 * share action provider and toolbar descriptions.
	 */
	public static final int abc_action_bar_home_description = 0x7f0b0000;
	public static final int abc_action_bar_home_description_format = 0x7f0b0001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f0b0002;
	public static final int abc_action_bar_up_description = 0x7f0b0003;
	public static final int abc_action_menu_overflow_description = 0x7f0b0004;
	public static final int abc_action_mode_done = 0x7f0b0005;
	public static final int abc_activity_chooser_view_see_all = 0x7f0b0006;
	public static final int abc_activitychooserview_choose_application = 0x7f0b0007;
	public static final int abc_searchview_description_clear = 0x7f0b0008;
	public static final int abc_searchview_description_query = 0x7f0b0009;
	public static final int abc_searchview_description_search = 0x7f0b000a;
	public static final int abc_searchview_description_submit = 0x7f0b000b;
	public static final int abc_searchview_description_voice = 0x7f0b000c;
	public static final int abc_shareactionprovider_share_with = 0x7f0b000d;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0b000e;
	public static final int abc_toolbar_collapse_description = 0x7f0b000f;
	/**
	 * Twelve ach_ keys, each with five constants in the fixed suffix order _after, _befor, _descr,
	 * _ident, _title, giving sixty entries; a new key needs all five to keep the pattern.
	 */
	public static final int ach_consecutive_10_after = 0x7f0b0011;
	public static final int ach_consecutive_10_befor = 0x7f0b0012;
	public static final int ach_consecutive_10_descr = 0x7f0b0013;
	public static final int ach_consecutive_10_ident = 0x7f0b0014;
	public static final int ach_consecutive_10_title = 0x7f0b0015;
	public static final int ach_consecutive_3_after = 0x7f0b0016;
	public static final int ach_consecutive_3_befor = 0x7f0b0017;
	public static final int ach_consecutive_3_descr = 0x7f0b0018;
	public static final int ach_consecutive_3_ident = 0x7f0b0019;
	public static final int ach_consecutive_3_title = 0x7f0b001a;
	public static final int ach_consecutive_6_after = 0x7f0b001b;
	public static final int ach_consecutive_6_befor = 0x7f0b001c;
	public static final int ach_consecutive_6_descr = 0x7f0b001d;
	public static final int ach_consecutive_6_ident = 0x7f0b001e;
	public static final int ach_consecutive_6_title = 0x7f0b001f;
	public static final int ach_king_first_shot_after = 0x7f0b0020;
	public static final int ach_king_first_shot_befor = 0x7f0b0021;
	public static final int ach_king_first_shot_descr = 0x7f0b0022;
	public static final int ach_king_first_shot_ident = 0x7f0b0023;
	public static final int ach_king_first_shot_title = 0x7f0b0024;
	public static final int ach_king_queen_saved_after = 0x7f0b0025;
	public static final int ach_king_queen_saved_befor = 0x7f0b0026;
	public static final int ach_king_queen_saved_descr = 0x7f0b0027;
	public static final int ach_king_queen_saved_ident = 0x7f0b0028;
	public static final int ach_king_queen_saved_title = 0x7f0b0029;
	public static final int ach_match_won_cpu_after = 0x7f0b002a;
	public static final int ach_match_won_cpu_befor = 0x7f0b002b;
	public static final int ach_match_won_cpu_descr = 0x7f0b002c;
	public static final int ach_match_won_cpu_ident = 0x7f0b002d;
	public static final int ach_match_won_cpu_title = 0x7f0b002e;
	public static final int ach_match_won_human_after = 0x7f0b002f;
	public static final int ach_match_won_human_befor = 0x7f0b0030;
	public static final int ach_match_won_human_descr = 0x7f0b0031;
	public static final int ach_match_won_human_ident = 0x7f0b0032;
	public static final int ach_match_won_human_title = 0x7f0b0033;
	public static final int ach_matches_won_100_after = 0x7f0b0034;
	public static final int ach_matches_won_100_befor = 0x7f0b0035;
	public static final int ach_matches_won_100_descr = 0x7f0b0036;
	public static final int ach_matches_won_100_ident = 0x7f0b0037;
	public static final int ach_matches_won_100_title = 0x7f0b0038;
	public static final int ach_matches_won_10_after = 0x7f0b0039;
	public static final int ach_matches_won_10_befor = 0x7f0b003a;
	public static final int ach_matches_won_10_descr = 0x7f0b003b;
	public static final int ach_matches_won_10_ident = 0x7f0b003c;
	public static final int ach_matches_won_10_title = 0x7f0b003d;
	public static final int ach_matches_won_20_after = 0x7f0b003e;
	public static final int ach_matches_won_20_befor = 0x7f0b003f;
	public static final int ach_matches_won_20_descr = 0x7f0b0040;
	public static final int ach_matches_won_20_ident = 0x7f0b0041;
	public static final int ach_matches_won_20_title = 0x7f0b0042;
	public static final int ach_matches_won_50_after = 0x7f0b0043;
	public static final int ach_matches_won_50_befor = 0x7f0b0044;
	public static final int ach_matches_won_50_descr = 0x7f0b0045;
	public static final int ach_matches_won_50_ident = 0x7f0b0046;
	public static final int ach_matches_won_50_title = 0x7f0b0047;
	public static final int ach_queen_first_shot_after = 0x7f0b0048;
	public static final int ach_queen_first_shot_befor = 0x7f0b0049;
	public static final int ach_queen_first_shot_descr = 0x7f0b004a;
	public static final int ach_queen_first_shot_ident = 0x7f0b004b;
	public static final int ach_queen_first_shot_title = 0x7f0b004c;
	/**
	 * Three ads_ constants; the two earned_wildcard ones pair with the two PackType values, replay
	 * and trace.
	 */
	public static final int ads_app_id = 0x7f0b004d;
	public static final int ads_earned_wildcard_replay = 0x7f0b004e;
	public static final int ads_earned_wildcard_trace = 0x7f0b004f;
	/**
	 * One aid_here_are_ constant per pack kind and size; the sizes 50, 100 and 300 are the same
	 * ones PackCounter builds into its product names.
	 */
	public static final int aid_here_are_replay_100 = 0x7f0b0050;
	public static final int aid_here_are_replay_300 = 0x7f0b0051;
	public static final int aid_here_are_replay_50 = 0x7f0b0052;
	public static final int aid_here_are_trace_100 = 0x7f0b0053;
	public static final int aid_here_are_trace_300 = 0x7f0b0054;
	public static final int aid_here_are_trace_50 = 0x7f0b0055;
	public static final int app_name = 0x7f0b0057;
	public static final int credits_a_game_by = 0x7f0b0077;
	public static final int credits_more_games = 0x7f0b0078;
	public static final int credits_share_message = 0x7f0b0079;
	public static final int facebook_app_id = 0x7f0b007b;
	/**
	 * The game_aid_ entries include no_replay and no_trace, again one per PackType value.
	 */
	public static final int game_aid_cancel = 0x7f0b007c;
	public static final int game_aid_get_more = 0x7f0b007d;
	public static final int game_aid_go_ahead = 0x7f0b007e;
	public static final int game_aid_no_replay = 0x7f0b007f;
	public static final int game_aid_no_trace = 0x7f0b0080;
	/**
	 * The remaining game_ entries; several come as player_1 and player_2 pairs or as a base name
	 * plus a _msg or _confirm variant.
	 */
	public static final int game_both_players = 0x7f0b0081;
	public static final int game_dont_show = 0x7f0b0082;
	public static final int game_help = 0x7f0b0083;
	public static final int game_match_other_device = 0x7f0b0084;
	public static final int game_menu_abandon_current = 0x7f0b0085;
	public static final int game_menu_abandon_match = 0x7f0b0086;
	public static final int game_menu_about_to_leave = 0x7f0b0087;
	public static final int game_menu_match_left = 0x7f0b0088;
	public static final int game_menu_no_keep = 0x7f0b0089;
	public static final int game_menu_open_main = 0x7f0b008a;
	public static final int game_menu_visit_ad = 0x7f0b008b;
	public static final int game_menu_yes_abandon = 0x7f0b008c;
	public static final int game_over_draw = 0x7f0b008d;
	public static final int game_over_message = 0x7f0b008e;
	public static final int game_over_winner = 0x7f0b008f;
	public static final int game_player_1 = 0x7f0b0090;
	public static final int game_player_2 = 0x7f0b0091;
	public static final int game_points = 0x7f0b0092;
	public static final int game_press_when_done = 0x7f0b0093;
	public static final int game_seconds_faster = 0x7f0b0094;
	public static final int game_shoot_first_player_1 = 0x7f0b0095;
	public static final int game_shoot_first_player_2 = 0x7f0b0096;
	public static final int game_use_replay = 0x7f0b0097;
	public static final int game_use_replay_confirm = 0x7f0b0098;
	public static final int game_use_trace = 0x7f0b0099;
	public static final int game_use_trace_confirm = 0x7f0b009a;
	public static final int game_your_first_turn = 0x7f0b009b;
	public static final int game_your_first_turn_msg = 0x7f0b009c;
	public static final int game_your_shooting_turn = 0x7f0b009d;
	public static final int game_your_shooting_turn_msg = 0x7f0b009e;
	/**
	 * Two gcenter_ constants.
	 */
	public static final int gcenter_anonymous = 0x7f0b00af;
	public static final int gcenter_match_left_opponent = 0x7f0b00b0;
	/**
	 * Two lb_ score keys, cpu and human, each with _descr, _ident and _title, the same suffixes as
	 * the ach_ groups minus _after and _befor.
	 */
	public static final int lb_score_cpu_descr = 0x7f0b00b2;
	public static final int lb_score_cpu_ident = 0x7f0b00b3;
	public static final int lb_score_cpu_title = 0x7f0b00b4;
	public static final int lb_score_human_descr = 0x7f0b00b5;
	public static final int lb_score_human_ident = 0x7f0b00b6;
	public static final int lb_score_human_title = 0x7f0b00b7;
	/**
	 * Fifteen main_ constants; main_exit is followed by four longer names that extend it.
	 */
	public static final int main_achievements = 0x7f0b00b8;
	public static final int main_exit = 0x7f0b00b9;
	public static final int main_exit_download = 0x7f0b00ba;
	public static final int main_exit_game = 0x7f0b00bb;
	public static final int main_exit_now = 0x7f0b00bc;
	public static final int main_exit_visit = 0x7f0b00bd;
	public static final int main_leaderboards = 0x7f0b00be;
	public static final int main_new_quick_match = 0x7f0b00bf;
	public static final int main_one_player = 0x7f0b00c0;
	public static final int main_rules_message = 0x7f0b00c1;
	public static final int main_rules_title = 0x7f0b00c2;
	public static final int main_select_opponent = 0x7f0b00c3;
	public static final int main_settings = 0x7f0b00c4;
	public static final int main_two_players = 0x7f0b00c5;
	public static final int main_your_matches = 0x7f0b00c6;
	/**
	 * Three notif_ constants.
	 */
	public static final int notif_invited = 0x7f0b00cb;
	public static final int notif_turn_of = 0x7f0b00cc;
	public static final int notif_your_turn = 0x7f0b00cd;
	/**
	 * Six options_buy_ entries, one per pack kind and size, followed by the other options_
	 * entries, including replays_left and traces_left and sound on, off and volume entries.
	 */
	public static final int options_buy_replay_100 = 0x7f0b00ce;
	public static final int options_buy_replay_300 = 0x7f0b00cf;
	public static final int options_buy_replay_50 = 0x7f0b00d0;
	public static final int options_buy_trace_100 = 0x7f0b00d1;
	public static final int options_buy_trace_300 = 0x7f0b00d2;
	public static final int options_buy_trace_50 = 0x7f0b00d3;
	public static final int options_coin_store = 0x7f0b00d4;
	public static final int options_replays_left = 0x7f0b00d5;
	public static final int options_sound = 0x7f0b00d6;
	public static final int options_sound_off = 0x7f0b00d7;
	public static final int options_sound_on = 0x7f0b00d8;
	public static final int options_title = 0x7f0b00d9;
	public static final int options_traces_left = 0x7f0b00da;
	public static final int options_volume = 0x7f0b00db;
	/**
	 * Seven rate_ constants; the two earned_wildcard ones mirror the ads_ pair.
	 */
	public static final int rate_earned_wildcard_replay = 0x7f0b00dc;
	public static final int rate_earned_wildcard_trace = 0x7f0b00dd;
	public static final int rate_later = 0x7f0b00de;
	public static final int rate_message = 0x7f0b00df;
	public static final int rate_no_thanks = 0x7f0b00e0;
	public static final int rate_now = 0x7f0b00e1;
	public static final int rate_title = 0x7f0b00e2;
	public static final int splash_loading = 0x7f0b00e3;
	/**
	 * Three store_ constants; store_link_gals extends store_link.
	 */
	public static final int store_all_games = 0x7f0b00e5;
	public static final int store_link = 0x7f0b00e6;
	public static final int store_link_gals = 0x7f0b00e7;
	/**
	 * Six product titles named store_product_ plus the same pack_replay_ and pack_trace_ product
	 * names PackCounter uses, plus _title.
	 */
	public static final int store_product_pack_replay_100_title = 0x7f0b00ea;
	public static final int store_product_pack_replay_300_title = 0x7f0b00eb;
	public static final int store_product_pack_replay_50_title = 0x7f0b00ec;
	public static final int store_product_pack_trace_100_title = 0x7f0b00ed;
	public static final int store_product_pack_trace_300_title = 0x7f0b00ee;
	public static final int store_product_pack_trace_50_title = 0x7f0b00ef;
	/**
	 * Six turn_ constants, mostly player_1 and player_2 pairs.
	 */
	public static final int turn_go_player_1 = 0x7f0b00f0;
	public static final int turn_go_player_2 = 0x7f0b00f1;
	public static final int turn_long_press = 0x7f0b00f2;
	public static final int turn_next_player_1 = 0x7f0b00f3;
	public static final int turn_next_player_2 = 0x7f0b00f4;
	public static final int turn_pass_device = 0x7f0b00f5;
	/**
	 * Three waiting_ constants, which close the list.
	 */
	public static final int waiting_current_turn = 0x7f0b00f7;
	public static final int waiting_play_turn = 0x7f0b00f8;
	public static final int waiting_waiting_opponent = 0x7f0b00f9;
}
