/*
 * Maps 448 names to fixed int values in one final class that declares no methods, constructors or
 * mutable state, so every use is a plain read of a constant. The names fall into groups by prefix,
 * such as rv_, sb_, sbar_, search_, seek, sensors_analytics_, speaker_, subtitle_, sw, tab and
 * tag_, and the values run from 0x7f090acd to 0x7f090c8c. The fields appear in code-point order of
 * their names, and each value is one more than the value of the field before it. Every field is a
 * constant variable, so classes that reference one copy its value when they are compiled instead
 * of reading it at run time.
 */
package com.garsalix.teleprompter;

/**
 * Marked final, so no subclass can add or hide members. No constructor is declared, so Java
 * supplies an implicit public no-argument one; an instance would carry no state, and the fields
 * are meant to be read through the class. The $ is an ordinary identifier character here, so
 * source refers to a field as R$id.rv_data.
 */
public final class R$id {
    /**
     * The first and lowest value. As an int, 0x7f090acd is 2131299021, which is 0x7f000000
     * (2130706432) plus 0x090000 (589824) plus 0xacd (2765). Its top byte 0x7f is below 0x80, so
     * the sign bit is clear and the literal fits a positive int. Every later value is larger but
     * stays below 0x7fffffff, so none of them wraps negative.
     */
    public static final int rv_data = 0x7f090acd;

    /**
     * One more than rv_data. A field's value is always 0x7f090acd plus its zero-based position in
     * the class: rv_detail sits at position 1, giving 0x7f090ace. The same rule gives the position
     * back from a value, for example 0x7f090ad0 minus 0x7f090acd is 3, which is rv_file.
     */
    public static final int rv_detail = 0x7f090ace;

    public static final int rv_directory = 0x7f090acf;

    public static final int rv_file = 0x7f090ad0;

    public static final int rv_flower_text = 0x7f090ad1;

    public static final int rv_font = 0x7f090ad2;

    public static final int rv_freeze = 0x7f090ad3;

    public static final int rv_group = 0x7f090ad4;

    public static final int rv_inscription = 0x7f090ad5;

    public static final int rv_item_manager_permission_container = 0x7f090ad6;

    public static final int rv_item_manager_permission_desc_tv = 0x7f090ad7;

    public static final int rv_item_manager_permission_granted_tv = 0x7f090ad8;

    public static final int rv_item_manager_permission_iv = 0x7f090ad9;

    public static final int rv_level = 0x7f090ada;

    public static final int rv_loading = 0x7f090adb;

    public static final int rv_media = 0x7f090adc;

    public static final int rv_music = 0x7f090add;

    public static final int rv_name = 0x7f090ade;

    public static final int rv_option = 0x7f090adf;

    /**
     * Position 19 in the class, so its value is 0x7f090acd + 0x13 = 0x7f090ae0. The name is used
     * exactly as written; a reference with any other spelling or case fails to compile instead of
     * resolving to a nearby constant.
     */
    public static final int rv_p3_4 = 0x7f090ae0;

    public static final int rv_permission_explain = 0x7f090ae1;

    public static final int rv_picture = 0x7f090ae2;

    public static final int rv_preset = 0x7f090ae3;

    public static final int rv_puzzle_content = 0x7f090ae4;

    public static final int rv_role = 0x7f090ae5;

    public static final int rv_sort = 0x7f090ae6;

    public static final int rv_sort_sound = 0x7f090ae7;

    public static final int rv_sound = 0x7f090ae8;

    public static final int rv_sticker = 0x7f090ae9;

    public static final int rv_style = 0x7f090aea;

    public static final int rv_subtitle = 0x7f090aeb;

    public static final int rv_template = 0x7f090aec;

    public static final int rv_template_list = 0x7f090aed;

    public static final int rv_text = 0x7f090aee;

    public static final int rv_text_color = 0x7f090aef;

    public static final int rv_text_color_land = 0x7f090af0;

    public static final int rv_topbar = 0x7f090af1;

    public static final int rv_track = 0x7f090af2;

    public static final int rv_track_info = 0x7f090af3;

    public static final int rv_undo = 0x7f090af4;

    public static final int rv_upload = 0x7f090af5;

    public static final int rv_video = 0x7f090af6;

    public static final int rv_works = 0x7f090af7;

    /**
     * Starts the s-names. Since 's' sorts after 'r', every rv_ field comes first, and
     * sample_text's 0x7f090af8 is exactly one above rv_works's 0x7f090af7. The ordering and the
     * step of one carry on across prefix boundaries such as this one.
     */
    public static final int sample_text = 0x7f090af8;

    public static final int save_btn = 0x7f090af9;

    public static final int save_non_transition_alpha = 0x7f090afa;

    public static final int save_overlay_view = 0x7f090afb;

    public static final int sawtooth = 0x7f090afc;

    /**
     * Upper-case letters (codes 65 to 90) sort below '_' (code 95), so the camel-case run from
     * sbAudio 0x7f090afd to sbTransitionTime 0x7f090b0e comes before sb_alpha at 0x7f090b0f.
     * Ordering is by character code, not by a case-insensitive or word-aware comparison.
     */
    public static final int sbAudio = 0x7f090afd;

    public static final int sbBg = 0x7f090afe;

    public static final int sbBitrateBar = 0x7f090aff;

    public static final int sbBorder = 0x7f090b00;

    public static final int sbDuration = 0x7f090b01;

    public static final int sbEditor = 0x7f090b02;

    public static final int sbFuColorbar = 0x7f090b03;

    public static final int sbFuEyebar = 0x7f090b04;

    public static final int sbFuThinbar = 0x7f090b05;

    public static final int sbMicFactor = 0x7f090b06;

    public static final int sbMusicFactor = 0x7f090b07;

    public static final int sbOriginalFactor = 0x7f090b08;

    public static final int sbPreview = 0x7f090b09;

    public static final int sbProgress = 0x7f090b0a;

    /**
     * Java names are case-sensitive and treat '_' as a character, so sbSize (0x7f090b0b), sb_size
     * (0x7f090b2a), seek_size (0x7f090b83) and seekbar_text_size (0x7f090b88) are four separate
     * constants. Swapping one for another still compiles and only yields a different number.
     */
    public static final int sbSize = 0x7f090b0b;

    public static final int sbStrokeWdith = 0x7f090b0c;

    public static final int sbSubtitleColorAlpha = 0x7f090b0d;

    public static final int sbTransitionTime = 0x7f090b0e;

    public static final int sb_alpha = 0x7f090b0f;

    public static final int sb_alpha_thickness = 0x7f090b10;

    public static final int sb_angle = 0x7f090b11;

    public static final int sb_anim = 0x7f090b12;

    public static final int sb_bar = 0x7f090b13;

    public static final int sb_beauty = 0x7f090b14;

    public static final int sb_bigeye = 0x7f090b15;

    public static final int sb_blur = 0x7f090b16;

    public static final int sb_brush = 0x7f090b17;

    public static final int sb_compress_bit = 0x7f090b18;

    public static final int sb_degree = 0x7f090b19;

    public static final int sb_degree_lower1 = 0x7f090b1a;

    public static final int sb_degree_lower2 = 0x7f090b1b;

    public static final int sb_degree_upper = 0x7f090b1c;

    public static final int sb_degree_upper1 = 0x7f090b1d;

    public static final int sb_degree_upper2 = 0x7f090b1e;

    public static final int sb_duration = 0x7f090b1f;

    public static final int sb_editor = 0x7f090b20;

    public static final int sb_facelift = 0x7f090b21;

    public static final int sb_factor = 0x7f090b22;

    public static final int sb_filter = 0x7f090b23;

    public static final int sb_kadian = 0x7f090b24;

    public static final int sb_mode1_lower = 0x7f090b25;

    public static final int sb_mode2_lower = 0x7f090b26;

    public static final int sb_ruddy = 0x7f090b27;

    public static final int sb_schedule = 0x7f090b28;

    public static final int sb_shadow = 0x7f090b29;

    /**
     * A name that is a prefix of another sorts first, so sb_size 0x7f090b2a comes directly before
     * sb_size_land 0x7f090b2b. The same holds for sb_speed and sb_speed_land, 0x7f090b2c and
     * 0x7f090b2d.
     */
    public static final int sb_size = 0x7f090b2a;

    public static final int sb_size_land = 0x7f090b2b;

    public static final int sb_speed = 0x7f090b2c;

    public static final int sb_speed_land = 0x7f090b2d;

    public static final int sb_time = 0x7f090b2e;

    public static final int sb_voice = 0x7f090b2f;

    public static final int sb_volume = 0x7f090b30;

    public static final int sb_volume1 = 0x7f090b31;

    public static final int sb_volume2 = 0x7f090b32;

    public static final int sb_volume_in = 0x7f090b33;

    public static final int sb_volume_out = 0x7f090b34;

    public static final int sb_whitening = 0x7f090b35;

    public static final int sb_width = 0x7f090b36;

    public static final int sb_x = 0x7f090b37;

    public static final int sb_y = 0x7f090b38;

    /**
     * '_' (code 95) sorts below 'a' (code 97), so all sb_ names end with sb_y at 0x7f090b38 before
     * sbar takes 0x7f090b39. Names starting with sbar therefore follow the whole sb_ group instead
     * of sitting among the sb names that begin with a letter.
     */
    public static final int sbar = 0x7f090b39;

    /**
     * Again upper case sorts before '_', so sbarBorderWidth through sbarVideo (0x7f090b3a to
     * 0x7f090b3e) come before sbar_bright at 0x7f090b3f, and the sbar_config_ group follows in
     * plain alphabetical order of its suffixes.
     */
    public static final int sbarBorderWidth = 0x7f090b3a;

    public static final int sbarPitch = 0x7f090b3b;

    public static final int sbarStrength = 0x7f090b3c;

    public static final int sbarText = 0x7f090b3d;

    public static final int sbarVideo = 0x7f090b3e;

    public static final int sbar_bright = 0x7f090b3f;

    public static final int sbar_config_brightness = 0x7f090b40;

    public static final int sbar_config_contrast = 0x7f090b41;

    public static final int sbar_config_fade = 0x7f090b42;

    public static final int sbar_config_graininess = 0x7f090b43;

    public static final int sbar_config_highlight = 0x7f090b44;

    public static final int sbar_config_light_sensation = 0x7f090b45;

    public static final int sbar_config_saturation = 0x7f090b46;

    public static final int sbar_config_sharpness = 0x7f090b47;

    public static final int sbar_config_temperature = 0x7f090b48;

    public static final int sbar_config_tone = 0x7f090b49;

    public static final int sbar_config_vignette = 0x7f090b4a;

    public static final int sbar_contrast = 0x7f090b4b;

    public static final int sbar_emergence = 0x7f090b4c;

    public static final int sbar_granules = 0x7f090b4d;

    public static final int sbar_halo = 0x7f090b4e;

    public static final int sbar_light_enhancement = 0x7f090b4f;

    public static final int sbar_range = 0x7f090b50;

    public static final int sbar_saturation = 0x7f090b51;

    public static final int sbar_sharp = 0x7f090b52;

    public static final int sbar_style_shadow = 0x7f090b53;

    public static final int sbar_thickness = 0x7f090b54;

    public static final int scale = 0x7f090b55;

    public static final int scan_sd = 0x7f090b56;

    public static final int screen = 0x7f090b57;

    public static final int script_content = 0x7f090b58;

    public static final int script_content_invisible = 0x7f090b59;

    public static final int scroll = 0x7f090b5a;

    public static final int scrollColorPicker = 0x7f090b5b;

    public static final int scrollFrame = 0x7f090b5c;

    public static final int scrollIndicatorDown = 0x7f090b5d;

    public static final int scrollIndicatorUp = 0x7f090b5e;

    public static final int scrollVG = 0x7f090b5f;

    /**
     * scrollView (0x7f090b60) and scroll_view (0x7f090b62) differ only by case and an underscore,
     * yet hold different values, with scroll_layout (0x7f090b61) between them because 'l' sorts
     * below 'v'. Using the wrong one compiles without error.
     */
    public static final int scrollView = 0x7f090b60;

    public static final int scroll_layout = 0x7f090b61;

    public static final int scroll_view = 0x7f090b62;

    public static final int scrollable = 0x7f090b63;

    public static final int sct_shadow = 0x7f090b64;

    public static final int scv_curve = 0x7f090b65;

    public static final int sdLayout = 0x7f090b66;

    public static final int sdv_icon = 0x7f090b67;

    public static final int sdv_none = 0x7f090b68;

    public static final int sdv_src = 0x7f090b69;

    public static final int search_badge = 0x7f090b6a;

    public static final int search_bar = 0x7f090b6b;

    public static final int search_button = 0x7f090b6c;

    public static final int search_close_btn = 0x7f090b6d;

    public static final int search_edit_frame = 0x7f090b6e;

    public static final int search_go_btn = 0x7f090b6f;

    public static final int search_mag_icon = 0x7f090b70;

    public static final int search_plate = 0x7f090b71;

    public static final int search_src_text = 0x7f090b72;

    public static final int search_voice_btn = 0x7f090b73;

    public static final int second = 0x7f090b74;

    public static final int seek = 0x7f090b75;

    /**
     * seekBar (0x7f090b76), seek_bar (0x7f090b7e) and seekbar (0x7f090b87) are three separate
     * constants eight and nine apart. Upper-case 'B' sorts first, then '_', then lower-case 'b',
     * which is why they appear in that order.
     */
    public static final int seekBar = 0x7f090b76;

    public static final int seekBarIn = 0x7f090b77;

    public static final int seekBarOut = 0x7f090b78;

    public static final int seekBarScope = 0x7f090b79;

    public static final int seekBarSpeed = 0x7f090b7a;

    public static final int seekBarTime = 0x7f090b7b;

    public static final int seekBarVolume = 0x7f090b7c;

    public static final int seek_alpha = 0x7f090b7d;

    public static final int seek_bar = 0x7f090b7e;

    public static final int seek_bar_video = 0x7f090b7f;

    public static final int seek_border = 0x7f090b80;

    public static final int seek_progress = 0x7f090b81;

    public static final int seek_setting = 0x7f090b82;

    public static final int seek_size = 0x7f090b83;

    public static final int seek_text_setting = 0x7f090b84;

    public static final int seek_text_size = 0x7f090b85;

    public static final int seek_transparency = 0x7f090b86;

    public static final int seekbar = 0x7f090b87;

    public static final int seekbar_text_size = 0x7f090b88;

    public static final int seekbatText = 0x7f090b89;

    public static final int select_dialog_listview = 0x7f090b8a;

    public static final int selected = 0x7f090b8b;

    public static final int selection_type = 0x7f090b8c;

    /**
     * The shared sensors_analytics_ prefix means nothing to Java; each of these 21 fields is a
     * separate constant. They come before the four sensorsdata_ fields because '_' (95) sorts
     * below 'd' (100).
     */
    public static final int sensors_analytics_debug_mode_cancel = 0x7f090b8d;

    public static final int sensors_analytics_debug_mode_message = 0x7f090b8e;

    public static final int sensors_analytics_debug_mode_only = 0x7f090b8f;

    public static final int sensors_analytics_debug_mode_title = 0x7f090b90;

    public static final int sensors_analytics_debug_mode_track = 0x7f090b91;

    public static final int sensors_analytics_loading = 0x7f090b92;

    public static final int sensors_analytics_pairing_code = 0x7f090b93;

    public static final int sensors_analytics_rotate_layout = 0x7f090b94;

    public static final int sensors_analytics_tag_view_activity = 0x7f090b95;

    public static final int sensors_analytics_tag_view_fragment_name = 0x7f090b96;

    public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f090b97;

    public static final int sensors_analytics_tag_view_id = 0x7f090b98;

    public static final int sensors_analytics_tag_view_ignored = 0x7f090b99;

    public static final int sensors_analytics_tag_view_keyboard = 0x7f090b9a;

    public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f090b9b;

    public static final int sensors_analytics_tag_view_properties = 0x7f090b9c;

    public static final int sensors_analytics_tag_view_rn_key = 0x7f090b9d;

    public static final int sensors_analytics_tag_view_value = 0x7f090b9e;

    public static final int sensors_analytics_tag_view_webview = 0x7f090b9f;

    public static final int sensors_analytics_tag_view_webview_visual = 0x7f090ba0;

    public static final int sensors_analytics_verification_code_title = 0x7f090ba1;

    /**
     * The trailing digits are part of each name and sort as characters, so image1 to image4 take
     * 0x7f090ba2 to 0x7f090ba5 in order. Nothing here groups the four or limits how many there
     * are.
     */
    public static final int sensorsdata_analytics_loading_image1 = 0x7f090ba2;

    public static final int sensorsdata_analytics_loading_image2 = 0x7f090ba3;

    public static final int sensorsdata_analytics_loading_image3 = 0x7f090ba4;

    public static final int sensorsdata_analytics_loading_image4 = 0x7f090ba5;

    public static final int set_up = 0x7f090ba6;

    public static final int setting_bg = 0x7f090ba7;

    public static final int shadowLayout = 0x7f090ba8;

    public static final int shadown_color = 0x7f090ba9;

    public static final int sharedValueSet = 0x7f090baa;

    public static final int sharedValueUnset = 0x7f090bab;

    public static final int shortcut = 0x7f090bac;

    public static final int show = 0x7f090bad;

    public static final int showCustom = 0x7f090bae;

    public static final int showHome = 0x7f090baf;

    public static final int showTitle = 0x7f090bb0;

    public static final int show_always = 0x7f090bb1;

    public static final int show_image = 0x7f090bb2;

    public static final int show_image_btn = 0x7f090bb3;

    public static final int show_on_touch = 0x7f090bb4;

    public static final int sign_layout = 0x7f090bb5;

    public static final int simpleDraweeView = 0x7f090bb6;

    public static final int sin = 0x7f090bb7;

    /**
     * Digits also sort as characters, not as numbers: '1' is below '4' and '7', so size_1080p
     * (0x7f090bb8) comes before size_480p (0x7f090bb9) and size_720p (0x7f090bba). size_layout and
     * size_original follow because letters sort above digits.
     */
    public static final int size_1080p = 0x7f090bb8;

    public static final int size_480p = 0x7f090bb9;

    public static final int size_720p = 0x7f090bba;

    public static final int size_layout = 0x7f090bbb;

    public static final int size_original = 0x7f090bbc;

    public static final int skipCollapsed = 0x7f090bbd;

    public static final int skipped = 0x7f090bbe;

    public static final int sl_input = 0x7f090bbf;

    public static final int slide = 0x7f090bc0;

    public static final int slideTab = 0x7f090bc1;

    public static final int small_close = 0x7f090bc2;

    public static final int small_id = 0x7f090bc3;

    public static final int smart_recycler_view = 0x7f090bc4;

    public static final int smart_scrollview = 0x7f090bc5;

    public static final int snackbar_action = 0x7f090bc6;

    public static final int snackbar_text = 0x7f090bc7;

    public static final int snap = 0x7f090bc8;

    public static final int snapMargins = 0x7f090bc9;

    public static final int software = 0x7f090bca;

    public static final int songname = 0x7f090bcb;

    public static final int sort_prompt = 0x7f090bcc;

    public static final int sort_transition = 0x7f090bcd;

    public static final int south = 0x7f090bce;

    public static final int spPresets = 0x7f090bcf;

    public static final int spacer = 0x7f090bd0;

    public static final int speaker_add = 0x7f090bd1;

    public static final int speaker_cancel = 0x7f090bd2;

    public static final int speaker_drawe = 0x7f090bd3;

    public static final int speaker_er_sure = 0x7f090bd4;

    public static final int speaker_item_re = 0x7f090bd5;

    public static final int speaker_layout = 0x7f090bd6;

    public static final int speaker_no = 0x7f090bd7;

    public static final int speaker_replaces = 0x7f090bd8;

    public static final int speaker_rv = 0x7f090bd9;

    public static final int speaker_voic = 0x7f090bda;

    public static final int special_effects_controller_view_tag = 0x7f090bdb;

    public static final int special_menu_layout = 0x7f090bdc;

    public static final int species = 0x7f090bdd;

    /**
     * Because these are constant variables, changing a literal here does not reach classes that
     * were compiled against the old value; they keep the number they copied until they are
     * recompiled. Adding or removing a field does not change the value of any other field in this
     * class.
     */
    public static final int speed = 0x7f090bde;

    public static final int splash_container = 0x7f090bdf;

    public static final int spliceParent = 0x7f090be0;

    public static final int splicePlayer = 0x7f090be1;

    public static final int spline = 0x7f090be2;

    public static final int split_action_bar = 0x7f090be3;

    public static final int split_item_progress = 0x7f090be4;

    public static final int split_videoview = 0x7f090be5;

    public static final int spread = 0x7f090be6;

    public static final int spread_inside = 0x7f090be7;

    public static final int spring = 0x7f090be8;

    public static final int square = 0x7f090be9;

    public static final int square_bottom_layout = 0x7f090bea;

    public static final int sr_alert_delete_no = 0x7f090beb;

    public static final int sr_alert_delete_yes = 0x7f090bec;

    public static final int sr_delete_title = 0x7f090bed;

    public static final int sr_paint_back = 0x7f090bee;

    public static final int sr_paint_close = 0x7f090bef;

    public static final int sr_paint_color = 0x7f090bf0;

    public static final int sr_paint_color_layout = 0x7f090bf1;

    public static final int sr_paint_delete = 0x7f090bf2;

    public static final int sr_paint_menu_layout = 0x7f090bf3;

    public static final int sr_paint_shot = 0x7f090bf4;

    public static final int srcBitRate = 0x7f090bf5;

    /**
     * The class does not check that values are distinct. Here they are, because each value is one
     * above the previous, so a lookup by value finds at most one name. Two fields given the same
     * literal would still compile.
     */
    public static final int srcFrame = 0x7f090bf6;

    public static final int srcSize = 0x7f090bf7;

    public static final int src_atop = 0x7f090bf8;

    public static final int src_in = 0x7f090bf9;

    public static final int src_over = 0x7f090bfa;

    public static final int stMenuContentLayout = 0x7f090bfb;

    public static final int standard = 0x7f090bfc;

    public static final int start = 0x7f090bfd;

    public static final int startHorizontal = 0x7f090bfe;

    public static final int startRecord = 0x7f090bff;

    public static final int startToEnd = 0x7f090c00;

    public static final int startVertical = 0x7f090c01;

    public static final int start_play = 0x7f090c02;

    public static final int staticLayout = 0x7f090c03;

    public static final int staticPostLayout = 0x7f090c04;

    public static final int status_bar_latest_event_content = 0x7f090c05;

    public static final int status_btn = 0x7f090c06;

    public static final int statusbarutil_fake_status_bar_view = 0x7f090c07;

    public static final int statusbarutil_translucent_view = 0x7f090c08;

    public static final int step1 = 0x7f090c09;

    public static final int stickerView = 0x7f090c0a;

    public static final int sticker_add_layout = 0x7f090c0b;

    public static final int sticker_data = 0x7f090c0c;

    public static final int sticker_sort = 0x7f090c0d;

    /**
     * Worked position check: stop is at zero-based position 321, which is 0x141, and 0x7f090acd +
     * 0x141 = 0x7f090c0e, matching its literal. stop_fullscreen follows at 0x7f090c0f because stop
     * is a prefix of its name.
     */
    public static final int stop = 0x7f090c0e;

    public static final int stop_fullscreen = 0x7f090c0f;

    public static final int strengthLayout = 0x7f090c10;

    public static final int stretch = 0x7f090c11;

    public static final int stubMusicNone = 0x7f090c12;

    public static final int stubVideoNone = 0x7f090c13;

    public static final int subline_view = 0x7f090c14;

    public static final int submenuarrow = 0x7f090c15;

    public static final int submit_area = 0x7f090c16;

    public static final int subtitleThumbnailProgress = 0x7f090c17;

    public static final int subtitle_add_layout = 0x7f090c18;

    public static final int subtitle_anim = 0x7f090c19;

    public static final int subtitle_anim_layout = 0x7f090c1a;

    public static final int subtitle_bubble = 0x7f090c1b;

    public static final int subtitle_color_layout = 0x7f090c1c;

    public static final int subtitle_et = 0x7f090c1d;

    public static final int subtitle_flower = 0x7f090c1e;

    public static final int subtitle_font = 0x7f090c1f;

    public static final int subtitle_function = 0x7f090c20;

    public static final int subtitle_function_layout = 0x7f090c21;

    public static final int subtitle_input = 0x7f090c22;

    public static final int subtitle_menu_group = 0x7f090c23;

    public static final int subtitle_menu_layout = 0x7f090c24;

    public static final int subtitle_position = 0x7f090c25;

    public static final int subtitle_position_layout = 0x7f090c26;

    public static final int subtitle_save = 0x7f090c27;

    public static final int subtitle_style = 0x7f090c28;

    public static final int subtitle_style_layout = 0x7f090c29;

    public static final int subtitle_ttf = 0x7f090c2a;

    public static final int subtitle_ttf_layout = 0x7f090c2b;

    public static final int subtitleline_media = 0x7f090c2c;

    public static final int supportScrollUp = 0x7f090c2d;

    public static final int sure = 0x7f090c2e;

    public static final int surfaceView = 0x7f090c2f;

    public static final int surface_container = 0x7f090c30;

    public static final int svPlayer = 0x7f090c31;

    public static final int sv_info = 0x7f090c32;

    public static final int sv_menu = 0x7f090c33;

    public static final int sv_sticker = 0x7f090c34;

    public static final int sv_subtitle = 0x7f090c35;

    public static final int sv_temp = 0x7f090c36;

    public static final int sv_vip_privilege = 0x7f090c37;

    public static final int swAERepeat = 0x7f090c38;

    public static final int swApply = 0x7f090c39;

    public static final int swCycle = 0x7f090c3a;

    public static final int swExample = 0x7f090c3b;

    public static final int swFloatWind = 0x7f090c3c;

    public static final int swInvert = 0x7f090c3d;

    public static final int swPaint = 0x7f090c3e;

    /**
     * Constant variables may be used as switch case labels. Since every value here is distinct,
     * any set of these fields can share one switch without a duplicate-label compile error; a
     * duplicate would arise only if two case labels named the same constant.
     */
    public static final int swShot = 0x7f090c3f;

    public static final int sw_books = 0x7f090c40;

    public static final int sw_draft = 0x7f090c41;

    public static final int sw_more_anim = 0x7f090c42;

    public static final int sw_narrator = 0x7f090c43;

    public static final int sw_reverse = 0x7f090c44;

    public static final int sw_water = 0x7f090c45;

    public static final int swipe = 0x7f090c46;

    public static final int swipe_ae = 0x7f090c47;

    public static final int swipe_inscription = 0x7f090c48;

    public static final int swipe_media = 0x7f090c49;

    public static final int swipe_refresh = 0x7f090c4a;

    public static final int swipe_sound = 0x7f090c4b;

    public static final int switch_ai = 0x7f090c4c;

    public static final int switch_ai_land = 0x7f090c4d;

    public static final int switch_face = 0x7f090c4e;

    public static final int swpRefresh = 0x7f090c4f;

    public static final int sys_time = 0x7f090c50;

    public static final int tabLayout = 0x7f090c51;

    public static final int tabMenu = 0x7f090c52;

    public static final int tabMode = 0x7f090c53;

    /**
     * The double underscore sorts here because the second '_' (95) is below 'b' (98), placing
     * tab__edit_add (0x7f090c54) before tab_border_inside (0x7f090c55). A reference written with a
     * single underscore does not match this field.
     */
    public static final int tab__edit_add = 0x7f090c54;

    public static final int tab_border_inside = 0x7f090c55;

    public static final int tab_border_outside = 0x7f090c56;

    public static final int tab_border_round = 0x7f090c57;

    public static final int tab_edit_delete = 0x7f090c58;

    public static final int tab_edit_replace = 0x7f090c59;

    public static final int tab_edit_rotating = 0x7f090c5a;

    public static final int tab_menu_bg = 0x7f090c5b;

    public static final int tab_menu_border = 0x7f090c5c;

    public static final int tab_menu_edit = 0x7f090c5d;

    public static final int tab_menu_layout = 0x7f090c5e;

    /**
     * tablayout (0x7f090c5f) and tabLayout (0x7f090c51) are different constants. tabLayout sorts
     * before tabMenu and tab__edit_add because 'L' is upper case, while tablayout sorts after
     * every tab_ name because 'l' is lower case.
     */
    public static final int tablayout = 0x7f090c5f;

    public static final int table = 0x7f090c60;

    public static final int tableLayout = 0x7f090c61;

    public static final int tabs = 0x7f090c62;

    /**
     * Reading any of these fields does not run class initialization, since a constant variable's
     * value is fixed when the class is compiled. These tag_ names get int values from the same run
     * of numbers as the other fields.
     */
    public static final int tag_accessibility_actions = 0x7f090c63;

    public static final int tag_accessibility_clickable_spans = 0x7f090c64;

    public static final int tag_accessibility_heading = 0x7f090c65;

    public static final int tag_accessibility_pane_title = 0x7f090c66;

    public static final int tag_on_apply_window_listener = 0x7f090c67;

    public static final int tag_on_receive_content_listener = 0x7f090c68;

    public static final int tag_on_receive_content_mime_types = 0x7f090c69;

    public static final int tag_screen_reader_focusable = 0x7f090c6a;

    public static final int tag_state_description = 0x7f090c6b;

    public static final int tag_transition_group = 0x7f090c6c;

    public static final int tag_unhandled_key_event_manager = 0x7f090c6d;

    public static final int tag_unhandled_key_listeners = 0x7f090c6e;

    public static final int tag_window_insets_animation_callback = 0x7f090c6f;

    public static final int tempMenu = 0x7f090c70;

    public static final int template_sort = 0x7f090c71;

    public static final int test_checkbox_android_button_tint = 0x7f090c72;

    public static final int test_checkbox_app_button_tint = 0x7f090c73;

    public static final int test_radiobutton_android_button_tint = 0x7f090c74;

    public static final int test_radiobutton_app_button_tint = 0x7f090c75;

    /**
     * text (0x7f090c76) comes before text2 (0x7f090c77) because it is a prefix of text2, and text2
     * comes before textEnd because the digit '2' sorts below 'E'.
     */
    public static final int text = 0x7f090c76;

    public static final int text2 = 0x7f090c77;

    public static final int textEnd = 0x7f090c78;

    public static final int textLayout = 0x7f090c79;

    public static final int textOriginalResolution = 0x7f090c7a;

    public static final int textResolutionAfterRepair = 0x7f090c7b;

    public static final int textSelectAlgoMultiple = 0x7f090c7c;

    public static final int textSelectMultiple = 0x7f090c7d;

    public static final int textSpacerNoButtons = 0x7f090c7e;

    public static final int textSpacerNoTitle = 0x7f090c7f;

    public static final int textStart = 0x7f090c80;

    public static final int textTop = 0x7f090c81;

    public static final int textView = 0x7f090c82;

    /**
     * Numbered names sort as strings, not numbers, so textView13 (0x7f090c83) through textView25
     * come before textView3 (0x7f090c8a). A numeric-looking suffix therefore says nothing about a
     * field's value or position.
     */
    public static final int textView13 = 0x7f090c83;

    public static final int textView14 = 0x7f090c84;

    public static final int textView18 = 0x7f090c85;

    public static final int textView19 = 0x7f090c86;

    public static final int textView20 = 0x7f090c87;

    public static final int textView24 = 0x7f090c88;

    public static final int textView25 = 0x7f090c89;

    public static final int textView3 = 0x7f090c8a;

    public static final int textView5 = 0x7f090c8b;

    /**
     * The last and highest value. 0x7f090c8c minus 0x7f090acd is 0x1bf, which is 447, so the class
     * holds 448 fields at positions 0 through 447, one value each with no gaps. Only code points
     * and this step of one decide where a field sits.
     */
    public static final int textView6 = 0x7f090c8c;

}
