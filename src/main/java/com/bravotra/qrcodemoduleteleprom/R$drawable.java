/*
 * Holds the integer identifiers for drawable resources in the com.bravotra.qrcodemoduleteleprom
 * package, for Android calls that take a drawable resource ID, such as Resources.getDrawable or
 * View.setBackgroundResource. Every member is a public static final int, and the class only serves
 * as a namespace for them. Nearly all values are compile-time constants, so callers copy the
 * number into their own code at compile time instead of reading this class at run time. The two
 * exceptions, shape_blue_radius and shape_grey_radius, are set in the static initializer, so
 * reading either one loads and initializes this class first.
 */
package com.bravotra.qrcodemoduleteleprom;

/**
 * Declared final and given a private constructor, so it cannot be subclassed or instantiated, and
 * every access goes through the static fields.
 */
public final class R$drawable {
  /**
   * This value and the other literal-initialized fields are constant expressions, so javac copies
   * them into every class that reads them. If a number here changes, callers compiled earlier keep
   * the old ID until they are recompiled, and the drawable they then load no longer matches the
   * name they used.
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

  /**
   * The IDs are not contiguous. Here the value jumps from 2131230790 in the field above to
   * 2131230793, skipping two numbers, so no code may find one drawable by adding an offset to
   * another's ID. Each drawable must be looked up by its own field.
   */
  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  /**
   * Another gap, from 2131230797 to 2131230801, which shows again that field order cannot be
   * turned into ID arithmetic.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230801;

  public static final int abc_textfield_default_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;

  public static final int abc_textfield_search_material = 2131230805;

  public static final int abc_vector_test = 2131230806;

  /**
   * The sequence jumps from 2131230806 to 2131230864. The values rise in the same order as the
   * field names, but with wide holes between them.
   */
  public static final int avd_hide_password = 2131230864;

  public static final int avd_show_password = 2131230865;

  public static final int btn_checkbox_checked_mtrl = 2131230935;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230936;

  public static final int btn_checkbox_unchecked_mtrl = 2131230937;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230938;

  public static final int btn_radio_off_mtrl = 2131230947;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230948;

  public static final int btn_radio_on_mtrl = 2131230949;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230950;

  public static final int color_cursor = 2131231063;

  public static final int design_fab_background = 2131231121;

  public static final int design_ic_visibility = 2131231122;

  public static final int design_ic_visibility_off = 2131231123;

  public static final int design_password_eye = 2131231124;

  public static final int design_snackbar_background = 2131231125;

  public static final int dialog_item_bg = 2131231129;

  public static final int ic_clock_black_24dp = 2131231762;

  public static final int ic_keyboard_black_24dp = 2131231865;

  public static final int ic_mtrl_checked_circle = 2131231939;

  public static final int ic_mtrl_chip_checked_black = 2131231940;

  public static final int ic_mtrl_chip_checked_circle = 2131231941;

  public static final int ic_mtrl_chip_close_circle = 2131231942;

  /**
   * The icon_ fields are spaced unevenly, for example 2131232193 here and 2131232202 in the next
   * field, so a list of icons has to name each field rather than step through a numeric range.
   */
  public static final int icon_add = 2131232193;

  public static final int icon_back = 2131232202;

  public static final int icon_change = 2131232219;

  public static final int icon_close = 2131232223;

  public static final int icon_confirm = 2131232232;

  public static final int icon_dialog_arrow = 2131232243;

  public static final int icon_head = 2131232266;

  /**
   * This ID, 2131232323, and icon_qr_generate, 2131232324, are adjacent. Even so, code must not
   * compute one from the other, because adjacency does not hold for the other fields.
   */
  public static final int icon_qr_extract = 2131232323;

  public static final int icon_qr_generate = 2131232324;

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

  public static final int mtrl_popupmenu_background = 2131232502;

  public static final int mtrl_popupmenu_background_dark = 2131232503;

  public static final int mtrl_tabs_default_indicator = 2131232504;

  public static final int navigation_empty_icon = 2131232541;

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

  public static final int select_background = 2131233067;

  public static final int selector_logo = 2131233129;

  /**
   * The shape_ fields with literal values are listed in name order. shape_blue_radius and
   * shape_grey_radius come after them, out of that order, but their IDs (2131233186 and
   * 2131233212) still fall inside this group's range.
   */
  public static final int shape_dialog_button_rqcode = 2131233195;

  public static final int shape_dialog_qr = 2131233196;

  public static final int shape_edit = 2131233200;

  public static final int shape_item_name = 2131233216;

  public static final int shape_qr_bg = 2131233227;

  public static final int shape_qr_edit = 2131233228;

  // Assigned in the static initializer, so these are not compile-time constants
  public static final int shape_blue_radius;

  /**
   * This is a blank final like shape_blue_radius. It is not a constant expression, so it cannot
   * serve as a switch case label or an annotation element value, while the literal fields can.
   */
  public static final int shape_grey_radius;

  public static final int test_custom_background = 2131233357;

  public static final int tooltip_frame_dark = 2131233384;

  public static final int tooltip_frame_light = 2131233385;

  static {
    // Each blank final static field must be assigned exactly once here. Removing either
    // assignment, or adding a second one, is a compile error. The two statements are independent,
    // so their order has no effect.
    shape_blue_radius = 2131233186;
    shape_grey_radius = 2131233212;
  }

  /**
   * Empty and private. Nothing outside this class can create an instance, and the class has no
   * instance state to set up.
   */
  private R$drawable() {
  }
}
