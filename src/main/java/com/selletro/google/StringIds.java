/*
 * Holds int constants named after the app's string resources, sorted by name with values rising in
 * the same order. Each is a static final int, so its value is inlined into any class that reads it
 * at compile time, and changing a value means recompiling that class. Achievement and Leaderboard
 * do not read these fields: their lookupString finds strings by name at runtime through
 * getIdentifier, so it is these names, not the numbers, that must match the keys it builds.
 */
package com.selletro.google;

/**
 * Declares only constants; being final, the class cannot be extended.
 */
public final class StringIds {
	/**
	 * Names compare character by character, so the abc_ entries come before accept: at the second
	 * character 'b' sorts before 'c'.
	 */
	public static final int abc_action_bar_home_description = 2131427328;
	public static final int abc_action_bar_home_description_format = 2131427329;
	public static final int abc_action_bar_home_subtitle_description_format = 2131427330;
	public static final int abc_action_bar_up_description = 2131427331;
	public static final int abc_action_menu_overflow_description = 2131427332;
	public static final int abc_action_mode_done = 2131427333;
	public static final int abc_activity_chooser_view_see_all = 2131427334;
	public static final int abc_activitychooserview_choose_application = 2131427335;
	public static final int abc_searchview_description_clear = 2131427336;
	public static final int abc_searchview_description_query = 2131427337;
	public static final int abc_searchview_description_search = 2131427338;
	public static final int abc_searchview_description_submit = 2131427339;
	public static final int abc_searchview_description_voice = 2131427340;
	public static final int abc_shareactionprovider_share_with = 2131427341;
	public static final int abc_shareactionprovider_share_with_application = 2131427342;
	public static final int abc_toolbar_collapse_description = 2131427343;
	public static final int accept = 2131427344;
	/**
	 * Each of the twelve AchievementType values has five entries here, suffixed _after, _befor,
	 * _descr, _ident and _title. Achievement.lookupString lower-cases the enum name, appends an
	 * underscore and the suffix, so getIdent on ACH_CONSECUTIVE_10 builds
	 * ach_consecutive_10_ident. This block precedes ach_consecutive_3 because '1' sorts before
	 * '3', not because 10 is smaller.
	 */
	public static final int ach_consecutive_10_after = 2131427345;
	public static final int ach_consecutive_10_befor = 2131427346;
	public static final int ach_consecutive_10_descr = 2131427347;
	public static final int ach_consecutive_10_ident = 2131427348;
	public static final int ach_consecutive_10_title = 2131427349;
	/**
	 * ACH_CONSECUTIVE_3 with "ident" builds ach_consecutive_3_ident, the fourth entry of this
	 * block.
	 */
	public static final int ach_consecutive_3_after = 2131427350;
	public static final int ach_consecutive_3_befor = 2131427351;
	public static final int ach_consecutive_3_descr = 2131427352;
	public static final int ach_consecutive_3_ident = 2131427353;
	public static final int ach_consecutive_3_title = 2131427354;
	/**
	 * getIdent only fetches _ident; the other four suffixes are reached by calling the protected
	 * lookupString with "after", "befor", "descr" or "title".
	 */
	public static final int ach_consecutive_6_after = 2131427355;
	public static final int ach_consecutive_6_befor = 2131427356;
	public static final int ach_consecutive_6_descr = 2131427357;
	public static final int ach_consecutive_6_ident = 2131427358;
	public static final int ach_consecutive_6_title = 2131427359;
	public static final int ach_king_first_shot_after = 2131427360;
	public static final int ach_king_first_shot_befor = 2131427361;
	public static final int ach_king_first_shot_descr = 2131427362;
	public static final int ach_king_first_shot_ident = 2131427363;
	public static final int ach_king_first_shot_title = 2131427364;
	/**
	 * toLowerCase leaves underscores untouched, so the enum name maps to its key with only the
	 * case changed.
	 */
	public static final int ach_king_queen_saved_after = 2131427365;
	public static final int ach_king_queen_saved_befor = 2131427366;
	public static final int ach_king_queen_saved_descr = 2131427367;
	public static final int ach_king_queen_saved_ident = 2131427368;
	public static final int ach_king_queen_saved_title = 2131427369;
	/**
	 * ach_match_won_ sorts before ach_matches_won_ because after the shared "ach_match", '_'
	 * (0x5F) is below 'e' (0x65).
	 */
	public static final int ach_match_won_cpu_after = 2131427370;
	public static final int ach_match_won_cpu_befor = 2131427371;
	public static final int ach_match_won_cpu_descr = 2131427372;
	public static final int ach_match_won_cpu_ident = 2131427373;
	public static final int ach_match_won_cpu_title = 2131427374;
	public static final int ach_match_won_human_after = 2131427375;
	public static final int ach_match_won_human_befor = 2131427376;
	public static final int ach_match_won_human_descr = 2131427377;
	public static final int ach_match_won_human_ident = 2131427378;
	public static final int ach_match_won_human_title = 2131427379;
	/**
	 * ach_matches_won_100 precedes ach_matches_won_10: after the shared "ach_matches_won_10", '0'
	 * (0x30) is below '_' (0x5F).
	 */
	public static final int ach_matches_won_100_after = 2131427380;
	public static final int ach_matches_won_100_befor = 2131427381;
	public static final int ach_matches_won_100_descr = 2131427382;
	public static final int ach_matches_won_100_ident = 2131427383;
	public static final int ach_matches_won_100_title = 2131427384;
	public static final int ach_matches_won_10_after = 2131427385;
	public static final int ach_matches_won_10_befor = 2131427386;
	public static final int ach_matches_won_10_descr = 2131427387;
	public static final int ach_matches_won_10_ident = 2131427388;
	public static final int ach_matches_won_10_title = 2131427389;
	/**
	 * The _20 block follows _10 and _100 since '2' is above '1'; _50 comes next for the same
	 * reason.
	 */
	public static final int ach_matches_won_20_after = 2131427390;
	public static final int ach_matches_won_20_befor = 2131427391;
	public static final int ach_matches_won_20_descr = 2131427392;
	public static final int ach_matches_won_20_ident = 2131427393;
	public static final int ach_matches_won_20_title = 2131427394;
	public static final int ach_matches_won_50_after = 2131427395;
	public static final int ach_matches_won_50_befor = 2131427396;
	public static final int ach_matches_won_50_descr = 2131427397;
	public static final int ach_matches_won_50_ident = 2131427398;
	public static final int ach_matches_won_50_title = 2131427399;
	/**
	 * When a built key matches none of these names, getIdentifier returns 0 and lookupString
	 * returns "" instead of throwing.
	 */
	public static final int ach_queen_first_shot_after = 2131427400;
	public static final int ach_queen_first_shot_befor = 2131427401;
	public static final int ach_queen_first_shot_descr = 2131427402;
	public static final int ach_queen_first_shot_ident = 2131427403;
	public static final int ach_queen_first_shot_title = 2131427404;
	public static final int ads_app_id = 2131427405;
	public static final int ads_earned_wildcard_replay = 2131427406;
	public static final int ads_earned_wildcard_trace = 2131427407;
	public static final int aid_here_are_replay_100 = 2131427408;
	public static final int aid_here_are_replay_300 = 2131427409;
	public static final int aid_here_are_replay_50 = 2131427410;
	public static final int aid_here_are_trace_100 = 2131427411;
	public static final int aid_here_are_trace_300 = 2131427412;
	public static final int aid_here_are_trace_50 = 2131427413;
	/**
	 * The value one past aid_here_are_trace_50 is skipped before app_name, so these IDs are not
	 * strictly consecutive and one must not be derived from another by adding an offset.
	 */
	public static final int app_name = 2131427415;
	public static final int client_reconnect_required = 2131427416;
	public static final int common_android_wear_notification_needs_update_text = 2131427417;
	public static final int common_android_wear_update_text = 2131427418;
	public static final int common_android_wear_update_title = 2131427419;
	public static final int common_google_play_services_enable_button = 2131427420;
	public static final int common_google_play_services_enable_text = 2131427421;
	public static final int common_google_play_services_enable_title = 2131427422;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131427423;
	public static final int common_google_play_services_install_button = 2131427424;
	public static final int common_google_play_services_install_text_phone = 2131427425;
	public static final int common_google_play_services_install_text_tablet = 2131427426;
	public static final int common_google_play_services_install_title = 2131427427;
	public static final int common_google_play_services_invalid_account_text = 2131427428;
	public static final int common_google_play_services_invalid_account_title = 2131427429;
	public static final int common_google_play_services_needs_enabling_title = 2131427430;
	public static final int common_google_play_services_network_error_text = 2131427431;
	public static final int common_google_play_services_network_error_title = 2131427432;
	public static final int common_google_play_services_notification_needs_installation_title = 2131427433;
	public static final int common_google_play_services_notification_needs_update_title = 2131427434;
	public static final int common_google_play_services_notification_ticker = 2131427435;
	public static final int common_google_play_services_unknown_issue = 2131427436;
	public static final int common_google_play_services_unsupported_text = 2131427437;
	public static final int common_google_play_services_unsupported_title = 2131427438;
	public static final int common_google_play_services_update_button = 2131427439;
	public static final int common_google_play_services_update_text = 2131427440;
	public static final int common_google_play_services_update_title = 2131427441;
	public static final int common_open_on_phone = 2131427442;
	public static final int common_signin_button_text = 2131427443;
	public static final int common_signin_button_text_long = 2131427444;
	public static final int create_calendar_message = 2131427445;
	public static final int create_calendar_title = 2131427446;
	public static final int credits_a_game_by = 2131427447;
	public static final int credits_more_games = 2131427448;
	public static final int credits_share_message = 2131427449;
	public static final int decline = 2131427450;
	public static final int facebook_app_id = 2131427451;
	public static final int game_aid_cancel = 2131427452;
	public static final int game_aid_get_more = 2131427453;
	public static final int game_aid_go_ahead = 2131427454;
	public static final int game_aid_no_replay = 2131427455;
	public static final int game_aid_no_trace = 2131427456;
	public static final int game_both_players = 2131427457;
	public static final int game_dont_show = 2131427458;
	public static final int game_help = 2131427459;
	public static final int game_match_other_device = 2131427460;
	public static final int game_menu_abandon_current = 2131427461;
	public static final int game_menu_abandon_match = 2131427462;
	public static final int game_menu_about_to_leave = 2131427463;
	public static final int game_menu_match_left = 2131427464;
	public static final int game_menu_no_keep = 2131427465;
	public static final int game_menu_open_main = 2131427466;
	public static final int game_menu_visit_ad = 2131427467;
	public static final int game_menu_yes_abandon = 2131427468;
	public static final int game_over_draw = 2131427469;
	public static final int game_over_message = 2131427470;
	public static final int game_over_winner = 2131427471;
	public static final int game_player_1 = 2131427472;
	public static final int game_player_2 = 2131427473;
	public static final int game_points = 2131427474;
	public static final int game_press_when_done = 2131427475;
	public static final int game_seconds_faster = 2131427476;
	public static final int game_shoot_first_player_1 = 2131427477;
	public static final int game_shoot_first_player_2 = 2131427478;
	public static final int game_use_replay = 2131427479;
	public static final int game_use_replay_confirm = 2131427480;
	public static final int game_use_trace = 2131427481;
	public static final int game_use_trace_confirm = 2131427482;
	public static final int game_your_first_turn = 2131427483;
	public static final int game_your_first_turn_msg = 2131427484;
	public static final int game_your_shooting_turn = 2131427485;
	public static final int game_your_shooting_turn_msg = 2131427486;
	public static final int gamehelper_app_misconfigured = 2131427487;
	public static final int gamehelper_license_failed = 2131427488;
	public static final int gamehelper_sign_in_failed = 2131427489;
	public static final int gamehelper_unknown_error = 2131427490;
	public static final int gameservices_ach_not_avail = 2131427491;
	public static final int gameservices_achievement_earned = 2131427492;
	public static final int gameservices_creating_game = 2131427493;
	public static final int gameservices_disconnected = 2131427494;
	public static final int gameservices_game_left = 2131427495;
	public static final int gameservices_invitation_ready = 2131427496;
	public static final int gameservices_leader_not_avail = 2131427497;
	public static final int gameservices_message = 2131427498;
	public static final int gameservices_new_score = 2131427499;
	public static final int gameservices_nothanks = 2131427500;
	public static final int gameservices_signout = 2131427501;
	public static final int gameservices_starting_game = 2131427502;
	public static final int gcenter_anonymous = 2131427503;
	public static final int gcenter_match_left_opponent = 2131427504;
	public static final int internal_error = 2131427505;
	/**
	 * Each LeaderboardType has _descr, _ident and _title entries but none suffixed _after or
	 * _befor. LB_SCORE_HUMAN lower-cases to lb_score_human, and getIdent adds "_ident" to reach
	 * lb_score_human_ident; lookupString with "after" on either type finds no name and returns "".
	 */
	public static final int lb_score_cpu_descr = 2131427506;
	public static final int lb_score_cpu_ident = 2131427507;
	public static final int lb_score_cpu_title = 2131427508;
	public static final int lb_score_human_descr = 2131427509;
	public static final int lb_score_human_ident = 2131427510;
	public static final int lb_score_human_title = 2131427511;
	public static final int main_achievements = 2131427512;
	public static final int main_exit = 2131427513;
	public static final int main_exit_download = 2131427514;
	public static final int main_exit_game = 2131427515;
	public static final int main_exit_now = 2131427516;
	public static final int main_exit_visit = 2131427517;
	public static final int main_leaderboards = 2131427518;
	public static final int main_new_quick_match = 2131427519;
	public static final int main_one_player = 2131427520;
	public static final int main_rules_message = 2131427521;
	public static final int main_rules_title = 2131427522;
	public static final int main_select_opponent = 2131427523;
	public static final int main_settings = 2131427524;
	public static final int main_two_players = 2131427525;
	public static final int main_your_matches = 2131427526;
	public static final int match_error_already_rematched = 2131427527;
	public static final int match_error_inactive_match = 2131427528;
	public static final int match_error_locally_modified = 2131427529;
	public static final int network_error_operation_failed = 2131427530;
	public static final int notif_invited = 2131427531;
	public static final int notif_turn_of = 2131427532;
	public static final int notif_your_turn = 2131427533;
	/**
	 * Within each pack family the 100 entry sorts first, then 300, then 50, because names compare
	 * as text: '1' < '3' < '5'.
	 */
	public static final int options_buy_replay_100 = 2131427534;
	public static final int options_buy_replay_300 = 2131427535;
	public static final int options_buy_replay_50 = 2131427536;
	public static final int options_buy_trace_100 = 2131427537;
	public static final int options_buy_trace_300 = 2131427538;
	public static final int options_buy_trace_50 = 2131427539;
	public static final int options_coin_store = 2131427540;
	public static final int options_replays_left = 2131427541;
	public static final int options_sound = 2131427542;
	public static final int options_sound_off = 2131427543;
	public static final int options_sound_on = 2131427544;
	public static final int options_title = 2131427545;
	public static final int options_traces_left = 2131427546;
	public static final int options_volume = 2131427547;
	public static final int rate_earned_wildcard_replay = 2131427548;
	public static final int rate_earned_wildcard_trace = 2131427549;
	public static final int rate_later = 2131427550;
	public static final int rate_message = 2131427551;
	public static final int rate_no_thanks = 2131427552;
	public static final int rate_now = 2131427553;
	public static final int rate_title = 2131427554;
	public static final int splash_loading = 2131427555;
	public static final int status_multiplayer_error_not_trusted_tester = 2131427556;
	public static final int store_all_games = 2131427557;
	public static final int store_link = 2131427558;
	public static final int store_link_gals = 2131427559;
	public static final int store_picture_message = 2131427560;
	public static final int store_picture_title = 2131427561;
	/**
	 * These product pack titles sort the same way, 100 before 300 before 50.
	 */
	public static final int store_product_pack_replay_100_title = 2131427562;
	public static final int store_product_pack_replay_300_title = 2131427563;
	public static final int store_product_pack_replay_50_title = 2131427564;
	public static final int store_product_pack_trace_100_title = 2131427565;
	public static final int store_product_pack_trace_300_title = 2131427566;
	public static final int store_product_pack_trace_50_title = 2131427567;
	public static final int turn_go_player_1 = 2131427568;
	public static final int turn_go_player_2 = 2131427569;
	public static final int turn_long_press = 2131427570;
	public static final int turn_next_player_1 = 2131427571;
	public static final int turn_next_player_2 = 2131427572;
	public static final int turn_pass_device = 2131427573;
	public static final int unexpected_status = 2131427574;
	public static final int waiting_current_turn = 2131427575;
	public static final int waiting_play_turn = 2131427576;
	public static final int waiting_waiting_opponent = 2131427577;
	/**
	 * The last name alphabetically carries the highest value in this class.
	 */
	public static final int wallet_buy_button_place_holder = 2131427578;
}
