/*
 * Maps names of on-screen views to int identifiers, one public static final field each, with no
 * two fields sharing a value. The values fall in two runs: 2131296256 to 2131296338 for generic
 * fields such as action_bar, the search_ fields and showHome, and 2131296339 to 2131296439 for the
 * credits, game, scorer, help, main, finish, options, splash, turn and wait fields, where only
 * 2131296373 to 2131296378 have no field. Some fields get their values at declaration and are
 * compile-time constants. The rest are blank finals filled in by the static block when the class
 * is first initialized.
 */
package com.selletro.laserchess.base;

public final class ViewIds {
    /**
     * The fields from here to collapseActionView, and again from default_activity_button to the
     * end of the list, are sorted by name rather than by value, so action_bar is 2131296325 while
     * the next field, action_bar_activity_content, is 2131296256.
     */
    public static final int action_bar = 2131296325;
    public static final int action_bar_activity_content = 2131296256;
    public static final int action_bar_container = 2131296324;
    public static final int action_bar_root = 2131296320;
    public static final int action_bar_spinner = 2131296257;
    public static final int action_bar_subtitle = 2131296307;
    public static final int action_bar_title = 2131296306;
    public static final int action_context_bar = 2131296326;
    public static final int action_menu_divider = 2131296258;
    public static final int action_menu_presenter = 2131296259;
    public static final int action_mode_bar = 2131296322;
    public static final int action_mode_bar_stub = 2131296321;
    public static final int action_mode_close_button = 2131296308;
    public static final int activity_chooser_view_content = 2131296309;
    public static final int always = 2131296283;
    public static final int beginning = 2131296275;
    public static final int checkbox = 2131296317;
    public static final int collapseActionView = 2131296284;
    /**
     * Only credits_menu_holder, credits_title_bar and credits_sign_in_holder among the credits_
     * fields are constants; the others are set in the static block, so a switch statement can use
     * those three as case labels but must test the rest with if statements. Together they run
     * 2131296339 to 2131296351, with imageView taking 2131296350 between credits_app_title and
     * credits_sign_in_holder.
     */
    public static final int credits_panel;
    public static final int credits_menu_holder = 2131296341;
    public static final int credits_subpanel;
    public static final int credits_back;
    public static final int credits_a_game_by;
    public static final int credits_logo;
    public static final int credits_more_games;
    public static final int credits_facebook;
    public static final int credits_share;
    public static final int credits_title_bar = 2131296348;
    public static final int credits_app_title;
    public static final int imageView = 2131296350;
    public static final int credits_sign_in_holder = 2131296351;
    /**
     * The game_ fields from game_display to game_trail take 2131296352 to 2131296357, followed by
     * relativeLayout at 2131296358 and the scorer_ fields at 2131296359 to 2131296364.
     */
    public static final int game_display;
    public static final int game_relocation_done;
    public static final int game_relocation_message;
    public static final int game_menu;
    public static final int game_replay;
    public static final int game_trail;
    /**
     * relativeLayout is a constant, so code in other classes gets its value at compile time and
     * reading it does not initialize this class, unlike reading the blank finals around it.
     */
    public static final int relativeLayout = 2131296358;
    public static final int scorer_shadow;
    public static final int scorer_player1_name;
    public static final int scorer_player1_points;
    public static final int scorer_player2_name;
    public static final int scorer_player2_points;
    public static final int scorer_points;
    /**
     * game_panels is 2131296365, and the game_menu_ fields are declared in value order from
     * game_menu_close at 2131296366 to game_menu_replay at 2131296372.
     */
    public static final int game_panels;
    public static final int game_menu_close;
    public static final int game_menu_main;
    public static final int game_menu_abandon;
    public static final int game_menu_ad_frame;
    public static final int game_menu_ad_message;
    public static final int game_menu_trace;
    public static final int game_menu_replay;
    /**
     * After game_menu_replay the values skip 2131296373 to 2131296378; the help_ fields then run
     * in declaration order from help_panel at 2131296379 to help_dont_show_again at 2131296385.
     */
    public static final int help_panel;
    public static final int help_close;
    public static final int help_help;
    public static final int help_message;
    public static final int help_title;
    public static final int help_image;
    public static final int help_dont_show_again;
    /**
     * main_panel, main_background and, further down, main_gamecenter are constants while the other
     * main_ fields are blank finals; all of them run 2131296386 to 2131296400 in declaration
     * order.
     */
    public static final int main_panel = 2131296386;
    public static final int main_background = 2131296387;
    public static final int main_title;
    public static final int main_one_player;
    public static final int main_two_player;
    public static final int main_sign_in_holder;
    public static final int main_quick_match;
    public static final int main_select_opponent;
    public static final int main_your_matches;
    public static final int main_exit;
    public static final int main_settings;
    public static final int main_gamecenter = 2131296397;
    public static final int main_achievements;
    public static final int main_leaderboards;
    public static final int main_rules;
    /**
     * The finish_ fields take 2131296401 to 2131296404 in declaration order.
     */
    public static final int finish_winner_name;
    public static final int finish_winner_label;
    public static final int finish_facebook;
    public static final int finish_share;
    /**
     * The options_ fields run 2131296405 to 2131296424 in declaration order. Each trail and replay
     * control at 50, 100 and 300 comes right after its label and is one value higher, as
     * options_trail_50_label is 2131296410 and options_trail_50 is 2131296411; options_volume
     * reverses this, at 2131296423 with options_volume_label at 2131296424.
     */
    public static final int options_options_title;
    public static final int options_back;
    public static final int options_sound;
    public static final int options_store_title;
    public static final int options_replays_left;
    public static final int options_trail_50_label;
    public static final int options_trail_50;
    public static final int options_replay_50_label;
    public static final int options_replay_50;
    public static final int options_trail_100_label;
    public static final int options_trail_100;
    public static final int options_replay_100_label;
    public static final int options_replay_100;
    public static final int options_trail_300_label;
    public static final int options_trail_300;
    public static final int options_replay_300_label;
    public static final int options_replay_300;
    public static final int options_trails_left;
    public static final int options_volume;
    public static final int options_volume_label;
    /**
     * splash_image is a blank final at 2131296425, while splash_loading is a constant at
     * 2131296426.
     */
    public static final int splash_image;
    public static final int splash_loading = 2131296426;
    /**
     * The turn_ fields take 2131296427 to 2131296431, but turn_go_p2 at 2131296429 is lower than
     * turn_go_p1 at 2131296430, so code that relies on the order of these ids must go by the
     * values, not by the player numbers in the names.
     */
    public static final int turn_turn_of;
    public static final int turn_image;
    public static final int turn_go_p2;
    public static final int turn_go_p1;
    public static final int turn_message;
    /**
     * The wait_ fields run 2131296432 to 2131296439 in declaration order, ending the second run at
     * wait_play_turn.
     */
    public static final int wait_main;
    public static final int wait_replay;
    public static final int wait_abandon;
    public static final int wait_ad_frame;
    public static final int wait_ad_message;
    public static final int wait_trace;
    public static final int wait_turn_of;
    public static final int wait_play_turn;
    /**
     * From here on every field is a constant with a value between 2131296256 and 2131296338, so
     * each of these names can be a switch case label.
     */
    public static final int default_activity_button = 2131296312;
    public static final int dialog = 2131296288;
    public static final int disableHome = 2131296268;
    public static final int dropdown = 2131296289;
    public static final int edit_query = 2131296327;
    public static final int end = 2131296276;
    public static final int expand_activities_button = 2131296310;
    public static final int expanded_menu = 2131296316;
    public static final int home = 2131296260;
    public static final int homeAsUp = 2131296269;
    public static final int icon = 2131296314;
    public static final int ifRoom = 2131296285;
    public static final int image = 2131296311;
    public static final int listMode = 2131296265;
    public static final int list_item = 2131296313;
    public static final int middle = 2131296277;
    public static final int never = 2131296286;
    public static final int none = 2131296270;
    public static final int normal = 2131296266;
    public static final int progress_circular = 2131296261;
    public static final int progress_horizontal = 2131296262;
    public static final int radio = 2131296319;
    public static final int search_badge = 2131296329;
    public static final int search_bar = 2131296328;
    public static final int search_button = 2131296330;
    public static final int search_close_btn = 2131296335;
    public static final int search_edit_frame = 2131296331;
    public static final int search_go_btn = 2131296337;
    public static final int search_mag_icon = 2131296332;
    public static final int search_plate = 2131296333;
    public static final int search_src_text = 2131296334;
    public static final int search_voice_btn = 2131296338;
    public static final int shortcut = 2131296318;
    public static final int showCustom = 2131296271;
    public static final int showHome = 2131296272;
    public static final int showTitle = 2131296273;
    public static final int split_action_bar = 2131296263;
    public static final int submit_area = 2131296336;
    public static final int tabMode = 2131296267;
    public static final int title = 2131296315;
    public static final int up = 2131296264;
    public static final int useLogo = 2131296274;
    public static final int withText = 2131296287;
    public static final int wrap_content = 2131296290;

    static {
        credits_a_game_by = 2131296343;
        credits_app_title = 2131296349;
        credits_back = 2131296342;
        credits_facebook = 2131296346;
        credits_logo = 2131296344;
        credits_more_games = 2131296345;
        credits_panel = 2131296339;
        credits_share = 2131296347;
        credits_subpanel = 2131296340;
        finish_facebook = 2131296403;
        finish_share = 2131296404;
        finish_winner_label = 2131296402;
        finish_winner_name = 2131296401;
        game_display = 2131296352;
        game_menu = 2131296355;
        game_menu_abandon = 2131296368;
        game_menu_ad_frame = 2131296369;
        game_menu_ad_message = 2131296370;
        game_menu_close = 2131296366;
        game_menu_main = 2131296367;
        game_menu_replay = 2131296372;
        game_menu_trace = 2131296371;
        game_panels = 2131296365;
        game_relocation_done = 2131296353;
        game_relocation_message = 2131296354;
        game_replay = 2131296356;
        game_trail = 2131296357;
        help_close = 2131296380;
        help_dont_show_again = 2131296385;
        help_help = 2131296381;
        help_image = 2131296384;
        help_message = 2131296382;
        help_panel = 2131296379;
        help_title = 2131296383;
        main_achievements = 2131296398;
        main_exit = 2131296395;
        main_leaderboards = 2131296399;
        main_one_player = 2131296389;
        main_quick_match = 2131296392;
        main_rules = 2131296400;
        main_select_opponent = 2131296393;
        main_settings = 2131296396;
        main_sign_in_holder = 2131296391;
        main_title = 2131296388;
        main_two_player = 2131296390;
        main_your_matches = 2131296394;
        options_back = 2131296406;
        options_options_title = 2131296405;
        options_replay_100 = 2131296417;
        options_replay_100_label = 2131296416;
        options_replay_300 = 2131296421;
        options_replay_300_label = 2131296420;
        options_replay_50 = 2131296413;
        options_replay_50_label = 2131296412;
        options_replays_left = 2131296409;
        options_sound = 2131296407;
        options_store_title = 2131296408;
        options_trail_100 = 2131296415;
        options_trail_100_label = 2131296414;
        options_trail_300 = 2131296419;
        options_trail_300_label = 2131296418;
        options_trail_50 = 2131296411;
        options_trail_50_label = 2131296410;
        options_trails_left = 2131296422;
        options_volume = 2131296423;
        options_volume_label = 2131296424;
        scorer_player1_name = 2131296360;
        scorer_player1_points = 2131296361;
        scorer_player2_name = 2131296362;
        scorer_player2_points = 2131296363;
        scorer_points = 2131296364;
        scorer_shadow = 2131296359;
        splash_image = 2131296425;
        turn_go_p1 = 2131296430;
        turn_go_p2 = 2131296429;
        turn_image = 2131296428;
        turn_message = 2131296431;
        turn_turn_of = 2131296427;
        wait_abandon = 2131296434;
        wait_ad_frame = 2131296435;
        wait_ad_message = 2131296436;
        wait_main = 2131296432;
        wait_play_turn = 2131296439;
        wait_replay = 2131296433;
        wait_trace = 2131296437;
        wait_turn_of = 2131296438;
    }
}
