/*
 * Gives fixed int identifiers to drawable names, one public static final int per name, held in a
 * final class that nothing outside it can instantiate. Every value shares the high 16 bits 0x7f08,
 * and the low 16 bits rise by exactly one from each field to the next. The names rise in ASCII
 * order at the same time, so name order and value order agree from the first field to the last.
 * Callers only read the constants: there are no methods, no mutable state and no call order to
 * keep.
 */
package com.garsalix.teleprompter;

/**
 * Being final, the class cannot be subclassed, so no subtype can add or shadow entries. All
 * members are static, so code reads them as R$drawable.name and never needs an object. The dollar
 * sign is an ordinary legal character in a Java identifier, so source code refers to the class by
 * exactly this spelled name.
 */
public final class R$drawable {
    /**
     * Worked value for the first entry: 0x7f080e3e is 2131234366 in decimal. Under Android's
     * resource id layout of a package byte, a type byte and a 16-bit entry index, the entry index
     * here is 0x0e3e, or 3646. The field is static final with a constant initializer, so it is a
     * compile-time constant. javac copies the number into each class that reads it, and a class
     * compiled against an older value keeps that old number until it is recompiled.
     */
    public static final int vepub_mask_love = 0x7f080e3e;
    public static final int vepub_mask_parallel = 0x7f080e3f;
    public static final int vepub_mask_rectangle = 0x7f080e40;
    public static final int vepub_mask_star = 0x7f080e41;
    /**
     * ASCII order puts vepub_mask_star before vepub_matting_lower, because after the shared "ma"
     * the letter s (0x73) sorts before t (0x74). The values follow the same order: 0x7f080e41 is
     * followed directly by 0x7f080e42.
     */
    public static final int vepub_matting_lower = 0x7f080e42;
    public static final int vepub_matting_upper = 0x7f080e43;
    public static final int vepub_media_item_selected = 0x7f080e44;
    public static final int vepub_media_selected_rb_textcolor = 0x7f080e45;
    public static final int vepub_mengban_n = 0x7f080e46;
    public static final int vepub_mengban_p = 0x7f080e47;
    public static final int vepub_menu_bg = 0x7f080e48;
    public static final int vepub_menu_item_checked = 0x7f080e49;
    public static final int vepub_menu_osd_sure = 0x7f080e4a;
    public static final int vepub_more = 0x7f080e4b;
    public static final int vepub_more_music_menu_bg = 0x7f080e4c;
    public static final int vepub_more_music_menu_bg_n = 0x7f080e4d;
    public static final int vepub_more_music_menu_bg_selected = 0x7f080e4e;
    public static final int vepub_more_n = 0x7f080e4f;
    public static final int vepub_more_p = 0x7f080e50;
    public static final int vepub_mosaic_blur_n = 0x7f080e51;
    public static final int vepub_mosaic_square_n = 0x7f080e52;
    /**
     * Names that share a stem sit next to each other and get neighbouring values. The music names
     * run from 0x7f080e53 at this line to 0x7f080e6d at vepub_music_yun_p. That is 27 consecutive
     * ids with no gap, since 0x6d minus 0x53 is 26 steps.
     */
    public static final int vepub_music = 0x7f080e53;
    public static final int vepub_music_factor_progress = 0x7f080e54;
    public static final int vepub_music_factor_thumb = 0x7f080e55;
    public static final int vepub_music_library_additem_bg = 0x7f080e56;
    public static final int vepub_music_library_checkbox = 0x7f080e57;
    public static final int vepub_music_library_checkbox_n = 0x7f080e58;
    public static final int vepub_music_library_checkbox_p = 0x7f080e59;
    public static final int vepub_music_library_deleteall = 0x7f080e5a;
    public static final int vepub_music_library_scan = 0x7f080e5b;
    public static final int vepub_music_library_scan_bg = 0x7f080e5c;
    public static final int vepub_music_library_scan_n = 0x7f080e5d;
    public static final int vepub_music_library_scan_p = 0x7f080e5e;
    public static final int vepub_music_library_selectall_n = 0x7f080e5f;
    public static final int vepub_music_library_selectall_p = 0x7f080e60;
    public static final int vepub_music_local_n = 0x7f080e61;
    public static final int vepub_music_local_p = 0x7f080e62;
    public static final int vepub_music_original_enabled = 0x7f080e63;
    public static final int vepub_music_original_mute = 0x7f080e64;
    public static final int vepub_music_original_n = 0x7f080e65;
    public static final int vepub_music_seekbar = 0x7f080e66;
    public static final int vepub_music_soundtrack_enabled = 0x7f080e67;
    public static final int vepub_music_soundtrack_mute = 0x7f080e68;
    public static final int vepub_music_soundtrack_n = 0x7f080e69;
    public static final int vepub_music_yun_n = 0x7f080e6a;
    public static final int vepub_music_yun_old_n = 0x7f080e6b;
    public static final int vepub_music_yun_old_p = 0x7f080e6c;
    public static final int vepub_music_yun_p = 0x7f080e6d;
    public static final int vepub_mv_ed = 0x7f080e6e;
    public static final int vepub_mv_n = 0x7f080e6f;
    /**
     * Each value is exactly one more than the one above it, so no two fields here are equal. This
     * matters because compile-time constants like these can serve as switch case labels. Two equal
     * values used as labels in one switch would stop that switch from compiling, and equal values
     * in an if chain would make two names impossible to tell apart.
     */
    public static final int vepub_none = 0x7f080e70;
    public static final int vepub_none_filter_n = 0x7f080e71;
    public static final int vepub_none_n = 0x7f080e72;
    public static final int vepub_none_p = 0x7f080e73;
    public static final int vepub_normal_bottom_button_text_color = 0x7f080e74;
    public static final int vepub_normal_item_selected = 0x7f080e75;
    public static final int vepub_osd_square_n = 0x7f080e76;
    public static final int vepub_page_focuese = 0x7f080e77;
    public static final int vepub_page_unfocused = 0x7f080e78;
    public static final int vepub_picture_locking = 0x7f080e79;
    public static final int vepub_picture_locking_no = 0x7f080e7a;
    public static final int vepub_picture_reset = 0x7f080e7b;
    public static final int vepub_picture_reset_n = 0x7f080e7c;
    public static final int vepub_picture_reset_p = 0x7f080e7d;
    public static final int vepub_placeholder = 0x7f080e7e;
    public static final int vepub_point = 0x7f080e7f;
    public static final int vepub_progress = 0x7f080e80;
    public static final int vepub_prompt_point = 0x7f080e81;
    public static final int vepub_prompt_point_white = 0x7f080e82;
    /**
     * Digits sort as characters, not as numbers. After "proportion_1", '6' (0x36) comes before 'x'
     * (0x78), so the 169 names at 0x7f080e83 to 0x7f080e85 come before the 1x1 names at 0x7f080e86
     * to 0x7f080e88. For the same reason 34 comes before 43, and 43 before 916.
     */
    public static final int vepub_proportion_169 = 0x7f080e83;
    public static final int vepub_proportion_169_n = 0x7f080e84;
    public static final int vepub_proportion_169_p = 0x7f080e85;
    public static final int vepub_proportion_1x1 = 0x7f080e86;
    public static final int vepub_proportion_1x1_n = 0x7f080e87;
    public static final int vepub_proportion_1x1_p = 0x7f080e88;
    public static final int vepub_proportion_34 = 0x7f080e89;
    public static final int vepub_proportion_34_n = 0x7f080e8a;
    public static final int vepub_proportion_34_p = 0x7f080e8b;
    public static final int vepub_proportion_43 = 0x7f080e8c;
    public static final int vepub_proportion_43_n = 0x7f080e8d;
    public static final int vepub_proportion_43_p = 0x7f080e8e;
    public static final int vepub_proportion_916 = 0x7f080e8f;
    public static final int vepub_proportion_916_n = 0x7f080e90;
    public static final int vepub_proportion_916_p = 0x7f080e91;
    public static final int vepub_proportion_none = 0x7f080e92;
    public static final int vepub_public_editor_backgroup = 0x7f080e93;
    public static final int vepub_public_menu_cancel = 0x7f080e94;
    public static final int vepub_public_menu_cancel_n = 0x7f080e95;
    public static final int vepub_public_menu_cancel_p = 0x7f080e96;
    public static final int vepub_public_menu_sure = 0x7f080e97;
    public static final int vepub_public_menu_sure_n = 0x7f080e98;
    public static final int vepub_public_menu_sure_p = 0x7f080e99;
    public static final int vepub_radio_music_txcolor = 0x7f080e9a;
    public static final int vepub_random = 0x7f080e9b;
    public static final int vepub_random_n = 0x7f080e9c;
    public static final int vepub_random_p = 0x7f080e9d;
    /**
     * The prefix "ra" sorts before "rb", so vepub_rangseekbar_hint at 0x7f080e9e directly precedes
     * the vepub_rb_ names that begin at 0x7f080e9f. The spelling of the name is used here just as
     * it stands.
     */
    public static final int vepub_rangseekbar_hint = 0x7f080e9e;
    public static final int vepub_rb_effect = 0x7f080e9f;
    public static final int vepub_rb_effect_n = 0x7f080ea0;
    public static final int vepub_rb_effect_p = 0x7f080ea1;
    public static final int vepub_rb_effect_un = 0x7f080ea2;
    public static final int vepub_rb_mv = 0x7f080ea3;
    public static final int vepub_rb_osd_txcolor = 0x7f080ea4;
    public static final int vepub_record_menu_txt_color = 0x7f080ea5;
    /**
     * The underscore (0x5F) sorts before the letter e (0x65). That places vepub_record_timer_back
     * at 0x7f080ea6 just before vepub_recorder_beauty_blur at 0x7f080ea7, even though "recorder"
     * is the longer word.
     */
    public static final int vepub_record_timer_back = 0x7f080ea6;
    public static final int vepub_recorder_beauty_blur = 0x7f080ea7;
    public static final int vepub_recorder_beauty_blur_n = 0x7f080ea8;
    public static final int vepub_recorder_beauty_blur_p = 0x7f080ea9;
    public static final int vepub_recorder_bigeyes = 0x7f080eaa;
    public static final int vepub_recorder_bigeyes_n = 0x7f080eab;
    public static final int vepub_recorder_bigeyes_p = 0x7f080eac;
    public static final int vepub_recorder_close = 0x7f080ead;
    public static final int vepub_recorder_facelift = 0x7f080eae;
    public static final int vepub_recorder_facelift_n = 0x7f080eaf;
    public static final int vepub_recorder_facelift_p = 0x7f080eb0;
    public static final int vepub_recorder_ruddy = 0x7f080eb1;
    public static final int vepub_recorder_ruddy_n = 0x7f080eb2;
    public static final int vepub_recorder_ruddy_p = 0x7f080eb3;
    public static final int vepub_recorder_whitening = 0x7f080eb4;
    public static final int vepub_recorder_whitening_n = 0x7f080eb5;
    public static final int vepub_recorder_whitening_p = 0x7f080eb6;
    public static final int vepub_replaceable_progress_drawable = 0x7f080eb7;
    public static final int vepub_rotate_crop_seekbar = 0x7f080eb8;
    public static final int vepub_rotate_crop_thumb = 0x7f080eb9;
    public static final int vepub_round_editstyle = 0x7f080eba;
    public static final int vepub_scaning_alert_dialog_bg = 0x7f080ebb;
    public static final int vepub_scaning_media_dialog_text_color = 0x7f080ebc;
    public static final int vepub_seekbar_hand_left = 0x7f080ebd;
    public static final int vepub_seekbar_hand_left_selected = 0x7f080ebe;
    public static final int vepub_seekbar_hand_right = 0x7f080ebf;
    public static final int vepub_seekbar_hand_right_selected = 0x7f080ec0;
    public static final int vepub_seekbar_thumb = 0x7f080ec1;
    public static final int vepub_select_camera_button = 0x7f080ec2;
    public static final int vepub_select_camera_normal = 0x7f080ec3;
    public static final int vepub_select_camera_popwin_textcolor = 0x7f080ec4;
    public static final int vepub_select_del = 0x7f080ec5;
    public static final int vepub_select_down = 0x7f080ec6;
    public static final int vepub_select_image = 0x7f080ec7;
    public static final int vepub_select_music_list_left_icon = 0x7f080ec8;
    public static final int vepub_select_music_list_left_icon_n = 0x7f080ec9;
    public static final int vepub_select_music_list_left_icon_s = 0x7f080eca;
    public static final int vepub_select_music_scan_content = 0x7f080ecb;
    public static final int vepub_select_music_scan_content_n = 0x7f080ecc;
    public static final int vepub_select_music_scan_content_s = 0x7f080ecd;
    public static final int vepub_select_right = 0x7f080ece;
    public static final int vepub_select_up = 0x7f080ecf;
    public static final int vepub_select_video = 0x7f080ed0;
    /**
     * vepub_selectrecorphoto_mark comes after vepub_select_video and not among the select_ names.
     * At the seventh character, '_' (0x5F) sorts before 'r' (0x72), so every select_ name comes
     * first. This one then takes the next value, 0x7f080ed1.
     */
    public static final int vepub_selectrecorphoto_mark = 0x7f080ed1;
    public static final int vepub_shape_ae_pop_bg = 0x7f080ed2;
    public static final int vepub_shape_bg_manage = 0x7f080ed3;
    public static final int vepub_shape_change_size = 0x7f080ed4;
    public static final int vepub_shape_rb_button = 0x7f080ed5;
    public static final int vepub_shape_sub_apply_all_bg = 0x7f080ed6;
    public static final int vepub_shape_sub_apply_current = 0x7f080ed7;
    public static final int vepub_shape_title_bar_bg = 0x7f080ed8;
    public static final int vepub_single_text_bg = 0x7f080ed9;
    public static final int vepub_sort_edit_dark = 0x7f080eda;
    public static final int vepub_sort_radius_bg = 0x7f080edb;
    public static final int vepub_sort_text_color = 0x7f080edc;
    public static final int vepub_sound_bar = 0x7f080edd;
    public static final int vepub_speaker_er_sure_bg = 0x7f080ede;
    public static final int vepub_speaker_item_bg = 0x7f080edf;
    public static final int vepub_speaker_no = 0x7f080ee0;
    public static final int vepub_speed = 0x7f080ee1;
    public static final int vepub_speed_enabled = 0x7f080ee2;
    public static final int vepub_speed_n = 0x7f080ee3;
    public static final int vepub_speed_p = 0x7f080ee4;
    public static final int vepub_spinner_black_48 = 0x7f080ee5;
    public static final int vepub_sub_ai_distinguish = 0x7f080ee6;
    public static final int vepub_sub_cop = 0x7f080ee7;
    public static final int vepub_sub_copy_n = 0x7f080ee8;
    public static final int vepub_sub_copy_p = 0x7f080ee9;
    public static final int vepub_sub_distinguish_n = 0x7f080eea;
    public static final int vepub_sub_distinguish_p = 0x7f080eeb;
    public static final int vepub_sub_ed = 0x7f080eec;
    public static final int vepub_sub_edit_n = 0x7f080eed;
    public static final int vepub_sub_edit_p = 0x7f080eee;
    public static final int vepub_sub_menu_x_textcolor = 0x7f080eef;
    /**
     * The same underscore rule puts the subtitle names after vepub_sub_menu_x_textcolor. "sub_"
     * sorts before "subt", so the subtitle run begins at 0x7f080ef0 and continues without a gap to
     * 0x7f080f14.
     */
    public static final int vepub_subtitle_anim_bottom = 0x7f080ef0;
    public static final int vepub_subtitle_anim_fade_in = 0x7f080ef1;
    public static final int vepub_subtitle_anim_left = 0x7f080ef2;
    public static final int vepub_subtitle_anim_narrow = 0x7f080ef3;
    public static final int vepub_subtitle_anim_none = 0x7f080ef4;
    public static final int vepub_subtitle_anim_right = 0x7f080ef5;
    public static final int vepub_subtitle_anim_scroll = 0x7f080ef6;
    public static final int vepub_subtitle_anim_top = 0x7f080ef7;
    public static final int vepub_subtitle_anim_zoom = 0x7f080ef8;
    public static final int vepub_subtitle_clear = 0x7f080ef9;
    public static final int vepub_subtitle_clear_n = 0x7f080efa;
    public static final int vepub_subtitle_clear_p = 0x7f080efb;
    public static final int vepub_subtitle_edittext_background = 0x7f080efc;
    public static final int vepub_subtitle_effect_controller_new = 0x7f080efd;
    public static final int vepub_subtitle_effect_delete_new = 0x7f080efe;
    public static final int vepub_subtitle_effect_edit_new = 0x7f080eff;
    public static final int vepub_subtitle_effect_left_new = 0x7f080f00;
    public static final int vepub_subtitle_effect_mid_new = 0x7f080f01;
    public static final int vepub_subtitle_effect_no_color_n = 0x7f080f02;
    public static final int vepub_subtitle_effect_no_color_p = 0x7f080f03;
    public static final int vepub_subtitle_effect_right_new = 0x7f080f04;
    public static final int vepub_subtitle_menu_text_color = 0x7f080f05;
    public static final int vepub_subtitle_none_color = 0x7f080f06;
    public static final int vepub_subtitle_position = 0x7f080f07;
    public static final int vepub_subtitle_position_move_bottom = 0x7f080f08;
    public static final int vepub_subtitle_position_move_left = 0x7f080f09;
    public static final int vepub_subtitle_position_move_right = 0x7f080f0a;
    public static final int vepub_subtitle_position_move_top = 0x7f080f0b;
    public static final int vepub_subtitle_position_n = 0x7f080f0c;
    public static final int vepub_subtitle_position_p = 0x7f080f0d;
    public static final int vepub_subtitle_preset_1 = 0x7f080f0e;
    public static final int vepub_subtitle_preset_2 = 0x7f080f0f;
    public static final int vepub_subtitle_preset_3 = 0x7f080f10;
    public static final int vepub_subtitle_preset_4 = 0x7f080f11;
    public static final int vepub_subtitle_preset_5 = 0x7f080f12;
    public static final int vepub_subtitle_size_progress = 0x7f080f13;
    public static final int vepub_subtitle_size_thumb = 0x7f080f14;
    public static final int vepub_text_to_music_img = 0x7f080f15;
    public static final int vepub_text_to_music_n = 0x7f080f16;
    public static final int vepub_text_to_music_none = 0x7f080f17;
    public static final int vepub_text_to_music_select = 0x7f080f18;
    /**
     * vepub_textboard_ follows vepub_text_to_music_ for the same reason, since '_' sorts before
     * 'b'. The three textboard sides each have a plain, a _button and a _selected name, and those
     * nine names hold 0x7f080f19 through 0x7f080f21 in order.
     */
    public static final int vepub_textboard_leftside = 0x7f080f19;
    public static final int vepub_textboard_leftside_button = 0x7f080f1a;
    public static final int vepub_textboard_leftside_selected = 0x7f080f1b;
    public static final int vepub_textboard_midside = 0x7f080f1c;
    public static final int vepub_textboard_midside_button = 0x7f080f1d;
    public static final int vepub_textboard_midside_selected = 0x7f080f1e;
    public static final int vepub_textboard_rightside = 0x7f080f1f;
    public static final int vepub_textboard_rightside_button = 0x7f080f20;
    public static final int vepub_textboard_rightside_selected = 0x7f080f21;
    public static final int vepub_theme_n = 0x7f080f22;
    public static final int vepub_theme_p = 0x7f080f23;
    public static final int vepub_theme_title_preview_back = 0x7f080f24;
    public static final int vepub_thumb_corner = 0x7f080f25;
    public static final int vepub_thumb_height = 0x7f080f26;
    public static final int vepub_thumb_rotate = 0x7f080f27;
    public static final int vepub_thumb_width = 0x7f080f28;
    public static final int vepub_toning_all = 0x7f080f29;
    public static final int vepub_toning_all_n = 0x7f080f2a;
    public static final int vepub_toning_all_p = 0x7f080f2b;
    public static final int vepub_transition_add = 0x7f080f2c;
    public static final int vepub_transition_duration_progress = 0x7f080f2d;
    public static final int vepub_transition_on = 0x7f080f2e;
    /**
     * vepub_transition_random at 0x7f080f2f sorts before vepub_transparent at 0x7f080f30, because
     * 'i' sorts before 'p' after "trans". vepub_trash_n at 0x7f080f32 follows, because 'n' sorts
     * before 's' after "tra".
     */
    public static final int vepub_transition_random = 0x7f080f2f;
    public static final int vepub_transparent = 0x7f080f30;
    public static final int vepub_transparent_btn_bg = 0x7f080f31;
    public static final int vepub_trash_n = 0x7f080f32;
    public static final int vepub_trash_p = 0x7f080f33;
    public static final int vepub_trim_1x1_button = 0x7f080f34;
    public static final int vepub_trim_1x1_normal = 0x7f080f35;
    public static final int vepub_trim_1x1_selected = 0x7f080f36;
    public static final int vepub_trim_front_handle = 0x7f080f37;
    public static final int vepub_trim_line = 0x7f080f38;
    public static final int vepub_trim_menu_radiobtn = 0x7f080f39;
    public static final int vepub_trim_rear_handle = 0x7f080f3a;
    public static final int vepub_trim_video_construct_p = 0x7f080f3b;
    public static final int vepub_trim_video_cutoff_p = 0x7f080f3c;
    public static final int vepub_tts_add_dark = 0x7f080f3d;
    public static final int vepub_tts_close_dark = 0x7f080f3e;
    public static final int vepub_tts_replace_dark = 0x7f080f3f;
    public static final int vepub_up = 0x7f080f40;
    public static final int vepub_ve_default = 0x7f080f41;
    public static final int vepub_ve_dialog_bg = 0x7f080f42;
    public static final int vepub_ve_edit_none_n = 0x7f080f43;
    public static final int vepub_ve_edit_none_p = 0x7f080f44;
    public static final int vepub_ve_hand_left = 0x7f080f45;
    public static final int vepub_ve_hand_right = 0x7f080f46;
    public static final int vepub_ve_icon_hand_left_white = 0x7f080f47;
    public static final int vepub_ve_icon_hand_right = 0x7f080f48;
    public static final int vepub_ve_menu_gradient_bg = 0x7f080f49;
    /**
     * vepub_velite names follow vepub_ve_menu_gradient_bg because '_' sorts before 'l' after "ve".
     * vepub_veliteuisdk_ae_download at 0x7f080f4e comes after all velite_ names, because '_' also
     * sorts before 'u'.
     */
    public static final int vepub_velite_matting_copy = 0x7f080f4a;
    public static final int vepub_velite_matting_delete = 0x7f080f4b;
    public static final int vepub_velite_matting_lr_dark = 0x7f080f4c;
    public static final int vepub_velite_matting_zoom = 0x7f080f4d;
    public static final int vepub_veliteuisdk_ae_download = 0x7f080f4e;
    public static final int vepub_video_atting_seek_progress = 0x7f080f4f;
    public static final int vepub_video_crop_bottom_left = 0x7f080f50;
    public static final int vepub_video_crop_bottom_right = 0x7f080f51;
    public static final int vepub_video_crop_move_left_right = 0x7f080f52;
    public static final int vepub_video_crop_move_top_bottom = 0x7f080f53;
    public static final int vepub_video_crop_top_left = 0x7f080f54;
    public static final int vepub_video_crop_top_right = 0x7f080f55;
    public static final int vepub_video_edit_audio_tip_background = 0x7f080f56;
    public static final int vepub_video_edit_start_anim_bottom = 0x7f080f57;
    public static final int vepub_video_edit_start_anim_top = 0x7f080f58;
    public static final int vepub_video_editor_progress = 0x7f080f59;
    public static final int vepub_video_import_progress_bg = 0x7f080f5a;
    public static final int vepub_video_selected_rb_textcolor = 0x7f080f5b;
    public static final int vepub_watermark = 0x7f080f5c;
    public static final int vepub_watermark_bg = 0x7f080f5d;
    public static final int vepub_watermark_close = 0x7f080f5e;
    public static final int vepub_word_broad = 0x7f080f5f;
    /**
     * This is where the vepub_ prefix ends. The numbering does not restart: 0x7f080f5f plus one
     * gives 0x7f080f60. That is 290 steps past the first field, since 0x0f60 minus 0x0e3e is
     * 0x122.
     */
    public static final int video_back = 0x7f080f60;
    public static final int video_backward_icon = 0x7f080f61;
    public static final int video_brightness_6_white_36dp = 0x7f080f62;
    public static final int video_click_error_selector = 0x7f080f63;
    public static final int video_click_pause_selector = 0x7f080f64;
    public static final int video_click_play_selector = 0x7f080f65;
    /**
     * These names repeat the suffixes of the vepub_video_crop_ fields above, but they hold
     * different values. vepub_video_crop_bottom_left is 0x7f080f50 and this field is 0x7f080f66, a
     * difference of 22. A shared suffix therefore says nothing about a shared value.
     */
    public static final int video_crop_bottom_left = 0x7f080f66;
    public static final int video_crop_bottom_right = 0x7f080f67;
    public static final int video_crop_move_left_right = 0x7f080f68;
    public static final int video_crop_move_top_bottom = 0x7f080f69;
    public static final int video_crop_top_left = 0x7f080f6a;
    public static final int video_crop_top_right = 0x7f080f6b;
    public static final int video_detail_player_progress = 0x7f080f6c;
    public static final int video_dialog_progress = 0x7f080f6d;
    public static final int video_dialog_progress_bg = 0x7f080f6e;
    public static final int video_edit_start_anim_bottom = 0x7f080f6f;
    public static final int video_edit_start_anim_top = 0x7f080f70;
    public static final int video_enlarge = 0x7f080f71;
    public static final int video_error_normal = 0x7f080f72;
    public static final int video_error_pressed = 0x7f080f73;
    public static final int video_forward_icon = 0x7f080f74;
    public static final int video_import_progress_bg = 0x7f080f75;
    public static final int video_jump_btn_bg = 0x7f080f76;
    public static final int video_loading = 0x7f080f77;
    public static final int video_loading_bg = 0x7f080f78;
    public static final int video_pause_normal = 0x7f080f79;
    public static final int video_pause_pressed = 0x7f080f7a;
    public static final int video_play_check = 0x7f080f7b;
    public static final int video_play_check2 = 0x7f080f7c;
    public static final int video_play_normal = 0x7f080f7d;
    public static final int video_play_pressed = 0x7f080f7e;
    public static final int video_progress = 0x7f080f7f;
    public static final int video_seek_progress = 0x7f080f80;
    public static final int video_seek_thumb = 0x7f080f81;
    public static final int video_seek_thumb_normal = 0x7f080f82;
    public static final int video_seek_thumb_pressed = 0x7f080f83;
    public static final int video_selected_rb_textcolor = 0x7f080f84;
    public static final int video_shrink = 0x7f080f85;
    public static final int video_small_close = 0x7f080f86;
    public static final int video_title_bg = 0x7f080f87;
    public static final int video_volume_icon = 0x7f080f88;
    public static final int video_volume_progress_bg = 0x7f080f89;
    /**
     * The vip_ names start directly after the video_ names, because "vid" sorts before "vip". The
     * run goes from 0x7f080f8a to vip_unselect at 0x7f080f9b, which is 18 consecutive values.
     */
    public static final int vip_btn = 0x7f080f8a;
    public static final int vip_btn2 = 0x7f080f8b;
    public static final int vip_chao_zhi = 0x7f080f8c;
    public static final int vip_discount = 0x7f080f8d;
    public static final int vip_discount_bg = 0x7f080f8e;
    public static final int vip_middle_bg = 0x7f080f8f;
    public static final int vip_pay_alipay = 0x7f080f90;
    public static final int vip_pay_bglayout = 0x7f080f91;
    public static final int vip_pay_discount = 0x7f080f92;
    public static final int vip_pay_type = 0x7f080f93;
    public static final int vip_pay_type_blue = 0x7f080f94;
    public static final int vip_pay_type_red = 0x7f080f95;
    public static final int vip_pay_wechat = 0x7f080f96;
    public static final int vip_select = 0x7f080f97;
    public static final int vip_select_alipaybg = 0x7f080f98;
    public static final int vip_select_wechatbg = 0x7f080f99;
    public static final int vip_shape = 0x7f080f9a;
    public static final int vip_unselect = 0x7f080f9b;
    public static final int voice_text_btn_delete = 0x7f080f9c;
    public static final int voice_text_btn_recording = 0x7f080f9d;
    public static final int voice_text_btn_recording_pause = 0x7f080f9e;
    public static final int watermark = 0x7f080f9f;
    public static final int watermark_bg = 0x7f080fa0;
    public static final int watermark_close = 0x7f080fa1;
    public static final int wechat_btn = 0x7f080fa2;
    public static final int welcome = 0x7f080fa3;
    public static final int well_quickly_watermark = 0x7f080fa4;
    /**
     * white21_shape sorts before white_shape_layout because the digit '2' (0x32) sorts below '_'
     * (0x5F). The three white_shape_layout names then follow in order: the plain one, then
     * _allcom, then _waterui.
     */
    public static final int white21_shape = 0x7f080fa5;
    public static final int white_shape_layout = 0x7f080fa6;
    public static final int white_shape_layout_allcom = 0x7f080fa7;
    public static final int white_shape_layout_waterui = 0x7f080fa8;
    public static final int word_broad = 0x7f080fa9;
    /**
     * This is the last and largest value, 0x7f080faa, or 2131234730 in decimal. It is 364 steps
     * above the first, so the class holds 365 fields. The top byte 0x7f is below 0x80, so every
     * value here is a positive int.
     */
    public static final int word_broad_en = 0x7f080faa;

    /**
     * The constructor is private and the class is final, so no code outside this class can create
     * an instance or make a subclass. The constants are reached only through the class name.
     */
    private R$drawable() {}
}
