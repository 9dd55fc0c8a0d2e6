/*
 * Gathers the R.anim ids of the game's animations in one class, each constant holding the id of
 * the resource with the same name. Resource ids are generated at build time and can change from
 * one build to the next. They should therefore be passed to the resource APIs, not stored or
 * compared against literal numbers.
 */
package com.selletro.laserchess.base;

/**
 * Animation resource ids, as aapt numbers them in R.
 */
public final class AnimationIds {
    public static final int anim_button_breath = R.anim.anim_button_breath;
    public static final int anim_credits_in = R.anim.anim_credits_in;
    public static final int anim_credits_out = R.anim.anim_credits_out;
    public static final int anim_game_menu_in = R.anim.anim_game_menu_in;
    public static final int anim_game_menu_out = R.anim.anim_game_menu_out;
    public static final int anim_help_in = R.anim.anim_help_in;
    public static final int anim_help_out = R.anim.anim_help_out;
    public static final int anim_main_menu_in = R.anim.anim_main_menu_in;
    public static final int anim_main_menu_invited = R.anim.anim_main_menu_invited;
    public static final int anim_main_menu_options_local = R.anim.anim_main_menu_options_local;
    public static final int anim_main_menu_options_remote = R.anim.anim_main_menu_options_remote;
    public static final int anim_main_menu_out = R.anim.anim_main_menu_out;
    public static final int anim_optionstore_in = R.anim.anim_optionstore_in;
    public static final int anim_optionstore_out = R.anim.anim_optionstore_out;
    public static final int anim_scorer_points = R.anim.anim_scorer_points;
    public static final int anim_turn_in = R.anim.anim_turn_in;
    public static final int anim_turn_out = R.anim.anim_turn_out;
}
