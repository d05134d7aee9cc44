/*
 * Holds the integer IDs that the Android resource system uses to look up drawable resources for
 * the com.ve.fshttp package, with one public constant per drawable name. Other code passes these
 * values to resource lookups such as Resources.getDrawable or a view's setBackgroundResource,
 * which map each ID to a drawable in the app's packaged resources. The class has no state beyond
 * these constants and no methods, so there is no call order to respect. Each value is a
 * compile-time constant, so callers copy it into their own bytecode rather than reading it from
 * this class at run time.
 */
package com.ve.fshttp;

import androidx.annotation.DrawableRes;

/**
 * Declared final, with only static constants, so it serves purely as a namespace. The $ in the
 * name makes it read like the nested class R.drawable, but as written it is a top-level class and
 * must be referred to by this exact name.
 */
public final class R$drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f080008;
        /**
         * Callers inline this value when they are compiled. Changing it here without recompiling
         * every user leaves those users holding the old number, which would then point at a
         * different drawable or at none.
         */
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f080009;
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f08000a;
        @DrawableRes
        public static final int abc_btn_check_material=0x7f08000b;
        @DrawableRes
        public static final int abc_btn_check_material_anim=0x7f08000c;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000=0x7f08000d;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015=0x7f08000e;
        @DrawableRes
        public static final int abc_btn_colored_material=0x7f08000f;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape=0x7f080010;
        @DrawableRes
        public static final int abc_btn_radio_material=0x7f080011;
        @DrawableRes
        public static final int abc_btn_radio_material_anim=0x7f080012;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f080013;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f080014;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080015;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080016;
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f080017;
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f080018;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f080019;
        @DrawableRes
        public static final int abc_control_background_material=0x7f08001a;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f08001b;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f08001c;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f08001d;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001e;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f08001f;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080020;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f080021;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080022;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080023;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f080024;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080025;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080026;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f080027;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f080028;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f080029;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f08002a;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f08002b;
        @DrawableRes
        public static final int abc_list_divider_material=0x7f08002c;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f08002d;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f08002e;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f08002f;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f080030;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f080031;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f080032;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f080033;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f080034;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f080035;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f080036;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f080037;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080038;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f080039;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f08003a;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f08003b;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f08003c;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003d;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003e;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003f;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f080040;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f080041;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f080042;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f080043;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f080044;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f080045;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f080046;
        /**
         * Values jump here from 0x7f080046 to 0x7f080049, so they are not contiguous. Never derive
         * one ID from another by adding an offset; refer to each one by its field name instead.
         */
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f080049;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f08004a;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f08004b;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f08004c;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f08004d;
        /**
         * A second jump, from 0x7f08004d to 0x7f080051, shows the same rule: neighbouring names in
         * this list need not have neighbouring values.
         */
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f080051;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f080052;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080053;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f080054;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f080055;
        @DrawableRes
        public static final int abc_vector_test=0x7f080056;
        /**
         * Values leap from 0x7f080056 to 0x7f080080 between these two names. The entry part of an
         * ID therefore says nothing about how many fields of this class lie between two drawables.
         */
        @DrawableRes
        public static final int all_common_error_bg=0x7f080080;
        @DrawableRes
        public static final int avd_hide_password=0x7f080090;
        @DrawableRes
        public static final int avd_show_password=0x7f080091;
        @DrawableRes
        public static final int bg_loading=0x7f0800a6;
        /**
         * Each field is a constant expression, so it may appear as a case label in a switch over
         * an int ID. Two labels with the same value would fail to compile, and the values shown in
         * this class are all distinct.
         */
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl=0x7f0800d7;
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800d8;
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl=0x7f0800d9;
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800da;
        @DrawableRes
        public static final int btn_radio_off_mtrl=0x7f0800e3;
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800e4;
        @DrawableRes
        public static final int btn_radio_on_mtrl=0x7f0800e5;
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800e6;
        @DrawableRes
        public static final int design_fab_background=0x7f080191;
        @DrawableRes
        public static final int design_ic_visibility=0x7f080192;
        @DrawableRes
        public static final int design_ic_visibility_off=0x7f080193;
        @DrawableRes
        public static final int design_password_eye=0x7f080194;
        @DrawableRes
        public static final int design_snackbar_background=0x7f080195;
        @DrawableRes
        public static final int ic_clock_black_24dp=0x7f080412;
        @DrawableRes
        public static final int ic_keyboard_black_24dp=0x7f080479;
        @DrawableRes
        public static final int ic_launcher_background=0x7f080482;
        @DrawableRes
        public static final int ic_launcher_foreground=0x7f080483;
        @DrawableRes
        public static final int ic_mtrl_checked_circle=0x7f0804c3;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black=0x7f0804c4;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle=0x7f0804c5;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle=0x7f0804c6;
        @DrawableRes
        public static final int icon_camera_allcommon=0x7f0805d4;
        @DrawableRes
        public static final int icon_close_allcom=0x7f0805e1;
        @DrawableRes
        public static final int loading=0x7f0806b4;
        @DrawableRes
        public static final int material_cursor_drawable=0x7f0806d0;
        @DrawableRes
        public static final int material_ic_calendar_black_24dp=0x7f0806d1;
        @DrawableRes
        public static final int material_ic_clear_black_24dp=0x7f0806d2;
        @DrawableRes
        public static final int material_ic_edit_black_24dp=0x7f0806d3;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0806d4;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0806d5;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0806d6;
        @DrawableRes
        public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0806d7;
        @DrawableRes
        public static final int material_ic_menu_arrow_down_black_24dp=0x7f0806d8;
        @DrawableRes
        public static final int material_ic_menu_arrow_up_black_24dp=0x7f0806d9;
        @DrawableRes
        public static final int mtrl_dialog_background=0x7f0806ef;
        @DrawableRes
        public static final int mtrl_dropdown_arrow=0x7f0806f0;
        @DrawableRes
        public static final int mtrl_ic_arrow_drop_down=0x7f0806f1;
        @DrawableRes
        public static final int mtrl_ic_arrow_drop_up=0x7f0806f2;
        @DrawableRes
        public static final int mtrl_ic_cancel=0x7f0806f3;
        @DrawableRes
        public static final int mtrl_ic_error=0x7f0806f4;
        @DrawableRes
        public static final int mtrl_popupmenu_background=0x7f0806f6;
        @DrawableRes
        public static final int mtrl_popupmenu_background_dark=0x7f0806f7;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator=0x7f0806f8;
        @DrawableRes
        public static final int navigation_empty_icon=0x7f08071d;
        @DrawableRes
        public static final int notification_action_background=0x7f080724;
        @DrawableRes
        public static final int notification_bg=0x7f080725;
        @DrawableRes
        public static final int notification_bg_low=0x7f080726;
        @DrawableRes
        public static final int notification_bg_low_normal=0x7f080727;
        @DrawableRes
        public static final int notification_bg_low_pressed=0x7f080728;
        @DrawableRes
        public static final int notification_bg_normal=0x7f080729;
        @DrawableRes
        public static final int notification_bg_normal_pressed=0x7f08072a;
        @DrawableRes
        public static final int notification_icon_background=0x7f08072b;
        @DrawableRes
        public static final int notification_template_icon_bg=0x7f08072c;
        @DrawableRes
        public static final int notification_template_icon_low_bg=0x7f08072d;
        @DrawableRes
        public static final int notification_tile_bg=0x7f08072e;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg=0x7f08072f;
        @DrawableRes
        public static final int shape_bg_choose_module=0x7f08097a;
        @DrawableRes
        public static final int shape_bg_color8=0x7f080982;
        /**
         * This field must be referenced with exactly this spelling, shape_loding. A lookup by
         * resource name, such as Resources.getIdentifier, has to use the same spelling. The field
         * loading, 0x7f0806b4, is a separate ID for a different drawable.
         */
        @DrawableRes
        public static final int shape_loding=0x7f0809c2;
        @DrawableRes
        public static final int shape_permission=0x7f0809c5;
        @DrawableRes
        public static final int shape_white12bg=0x7f0809db;
        @DrawableRes
        public static final int test_custom_background=0x7f080a4d;
        @DrawableRes
        public static final int tooltip_frame_dark=0x7f080a68;
        @DrawableRes
        public static final int tooltip_frame_light=0x7f080a69;
        @DrawableRes
        public static final int vepub_btn_next_bg_shape=0x7f080cc8;
        /**
         * This is the last and largest value, 0x7f080fa7, and it is still far below
         * Integer.MAX_VALUE. Every ID here is therefore a positive int, and none equals 0, which
         * Android resource lookups treat as no resource at all.
         */
        @DrawableRes
        public static final int white_shape_layout_allcom=0x7f080fa7;

        /**
         * The private constructor stops instances from being created. Every member is static, so
         * an instance would carry nothing.
         */
        private R$drawable() {}
}
