/*
 * Holds int identifiers for drawable resources, one public static final field per drawable name,
 * so that code can pass a fixed number to a resource-loading call instead of looking a name up at
 * run time. Each field is set from a constant literal, which makes it a compile-time constant that
 * the Java compiler copies into every class that reads it. Editing a value here therefore changes
 * nothing in callers until they are recompiled too. The class has no methods and no state beyond
 * these constants.
 */
package com.bravotra.videoframeenhanceuimodule;

/**
 * The class is final and declares only static constants and a private constructor, so there is
 * nothing to subclass, override or instantiate. All use goes through static field access such as
 * R$drawable.vepub_btn_play.
 */
public final class R$drawable {
    /**
     * The fields are listed in alphabetical order of name, and their values rise in that same
     * order with no repeats. For example, abc_ab_share_pack_mtrl_alpha is 2131230728 and the next
     * field is 2131230729. Every value is positive, so zero or a negative int never matches any
     * field here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;
    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;
    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha = 2131230765;
    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;
    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;
    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;
    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
    public static final int abc_popup_background_mtrl_mult = 2131230777;
    public static final int abc_ratingbar_indicator_material = 2131230778;
    public static final int abc_ratingbar_material = 2131230779;
    public static final int abc_ratingbar_small_material = 2131230780;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
    public static final int abc_seekbar_thumb_material = 2131230786;
    public static final int abc_seekbar_tick_mark_material = 2131230787;
    public static final int abc_seekbar_track_material = 2131230788;
    public static final int abc_spinner_mtrl_am_alpha = 2131230789;
    public static final int abc_spinner_textfield_background_material = 2131230790;
    public static final int abc_star_black_48dp = 2131230791;
    public static final int abc_star_half_black_48dp = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl = 2131230799;
    public static final int abc_text_select_handle_right_mtrl = 2131230800;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
    public static final int abc_textfield_default_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_material = 2131230805;
    /**
     * abc_vector_test closes a run of 79 fields whose values step by exactly one, from 2131230728
     * to 2131230806 (2131230728 + 78).
     */
    public static final int abc_vector_test = 2131230806;
    /**
     * avd_hide_password is 2131230864, which is 58 above abc_vector_test, so neighbouring fields
     * are not always one apart. Code must not derive one identifier from another by adding or
     * subtracting an offset; each one has to be read from its own field.
     */
    public static final int avd_hide_password = 2131230864;
    public static final int avd_show_password = 2131230865;
    public static final int bg_transparent = 2131230898;
    public static final int btn_checkbox_checked_mtrl = 2131230935;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230936;
    public static final int btn_checkbox_unchecked_mtrl = 2131230937;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230938;
    /**
     * A second jump, from 2131230938 to 2131230947, splits the btn_ fields into two runs of four
     * consecutive values each.
     */
    public static final int btn_radio_off_mtrl = 2131230947;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230948;
    public static final int btn_radio_on_mtrl = 2131230949;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230950;
    /**
     * The common_ fields form a run of 19 consecutive values, 2131231068 up to 2131231086
     * (2131231068 + 18), even though their names differ in several suffixes.
     */
    public static final int common_full_open_on_phone = 2131231068;
    public static final int common_google_signin_btn_icon_dark = 2131231069;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231070;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231071;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231072;
    public static final int common_google_signin_btn_icon_disabled = 2131231073;
    public static final int common_google_signin_btn_icon_light = 2131231074;
    public static final int common_google_signin_btn_icon_light_focused = 2131231075;
    public static final int common_google_signin_btn_icon_light_normal = 2131231076;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231077;
    public static final int common_google_signin_btn_text_dark = 2131231078;
    public static final int common_google_signin_btn_text_dark_focused = 2131231079;
    public static final int common_google_signin_btn_text_dark_normal = 2131231080;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231081;
    public static final int common_google_signin_btn_text_disabled = 2131231082;
    public static final int common_google_signin_btn_text_light = 2131231083;
    public static final int common_google_signin_btn_text_light_focused = 2131231084;
    public static final int common_google_signin_btn_text_light_normal = 2131231085;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231086;
    /**
     * The five design_ fields run consecutively from 2131231121 to 2131231125, starting 35 above
     * the last common_ value.
     */
    public static final int design_fab_background = 2131231121;
    public static final int design_ic_visibility = 2131231122;
    public static final int design_ic_visibility_off = 2131231123;
    public static final int design_password_eye = 2131231124;
    public static final int design_snackbar_background = 2131231125;
    /**
     * The two googleg_ fields sit at 2131231650 and 2131231651, far above the design_ run, which
     * again shows that a value cannot be guessed from where a name appears in this list.
     */
    public static final int googleg_disabled_color_18 = 2131231650;
    public static final int googleg_standard_color_18 = 2131231651;
    /**
     * The two ic_ names that begin this group are not adjacent in value: 2131231762 and 2131231865
     * differ by 103.
     */
    public static final int ic_clock_black_24dp = 2131231762;
    public static final int ic_keyboard_black_24dp = 2131231865;
    public static final int ic_mtrl_checked_circle = 2131231939;
    public static final int ic_mtrl_chip_checked_black = 2131231940;
    public static final int ic_mtrl_chip_checked_circle = 2131231941;
    public static final int ic_mtrl_chip_close_circle = 2131231942;
    /**
     * The icon_ fields are spread out at 2131232256, 2131232306, 2131232309 and 2131232333. Any of
     * them can be told apart by value, but none can be computed from another.
     */
    public static final int icon_fehui_back = 2131232256;
    public static final int icon_pause = 2131232306;
    public static final int icon_play1 = 2131232309;
    public static final int icon_slide_arrow = 2131232333;
    /**
     * The material_ fields form ten consecutive values, 2131232464 through 2131232473 (2131232464
     * + 9).
     */
    public static final int material_cursor_drawable = 2131232464;
    public static final int material_ic_calendar_black_24dp = 2131232465;
    public static final int material_ic_clear_black_24dp = 2131232466;
    public static final int material_ic_edit_black_24dp = 2131232467;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232468;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232469;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232470;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232471;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232472;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232473;
    public static final int mtrl_dialog_background = 2131232495;
    public static final int mtrl_dropdown_arrow = 2131232496;
    public static final int mtrl_ic_arrow_drop_down = 2131232497;
    public static final int mtrl_ic_arrow_drop_up = 2131232498;
    public static final int mtrl_ic_cancel = 2131232499;
    public static final int mtrl_ic_error = 2131232500;
    /**
     * mtrl_popupmenu_background is 2131232502, two above mtrl_ic_error at 2131232500, so even
     * within one name prefix the values can skip a number.
     */
    public static final int mtrl_popupmenu_background = 2131232502;
    public static final int mtrl_popupmenu_background_dark = 2131232503;
    public static final int mtrl_tabs_default_indicator = 2131232504;
    public static final int navigation_empty_icon = 2131232541;
    /**
     * The twelve notification_ and notify_ fields run consecutively from 2131232548 to 2131232559
     * (2131232548 + 11).
     */
    public static final int notification_action_background = 2131232548;
    public static final int notification_bg = 2131232549;
    public static final int notification_bg_low = 2131232550;
    public static final int notification_bg_low_normal = 2131232551;
    public static final int notification_bg_low_pressed = 2131232552;
    public static final int notification_bg_normal = 2131232553;
    public static final int notification_bg_normal_pressed = 2131232554;
    public static final int notification_icon_background = 2131232555;
    public static final int notification_template_icon_bg = 2131232556;
    public static final int notification_template_icon_low_bg = 2131232557;
    public static final int notification_tile_bg = 2131232558;
    public static final int notify_panel_notification_icon_bg = 2131232559;
    /**
     * progressbar_fehui, at 2131232970, stands alone, 411 above the last notify_ value and 233
     * below the first shape_fehui_ value.
     */
    public static final int progressbar_fehui = 2131232970;
    /**
     * The six shape_fehui_ fields are consecutive, 2131233203 through 2131233208.
     */
    public static final int shape_fehui_bg_manage = 2131233203;
    public static final int shape_fehui_bg_play = 2131233204;
    public static final int shape_fehui_bg_position = 2131233205;
    public static final int shape_fehui_blue_radius = 2131233206;
    public static final int shape_fehui_dialog_bg = 2131233207;
    public static final int shape_fehui_grey_radius = 2131233208;
    /**
     * The test_ pair (2131233357, 2131233358) and the tooltip_ pair below it (2131233384,
     * 2131233385) are each consecutive, with a gap of 26 between the pairs.
     */
    public static final int test_custom_background = 2131233357;
    public static final int test_level_drawable = 2131233358;
    public static final int tooltip_frame_dark = 2131233384;
    public static final int tooltip_frame_light = 2131233385;
    /**
     * The vepub_ fields make up the last and widest-spread group, from 2131233933 here to
     * 2131234655 at the end. Their values often differ by more than one even between names that
     * sort next to each other.
     */
    public static final int vepub_add_media = 2131233933;
    public static final int vepub_alert_dialog_bg = 2131233940;
    public static final int vepub_btn_pause = 2131233993;
    public static final int vepub_btn_play = 2131233995;
    public static final int vepub_dialog_trans = 2131234061;
    public static final int vepub_divider = 2131234062;
    public static final int vepub_edit_duration_bg_white = 2131234072;
    /**
     * This field and the five after it, all with the vepub_fehui_ prefix, hold consecutive values
     * 2131234110 to 2131234115. They are the only unbroken stretch of that length in the vepub_
     * group.
     */
    public static final int vepub_fehui_alert_button_text_color = 2131234110;
    public static final int vepub_fehui_bg_directory = 2131234111;
    public static final int vepub_fehui_dialog_corners_bg = 2131234112;
    public static final int vepub_fehui_hori_progress_dialog_cancel = 2131234113;
    public static final int vepub_fehui_ve_dialog_bg = 2131234114;
    public static final int vepub_fehui_video_editor_progress = 2131234115;
    public static final int vepub_flip_type_horizontal_new = 2131234135;
    public static final int vepub_flip_type_vertical_new = 2131234136;
    public static final int vepub_gallery_image_failed = 2131234138;
    public static final int vepub_gallery_video_failed = 2131234139;
    public static final int vepub_hori_progress_dialog_cancel_n = 2131234143;
    public static final int vepub_hori_progress_dialog_cancel_p = 2131234144;
    public static final int vepub_horizontal_progress_bg = 2131234146;
    public static final int vepub_ic_enable_mute = 2131234212;
    public static final int vepub_ic_gallery_empty1 = 2131234222;
    public static final int vepub_ic_mute_n = 2131234239;
    public static final int vepub_ic_unable_mute = 2131234305;
    public static final int vepub_line_hand = 2131234337;
    public static final int vepub_menu_osd_sure = 2131234378;
    public static final int vepub_music = 2131234387;
    public static final int vepub_placeholder = 2131234430;
    public static final int vepub_progress = 2131234432;
    public static final int vepub_select_image = 2131234503;
    public static final int vepub_select_video = 2131234512;
    public static final int vepub_spinner_black_48 = 2131234533;
    public static final int vepub_subtitle_effect_controller_new = 2131234557;
    public static final int vepub_subtitle_effect_delete_new = 2131234558;
    public static final int vepub_transition_add = 2131234604;
    public static final int vepub_transition_on = 2131234606;
    public static final int vepub_tts_close_dark = 2131234622;
    public static final int vepub_ve_default = 2131234625;
    public static final int vepub_ve_hand_left = 2131234629;
    public static final int vepub_ve_hand_right = 2131234630;
    /**
     * vepub_word_broad holds the largest value in the class, 2131234655. That is 3927 above the
     * smallest, 2131230728, although only 210 fields span that range, so most possible values in
     * between belong to no field here.
     */
    public static final int vepub_word_broad = 2131234655;

    /**
     * This private, empty constructor is the only constructor declared, so no code outside the
     * class can create an instance. Together with the final modifier, it keeps the class a pure
     * holder of static constants.
     */
    private R$drawable() {
    }
}
