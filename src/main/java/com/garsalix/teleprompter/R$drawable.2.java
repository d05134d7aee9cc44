/*
 * Maps drawable names to fixed int identifiers in the Android R-class style, as a set of public
 * static final int fields. Callers read each field by name, for example R$drawable.flow_ic_play,
 * and get back one number. The fields share no mutable state and can be read in any order. Names
 * run in ascending ASCII order, and values rise by one from each field to the next, so name order
 * and value order agree.
 */
package com.garsalix.teleprompter;

/**
 * The class is final, so it cannot be subclassed. It declares only static constants, so an
 * instance built with the implicit public no-argument constructor carries no data. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it. If a value here
 * changes, every class that reads that field must be recompiled, or it keeps using the old number.
 */
public final class R$drawable {
  /**
   * This is the lowest value, 0x7f0802d9, and each later field is exactly one higher. From here to
   * the last field, 0x7f080458, the difference is 0x17f, or 383, which gives 384 fields with no
   * gaps and no repeats. Because all values differ, any of these constants can share one switch
   * statement as case labels without a duplicate-label error.
   */
  public static final int flow_ic_light_sensation_p = 0x7f0802d9;

  /**
   * This value is one more than the field above: 0x7f0802d9 + 1 = 0x7f0802da. A maintainer adding
   * a name between existing ones cannot keep the run contiguous without renumbering every later
   * field.
   */
  public static final int flow_ic_mask = 0x7f0802da;

  /**
   * The flow_ic_menu_ names run from 0x7f0802db to 0x7f0802ef. That is 0x14, or 20, steps, so
   * there are 21 constants, all adjacent.
   */
  public static final int flow_ic_menu_alpha = 0x7f0802db;

  public static final int flow_ic_menu_anim = 0x7f0802dc;

  public static final int flow_ic_menu_bubble = 0x7f0802dd;

  public static final int flow_ic_menu_copy = 0x7f0802de;

  public static final int flow_ic_menu_delete = 0x7f0802df;

  public static final int flow_ic_menu_edit = 0x7f0802e0;

  public static final int flow_ic_menu_fade = 0x7f0802e1;

  public static final int flow_ic_menu_flower = 0x7f0802e2;

  public static final int flow_ic_menu_keyboard = 0x7f0802e3;

  public static final int flow_ic_menu_mirroring = 0x7f0802e4;

  public static final int flow_ic_menu_mosaic = 0x7f0802e5;

  public static final int flow_ic_menu_noise = 0x7f0802e6;

  public static final int flow_ic_menu_position = 0x7f0802e7;

  public static final int flow_ic_menu_replace = 0x7f0802e8;

  public static final int flow_ic_menu_reset = 0x7f0802e9;

  public static final int flow_ic_menu_speed = 0x7f0802ea;

  /**
   * The _n and _p variants follow their base name directly, because "_n" sorts before "_p". Here
   * the values are 0x7f0802eb and 0x7f0802ec, one apart.
   */
  public static final int flow_ic_menu_speed_n = 0x7f0802eb;

  public static final int flow_ic_menu_speed_p = 0x7f0802ec;

  public static final int flow_ic_menu_style = 0x7f0802ed;

  public static final int flow_ic_menu_voice_change = 0x7f0802ee;

  public static final int flow_ic_menu_volume = 0x7f0802ef;

  /**
   * "flow_ic_menu_volume" sorts before "flow_ic_more" because 'e' comes before 'o' at the sixth
   * letter after the prefix. That is why the menu run ends at 0x7f0802ef and this field takes
   * 0x7f0802f0.
   */
  public static final int flow_ic_more = 0x7f0802f0;

  public static final int flow_ic_more_horizontal = 0x7f0802f1;

  public static final int flow_ic_mosaic_blur_n = 0x7f0802f2;

  public static final int flow_ic_mosaic_blur_p = 0x7f0802f3;

  public static final int flow_ic_mosaic_dewatermark_n = 0x7f0802f4;

  public static final int flow_ic_mosaic_dewatermark_p = 0x7f0802f5;

  public static final int flow_ic_mosaic_n = 0x7f0802f6;

  public static final int flow_ic_mosaic_p = 0x7f0802f7;

  public static final int flow_ic_mosaic_pixel_n = 0x7f0802f8;

  public static final int flow_ic_mosaic_pixel_p = 0x7f0802f9;

  public static final int flow_ic_music_library = 0x7f0802fa;

  public static final int flow_ic_music_n = 0x7f0802fb;

  public static final int flow_ic_music_p = 0x7f0802fc;

  public static final int flow_ic_none = 0x7f0802fd;

  public static final int flow_ic_none_n = 0x7f0802fe;

  public static final int flow_ic_none_p = 0x7f0802ff;

  /**
   * The step by one carries across a hex digit boundary: flow_ic_none_p is 0x7f0802ff, and adding
   * one gives 0x7f080300 here. Any check that compares these ids must compare full ints, not
   * single bytes.
   */
  public static final int flow_ic_pause = 0x7f080300;

  public static final int flow_ic_pip_n = 0x7f080301;

  public static final int flow_ic_pip_p = 0x7f080302;

  /**
   * "flow_ic_pip_p" sorts before "flow_ic_placeholder" because 'i' precedes 'l'.
   * "flow_ic_placeholder" sorts before "flow_ic_play" because 'c' precedes 'y', which fixes the
   * order 0x7f080302, 0x7f080303, 0x7f080304.
   */
  public static final int flow_ic_placeholder = 0x7f080303;

  public static final int flow_ic_play = 0x7f080304;

  public static final int flow_ic_position_move_bottom = 0x7f080305;

  public static final int flow_ic_position_move_left = 0x7f080306;

  public static final int flow_ic_position_move_right = 0x7f080307;

  public static final int flow_ic_position_move_top = 0x7f080308;

  public static final int flow_ic_position_n = 0x7f080309;

  public static final int flow_ic_position_p = 0x7f08030a;

  /**
   * The flow_ic_proportion_ names run from 0x7f08030b to 0x7f08031a, so there are 16 constants in
   * eight _n/_p pairs. Digits sort before letters, so "16x9" sorts before "1x1", and the numeric
   * names all come before "free" and "origin".
   */
  public static final int flow_ic_proportion_16x9_n = 0x7f08030b;

  public static final int flow_ic_proportion_16x9_p = 0x7f08030c;

  public static final int flow_ic_proportion_1x1_n = 0x7f08030d;

  public static final int flow_ic_proportion_1x1_p = 0x7f08030e;

  public static final int flow_ic_proportion_235x1_n = 0x7f08030f;

  public static final int flow_ic_proportion_235x1_p = 0x7f080310;

  public static final int flow_ic_proportion_3x4_n = 0x7f080311;

  public static final int flow_ic_proportion_3x4_p = 0x7f080312;

  public static final int flow_ic_proportion_4x3_n = 0x7f080313;

  public static final int flow_ic_proportion_4x3_p = 0x7f080314;

  public static final int flow_ic_proportion_9x16_n = 0x7f080315;

  public static final int flow_ic_proportion_9x16_p = 0x7f080316;

  public static final int flow_ic_proportion_free_n = 0x7f080317;

  public static final int flow_ic_proportion_free_p = 0x7f080318;

  public static final int flow_ic_proportion_origin_n = 0x7f080319;

  public static final int flow_ic_proportion_origin_p = 0x7f08031a;

  public static final int flow_ic_pulse_n = 0x7f08031b;

  public static final int flow_ic_pulse_p = 0x7f08031c;

  public static final int flow_ic_railing_n = 0x7f08031d;

  public static final int flow_ic_railing_p = 0x7f08031e;

  /**
   * A name ending in "_enabled" sorts before its "_n" and "_p" forms, because 'e' precedes 'n' and
   * 'p'. That places 0x7f08031f ahead of 0x7f080320 and 0x7f080321.
   */
  public static final int flow_ic_rb_enabled = 0x7f08031f;

  public static final int flow_ic_rb_n = 0x7f080320;

  public static final int flow_ic_rb_p = 0x7f080321;

  /**
   * A base name sorts before its suffixed forms, because a shorter string that is a prefix of a
   * longer one comes first. So flow_ic_revoke takes 0x7f080322 and flow_ic_revoke_enabled takes
   * 0x7f080323.
   */
  public static final int flow_ic_revoke = 0x7f080322;

  public static final int flow_ic_revoke_enabled = 0x7f080323;

  public static final int flow_ic_saturation_n = 0x7f080324;

  public static final int flow_ic_saturation_p = 0x7f080325;

  /**
   * The flow_ic_setting names run from 0x7f080326 to 0x7f08032f. That is nine steps, so ten
   * constants, with the bare name first and the eight suffixed forms after it in name order.
   */
  public static final int flow_ic_setting = 0x7f080326;

  public static final int flow_ic_setting_about = 0x7f080327;

  public static final int flow_ic_setting_authority = 0x7f080328;

  public static final int flow_ic_setting_cache = 0x7f080329;

  public static final int flow_ic_setting_example = 0x7f08032a;

  public static final int flow_ic_setting_language = 0x7f08032b;

  public static final int flow_ic_setting_protocol = 0x7f08032c;

  public static final int flow_ic_setting_terms = 0x7f08032d;

  public static final int flow_ic_setting_theme = 0x7f08032e;

  public static final int flow_ic_setting_version = 0x7f08032f;

  public static final int flow_ic_shadow_n = 0x7f080330;

  public static final int flow_ic_shadow_p = 0x7f080331;

  public static final int flow_ic_sharpen_n = 0x7f080332;

  public static final int flow_ic_sharpen_p = 0x7f080333;

  public static final int flow_ic_sports_n = 0x7f080334;

  public static final int flow_ic_sports_p = 0x7f080335;

  public static final int flow_ic_sticker_n = 0x7f080336;

  public static final int flow_ic_sticker_p = 0x7f080337;

  public static final int flow_ic_subtitle_keyboard_close = 0x7f080338;

  public static final int flow_ic_subtitle_n = 0x7f080339;

  public static final int flow_ic_subtitle_p = 0x7f08033a;

  public static final int flow_ic_subtitle_template_n = 0x7f08033b;

  public static final int flow_ic_subtitle_template_p = 0x7f08033c;

  public static final int flow_ic_sure = 0x7f08033d;

  public static final int flow_ic_temperature_n = 0x7f08033e;

  public static final int flow_ic_temperature_p = 0x7f08033f;

  public static final int flow_ic_thaw_n = 0x7f080340;

  public static final int flow_ic_thaw_p = 0x7f080341;

  /**
   * The three flow_ic_theme_ names take adjacent values 0x7f080342, 0x7f080343 and 0x7f080344,
   * ordered day, night, system by their first letters.
   */
  public static final int flow_ic_theme_day = 0x7f080342;

  public static final int flow_ic_theme_night = 0x7f080343;

  public static final int flow_ic_theme_system = 0x7f080344;

  public static final int flow_ic_tint_n = 0x7f080345;

  public static final int flow_ic_tint_p = 0x7f080346;

  public static final int flow_ic_toning_n = 0x7f080347;

  public static final int flow_ic_toning_p = 0x7f080348;

  public static final int flow_ic_undo = 0x7f080349;

  public static final int flow_ic_undo_enabled = 0x7f08034a;

  public static final int flow_ic_video_n = 0x7f08034b;

  public static final int flow_ic_video_p = 0x7f08034c;

  public static final int flow_ic_vignette_n = 0x7f08034d;

  public static final int flow_ic_vignette_p = 0x7f08034e;

  public static final int flow_ic_zoom_n = 0x7f08034f;

  public static final int flow_ic_zoom_p = 0x7f080350;

  /**
   * The flow_ic_ run ends at flow_ic_zoom_p, 0x7f080350. "flow_layer" comes next because 'l' sorts
   * after 'i', so it takes 0x7f080351, and the flow_mask_ names follow.
   */
  public static final int flow_layer_tab_indicator = 0x7f080351;

  public static final int flow_mask_svg_love = 0x7f080352;

  public static final int flow_mask_svg_star = 0x7f080353;

  public static final int flow_mask_thumb_corner = 0x7f080354;

  public static final int flow_mask_thumb_height = 0x7f080355;

  public static final int flow_mask_thumb_rotate = 0x7f080356;

  public static final int flow_mask_thumb_width = 0x7f080357;

  /**
   * The flow_selector_ names run from 0x7f080358 to 0x7f08038e. That is 0x36, or 54, steps, so
   * there are 55 constants, each a single name with no _n or _p variant.
   */
  public static final int flow_selector_ai = 0x7f080358;

  public static final int flow_selector_anim = 0x7f080359;

  public static final int flow_selector_anim_speed = 0x7f08035a;

  public static final int flow_selector_blur = 0x7f08035b;

  public static final int flow_selector_brightness = 0x7f08035c;

  public static final int flow_selector_clear = 0x7f08035d;

  public static final int flow_selector_contrast = 0x7f08035e;

  public static final int flow_selector_cycle = 0x7f08035f;

  public static final int flow_selector_delete = 0x7f080360;

  public static final int flow_selector_dewatermark = 0x7f080361;

  public static final int flow_selector_effect = 0x7f080362;

  public static final int flow_selector_erase = 0x7f080363;

  public static final int flow_selector_fade = 0x7f080364;

  public static final int flow_selector_filter = 0x7f080365;

  public static final int flow_selector_fixed = 0x7f080366;

  public static final int flow_selector_freeze = 0x7f080367;

  public static final int flow_selector_gif = 0x7f080368;

  public static final int flow_selector_graininess = 0x7f080369;

  /**
   * "flow_selector_hightlight" is kept with its spelling as it stands. Renaming it changes its
   * sort position only if the new spelling moves past a neighbour, and every class that reads it
   * must be recompiled.
   */
  public static final int flow_selector_hightlight = 0x7f08036a;

  public static final int flow_selector_light_sensation = 0x7f08036b;

  public static final int flow_selector_mosaic = 0x7f08036c;

  public static final int flow_selector_music = 0x7f08036d;

  public static final int flow_selector_pip = 0x7f08036e;

  public static final int flow_selector_pixel_art = 0x7f08036f;

  public static final int flow_selector_position = 0x7f080370;

  /**
   * The eight flow_selector_proportion_ names, 0x7f080371 to 0x7f080378, use the same suffixes, in
   * the same order, as the eight _n/_p pairs of flow_ic_proportion_ above.
   */
  public static final int flow_selector_proportion_16x9 = 0x7f080371;

  public static final int flow_selector_proportion_1x1 = 0x7f080372;

  public static final int flow_selector_proportion_235x1 = 0x7f080373;

  public static final int flow_selector_proportion_3x4 = 0x7f080374;

  public static final int flow_selector_proportion_4x3 = 0x7f080375;

  public static final int flow_selector_proportion_9x16 = 0x7f080376;

  public static final int flow_selector_proportion_free = 0x7f080377;

  public static final int flow_selector_proportion_origin = 0x7f080378;

  public static final int flow_selector_pulse = 0x7f080379;

  public static final int flow_selector_railing = 0x7f08037a;

  public static final int flow_selector_rb = 0x7f08037b;

  public static final int flow_selector_revoke = 0x7f08037c;

  /**
   * "flow_selector_round_gray" sorts after "flow_selector_revoke" because 'o' follows 'e' at the
   * second letter. It takes 0x7f08037d, between 0x7f08037c and 0x7f08037e.
   */
  public static final int flow_selector_round_gray = 0x7f08037d;

  public static final int flow_selector_saturation = 0x7f08037e;

  public static final int flow_selector_shadow = 0x7f08037f;

  public static final int flow_selector_sharpen = 0x7f080380;

  public static final int flow_selector_sports = 0x7f080381;

  public static final int flow_selector_sticker = 0x7f080382;

  public static final int flow_selector_subtitle = 0x7f080383;

  public static final int flow_selector_subtitle_template = 0x7f080384;

  public static final int flow_selector_temperature = 0x7f080385;

  public static final int flow_selector_text_enabled = 0x7f080386;

  public static final int flow_selector_text_menu = 0x7f080387;

  public static final int flow_selector_thaw = 0x7f080388;

  public static final int flow_selector_tint = 0x7f080389;

  public static final int flow_selector_toning = 0x7f08038a;

  public static final int flow_selector_undo = 0x7f08038b;

  public static final int flow_selector_video = 0x7f08038c;

  public static final int flow_selector_vignette = 0x7f08038d;

  public static final int flow_selector_zoom = 0x7f08038e;

  /**
   * The flow_shape_ names run from 0x7f08038f to 0x7f08039a. That is 11 steps, so 12 constants;
   * the round_gray _n/_p pair closes the flow_ prefix.
   */
  public static final int flow_shape_button_main = 0x7f08038f;

  public static final int flow_shape_button_red = 0x7f080390;

  public static final int flow_shape_choice = 0x7f080391;

  public static final int flow_shape_edit_gray = 0x7f080392;

  public static final int flow_shape_edit_white = 0x7f080393;

  public static final int flow_shape_home = 0x7f080394;

  public static final int flow_shape_item = 0x7f080395;

  public static final int flow_shape_item_text = 0x7f080396;

  public static final int flow_shape_main = 0x7f080397;

  public static final int flow_shape_mask = 0x7f080398;

  public static final int flow_shape_round_gray_n = 0x7f080399;

  public static final int flow_shape_round_gray_p = 0x7f08039a;

  /**
   * The names leave the flow_ prefix here because "fr" sorts after "fl". The value keeps counting
   * from 0x7f08039a to 0x7f08039b.
   */
  public static final int fragment_border_progress = 0x7f08039b;

  public static final int fragment_border_text = 0x7f08039c;

  public static final int fragment_layout_bg = 0x7f08039d;

  public static final int full_watermark = 0x7f08039e;

  public static final int gallery_image_failed = 0x7f08039f;

  public static final int gallery_video_failed = 0x7f0803a0;

  public static final int gif_loading = 0x7f0803a1;

  /**
   * The googleg_ names are kept exactly as they stand. They sort before "gradient20_anchor_bg"
   * because 'o' precedes 'r'.
   */
  public static final int googleg_disabled_color_18 = 0x7f0803a2;

  public static final int googleg_standard_color_18 = 0x7f0803a3;

  public static final int gradient20_anchor_bg = 0x7f0803a4;

  public static final int hand_left = 0x7f0803a5;

  public static final int hand_right = 0x7f0803a6;

  public static final int head_image = 0x7f0803a7;

  public static final int home = 0x7f0803a8;

  public static final int home_banner_item = 0x7f0803a9;

  public static final int home_banner_item_select = 0x7f0803aa;

  public static final int home_item_shape = 0x7f0803ab;

  /**
   * "hori_progress_dialog_cancel" sorts before "horizontal_line" because '_' (0x5F) is lower than
   * 'z' (0x7A) in ASCII. The three cancel constants therefore take 0x7f0803ac to 0x7f0803ae, ahead
   * of 0x7f0803af.
   */
  public static final int hori_progress_dialog_cancel = 0x7f0803ac;

  public static final int hori_progress_dialog_cancel_n = 0x7f0803ad;

  public static final int hori_progress_dialog_cancel_p = 0x7f0803ae;

  public static final int horizontal_line = 0x7f0803af;

  public static final int horizontal_progress_bg = 0x7f0803b0;

  /**
   * The ic_ names run from 0x7f0803b1 to the last field, 0x7f080458. That is 0xa7, or 167, steps,
   * so there are 168 constants.
   */
  public static final int ic_add_books = 0x7f0803b1;

  public static final int ic_add_music = 0x7f0803b2;

  public static final int ic_adjust = 0x7f0803b3;

  public static final int ic_adjust_enabled = 0x7f0803b4;

  public static final int ic_adjust_n = 0x7f0803b5;

  public static final int ic_align_center = 0x7f0803b6;

  public static final int ic_align_down = 0x7f0803b7;

  public static final int ic_align_left = 0x7f0803b8;

  public static final int ic_align_middle = 0x7f0803b9;

  public static final int ic_align_right = 0x7f0803ba;

  public static final int ic_align_up = 0x7f0803bb;

  public static final int ic_alpha = 0x7f0803bc;

  public static final int ic_alpha_enabled = 0x7f0803bd;

  public static final int ic_alpha_n = 0x7f0803be;

  /**
   * Most ic_ entries that have variants come as a base name, then _enabled, then _n, matching the
   * sort rules above. For example, ic_anim_in, ic_anim_in_enabled and ic_anim_in_n are 0x7f0803c4,
   * 0x7f0803c5 and 0x7f0803c6.
   */
  public static final int ic_anim = 0x7f0803bf;

  public static final int ic_anim_enabled = 0x7f0803c0;

  public static final int ic_anim_group = 0x7f0803c1;

  public static final int ic_anim_group_enabled = 0x7f0803c2;

  public static final int ic_anim_group_n = 0x7f0803c3;

  public static final int ic_anim_in = 0x7f0803c4;

  public static final int ic_anim_in_enabled = 0x7f0803c5;

  public static final int ic_anim_in_n = 0x7f0803c6;

  public static final int ic_anim_n = 0x7f0803c7;

  public static final int ic_anim_out = 0x7f0803c8;

  public static final int ic_anim_out_enabled = 0x7f0803c9;

  public static final int ic_anim_out_n = 0x7f0803ca;

  /**
   * "ic_app_to_all" sorts before "ic_apply_music" because '_' is lower than 'l'. The three
   * app_to_all constants take 0x7f0803cb to 0x7f0803cd, and ic_apply_music follows at 0x7f0803ce.
   */
  public static final int ic_app_to_all = 0x7f0803cb;

  public static final int ic_app_to_all_n = 0x7f0803cc;

  public static final int ic_app_to_all_p = 0x7f0803cd;

  public static final int ic_apply_music = 0x7f0803ce;

  public static final int ic_area_avatar = 0x7f0803cf;

  public static final int ic_area_comment = 0x7f0803d0;

  public static final int ic_area_info = 0x7f0803d1;

  public static final int ic_area_like = 0x7f0803d2;

  public static final int ic_area_music = 0x7f0803d3;

  public static final int ic_area_share = 0x7f0803d4;

  public static final int ic_arrow_down = 0x7f0803d5;

  public static final int ic_arrow_down_e = 0x7f0803d6;

  public static final int ic_arrow_right = 0x7f0803d7;

  public static final int ic_arrow_up = 0x7f0803d8;

  public static final int ic_audio = 0x7f0803d9;

  public static final int ic_audio_dilute = 0x7f0803da;

  public static final int ic_audio_dilute_enabled = 0x7f0803db;

  public static final int ic_audio_dilute_n = 0x7f0803dc;

  public static final int ic_audio_enabled = 0x7f0803dd;

  public static final int ic_audio_generated = 0x7f0803de;

  public static final int ic_audio_n = 0x7f0803df;

  public static final int ic_bar_handle = 0x7f0803e0;

  /**
   * The ic_beauty_ group mixes two patterns: the base name ic_beauty has _enabled and _n forms,
   * while each sub-name such as ic_beauty_face has _n and _p forms. All of them are placed by name
   * order alone.
   */
  public static final int ic_beauty = 0x7f0803e1;

  public static final int ic_beauty_beauty = 0x7f0803e2;

  public static final int ic_beauty_beauty_n = 0x7f0803e3;

  public static final int ic_beauty_beauty_p = 0x7f0803e4;

  public static final int ic_beauty_big_eye = 0x7f0803e5;

  public static final int ic_beauty_big_eye_n = 0x7f0803e6;

  public static final int ic_beauty_big_eye_p = 0x7f0803e7;

  public static final int ic_beauty_enabled = 0x7f0803e8;

  public static final int ic_beauty_face = 0x7f0803e9;

  public static final int ic_beauty_face_n = 0x7f0803ea;

  public static final int ic_beauty_face_p = 0x7f0803eb;

  public static final int ic_beauty_five_senses = 0x7f0803ec;

  public static final int ic_beauty_five_senses_n = 0x7f0803ed;

  public static final int ic_beauty_five_senses_p = 0x7f0803ee;

  public static final int ic_beauty_n = 0x7f0803ef;

  public static final int ic_beauty_ruddy = 0x7f0803f0;

  public static final int ic_beauty_ruddy_n = 0x7f0803f1;

  public static final int ic_beauty_ruddy_p = 0x7f0803f2;

  public static final int ic_beauty_whitening = 0x7f0803f3;

  public static final int ic_beauty_whitening_n = 0x7f0803f4;

  public static final int ic_beauty_whitening_p = 0x7f0803f5;

  public static final int ic_bind = 0x7f0803f6;

  public static final int ic_blurry = 0x7f0803f7;

  public static final int ic_blurry_edges = 0x7f0803f8;

  public static final int ic_blurry_edges_n = 0x7f0803f9;

  public static final int ic_blurry_edges_p = 0x7f0803fa;

  public static final int ic_blurry_gaussian = 0x7f0803fb;

  public static final int ic_blurry_gaussian_n = 0x7f0803fc;

  public static final int ic_blurry_gaussian_p = 0x7f0803fd;

  public static final int ic_blurry_n = 0x7f0803fe;

  /**
   * Another digit carry happens here: ic_blurry_p is 0x7f0803ff, and ic_blurry_radial is
   * 0x7f080400.
   */
  public static final int ic_blurry_p = 0x7f0803ff;

  public static final int ic_blurry_radial = 0x7f080400;

  public static final int ic_blurry_radial_n = 0x7f080401;

  public static final int ic_blurry_radial_p = 0x7f080402;

  public static final int ic_cancel_level_2 = 0x7f080403;

  public static final int ic_cancel_level_3 = 0x7f080404;

  public static final int ic_cancel_level_4 = 0x7f080405;

  public static final int ic_canvas = 0x7f080406;

  public static final int ic_canvas_blurry = 0x7f080407;

  public static final int ic_canvas_blurry_enabled = 0x7f080408;

  public static final int ic_canvas_blurry_n = 0x7f080409;

  public static final int ic_canvas_color = 0x7f08040a;

  public static final int ic_canvas_color_enabled = 0x7f08040b;

  public static final int ic_canvas_color_n = 0x7f08040c;

  public static final int ic_canvas_enabled = 0x7f08040d;

  public static final int ic_canvas_n = 0x7f08040e;

  public static final int ic_canvas_style = 0x7f08040f;

  public static final int ic_canvas_style_enabled = 0x7f080410;

  public static final int ic_canvas_style_n = 0x7f080411;

  public static final int ic_clock_black_24dp = 0x7f080412;

  public static final int ic_contrast = 0x7f080413;

  public static final int ic_copy = 0x7f080414;

  public static final int ic_copy_enabled = 0x7f080415;

  public static final int ic_copy_n = 0x7f080416;

  /**
   * ic_copy_xiao and ic_delete_xiao are used as named. They sort after the _n form of the same
   * base, because 'x' follows 'n'.
   */
  public static final int ic_copy_xiao = 0x7f080417;

  public static final int ic_cover = 0x7f080418;

  public static final int ic_cover_crop = 0x7f080419;

  public static final int ic_cover_delete = 0x7f08041a;

  public static final int ic_cover_edit = 0x7f08041b;

  public static final int ic_cover_editor = 0x7f08041c;

  public static final int ic_cover_enabled = 0x7f08041d;

  public static final int ic_cover_n = 0x7f08041e;

  public static final int ic_cover_no = 0x7f08041f;

  public static final int ic_cover_no_n = 0x7f080420;

  public static final int ic_cover_no_p = 0x7f080421;

  public static final int ic_cover_photo = 0x7f080422;

  public static final int ic_cover_photo_n = 0x7f080423;

  public static final int ic_cover_photo_p = 0x7f080424;

  public static final int ic_cover_replace = 0x7f080425;

  public static final int ic_cover_text = 0x7f080426;

  public static final int ic_cover_video = 0x7f080427;

  public static final int ic_cover_video_n = 0x7f080428;

  public static final int ic_cover_video_p = 0x7f080429;

  public static final int ic_crop = 0x7f08042a;

  public static final int ic_crop_enabled = 0x7f08042b;

  public static final int ic_crop_n = 0x7f08042c;

  public static final int ic_curve_speed_edit = 0x7f08042d;

  public static final int ic_delete = 0x7f08042e;

  public static final int ic_delete_enabled = 0x7f08042f;

  public static final int ic_delete_n = 0x7f080430;

  public static final int ic_delete_xiao = 0x7f080431;

  public static final int ic_double_bar_left = 0x7f080432;

  public static final int ic_double_bar_right = 0x7f080433;

  public static final int ic_download = 0x7f080434;

  public static final int ic_draft_again = 0x7f080435;

  public static final int ic_draft_backup_cloud = 0x7f080436;

  /**
   * "ic_draft_backup_down_success" sorts before "ic_draft_backup_download" because '_' is lower
   * than 'l'. That gives it 0x7f080437, one below 0x7f080438.
   */
  public static final int ic_draft_backup_down_success = 0x7f080437;

  public static final int ic_draft_backup_download = 0x7f080438;

  public static final int ic_draft_backup_none = 0x7f080439;

  public static final int ic_draft_backup_upload = 0x7f08043a;

  public static final int ic_draft_cancel = 0x7f08043b;

  public static final int ic_draft_delete = 0x7f08043c;

  public static final int ic_draft_fail = 0x7f08043d;

  public static final int ic_draft_menu_export = 0x7f08043e;

  public static final int ic_draft_menu_more = 0x7f08043f;

  public static final int ic_draft_menu_rename = 0x7f080440;

  public static final int ic_draft_none = 0x7f080441;

  public static final int ic_draft_success = 0x7f080442;

  public static final int ic_draft_upload = 0x7f080443;

  public static final int ic_edit = 0x7f080444;

  public static final int ic_edit_enabled = 0x7f080445;

  public static final int ic_edit_horizontal = 0x7f080446;

  public static final int ic_edit_horizontal_enabled = 0x7f080447;

  public static final int ic_edit_horizontal_n = 0x7f080448;

  public static final int ic_edit_n = 0x7f080449;

  public static final int ic_edit_rotate = 0x7f08044a;

  public static final int ic_edit_rotate_enabled = 0x7f08044b;

  public static final int ic_edit_rotate_n = 0x7f08044c;

  public static final int ic_edit_vertical = 0x7f08044d;

  public static final int ic_edit_vertical_enabled = 0x7f08044e;

  public static final int ic_edit_vertical_n = 0x7f08044f;

  public static final int ic_effect = 0x7f080450;

  public static final int ic_effect_enabled = 0x7f080451;

  public static final int ic_effect_n = 0x7f080452;

  public static final int ic_enable_mute = 0x7f080453;

  public static final int ic_equalizer = 0x7f080454;

  public static final int ic_equalizer_enabled = 0x7f080455;

  public static final int ic_equalizer_n = 0x7f080456;

  /**
   * The last field holds the highest value, 0x7f080458, with ic_eraser at 0x7f080457 just above
   * it. A name added after it in sort order would need 0x7f080459 to keep the run contiguous.
   */
  public static final int ic_eraser = 0x7f080457;

  public static final int ic_eraser_n = 0x7f080458;
}
