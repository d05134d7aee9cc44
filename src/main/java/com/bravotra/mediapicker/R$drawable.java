/*
 * Holds integer handles for drawable resources, which Android code passes to resource-loading
 * calls such as getDrawable or setImageResource in place of file paths. Every value is a
 * compile-time constant whose upper half is 0x7f08. All of them therefore share one package byte
 * and one type byte and differ only in the low 16-bit entry index. The class has no state and no
 * methods: callers read the fields statically, and no call order is needed. The fields are listed
 * alphabetically, and that order also matches ascending values.
 */
package com.bravotra.mediapicker;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace of
 * constants. Each field is a static final int set from a literal, so javac copies the number into
 * every class that reads it. A changed value therefore only reaches callers that are recompiled.
 */
public final class R$drawable {
    /**
     * Worked split of an ID: 0x7f080008 gives package byte 0x7f, type byte 0x08 and entry index
     * 0x0008, that is 8. The same split applied to tooltip_frame_light at the end gives entry
     * 0x0a69. No field here is 0, which Android treats as meaning no resource, so any of these can
     * be told apart from an unset int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
    public static final int abc_action_bar_item_background_material = 0x7f080009;
    public static final int abc_btn_borderless_material = 0x7f08000a;
    public static final int abc_btn_check_material = 0x7f08000b;
    public static final int abc_btn_check_material_anim = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
    public static final int abc_btn_colored_material = 0x7f08000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;
    public static final int abc_btn_radio_material = 0x7f080011;
    public static final int abc_btn_radio_material_anim = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
    public static final int abc_cab_background_internal_bg = 0x7f080017;
    public static final int abc_cab_background_top_material = 0x7f080018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
    public static final int abc_control_background_material = 0x7f08001a;
    public static final int abc_dialog_material_background = 0x7f08001b;
    public static final int abc_edit_text_material = 0x7f08001c;
    public static final int abc_ic_ab_back_material = 0x7f08001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
    public static final int abc_ic_clear_material = 0x7f08001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_go_search_api_material = 0x7f080021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_overflow_material = 0x7f080024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_search_api_material = 0x7f080028;
    public static final int abc_ic_voice_search_api_material = 0x7f080029;
    public static final int abc_item_background_holo_dark = 0x7f08002a;
    public static final int abc_item_background_holo_light = 0x7f08002b;
    public static final int abc_list_divider_material = 0x7f08002c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;
    public static final int abc_list_focused_holo = 0x7f08002e;
    public static final int abc_list_longpressed_holo = 0x7f08002f;
    public static final int abc_list_pressed_holo_dark = 0x7f080030;
    public static final int abc_list_pressed_holo_light = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080035;
    public static final int abc_list_selector_holo_dark = 0x7f080036;
    public static final int abc_list_selector_holo_light = 0x7f080037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;
    public static final int abc_popup_background_mtrl_mult = 0x7f080039;
    public static final int abc_ratingbar_indicator_material = 0x7f08003a;
    public static final int abc_ratingbar_material = 0x7f08003b;
    public static final int abc_ratingbar_small_material = 0x7f08003c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;
    public static final int abc_seekbar_thumb_material = 0x7f080042;
    public static final int abc_seekbar_tick_mark_material = 0x7f080043;
    public static final int abc_seekbar_track_material = 0x7f080044;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;
    public static final int abc_spinner_textfield_background_material = 0x7f080046;
    /**
     * Values jump here from 0x7f080046 to 0x7f080049, so entry indexes are not contiguous. A
     * field's ID can't be computed from its neighbours and must be read by name.
     */
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    /**
     * Another jump, from 0x7f08004d to 0x7f080051. The same holds for the wider gaps further down,
     * such as 0x7f080056 to 0x7f080090 at the next prefix.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_material = 0x7f080055;
    public static final int abc_vector_test = 0x7f080056;
    /**
     * The name prefix changes here, but the two orders still agree: names sorted alphabetically
     * also sit in ascending value order across every prefix group that follows.
     */
    public static final int avd_hide_password = 0x7f080090;
    public static final int avd_show_password = 0x7f080091;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800d7;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d8;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d9;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800da;
    public static final int btn_radio_off_mtrl = 0x7f0800e3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e4;
    public static final int btn_radio_on_mtrl = 0x7f0800e5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e6;
    /**
     * The design_ entries start at 0x7f080191, well past the btn_ block that ends at 0x7f0800e6.
     * Like every field, these only map names to numbers; nothing in this class checks that a
     * drawable exists for each one.
     */
    public static final int design_fab_background = 0x7f080191;
    public static final int design_ic_visibility = 0x7f080192;
    public static final int design_ic_visibility_off = 0x7f080193;
    public static final int design_password_eye = 0x7f080194;
    public static final int design_snackbar_background = 0x7f080195;
    public static final int ic_clock_black_24dp = 0x7f080412;
    public static final int ic_keyboard_black_24dp = 0x7f080479;
    public static final int ic_mtrl_checked_circle = 0x7f0804c3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0804c4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0804c5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0804c6;
    /**
     * icon_checked at 0x7f0805dd and icon_not_checked at 0x7f080628 bracket icon_mp_shear_cut at
     * 0x7f080627, so the alphabetical rule holds inside this group too.
     */
    public static final int icon_checked = 0x7f0805dd;
    public static final int icon_mp_shear_cut = 0x7f080627;
    public static final int icon_not_checked = 0x7f080628;
    public static final int material_cursor_drawable = 0x7f0806d0;
    public static final int material_ic_calendar_black_24dp = 0x7f0806d1;
    public static final int material_ic_clear_black_24dp = 0x7f0806d2;
    public static final int material_ic_edit_black_24dp = 0x7f0806d3;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806d4;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806d5;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806d6;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806d7;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806d8;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806d9;
    public static final int mtrl_dialog_background = 0x7f0806ef;
    public static final int mtrl_dropdown_arrow = 0x7f0806f0;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0806f1;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0806f2;
    public static final int mtrl_ic_cancel = 0x7f0806f3;
    public static final int mtrl_ic_error = 0x7f0806f4;
    public static final int mtrl_popupmenu_background = 0x7f0806f6;
    public static final int mtrl_popupmenu_background_dark = 0x7f0806f7;
    public static final int mtrl_tabs_default_indicator = 0x7f0806f8;
    public static final int navigation_empty_icon = 0x7f08071d;
    public static final int notification_action_background = 0x7f080724;
    public static final int notification_bg = 0x7f080725;
    public static final int notification_bg_low = 0x7f080726;
    public static final int notification_bg_low_normal = 0x7f080727;
    public static final int notification_bg_low_pressed = 0x7f080728;
    public static final int notification_bg_normal = 0x7f080729;
    public static final int notification_bg_normal_pressed = 0x7f08072a;
    public static final int notification_icon_background = 0x7f08072b;
    public static final int notification_template_icon_bg = 0x7f08072c;
    public static final int notification_template_icon_low_bg = 0x7f08072d;
    public static final int notification_tile_bg = 0x7f08072e;
    public static final int notify_panel_notification_icon_bg = 0x7f08072f;
    /**
     * This value jumps to 0x7f0808c9 from 0x7f08072f on the line above, the largest gap in the
     * list. It still fits the 16-bit entry field, since 0x08c9 is 2249.
     */
    public static final int progressbar = 0x7f0808c9;
    /**
     * Only the 0x7f package's resource table resolves this ID, so the Resources object used to
     * load it must come from a Context of the same application.
     */
    public static final int selector_check_photo = 0x7f080966;
    public static final int shape_bg_manage = 0x7f080991;
    public static final int shape_demo = 0x7f0809aa;
    public static final int test_custom_background = 0x7f080a4d;
    public static final int tooltip_frame_dark = 0x7f080a68;
    public static final int tooltip_frame_light = 0x7f080a69;

    /**
     * The constructor is private and empty so no instance can be created. Every member is static,
     * so an instance would carry nothing.
     */
    private R$drawable() {
    }
}
