/*
 * Holds the numeric ids for the app's string resources, one public static final int per resource
 * name, with a private constructor so the class serves only as a namespace. Code passes a field
 * such as app_name to an Android API that takes a string resource id, for example
 * Context#getString(int), and the text itself is looked up at runtime from the app's resources.
 * The class holds no mutable state and has no methods, so no call order applies. Many names repeat
 * under different prefixes, and each of those repeats is a separate field with its own value.
 */
package com.garsalix.teleprompter;

/**
 * The dollar sign is an ordinary Java identifier character, so other code names this class
 * R$string. Marking it final, together with the private constructor at the end, stops both
 * subclassing and instantiation.
 */
public final class R$string {
  /**
   * Each field is a constant variable, a static final primitive set from a constant expression, so
   * javac copies its value into every class that reads it. Editing a literal here therefore
   * changes nothing in callers that are already compiled until they are rebuilt. Worked value:
   * 0x7f110000 is 32529 × 65536 = 2131820544, which is below Integer.MAX_VALUE (0x7fffffff), so it
   * stays positive as an int. The last field, 0x7f110a62, is 2131820544 + 2658 = 2131823202.
   */
  public static final int IPC_record_info = 0x7f110000;

  public static final int TTS_CLOUD_INVALID_PARAM = 0x7f110001;

  public static final int a_key_to_extract = 0x7f110002;

  public static final int abandon_save = 0x7f110003;

  /**
   * The abc_ fields form their own group, separate from the app-level fields around them, such as
   * about or add. Where a name outside the group looks similar, it is still a distinct id.
   */
  public static final int abc_action_bar_home_description = 0x7f110004;

  public static final int abc_action_bar_up_description = 0x7f110005;

  public static final int abc_action_menu_overflow_description = 0x7f110006;

  public static final int abc_action_mode_done = 0x7f110007;

  public static final int abc_activity_chooser_view_see_all = 0x7f110008;

  public static final int abc_activitychooserview_choose_application = 0x7f110009;

  public static final int abc_capital_off = 0x7f11000a;

  public static final int abc_capital_on = 0x7f11000b;

  public static final int abc_menu_alt_shortcut_label = 0x7f11000c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000d;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000e;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000f;

  public static final int abc_menu_function_shortcut_label = 0x7f110010;

  public static final int abc_menu_meta_shortcut_label = 0x7f110011;

  public static final int abc_menu_shift_shortcut_label = 0x7f110012;

  public static final int abc_menu_space_shortcut_label = 0x7f110013;

  public static final int abc_menu_sym_shortcut_label = 0x7f110014;

  public static final int abc_prepend_shortcut_label = 0x7f110015;

  public static final int abc_search_hint = 0x7f110016;

  public static final int abc_searchview_description_clear = 0x7f110017;

  public static final int abc_searchview_description_query = 0x7f110018;

  public static final int abc_searchview_description_search = 0x7f110019;

  public static final int abc_searchview_description_submit = 0x7f11001a;

  public static final int abc_searchview_description_voice = 0x7f11001b;

  public static final int abc_shareactionprovider_share_with = 0x7f11001c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001d;

  public static final int abc_toolbar_collapse_description = 0x7f11001e;

  /**
   * about, about_company, about_copyright and about_us have consecutive values but are
   * independent. Code that shows one of them does not pick up the others.
   */
  public static final int about = 0x7f11001f;

  public static final int about_company = 0x7f110020;

  public static final int about_copyright = 0x7f110021;

  public static final int about_us = 0x7f110022;

  public static final int activity_label_effect_music = 0x7f110023;

  public static final int activity_label_select_music = 0x7f110024;

  public static final int activity_label_sightseeing_file = 0x7f110025;

  public static final int add = 0x7f110026;

  public static final int add_audio = 0x7f110027;

  public static final int add_collage = 0x7f110028;

  public static final int add_dewatermark = 0x7f110029;

  public static final int add_dubbing_txt = 0x7f11002a;

  public static final int add_effect = 0x7f11002b;

  public static final int add_end_failed = 0x7f11002c;

  public static final int add_ending = 0x7f11002d;

  public static final int add_failed = 0x7f11002e;

  public static final int add_graffiti = 0x7f11002f;

  public static final int add_head_failed = 0x7f110030;

  public static final int add_item_local_music = 0x7f110031;

  public static final int add_item_network_music = 0x7f110032;

  public static final int add_mosaic = 0x7f110033;

  public static final int add_network_music = 0x7f110034;

  public static final int add_point = 0x7f110035;

  public static final int add_sound = 0x7f110036;

  public static final int add_sticker = 0x7f110037;

  public static final int add_subtitle = 0x7f110038;

  public static final int add_subtitles = 0x7f110039;

  public static final int add_text = 0x7f11003a;

  public static final int add_the_voice = 0x7f11003b;

  public static final int add_video_between_failed = 0x7f11003c;

  public static final int add_video_end_failed = 0x7f11003d;

  public static final int add_video_head_failed = 0x7f11003e;

  public static final int add_view = 0x7f11003f;

  public static final int add_watermark = 0x7f110040;

  public static final int add_watermark_image = 0x7f110041;

  public static final int add_watermark_text = 0x7f110042;

  public static final int add_watermark_video = 0x7f110043;

  public static final int add_work_permission_explain_camera = 0x7f110044;

  public static final int add_work_permission_explain_record = 0x7f110045;

  public static final int add_work_permission_explain_storage = 0x7f110046;

  public static final int add_work_permission_function_camera = 0x7f110047;

  public static final int add_work_permission_function_record = 0x7f110048;

  public static final int add_work_permission_function_storage = 0x7f110049;

  public static final int add_work_permission_name_camera = 0x7f11004a;

  public static final int add_work_permission_name_recored = 0x7f11004b;

  public static final int add_work_permission_name_storage = 0x7f11004c;

  public static final int addcollage_video_between_failed = 0x7f11004d;

  public static final int addcollage_video_end_failed = 0x7f11004e;

  public static final int adddewatermark_video_between_failed = 0x7f11004f;

  public static final int adddewatermark_video_end_failed = 0x7f110050;

  public static final int adddewatermark_video_head_failed = 0x7f110051;

  public static final int addecollage_video_head_failed = 0x7f110052;

  public static final int added = 0x7f110053;

  public static final int addeffects_video_between_failed = 0x7f110054;

  public static final int addeffects_video_end_failed = 0x7f110055;

  public static final int addeffects_video_head_failed = 0x7f110056;

  public static final int addeosd_video_head_failed = 0x7f110057;

  public static final int addgraffiti_video_between_failed = 0x7f110058;

  public static final int addgraffiti_video_end_failed = 0x7f110059;

  public static final int addgraffiti_video_head_failed = 0x7f11005a;

  public static final int addosd_video_between_failed = 0x7f11005b;

  public static final int addosd_video_end_failed = 0x7f11005c;

  public static final int addsticker_video_between_failed = 0x7f11005d;

  public static final int addsticker_video_end_failed = 0x7f11005e;

  public static final int addsticker_video_head_failed = 0x7f11005f;

  public static final int addsub_video_between_failed = 0x7f110060;

  public static final int addsub_video_end_failed = 0x7f110061;

  public static final int addsub_video_head_failed = 0x7f110062;

  public static final int adjust = 0x7f110063;

  public static final int ae_item_edit = 0x7f110064;

  public static final int ae_item_replace = 0x7f110065;

  public static final int after_a_successful = 0x7f110066;

  public static final int after_failure = 0x7f110067;

  public static final int after_the_second_resend = 0x7f110068;

  public static final int agree_item = 0x7f110069;

  public static final int agreement_toast = 0x7f11006a;

  public static final int ai_change = 0x7f11006b;

  public static final int ai_none_audio = 0x7f11006c;

  public static final int ai_remove_watermark_image = 0x7f11006d;

  public static final int ai_remove_watermark_image_text = 0x7f11006e;

  public static final int ai_teleprompter = 0x7f11006f;

  public static final int album = 0x7f110070;

  public static final int album_align = 0x7f110071;

  public static final int album_all = 0x7f110072;

  public static final int album_all_photo = 0x7f110073;

  public static final int album_all_video = 0x7f110074;

  public static final int album_background = 0x7f110075;

  public static final int album_camera_roll = 0x7f110076;

  public static final int album_color = 0x7f110077;

  public static final int album_dialog_ok = 0x7f110078;

  public static final int album_error_media_num = 0x7f110079;

  public static final int album_error_none = 0x7f11007a;

  public static final int album_exit = 0x7f11007b;

  public static final int album_give_up = 0x7f11007c;

  public static final int album_input_hint = 0x7f11007d;

  public static final int album_keyboard = 0x7f11007e;

  public static final int album_material_library = 0x7f11007f;

  public static final int album_media = 0x7f110080;

  public static final int album_media_all = 0x7f110081;

  public static final int album_media_not_found = 0x7f110082;

  public static final int album_next_step = 0x7f110083;

  public static final int album_no_all = 0x7f110084;

  public static final int album_photo = 0x7f110085;

  public static final int album_preview_error = 0x7f110086;

  public static final int album_select_media_hint = 0x7f110087;

  public static final int album_text = 0x7f110088;

  public static final int album_text_board = 0x7f110089;

  public static final int album_ttf = 0x7f11008a;

  public static final int album_video = 0x7f11008b;

  public static final int alert_remove_watermark = 0x7f11008c;

  public static final int ali_pay = 0x7f11008d;

  public static final int align_canvas = 0x7f11008e;

  public static final int all_video = 0x7f11008f;

  public static final int allcom_cancel = 0x7f110090;

  public static final int allcom_confirm = 0x7f110091;

  public static final int allcom_exit_without_save = 0x7f110092;

  public static final int allcom_new_type = 0x7f110093;

  public static final int allcom_permission_camera = 0x7f110094;

  public static final int allcom_permission_camera_memo = 0x7f110095;

  public static final int allow = 0x7f110096;

  public static final int allow_camera = 0x7f110097;

  public static final int allow_camera_use = 0x7f110098;

  public static final int allow_photo = 0x7f110099;

  public static final int allow_photo_use = 0x7f11009a;

  public static final int allphoto = 0x7f11009b;

  public static final int allvideo = 0x7f11009c;

  public static final int alpha = 0x7f11009d;

  public static final int already_bottom = 0x7f11009e;

  public static final int androidx_startup = 0x7f11009f;

  public static final int angle = 0x7f1100a0;

  public static final int anim = 0x7f1100a1;

  public static final int anim_none = 0x7f1100a2;

  public static final int app_details_settings_path = 0x7f1100a3;

  public static final int app_name = 0x7f1100a4;

  public static final int appbar_scrolling_view_behavior = 0x7f1100a5;

  public static final int apply = 0x7f1100a6;

  public static final int apply_sub = 0x7f1100a7;

  public static final int apply_to_all_sub = 0x7f1100a8;

  public static final int article_cutout = 0x7f1100a9;

  public static final int audio = 0x7f1100aa;

  public static final int audio_all = 0x7f1100ab;

  public static final int audio_audition = 0x7f1100ac;

  public static final int audio_no = 0x7f1100ad;

  public static final int audio_preview = 0x7f1100ae;

  public static final int audio_remove_tip = 0x7f1100af;

  public static final int audio_tip = 0x7f1100b0;

  public static final int audition = 0x7f1100b1;

  public static final int auth_request = 0x7f1100b2;

  public static final int authsdk_app_name = 0x7f1100b3;

  public static final int auto_recognition_failed = 0x7f1100b4;

  public static final int auto_recognition_ing = 0x7f1100b5;

  public static final int auto_save_draft = 0x7f1100b6;

  public static final int auto_server_error = 0x7f1100b7;

  public static final int back = 0x7f1100b8;

  public static final int back_edit = 0x7f1100b9;

  public static final int background = 0x7f1100ba;

  public static final int banner_adapter_null_error = 0x7f1100bb;

  public static final int banner_adapter_use_error = 0x7f1100bc;

  /**
   * The beauty_ fields have counterparts with the same suffix under lannovo_, such as
   * lannovo_beauty_chin, and shorter ones under fu_ and camera_. Each prefix names a different
   * field with a different id, so a caller has to reference the exact prefixed name it means.
   */
  public static final int beauty_chin = 0x7f1100bd;

  public static final int beauty_chin_height = 0x7f1100be;

  public static final int beauty_chin_width = 0x7f1100bf;

  public static final int beauty_eye = 0x7f1100c0;

  public static final int beauty_eye_distance = 0x7f1100c1;

  public static final int beauty_eye_height = 0x7f1100c2;

  public static final int beauty_eye_tilt = 0x7f1100c3;

  public static final int beauty_eye_width = 0x7f1100c4;

  public static final int beauty_face_shape = 0x7f1100c5;

  public static final int beauty_forehead = 0x7f1100c6;

  public static final int beauty_mouth = 0x7f1100c7;

  public static final int beauty_mouth_lower = 0x7f1100c8;

  public static final int beauty_mouth_upper = 0x7f1100c9;

  public static final int beauty_mouth_width = 0x7f1100ca;

  public static final int beauty_nose = 0x7f1100cb;

  public static final int beauty_nose_height = 0x7f1100cc;

  public static final int beauty_nose_width = 0x7f1100cd;

  public static final int beauty_smile = 0x7f1100ce;

  public static final int become_vip = 0x7f1100cf;

  public static final int become_vip_txt = 0x7f1100d0;

  public static final int begin_export_template = 0x7f1100d1;

  public static final int begin_scan = 0x7f1100d2;

  public static final int bg_blurry = 0x7f1100d3;

  public static final int bg_color = 0x7f1100d4;

  public static final int bg_colors = 0x7f1100d5;

  public static final int bg_style = 0x7f1100d6;

  public static final int blackboard_text = 0x7f1100d7;

  public static final int blend_colorburn = 0x7f1100d8;

  public static final int blend_colordodge = 0x7f1100d9;

  public static final int blend_darken = 0x7f1100da;

  public static final int blend_hardlight = 0x7f1100db;

  public static final int blend_lighten = 0x7f1100dc;

  public static final int blend_linearburn = 0x7f1100dd;

  public static final int blend_multiplay = 0x7f1100de;

  public static final int blend_overlay = 0x7f1100df;

  public static final int blend_screen = 0x7f1100e0;

  public static final int blend_softlight = 0x7f1100e1;

  public static final int blur = 0x7f1100e2;

  /**
   * book_vedio and book_video differ by one letter but are separate fields with different values.
   * Switching a reference from one to the other changes which resource is read.
   */
  public static final int book_vedio = 0x7f1100e3;

  public static final int book_vedio_text = 0x7f1100e4;

  public static final int book_video = 0x7f1100e5;

  public static final int border_inside = 0x7f1100e6;

  public static final int border_outside = 0x7f1100e7;

  public static final int border_round = 0x7f1100e8;

  public static final int bottom_sheet_behavior = 0x7f1100e9;

  public static final int bottomsheet_action_expand_halfway = 0x7f1100ea;

  public static final int brush_size = 0x7f1100eb;

  public static final int brvah_load_complete = 0x7f1100ec;

  public static final int brvah_load_end = 0x7f1100ed;

  public static final int brvah_load_failed = 0x7f1100ee;

  public static final int brvah_loading = 0x7f1100ef;

  public static final int buy_now = 0x7f1100f0;

  public static final int camare_filter_0 = 0x7f1100f1;

  public static final int camare_fu_beauty = 0x7f1100f2;

  public static final int camera_authorization = 0x7f1100f3;

  public static final int camera_beauty = 0x7f1100f4;

  public static final int camera_bigeye = 0x7f1100f5;

  public static final int camera_blue = 0x7f1100f6;

  public static final int camera_dialog_message_give_up = 0x7f1100f7;

  public static final int camera_dialog_message_permission = 0x7f1100f8;

  public static final int camera_dialog_title = 0x7f1100f9;

  public static final int camera_duration_max = 0x7f1100fa;

  public static final int camera_duration_min = 0x7f1100fb;

  public static final int camera_error_code = 0x7f1100fc;

  public static final int camera_error_insert_gallery = 0x7f1100fd;

  public static final int camera_error_path = 0x7f1100fe;

  public static final int camera_error_permission_audio = 0x7f1100ff;

  public static final int camera_error_permission_audio_prompt = 0x7f110100;

  public static final int camera_error_permission_camera = 0x7f110101;

  public static final int camera_exit = 0x7f110102;

  public static final int camera_facelift = 0x7f110103;

  public static final int camera_filter = 0x7f110104;

  public static final int camera_five_senses = 0x7f110105;

  public static final int camera_min_limit_text = 0x7f110106;

  public static final int camera_permission = 0x7f110107;

  public static final int camera_permission_info = 0x7f110108;

  public static final int camera_photo = 0x7f110109;

  public static final int camera_roll = 0x7f11010a;

  public static final int camera_ruddy = 0x7f11010b;

  /**
   * camera_sd_not_enough_record, sd_not_enough_record and veliteuisdk_sd_not_enough_record are
   * three separate ids. Code that handles low storage must name the one its screen uses.
   */
  public static final int camera_sd_not_enough_record = 0x7f11010c;

  public static final int camera_shoot_speed = 0x7f11010d;

  public static final int camera_unavailable = 0x7f11010e;

  public static final int camera_video = 0x7f11010f;

  public static final int camera_whitening = 0x7f110110;

  public static final int cancel = 0x7f110111;

  public static final int cancel_account = 0x7f110112;

  public static final int cancel_all_changed = 0x7f110113;

  public static final int cancel_export = 0x7f110114;

  public static final int cancel_the_photos = 0x7f110115;

  public static final int canceling = 0x7f110116;

  public static final int canvas = 0x7f110117;

  public static final int canvas_edit = 0x7f110118;

  public static final int canvas_to_adjust = 0x7f110119;

  public static final int canvas_to_adjust_text = 0x7f11011a;

  public static final int caption_anim_admission = 0x7f11011b;

  public static final int caption_anim_fade_in = 0x7f11011c;

  public static final int caption_anim_fade_in_out = 0x7f11011d;

  public static final int caption_anim_fade_out = 0x7f11011e;

  public static final int caption_anim_narrow = 0x7f11011f;

  public static final int caption_anim_play = 0x7f110120;

  public static final int caption_anim_push_bottom = 0x7f110121;

  public static final int caption_anim_push_left = 0x7f110122;

  public static final int caption_anim_push_right = 0x7f110123;

  public static final int caption_anim_push_top = 0x7f110124;

  public static final int caption_anim_scroll = 0x7f110125;

  public static final int caption_anim_zoom = 0x7f110126;

  public static final int certificate_error = 0x7f110127;

  public static final int changer_image_toast = 0x7f110128;

  public static final int changer_video_toast = 0x7f110129;

  public static final int character = 0x7f11012a;

  public static final int character_counter_content_description = 0x7f11012b;

  public static final int character_counter_overflowed_content_description = 0x7f11012c;

  public static final int character_counter_pattern = 0x7f11012d;

  public static final int check_the_path = 0x7f11012e;

  public static final int chip_text = 0x7f11012f;

  public static final int choose_inscription = 0x7f110130;

  public static final int clean_cache = 0x7f110131;

  public static final int clear_cache_title = 0x7f110132;

  public static final int clear_priority = 0x7f110133;

  public static final int clear_succeed = 0x7f110134;

  public static final int clear_text_end_icon_content_description = 0x7f110135;

  public static final int click_dash_line_to_edit = 0x7f110136;

  public static final int clip = 0x7f110137;

  public static final int clipvolume = 0x7f110138;

  public static final int close = 0x7f110139;

  public static final int close_ai = 0x7f11013a;

  public static final int close_login = 0x7f11013b;

  public static final int collage = 0x7f11013c;

  public static final int color = 0x7f11013d;

  public static final int common_authorization = 0x7f11013e;

  public static final int common_cancel = 0x7f11013f;

  public static final int common_check_network = 0x7f110140;

  public static final int common_desc = 0x7f110141;

  public static final int common_dialog_message_permission = 0x7f110142;

  public static final int common_dialog_title = 0x7f110143;

  public static final int common_downloading = 0x7f110144;

  public static final int common_exit = 0x7f110145;

  /**
   * The common_google_play_services_ fields run as one block, and
   * common_huawei_services_unknown_issue follows them. Each is only an int id, and the text it
   * selects lives in the resource tables, not here.
   */
  public static final int common_google_play_services_enable_button = 0x7f110146;

  public static final int common_google_play_services_enable_text = 0x7f110147;

  public static final int common_google_play_services_enable_title = 0x7f110148;

  public static final int common_google_play_services_install_button = 0x7f110149;

  public static final int common_google_play_services_install_text = 0x7f11014a;

  public static final int common_google_play_services_install_title = 0x7f11014b;

  public static final int common_google_play_services_notification_channel_name = 0x7f11014c;

  public static final int common_google_play_services_notification_ticker = 0x7f11014d;

  public static final int common_google_play_services_unknown_issue = 0x7f11014e;

  public static final int common_google_play_services_unsupported_text = 0x7f11014f;

  public static final int common_google_play_services_update_button = 0x7f110150;

  public static final int common_google_play_services_update_text = 0x7f110151;

  public static final int common_google_play_services_update_title = 0x7f110152;

  public static final int common_google_play_services_updating_text = 0x7f110153;

  public static final int common_google_play_services_wear_update_text = 0x7f110154;

  public static final int common_huawei_services_unknown_issue = 0x7f110155;

  public static final int common_loading = 0x7f110156;

  public static final int common_loading_error = 0x7f110157;

  public static final int common_many_downloads_currently = 0x7f110158;

  public static final int common_many_failures_url_none = 0x7f110159;

  public static final int common_open_on_phone = 0x7f11015a;

  public static final int common_permission_cancel = 0x7f11015b;

  public static final int common_permission_title = 0x7f11015c;

  public static final int common_signin_button_text = 0x7f11015d;

  public static final int common_signin_button_text_long = 0x7f11015e;

  public static final int common_sure = 0x7f11015f;

  public static final int complaint_advice = 0x7f110160;

  public static final int complete = 0x7f110161;

  public static final int compress_size_constrain = 0x7f110162;

  public static final int compression_size = 0x7f110163;

  public static final int connection_timeout = 0x7f110164;

  public static final int contact_customer_service = 0x7f110165;

  public static final int contact_service = 0x7f110166;

  public static final int continue_edit_video = 0x7f110167;

  public static final int continue_txt = 0x7f110168;

  public static final int copy_last_sub = 0x7f110169;

  public static final int course = 0x7f11016a;

  public static final int cover = 0x7f11016b;

  public static final int cover_no = 0x7f11016c;

  public static final int cover_prompt = 0x7f11016d;

  public static final int cover_prompt_proportion = 0x7f11016e;

  public static final int cover_select_ablum = 0x7f11016f;

  public static final int cover_select_video = 0x7f110170;

  public static final int create_lines = 0x7f110171;

  public static final int crop_free = 0x7f110172;

  public static final int crop_rotate = 0x7f110173;

  public static final int cut_size = 0x7f110174;

  public static final int cut_size_video = 0x7f110175;

  public static final int cut_size_video_text = 0x7f110176;

  public static final int cutout = 0x7f110177;

  public static final int cutout1 = 0x7f110178;

  public static final int cutout2 = 0x7f110179;

  public static final int cutout_all_article = 0x7f11017a;

  public static final int cutout_cancel = 0x7f11017b;

  public static final int cutout_color = 0x7f11017c;

  public static final int cutter_man_title = 0x7f11017d;

  public static final int cutting_function = 0x7f11017e;

  public static final int cutting_function_text = 0x7f11017f;

  public static final int cutting_length = 0x7f110180;

  public static final int cutting_length_video_text = 0x7f110181;

  public static final int data_null = 0x7f110182;

  public static final int default_font = 0x7f110183;

  public static final int default_text = 0x7f110184;

  public static final int default_ttf = 0x7f110185;

  public static final int default_web_client_id = 0x7f110186;

  public static final int del = 0x7f110187;

  public static final int delay_sr_record = 0x7f110188;

  public static final int delete = 0x7f110189;

  public static final int delete_content = 0x7f11018a;

  public static final int delete_failed = 0x7f11018b;

  public static final int delete_point = 0x7f11018c;

  public static final int delete_subtitle = 0x7f11018d;

  public static final int delete_the_original_sound = 0x7f11018e;

  public static final int delete_the_succeed = 0x7f11018f;

  public static final int delete_the_voice = 0x7f110190;

  public static final int desc = 0x7f110191;

  public static final int dewatermark = 0x7f110192;

  public static final int dialog_cancel = 0x7f110193;

  public static final int dialog_download_ing = 0x7f110194;

  public static final int dialog_neg = 0x7f110195;

  public static final int dialog_no = 0x7f110196;

  public static final int dialog_pos = 0x7f110197;

  public static final int dialog_px_btn = 0x7f110198;

  public static final int dialog_px_title = 0x7f110199;

  public static final int dialog_sure = 0x7f11019a;

  public static final int dialog_tips = 0x7f11019b;

  public static final int dialog_yes = 0x7f11019c;

  public static final int dingge = 0x7f11019d;

  public static final int disable_the_prompt = 0x7f11019e;

  public static final int distance = 0x7f11019f;

  public static final int dkplayer_continue_play = 0x7f1101a0;

  public static final int dkplayer_error_message = 0x7f1101a1;

  public static final int dkplayer_lock_tip = 0x7f1101a2;

  public static final int dkplayer_locked = 0x7f1101a3;

  public static final int dkplayer_replay = 0x7f1101a4;

  public static final int dkplayer_retry = 0x7f1101a5;

  public static final int dkplayer_unlocked = 0x7f1101a6;

  public static final int dkplayer_wifi_tip = 0x7f1101a7;

  public static final int do_not_save = 0x7f1101a8;

  public static final int domle_title = 0x7f1101a9;

  public static final int done = 0x7f1101aa;

  public static final int download_error = 0x7f1101ab;

  public static final int download_failed = 0x7f1101ac;

  public static final int download_thread_limit_msg = 0x7f1101ad;

  public static final int downloaded = 0x7f1101ae;

  public static final int downloading = 0x7f1101af;

  public static final int draft = 0x7f1101b0;

  public static final int draft_of_lines = 0x7f1101b1;

  public static final int draft_prompt = 0x7f1101b2;

  public static final int draft_still_saved = 0x7f1101b3;

  public static final int drag_for_sort = 0x7f1101b4;

  public static final int drag_into_trash_del = 0x7f1101b5;

  public static final int drag_thumb_for_insert_sticker = 0x7f1101b6;

  public static final int draw = 0x7f1101b7;

  public static final int draw_title = 0x7f1101b8;

  public static final int dubbed = 0x7f1101b9;

  public static final int dubbed_txt = 0x7f1101ba;

  public static final int dubbing = 0x7f1101bb;

  public static final int dubbing_txt = 0x7f1101bc;

  public static final int due_to_time = 0x7f1101bd;

  /**
   * duikougixing_, duikouixng_, duikoutxing_ and duikouxing_ are different prefixes as written.
   * For example, duikoutxing_create_voice and duikouxing_create_voice are distinct fields with
   * values 0x7f1101c1 and 0x7f1101d2, so the two are not interchangeable.
   */
  public static final int duikougixing_create_voice_fail = 0x7f1101be;

  public static final int duikouixng_naked_eye_3d_video = 0x7f1101bf;

  public static final int duikouixng_tow_color_3d_video = 0x7f1101c0;

  public static final int duikoutxing_create_voice = 0x7f1101c1;

  public static final int duikouxing_3d_model = 0x7f1101c2;

  public static final int duikouxing_3d_photo = 0x7f1101c3;

  public static final int duikouxing_add_music = 0x7f1101c4;

  public static final int duikouxing_album = 0x7f1101c5;

  public static final int duikouxing_all_photo = 0x7f1101c6;

  public static final int duikouxing_audition = 0x7f1101c7;

  public static final int duikouxing_background_transfer = 0x7f1101c8;

  public static final int duikouxing_bg_music = 0x7f1101c9;

  public static final int duikouxing_cant_playing = 0x7f1101ca;

  public static final int duikouxing_cant_save = 0x7f1101cb;

  public static final int duikouxing_choose_model = 0x7f1101cc;

  public static final int duikouxing_choose_music = 0x7f1101cd;

  public static final int duikouxing_choose_this_music = 0x7f1101ce;

  public static final int duikouxing_cliping_music = 0x7f1101cf;

  public static final int duikouxing_comic_effects_video = 0x7f1101d0;

  public static final int duikouxing_create_video = 0x7f1101d1;

  public static final int duikouxing_create_voice = 0x7f1101d2;

  public static final int duikouxing_crop_music = 0x7f1101d3;

  public static final int duikouxing_dongbei_man_voice = 0x7f1101d4;

  public static final int duikouxing_dongbei_woman_voice = 0x7f1101d5;

  public static final int duikouxing_download = 0x7f1101d6;

  public static final int duikouxing_download_fail = 0x7f1101d7;

  public static final int duikouxing_downloading = 0x7f1101d8;

  public static final int duikouxing_drag_clip = 0x7f1101d9;

  public static final int duikouxing_enter_song_name = 0x7f1101da;

  public static final int duikouxing_enter_text_to_generate_voiceover = 0x7f1101db;

  public static final int duikouxing_extract_music_from_video = 0x7f1101dc;

  public static final int duikouxing_fast = 0x7f1101dd;

  public static final int duikouxing_file_not_exist = 0x7f1101de;

  public static final int duikouxing_file_not_picture = 0x7f1101df;

  public static final int duikouxing_get_music = 0x7f1101e0;

  public static final int duikouxing_getting_music = 0x7f1101e1;

  public static final int duikouxing_hunan_man_voice = 0x7f1101e2;

  public static final int duikouxing_import_sound = 0x7f1101e3;

  public static final int duikouxing_input_content = 0x7f1101e4;

  public static final int duikouxing_input_download_url = 0x7f1101e5;

  public static final int duikouxing_link_inport = 0x7f1101e6;

  public static final int duikouxing_lip_synch = 0x7f1101e7;

  public static final int duikouxing_local_music = 0x7f1101e8;

  public static final int duikouxing_man_voice = 0x7f1101e9;

  public static final int duikouxing_material = 0x7f1101ea;

  public static final int duikouxing_max30second = 0x7f1101eb;

  public static final int duikouxing_max_10min = 0x7f1101ec;

  public static final int duikouxing_max_min = 0x7f1101ed;

  public static final int duikouxing_min3 = 0x7f1101ee;

  public static final int duikouxing_net_error = 0x7f1101ef;

  public static final int duikouxing_net_not_good = 0x7f1101f0;

  public static final int duikouxing_no_sound = 0x7f1101f1;

  public static final int duikouxing_not_leave = 0x7f1101f2;

  public static final int duikouxing_note = 0x7f1101f3;

  public static final int duikouxing_picture = 0x7f1101f4;

  public static final int duikouxing_reciprocating_motion = 0x7f1101f5;

  public static final int duikouxing_save_fail = 0x7f1101f6;

  public static final int duikouxing_save_success = 0x7f1101f7;

  public static final int duikouxing_save_video = 0x7f1101f8;

  public static final int duikouxing_sichuan_woman_voice = 0x7f1101f9;

  public static final int duikouxing_slow = 0x7f1101fa;

  public static final int duikouxing_sound = 0x7f1101fb;

  public static final int duikouxing_speed_of_speech = 0x7f1101fc;

  public static final int duikouxing_spiral_movement = 0x7f1101fd;

  public static final int duikouxing_subject_moves = 0x7f1101fe;

  public static final int duikouxing_taiwan_woman_voice = 0x7f1101ff;

  public static final int duikouxing_text_voice = 0x7f110200;

  public static final int duikouxing_three_d_special_effects = 0x7f110201;

  public static final int duikouxing_tianjin_man_voice = 0x7f110202;

  public static final int duikouxing_tutorial = 0x7f110203;

  public static final int duikouxing_type_link_address = 0x7f110204;

  public static final int duikouxing_update_music = 0x7f110205;

  public static final int duikouxing_update_pic = 0x7f110206;

  public static final int duikouxing_update_sound = 0x7f110207;

  public static final int duikouxing_video = 0x7f110208;

  public static final int duikouxing_woman_voice = 0x7f110209;

  public static final int duikouxing_yueyu_woman_voice = 0x7f11020a;

  public static final int duikouxng_save_to_album = 0x7f11020b;

  /**
   * duration_fix_format_f and duration_fix_format_int hold only ids. Whatever arguments their
   * resources expect is set by the resource text, which the Java compiler does not check against
   * callers.
   */
  public static final int duration_fix_format_f = 0x7f11020c;

  public static final int duration_fix_format_int = 0x7f11020d;

  public static final int edit = 0x7f11020e;

  public static final int edit_add = 0x7f11020f;

  public static final int edit_add_watermark_image = 0x7f110210;

  public static final int edit_add_watermark_video = 0x7f110211;

  public static final int edit_audio_end = 0x7f110212;

  public static final int edit_audio_start = 0x7f110213;

  public static final int edit_back_title = 0x7f110214;

  public static final int edit_delete = 0x7f110215;

  public static final int edit_description = 0x7f110216;

  public static final int edit_draft = 0x7f110217;

  public static final int edit_hint = 0x7f110218;

  public static final int edit_lines = 0x7f110219;

  public static final int edit_menu_add_media = 0x7f11021a;

  public static final int edit_menu_adjust = 0x7f11021b;

  public static final int edit_menu_alpha = 0x7f11021c;

  public static final int edit_menu_anim = 0x7f11021d;

  public static final int edit_menu_anim_group = 0x7f11021e;

  public static final int edit_menu_anim_in = 0x7f11021f;

  public static final int edit_menu_anim_out = 0x7f110220;

  public static final int edit_menu_anim_repeat = 0x7f110221;

  public static final int edit_menu_anim_time = 0x7f110222;

  public static final int edit_menu_audio = 0x7f110223;

  public static final int edit_menu_background = 0x7f110224;

  public static final int edit_menu_beauty = 0x7f110225;

  public static final int edit_menu_binding = 0x7f110226;

  public static final int edit_menu_binding_un = 0x7f110227;

  public static final int edit_menu_canvas_blurry = 0x7f110228;

  public static final int edit_menu_canvas_color = 0x7f110229;

  public static final int edit_menu_canvas_style = 0x7f11022a;

  public static final int edit_menu_copy = 0x7f11022b;

  public static final int edit_menu_cover = 0x7f11022c;

  public static final int edit_menu_crop = 0x7f11022d;

  public static final int edit_menu_cutout = 0x7f11022e;

  public static final int edit_menu_delete = 0x7f11022f;

  public static final int edit_menu_dilute = 0x7f110230;

  public static final int edit_menu_doodle = 0x7f110231;

  public static final int edit_menu_edit = 0x7f110232;

  public static final int edit_menu_edit_level_2 = 0x7f110233;

  public static final int edit_menu_effect = 0x7f110234;

  public static final int edit_menu_ending = 0x7f110235;

  public static final int edit_menu_equalizer = 0x7f110236;

  public static final int edit_menu_extract_music = 0x7f110237;

  public static final int edit_menu_filter = 0x7f110238;

  public static final int edit_menu_freeze = 0x7f110239;

  public static final int edit_menu_identify_lyrics = 0x7f11023a;

  public static final int edit_menu_identify_subtitles = 0x7f11023b;

  public static final int edit_menu_kadian = 0x7f11023c;

  public static final int edit_menu_keyframe = 0x7f11023d;

  public static final int edit_menu_keying = 0x7f11023e;

  public static final int edit_menu_level = 0x7f11023f;

  public static final int edit_menu_mask = 0x7f110240;

  public static final int edit_menu_mirror = 0x7f110241;

  public static final int edit_menu_mirror_h = 0x7f110242;

  public static final int edit_menu_mirror_v = 0x7f110243;

  public static final int edit_menu_mixed_mode = 0x7f110244;

  public static final int edit_menu_morph = 0x7f110245;

  public static final int edit_menu_mosaic = 0x7f110246;

  public static final int edit_menu_music = 0x7f110247;

  public static final int edit_menu_mute = 0x7f110248;

  public static final int edit_menu_new_adjust = 0x7f110249;

  public static final int edit_menu_new_filter = 0x7f11024a;

  public static final int edit_menu_new_pip = 0x7f11024b;

  public static final int edit_menu_new_sticker = 0x7f11024c;

  public static final int edit_menu_new_text = 0x7f11024d;

  public static final int edit_menu_noise = 0x7f11024e;

  public static final int edit_menu_picture_effects = 0x7f11024f;

  public static final int edit_menu_pip = 0x7f110250;

  public static final int edit_menu_pip_switch = 0x7f110251;

  public static final int edit_menu_proportion = 0x7f110252;

  public static final int edit_menu_record = 0x7f110253;

  public static final int edit_menu_replace = 0x7f110254;

  public static final int edit_menu_role = 0x7f110255;

  public static final int edit_menu_rotate = 0x7f110256;

  public static final int edit_menu_segment_person = 0x7f110257;

  public static final int edit_menu_segment_person_un = 0x7f110258;

  public static final int edit_menu_segment_reverse = 0x7f110259;

  public static final int edit_menu_segment_reverse_limit = 0x7f11025a;

  public static final int edit_menu_segment_reverse_un = 0x7f11025b;

  public static final int edit_menu_sound_effects = 0x7f11025c;

  public static final int edit_menu_speed = 0x7f11025d;

  public static final int edit_menu_speed_conventional = 0x7f11025e;

  public static final int edit_menu_speed_curve = 0x7f11025f;

  public static final int edit_menu_split = 0x7f110260;

  public static final int edit_menu_sticker = 0x7f110261;

  public static final int edit_menu_subtitle_template = 0x7f110262;

  public static final int edit_menu_switch_spindle = 0x7f110263;

  public static final int edit_menu_text = 0x7f110264;

  public static final int edit_menu_upside_down = 0x7f110265;

  public static final int edit_menu_voice_changer = 0x7f110266;

  public static final int edit_menu_volume = 0x7f110267;

  public static final int edit_menu_watermark = 0x7f110268;

  public static final int edit_menu_watermark_add = 0x7f110269;

  public static final int edit_menu_watermark_delete = 0x7f11026a;

  public static final int edit_name = 0x7f11026b;

  public static final int edit_num = 0x7f11026c;

  public static final int edit_reduction = 0x7f11026d;

  public static final int edit_remove_watermark_image = 0x7f11026e;

  public static final int edit_remove_watermark_video = 0x7f11026f;

  public static final int edit_replace = 0x7f110270;

  public static final int edit_rotating = 0x7f110271;

  public static final int edit_segment_person_loading = 0x7f110272;

  public static final int edit_segment_revoke = 0x7f110273;

  public static final int edit_segment_revserse_loading = 0x7f110274;

  public static final int edit_subtitle = 0x7f110275;

  public static final int edit_text_hint = 0x7f110276;

  public static final int edit_type_prompt = 0x7f110277;

  public static final int edit_undo = 0x7f110278;

  public static final int edit_watermark = 0x7f110279;

  public static final int edit_word = 0x7f11027a;

  public static final int effcet_time = 0x7f11027b;

  public static final int effect = 0x7f11027c;

  public static final int effect_dingge_error = 0x7f11027d;

  public static final int effect_filter_revoke = 0x7f11027e;

  public static final int effect_time_repeat = 0x7f11027f;

  public static final int effect_time_slow = 0x7f110280;

  public static final int emergence = 0x7f110281;

  public static final int empty = 0x7f110282;

  public static final int ensure = 0x7f110283;

  public static final int enter_your_mobile_phone_number_mistake = 0x7f110284;

  public static final int equilibrium_compression = 0x7f110285;

  public static final int erase = 0x7f110286;

  public static final int erase_pen_page = 0x7f110287;

  public static final int erase_pen_tip = 0x7f110288;

  public static final int error_code = 0x7f110289;

  public static final int error_copy_no = 0x7f11028a;

  public static final int error_delete_only = 0x7f11028b;

  public static final int error_format = 0x7f11028c;

  public static final int error_freeze_failure = 0x7f11028d;

  public static final int error_freeze_no = 0x7f11028e;

  public static final int error_icon_content_description = 0x7f11028f;

  public static final int error_identify_lyrics_no = 0x7f110290;

  public static final int error_locking = 0x7f110291;

  public static final int error_music_none = 0x7f110292;

  public static final int error_parsing = 0x7f110293;

  public static final int error_record_audio_retry = 0x7f110294;

  public static final int error_scene_none = 0x7f110295;

  public static final int error_split_error_1 = 0x7f110296;

  public static final int error_split_no = 0x7f110297;

  public static final int error_switch = 0x7f110298;

  public static final int error_type = 0x7f110299;

  public static final int exit = 0x7f11029a;

  public static final int exit_black_screen = 0x7f11029b;

  public static final int export = 0x7f11029c;

  public static final int export_alert = 0x7f11029d;

  public static final int export_cancel = 0x7f11029e;

  public static final int export_canceled = 0x7f11029f;

  public static final int export_direct = 0x7f1102a0;

  public static final int export_duration_limit = 0x7f1102a1;

  public static final int export_failed = 0x7f1102a2;

  public static final int export_failed_by_appverify = 0x7f1102a3;

  public static final int export_failed_no_free_space = 0x7f1102a4;

  public static final int export_file_size = 0x7f1102a5;

  public static final int export_format = 0x7f1102a6;

  public static final int export_fps = 0x7f1102a7;

  public static final int export_grade = 0x7f1102a8;

  public static final int export_progress_title = 0x7f1102a9;

  public static final int export_size = 0x7f1102aa;

  public static final int export_template = 0x7f1102ab;

  public static final int export_with_draft = 0x7f1102ac;

  public static final int export_with_watermark = 0x7f1102ad;

  public static final int exporting = 0x7f1102ae;

  public static final int exporting_md5 = 0x7f1102af;

  public static final int exposed_dropdown_menu_content_description = 0x7f1102b0;

  public static final int extract_failure = 0x7f1102b1;

  public static final int extract_maintain = 0x7f1102b2;

  public static final int extract_successful = 0x7f1102b3;

  public static final int extract_url_title = 0x7f1102b4;

  public static final int extract_video = 0x7f1102b5;

  public static final int fab_transformation_scrim_behavior = 0x7f1102b6;

  public static final int fab_transformation_sheet_behavior = 0x7f1102b7;

  public static final int face_recognition_failed = 0x7f1102b8;

  public static final int file_is_damaged = 0x7f1102b9;

  public static final int file_not_exist = 0x7f1102ba;

  public static final int file_not_found = 0x7f1102bb;

  public static final int file_path = 0x7f1102bc;

  public static final int filter = 0x7f1102bd;

  public static final int filter_apply_to_all = 0x7f1102be;

  public static final int filter_config_brightness = 0x7f1102bf;

  public static final int filter_config_contrast = 0x7f1102c0;

  public static final int filter_config_fade = 0x7f1102c1;

  public static final int filter_config_graininess = 0x7f1102c2;

  public static final int filter_config_highlight = 0x7f1102c3;

  public static final int filter_config_light_sensation = 0x7f1102c4;

  public static final int filter_config_saturation = 0x7f1102c5;

  public static final int filter_config_sharpness = 0x7f1102c6;

  public static final int filter_config_temperature = 0x7f1102c7;

  public static final int filter_config_tone = 0x7f1102c8;

  public static final int filter_config_vignette = 0x7f1102c9;

  public static final int filter_config_white_balance = 0x7f1102ca;

  public static final int filter_strength = 0x7f1102cb;

  /**
   * finish and finishi are two fields with adjacent values, 0x7f1102cc and 0x7f1102cd, and neither
   * refers to the other.
   */
  public static final int finish = 0x7f1102cc;

  public static final int finishi = 0x7f1102cd;

  /**
   * firebase_database_url holds only a resource id. The URL text is read from resources at
   * runtime, so this class contains no endpoint value itself.
   */
  public static final int firebase_database_url = 0x7f1102ce;

  public static final int fix_video = 0x7f1102cf;

  public static final int fixed_short = 0x7f1102d0;

  public static final int float_bg_button_dialog = 0x7f1102d1;

  public static final int float_button_dialog = 0x7f1102d2;

  public static final int float_sr_camera_error = 0x7f1102d3;

  public static final int float_sr_camera_ondisconnected = 0x7f1102d4;

  public static final int float_wind = 0x7f1102d5;

  public static final int floating_permission = 0x7f1102d6;

  public static final int floating_permission_info = 0x7f1102d7;

  public static final int flow_about = 0x7f1102d8;

  public static final int flow_alpha = 0x7f1102d9;

  public static final int flow_angle = 0x7f1102da;

  public static final int flow_anim_in = 0x7f1102db;

  public static final int flow_anim_out = 0x7f1102dc;

  public static final int flow_anim_repeat = 0x7f1102dd;

  public static final int flow_apply_all = 0x7f1102de;

  public static final int flow_author = 0x7f1102df;

  public static final int flow_authority = 0x7f1102e0;

  public static final int flow_backup = 0x7f1102e1;

  public static final int flow_backup_num = 0x7f1102e2;

  public static final int flow_backup_selected = 0x7f1102e3;

  public static final int flow_blur = 0x7f1102e4;

  public static final int flow_bold = 0x7f1102e5;

  public static final int flow_bold_italic = 0x7f1102e6;

  public static final int flow_brightness = 0x7f1102e7;

  public static final int flow_cancel_export = 0x7f1102e8;

  public static final int flow_cancel_export_prompt = 0x7f1102e9;

  public static final int flow_clear_cache = 0x7f1102ea;

  public static final int flow_clear_success = 0x7f1102eb;

  public static final int flow_cloud_draft_delete_error = 0x7f1102ec;

  public static final int flow_color = 0x7f1102ed;

  public static final int flow_continue_edit = 0x7f1102ee;

  public static final int flow_continue_edit_prompt = 0x7f1102ef;

  public static final int flow_contrast = 0x7f1102f0;

  public static final int flow_creation = 0x7f1102f1;

  public static final int flow_crop = 0x7f1102f2;

  public static final int flow_cycle = 0x7f1102f3;

  public static final int flow_delete = 0x7f1102f4;

  public static final int flow_detail = 0x7f1102f5;

  public static final int flow_dewatermark = 0x7f1102f6;

  public static final int flow_distance = 0x7f1102f7;

  public static final int flow_draft = 0x7f1102f8;

  public static final int flow_draft_cloud = 0x7f1102f9;

  public static final int flow_draft_cloud_none = 0x7f1102fa;

  public static final int flow_draft_name = 0x7f1102fb;

  public static final int flow_draft_none = 0x7f1102fc;

  public static final int flow_draft_upload_none = 0x7f1102fd;

  public static final int flow_duration = 0x7f1102fe;

  public static final int flow_eclosion = 0x7f1102ff;

  public static final int flow_empty = 0x7f110300;

  public static final int flow_example = 0x7f110301;

  public static final int flow_example_none = 0x7f110302;

  public static final int flow_export = 0x7f110303;

  public static final int flow_export_failed = 0x7f110304;

  public static final int flow_export_failed_no_free_space = 0x7f110305;

  public static final int flow_export_music = 0x7f110306;

  public static final int flow_fade = 0x7f110307;

  public static final int flow_fade_in = 0x7f110308;

  public static final int flow_fade_out = 0x7f110309;

  public static final int flow_font_default = 0x7f11030a;

  public static final int flow_format_error = 0x7f11030b;

  public static final int flow_gif = 0x7f11030c;

  public static final int flow_give_on = 0x7f11030d;

  public static final int flow_give_up = 0x7f11030e;

  public static final int flow_graininess = 0x7f11030f;

  public static final int flow_hightlight = 0x7f110310;

  public static final int flow_history_record = 0x7f110311;

  public static final int flow_hue = 0x7f110312;

  public static final int flow_invertr = 0x7f110313;

  public static final int flow_italic = 0x7f110314;

  public static final int flow_label = 0x7f110315;

  public static final int flow_language = 0x7f110316;

  public static final int flow_language_en = 0x7f110317;

  public static final int flow_language_system = 0x7f110318;

  public static final int flow_language_zh = 0x7f110319;

  public static final int flow_light_effect = 0x7f11031a;

  public static final int flow_light_sensation = 0x7f11031b;

  public static final int flow_line_spacing = 0x7f11031c;

  public static final int flow_local = 0x7f11031d;

  public static final int flow_main = 0x7f11031e;

  public static final int flow_mark = 0x7f11031f;

  public static final int flow_media_error = 0x7f110320;

  public static final int flow_menu_add = 0x7f110321;

  public static final int flow_menu_adjust = 0x7f110322;

  public static final int flow_menu_anim = 0x7f110323;

  public static final int flow_menu_anim_in = 0x7f110324;

  public static final int flow_menu_audio = 0x7f110325;

  public static final int flow_menu_bounce = 0x7f110326;

  public static final int flow_menu_continuous = 0x7f110327;

  public static final int flow_menu_cycle = 0x7f110328;

  public static final int flow_menu_delete = 0x7f110329;

  public static final int flow_menu_down = 0x7f11032a;

  public static final int flow_menu_edit = 0x7f11032b;

  public static final int flow_menu_effect = 0x7f11032c;

  public static final int flow_menu_end_anchor = 0x7f11032d;

  public static final int flow_menu_erase = 0x7f11032e;

  public static final int flow_menu_export = 0x7f11032f;

  public static final int flow_menu_filter = 0x7f110330;

  public static final int flow_menu_fixed = 0x7f110331;

  public static final int flow_menu_freeze = 0x7f110332;

  public static final int flow_menu_mosaic = 0x7f110333;

  public static final int flow_menu_move = 0x7f110334;

  public static final int flow_menu_pip = 0x7f110335;

  public static final int flow_menu_railing = 0x7f110336;

  public static final int flow_menu_rename = 0x7f110337;

  public static final int flow_menu_rewind = 0x7f110338;

  public static final int flow_menu_sky = 0x7f110339;

  public static final int flow_menu_speed = 0x7f11033a;

  public static final int flow_menu_sports = 0x7f11033b;

  public static final int flow_menu_start_anchor = 0x7f11033c;

  public static final int flow_menu_sticker = 0x7f11033d;

  public static final int flow_menu_subtitle = 0x7f11033e;

  public static final int flow_menu_subtitle_template = 0x7f11033f;

  public static final int flow_menu_thaw = 0x7f110340;

  public static final int flow_menu_toning = 0x7f110341;

  public static final int flow_model_fail = 0x7f110342;

  public static final int flow_next = 0x7f110343;

  public static final int flow_none = 0x7f110344;

  public static final int flow_not_download = 0x7f110345;

  public static final int flow_not_sky = 0x7f110346;

  public static final int flow_not_support_cup_arch = 0x7f110347;

  public static final int flow_nudge = 0x7f110348;

  public static final int flow_pixel_art = 0x7f110349;

  public static final int flow_position = 0x7f11034a;

  public static final int flow_preview_error = 0x7f11034b;

  public static final int flow_protocol = 0x7f11034c;

  public static final int flow_radius = 0x7f11034d;

  public static final int flow_reduction = 0x7f11034e;

  public static final int flow_resolution = 0x7f11034f;

  public static final int flow_saturation = 0x7f110350;

  public static final int flow_scope = 0x7f110351;

  public static final int flow_shadow = 0x7f110352;

  public static final int flow_sharpen = 0x7f110353;

  public static final int flow_size = 0x7f110354;

  public static final int flow_spacing = 0x7f110355;

  public static final int flow_stroke = 0x7f110356;

  public static final int flow_subtitle_hint = 0x7f110357;

  public static final int flow_sure = 0x7f110358;

  public static final int flow_temperature = 0x7f110359;

  public static final int flow_terms = 0x7f11035a;

  public static final int flow_text = 0x7f11035b;

  public static final int flow_theme = 0x7f11035c;

  public static final int flow_theme_day = 0x7f11035d;

  public static final int flow_theme_night = 0x7f11035e;

  public static final int flow_theme_system = 0x7f11035f;

  public static final int flow_thickness = 0x7f110360;

  public static final int flow_tint = 0x7f110361;

  public static final int flow_underline = 0x7f110362;

  public static final int flow_undo = 0x7f110363;

  public static final int flow_undo_adjust = 0x7f110364;

  public static final int flow_undo_delete = 0x7f110365;

  public static final int flow_undo_flow = 0x7f110366;

  public static final int flow_undo_increase = 0x7f110367;

  public static final int flow_undo_media = 0x7f110368;

  public static final int flow_undo_replace = 0x7f110369;

  public static final int flow_undo_reset = 0x7f11036a;

  public static final int flow_undo_revise = 0x7f11036b;

  public static final int flow_unknown_error = 0x7f11036c;

  public static final int flow_update = 0x7f11036d;

  public static final int flow_update_time = 0x7f11036e;

  public static final int flow_update_time_hour = 0x7f11036f;

  public static final int flow_update_time_now = 0x7f110370;

  public static final int flow_update_time_seconds = 0x7f110371;

  public static final int flow_upload_completed = 0x7f110372;

  public static final int flow_upload_cover = 0x7f110373;

  public static final int flow_upload_failed_prompt = 0x7f110374;

  public static final int flow_upload_new = 0x7f110375;

  public static final int flow_upload_prompt = 0x7f110376;

  public static final int flow_upload_prompt_title = 0x7f110377;

  public static final int flow_version = 0x7f110378;

  public static final int flow_video = 0x7f110379;

  public static final int flow_vignette = 0x7f11037a;

  public static final int flow_word_kerning = 0x7f11037b;

  public static final int font = 0x7f11037c;

  public static final int forbid_switch = 0x7f11037d;

  public static final int format_264 = 0x7f11037e;

  public static final int format_265 = 0x7f11037f;

  public static final int format_conver = 0x7f110380;

  public static final int freedom = 0x7f110381;

  public static final int fu_beauty = 0x7f110382;

  public static final int fu_bigeye = 0x7f110383;

  public static final int fu_blue = 0x7f110384;

  public static final int fu_color = 0x7f110385;

  public static final int fu_detail = 0x7f110386;

  public static final int fu_eye = 0x7f110387;

  public static final int fu_facelift = 0x7f110388;

  public static final int fu_five_senses = 0x7f110389;

  public static final int fu_ruddy = 0x7f11038a;

  public static final int fu_thin = 0x7f11038b;

  public static final int fu_whitening = 0x7f11038c;

  public static final int full_screen_watermark = 0x7f11038d;

  public static final int full_screen_watermark_guide = 0x7f11038e;

  public static final int function = 0x7f11038f;

  /**
   * gcm_defaultSenderId keeps its mixed-case spelling as written, and any reference has to match
   * it exactly, since Java identifiers are case-sensitive.
   */
  public static final int gcm_defaultSenderId = 0x7f110390;

  public static final int gentle_woman_voic = 0x7f110391;

  public static final int get_a_save_chance = 0x7f110392;

  public static final int girl_voic = 0x7f110393;

  public static final int give_you_save_chance = 0x7f110394;

  public static final int global = 0x7f110395;

  public static final int go_to_the_watermark = 0x7f110396;

  /**
   * google_api_key, google_app_id, google_crash_reporting_api_key and google_storage_bucket are
   * int ids only. The configured strings are resolved from resources when some code asks for them
   * by these ids.
   */
  public static final int google_api_key = 0x7f110397;

  public static final int google_app_id = 0x7f110398;

  public static final int google_crash_reporting_api_key = 0x7f110399;

  public static final int google_storage_bucket = 0x7f11039a;

  public static final int graffiti = 0x7f11039b;

  public static final int group = 0x7f11039c;

  public static final int group_cancel = 0x7f11039d;

  public static final int group_info = 0x7f11039e;

  public static final int group_none = 0x7f11039f;

  public static final int group_num = 0x7f1103a0;

  public static final int group_prompt_1 = 0x7f1103a1;

  public static final int group_prompt_2 = 0x7f1103a2;

  public static final int hand_to_print = 0x7f1103a3;

  public static final int has_been_opened = 0x7f1103a4;

  public static final int hello_blank_fragment = 0x7f1103a5;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1103a6;

  public static final int high = 0x7f1103a7;

  public static final int high_praise = 0x7f1103a8;

  public static final int hint_type = 0x7f1103a9;

  public static final int history_recently = 0x7f1103aa;

  public static final int history_record = 0x7f1103ab;

  public static final int histroymusic = 0x7f1103ac;

  /**
   * The hms_ fields form one block, and the upsdk_ fields further down form another. Both only
   * name resource ids, and nothing in this class ties them together.
   */
  public static final int hms_abort = 0x7f1103ad;

  public static final int hms_abort_message = 0x7f1103ae;

  public static final int hms_base_google = 0x7f1103af;

  public static final int hms_base_vmall = 0x7f1103b0;

  public static final int hms_bindfaildlg_message = 0x7f1103b1;

  public static final int hms_bindfaildlg_title = 0x7f1103b2;

  public static final int hms_cancel = 0x7f1103b3;

  public static final int hms_check_failure = 0x7f1103b4;

  public static final int hms_check_no_update = 0x7f1103b5;

  public static final int hms_checking = 0x7f1103b6;

  public static final int hms_confirm = 0x7f1103b7;

  public static final int hms_download_failure = 0x7f1103b8;

  public static final int hms_download_no_space = 0x7f1103b9;

  public static final int hms_download_retry = 0x7f1103ba;

  public static final int hms_downloading = 0x7f1103bb;

  public static final int hms_downloading_loading = 0x7f1103bc;

  public static final int hms_downloading_new = 0x7f1103bd;

  public static final int hms_gamebox_name = 0x7f1103be;

  public static final int hms_install = 0x7f1103bf;

  public static final int hms_install_message = 0x7f1103c0;

  public static final int hms_retry = 0x7f1103c1;

  public static final int hms_update = 0x7f1103c2;

  public static final int hms_update_continue = 0x7f1103c3;

  public static final int hms_update_message = 0x7f1103c4;

  public static final int hms_update_message_new = 0x7f1103c5;

  public static final int hms_update_nettype = 0x7f1103c6;

  public static final int hms_update_title = 0x7f1103c7;

  public static final int holdPitch = 0x7f1103c8;

  public static final int home = 0x7f1103c9;

  public static final int home_add_watermark = 0x7f1103ca;

  public static final int home_item_update_md5_desc = 0x7f1103cb;

  public static final int home_item_update_md5_title = 0x7f1103cc;

  public static final int horizontal_puzzle = 0x7f1103cd;

  public static final int horizontal_vertical_puzzle = 0x7f1103ce;

  public static final int hunyuan_model = 0x7f1103cf;

  public static final int i_am_gonna_go_get_it_again = 0x7f1103d0;

  public static final int icon_content_description = 0x7f1103d1;

  public static final int identifier_hiad_str_2 = 0x7f1103d2;

  public static final int identifier_hiad_str_3 = 0x7f1103d3;

  public static final int ijkplayer_dummy = 0x7f1103d4;

  public static final int image = 0x7f1103d5;

  public static final int image_add_watermark = 0x7f1103d6;

  public static final int image_move = 0x7f1103d7;

  public static final int image_preview = 0x7f1103d8;

  public static final int image_text_add = 0x7f1103d9;

  public static final int image_to_3d = 0x7f1103da;

  public static final int immediately_a_renewal = 0x7f1103db;

  public static final int immediately_a_renewal2 = 0x7f1103dc;

  public static final int immediately_opened = 0x7f1103dd;

  public static final int immediately_to_watch = 0x7f1103de;

  public static final int import_compress = 0x7f1103df;

  public static final int import_compress_multiple = 0x7f1103e0;

  public static final int import_compressed = 0x7f1103e1;

  public static final int import_documents = 0x7f1103e2;

  public static final int import_documents_to_app = 0x7f1103e3;

  public static final int import_info = 0x7f1103e4;

  public static final int import_info_photo_only = 0x7f1103e5;

  public static final int import_info_video_only = 0x7f1103e6;

  public static final int indicator_color_error = 0x7f1103e7;

  public static final int indicator_null_error = 0x7f1103e8;

  public static final int inland_lines = 0x7f1103e9;

  public static final int input_lines_content = 0x7f1103ea;

  public static final int input_lines_title = 0x7f1103eb;

  public static final int input_website_link = 0x7f1103ec;

  public static final int inscription = 0x7f1103ed;

  public static final int inscription_module = 0x7f1103ee;

  public static final int internal_music = 0x7f1103ef;

  public static final int inverse = 0x7f1103f0;

  public static final int isDrafting = 0x7f1103f1;

  public static final int is_forevervip = 0x7f1103f2;

  public static final int isloading = 0x7f1103f3;

  public static final int item_picture_limit = 0x7f1103f4;

  public static final int item_view_role_description = 0x7f1103f5;

  public static final int itn_permission_strong = 0x7f1103f6;

  public static final int jna_library_appname = 0x7f1103f7;

  public static final int jump_ad = 0x7f1103f8;

  public static final int just_only_one_image = 0x7f1103f9;

  public static final int just_only_one_scene = 0x7f1103fa;

  public static final int just_only_one_video = 0x7f1103fb;

  public static final int kadian_num = 0x7f1103fc;

  public static final int keyboard = 0x7f1103fd;

  public static final int last_login = 0x7f1103fe;

  public static final int level_1 = 0x7f1103ff;

  public static final int level_2 = 0x7f110400;

  public static final int level_3 = 0x7f110401;

  public static final int level_4 = 0x7f110402;

  public static final int level_5 = 0x7f110403;

  public static final int level_6 = 0x7f110404;

  /**
   * The library_android_database_sqlcipher_ fields use mixed-case suffixes such as authorWebsite
   * and isOpenSource. These are part of the identifiers and must be referenced exactly as written.
   */
  public static final int library_android_database_sqlcipher_author = 0x7f110405;

  public static final int library_android_database_sqlcipher_authorWebsite = 0x7f110406;

  public static final int library_android_database_sqlcipher_isOpenSource = 0x7f110407;

  public static final int library_android_database_sqlcipher_libraryDescription = 0x7f110408;

  public static final int library_android_database_sqlcipher_libraryName = 0x7f110409;

  public static final int library_android_database_sqlcipher_libraryVersion = 0x7f11040a;

  public static final int library_android_database_sqlcipher_libraryWebsite = 0x7f11040b;

  public static final int library_android_database_sqlcipher_licenseLink = 0x7f11040c;

  public static final int library_android_database_sqlcipher_repositoryLink = 0x7f11040d;

  public static final int limit_none = 0x7f11040e;

  public static final int limit_picture = 0x7f11040f;

  public static final int limit_video = 0x7f110410;

  public static final int line_spacing = 0x7f110411;

  public static final int lines_content = 0x7f110412;

  public static final int lines_saved = 0x7f110413;

  public static final int lines_setting = 0x7f110414;

  public static final int lines_title = 0x7f110415;

  public static final int lip_sync = 0x7f110416;

  public static final int livecamera_record_switch_filter_failed = 0x7f110417;

  public static final int load_http_failed = 0x7f110418;

  public static final int loading = 0x7f110419;

  public static final int loading_error = 0x7f11041a;

  public static final int local = 0x7f11041b;

  public static final int local_music = 0x7f11041c;

  public static final int local_music_none = 0x7f11041d;

  public static final int local_video = 0x7f11041e;

  public static final int local_voice_music = 0x7f11041f;

  public static final int localmusic = 0x7f110420;

  public static final int locking = 0x7f110421;

  public static final int locking_angle = 0x7f110422;

  public static final int locking_angle_prompt = 0x7f110423;

  public static final int locking_size = 0x7f110424;

  public static final int locking_size_prompt = 0x7f110425;

  public static final int login = 0x7f110426;

  public static final int login_explain = 0x7f110427;

  public static final int login_name = 0x7f110428;

  public static final int login_out = 0x7f110429;

  public static final int login_register = 0x7f11042a;

  public static final int login_text = 0x7f11042b;

  public static final int loli_voic = 0x7f11042c;

  /**
   * lookup1 through lookup10 are declared in string order, so lookup10 (0x7f11042f) comes right
   * after lookup1 (0x7f11042e) and before lookup2 (0x7f110430). Code that builds an index from the
   * numeric suffix cannot assume the ids rise in that order.
   */
  public static final int long_s = 0x7f11042d;

  public static final int lookup1 = 0x7f11042e;

  public static final int lookup10 = 0x7f11042f;

  public static final int lookup2 = 0x7f110430;

  public static final int lookup3 = 0x7f110431;

  public static final int lookup4 = 0x7f110432;

  public static final int lookup5 = 0x7f110433;

  public static final int lookup6 = 0x7f110434;

  public static final int lookup7 = 0x7f110435;

  public static final int lookup8 = 0x7f110436;

  public static final int lookup9 = 0x7f110437;

  public static final int low = 0x7f110438;

  public static final int m_short_mv = 0x7f110439;

  public static final int m_short_mv_no_line = 0x7f11043a;

  public static final int magnetic_man_voic = 0x7f11043b;

  public static final int main_app_name = 0x7f11043c;

  public static final int main_save_draft = 0x7f11043d;

  public static final int manage_permission = 0x7f11043e;

  public static final int mask = 0x7f11043f;

  public static final int mask_circle = 0x7f110440;

  public static final int mask_line = 0x7f110441;

  public static final int mask_love = 0x7f110442;

  public static final int mask_parallel = 0x7f110443;

  public static final int mask_polygon = 0x7f110444;

  public static final int mask_portrait = 0x7f110445;

  public static final int mask_rectangle = 0x7f110446;

  public static final int mask_star = 0x7f110447;

  public static final int material_clock_display_divider = 0x7f110448;

  public static final int material_clock_toggle_content_description = 0x7f110449;

  public static final int material_hour_selection = 0x7f11044a;

  public static final int material_hour_suffix = 0x7f11044b;

  public static final int material_library = 0x7f11044c;

  public static final int material_minute_selection = 0x7f11044d;

  public static final int material_minute_suffix = 0x7f11044e;

  public static final int material_motion_easing_accelerated = 0x7f11044f;

  public static final int material_motion_easing_decelerated = 0x7f110450;

  public static final int material_motion_easing_emphasized = 0x7f110451;

  public static final int material_motion_easing_linear = 0x7f110452;

  public static final int material_motion_easing_standard = 0x7f110453;

  public static final int material_slider_range_end = 0x7f110454;

  public static final int material_slider_range_start = 0x7f110455;

  public static final int material_timepicker_am = 0x7f110456;

  public static final int material_timepicker_clock_mode_description = 0x7f110457;

  public static final int material_timepicker_hour = 0x7f110458;

  public static final int material_timepicker_minute = 0x7f110459;

  public static final int material_timepicker_pm = 0x7f11045a;

  public static final int material_timepicker_select_time = 0x7f11045b;

  public static final int material_timepicker_text_input_mode_description = 0x7f11045c;

  public static final int matting_music = 0x7f11045d;

  public static final int max_size_length = 0x7f11045e;

  public static final int media = 0x7f11045f;

  public static final int media_info = 0x7f110460;

  public static final int media_info_num = 0x7f110461;

  public static final int media_not_found = 0x7f110462;

  public static final int media_select = 0x7f110463;

  public static final int media_selected = 0x7f110464;

  public static final int media_time_prompt = 0x7f110465;

  public static final int media_un_exceed_num = 0x7f110466;

  public static final int media_volume = 0x7f110467;

  public static final int member = 0x7f110468;

  public static final int member_center = 0x7f110469;

  public static final int mic_permission = 0x7f11046a;

  public static final int mic_permission_info = 0x7f11046b;

  public static final int mine = 0x7f11046c;

  public static final int mini_need_photo = 0x7f11046d;

  public static final int mirror_hor = 0x7f11046e;

  public static final int mirror_ver = 0x7f11046f;

  public static final int mixed_mode = 0x7f110470;

  public static final int modify_the_cover = 0x7f110471;

  public static final int modify_the_cover_text = 0x7f110472;

  public static final int money_28 = 0x7f110473;

  public static final int more_orientation = 0x7f110474;

  public static final int mosaic = 0x7f110475;

  public static final int move_light = 0x7f110476;

  /**
   * The mtrl_ fields are another prefixed group. Like every field here, each is read through its
   * own name, and no array or map over the group exists in this class.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110477;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110478;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110479;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11047a;

  public static final int mtrl_picker_a11y_next_month = 0x7f11047b;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11047c;

  public static final int mtrl_picker_announce_current_selection = 0x7f11047d;

  public static final int mtrl_picker_cancel = 0x7f11047e;

  public static final int mtrl_picker_confirm = 0x7f11047f;

  public static final int mtrl_picker_date_header_selected = 0x7f110480;

  public static final int mtrl_picker_date_header_title = 0x7f110481;

  public static final int mtrl_picker_date_header_unselected = 0x7f110482;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110483;

  public static final int mtrl_picker_invalid_format = 0x7f110484;

  public static final int mtrl_picker_invalid_format_example = 0x7f110485;

  public static final int mtrl_picker_invalid_format_use = 0x7f110486;

  public static final int mtrl_picker_invalid_range = 0x7f110487;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110488;

  public static final int mtrl_picker_out_of_range = 0x7f110489;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11048a;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11048b;

  public static final int mtrl_picker_range_header_selected = 0x7f11048c;

  public static final int mtrl_picker_range_header_title = 0x7f11048d;

  public static final int mtrl_picker_range_header_unselected = 0x7f11048e;

  public static final int mtrl_picker_save = 0x7f11048f;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110490;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110491;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110492;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110493;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110494;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110495;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110496;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110497;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110498;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110499;

  public static final int music = 0x7f11049a;

  public static final int music_browsed = 0x7f11049b;

  public static final int music_collage = 0x7f11049c;

  public static final int music_default_time = 0x7f11049d;

  public static final int music_effect_pitch_title = 0x7f11049e;

  public static final int music_history_delete = 0x7f11049f;

  public static final int music_loading = 0x7f1104a0;

  public static final int music_loading_end = 0x7f1104a1;

  public static final int music_loading_retry = 0x7f1104a2;

  public static final int music_local = 0x7f1104a3;

  public static final int music_local_import = 0x7f1104a4;

  public static final int music_local_music = 0x7f1104a5;

  public static final int music_local_video = 0x7f1104a6;

  public static final int music_many = 0x7f1104a7;

  public static final int music_music_library = 0x7f1104a8;

  public static final int music_none_browsed = 0x7f1104a9;

  public static final int music_none_music = 0x7f1104aa;

  public static final int music_none_video = 0x7f1104ab;

  public static final int music_recommend = 0x7f1104ac;

  public static final int music_use = 0x7f1104ad;

  public static final int music_yun = 0x7f1104ae;

  public static final int mv = 0x7f1104af;

  public static final int my = 0x7f1104b0;

  public static final int my_account = 0x7f1104b1;

  public static final int my_album = 0x7f1104b2;

  public static final int my_file = 0x7f1104b3;

  public static final int mymusic = 0x7f1104b4;

  public static final int narrator = 0x7f1104b5;

  public static final int net_url_error = 0x7f1104b6;

  public static final int network_anomaly_txt = 0x7f1104b7;

  public static final int network_unavailable = 0x7f1104b8;

  public static final int new_type = 0x7f1104b9;

  public static final int next_step = 0x7f1104ba;

  public static final int no = 0x7f1104bb;

  public static final int noKadian = 0x7f1104bc;

  public static final int no_add_transition = 0x7f1104bd;

  public static final int no_content = 0x7f1104be;

  public static final int no_media = 0x7f1104bf;

  public static final int no_net = 0x7f1104c0;

  public static final int no_save = 0x7f1104c1;

  public static final int no_url = 0x7f1104c2;

  public static final int none = 0x7f1104c3;

  public static final int normal_man_voic = 0x7f1104c4;

  public static final int normal_woman_voic = 0x7f1104c5;

  public static final int north_woman_voic = 0x7f1104c6;

  public static final int not_delete_content = 0x7f1104c7;

  public static final int not_support = 0x7f1104c8;

  public static final int not_support_cup_arch = 0x7f1104c9;

  public static final int not_update_content = 0x7f1104ca;

  public static final int nothing = 0x7f1104cb;

  public static final int null_stickers = 0x7f1104cc;

  public static final int ok = 0x7f1104cd;

  public static final int once_un_exceed_num = 0x7f1104ce;

  public static final int one_login = 0x7f1104cf;

  public static final int onekey_puzzle = 0x7f1104d0;

  public static final int onekey_puzzle_text = 0x7f1104d1;

  public static final int online_customer_service = 0x7f1104d2;

  public static final int online_template = 0x7f1104d3;

  public static final int only_cutout_person = 0x7f1104d4;

  public static final int open = 0x7f1104d5;

  public static final int open_ai = 0x7f1104d6;

  public static final int open_web_page = 0x7f1104d7;

  public static final int orientation_1_1 = 0x7f1104d8;

  public static final int orientation_auto = 0x7f1104d9;

  public static final int original = 0x7f1104da;

  public static final int original_size = 0x7f1104db;

  public static final int osd_rb_blur = 0x7f1104dc;

  public static final int osd_rb_osd = 0x7f1104dd;

  public static final int osd_rb_pixl = 0x7f1104de;

  public static final int other_photo = 0x7f1104df;

  public static final int other_video = 0x7f1104e0;

  public static final int p16_9 = 0x7f1104e1;

  public static final int p1_1 = 0x7f1104e2;

  public static final int p3_4 = 0x7f1104e3;

  public static final int p4_3 = 0x7f1104e4;

  public static final int p9_16 = 0x7f1104e5;

  public static final int p_select_dir = 0x7f1104e6;

  public static final int pad_sub_menu_style = 0x7f1104e7;

  public static final int page_length_screenshot = 0x7f1104e8;

  public static final int page_save_bitmap = 0x7f1104e9;

  public static final int palette = 0x7f1104ea;

  public static final int parse_error = 0x7f1104eb;

  public static final int partedit = 0x7f1104ec;

  public static final int password_toggle_content_description = 0x7f1104ed;

  public static final int path_password_eye = 0x7f1104ee;

  public static final int path_password_eye_mask_strike_through = 0x7f1104ef;

  public static final int path_password_eye_mask_visible = 0x7f1104f0;

  public static final int path_password_strike_through = 0x7f1104f1;

  public static final int pay_back = 0x7f1104f2;

  public static final int pay_for_success = 0x7f1104f3;

  public static final int pay_type = 0x7f1104f4;

  public static final int pecom_error_parsing = 0x7f1104f5;

  public static final int pecom_loading_error = 0x7f1104f6;

  public static final int pen = 0x7f1104f7;

  public static final int permission_agreed_text = 0x7f1104f8;

  public static final int permission_album_error = 0x7f1104f9;

  public static final int permission_audio_camera_error = 0x7f1104fa;

  public static final int permission_audio_error = 0x7f1104fb;

  public static final int permission_audio_error_p_allow = 0x7f1104fc;

  public static final int permission_camera_error = 0x7f1104fd;

  public static final int permission_camera_error_p_allow = 0x7f1104fe;

  public static final int permission_denied_text = 0x7f1104ff;

  public static final int permission_desc_format = 0x7f110500;

  public static final int permission_explain_camera = 0x7f110501;

  public static final int permission_explain_read_phone_state = 0x7f110502;

  public static final int permission_explain_record = 0x7f110503;

  public static final int permission_explain_storage = 0x7f110504;

  public static final int permission_explain_window = 0x7f110505;

  public static final int permission_external_storage_error = 0x7f110506;

  public static final int permission_failed = 0x7f110507;

  public static final int permission_function_record = 0x7f110508;

  public static final int permission_function_storage = 0x7f110509;

  public static final int permission_function_window = 0x7f11050a;

  public static final int permission_name_camera = 0x7f11050b;

  public static final int permission_name_read_phone_state = 0x7f11050c;

  public static final int permission_name_recored = 0x7f11050d;

  public static final int permission_name_storage = 0x7f11050e;

  public static final int permission_name_window = 0x7f11050f;

  public static final int permission_normal_text = 0x7f110510;

  public static final int permission_request = 0x7f110511;

  public static final int permission_write_exteranal_error = 0x7f110512;

  /**
   * The lannovo_ block sits between permission_write_exteranal_error and phone, so declaration
   * order is not alphabetical across the whole class. Anything that depends on name order has to
   * sort the names itself.
   */
  public static final int lannovo_adjust = 0x7f110513;

  public static final int lannovo_adjust_adjust = 0x7f110514;

  public static final int lannovo_adjust_color = 0x7f110515;

  public static final int lannovo_adjust_guangxiao = 0x7f110516;

  public static final int lannovo_all_photos = 0x7f110517;

  public static final int lannovo_angle = 0x7f110518;

  public static final int lannovo_aperture = 0x7f110519;

  public static final int lannovo_at_least_one = 0x7f11051a;

  public static final int lannovo_background = 0x7f11051b;

  public static final int lannovo_beauty = 0x7f11051c;

  public static final int lannovo_beauty_auto = 0x7f11051d;

  public static final int lannovo_beauty_chin = 0x7f11051e;

  public static final int lannovo_beauty_chin_height = 0x7f11051f;

  public static final int lannovo_beauty_chin_width = 0x7f110520;

  public static final int lannovo_beauty_eye = 0x7f110521;

  public static final int lannovo_beauty_eye_distance = 0x7f110522;

  public static final int lannovo_beauty_eye_height = 0x7f110523;

  public static final int lannovo_beauty_eye_tilt = 0x7f110524;

  public static final int lannovo_beauty_eye_width = 0x7f110525;

  public static final int lannovo_beauty_face_shape = 0x7f110526;

  public static final int lannovo_beauty_forehead = 0x7f110527;

  public static final int lannovo_beauty_mouth = 0x7f110528;

  public static final int lannovo_beauty_mouth_lower = 0x7f110529;

  public static final int lannovo_beauty_mouth_upper = 0x7f11052a;

  public static final int lannovo_beauty_mouth_width = 0x7f11052b;

  public static final int lannovo_beauty_nose = 0x7f11052c;

  public static final int lannovo_beauty_nose_height = 0x7f11052d;

  public static final int lannovo_beauty_nose_width = 0x7f11052e;

  public static final int lannovo_beauty_smile = 0x7f11052f;

  public static final int lannovo_blend_colorburn = 0x7f110530;

  public static final int lannovo_blend_colordodge = 0x7f110531;

  public static final int lannovo_blend_darken = 0x7f110532;

  public static final int lannovo_blend_hardlight = 0x7f110533;

  public static final int lannovo_blend_lighten = 0x7f110534;

  public static final int lannovo_blend_linearburn = 0x7f110535;

  public static final int lannovo_blend_multiplay = 0x7f110536;

  public static final int lannovo_blend_overlay = 0x7f110537;

  public static final int lannovo_blend_screen = 0x7f110538;

  public static final int lannovo_blend_softlight = 0x7f110539;

  public static final int lannovo_blur = 0x7f11053a;

  public static final int lannovo_border = 0x7f11053b;

  public static final int lannovo_cancel = 0x7f11053c;

  public static final int lannovo_cancel_all_changed = 0x7f11053d;

  public static final int lannovo_canvas = 0x7f11053e;

  public static final int lannovo_character = 0x7f11053f;

  public static final int lannovo_confirm = 0x7f110540;

  public static final int lannovo_crop = 0x7f110541;

  public static final int lannovo_cutout = 0x7f110542;

  public static final int lannovo_cutout1 = 0x7f110543;

  public static final int lannovo_cutout2 = 0x7f110544;

  public static final int lannovo_cutout_cancel = 0x7f110545;

  public static final int lannovo_default_ttf = 0x7f110546;

  public static final int lannovo_demark_paint = 0x7f110547;

  public static final int lannovo_depth = 0x7f110548;

  public static final int lannovo_dewatermark = 0x7f110549;

  public static final int lannovo_dialog_download_ing = 0x7f11054a;

  public static final int lannovo_dialog_loading_model = 0x7f11054b;

  public static final int lannovo_dialog_tips = 0x7f11054c;

  public static final int lannovo_dj = 0x7f11054d;

  public static final int lannovo_doodle_free = 0x7f11054e;

  public static final int lannovo_doodle_rect = 0x7f11054f;

  public static final int lannovo_doodle_triangle = 0x7f110550;

  public static final int lannovo_doodling = 0x7f110551;

  public static final int lannovo_download_thread_limit_msg = 0x7f110552;

  public static final int lannovo_downloaded = 0x7f110553;

  public static final int lannovo_draft_prompt = 0x7f110554;

  public static final int lannovo_edit_description = 0x7f110555;

  public static final int lannovo_edit_menu_edit_level_2 = 0x7f110556;

  public static final int lannovo_edit_menu_pip = 0x7f110557;

  public static final int lannovo_edit_menu_text = 0x7f110558;

  public static final int lannovo_edit_name = 0x7f110559;

  public static final int lannovo_edit_reduction = 0x7f11055a;

  public static final int lannovo_edit_undo = 0x7f11055b;

  public static final int lannovo_effect = 0x7f11055c;

  public static final int lannovo_emergence = 0x7f11055d;

  public static final int lannovo_erase_pen = 0x7f11055e;

  public static final int lannovo_error_locking = 0x7f11055f;

  public static final int lannovo_exit_without_save = 0x7f110560;

  public static final int lannovo_export = 0x7f110561;

  public static final int lannovo_export_template = 0x7f110562;

  public static final int lannovo_fg_at_limit = 0x7f110563;

  public static final int lannovo_filter = 0x7f110564;

  public static final int lannovo_filter_brightness = 0x7f110565;

  public static final int lannovo_filter_contrast = 0x7f110566;

  public static final int lannovo_filter_guanggan = 0x7f110567;

  public static final int lannovo_filter_hese = 0x7f110568;

  public static final int lannovo_filter_highlight = 0x7f110569;

  public static final int lannovo_filter_keli = 0x7f11056a;

  public static final int lannovo_filter_saturation = 0x7f11056b;

  public static final int lannovo_filter_shadow = 0x7f11056c;

  public static final int lannovo_filter_sharpness = 0x7f11056d;

  public static final int lannovo_filter_temperature = 0x7f11056e;

  public static final int lannovo_filter_tone = 0x7f11056f;

  public static final int lannovo_filter_unknow = 0x7f110570;

  public static final int lannovo_filter_vignette = 0x7f110571;

  public static final int lannovo_frame = 0x7f110572;

  public static final int lannovo_fu_bigeye = 0x7f110573;

  public static final int lannovo_fu_blue = 0x7f110574;

  public static final int lannovo_fu_facelift = 0x7f110575;

  public static final int lannovo_fu_freckle = 0x7f110576;

  public static final int lannovo_fu_ruddy = 0x7f110577;

  public static final int lannovo_fu_whitening = 0x7f110578;

  public static final int lannovo_fu_wuguan = 0x7f110579;

  public static final int lannovo_gallery = 0x7f11057a;

  public static final int lannovo_group = 0x7f11057b;

  public static final int lannovo_group_cancel = 0x7f11057c;

  public static final int lannovo_group_info = 0x7f11057d;

  public static final int lannovo_group_none = 0x7f11057e;

  public static final int lannovo_group_num = 0x7f11057f;

  public static final int lannovo_group_prompt_1 = 0x7f110580;

  public static final int lannovo_group_prompt_2 = 0x7f110581;

  public static final int lannovo_hdr = 0x7f110582;

  public static final int lannovo_hint_type = 0x7f110583;

  public static final int lannovo_holy_light = 0x7f110584;

  public static final int lannovo_import = 0x7f110585;

  public static final int lannovo_import_compress = 0x7f110586;

  public static final int lannovo_import_compress_multiple = 0x7f110587;

  public static final int lannovo_inverse = 0x7f110588;

  public static final int lannovo_isDrafting = 0x7f110589;

  public static final int lannovo_isloading = 0x7f11058a;

  public static final int lannovo_koutu = 0x7f11058b;

  public static final int lannovo_layer_alpha = 0x7f11058c;

  public static final int lannovo_limit_none = 0x7f11058d;

  public static final int lannovo_limit_picture = 0x7f11058e;

  public static final int lannovo_limit_video = 0x7f11058f;

  public static final int lannovo_line_spacing = 0x7f110590;

  public static final int lannovo_loading = 0x7f110591;

  public static final int lannovo_local = 0x7f110592;

  public static final int lannovo_mask = 0x7f110593;

  public static final int lannovo_mask_circle = 0x7f110594;

  public static final int lannovo_mask_line = 0x7f110595;

  public static final int lannovo_mask_love = 0x7f110596;

  public static final int lannovo_mask_parallel = 0x7f110597;

  public static final int lannovo_mask_rect = 0x7f110598;

  public static final int lannovo_mask_rectangle = 0x7f110599;

  public static final int lannovo_mask_star = 0x7f11059a;

  public static final int lannovo_mask_width = 0x7f11059b;

  public static final int lannovo_materialcolorpicker__btnSelectColor = 0x7f11059c;

  public static final int lannovo_materialcolorpicker__errHex = 0x7f11059d;

  public static final int lannovo_media_info = 0x7f11059e;

  public static final int lannovo_media_info_num = 0x7f11059f;

  public static final int lannovo_menu_all = 0x7f1105a0;

  public static final int lannovo_menu_background = 0x7f1105a1;

  public static final int lannovo_menu_foreground = 0x7f1105a2;

  public static final int lannovo_menu_layer = 0x7f1105a3;

  public static final int lannovo_menu_template = 0x7f1105a4;

  public static final int lannovo_mine = 0x7f1105a5;

  public static final int lannovo_mirror = 0x7f1105a6;

  public static final int lannovo_mixed_mode = 0x7f1105a7;

  public static final int lannovo_mosaic = 0x7f1105a8;

  public static final int lannovo_narrator = 0x7f1105a9;

  public static final int lannovo_new_type = 0x7f1105aa;

  public static final int lannovo_next = 0x7f1105ab;

  public static final int lannovo_no_photo = 0x7f1105ac;

  public static final int lannovo_none = 0x7f1105ad;

  public static final int lannovo_osd_rb_blur = 0x7f1105ae;

  public static final int lannovo_osd_rb_osd = 0x7f1105af;

  public static final int lannovo_osd_rb_pixl = 0x7f1105b0;

  public static final int lannovo_overlay = 0x7f1105b1;

  public static final int lannovo_paint = 0x7f1105b2;

  public static final int lannovo_pic = 0x7f1105b3;

  public static final int lannovo_pip = 0x7f1105b4;

  public static final int lannovo_please_check_network = 0x7f1105b5;

  public static final int lannovo_process = 0x7f1105b6;

  public static final int lannovo_prompt_add = 0x7f1105b7;

  public static final int lannovo_prompt_adjust = 0x7f1105b8;

  public static final int lannovo_prompt_adjust_show = 0x7f1105b9;

  public static final int lannovo_prompt_adjust_toning = 0x7f1105ba;

  public static final int lannovo_prompt_delete = 0x7f1105bb;

  public static final int lannovo_radius = 0x7f1105bc;

  public static final int lannovo_range = 0x7f1105bd;

  public static final int lannovo_reverse_prompt = 0x7f1105be;

  public static final int lannovo_save = 0x7f1105bf;

  public static final int lannovo_save_error = 0x7f1105c0;

  public static final int lannovo_saving_image = 0x7f1105c1;

  public static final int lannovo_scale_limit = 0x7f1105c2;

  public static final int lannovo_sky = 0x7f1105c3;

  public static final int lannovo_snippet = 0x7f1105c4;

  public static final int lannovo_sticker = 0x7f1105c5;

  public static final int lannovo_strength = 0x7f1105c6;

  public static final int lannovo_sub_hint = 0x7f1105c7;

  public static final int lannovo_sub_menu_bubble = 0x7f1105c8;

  public static final int lannovo_sub_menu_flower_word = 0x7f1105c9;

  public static final int lannovo_sub_menu_font = 0x7f1105ca;

  public static final int lannovo_sub_menu_input = 0x7f1105cb;

  public static final int lannovo_sub_menu_style = 0x7f1105cc;

  public static final int lannovo_subtitle_align = 0x7f1105cd;

  public static final int lannovo_subtitle_alpha = 0x7f1105ce;

  public static final int lannovo_subtitle_label = 0x7f1105cf;

  public static final int lannovo_subtitle_shadow_width = 0x7f1105d0;

  public static final int lannovo_subtitle_stroke = 0x7f1105d1;

  public static final int lannovo_subtitle_text = 0x7f1105d2;

  public static final int lannovo_subtitle_text_padding = 0x7f1105d3;

  public static final int lannovo_sure = 0x7f1105d4;

  public static final int lannovo_sure_delete = 0x7f1105d5;

  public static final int lannovo_template = 0x7f1105d6;

  public static final int lannovo_template_description = 0x7f1105d7;

  public static final int lannovo_template_draft = 0x7f1105d8;

  public static final int lannovo_template_name = 0x7f1105d9;

  public static final int lannovo_template_none = 0x7f1105da;

  public static final int lannovo_template_none_down = 0x7f1105db;

  public static final int lannovo_template_none_mime = 0x7f1105dc;

  public static final int lannovo_template_reverse = 0x7f1105dd;

  public static final int lannovo_text = 0x7f1105de;

  public static final int lannovo_text_style_b_line = 0x7f1105df;

  public static final int lannovo_text_style_bold = 0x7f1105e0;

  public static final int lannovo_text_style_italic = 0x7f1105e1;

  public static final int lannovo_toast_person_segment = 0x7f1105e2;

  public static final int lannovo_toast_sky_segment = 0x7f1105e3;

  public static final int lannovo_toning_diff = 0x7f1105e4;

  public static final int lannovo_toning_diff_msg = 0x7f1105e5;

  public static final int lannovo_toning_reset = 0x7f1105e6;

  public static final int lannovo_toning_reset_msg = 0x7f1105e7;

  public static final int lannovo_track_main = 0x7f1105e8;

  public static final int lannovo_upload_species = 0x7f1105e9;

  public static final int lannovo_watermark = 0x7f1105ea;

  public static final int lannovo_word_kerning = 0x7f1105eb;

  public static final int lannovo_zip_file = 0x7f1105ec;

  public static final int phone = 0x7f1105ed;

  public static final int phone_login = 0x7f1105ee;

  public static final int photo = 0x7f1105ef;

  public static final int photo_album = 0x7f1105f0;

  public static final int photo_album_to_choose = 0x7f1105f1;

  public static final int photo_duration = 0x7f1105f2;

  public static final int photo_edit = 0x7f1105f3;

  public static final int photo_flow = 0x7f1105f4;

  public static final int photo_not_found = 0x7f1105f5;

  public static final int photo_puzzle_title = 0x7f1105f6;

  public static final int photo_save_fail = 0x7f1105f7;

  public static final int photo_save_success = 0x7f1105f8;

  public static final int pi_pi_funny = 0x7f1105f9;

  public static final int pi_pi_shrimp = 0x7f1105fa;

  public static final int pickerview_cancel = 0x7f1105fb;

  public static final int pickerview_day = 0x7f1105fc;

  public static final int pickerview_hours = 0x7f1105fd;

  public static final int pickerview_minutes = 0x7f1105fe;

  public static final int pickerview_month = 0x7f1105ff;

  public static final int pickerview_seconds = 0x7f110600;

  public static final int pickerview_submit = 0x7f110601;

  public static final int pickerview_year = 0x7f110602;

  public static final int picture_edit = 0x7f110603;

  public static final int picture_edit_text = 0x7f110604;

  public static final int picture_filter = 0x7f110605;

  public static final int picture_flow = 0x7f110606;

  public static final int picture_flow_text = 0x7f110607;

  public static final int please_add_watermark = 0x7f110608;

  public static final int please_check_network = 0x7f110609;

  public static final int please_check_the_network_status = 0x7f11060a;

  public static final int please_enter_sms_verification_code = 0x7f11060b;

  public static final int please_enter_the = 0x7f11060c;

  public static final int please_enter_the_graphic_code = 0x7f11060d;

  public static final int please_enter_your_mobile_phone_number = 0x7f11060e;

  public static final int please_open_wifi = 0x7f11060f;

  public static final int please_permission = 0x7f110610;

  public static final int please_share = 0x7f110611;

  public static final int please_sub_hint = 0x7f110612;

  public static final int please_write_url = 0x7f110613;

  public static final int portrait_cutout = 0x7f110614;

  public static final int position = 0x7f110615;

  public static final int prepareMV = 0x7f110616;

  public static final int press_drag_sort = 0x7f110617;

  public static final int preview = 0x7f110618;

  public static final int preview_copy = 0x7f110619;

  public static final int preview_crop = 0x7f11061a;

  public static final int preview_edit_pic = 0x7f11061b;

  public static final int preview_error = 0x7f11061c;

  public static final int preview_kadian = 0x7f11061d;

  public static final int preview_picture_duration = 0x7f11061e;

  public static final int preview_reverse = 0x7f11061f;

  public static final int preview_rotate = 0x7f110620;

  public static final int preview_sort = 0x7f110621;

  public static final int preview_speed = 0x7f110622;

  public static final int preview_spilt = 0x7f110623;

  public static final int preview_text = 0x7f110624;

  public static final int preview_trim = 0x7f110625;

  public static final int primary_media = 0x7f110626;

  public static final int privacy_policy = 0x7f110627;

  public static final int privacy_policy_agree = 0x7f110628;

  public static final int privacy_policy_policy_content_1 = 0x7f110629;

  public static final int privacy_policy_policy_content_2 = 0x7f11062a;

  public static final int privacy_policy_policy_title = 0x7f11062b;

  public static final int privacy_policy_privacy_policy = 0x7f11062c;

  public static final int privacy_policy_service_agreement = 0x7f11062d;

  public static final int priview_title = 0x7f11062e;

  public static final int profile_base = 0x7f11062f;

  public static final int profile_hight = 0x7f110630;

  public static final int profile_main = 0x7f110631;

  public static final int project_id = 0x7f110632;

  public static final int prompt_add = 0x7f110633;

  public static final int prompt_adjust = 0x7f110634;

  public static final int prompt_adjust_alpha = 0x7f110635;

  public static final int prompt_adjust_beauty = 0x7f110636;

  public static final int prompt_adjust_canvas = 0x7f110637;

  public static final int prompt_adjust_duration = 0x7f110638;

  public static final int prompt_adjust_equalizer = 0x7f110639;

  public static final int prompt_adjust_filter = 0x7f11063a;

  public static final int prompt_adjust_mask = 0x7f11063b;

  public static final int prompt_adjust_noise = 0x7f11063c;

  public static final int prompt_adjust_show = 0x7f11063d;

  public static final int prompt_adjust_sound_effect = 0x7f11063e;

  public static final int prompt_adjust_speed = 0x7f11063f;

  public static final int prompt_adjust_toning = 0x7f110640;

  public static final int prompt_adjust_volume = 0x7f110641;

  public static final int prompt_canvas = 0x7f110642;

  public static final int prompt_cover = 0x7f110643;

  public static final int prompt_delete = 0x7f110644;

  public static final int prompt_kadian = 0x7f110645;

  public static final int prompt_none_audio = 0x7f110646;

  public static final int prompt_pip_more = 0x7f110647;

  public static final int prompt_swap = 0x7f110648;

  public static final int prompt_switch_pip = 0x7f110649;

  public static final int prompt_switch_spindle = 0x7f11064a;

  public static final int prompt_to_fill_in = 0x7f11064b;

  public static final int prompt_zoom = 0x7f11064c;

  public static final int proportion = 0x7f11064d;

  public static final int proportion_16x9 = 0x7f11064e;

  public static final int proportion_1x1 = 0x7f11064f;

  public static final int proportion_3x4 = 0x7f110650;

  public static final int proportion_4x3 = 0x7f110651;

  public static final int proportion_9x16 = 0x7f110652;

  public static final int proportion_ori = 0x7f110653;

  public static final int proportion_original = 0x7f110654;

  public static final int protocol_error = 0x7f110655;

  public static final int protocol_of_usage = 0x7f110656;

  public static final int puzzle_add = 0x7f110657;

  public static final int puzzle_background = 0x7f110658;

  public static final int puzzle_edit = 0x7f110659;

  public static final int puzzle_fillet = 0x7f11065a;

  public static final int puzzle_frame = 0x7f11065b;

  public static final int puzzle_inside = 0x7f11065c;

  public static final int puzzle_layout = 0x7f11065d;

  public static final int puzzle_menu_bg = 0x7f11065e;

  public static final int puzzle_menu_border = 0x7f11065f;

  public static final int puzzle_menu_edit = 0x7f110660;

  public static final int puzzle_menu_layout = 0x7f110661;

  public static final int puzzle_outside = 0x7f110662;

  public static final int puzzle_replace = 0x7f110663;

  public static final int qq = 0x7f110664;

  public static final int quit_edit = 0x7f110665;

  public static final int radius = 0x7f110666;

  public static final int rec_screen = 0x7f110667;

  public static final int record_audio_too_short_retry = 0x7f110668;

  public static final int record_bitrate = 0x7f110669;

  public static final int record_default_time = 0x7f11066a;

  public static final int record_menu_photo = 0x7f11066b;

  public static final int record_menu_video = 0x7f11066c;

  public static final int record_size = 0x7f11066d;

  public static final int record_volume = 0x7f11066e;

  public static final int recorder_countdown = 0x7f11066f;

  public static final int recorder_flash = 0x7f110670;

  public static final int recorder_full_screen = 0x7f110671;

  public static final int recorder_switch_camera = 0x7f110672;

  public static final int recovery_template = 0x7f110673;

  public static final int release_hand_for_del = 0x7f110674;

  public static final int reload_exit_message = 0x7f110675;

  public static final int reload_exit_tips = 0x7f110676;

  public static final int remove_item = 0x7f110677;

  public static final int remove_picture_watermark = 0x7f110678;

  public static final int remove_picture_watermark_text = 0x7f110679;

  public static final int remove_the_watermark = 0x7f11067a;

  public static final int remove_the_watermark_txt = 0x7f11067b;

  public static final int remove_video_watermark = 0x7f11067c;

  public static final int remove_video_watermark_text = 0x7f11067d;

  public static final int remove_view = 0x7f11067e;

  public static final int remove_watermark_image = 0x7f11067f;

  public static final int remove_watermark_video = 0x7f110680;

  public static final int rename = 0x7f110681;

  public static final int rename_toast = 0x7f110682;

  public static final int replace = 0x7f110683;

  public static final int replace_dubbing_txt = 0x7f110684;

  public static final int replacing_resources = 0x7f110685;

  public static final int request_time_out = 0x7f110686;

  public static final int reset = 0x7f110687;

  public static final int reverse = 0x7f110688;

  public static final int reverse_cancel = 0x7f110689;

  public static final int reverse_prompt = 0x7f11068a;

  public static final int reversing = 0x7f11068b;

  public static final int right = 0x7f11068c;

  public static final int rollback = 0x7f11068d;

  public static final int save = 0x7f11068e;

  public static final int save_album = 0x7f11068f;

  public static final int save_album_audio = 0x7f110690;

  public static final int save_back_title = 0x7f110691;

  public static final int save_count_limit = 0x7f110692;

  public static final int save_file_failed = 0x7f110693;

  public static final int save_permission = 0x7f110694;

  public static final int save_permission_info = 0x7f110695;

  public static final int save_photo_not_found = 0x7f110696;

  public static final int save_succeed_photo = 0x7f110697;

  public static final int save_succeed_system_audiofile = 0x7f110698;

  public static final int save_succeed_system_file = 0x7f110699;

  public static final int save_succeed_system_videofile = 0x7f11069a;

  public static final int save_success = 0x7f11069b;

  public static final int save_template_complete = 0x7f11069c;

  public static final int save_to_album = 0x7f11069d;

  public static final int saving = 0x7f11069e;

  public static final int scan_media = 0x7f11069f;

  public static final int scan_music_file_end_num = 0x7f1106a0;

  public static final int scan_music_file_end_num_0 = 0x7f1106a1;

  public static final int scan_video_file_end_num = 0x7f1106a2;

  public static final int scan_video_file_end_num_0 = 0x7f1106a3;

  public static final int screen = 0x7f1106a4;

  public static final int sd_not_enough_record = 0x7f1106a5;

  public static final int sd_umount = 0x7f1106a6;

  public static final int search_menu_title = 0x7f1106a7;

  public static final int second_confirmation_txt = 0x7f1106a8;

  public static final int secret_id_not_found = 0x7f1106a9;

  public static final int select_ae_enable_repeatlimit = 0x7f1106aa;

  public static final int select_ae_media_limit = 0x7f1106ab;

  public static final int select_ae_media_no_pic_limit = 0x7f1106ac;

  public static final int select_ae_picture_limit = 0x7f1106ad;

  public static final int select_ae_video_limit = 0x7f1106ae;

  public static final int select_camera_photo = 0x7f1106af;

  public static final int select_camera_video = 0x7f1106b0;

  public static final int select_file_toast = 0x7f1106b1;

  public static final int select_media = 0x7f1106b2;

  public static final int select_media_at_least_limit = 0x7f1106b3;

  public static final int select_media_at_most_limit = 0x7f1106b4;

  public static final int select_media_hint = 0x7f1106b5;

  public static final int select_media_limit = 0x7f1106b6;

  public static final int select_media_title_all = 0x7f1106b7;

  public static final int select_media_title_photo = 0x7f1106b8;

  public static final int select_media_title_video = 0x7f1106b9;

  public static final int select_medias = 0x7f1106ba;

  public static final int select_medias_error = 0x7f1106bb;

  public static final int select_remove_photo = 0x7f1106bc;

  public static final int select_replace_photo = 0x7f1106bd;

  public static final int select_sr_size = 0x7f1106be;

  public static final int select_sr_size_h = 0x7f1106bf;

  public static final int select_sr_size_x = 0x7f1106c0;

  public static final int select_sr_size_xx = 0x7f1106c1;

  public static final int select_video_limit = 0x7f1106c2;

  public static final int send_verification_code = 0x7f1106c3;

  /**
   * The sensors_analytics_ fields form a long group with many sub-prefixes, such as ad_, carrier,
   * debug_, encrypt_, heatmap_, remote_ and visual_. Each is still a single flat int field.
   */
  public static final int sensors_analytics_ad_channel = 0x7f1106c4;

  public static final int sensors_analytics_ad_create_link_callback_missing = 0x7f1106c5;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 0x7f1106c6;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7f1106c7;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 0x7f1106c8;

  public static final int sensors_analytics_ad_create_link_no_network = 0x7f1106c9;

  public static final int sensors_analytics_ad_create_link_response_data_error = 0x7f1106ca;

  public static final int sensors_analytics_ad_create_link_success = 0x7f1106cb;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 0x7f1106cc;

  public static final int sensors_analytics_ad_create_link_token_missing = 0x7f1106cd;

  public static final int sensors_analytics_ad_dialog_activate = 0x7f1106ce;

  public static final int sensors_analytics_ad_dialog_cancel = 0x7f1106cf;

  public static final int sensors_analytics_ad_dialog_content = 0x7f1106d0;

  public static final int sensors_analytics_ad_dialog_ok = 0x7f1106d1;

  public static final int sensors_analytics_ad_dialog_starting = 0x7f1106d2;

  public static final int sensors_analytics_ad_dialog_title = 0x7f1106d3;

  public static final int sensors_analytics_ad_error_debug_fail_content = 0x7f1106d4;

  public static final int sensors_analytics_ad_error_debug_fail_title = 0x7f1106d5;

  public static final int sensors_analytics_ad_error_network = 0x7f1106d6;

  public static final int sensors_analytics_ad_error_project = 0x7f1106d7;

  public static final int sensors_analytics_ad_error_request = 0x7f1106d8;

  public static final int sensors_analytics_ad_error_retry = 0x7f1106d9;

  public static final int sensors_analytics_ad_error_url = 0x7f1106da;

  public static final int sensors_analytics_ad_error_whitelist = 0x7f1106db;

  public static final int sensors_analytics_ad_listener = 0x7f1106dc;

  public static final int sensors_analytics_ad_whitelist_platform_error = 0x7f1106dd;

  public static final int sensors_analytics_ad_whitelist_project_error = 0x7f1106de;

  public static final int sensors_analytics_ad_whitelist_request_falied = 0x7f1106df;

  public static final int sensors_analytics_ad_whitelist_request_success = 0x7f1106e0;

  public static final int sensors_analytics_carrier = 0x7f1106e1;

  public static final int sensors_analytics_carrier1 = 0x7f1106e2;

  public static final int sensors_analytics_carrier2 = 0x7f1106e3;

  public static final int sensors_analytics_carrier_mobile = 0x7f1106e4;

  public static final int sensors_analytics_carrier_satellite = 0x7f1106e5;

  public static final int sensors_analytics_carrier_telecom = 0x7f1106e6;

  public static final int sensors_analytics_carrier_tietong = 0x7f1106e7;

  public static final int sensors_analytics_carrier_unicom = 0x7f1106e8;

  public static final int sensors_analytics_carrier_unknown = 0x7f1106e9;

  public static final int sensors_analytics_common_cancel = 0x7f1106ea;

  public static final int sensors_analytics_common_continue = 0x7f1106eb;

  public static final int sensors_analytics_common_no = 0x7f1106ec;

  public static final int sensors_analytics_common_ok = 0x7f1106ed;

  public static final int sensors_analytics_common_title = 0x7f1106ee;

  public static final int sensors_analytics_debug_and_track = 0x7f1106ef;

  public static final int sensors_analytics_debug_name_default = 0x7f1106f0;

  public static final int sensors_analytics_debug_name_only = 0x7f1106f1;

  public static final int sensors_analytics_debug_name_track = 0x7f1106f2;

  public static final int sensors_analytics_debug_only = 0x7f1106f3;

  public static final int sensors_analytics_debug_tip_off = 0x7f1106f4;

  public static final int sensors_analytics_debug_tip_only = 0x7f1106f5;

  public static final int sensors_analytics_debug_tip_track = 0x7f1106f6;

  public static final int sensors_analytics_debug_view_title = 0x7f1106f7;

  public static final int sensors_analytics_encrypt_disable = 0x7f1106f8;

  public static final int sensors_analytics_encrypt_fail = 0x7f1106f9;

  public static final int sensors_analytics_encrypt_key_null = 0x7f1106fa;

  public static final int sensors_analytics_encrypt_pass = 0x7f1106fb;

  public static final int sensors_analytics_encrypt_verify_fail_type = 0x7f1106fc;

  public static final int sensors_analytics_encrypt_verify_fail_version = 0x7f1106fd;

  public static final int sensors_analytics_heatmap = 0x7f1106fe;

  public static final int sensors_analytics_heatmap_dialog_error = 0x7f1106ff;

  public static final int sensors_analytics_heatmap_mobile_name = 0x7f110700;

  public static final int sensors_analytics_heatmap_network_fail = 0x7f110701;

  public static final int sensors_analytics_heatmap_sdk_fail = 0x7f110702;

  public static final int sensors_analytics_heatmap_wifi_name = 0x7f110703;

  public static final int sensors_analytics_popwindow_fail = 0x7f110704;

  public static final int sensors_analytics_remote_config = 0x7f110705;

  public static final int sensors_analytics_remote_fail = 0x7f110706;

  public static final int sensors_analytics_remote_other_error = 0x7f110707;

  public static final int sensors_analytics_remote_succeed = 0x7f110708;

  public static final int sensors_analytics_remote_tip_error_appid = 0x7f110709;

  public static final int sensors_analytics_remote_tip_error_disable_network = 0x7f11070a;

  public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7f11070b;

  public static final int sensors_analytics_remote_tip_error_network = 0x7f11070c;

  public static final int sensors_analytics_remote_tip_error_os = 0x7f11070d;

  public static final int sensors_analytics_remote_tip_error_project = 0x7f11070e;

  public static final int sensors_analytics_remote_tip_error_qrcode = 0x7f11070f;

  public static final int sensors_analytics_remote_version_error = 0x7f110710;

  public static final int sensors_analytics_remote_version_tip = 0x7f110711;

  public static final int sensors_analytics_visual = 0x7f110712;

  public static final int sensors_analytics_visual_appid_error = 0x7f110713;

  public static final int sensors_analytics_visual_cache_error = 0x7f110714;

  public static final int sensors_analytics_visual_cache_no_property_error = 0x7f110715;

  public static final int sensors_analytics_visual_code_loading = 0x7f110716;

  public static final int sensors_analytics_visual_code_title = 0x7f110717;

  public static final int sensors_analytics_visual_config_error = 0x7f110718;

  public static final int sensors_analytics_visual_dialog_error = 0x7f110719;

  public static final int sensors_analytics_visual_event_error = 0x7f11071a;

  public static final int sensors_analytics_visual_getProperty_error = 0x7f11071b;

  public static final int sensors_analytics_visual_mobile_name = 0x7f11071c;

  public static final int sensors_analytics_visual_network_fail = 0x7f11071d;

  public static final int sensors_analytics_visual_other_error = 0x7f11071e;

  public static final int sensors_analytics_visual_parseProperty_error = 0x7f11071f;

  public static final int sensors_analytics_visual_property_error = 0x7f110720;

  public static final int sensors_analytics_visual_property_switch_error = 0x7f110721;

  public static final int sensors_analytics_visual_regex_error = 0x7f110722;

  public static final int sensors_analytics_visual_sa_flutter_error = 0x7f110723;

  public static final int sensors_analytics_visual_sa_h5 = 0x7f110724;

  public static final int sensors_analytics_visual_sa_h5_error = 0x7f110725;

  public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f110726;

  public static final int sensors_analytics_visual_sdk_fail = 0x7f110727;

  public static final int sensors_analytics_visual_switch_error = 0x7f110728;

  public static final int sensors_analytics_visual_wifi_name = 0x7f110729;

  /**
   * The numeric suffixes in the service_message_ names are part of the identifiers only. Nothing
   * here maps a number to one of these fields, so turning a numeric code into a resource id would
   * need explicit code elsewhere.
   */
  public static final int service_message_10060 = 0x7f11072a;

  public static final int service_message_10061 = 0x7f11072b;

  public static final int service_message_10062 = 0x7f11072c;

  public static final int service_message_18017 = 0x7f11072d;

  public static final int service_message_18018 = 0x7f11072e;

  public static final int service_message_18019 = 0x7f11072f;

  public static final int service_message_19001 = 0x7f110730;

  public static final int service_message_19003 = 0x7f110731;

  public static final int service_message_19004 = 0x7f110732;

  public static final int service_message_19009 = 0x7f110733;

  public static final int service_message_19311 = 0x7f110734;

  public static final int service_message_19313 = 0x7f110735;

  public static final int service_message_28001 = 0x7f110736;

  public static final int service_message_28002 = 0x7f110737;

  public static final int service_message_60400 = 0x7f110738;

  public static final int set_to_all = 0x7f110739;

  public static final int setting = 0x7f11073a;

  public static final int settings = 0x7f11073b;

  public static final int shadow = 0x7f11073c;

  public static final int share = 0x7f11073d;

  public static final int share_friend = 0x7f11073e;

  public static final int share_the = 0x7f11073f;

  public static final int shoot_speed = 0x7f110740;

  public static final int shooting_mode = 0x7f110741;

  public static final int shot_failed = 0x7f110742;

  public static final int shot_success = 0x7f110743;

  public static final int show_style_item_flash_black = 0x7f110744;

  public static final int show_style_item_flash_white = 0x7f110745;

  public static final int show_style_item_recovery = 0x7f110746;

  public static final int show_style_item_recovery_2 = 0x7f110747;

  public static final int show_style_item_to_down = 0x7f110748;

  public static final int show_style_item_to_left = 0x7f110749;

  public static final int show_style_item_to_right = 0x7f11074a;

  public static final int show_style_item_to_up = 0x7f11074b;

  public static final int sichaun_woman_voic = 0x7f11074c;

  public static final int smart_cutout = 0x7f11074d;

  public static final int smart_cutout_text = 0x7f11074e;

  public static final int smart_matting = 0x7f11074f;

  public static final int snippet = 0x7f110750;

  public static final int sort_prompt = 0x7f110751;

  public static final int sound = 0x7f110752;

  public static final int sound_effect = 0x7f110753;

  public static final int speaker_bar_txt = 0x7f110754;

  public static final int speed = 0x7f110755;

  public static final int speed_show = 0x7f110756;

  public static final int splice_music = 0x7f110757;

  public static final int sr_alpha = 0x7f110758;

  public static final int sr_audio_source = 0x7f110759;

  public static final int sr_auth_activity = 0x7f11075a;

  public static final int sr_crop = 0x7f11075b;

  public static final int sr_delete_alert_shot = 0x7f11075c;

  public static final int sr_delete_alert_video = 0x7f11075d;

  public static final int sr_delete_no = 0x7f11075e;

  public static final int sr_delete_yes = 0x7f11075f;

  public static final int sr_mute = 0x7f110760;

  public static final int sr_muted = 0x7f110761;

  public static final int sr_no_bg_start_permission = 0x7f110762;

  public static final int sr_no_float_permission = 0x7f110763;

  public static final int sr_notification_info = 0x7f110764;

  public static final int sr_notification_shot_info = 0x7f110765;

  public static final int sr_ns = 0x7f110766;

  public static final int sr_orientation_auto = 0x7f110767;

  public static final int sr_orientation_dialog_title = 0x7f110768;

  public static final int sr_orientation_landscape = 0x7f110769;

  public static final int sr_orientation_portrait = 0x7f11076a;

  public static final int sr_osd = 0x7f11076b;

  public static final int sr_paint_thin = 0x7f11076c;

  public static final int sr_paint_wide = 0x7f11076d;

  public static final int sr_record_pause = 0x7f11076e;

  public static final int sr_record_prepareing = 0x7f11076f;

  public static final int sr_record_resume = 0x7f110770;

  public static final int sr_record_stop = 0x7f110771;

  public static final int sr_record_success = 0x7f110772;

  public static final int sr_recording = 0x7f110773;

  public static final int sr_recording_cannot_update_param = 0x7f110774;

  public static final int sr_sd_size = 0x7f110775;

  public static final int sr_shot_success = 0x7f110776;

  public static final int sr_sound_effect = 0x7f110777;

  public static final int sr_stroke = 0x7f110778;

  public static final int sr_sw_mute = 0x7f110779;

  public static final int sr_title = 0x7f11077a;

  public static final int sr_tool_paint = 0x7f11077b;

  public static final int sr_tool_shot = 0x7f11077c;

  public static final int sr_tools = 0x7f11077d;

  public static final int sr_vip = 0x7f11077e;

  public static final int start_record = 0x7f11077f;

  public static final int status_bar_notification_info_overflow = 0x7f110780;

  public static final int step_info_01 = 0x7f110781;

  public static final int step_info_02 = 0x7f110782;

  public static final int step_info_03 = 0x7f110783;

  public static final int step_info_04 = 0x7f110784;

  public static final int step_toast = 0x7f110785;

  public static final int sticker = 0x7f110786;

  public static final int sticker_max = 0x7f110787;

  public static final int str_create_lines = 0x7f110788;

  public static final int str_cut_same = 0x7f110789;

  public static final int str_loading_hard = 0x7f11078a;

  public static final int str_making = 0x7f11078b;

  public static final int str_network_error = 0x7f11078c;

  public static final int str_network_error2 = 0x7f11078d;

  public static final int str_no_data = 0x7f11078e;

  public static final int str_no_sim = 0x7f11078f;

  public static final int str_no_sim1 = 0x7f110790;

  public static final int str_privacy_policy = 0x7f110791;

  public static final int str_puzzle_export = 0x7f110792;

  public static final int str_tool = 0x7f110793;

  public static final int str_user_agreement = 0x7f110794;

  public static final int strength = 0x7f110795;

  public static final int string_all = 0x7f110796;

  public static final int string_message_id = 0x7f110797;

  public static final int string_permission_content = 0x7f110798;

  public static final int string_preview = 0x7f110799;

  public static final int string_private1 = 0x7f11079a;

  public static final int string_private2 = 0x7f11079b;

  public static final int string_private3 = 0x7f11079c;

  public static final int string_private4 = 0x7f11079d;

  public static final int string_private5 = 0x7f11079e;

  public static final int string_private6 = 0x7f11079f;

  public static final int string_private7 = 0x7f1107a0;

  public static final int string_private8 = 0x7f1107a1;

  public static final int string_tip = 0x7f1107a2;

  public static final int string_today = 0x7f1107a3;

  public static final int string_twice_exit = 0x7f1107a4;

  public static final int sub_distinguish = 0x7f1107a5;

  public static final int sub_hint = 0x7f1107a6;

  public static final int sub_menu_anim = 0x7f1107a7;

  public static final int sub_menu_bubble = 0x7f1107a8;

  public static final int sub_menu_color = 0x7f1107a9;

  public static final int sub_menu_flower_word = 0x7f1107aa;

  public static final int sub_menu_font = 0x7f1107ab;

  public static final int sub_menu_input = 0x7f1107ac;

  public static final int sub_menu_keyboard = 0x7f1107ad;

  public static final int sub_menu_location = 0x7f1107ae;

  public static final int sub_menu_style = 0x7f1107af;

  public static final int sub_menu_text_to_speech = 0x7f1107b0;

  public static final int subtitle = 0x7f1107b1;

  public static final int subtitle_align = 0x7f1107b2;

  public static final int subtitle_aligned = 0x7f1107b3;

  public static final int subtitle_alpha = 0x7f1107b4;

  public static final int subtitle_bold = 0x7f1107b5;

  public static final int subtitle_color = 0x7f1107b6;

  public static final int subtitle_font_style = 0x7f1107b7;

  public static final int subtitle_label = 0x7f1107b8;

  public static final int subtitle_nudge = 0x7f1107b9;

  public static final int subtitle_seekbar_stroke = 0x7f1107ba;

  public static final int subtitle_size = 0x7f1107bb;

  public static final int subtitle_spacing = 0x7f1107bc;

  public static final int subtitle_stroke = 0x7f1107bd;

  public static final int subtitle_text = 0x7f1107be;

  public static final int subtitle_thin = 0x7f1107bf;

  public static final int subtitle_wide = 0x7f1107c0;

  public static final int sure = 0x7f1107c1;

  public static final int sure_delete = 0x7f1107c2;

  public static final int suspension_module = 0x7f1107c3;

  public static final int taiwan_woman_voic = 0x7f1107c4;

  public static final int take_photo_failed = 0x7f1107c5;

  public static final int teleprompter = 0x7f1107c6;

  public static final int teleprompter_text = 0x7f1107c7;

  public static final int temp = 0x7f1107c8;

  public static final int template = 0x7f1107c9;

  public static final int template_description = 0x7f1107ca;

  public static final int template_draft = 0x7f1107cb;

  public static final int template_edit = 0x7f1107cc;

  public static final int template_exit_message = 0x7f1107cd;

  public static final int template_exit_tips = 0x7f1107ce;

  public static final int template_local = 0x7f1107cf;

  public static final int template_name = 0x7f1107d0;

  public static final int template_none = 0x7f1107d1;

  public static final int template_none_down = 0x7f1107d2;

  public static final int template_none_mime = 0x7f1107d3;

  public static final int template_reverse = 0x7f1107d4;

  public static final int template_type = 0x7f1107d5;

  public static final int template_word = 0x7f1107d6;

  public static final int text = 0x7f1107d7;

  public static final int text_color = 0x7f1107d8;

  public static final int text_delete_txt = 0x7f1107d9;

  public static final int text_size = 0x7f1107da;

  public static final int text_sticker = 0x7f1107db;

  public static final int text_style_bold = 0x7f1107dc;

  public static final int text_style_italic = 0x7f1107dd;

  public static final int text_style_shadow = 0x7f1107de;

  public static final int text_style_underline = 0x7f1107df;

  public static final int text_update_txt = 0x7f1107e0;

  public static final int the_micro_view = 0x7f1107e1;

  public static final int the_most = 0x7f1107e2;

  public static final int the_pat = 0x7f1107e3;

  public static final int the_volcano = 0x7f1107e4;

  public static final int the_wechat_login_was_cancelled = 0x7f1107e5;

  public static final int theme = 0x7f1107e6;

  public static final int thickness = 0x7f1107e7;

  public static final int time_short = 0x7f1107e8;

  public static final int time_show = 0x7f1107e9;

  public static final int time_to_cut = 0x7f1107ea;

  public static final int time_to_cut_toast = 0x7f1107eb;

  public static final int timeout = 0x7f1107ec;

  public static final int tips_not_wifi = 0x7f1107ed;

  public static final int tips_not_wifi_cancel = 0x7f1107ee;

  public static final int tips_not_wifi_confirm = 0x7f1107ef;

  public static final int title_edit_template = 0x7f1107f0;

  public static final int title_watermark = 0x7f1107f1;

  public static final int title_watermark_template_edit = 0x7f1107f2;

  public static final int title_watermark_template_list = 0x7f1107f3;

  public static final int to_choose = 0x7f1107f4;

  public static final int to_reduce_the_priority = 0x7f1107f5;

  public static final int toast_effects = 0x7f1107f6;

  public static final int toning = 0x7f1107f7;

  public static final int toning_all = 0x7f1107f8;

  public static final int toning_diff = 0x7f1107f9;

  public static final int toning_diff_msg = 0x7f1107fa;

  public static final int toning_reset = 0x7f1107fb;

  public static final int toning_reset_msg = 0x7f1107fc;

  public static final int tool = 0x7f1107fd;

  public static final int tool_GIF_make = 0x7f1107fe;

  public static final int tool_canvas_in_canvas = 0x7f1107ff;

  public static final int tool_cutter_man = 0x7f110800;

  public static final int tool_hor_pic = 0x7f110801;

  public static final int tool_more = 0x7f110802;

  public static final int tool_music_album = 0x7f110803;

  public static final int tool_photo_cut_size = 0x7f110804;

  public static final int tool_photo_paste = 0x7f110805;

  public static final int tool_qrcode_get_pic = 0x7f110806;

  public static final int tool_ver_pic = 0x7f110807;

  public static final int tool_video_add_filter = 0x7f110808;

  public static final int tool_video_add_graffiti = 0x7f110809;

  public static final int tool_video_add_sound = 0x7f11080a;

  public static final int tool_video_add_sticker = 0x7f11080b;

  public static final int tool_video_add_text = 0x7f11080c;

  public static final int tool_video_append = 0x7f11080d;

  public static final int tool_video_change_sound = 0x7f11080e;

  public static final int tool_video_change_speed = 0x7f11080f;

  public static final int tool_video_color_mix = 0x7f110810;

  public static final int tool_video_compress = 0x7f110811;

  public static final int tool_video_cut_size = 0x7f110812;

  public static final int tool_video_cut_time = 0x7f110813;

  public static final int tool_video_cutout = 0x7f110814;

  public static final int tool_video_get_sound = 0x7f110815;

  public static final int tool_video_one_key = 0x7f110816;

  public static final int tool_video_paste = 0x7f110817;

  public static final int tool_video_remove_watermark = 0x7f110818;

  public static final int tool_video_reverse = 0x7f110819;

  public static final int tool_video_set_cover = 0x7f11081a;

  public static final int tool_video_spec_effect = 0x7f11081b;

  public static final int tool_video_split = 0x7f11081c;

  public static final int tool_video_update_md5 = 0x7f11081d;

  public static final int tool_web_puzzle = 0x7f11081e;

  public static final int track_main = 0x7f11081f;

  public static final int transition = 0x7f110820;

  public static final int transition_apply_to_all = 0x7f110821;

  public static final int transition_default = 0x7f110822;

  public static final int transition_default_duration = 0x7f110823;

  public static final int transition_duration = 0x7f110824;

  public static final int transition_random = 0x7f110825;

  public static final int transparency = 0x7f110826;

  public static final int trill = 0x7f110827;

  public static final int trim_audio_factor_tip = 0x7f110828;

  public static final int tv_generate_qrcode = 0x7f110829;

  public static final int tv_input_link = 0x7f11082a;

  public static final int tv_qrcode_edit = 0x7f11082b;

  public static final int tv_save = 0x7f11082c;

  public static final int tv_website_link = 0x7f11082d;

  public static final int txt_filing_about = 0x7f11082e;

  public static final int un_add_video = 0x7f11082f;

  public static final int un_allow_video_photo = 0x7f110830;

  public static final int unknown_error = 0x7f110831;

  public static final int unknown_mistake = 0x7f110832;

  public static final int unsupport_video_o_photo = 0x7f110833;

  public static final int up_load_more = 0x7f110834;

  public static final int update_content = 0x7f110835;

  public static final int upload = 0x7f110836;

  public static final int upload_species = 0x7f110837;

  public static final int uploading = 0x7f110838;

  /**
   * The upsdk_ fields, like the hms_ ones, are plain ids. Callers still need a Context or
   * Resources object to turn any of them into text.
   */
  public static final int upsdk_app_dl_installing = 0x7f110839;

  public static final int upsdk_app_download_info_new = 0x7f11083a;

  public static final int upsdk_app_size = 0x7f11083b;

  public static final int upsdk_app_version = 0x7f11083c;

  public static final int upsdk_cancel = 0x7f11083d;

  public static final int upsdk_checking_update_prompt = 0x7f11083e;

  public static final int upsdk_choice_update = 0x7f11083f;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f110840;

  public static final int upsdk_detail = 0x7f110841;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110842;

  public static final int upsdk_install = 0x7f110843;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f110844;

  public static final int upsdk_ota_app_name = 0x7f110845;

  public static final int upsdk_ota_cancel = 0x7f110846;

  public static final int upsdk_ota_force_cancel_new = 0x7f110847;

  public static final int upsdk_ota_notify_updatebtn = 0x7f110848;

  public static final int upsdk_ota_title = 0x7f110849;

  public static final int upsdk_storage_utils = 0x7f11084a;

  public static final int upsdk_store_url = 0x7f11084b;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f11084c;

  public static final int upsdk_third_app_dl_install_failed = 0x7f11084d;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f11084e;

  public static final int upsdk_update_check_no_new_version = 0x7f11084f;

  public static final int upsdk_updating = 0x7f110850;

  public static final int url_none = 0x7f110851;

  public static final int url_null = 0x7f110852;

  public static final int use_now = 0x7f110853;

  public static final int use_reverse_prompt = 0x7f110854;

  public static final int velite_ae_default_music = 0x7f110855;

  public static final int velite_ae_material = 0x7f110856;

  public static final int velite_ae_music = 0x7f110857;

  public static final int velite_ae_original = 0x7f110858;

  public static final int velite_ae_text = 0x7f110859;

  public static final int velite_and = 0x7f11085a;

  public static final int velite_audio_all = 0x7f11085b;

  public static final int velite_audio_duration = 0x7f11085c;

  public static final int velite_audio_file = 0x7f11085d;

  public static final int velite_audio_mic = 0x7f11085e;

  public static final int velite_audio_mic_all = 0x7f11085f;

  public static final int velite_audio_mime = 0x7f110860;

  public static final int velite_audio_mute = 0x7f110861;

  public static final int velite_audio_no_data = 0x7f110862;

  public static final int velite_audio_notification_info = 0x7f110863;

  public static final int velite_audio_record = 0x7f110864;

  public static final int velite_audio_tools = 0x7f110865;

  public static final int velite_audio_volume_app = 0x7f110866;

  public static final int velite_audiorecord = 0x7f110867;

  public static final int velite_audiorecord_effect = 0x7f110868;

  public static final int velite_convet_cancel_tip = 0x7f110869;

  public static final int velite_cover_snap_time = 0x7f11086a;

  public static final int velite_crop_image = 0x7f11086b;

  public static final int velite_extract_video_warning = 0x7f11086c;

  public static final int velite_format_convert = 0x7f11086d;

  public static final int velite_no_convert_tip = 0x7f11086e;

  public static final int velite_nslevel = 0x7f11086f;

  public static final int velite_nslevel_high = 0x7f110870;

  public static final int velite_nslevel_low = 0x7f110871;

  public static final int velite_nslevel_none = 0x7f110872;

  public static final int velite_nslevel_normal = 0x7f110873;

  public static final int velite_same_as_src_video = 0x7f110874;

  public static final int velite_saving = 0x7f110875;

  public static final int velite_start_audiorecord = 0x7f110876;

  public static final int velite_start_convert = 0x7f110877;

  public static final int velite_start_stoprecord = 0x7f110878;

  public static final int velite_stop_record = 0x7f110879;

  public static final int velite_update_md5_text = 0x7f11087a;

  public static final int velite_vedio_convert_progress = 0x7f11087b;

  public static final int velite_video_convert = 0x7f11087c;

  public static final int velite_video_convert_error = 0x7f11087d;

  public static final int velite_video_convert_save_tip = 0x7f11087e;

  public static final int velite_video_no_preview = 0x7f11087f;

  public static final int velite_volume = 0x7f110880;

  /**
   * The veliteuisdk_ block repeats many names found without the prefix, such as veliteuisdk_cancel
   * beside cancel and veliteuisdk_sure beside sure. They are different ids, so the two forms can
   * resolve to different text.
   */
  public static final int veliteuisdk_add_network_music = 0x7f110881;

  public static final int veliteuisdk_addanim = 0x7f110882;

  public static final int veliteuisdk_added = 0x7f110883;

  public static final int veliteuisdk_addmenu_addimage = 0x7f110884;

  public static final int veliteuisdk_addmenu_addtext = 0x7f110885;

  public static final int veliteuisdk_addmenu_addvideo = 0x7f110886;

  public static final int veliteuisdk_addmenu_transition = 0x7f110887;

  public static final int veliteuisdk_ae_enable_repeat = 0x7f110888;

  public static final int veliteuisdk_ae_item_edit = 0x7f110889;

  public static final int veliteuisdk_ae_item_replace = 0x7f11088a;

  public static final int veliteuisdk_ae_list = 0x7f11088b;

  public static final int veliteuisdk_ae_media_image = 0x7f11088c;

  public static final int veliteuisdk_ae_media_info = 0x7f11088d;

  public static final int veliteuisdk_ae_media_item_image = 0x7f11088e;

  public static final int veliteuisdk_ae_media_word = 0x7f11088f;

  public static final int veliteuisdk_ae_menu_image = 0x7f110890;

  public static final int veliteuisdk_ae_mode_media = 0x7f110891;

  public static final int veliteuisdk_ae_preview_change_music_btn = 0x7f110892;

  public static final int veliteuisdk_ae_preview_sound = 0x7f110893;

  public static final int veliteuisdk_ae_same_style = 0x7f110894;

  public static final int veliteuisdk_ae_template_error = 0x7f110895;

  public static final int veliteuisdk_ae_text_info = 0x7f110896;

  public static final int veliteuisdk_album = 0x7f110897;

  public static final int veliteuisdk_album_dialog_ok = 0x7f110898;

  public static final int veliteuisdk_album_no_video = 0x7f110899;

  public static final int veliteuisdk_alert_remove_watermark = 0x7f11089a;

  public static final int veliteuisdk_all_sound_effect = 0x7f11089b;

  public static final int veliteuisdk_anim_none = 0x7f11089c;

  public static final int veliteuisdk_audio = 0x7f11089d;

  public static final int veliteuisdk_background = 0x7f11089e;

  public static final int veliteuisdk_bit_point = 0x7f11089f;

  public static final int veliteuisdk_border_size = 0x7f1108a0;

  public static final int veliteuisdk_camare_fu_beauty = 0x7f1108a1;

  public static final int veliteuisdk_camera_min_limit_text = 0x7f1108a2;

  public static final int veliteuisdk_cancel = 0x7f1108a3;

  public static final int veliteuisdk_cancel_all_changed = 0x7f1108a4;

  public static final int veliteuisdk_canceling = 0x7f1108a5;

  public static final int veliteuisdk_choose_template = 0x7f1108a6;

  public static final int veliteuisdk_click_edit = 0x7f1108a7;

  public static final int veliteuisdk_click_replace = 0x7f1108a8;

  public static final int veliteuisdk_close = 0x7f1108a9;

  public static final int veliteuisdk_collage = 0x7f1108aa;

  public static final int veliteuisdk_complete = 0x7f1108ab;

  public static final int veliteuisdk_compress = 0x7f1108ac;

  public static final int veliteuisdk_compress_add_error = 0x7f1108ad;

  public static final int veliteuisdk_compress_bitrate = 0x7f1108ae;

  public static final int veliteuisdk_compress_cancel = 0x7f1108af;

  public static final int veliteuisdk_compress_clarity_first = 0x7f1108b0;

  public static final int veliteuisdk_compress_dst_height = 0x7f1108b1;

  public static final int veliteuisdk_compress_dst_width = 0x7f1108b2;

  public static final int veliteuisdk_compress_error = 0x7f1108b3;

  public static final int veliteuisdk_compress_file_new_size = 0x7f1108b4;

  public static final int veliteuisdk_compress_file_old_size = 0x7f1108b5;

  public static final int veliteuisdk_compress_first = 0x7f1108b6;

  public static final int veliteuisdk_compress_fps = 0x7f1108b7;

  public static final int veliteuisdk_compress_hardware = 0x7f1108b8;

  public static final int veliteuisdk_compress_input_height = 0x7f1108b9;

  public static final int veliteuisdk_compress_input_width = 0x7f1108ba;

  public static final int veliteuisdk_compress_mode = 0x7f1108bb;

  public static final int veliteuisdk_compress_shrink_first = 0x7f1108bc;

  public static final int veliteuisdk_compress_size = 0x7f1108bd;

  public static final int veliteuisdk_compress_size_1080 = 0x7f1108be;

  public static final int veliteuisdk_compress_size_480 = 0x7f1108bf;

  public static final int veliteuisdk_compress_size_720 = 0x7f1108c0;

  public static final int veliteuisdk_compress_size_constrain = 0x7f1108c1;

  public static final int veliteuisdk_compress_size_customize = 0x7f1108c2;

  public static final int veliteuisdk_compress_size_original = 0x7f1108c3;

  public static final int veliteuisdk_compress_smart_mode = 0x7f1108c4;

  public static final int veliteuisdk_cover = 0x7f1108c5;

  public static final int veliteuisdk_cover_add_picture = 0x7f1108c6;

  public static final int veliteuisdk_cover_add_text = 0x7f1108c7;

  public static final int veliteuisdk_cover_duration = 0x7f1108c8;

  public static final int veliteuisdk_cover_head = 0x7f1108c9;

  public static final int veliteuisdk_cover_prompt_add_image = 0x7f1108ca;

  public static final int veliteuisdk_cover_select = 0x7f1108cb;

  public static final int veliteuisdk_cover_tail = 0x7f1108cc;

  public static final int veliteuisdk_crop_free = 0x7f1108cd;

  public static final int veliteuisdk_crop_rotate = 0x7f1108ce;

  public static final int veliteuisdk_cut_same = 0x7f1108cf;

  public static final int veliteuisdk_cutout = 0x7f1108d0;

  public static final int veliteuisdk_default_music = 0x7f1108d1;

  public static final int veliteuisdk_default_music_ae = 0x7f1108d2;

  public static final int veliteuisdk_default_ttf = 0x7f1108d3;

  public static final int veliteuisdk_defaulted_music = 0x7f1108d4;

  public static final int veliteuisdk_del = 0x7f1108d5;

  public static final int veliteuisdk_dewatermark = 0x7f1108d6;

  public static final int veliteuisdk_dialog_download_ing = 0x7f1108d7;

  public static final int veliteuisdk_dialog_tips = 0x7f1108d8;

  public static final int veliteuisdk_download_failed = 0x7f1108d9;

  public static final int veliteuisdk_drag_for_sort = 0x7f1108da;

  public static final int veliteuisdk_drag_thumb_for_insert_cover = 0x7f1108db;

  public static final int veliteuisdk_edit = 0x7f1108dc;

  public static final int veliteuisdk_edit_picture = 0x7f1108dd;

  public static final int veliteuisdk_effcet_time = 0x7f1108de;

  public static final int veliteuisdk_effect = 0x7f1108df;

  public static final int veliteuisdk_empty = 0x7f1108e0;

  public static final int veliteuisdk_error_code = 0x7f1108e1;

  public static final int veliteuisdk_error_record_audio_retry = 0x7f1108e2;

  public static final int veliteuisdk_et_subtitle_ttf = 0x7f1108e3;

  public static final int veliteuisdk_export = 0x7f1108e4;

  public static final int veliteuisdk_export_canceled = 0x7f1108e5;

  public static final int veliteuisdk_extract_sound = 0x7f1108e6;

  public static final int veliteuisdk_file_not_found = 0x7f1108e7;

  public static final int veliteuisdk_filter = 0x7f1108e8;

  public static final int veliteuisdk_filter_apply_to_all = 0x7f1108e9;

  public static final int veliteuisdk_frame_point = 0x7f1108ea;

  public static final int veliteuisdk_fu_blue = 0x7f1108eb;

  public static final int veliteuisdk_fu_color = 0x7f1108ec;

  public static final int veliteuisdk_fu_eye = 0x7f1108ed;

  public static final int veliteuisdk_fu_ruddy = 0x7f1108ee;

  public static final int veliteuisdk_fu_thin = 0x7f1108ef;

  public static final int veliteuisdk_fu_whitening = 0x7f1108f0;

  public static final int veliteuisdk_gif = 0x7f1108f1;

  public static final int veliteuisdk_gif_size = 0x7f1108f2;

  public static final int veliteuisdk_graffiti = 0x7f1108f3;

  public static final int veliteuisdk_image_deformation = 0x7f1108f4;

  public static final int veliteuisdk_image_duration_apply_to_all = 0x7f1108f5;

  public static final int veliteuisdk_imgreso_point = 0x7f1108f6;

  public static final int veliteuisdk_import_edit = 0x7f1108f7;

  public static final int veliteuisdk_inverse = 0x7f1108f8;

  public static final int veliteuisdk_isloading = 0x7f1108f9;

  public static final int veliteuisdk_level_1 = 0x7f1108fa;

  public static final int veliteuisdk_level_2 = 0x7f1108fb;

  public static final int veliteuisdk_level_3 = 0x7f1108fc;

  public static final int veliteuisdk_level_4 = 0x7f1108fd;

  public static final int veliteuisdk_level_5 = 0x7f1108fe;

  public static final int veliteuisdk_level_6 = 0x7f1108ff;

  public static final int veliteuisdk_load_http_failed = 0x7f110900;

  public static final int veliteuisdk_loading = 0x7f110901;

  public static final int veliteuisdk_local = 0x7f110902;

  public static final int veliteuisdk_local_music = 0x7f110903;

  public static final int veliteuisdk_local_voice_music = 0x7f110904;

  public static final int veliteuisdk_matteeffect = 0x7f110905;

  public static final int veliteuisdk_maxadd_4 = 0x7f110906;

  public static final int veliteuisdk_media_num_limit = 0x7f110907;

  public static final int veliteuisdk_media_volume1 = 0x7f110908;

  public static final int veliteuisdk_media_volume2 = 0x7f110909;

  public static final int veliteuisdk_mirror_hor = 0x7f11090a;

  public static final int veliteuisdk_mirror_ver = 0x7f11090b;

  public static final int veliteuisdk_mode_detail = 0x7f11090c;

  public static final int veliteuisdk_music = 0x7f11090d;

  public static final int veliteuisdk_music_album = 0x7f11090e;

  public static final int veliteuisdk_mv = 0x7f11090f;

  public static final int veliteuisdk_mv_album = 0x7f110910;

  public static final int veliteuisdk_mv_menu_mater = 0x7f110911;

  public static final int veliteuisdk_net_url_error = 0x7f110912;

  public static final int veliteuisdk_next_step = 0x7f110913;

  public static final int veliteuisdk_no = 0x7f110914;

  public static final int veliteuisdk_no_media = 0x7f110915;

  public static final int veliteuisdk_none = 0x7f110916;

  public static final int veliteuisdk_normal_play = 0x7f110917;

  public static final int veliteuisdk_nothing = 0x7f110918;

  public static final int veliteuisdk_one_key_filming = 0x7f110919;

  public static final int veliteuisdk_one_key_make = 0x7f11091a;

  public static final int veliteuisdk_operate_opten_text = 0x7f11091b;

  public static final int veliteuisdk_permission_audio_error_p_allow = 0x7f11091c;

  public static final int veliteuisdk_permission_external_storage_error = 0x7f11091d;

  public static final int veliteuisdk_photo_duration = 0x7f11091e;

  public static final int veliteuisdk_picture_adjust = 0x7f11091f;

  public static final int veliteuisdk_picture_bright = 0x7f110920;

  public static final int veliteuisdk_picture_color_gamut = 0x7f110921;

  public static final int veliteuisdk_picture_contrast = 0x7f110922;

  public static final int veliteuisdk_picture_crop = 0x7f110923;

  public static final int veliteuisdk_picture_doodle = 0x7f110924;

  public static final int veliteuisdk_picture_filter = 0x7f110925;

  public static final int veliteuisdk_picture_granules = 0x7f110926;

  public static final int veliteuisdk_picture_halo = 0x7f110927;

  public static final int veliteuisdk_picture_highlight = 0x7f110928;

  public static final int veliteuisdk_picture_largeaperture = 0x7f110929;

  public static final int veliteuisdk_picture_light_enhancement = 0x7f11092a;

  public static final int veliteuisdk_picture_linear = 0x7f11092b;

  public static final int veliteuisdk_picture_mirror_h = 0x7f11092c;

  public static final int veliteuisdk_picture_mirror_v = 0x7f11092d;

  public static final int veliteuisdk_picture_reset = 0x7f11092e;

  public static final int veliteuisdk_picture_rotate = 0x7f11092f;

  public static final int veliteuisdk_picture_saturation = 0x7f110930;

  public static final int veliteuisdk_picture_scale = 0x7f110931;

  public static final int veliteuisdk_picture_shadow = 0x7f110932;

  public static final int veliteuisdk_picture_sharp = 0x7f110933;

  public static final int veliteuisdk_picture_text = 0x7f110934;

  public static final int veliteuisdk_picture_tilt = 0x7f110935;

  public static final int veliteuisdk_please_check_network = 0x7f110936;

  public static final int veliteuisdk_please_click = 0x7f110937;

  public static final int veliteuisdk_please_open_wifi = 0x7f110938;

  public static final int veliteuisdk_popupDottedTips = 0x7f110939;

  public static final int veliteuisdk_popupOSDTipsOne = 0x7f11093a;

  public static final int veliteuisdk_popupOSDTipsThree = 0x7f11093b;

  public static final int veliteuisdk_popupOSDTipsTwo = 0x7f11093c;

  public static final int veliteuisdk_preview_before_10 = 0x7f11093d;

  public static final int veliteuisdk_preview_crop = 0x7f11093e;

  public static final int veliteuisdk_preview_edit_pic = 0x7f11093f;

  public static final int veliteuisdk_preview_error = 0x7f110940;

  public static final int veliteuisdk_preview_rotate = 0x7f110941;

  public static final int veliteuisdk_preview_sort = 0x7f110942;

  public static final int veliteuisdk_preview_speed = 0x7f110943;

  public static final int veliteuisdk_preview_trim = 0x7f110944;

  public static final int veliteuisdk_preview_trim_video = 0x7f110945;

  public static final int veliteuisdk_priview_title = 0x7f110946;

  public static final int veliteuisdk_proportion_16x9 = 0x7f110947;

  public static final int veliteuisdk_proportion_1x1 = 0x7f110948;

  public static final int veliteuisdk_proportion_3x4 = 0x7f110949;

  public static final int veliteuisdk_proportion_4x3 = 0x7f11094a;

  public static final int veliteuisdk_proportion_6x7 = 0x7f11094b;

  public static final int veliteuisdk_proportion_9x16 = 0x7f11094c;

  public static final int veliteuisdk_proportion_ori = 0x7f11094d;

  public static final int veliteuisdk_quit_edit = 0x7f11094e;

  public static final int veliteuisdk_record_default_time = 0x7f11094f;

  public static final int veliteuisdk_record_size = 0x7f110950;

  public static final int veliteuisdk_recorder_countdown = 0x7f110951;

  public static final int veliteuisdk_recorder_flash = 0x7f110952;

  public static final int veliteuisdk_recorder_full_screen = 0x7f110953;

  public static final int veliteuisdk_recorder_save = 0x7f110954;

  public static final int veliteuisdk_recorder_switch_camera = 0x7f110955;

  public static final int veliteuisdk_refuse_delete_img_text = 0x7f110956;

  public static final int veliteuisdk_refuse_delete_mat_text = 0x7f110957;

  public static final int veliteuisdk_remove_item = 0x7f110958;

  public static final int veliteuisdk_replace = 0x7f110959;

  public static final int veliteuisdk_retry = 0x7f11095a;

  public static final int veliteuisdk_reverse_play = 0x7f11095b;

  public static final int veliteuisdk_right = 0x7f11095c;

  public static final int veliteuisdk_same_style = 0x7f11095d;

  public static final int veliteuisdk_save = 0x7f11095e;

  public static final int veliteuisdk_save_2_sys_gallery = 0x7f11095f;

  public static final int veliteuisdk_screen_crop = 0x7f110960;

  public static final int veliteuisdk_sd_not_enough_record = 0x7f110961;

  public static final int veliteuisdk_select_camera_photo = 0x7f110962;

  public static final int veliteuisdk_select_camera_template = 0x7f110963;

  public static final int veliteuisdk_select_camera_video = 0x7f110964;

  public static final int veliteuisdk_select_media_hint = 0x7f110965;

  public static final int veliteuisdk_select_media_title_photo = 0x7f110966;

  public static final int veliteuisdk_select_media_title_video = 0x7f110967;

  public static final int veliteuisdk_select_medias = 0x7f110968;

  public static final int veliteuisdk_setting = 0x7f110969;

  public static final int veliteuisdk_share_error = 0x7f11096a;

  public static final int veliteuisdk_sound_effect = 0x7f11096b;

  public static final int veliteuisdk_sound_effect1 = 0x7f11096c;

  public static final int veliteuisdk_sound_effect2 = 0x7f11096d;

  public static final int veliteuisdk_splice_border = 0x7f11096e;

  public static final int veliteuisdk_splice_layout = 0x7f11096f;

  public static final int veliteuisdk_splice_music = 0x7f110970;

  public static final int veliteuisdk_splice_order = 0x7f110971;

  public static final int veliteuisdk_splice_order_player = 0x7f110972;

  public static final int veliteuisdk_splice_order_title = 0x7f110973;

  public static final int veliteuisdk_splice_order_title1 = 0x7f110974;

  public static final int veliteuisdk_splice_order_title2 = 0x7f110975;

  public static final int veliteuisdk_splice_title = 0x7f110976;

  public static final int veliteuisdk_sticker = 0x7f110977;

  public static final int veliteuisdk_sub_hint = 0x7f110978;

  public static final int veliteuisdk_subtitle = 0x7f110979;

  public static final int veliteuisdk_subtitle_alpha = 0x7f11097a;

  public static final int veliteuisdk_subtitle_font_style = 0x7f11097b;

  public static final int veliteuisdk_subtitle_seekbar_stroke = 0x7f11097c;

  public static final int veliteuisdk_subtitle_thin = 0x7f11097d;

  public static final int veliteuisdk_subtitle_wide = 0x7f11097e;

  public static final int veliteuisdk_sure = 0x7f11097f;

  public static final int veliteuisdk_sure_delete_img = 0x7f110980;

  public static final int veliteuisdk_sure_delete_img_text1 = 0x7f110981;

  public static final int veliteuisdk_sure_delete_img_text2 = 0x7f110982;

  public static final int veliteuisdk_sure_delete_mat = 0x7f110983;

  public static final int veliteuisdk_temp = 0x7f110984;

  public static final int veliteuisdk_template_exit_message = 0x7f110985;

  public static final int veliteuisdk_template_exit_tips = 0x7f110986;

  public static final int veliteuisdk_text_style_bold = 0x7f110987;

  public static final int veliteuisdk_text_style_italic = 0x7f110988;

  public static final int veliteuisdk_text_style_shadow = 0x7f110989;

  public static final int veliteuisdk_thumbnail = 0x7f11098a;

  public static final int veliteuisdk_to_intercept = 0x7f11098b;

  public static final int veliteuisdk_toning = 0x7f11098c;

  public static final int veliteuisdk_toning_diff = 0x7f11098d;

  public static final int veliteuisdk_toning_diff_msg = 0x7f11098e;

  public static final int veliteuisdk_trans_need_two_medias = 0x7f11098f;

  public static final int veliteuisdk_transition = 0x7f110990;

  public static final int veliteuisdk_transition_apply_to_all = 0x7f110991;

  public static final int veliteuisdk_transparent = 0x7f110992;

  public static final int veliteuisdk_trim_adjust_left = 0x7f110993;

  public static final int veliteuisdk_trim_adjust_right = 0x7f110994;

  public static final int veliteuisdk_trim_audio_factor_tip = 0x7f110995;

  public static final int veliteuisdk_trim_construct = 0x7f110996;

  public static final int veliteuisdk_trim_cut_off = 0x7f110997;

  public static final int veliteuisdk_trim_support_video_only = 0x7f110998;

  public static final int veliteuisdk_trim_video_area = 0x7f110999;

  public static final int veliteuisdk_trim_video_delete = 0x7f11099a;

  public static final int veliteuisdk_trim_video_prompt = 0x7f11099b;

  public static final int veliteuisdk_un_allow_video_photo = 0x7f11099c;

  public static final int veliteuisdk_unzip_failed = 0x7f11099d;

  public static final int veliteuisdk_update_md5 = 0x7f11099e;

  public static final int veliteuisdk_video_duration_too_short_to_trim = 0x7f11099f;

  public static final int veliteuisdk_video_matting = 0x7f1109a0;

  public static final int veliteuisdk_video_matting_bg = 0x7f1109a1;

  public static final int veliteuisdk_video_matting_music = 0x7f1109a2;

  public static final int veliteuisdk_video_save_failed = 0x7f1109a3;

  public static final int veliteuisdk_video_save_success = 0x7f1109a4;

  public static final int veliteuisdk_video_transcoding = 0x7f1109a5;

  public static final int veliteuisdk_volume = 0x7f1109a6;

  public static final int veliteuisdk_yes = 0x7f1109a7;

  public static final int veliteuisdk_zishuo = 0x7f1109a8;

  public static final int veliteuisdk_zishuo_custom_inscription = 0x7f1109a9;

  public static final int veliteuisdk_zishuo_delete = 0x7f1109aa;

  public static final int veliteuisdk_zishuo_horizontal_text = 0x7f1109ab;

  public static final int veliteuisdk_zishuo_import = 0x7f1109ac;

  public static final int veliteuisdk_zishuo_inscription = 0x7f1109ad;

  public static final int veliteuisdk_zishuo_inscription_detail = 0x7f1109ae;

  public static final int veliteuisdk_zishuo_inscription_library = 0x7f1109af;

  public static final int veliteuisdk_zishuo_more_anim = 0x7f1109b0;

  public static final int veliteuisdk_zishuo_rotate_text = 0x7f1109b1;

  public static final int veliteuisdk_zishuo_stroke = 0x7f1109b2;

  public static final int veliteuisdk_zishuo_vertical_text = 0x7f1109b3;

  public static final int veliteuisdk_zishuo_voice_transform_text = 0x7f1109b4;

  /**
   * The vemultitrack_ block has its own names for draft, permission and update-time messages,
   * parallel to the flow_ ones. The field vemultriack_size just after it carries a different
   * prefix spelling and is a separate identifier.
   */
  public static final int vemultitrack_add_material = 0x7f1109b5;

  public static final int vemultitrack_add_materials = 0x7f1109b6;

  public static final int vemultitrack_add_materialss = 0x7f1109b7;

  public static final int vemultitrack_add_page = 0x7f1109b8;

  public static final int vemultitrack_add_picture_in_picture_area = 0x7f1109b9;

  public static final int vemultitrack_add_template = 0x7f1109ba;

  public static final int vemultitrack_add_text = 0x7f1109bb;

  public static final int vemultitrack_ai = 0x7f1109bc;

  public static final int vemultitrack_authorization = 0x7f1109bd;

  public static final int vemultitrack_backup = 0x7f1109be;

  public static final int vemultitrack_backup_loading = 0x7f1109bf;

  public static final int vemultitrack_blurry = 0x7f1109c0;

  public static final int vemultitrack_blurry_edges = 0x7f1109c1;

  public static final int vemultitrack_blurry_gaussian = 0x7f1109c2;

  public static final int vemultitrack_blurry_radial = 0x7f1109c3;

  public static final int vemultitrack_books = 0x7f1109c4;

  public static final int vemultitrack_books_prompt = 0x7f1109c5;

  public static final int vemultitrack_cancel = 0x7f1109c6;

  public static final int vemultitrack_close = 0x7f1109c7;

  public static final int vemultitrack_create_time = 0x7f1109c8;

  public static final int vemultitrack_current_page = 0x7f1109c9;

  public static final int vemultitrack_delete_failed = 0x7f1109ca;

  public static final int vemultitrack_delete_page = 0x7f1109cb;

  public static final int vemultitrack_delete_success = 0x7f1109cc;

  public static final int vemultitrack_dialog_message_permission = 0x7f1109cd;

  public static final int vemultitrack_dialog_ok = 0x7f1109ce;

  public static final int vemultitrack_dialog_title = 0x7f1109cf;

  public static final int vemultitrack_double_prompt = 0x7f1109d0;

  public static final int vemultitrack_draftList = 0x7f1109d1;

  public static final int vemultitrack_draft_dialog_title_choice = 0x7f1109d2;

  public static final int vemultitrack_draft_name = 0x7f1109d3;

  public static final int vemultitrack_draft_size = 0x7f1109d4;

  public static final int vemultitrack_draft_upload_cover = 0x7f1109d5;

  public static final int vemultitrack_draft_upload_new = 0x7f1109d6;

  public static final int vemultitrack_draft_upload_none = 0x7f1109d7;

  public static final int vemultitrack_draft_upload_prompt_title = 0x7f1109d8;

  public static final int vemultitrack_drag_left_and_right_toselect_cover = 0x7f1109d9;

  public static final int vemultitrack_drag_the_material = 0x7f1109da;

  public static final int vemultitrack_duration = 0x7f1109db;

  public static final int vemultitrack_duration_text = 0x7f1109dc;

  public static final int vemultitrack_exit = 0x7f1109dd;

  public static final int vemultitrack_green_screen = 0x7f1109de;

  public static final int vemultitrack_hide = 0x7f1109df;

  public static final int vemultitrack_import = 0x7f1109e0;

  public static final int vemultitrack_join_the_main_track = 0x7f1109e1;

  public static final int vemultitrack_loading = 0x7f1109e2;

  public static final int vemultitrack_local_draft = 0x7f1109e3;

  public static final int vemultitrack_menu_duration = 0x7f1109e4;

  public static final int vemultitrack_next_page = 0x7f1109e5;

  public static final int vemultitrack_no_effect = 0x7f1109e6;

  public static final int vemultitrack_none = 0x7f1109e7;

  public static final int vemultitrack_none_backup = 0x7f1109e8;

  public static final int vemultitrack_none_draft = 0x7f1109e9;

  public static final int vemultitrack_other = 0x7f1109ea;

  public static final int vemultitrack_parameter_setting = 0x7f1109eb;

  public static final int vemultitrack_permission_audio = 0x7f1109ec;

  public static final int vemultitrack_permission_audio_memo = 0x7f1109ed;

  public static final int vemultitrack_permission_camera = 0x7f1109ee;

  public static final int vemultitrack_permission_camera_memo = 0x7f1109ef;

  public static final int vemultitrack_permission_storage = 0x7f1109f0;

  public static final int vemultitrack_permission_storage_memo = 0x7f1109f1;

  public static final int vemultitrack_permission_storage_memos = 0x7f1109f2;

  public static final int vemultitrack_permission_storage_write = 0x7f1109f3;

  public static final int vemultitrack_permission_storage_write_memo = 0x7f1109f4;

  public static final int vemultitrack_permission_storages = 0x7f1109f5;

  public static final int vemultitrack_picture_duration = 0x7f1109f6;

  public static final int vemultitrack_previous_page = 0x7f1109f7;

  public static final int vemultitrack_recovery = 0x7f1109f8;

  public static final int vemultitrack_rename = 0x7f1109f9;

  public static final int vemultitrack_return = 0x7f1109fa;

  public static final int vemultitrack_right_material_library = 0x7f1109fb;

  public static final int vemultitrack_save_and_exit = 0x7f1109fc;

  public static final int vemultitrack_select_cover = 0x7f1109fd;

  public static final int vemultitrack_short_num = 0x7f1109fe;

  public static final int vemultitrack_unmodifieds = 0x7f1109ff;

  public static final int vemultitrack_update = 0x7f110a00;

  public static final int vemultitrack_update_time = 0x7f110a01;

  public static final int vemultitrack_update_time_hour = 0x7f110a02;

  public static final int vemultitrack_update_time_now = 0x7f110a03;

  public static final int vemultitrack_update_time_seconds = 0x7f110a04;

  public static final int vemultitrack_upload_prompt = 0x7f110a05;

  public static final int vemultitrack_video_display_area = 0x7f110a06;

  public static final int vemultitrack_video_frame = 0x7f110a07;

  public static final int vemultitrack_volume_music = 0x7f110a08;

  public static final int vemultitrack_volume_origin = 0x7f110a09;

  public static final int vemultriack_size = 0x7f110a0a;

  /**
   * The vepub_ fields are the last prefixed group before the unprefixed names resume with
   * vertical_puzzle. Callers must use the prefixed form to get these values.
   */
  public static final int vepub_adjust_volume = 0x7f110a0b;

  public static final int vepub_convert_no_surport = 0x7f110a0c;

  public static final int vepub_replace_img = 0x7f110a0d;

  public static final int vepub_replace_mate = 0x7f110a0e;

  public static final int vepub_restore_original = 0x7f110a0f;

  public static final int vepub_scale_limit = 0x7f110a10;

  public static final int vepub_tts_init_failed = 0x7f110a11;

  public static final int vepub_zoom_drag_img = 0x7f110a12;

  public static final int vepub_zoom_drag_mate = 0x7f110a13;

  public static final int vertical_puzzle = 0x7f110a14;

  public static final int video = 0x7f110a15;

  public static final int videoVoice = 0x7f110a16;

  public static final int video_add_watermark = 0x7f110a17;

  public static final int video_audio = 0x7f110a18;

  public static final int video_clip = 0x7f110a19;

  public static final int video_close_down = 0x7f110a1a;

  public static final int video_compression = 0x7f110a1b;

  public static final int video_compression_text = 0x7f110a1c;

  public static final int video_cut = 0x7f110a1d;

  public static final int video_cutout = 0x7f110a1e;

  public static final int video_duration_too_short_to_transition = 0x7f110a1f;

  public static final int video_duration_too_short_to_trim = 0x7f110a20;

  public static final int video_edit = 0x7f110a21;

  public static final int video_edit_text = 0x7f110a22;

  public static final int video_extract = 0x7f110a23;

  public static final int video_no_audio = 0x7f110a24;

  public static final int video_not_found = 0x7f110a25;

  public static final int video_preview = 0x7f110a26;

  public static final int video_save_failed = 0x7f110a27;

  public static final int video_save_photo = 0x7f110a28;

  public static final int video_save_success = 0x7f110a29;

  public static final int video_screenshot_repair = 0x7f110a2a;

  public static final int video_size_1080 = 0x7f110a2b;

  public static final int video_size_480 = 0x7f110a2c;

  public static final int video_size_720 = 0x7f110a2d;

  public static final int video_speed_duration_too_short_to_change = 0x7f110a2e;

  public static final int video_to_cartoon = 0x7f110a2f;

  public static final int video_tools = 0x7f110a30;

  public static final int video_transmission = 0x7f110a31;

  public static final int video_transmission_text = 0x7f110a32;

  public static final int video_upside_down = 0x7f110a33;

  public static final int video_upside_down_text = 0x7f110a34;

  public static final int vip = 0x7f110a35;

  public static final int vip_authority = 0x7f110a36;

  public static final int vip_combo = 0x7f110a37;

  public static final int vip_equity = 0x7f110a38;

  public static final int vip_head1 = 0x7f110a39;

  public static final int vip_head2 = 0x7f110a3a;

  public static final int vip_limit_time = 0x7f110a3b;

  public static final int vip_number = 0x7f110a3c;

  public static final int vip_privilege = 0x7f110a3d;

  public static final int vir_room = 0x7f110a3e;

  public static final int voice = 0x7f110a3f;

  public static final int volume = 0x7f110a40;

  public static final int volume_in = 0x7f110a41;

  public static final int volume_out = 0x7f110a42;

  public static final int wait = 0x7f110a43;

  public static final int watch_the_ads = 0x7f110a44;

  public static final int water_mode_default = 0x7f110a45;

  public static final int water_mode_text = 0x7f110a46;

  public static final int water_model = 0x7f110a47;

  public static final int water_model_text = 0x7f110a48;

  public static final int water_turn_off = 0x7f110a49;

  public static final int water_turn_on = 0x7f110a4a;

  public static final int watermark = 0x7f110a4b;

  public static final int watermark_text = 0x7f110a4c;

  public static final int watermarking_free_extraction = 0x7f110a4d;

  public static final int we_support = 0x7f110a4e;

  public static final int wechat_login = 0x7f110a4f;

  public static final int wechat_pay = 0x7f110a50;

  public static final int wei_bo = 0x7f110a51;

  public static final int well_quickly = 0x7f110a52;

  public static final int whether_save_to_album = 0x7f110a53;

  public static final int within_15_minutes = 0x7f110a54;

  public static final int wm_permission = 0x7f110a55;

  public static final int word = 0x7f110a56;

  public static final int word_kerning = 0x7f110a57;

  public static final int write_money = 0x7f110a58;

  public static final int write_money2 = 0x7f110a59;

  public static final int write_money3 = 0x7f110a5a;

  public static final int write_money4 = 0x7f110a5b;

  public static final int write_top = 0x7f110a5c;

  public static final int write_vip = 0x7f110a5d;

  public static final int wx_num = 0x7f110a5e;

  public static final int yes = 0x7f110a5f;

  public static final int yueyu_woman_voic = 0x7f110a60;

  public static final int yunmusic_sign = 0x7f110a61;

  public static final int zip_file = 0x7f110a62;

  /**
   * The private constructor keeps the class from being instantiated outside itself, which fits a
   * holder of static constants only. Since the class is also final, no subclass can expose a
   * constructor either.
   */
  private R$string() {}
}
