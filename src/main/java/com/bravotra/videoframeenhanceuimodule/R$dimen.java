/*
 * Holds integer handles for dimension entries as public static final int constants on a class that
 * can be neither instantiated nor subclassed. Nothing in it runs: every value is a literal, so
 * each field is a compile-time constant that the compiler copies into any class that reads it, and
 * the only code is an empty private constructor. Every value begins with 0x7f07 and the values
 * rise strictly from the first field to the last, so no two names share a handle. Gaps between
 * neighbouring values show that the names here do not cover one unbroken run of numbers.
 */
package com.bravotra.videoframeenhanceuimodule;

/**
 * The dollar sign is a legal Java identifier character, so Java source must write the class name
 * exactly as R$dimen. Because the class is final, no subclass can add or shadow fields under this
 * name.
 */
public final class R$dimen {
    /**
     * Each value is a 32-bit int whose top byte is 0x7f, which is below 0x80, so every constant
     * here is positive as a Java signed int. For example, 0x7f070001 equals 2131165185, and none
     * of the values is zero.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070001;
    /**
     * The first block of names steps up by exactly one per field, from 0x7f070001 to 0x7f070051
     * across 81 fields. That pattern breaks at action_bar_size, so a value can never be worked out
     * from a field's position in the list.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
    public static final int abc_action_bar_default_height_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
    /**
     * Each field is a constant expression, so it can serve as a case label in a switch on an int.
     * Two labels with the same value would be a compile error, and the strictly rising values here
     * rule that out.
     */
    public static final int abc_action_bar_elevation_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
    /**
     * Readers compiled against this class hold a copy of the number, not a link to the field. If a
     * value here changes, code that was compiled before the change keeps the old number until it
     * is recompiled.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    public static final int abc_dialog_fixed_height_major = 0x7f07001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
    public static final int abc_dialog_fixed_width_major = 0x7f07001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
    public static final int abc_dialog_min_width_major = 0x7f070023;
    public static final int abc_dialog_min_width_minor = 0x7f070024;
    public static final int abc_dialog_padding_material = 0x7f070025;
    public static final int abc_dialog_padding_top_material = 0x7f070026;
    public static final int abc_dialog_title_divider_material = 0x7f070027;
    /**
     * abc_disabled_alpha_material_dark (0x7f070028) and the unprefixed
     * disabled_alpha_material_dark further down (0x7f0700af) are separate handles, 0xaf - 0x28 =
     * 135 apart. Similar names do not imply the same value, so picking the wrong prefix refers to
     * a different entry.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    public static final int abc_list_item_height_large_material = 0x7f070031;
    public static final int abc_list_item_height_material = 0x7f070032;
    public static final int abc_list_item_height_small_material = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_star_big = 0x7f07003c;
    public static final int abc_star_medium = 0x7f07003d;
    public static final int abc_star_small = 0x7f07003e;
    public static final int abc_switch_padding = 0x7f07003f;
    /**
     * The text-size names continue the one-per-field run: body_1 is 0x7f070040 and
     * title_material_toolbar is 0x7f070051, 17 steps for 18 fields.
     */
    public static final int abc_text_size_body_1_material = 0x7f070040;
    public static final int abc_text_size_body_2_material = 0x7f070041;
    public static final int abc_text_size_button_material = 0x7f070042;
    public static final int abc_text_size_caption_material = 0x7f070043;
    public static final int abc_text_size_display_1_material = 0x7f070044;
    public static final int abc_text_size_display_2_material = 0x7f070045;
    public static final int abc_text_size_display_3_material = 0x7f070046;
    public static final int abc_text_size_display_4_material = 0x7f070047;
    public static final int abc_text_size_headline_material = 0x7f070048;
    public static final int abc_text_size_large_material = 0x7f070049;
    public static final int abc_text_size_medium_material = 0x7f07004a;
    public static final int abc_text_size_menu_header_material = 0x7f07004b;
    public static final int abc_text_size_menu_material = 0x7f07004c;
    public static final int abc_text_size_small_material = 0x7f07004d;
    public static final int abc_text_size_subhead_material = 0x7f07004e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
    public static final int abc_text_size_title_material = 0x7f070050;
    public static final int abc_text_size_title_material_toolbar = 0x7f070051;
    /**
     * action_bar_size is 0x7f070054 and directly follows 0x7f070051. No field in this class holds
     * 0x7f070052 or 0x7f070053.
     */
    public static final int action_bar_size = 0x7f070054;
    public static final int appcompat_dialog_background_inset = 0x7f070059;
    /**
     * The three cardview handles are consecutive, 0x7f070062 to 0x7f070064.
     * clock_face_margin_start then skips 0x7f070065.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070062;
    public static final int cardview_default_elevation = 0x7f070063;
    public static final int cardview_default_radius = 0x7f070064;
    public static final int clock_face_margin_start = 0x7f070066;
    /**
     * compat_button_inset_horizontal_material (0x7f070067) differs from
     * abc_button_inset_horizontal_material (0x7f070013) by 0x54, which is 84. The compat and abc
     * names are distinct handles even where their suffixes match.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070067;
    public static final int compat_button_inset_vertical_material = 0x7f070068;
    public static final int compat_button_padding_horizontal_material = 0x7f070069;
    public static final int compat_button_padding_vertical_material = 0x7f07006a;
    public static final int compat_control_corner_material = 0x7f07006b;
    public static final int compat_notification_large_icon_max_height = 0x7f07006c;
    public static final int compat_notification_large_icon_max_width = 0x7f07006d;
    /**
     * default_dimension is 0x7f070073, six above the previous value 0x7f07006d.
     */
    public static final int default_dimension = 0x7f070073;
    /**
     * The design_ names form one unbroken run, 0x7f070074 through 0x7f0700a2. That is 47 fields,
     * one value each, in name order.
     */
    public static final int design_appbar_elevation = 0x7f070074;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070075;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070076;
    public static final int design_bottom_navigation_active_text_size = 0x7f070077;
    public static final int design_bottom_navigation_elevation = 0x7f070078;
    public static final int design_bottom_navigation_height = 0x7f070079;
    public static final int design_bottom_navigation_icon_size = 0x7f07007a;
    public static final int design_bottom_navigation_item_max_width = 0x7f07007b;
    public static final int design_bottom_navigation_item_min_width = 0x7f07007c;
    public static final int design_bottom_navigation_label_padding = 0x7f07007d;
    public static final int design_bottom_navigation_margin = 0x7f07007e;
    public static final int design_bottom_navigation_shadow_height = 0x7f07007f;
    public static final int design_bottom_navigation_text_size = 0x7f070080;
    public static final int design_bottom_sheet_elevation = 0x7f070081;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070082;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070083;
    public static final int design_fab_border_width = 0x7f070084;
    public static final int design_fab_elevation = 0x7f070085;
    public static final int design_fab_image_size = 0x7f070086;
    public static final int design_fab_size_mini = 0x7f070087;
    public static final int design_fab_size_normal = 0x7f070088;
    /**
     * design_fab_translation_z_pressed (0x7f07008a) and mtrl_fab_translation_z_pressed
     * (0x7f070617) share a suffix but not a value. Code must name the exact prefix it needs.
     */
    public static final int design_fab_translation_z_hovered_focused = 0x7f070089;
    public static final int design_fab_translation_z_pressed = 0x7f07008a;
    public static final int design_navigation_elevation = 0x7f07008b;
    public static final int design_navigation_icon_padding = 0x7f07008c;
    public static final int design_navigation_icon_size = 0x7f07008d;
    public static final int design_navigation_item_horizontal_padding = 0x7f07008e;
    public static final int design_navigation_item_icon_padding = 0x7f07008f;
    public static final int design_navigation_max_width = 0x7f070090;
    public static final int design_navigation_padding_bottom = 0x7f070091;
    public static final int design_navigation_separator_vertical_padding = 0x7f070092;
    public static final int design_snackbar_action_inline_max_width = 0x7f070093;
    /**
     * design_snackbar_action_text_color_alpha (0x7f070094) and
     * mtrl_snackbar_action_text_color_alpha (0x7f07064e) are likewise separate handles.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f070094;
    public static final int design_snackbar_background_corner_radius = 0x7f070095;
    public static final int design_snackbar_elevation = 0x7f070096;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070097;
    public static final int design_snackbar_max_width = 0x7f070098;
    public static final int design_snackbar_min_width = 0x7f070099;
    public static final int design_snackbar_padding_horizontal = 0x7f07009a;
    public static final int design_snackbar_padding_vertical = 0x7f07009b;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f07009c;
    public static final int design_snackbar_text_size = 0x7f07009d;
    public static final int design_tab_max_width = 0x7f07009e;
    public static final int design_tab_scrollable_min_width = 0x7f07009f;
    public static final int design_tab_text_size = 0x7f0700a0;
    public static final int design_tab_text_size_2line = 0x7f0700a1;
    public static final int design_textinput_caption_translate_y = 0x7f0700a2;
    /**
     * The run breaks here: 0x7f0700a2 jumps to 0x7f0700af, leaving twelve values between them with
     * no field.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700af;
    public static final int disabled_alpha_material_light = 0x7f0700b0;
    /**
     * The digits in dp10, dp15 and dp8 are part of the identifiers only and play no part in any
     * value. dp10 is 0x7f0700bd, which is 2131165373, and dp15 is 0x7f0700c3.
     */
    public static final int dp10 = 0x7f0700bd;
    public static final int dp15 = 0x7f0700c3;
    public static final int dp8 = 0x7f0700d3;
    /**
     * dp8 (0x7f0700d3) and dp_138 (0x7f070130) sit next to each other yet are 0x130 - 0xd3 = 93
     * apart. Names with and without the underscore are different identifiers and must be written
     * exactly.
     */
    public static final int dp_138 = 0x7f070130;
    public static final int dp_161 = 0x7f070164;
    public static final int dp_281 = 0x7f070274;
    public static final int dp_3 = 0x7f0702a0;
    public static final int dp_40 = 0x7f07035c;
    /**
     * fastscroll_default_thickness (0x7f070549) follows dp_40 (0x7f07035c) with a gap of 1353 -
     * 860 = 493.
     */
    public static final int fastscroll_default_thickness = 0x7f070549;
    public static final int fastscroll_margin = 0x7f07054a;
    public static final int fastscroll_minimum_range = 0x7f07054b;
    /**
     * The highlight and hint names run consecutively from 0x7f070560 to 0x7f070567.
     */
    public static final int highlight_alpha_material_colored = 0x7f070560;
    public static final int highlight_alpha_material_dark = 0x7f070561;
    public static final int highlight_alpha_material_light = 0x7f070562;
    public static final int highlight_width_preview = 0x7f070563;
    public static final int hint_alpha_material_dark = 0x7f070564;
    public static final int hint_alpha_material_light = 0x7f070565;
    public static final int hint_pressed_alpha_material_dark = 0x7f070566;
    public static final int hint_pressed_alpha_material_light = 0x7f070567;
    /**
     * The three item_touch_helper handles are consecutive, 0x7f07056b to 0x7f07056d. They follow
     * 0x7f070567 with three values in between that have no field.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07056b;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07056c;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07056d;
    public static final int material_clock_display_padding = 0x7f070573;
    public static final int material_clock_face_margin_top = 0x7f070574;
    public static final int material_clock_hand_center_dot_radius = 0x7f070575;
    public static final int material_clock_hand_padding = 0x7f070576;
    public static final int material_clock_hand_stroke_width = 0x7f070577;
    public static final int material_clock_number_text_size = 0x7f070578;
    public static final int material_clock_period_toggle_height = 0x7f070579;
    public static final int material_clock_period_toggle_margin_left = 0x7f07057a;
    public static final int material_clock_period_toggle_width = 0x7f07057b;
    public static final int material_clock_size = 0x7f07057c;
    public static final int material_cursor_inset_bottom = 0x7f07057d;
    public static final int material_cursor_inset_top = 0x7f07057e;
    public static final int material_cursor_width = 0x7f07057f;
    public static final int material_emphasis_disabled = 0x7f070580;
    public static final int material_emphasis_high_type = 0x7f070581;
    public static final int material_emphasis_medium = 0x7f070582;
    /**
     * Identifiers such as material_filled_edittext_font_1_3_padding_bottom keep their digit groups
     * exactly as written. Java is case- and character-exact, so any change to the spelling is a
     * different name.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f070583;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7f070584;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f070585;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7f070586;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7f070587;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7f070588;
    public static final int material_helper_text_default_padding_top = 0x7f070589;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f07058a;
    public static final int material_helper_text_font_1_3_padding_top = 0x7f07058b;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7f07058c;
    public static final int material_text_view_test_line_height = 0x7f07058d;
    public static final int material_text_view_test_line_height_override = 0x7f07058e;
    /**
     * material_timepicker_dialog_buttons_margin_top (0x7f070594) comes six after the preceding
     * 0x7f07058e.
     */
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7f070594;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0705a2;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0705a3;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0705a4;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0705a5;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0705a6;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0705a7;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0705a8;
    public static final int mtrl_badge_radius = 0x7f0705a9;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0705aa;
    public static final int mtrl_badge_text_size = 0x7f0705ab;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0705ac;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0705ad;
    public static final int mtrl_badge_with_text_radius = 0x7f0705ae;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode mixes lower and upper case. Because Java identifiers are
     * case-sensitive, it has to be referenced with that exact capitalisation.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0705af;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0705b0;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0705b1;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0705b2;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0705b3;
    public static final int mtrl_bottomappbar_height = 0x7f0705b4;
    public static final int mtrl_btn_corner_radius = 0x7f0705b5;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0705b6;
    public static final int mtrl_btn_disabled_elevation = 0x7f0705b7;
    public static final int mtrl_btn_disabled_z = 0x7f0705b8;
    public static final int mtrl_btn_elevation = 0x7f0705b9;
    public static final int mtrl_btn_focused_z = 0x7f0705ba;
    public static final int mtrl_btn_hovered_z = 0x7f0705bb;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0705bc;
    public static final int mtrl_btn_icon_padding = 0x7f0705bd;
    public static final int mtrl_btn_inset = 0x7f0705be;
    public static final int mtrl_btn_letter_spacing = 0x7f0705bf;
    /**
     * mtrl_btn_letter_spacing is 0x7f0705bf and mtrl_btn_padding_bottom is 0x7f0705c1. No field
     * holds 0x7f0705c0.
     */
    public static final int mtrl_btn_padding_bottom = 0x7f0705c1;
    public static final int mtrl_btn_padding_left = 0x7f0705c2;
    public static final int mtrl_btn_padding_right = 0x7f0705c3;
    public static final int mtrl_btn_padding_top = 0x7f0705c4;
    public static final int mtrl_btn_pressed_z = 0x7f0705c5;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f0705c6;
    public static final int mtrl_btn_stroke_size = 0x7f0705c7;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0705c8;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0705c9;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0705ca;
    public static final int mtrl_btn_text_size = 0x7f0705cb;
    public static final int mtrl_btn_z = 0x7f0705cc;
    /**
     * The mtrl_calendar names run unbroken from 0x7f0705cd to 0x7f0705f6, 42 fields with one value
     * each.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f0705cd;
    public static final int mtrl_calendar_action_height = 0x7f0705ce;
    public static final int mtrl_calendar_action_padding = 0x7f0705cf;
    public static final int mtrl_calendar_bottom_padding = 0x7f0705d0;
    public static final int mtrl_calendar_content_padding = 0x7f0705d1;
    public static final int mtrl_calendar_day_corner = 0x7f0705d2;
    public static final int mtrl_calendar_day_height = 0x7f0705d3;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0705d4;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0705d5;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0705d6;
    public static final int mtrl_calendar_day_width = 0x7f0705d7;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0705d8;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0705d9;
    public static final int mtrl_calendar_header_content_padding = 0x7f0705da;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0705db;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0705dc;
    public static final int mtrl_calendar_header_height = 0x7f0705dd;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0705de;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0705df;
    public static final int mtrl_calendar_header_text_padding = 0x7f0705e0;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0705e1;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0705e2;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0705e3;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0705e4;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0705e5;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0705e6;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0705e7;
    public static final int mtrl_calendar_navigation_height = 0x7f0705e8;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0705e9;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0705ea;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0705eb;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0705ec;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0705ed;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0705ee;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0705ef;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0705f0;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0705f1;
    public static final int mtrl_calendar_year_corner = 0x7f0705f2;
    public static final int mtrl_calendar_year_height = 0x7f0705f3;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0705f4;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0705f5;
    public static final int mtrl_calendar_year_width = 0x7f0705f6;
    public static final int mtrl_card_checked_icon_margin = 0x7f0705f7;
    public static final int mtrl_card_checked_icon_size = 0x7f0705f8;
    public static final int mtrl_card_corner_radius = 0x7f0705f9;
    public static final int mtrl_card_dragged_z = 0x7f0705fa;
    public static final int mtrl_card_elevation = 0x7f0705fb;
    public static final int mtrl_card_spacing = 0x7f0705fc;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0705fd;
    public static final int mtrl_chip_text_size = 0x7f0705fe;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f0705ff;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070600;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070601;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070602;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070603;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070604;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070605;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070606;
    public static final int mtrl_extended_fab_elevation = 0x7f070607;
    public static final int mtrl_extended_fab_end_padding = 0x7f070608;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070609;
    public static final int mtrl_extended_fab_icon_size = 0x7f07060a;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07060b;
    public static final int mtrl_extended_fab_min_height = 0x7f07060c;
    public static final int mtrl_extended_fab_min_width = 0x7f07060d;
    public static final int mtrl_extended_fab_start_padding = 0x7f07060e;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f07060f;
    public static final int mtrl_extended_fab_top_padding = 0x7f070610;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070611;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070612;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070613;
    public static final int mtrl_fab_elevation = 0x7f070614;
    public static final int mtrl_fab_min_touch_target = 0x7f070615;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070616;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070617;
    public static final int mtrl_high_ripple_default_alpha = 0x7f070618;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f070619;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07061a;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07061b;
    public static final int mtrl_large_touch_target = 0x7f07061c;
    public static final int mtrl_low_ripple_default_alpha = 0x7f07061d;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f07061e;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f07061f;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070620;
    public static final int mtrl_min_touch_target_size = 0x7f070621;
    /**
     * mtrl_min_touch_target_size (0x7f070621) is followed by mtrl_navigation_elevation
     * (0x7f070624), so two values are skipped here.
     */
    public static final int mtrl_navigation_elevation = 0x7f070624;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070625;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070626;
    public static final int mtrl_navigation_item_icon_size = 0x7f070627;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070628;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070629;
    /**
     * The circular progress and track names fill 0x7f070633 through 0x7f070640 without gaps. They
     * follow 0x7f070629, leaving nine values with no field.
     */
    public static final int mtrl_progress_circular_inset = 0x7f070633;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7f070634;
    public static final int mtrl_progress_circular_inset_medium = 0x7f070635;
    public static final int mtrl_progress_circular_inset_small = 0x7f070636;
    public static final int mtrl_progress_circular_radius = 0x7f070637;
    public static final int mtrl_progress_circular_size = 0x7f070638;
    public static final int mtrl_progress_circular_size_extra_small = 0x7f070639;
    public static final int mtrl_progress_circular_size_medium = 0x7f07063a;
    public static final int mtrl_progress_circular_size_small = 0x7f07063b;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f07063c;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7f07063d;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7f07063e;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f07063f;
    public static final int mtrl_progress_track_thickness = 0x7f070640;
    public static final int mtrl_shape_corner_size_large_component = 0x7f070641;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070642;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070643;
    public static final int mtrl_slider_halo_radius = 0x7f070644;
    public static final int mtrl_slider_label_padding = 0x7f070645;
    public static final int mtrl_slider_label_radius = 0x7f070646;
    public static final int mtrl_slider_label_square_side = 0x7f070647;
    public static final int mtrl_slider_thumb_elevation = 0x7f070648;
    public static final int mtrl_slider_thumb_radius = 0x7f070649;
    public static final int mtrl_slider_track_height = 0x7f07064a;
    public static final int mtrl_slider_track_side_padding = 0x7f07064b;
    public static final int mtrl_slider_track_top = 0x7f07064c;
    public static final int mtrl_slider_widget_height = 0x7f07064d;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07064e;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f07064f;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070650;
    public static final int mtrl_snackbar_margin = 0x7f070651;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f070652;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f070653;
    public static final int mtrl_switch_thumb_elevation = 0x7f070654;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070655;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070656;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070657;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070658;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070659;
    public static final int mtrl_textinput_counter_margin_start = 0x7f07065a;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f07065b;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07065c;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07065d;
    public static final int mtrl_toolbar_default_height = 0x7f07065e;
    /**
     * The tooltip names in camel case here, such as mtrl_tooltip_cornerSize (0x7f070660), are
     * distinct from the underscore-only tooltip_corner_radius (0x7f070b5a) further down.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f07065f;
    public static final int mtrl_tooltip_cornerSize = 0x7f070660;
    public static final int mtrl_tooltip_minHeight = 0x7f070661;
    public static final int mtrl_tooltip_minWidth = 0x7f070662;
    public static final int mtrl_tooltip_padding = 0x7f070663;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070664;
    /**
     * The notification names fill 0x7f070666 through 0x7f070674 consecutively, fifteen fields.
     */
    public static final int notification_action_icon_size = 0x7f070666;
    public static final int notification_action_text_size = 0x7f070667;
    public static final int notification_big_circle_margin = 0x7f070668;
    public static final int notification_content_margin_start = 0x7f070669;
    public static final int notification_large_icon_height = 0x7f07066a;
    public static final int notification_large_icon_width = 0x7f07066b;
    public static final int notification_main_column_padding_top = 0x7f07066c;
    public static final int notification_media_narrow_margin = 0x7f07066d;
    public static final int notification_right_icon_size = 0x7f07066e;
    public static final int notification_right_side_padding_top = 0x7f07066f;
    public static final int notification_small_icon_background_padding = 0x7f070670;
    public static final int notification_small_icon_size_as_large = 0x7f070671;
    public static final int notification_subtext_size = 0x7f070672;
    public static final int notification_top_pad = 0x7f070673;
    public static final int notification_top_pad_large_text = 0x7f070674;
    /**
     * preview_intercept_margintop is 0x7f070689.
     */
    public static final int preview_intercept_margintop = 0x7f070689;
    /**
     * radius_sbar (0x7f070ad3) is the largest jump in the class: 2771 - 1673 = 1098 above the
     * previous value.
     */
    public static final int radius_sbar = 0x7f070ad3;
    /**
     * test_mtrl_calendar_day_cornerSize (0x7f070b33) is a different handle from
     * mtrl_calendar_day_corner (0x7f0705d2), despite the shared words in its name.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070b33;
    /**
     * text_size, text_size_12 and text_size_14 are 0x7f070b3f, 0x7f070b42 and 0x7f070b45, each
     * three apart. As with the dp names, the numeric suffix is not the value.
     */
    public static final int text_size = 0x7f070b3f;
    public static final int text_size_12 = 0x7f070b42;
    public static final int text_size_14 = 0x7f070b45;
    public static final int thumb_line_height = 0x7f070b58;
    /**
     * The tooltip_ names run consecutively from 0x7f070b5a to 0x7f070b61. thumb_line_height
     * (0x7f070b58) just before them skips 0x7f070b59.
     */
    public static final int tooltip_corner_radius = 0x7f070b5a;
    public static final int tooltip_horizontal_padding = 0x7f070b5b;
    public static final int tooltip_margin = 0x7f070b5c;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070b5d;
    public static final int tooltip_precise_anchor_threshold = 0x7f070b5e;
    public static final int tooltip_vertical_padding = 0x7f070b5f;
    public static final int tooltip_y_offset_non_touch = 0x7f070b60;
    public static final int tooltip_y_offset_touch = 0x7f070b61;
    /**
     * The three video_list_grid_item handles are consecutive. The last of them,
     * video_list_grid_item_width at 0x7f070b95 (2131168149), is the largest value in the class.
     */
    public static final int video_list_grid_item_height = 0x7f070b93;
    public static final int video_list_grid_item_space_size = 0x7f070b94;
    public static final int video_list_grid_item_width = 0x7f070b95;

    /**
     * Java adds a public no-argument constructor to any class that declares none. Declaring this
     * empty private one is what stops other classes from writing new R$dimen(). The body is empty
     * because the class has no instance state to set up.
     */
    private R$dimen() {
    }
}
