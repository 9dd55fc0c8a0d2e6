/*
 * Holds int identifiers for screen layouts as named fields, so other code can refer to a layout by
 * name instead of by number. The values run consecutively from 2130903040 to 2130903074, except
 * that 2130903066 has no field here, and no two fields share a value. The abc_ and support_ fields
 * get their values at declaration, while the lo_ fields are blank finals that the static block
 * fills in when the class is initialized.
 */
package com.selletro.laserchess.base;

public final class LayoutIds {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout = 2130903050;
    public static final int abc_list_menu_item_checkbox = 2130903051;
    public static final int abc_list_menu_item_icon = 2130903052;
    public static final int abc_list_menu_item_layout = 2130903053;
    public static final int abc_list_menu_item_radio = 2130903054;
    public static final int abc_popup_menu_item_layout = 2130903055;
    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple = 2130903057;
    public static final int abc_screen_simple_overlay_action_mode = 2130903058;
    public static final int abc_screen_toolbar = 2130903059;
    public static final int abc_search_dropdown_item_icons_2line = 2130903060;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;
    /**
     * Because these lo_ fields are assigned in the static block instead of at declaration, they
     * are not constant expressions: other classes read them at run time, which initializes this
     * class, and they cannot serve as case labels in a switch statement.
     */
    public static final int lo_credits;
    public static final int lo_game;
    public static final int lo_game_menu;
    public static final int lo_help_dialog;
    public static final int lo_main;
    public static final int lo_match_finished;
    public static final int lo_options;
    public static final int lo_splash_screen;
    public static final int lo_turn;
    public static final int lo_waitingroom;
    public static final int support_simple_spinner_dropdown_item = 2130903074;

    static {
        lo_credits = 2130903063;
        lo_game = 2130903064;
        lo_game_menu = 2130903065;
        lo_help_dialog = 2130903067;
        lo_main = 2130903068;
        lo_match_finished = 2130903069;
        lo_options = 2130903070;
        lo_splash_screen = 2130903071;
        lo_turn = 2130903072;
        lo_waitingroom = 2130903073;
    }
}
