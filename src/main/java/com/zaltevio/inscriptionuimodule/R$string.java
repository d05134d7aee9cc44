/*
 * Holds 1515 named int constants and no behavior: every field is a public static final int set
 * from a literal, and the private constructor means no instance is ever made. The fields run in
 * name order, and their values rise strictly with that order, from 2131820545 up to 2131823202, so
 * no two fields share a value. Many values in that range are skipped, so a key can't be found by
 * counting from a neighbour. Each field is a constant variable, so Java copies its number into any
 * class that reads it at compile time, and reading one does not initialize this class.
 */
package com.zaltevio.inscriptionuimodule;

/**
 * This is a top-level class whose name itself contains the dollar sign, so callers write
 * R$string.cancel, not a nested form. Being final, with only a private constructor, it serves
 * purely as a namespace for static constants. Changing a value here does not reach callers that
 * were already compiled, because they hold the old number inlined until they are rebuilt.
 */
public final class R$string {

  /**
   * This is the only constructor, and nothing in the class calls it, so no instance can exist.
   * Every member is static, so there would be nothing for an instance to hold.
   */
  private R$string() {}

  /**
   * This key comes first and has the smallest value because the ordering compares characters by
   * code, and uppercase letters sort before lowercase ones. The next field jumps to 2131820548,
   * leaving two values unused, which is the first of many gaps that rule out computing a key as a
   * neighbour plus one.
   */
  public static final int TTS_CLOUD_INVALID_PARAM = 2131820545;

  /**
   * This run of fields sharing the abc_ prefix holds 27 consecutive values, 2131820548 through
   * 2131820574. After it the values jump to 2131820579, so the block's end can't be found by
   * adding a length to its start unless that length is read from the values themselves.
   */
  public static final int abc_action_bar_home_description = 2131820548;

  public static final int abc_action_bar_up_description = 2131820549;

  public static final int abc_action_menu_overflow_description = 2131820550;

  public static final int abc_action_mode_done = 2131820551;

  public static final int abc_activity_chooser_view_see_all = 2131820552;

  public static final int abc_activitychooserview_choose_application = 2131820553;

  public static final int abc_capital_off = 2131820554;

  public static final int abc_capital_on = 2131820555;

  public static final int abc_menu_alt_shortcut_label = 2131820556;

  public static final int abc_menu_ctrl_shortcut_label = 2131820557;

  public static final int abc_menu_delete_shortcut_label = 2131820558;

  public static final int abc_menu_enter_shortcut_label = 2131820559;

  public static final int abc_menu_function_shortcut_label = 2131820560;

  public static final int abc_menu_meta_shortcut_label = 2131820561;

  public static final int abc_menu_shift_shortcut_label = 2131820562;

  public static final int abc_menu_space_shortcut_label = 2131820563;

  public static final int abc_menu_sym_shortcut_label = 2131820564;

  public static final int abc_prepend_shortcut_label = 2131820565;

  public static final int abc_search_hint = 2131820566;

  public static final int abc_searchview_description_clear = 2131820567;

  public static final int abc_searchview_description_query = 2131820568;

  public static final int abc_searchview_description_search = 2131820569;

  public static final int abc_searchview_description_submit = 2131820570;

  public static final int abc_searchview_description_voice = 2131820571;

  public static final int abc_shareactionprovider_share_with = 2131820572;

  public static final int abc_shareactionprovider_share_with_application = 2131820573;

  public static final int abc_toolbar_collapse_description = 2131820574;

  /**
   * The values resume at 2131820579 after a four-value gap; 2131820575 through 2131820578 are held
   * by no field in this class.
   */
  public static final int activity_label_effect_music = 2131820579;

  public static final int activity_label_select_music = 2131820580;

  public static final int activity_label_sightseeing_file = 2131820581;

  /**
   * The add keys climb by one from 2131820582, but add_text at 2131820602 skips 2131820601, and
   * the video failure keys after it skip 2131820603 and 2131820607. A loop that steps by one from
   * add and stops at a name would reach values no field here holds.
   */
  public static final int add = 2131820582;

  public static final int add_audio = 2131820583;

  public static final int add_collage = 2131820584;

  public static final int add_dewatermark = 2131820585;

  public static final int add_dubbing_txt = 2131820586;

  public static final int add_effect = 2131820587;

  public static final int add_end_failed = 2131820588;

  public static final int add_ending = 2131820589;

  public static final int add_failed = 2131820590;

  public static final int add_graffiti = 2131820591;

  public static final int add_head_failed = 2131820592;

  public static final int add_item_local_music = 2131820593;

  public static final int add_item_network_music = 2131820594;

  public static final int add_mosaic = 2131820595;

  public static final int add_network_music = 2131820596;

  public static final int add_point = 2131820597;

  public static final int add_sound = 2131820598;

  public static final int add_sticker = 2131820599;

  public static final int add_subtitle = 2131820600;

  /**
   * This value sits two above add_subtitle's 2131820600; the value between them belongs to no
   * field here.
   */
  public static final int add_text = 2131820602;

  public static final int add_video_between_failed = 2131820604;

  public static final int add_video_end_failed = 2131820605;

  public static final int add_video_head_failed = 2131820606;

  public static final int add_watermark = 2131820608;

  /**
   * The nine permission keys sort by their middle word before their last word, so one subject's
   * three keys are not adjacent. For camera, the explain, function and name keys are 2131820612,
   * 2131820615 and 2131820618. The stride of three holds only for the values shown and is not
   * enforced anywhere.
   */
  public static final int add_work_permission_explain_camera = 2131820612;

  public static final int add_work_permission_explain_record = 2131820613;

  public static final int add_work_permission_explain_storage = 2131820614;

  public static final int add_work_permission_function_camera = 2131820615;

  public static final int add_work_permission_function_record = 2131820616;

  public static final int add_work_permission_function_storage = 2131820617;

  public static final int add_work_permission_name_camera = 2131820618;

  /**
   * This name is used as it stands; its spelling decides its slot in the order and its value,
   * 2131820619, between name_camera and name_storage.
   */
  public static final int add_work_permission_name_recored = 2131820619;

  public static final int add_work_permission_name_storage = 2131820620;

  /**
   * These failure keys sort by their whole spelling, not by feature.
   * addecollage_video_head_failed, at 2131820626, therefore lands after the adddewatermark keys,
   * because its fourth character e is greater than d. Code that pairs head, between and end keys
   * must name each field directly.
   */
  public static final int addcollage_video_between_failed = 2131820621;

  public static final int addcollage_video_end_failed = 2131820622;

  public static final int adddewatermark_video_between_failed = 2131820623;

  public static final int adddewatermark_video_end_failed = 2131820624;

  public static final int adddewatermark_video_head_failed = 2131820625;

  public static final int addecollage_video_head_failed = 2131820626;

  /**
   * The field added takes 2131820627 because its sixth character d sorts before the f of
   * addeffects, so it sits inside the add-prefixed failure keys rather than near add.
   */
  public static final int added = 2131820627;

  public static final int addeffects_video_between_failed = 2131820628;

  public static final int addeffects_video_end_failed = 2131820629;

  public static final int addeffects_video_head_failed = 2131820630;

  /**
   * Because of its spelling, addeosd_video_head_failed, at 2131820631, is separated from the
   * addosd_ pair, which holds 2131820635 and 2131820636.
   */
  public static final int addeosd_video_head_failed = 2131820631;

  public static final int addgraffiti_video_between_failed = 2131820632;

  public static final int addgraffiti_video_end_failed = 2131820633;

  public static final int addgraffiti_video_head_failed = 2131820634;

  public static final int addosd_video_between_failed = 2131820635;

  public static final int addosd_video_end_failed = 2131820636;

  public static final int addsticker_video_between_failed = 2131820637;

  public static final int addsticker_video_end_failed = 2131820638;

  public static final int addsticker_video_head_failed = 2131820639;

  public static final int addsub_video_between_failed = 2131820640;

  public static final int addsub_video_end_failed = 2131820641;

  public static final int addsub_video_head_failed = 2131820642;

  public static final int adjust = 2131820643;

  public static final int ae_item_edit = 2131820644;

  public static final int ae_item_replace = 2131820645;

  /**
   * There are gaps here: 2131820652, 2131820655 and 2131820656 are used, with four of the values
   * between them unused before 2131820664.
   */
  public static final int ai_none_audio = 2131820652;

  public static final int ai_teleprompter = 2131820655;

  public static final int album = 2131820656;

  public static final int album_dialog_ok = 2131820664;

  public static final int album_no_all = 2131820676;

  public static final int alert_remove_watermark = 2131820684;

  public static final int all_video = 2131820687;

  /**
   * The six allcom_ keys are consecutive, 2131820688 through 2131820693. allcom_cancel and
   * allcom_confirm are distinct from the unprefixed cancel at 2131820817, so comparing an incoming
   * key against one of them never matches the other.
   */
  public static final int allcom_cancel = 2131820688;

  public static final int allcom_confirm = 2131820689;

  public static final int allcom_exit_without_save = 2131820690;

  public static final int allcom_new_type = 2131820691;

  public static final int allcom_permission_camera = 2131820692;

  public static final int allcom_permission_camera_memo = 2131820693;

  public static final int allow_camera = 2131820695;

  public static final int allow_camera_use = 2131820696;

  public static final int allow_photo = 2131820697;

  public static final int allow_photo_use = 2131820698;

  public static final int allphoto = 2131820699;

  public static final int allvideo = 2131820700;

  public static final int already_bottom = 2131820702;

  public static final int angle = 2131820704;

  public static final int anim = 2131820705;

  public static final int anim_none = 2131820706;

  /**
   * A reader that needs a particular key must use this field and not a computed offset; its
   * neighbours are apply at 2131820710 and appbar at 2131820709, which share nothing with it but
   * order.
   */
  public static final int app_name = 2131820708;

  public static final int appbar_scrolling_view_behavior = 2131820709;

  public static final int apply = 2131820710;

  public static final int apply_sub = 2131820711;

  public static final int apply_to_all_sub = 2131820712;

  /**
   * audio, audio_all, audio_audition and audio_no are consecutive from 2131820714.
   * audio_remove_tip skips to 2131820719, leaving 2131820718 unused.
   */
  public static final int audio = 2131820714;

  public static final int audio_all = 2131820715;

  public static final int audio_audition = 2131820716;

  public static final int audio_no = 2131820717;

  public static final int audio_remove_tip = 2131820719;

  public static final int audio_tip = 2131820720;

  public static final int audition = 2131820721;

  public static final int auth_request = 2131820722;

  public static final int auto_recognition_failed = 2131820724;

  public static final int auto_recognition_ing = 2131820725;

  public static final int auto_save_draft = 2131820726;

  public static final int auto_server_error = 2131820727;

  /**
   * The value jumps from back, at 2131820728, to beauty_chin, at 2131820733.
   */
  public static final int back = 2131820728;

  /**
   * The 18 beauty_ keys hold the consecutive values 2131820733 through 2131820750, ordered by the
   * word after beauty_ and then by any further suffix. This is why beauty_chin_height precedes
   * beauty_chin_width.
   */
  public static final int beauty_chin = 2131820733;

  public static final int beauty_chin_height = 2131820734;

  public static final int beauty_chin_width = 2131820735;

  public static final int beauty_eye = 2131820736;

  public static final int beauty_eye_distance = 2131820737;

  public static final int beauty_eye_height = 2131820738;

  public static final int beauty_eye_tilt = 2131820739;

  public static final int beauty_eye_width = 2131820740;

  public static final int beauty_face_shape = 2131820741;

  public static final int beauty_forehead = 2131820742;

  public static final int beauty_mouth = 2131820743;

  public static final int beauty_mouth_lower = 2131820744;

  public static final int beauty_mouth_upper = 2131820745;

  public static final int beauty_mouth_width = 2131820746;

  public static final int beauty_nose = 2131820747;

  public static final int beauty_nose_height = 2131820748;

  public static final int beauty_nose_width = 2131820749;

  public static final int beauty_smile = 2131820750;

  public static final int begin_scan = 2131820754;

  public static final int bg_blurry = 2131820755;

  public static final int bg_color = 2131820756;

  public static final int bg_colors = 2131820757;

  public static final int bg_style = 2131820758;

  public static final int blackboard_text = 2131820759;

  /**
   * The ten blend_ keys are consecutive, 2131820760 through 2131820769, in name order and not in
   * any order a blend list might use. A table indexed by blend mode must map each field itself.
   */
  public static final int blend_colorburn = 2131820760;

  public static final int blend_colordodge = 2131820761;

  public static final int blend_darken = 2131820762;

  public static final int blend_hardlight = 2131820763;

  public static final int blend_lighten = 2131820764;

  public static final int blend_linearburn = 2131820765;

  public static final int blend_multiplay = 2131820766;

  public static final int blend_overlay = 2131820767;

  public static final int blend_screen = 2131820768;

  public static final int blend_softlight = 2131820769;

  /**
   * There are gaps here: bottom_sheet_behavior jumps to 2131820777 after blend_softlight at
   * 2131820769.
   */
  public static final int bottom_sheet_behavior = 2131820777;

  public static final int bottomsheet_action_expand_halfway = 2131820778;

  /**
   * The four brvah_ keys are consecutive, 2131820780 through 2131820783. These names are used as
   * they stand.
   */
  public static final int brvah_load_complete = 2131820780;

  public static final int brvah_load_end = 2131820781;

  public static final int brvah_load_failed = 2131820782;

  public static final int brvah_loading = 2131820783;

  public static final int camare_filter_0 = 2131820785;

  public static final int camare_fu_beauty = 2131820786;

  /**
   * camera_min_limit_text, at 2131820806, follows camare_fu_beauty, at 2131820786, after a gap of
   * 20. The camare_ spelling sorts before camera_ because its fifth character, r, sorts before e
   * at the same place.
   */
  public static final int camera_min_limit_text = 2131820806;

  public static final int camera_permission = 2131820807;

  public static final int camera_permission_info = 2131820808;

  public static final int camera_roll = 2131820810;

  public static final int camera_unavailable = 2131820814;

  /**
   * cancel is one of several cancel-like keys with different values: cancel is 2131820817,
   * allcom_cancel is 2131820688, dialog_cancel is 2131820947, mtrl_picker_cancel is 2131821694,
   * veliteuisdk_cancel is 2131822755 and vemultitrack_cancel is 2131823046. A switch over key
   * values must list each one it accepts.
   */
  public static final int cancel = 2131820817;

  public static final int cancel_all_changed = 2131820819;

  public static final int cancel_export = 2131820820;

  public static final int canceling = 2131820822;

  public static final int canvas = 2131820823;

  /**
   * The twelve caption_anim_ keys are consecutive, 2131820827 through 2131820838, with fade_in,
   * fade_in_out and fade_out adjacent because they share a prefix.
   */
  public static final int caption_anim_admission = 2131820827;

  public static final int caption_anim_fade_in = 2131820828;

  public static final int caption_anim_fade_in_out = 2131820829;

  public static final int caption_anim_fade_out = 2131820830;

  public static final int caption_anim_narrow = 2131820831;

  public static final int caption_anim_play = 2131820832;

  public static final int caption_anim_push_bottom = 2131820833;

  public static final int caption_anim_push_left = 2131820834;

  public static final int caption_anim_push_right = 2131820835;

  public static final int caption_anim_push_top = 2131820836;

  public static final int caption_anim_scroll = 2131820837;

  public static final int caption_anim_zoom = 2131820838;

  public static final int certificate_error = 2131820839;

  public static final int character = 2131820842;

  /**
   * The three character_counter_ keys are consecutive, 2131820843 through 2131820845. The field
   * character just above them, at 2131820842, sorts first because it is a prefix of their names.
   */
  public static final int character_counter_content_description = 2131820843;

  public static final int character_counter_overflowed_content_description = 2131820844;

  public static final int character_counter_pattern = 2131820845;

  public static final int chip_text = 2131820847;

  public static final int choose_inscription = 2131820848;

  public static final int clear_text_end_icon_content_description = 2131820853;

  public static final int click_dash_line_to_edit = 2131820854;

  public static final int clip = 2131820855;

  public static final int clipvolume = 2131820856;

  public static final int close = 2131820857;

  public static final int close_ai = 2131820858;

  public static final int collage = 2131820860;

  /**
   * The fifteen common_google_play_services_ keys are consecutive, 2131820870 through 2131820884.
   * The two common_ keys after them jump to 2131820890 and then 2131820893.
   */
  public static final int common_google_play_services_enable_button = 2131820870;

  public static final int common_google_play_services_enable_text = 2131820871;

  public static final int common_google_play_services_enable_title = 2131820872;

  public static final int common_google_play_services_install_button = 2131820873;

  public static final int common_google_play_services_install_text = 2131820874;

  public static final int common_google_play_services_install_title = 2131820875;

  public static final int common_google_play_services_notification_channel_name = 2131820876;

  public static final int common_google_play_services_notification_ticker = 2131820877;

  public static final int common_google_play_services_unknown_issue = 2131820878;

  public static final int common_google_play_services_unsupported_text = 2131820879;

  public static final int common_google_play_services_update_button = 2131820880;

  public static final int common_google_play_services_update_text = 2131820881;

  public static final int common_google_play_services_update_title = 2131820882;

  public static final int common_google_play_services_updating_text = 2131820883;

  public static final int common_google_play_services_wear_update_text = 2131820884;

  public static final int common_open_on_phone = 2131820890;

  public static final int common_signin_button_text = 2131820893;

  public static final int common_signin_button_text_long = 2131820894;

  public static final int complete = 2131820897;

  public static final int compress_size_constrain = 2131820898;

  public static final int connection_timeout = 2131820900;

  public static final int continue_txt = 2131820904;

  public static final int copy_last_sub = 2131820905;

  public static final int cover = 2131820907;

  public static final int cover_no = 2131820908;

  public static final int cover_prompt = 2131820909;

  public static final int cover_prompt_proportion = 2131820910;

  public static final int cover_select_ablum = 2131820911;

  public static final int cover_select_video = 2131820912;

  public static final int create_lines = 2131820913;

  public static final int crop_free = 2131820914;

  public static final int crop_rotate = 2131820915;

  /**
   * cutout, cutout1 and cutout2 hold 2131820919, 2131820920 and 2131820921. cutout_cancel skips to
   * 2131820923 because the underscore sorts after the digits and one value in between is unused.
   */
  public static final int cutout = 2131820919;

  public static final int cutout1 = 2131820920;

  public static final int cutout2 = 2131820921;

  public static final int cutout_cancel = 2131820923;

  public static final int cutout_color = 2131820924;

  public static final int data_null = 2131820930;

  public static final int default_ttf = 2131820933;

  /**
   * del, at 2131820935, and delete, at 2131820937, are separate keys two apart; a lookup using one
   * never yields the other.
   */
  public static final int del = 2131820935;

  public static final int delete = 2131820937;

  public static final int delete_content = 2131820938;

  public static final int delete_point = 2131820940;

  public static final int desc = 2131820945;

  public static final int dewatermark = 2131820946;

  public static final int dialog_cancel = 2131820947;

  public static final int dialog_download_ing = 2131820948;

  public static final int dialog_px_btn = 2131820952;

  public static final int dialog_px_title = 2131820953;

  public static final int dialog_sure = 2131820954;

  public static final int dialog_tips = 2131820955;

  /**
   * This name is used as it stands. Its value, 2131820957, lies between dialog_tips and
   * disable_the_prompt purely by spelling.
   */
  public static final int dingge = 2131820957;

  public static final int disable_the_prompt = 2131820958;

  public static final int distance = 2131820959;

  /**
   * domle_title, at 2131820969, follows distance, at 2131820959, after a gap of nine unused
   * values.
   */
  public static final int domle_title = 2131820969;

  public static final int download_error = 2131820971;

  public static final int download_failed = 2131820972;

  public static final int download_thread_limit_msg = 2131820973;

  public static final int downloaded = 2131820974;

  public static final int downloading = 2131820975;

  /**
   * draft, draft_of_lines, draft_prompt and draft_still_saved are consecutive from 2131820976.
   * draft alone comes first because a name that is a prefix of another sorts before it.
   */
  public static final int draft = 2131820976;

  public static final int draft_of_lines = 2131820977;

  public static final int draft_prompt = 2131820978;

  public static final int draft_still_saved = 2131820979;

  public static final int drag_for_sort = 2131820980;

  public static final int drag_into_trash_del = 2131820981;

  public static final int drag_thumb_for_insert_sticker = 2131820982;

  public static final int dubbed = 2131820985;

  public static final int dubbed_txt = 2131820986;

  public static final int dubbing = 2131820987;

  public static final int dubbing_txt = 2131820988;

  /**
   * The keys starting with duikou form one run of 78 consecutive values, 2131820990 through
   * 2131821067. Their order is decided by the exact letters after duikou, so the duikougixing,
   * duikouixng and duikoutxing keys come before the duikouxing block, and the duikouxng key comes
   * last.
   */
  public static final int duikougixing_create_voice_fail = 2131820990;

  public static final int duikouixng_naked_eye_3d_video = 2131820991;

  public static final int duikouixng_tow_color_3d_video = 2131820992;

  public static final int duikoutxing_create_voice = 2131820993;

  public static final int duikouxing_3d_model = 2131820994;

  public static final int duikouxing_3d_photo = 2131820995;

  public static final int duikouxing_add_music = 2131820996;

  public static final int duikouxing_album = 2131820997;

  public static final int duikouxing_all_photo = 2131820998;

  public static final int duikouxing_audition = 2131820999;

  public static final int duikouxing_background_transfer = 2131821000;

  public static final int duikouxing_bg_music = 2131821001;

  public static final int duikouxing_cant_playing = 2131821002;

  public static final int duikouxing_cant_save = 2131821003;

  public static final int duikouxing_choose_model = 2131821004;

  public static final int duikouxing_choose_music = 2131821005;

  public static final int duikouxing_choose_this_music = 2131821006;

  public static final int duikouxing_cliping_music = 2131821007;

  public static final int duikouxing_comic_effects_video = 2131821008;

  public static final int duikouxing_create_video = 2131821009;

  public static final int duikouxing_create_voice = 2131821010;

  public static final int duikouxing_crop_music = 2131821011;

  public static final int duikouxing_dongbei_man_voice = 2131821012;

  public static final int duikouxing_dongbei_woman_voice = 2131821013;

  public static final int duikouxing_download = 2131821014;

  public static final int duikouxing_download_fail = 2131821015;

  public static final int duikouxing_downloading = 2131821016;

  public static final int duikouxing_drag_clip = 2131821017;

  public static final int duikouxing_enter_song_name = 2131821018;

  public static final int duikouxing_enter_text_to_generate_voiceover = 2131821019;

  public static final int duikouxing_extract_music_from_video = 2131821020;

  public static final int duikouxing_fast = 2131821021;

  public static final int duikouxing_file_not_exist = 2131821022;

  public static final int duikouxing_file_not_picture = 2131821023;

  public static final int duikouxing_get_music = 2131821024;

  public static final int duikouxing_getting_music = 2131821025;

  public static final int duikouxing_hunan_man_voice = 2131821026;

  public static final int duikouxing_import_sound = 2131821027;

  public static final int duikouxing_input_content = 2131821028;

  public static final int duikouxing_input_download_url = 2131821029;

  public static final int duikouxing_link_inport = 2131821030;

  public static final int duikouxing_lip_synch = 2131821031;

  public static final int duikouxing_local_music = 2131821032;

  public static final int duikouxing_man_voice = 2131821033;

  public static final int duikouxing_material = 2131821034;

  /**
   * max30second precedes max_10min because the digit 3 sorts before the underscore. That gives
   * 2131821035 and then 2131821036, followed by max_min at 2131821037 and min3 at 2131821038.
   */
  public static final int duikouxing_max30second = 2131821035;

  public static final int duikouxing_max_10min = 2131821036;

  public static final int duikouxing_max_min = 2131821037;

  public static final int duikouxing_min3 = 2131821038;

  public static final int duikouxing_net_error = 2131821039;

  public static final int duikouxing_net_not_good = 2131821040;

  public static final int duikouxing_no_sound = 2131821041;

  public static final int duikouxing_not_leave = 2131821042;

  public static final int duikouxing_note = 2131821043;

  public static final int duikouxing_picture = 2131821044;

  public static final int duikouxing_reciprocating_motion = 2131821045;

  public static final int duikouxing_save_fail = 2131821046;

  public static final int duikouxing_save_success = 2131821047;

  public static final int duikouxing_save_video = 2131821048;

  public static final int duikouxing_sichuan_woman_voice = 2131821049;

  public static final int duikouxing_slow = 2131821050;

  public static final int duikouxing_sound = 2131821051;

  public static final int duikouxing_speed_of_speech = 2131821052;

  public static final int duikouxing_spiral_movement = 2131821053;

  public static final int duikouxing_subject_moves = 2131821054;

  public static final int duikouxing_taiwan_woman_voice = 2131821055;

  public static final int duikouxing_text_voice = 2131821056;

  public static final int duikouxing_three_d_special_effects = 2131821057;

  public static final int duikouxing_tianjin_man_voice = 2131821058;

  public static final int duikouxing_tutorial = 2131821059;

  public static final int duikouxing_type_link_address = 2131821060;

  public static final int duikouxing_update_music = 2131821061;

  public static final int duikouxing_update_pic = 2131821062;

  public static final int duikouxing_update_sound = 2131821063;

  public static final int duikouxing_video = 2131821064;

  public static final int duikouxing_woman_voice = 2131821065;

  public static final int duikouxing_yueyu_woman_voice = 2131821066;

  /**
   * This is the last of the duikou run, at 2131821067, and it sorts after
   * duikouxing_yueyu_woman_voice because its sixth letter x is compared against the u of the
   * others.
   */
  public static final int duikouxng_save_to_album = 2131821067;

  /**
   * duration_fix_format_f and duration_fix_format_int are adjacent, 2131821068 and 2131821069; f
   * sorts before i.
   */
  public static final int duration_fix_format_f = 2131821068;

  public static final int duration_fix_format_int = 2131821069;

  /**
   * The edit keys jump here: edit at 2131821070 is followed by edit_audio_end at 2131821074.
   */
  public static final int edit = 2131821070;

  public static final int edit_audio_end = 2131821074;

  public static final int edit_audio_start = 2131821075;

  public static final int edit_back_title = 2131821076;

  public static final int edit_description = 2131821078;

  public static final int edit_draft = 2131821079;

  public static final int edit_hint = 2131821080;

  public static final int edit_lines = 2131821081;

  /**
   * The edit_menu_ keys form a run of 81 consecutive values, 2131821082 through 2131821162, sorted
   * by the word after edit_menu_. A menu built from them must keep its own ordering, because the
   * numeric order is the alphabetical one.
   */
  public static final int edit_menu_add_media = 2131821082;

  public static final int edit_menu_adjust = 2131821083;

  public static final int edit_menu_alpha = 2131821084;

  public static final int edit_menu_anim = 2131821085;

  public static final int edit_menu_anim_group = 2131821086;

  public static final int edit_menu_anim_in = 2131821087;

  public static final int edit_menu_anim_out = 2131821088;

  public static final int edit_menu_anim_repeat = 2131821089;

  public static final int edit_menu_anim_time = 2131821090;

  public static final int edit_menu_audio = 2131821091;

  public static final int edit_menu_background = 2131821092;

  public static final int edit_menu_beauty = 2131821093;

  public static final int edit_menu_binding = 2131821094;

  public static final int edit_menu_binding_un = 2131821095;

  public static final int edit_menu_canvas_blurry = 2131821096;

  public static final int edit_menu_canvas_color = 2131821097;

  public static final int edit_menu_canvas_style = 2131821098;

  public static final int edit_menu_copy = 2131821099;

  public static final int edit_menu_cover = 2131821100;

  public static final int edit_menu_crop = 2131821101;

  public static final int edit_menu_cutout = 2131821102;

  public static final int edit_menu_delete = 2131821103;

  public static final int edit_menu_dilute = 2131821104;

  public static final int edit_menu_doodle = 2131821105;

  public static final int edit_menu_edit = 2131821106;

  public static final int edit_menu_edit_level_2 = 2131821107;

  public static final int edit_menu_effect = 2131821108;

  public static final int edit_menu_ending = 2131821109;

  public static final int edit_menu_equalizer = 2131821110;

  public static final int edit_menu_extract_music = 2131821111;

  public static final int edit_menu_filter = 2131821112;

  public static final int edit_menu_freeze = 2131821113;

  public static final int edit_menu_identify_lyrics = 2131821114;

  public static final int edit_menu_identify_subtitles = 2131821115;

  /**
   * This name is used as it stands. It sorts between edit_menu_identify_subtitles and
   * edit_menu_keyframe, at 2131821116.
   */
  public static final int edit_menu_kadian = 2131821116;

  public static final int edit_menu_keyframe = 2131821117;

  public static final int edit_menu_keying = 2131821118;

  public static final int edit_menu_level = 2131821119;

  public static final int edit_menu_mask = 2131821120;

  public static final int edit_menu_mirror = 2131821121;

  public static final int edit_menu_mirror_h = 2131821122;

  public static final int edit_menu_mirror_v = 2131821123;

  public static final int edit_menu_mixed_mode = 2131821124;

  public static final int edit_menu_morph = 2131821125;

  public static final int edit_menu_mosaic = 2131821126;

  public static final int edit_menu_music = 2131821127;

  public static final int edit_menu_mute = 2131821128;

  public static final int edit_menu_new_adjust = 2131821129;

  public static final int edit_menu_new_filter = 2131821130;

  public static final int edit_menu_new_pip = 2131821131;

  public static final int edit_menu_new_sticker = 2131821132;

  public static final int edit_menu_new_text = 2131821133;

  public static final int edit_menu_noise = 2131821134;

  public static final int edit_menu_picture_effects = 2131821135;

  public static final int edit_menu_pip = 2131821136;

  public static final int edit_menu_pip_switch = 2131821137;

  public static final int edit_menu_proportion = 2131821138;

  public static final int edit_menu_record = 2131821139;

  public static final int edit_menu_replace = 2131821140;

  public static final int edit_menu_role = 2131821141;

  public static final int edit_menu_rotate = 2131821142;

  public static final int edit_menu_segment_person = 2131821143;

  /**
   * The segment_person, segment_reverse and their _un variants interleave by spelling.
   * segment_person is 2131821143, and its _un variant is 2131821144, directly after it.
   * segment_reverse is 2131821145, segment_reverse_limit is 2131821146 and segment_reverse_un is
   * 2131821147.
   */
  public static final int edit_menu_segment_person_un = 2131821144;

  public static final int edit_menu_segment_reverse = 2131821145;

  public static final int edit_menu_segment_reverse_limit = 2131821146;

  public static final int edit_menu_segment_reverse_un = 2131821147;

  public static final int edit_menu_sound_effects = 2131821148;

  public static final int edit_menu_speed = 2131821149;

  public static final int edit_menu_speed_conventional = 2131821150;

  public static final int edit_menu_speed_curve = 2131821151;

  public static final int edit_menu_split = 2131821152;

  public static final int edit_menu_sticker = 2131821153;

  public static final int edit_menu_subtitle_template = 2131821154;

  public static final int edit_menu_switch_spindle = 2131821155;

  public static final int edit_menu_text = 2131821156;

  public static final int edit_menu_upside_down = 2131821157;

  public static final int edit_menu_voice_changer = 2131821158;

  public static final int edit_menu_volume = 2131821159;

  public static final int edit_menu_watermark = 2131821160;

  public static final int edit_menu_watermark_add = 2131821161;

  public static final int edit_menu_watermark_delete = 2131821162;

  public static final int edit_name = 2131821163;

  public static final int edit_num = 2131821164;

  public static final int edit_reduction = 2131821165;

  public static final int edit_segment_person_loading = 2131821170;

  public static final int edit_segment_revoke = 2131821171;

  public static final int edit_segment_revserse_loading = 2131821172;

  public static final int edit_type_prompt = 2131821175;

  public static final int edit_undo = 2131821176;

  /**
   * effcet_time, at 2131821179, sorts just before effect, at 2131821180, because its fourth
   * character c is less than e. Both are used as they stand.
   */
  public static final int effcet_time = 2131821179;

  public static final int effect = 2131821180;

  public static final int effect_dingge_error = 2131821181;

  public static final int effect_filter_revoke = 2131821182;

  public static final int effect_time_repeat = 2131821183;

  public static final int effect_time_slow = 2131821184;

  public static final int emergence = 2131821185;

  public static final int empty = 2131821186;

  /**
   * The seventeen error_ keys are consecutive, 2131821193 through 2131821209. The
   * error_split_error_1 key takes 2131821206, ahead of error_split_no at 2131821207.
   */
  public static final int error_code = 2131821193;

  public static final int error_copy_no = 2131821194;

  public static final int error_delete_only = 2131821195;

  public static final int error_format = 2131821196;

  public static final int error_freeze_failure = 2131821197;

  public static final int error_freeze_no = 2131821198;

  public static final int error_icon_content_description = 2131821199;

  public static final int error_identify_lyrics_no = 2131821200;

  public static final int error_locking = 2131821201;

  public static final int error_music_none = 2131821202;

  public static final int error_parsing = 2131821203;

  public static final int error_record_audio_retry = 2131821204;

  public static final int error_scene_none = 2131821205;

  public static final int error_split_error_1 = 2131821206;

  public static final int error_split_no = 2131821207;

  public static final int error_switch = 2131821208;

  public static final int error_type = 2131821209;

  public static final int exit = 2131821210;

  public static final int exit_black_screen = 2131821211;

  /**
   * The export keys are not contiguous. export is 2131821212, export_canceled is 2131821215,
   * export_size is 2131821226 and exporting is 2131821230, with unused values in between.
   */
  public static final int export = 2131821212;

  public static final int export_canceled = 2131821215;

  public static final int export_direct = 2131821216;

  public static final int export_duration_limit = 2131821217;

  public static final int export_failed = 2131821218;

  public static final int export_failed_by_appverify = 2131821219;

  public static final int export_failed_no_free_space = 2131821220;

  public static final int export_file_size = 2131821221;

  public static final int export_format = 2131821222;

  public static final int export_fps = 2131821223;

  public static final int export_grade = 2131821224;

  public static final int export_size = 2131821226;

  public static final int export_template = 2131821227;

  public static final int export_with_draft = 2131821228;

  public static final int exporting = 2131821230;

  public static final int exporting_md5 = 2131821231;

  public static final int exposed_dropdown_menu_content_description = 2131821232;

  public static final int fab_transformation_scrim_behavior = 2131821238;

  public static final int fab_transformation_sheet_behavior = 2131821239;

  public static final int file_not_found = 2131821243;

  public static final int filter = 2131821245;

  public static final int filter_apply_to_all = 2131821246;

  /**
   * The twelve filter_config_ keys are consecutive, 2131821247 through 2131821258. They sit
   * between filter_apply_to_all and filter_strength because of the letters c, a and s.
   */
  public static final int filter_config_brightness = 2131821247;

  public static final int filter_config_contrast = 2131821248;

  public static final int filter_config_fade = 2131821249;

  public static final int filter_config_graininess = 2131821250;

  public static final int filter_config_highlight = 2131821251;

  public static final int filter_config_light_sensation = 2131821252;

  public static final int filter_config_saturation = 2131821253;

  public static final int filter_config_sharpness = 2131821254;

  public static final int filter_config_temperature = 2131821255;

  public static final int filter_config_tone = 2131821256;

  public static final int filter_config_vignette = 2131821257;

  public static final int filter_config_white_balance = 2131821258;

  public static final int filter_strength = 2131821259;

  public static final int finish = 2131821260;

  /**
   * finish and finishi are distinct keys, 2131821260 and 2131821261. The longer name sorts after
   * its prefix.
   */
  public static final int finishi = 2131821261;

  public static final int fix_video = 2131821263;

  public static final int fixed_short = 2131821264;

  /**
   * This is followed by the largest gap so far. forbid_switch jumps to 2131821437, 166 above this
   * value of 2131821271, so 165 values between them belong to no field here.
   */
  public static final int floating_permission = 2131821270;

  public static final int floating_permission_info = 2131821271;

  public static final int forbid_switch = 2131821437;

  /**
   * format_264 and format_265 hold 2131821438 and 2131821439. The digits in the names have no
   * arithmetic tie to the values.
   */
  public static final int format_264 = 2131821438;

  public static final int format_265 = 2131821439;

  /**
   * The eleven fu_ keys are consecutive, 2131821442 through 2131821452. This name is used as it
   * stands.
   */
  public static final int fu_beauty = 2131821442;

  public static final int fu_bigeye = 2131821443;

  public static final int fu_blue = 2131821444;

  public static final int fu_color = 2131821445;

  public static final int fu_detail = 2131821446;

  public static final int fu_eye = 2131821447;

  public static final int fu_facelift = 2131821448;

  public static final int fu_five_senses = 2131821449;

  public static final int fu_ruddy = 2131821450;

  public static final int fu_thin = 2131821451;

  public static final int fu_whitening = 2131821452;

  public static final int function = 2131821455;

  public static final int gentle_woman_voic = 2131821457;

  public static final int girl_voic = 2131821459;

  public static final int global = 2131821461;

  public static final int graffiti = 2131821467;

  public static final int group = 2131821468;

  public static final int group_cancel = 2131821469;

  public static final int group_info = 2131821470;

  public static final int group_none = 2131821471;

  public static final int group_num = 2131821472;

  /**
   * group_prompt_1 and group_prompt_2 are consecutive, 2131821473 and 2131821474. They follow
   * group_num at 2131821472 because n sorts before p.
   */
  public static final int group_prompt_1 = 2131821473;

  public static final int group_prompt_2 = 2131821474;

  public static final int hello_blank_fragment = 2131821477;

  public static final int hide_bottom_view_on_scroll_behavior = 2131821478;

  public static final int high = 2131821479;

  public static final int hint_type = 2131821481;

  public static final int history_recently = 2131821482;

  public static final int history_record = 2131821483;

  /**
   * The next key jumps from here, 2131821484, to 2131821512. holdPitch comes after this name
   * because its second letter o is greater than i.
   */
  public static final int histroymusic = 2131821484;

  public static final int holdPitch = 2131821512;

  public static final int icon_content_description = 2131821521;

  public static final int ijkplayer_dummy = 2131821524;

  /**
   * The import_ keys run consecutively from 2131821535 through 2131821542, with import_compress
   * before import_compress_multiple because a prefix sorts first.
   */
  public static final int import_compress = 2131821535;

  public static final int import_compress_multiple = 2131821536;

  public static final int import_compressed = 2131821537;

  public static final int import_documents = 2131821538;

  public static final int import_documents_to_app = 2131821539;

  public static final int import_info = 2131821540;

  public static final int import_info_photo_only = 2131821541;

  public static final int import_info_video_only = 2131821542;

  public static final int input_lines_content = 2131821546;

  public static final int input_lines_title = 2131821547;

  public static final int inscription = 2131821549;

  public static final int inscription_module = 2131821550;

  public static final int internal_music = 2131821551;

  public static final int inverse = 2131821552;

  /**
   * isDrafting, at 2131821553, follows inverse because s is greater than n. The capital D plays no
   * part in where it sorts.
   */
  public static final int isDrafting = 2131821553;

  public static final int isloading = 2131821555;

  public static final int item_view_role_description = 2131821557;

  public static final int jna_library_appname = 2131821559;

  public static final int jump_ad = 2131821560;

  public static final int just_only_one_image = 2131821561;

  public static final int just_only_one_scene = 2131821562;

  public static final int just_only_one_video = 2131821563;

  public static final int kadian_num = 2131821564;

  /**
   * level_1 through level_6 are consecutive, 2131821567 through 2131821572. level_1 plus two
   * equals level_3 only in the values shown; nothing in the class ties them, and
   * veliteuisdk_level_1 is a separate key at 2131822842.
   */
  public static final int level_1 = 2131821567;

  public static final int level_2 = 2131821568;

  public static final int level_3 = 2131821569;

  public static final int level_4 = 2131821570;

  public static final int level_5 = 2131821571;

  public static final int level_6 = 2131821572;

  public static final int limit_none = 2131821582;

  public static final int limit_picture = 2131821583;

  public static final int limit_video = 2131821584;

  public static final int line_spacing = 2131821585;

  public static final int lines_content = 2131821586;

  public static final int lines_saved = 2131821587;

  public static final int lines_setting = 2131821588;

  public static final int lines_title = 2131821589;

  public static final int livecamera_record_switch_filter_failed = 2131821591;

  public static final int load_http_failed = 2131821592;

  public static final int loading = 2131821593;

  public static final int loading_error = 2131821594;

  public static final int local = 2131821595;

  public static final int local_music = 2131821596;

  public static final int local_music_none = 2131821597;

  public static final int local_video = 2131821598;

  public static final int local_voice_music = 2131821599;

  public static final int localmusic = 2131821600;

  public static final int locking = 2131821601;

  public static final int locking_angle = 2131821602;

  public static final int locking_angle_prompt = 2131821603;

  public static final int locking_size = 2131821604;

  public static final int locking_size_prompt = 2131821605;

  public static final int loli_voic = 2131821612;

  public static final int long_s = 2131821613;

  /**
   * String order puts lookup10 between lookup1 and lookup2. lookup1 is 2131821614, lookup10 is
   * 2131821615, and lookup2 through lookup9 are 2131821616 through 2131821623. So for N from 2 to
   * 9 the value is 2131821614 plus N, and lookup10 breaks that rule.
   */
  public static final int lookup1 = 2131821614;

  public static final int lookup10 = 2131821615;

  public static final int lookup2 = 2131821616;

  public static final int lookup3 = 2131821617;

  public static final int lookup4 = 2131821618;

  public static final int lookup5 = 2131821619;

  public static final int lookup6 = 2131821620;

  public static final int lookup7 = 2131821621;

  public static final int lookup8 = 2131821622;

  public static final int lookup9 = 2131821623;

  public static final int low = 2131821624;

  public static final int m_short_mv = 2131821625;

  public static final int m_short_mv_no_line = 2131821626;

  public static final int magnetic_man_voic = 2131821627;

  public static final int main_save_draft = 2131821629;

  /**
   * The nine mask keys, mask and the eight mask_ shapes, are consecutive, 2131821631 through
   * 2131821639. mask itself comes first as the shared prefix.
   */
  public static final int mask = 2131821631;

  public static final int mask_circle = 2131821632;

  public static final int mask_line = 2131821633;

  public static final int mask_love = 2131821634;

  public static final int mask_parallel = 2131821635;

  public static final int mask_polygon = 2131821636;

  public static final int mask_portrait = 2131821637;

  public static final int mask_rectangle = 2131821638;

  public static final int mask_star = 2131821639;

  /**
   * The material_ keys are consecutive from 2131821640 to 2131821646, then jump to 2131821652 for
   * the slider pair, skipping five values.
   */
  public static final int material_clock_display_divider = 2131821640;

  public static final int material_clock_toggle_content_description = 2131821641;

  public static final int material_hour_selection = 2131821642;

  public static final int material_hour_suffix = 2131821643;

  public static final int material_library = 2131821644;

  public static final int material_minute_selection = 2131821645;

  public static final int material_minute_suffix = 2131821646;

  public static final int material_slider_range_end = 2131821652;

  public static final int material_slider_range_start = 2131821653;

  public static final int material_timepicker_am = 2131821654;

  public static final int material_timepicker_clock_mode_description = 2131821655;

  public static final int material_timepicker_hour = 2131821656;

  public static final int material_timepicker_minute = 2131821657;

  public static final int material_timepicker_pm = 2131821658;

  public static final int material_timepicker_select_time = 2131821659;

  public static final int material_timepicker_text_input_mode_description = 2131821660;

  public static final int matting_music = 2131821661;

  public static final int media = 2131821663;

  public static final int media_info = 2131821664;

  public static final int media_info_num = 2131821665;

  public static final int media_not_found = 2131821666;

  public static final int media_select = 2131821667;

  public static final int media_selected = 2131821668;

  public static final int media_time_prompt = 2131821669;

  public static final int media_un_exceed_num = 2131821670;

  public static final int media_volume = 2131821671;

  public static final int mic_permission = 2131821674;

  public static final int mic_permission_info = 2131821675;

  public static final int mine = 2131821676;

  public static final int mirror_hor = 2131821678;

  public static final int mirror_ver = 2131821679;

  public static final int mixed_mode = 2131821680;

  public static final int more_orientation = 2131821684;

  public static final int mosaic = 2131821685;

  /**
   * The 35 mtrl_ keys are consecutive, 2131821687 through 2131821721. They come after the
   * material_ keys because t sorts after a.
   */
  public static final int mtrl_badge_numberless_content_description = 2131821687;

  public static final int mtrl_chip_close_icon_content_description = 2131821688;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131821689;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821690;

  public static final int mtrl_picker_a11y_next_month = 2131821691;

  public static final int mtrl_picker_a11y_prev_month = 2131821692;

  public static final int mtrl_picker_announce_current_selection = 2131821693;

  public static final int mtrl_picker_cancel = 2131821694;

  public static final int mtrl_picker_confirm = 2131821695;

  public static final int mtrl_picker_date_header_selected = 2131821696;

  public static final int mtrl_picker_date_header_title = 2131821697;

  public static final int mtrl_picker_date_header_unselected = 2131821698;

  public static final int mtrl_picker_day_of_week_column_header = 2131821699;

  public static final int mtrl_picker_invalid_format = 2131821700;

  public static final int mtrl_picker_invalid_format_example = 2131821701;

  public static final int mtrl_picker_invalid_format_use = 2131821702;

  public static final int mtrl_picker_invalid_range = 2131821703;

  public static final int mtrl_picker_navigate_to_year_description = 2131821704;

  public static final int mtrl_picker_out_of_range = 2131821705;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821706;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821707;

  public static final int mtrl_picker_range_header_selected = 2131821708;

  public static final int mtrl_picker_range_header_title = 2131821709;

  public static final int mtrl_picker_range_header_unselected = 2131821710;

  public static final int mtrl_picker_save = 2131821711;

  public static final int mtrl_picker_text_input_date_hint = 2131821712;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821713;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821714;

  public static final int mtrl_picker_text_input_day_abbr = 2131821715;

  public static final int mtrl_picker_text_input_month_abbr = 2131821716;

  public static final int mtrl_picker_text_input_year_abbr = 2131821717;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821718;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821719;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821720;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821721;

  /**
   * music, at 2131821722, follows the last mtrl_ key directly. Its own sub-keys then skip, to
   * 2131821725 and beyond.
   */
  public static final int music = 2131821722;

  public static final int music_default_time = 2131821725;

  public static final int music_effect_pitch_title = 2131821726;

  public static final int music_history_delete = 2131821727;

  public static final int music_many = 2131821735;

  public static final int music_yun = 2131821742;

  public static final int mv = 2131821743;

  public static final int mymusic = 2131821748;

  public static final int narrator = 2131821749;

  public static final int net_url_error = 2131821750;

  public static final int network_anomaly_txt = 2131821751;

  public static final int new_type = 2131821753;

  public static final int next_step = 2131821754;

  /**
   * no, noKadian and no_add_transition hold 2131821755, 2131821756 and 2131821757. The uppercase K
   * sorts before the underscore, so noKadian sits between the other two.
   */
  public static final int no = 2131821755;

  public static final int noKadian = 2131821756;

  public static final int no_add_transition = 2131821757;

  public static final int no_media = 2131821759;

  public static final int no_net = 2131821760;

  public static final int no_url = 2131821762;

  public static final int none = 2131821763;

  public static final int normal_man_voic = 2131821764;

  public static final int normal_woman_voic = 2131821765;

  public static final int north_woman_voic = 2131821766;

  public static final int not_delete_content = 2131821767;

  public static final int not_support_cup_arch = 2131821769;

  public static final int not_update_content = 2131821770;

  public static final int nothing = 2131821771;

  public static final int null_stickers = 2131821772;

  public static final int once_un_exceed_num = 2131821774;

  public static final int online_template = 2131821779;

  public static final int open = 2131821781;

  public static final int open_ai = 2131821782;

  /**
   * orientation_1_1, at 2131821784, comes before orientation_auto, at 2131821785, because digits
   * sort before letters.
   */
  public static final int orientation_1_1 = 2131821784;

  public static final int orientation_auto = 2131821785;

  public static final int original = 2131821786;

  /**
   * The three osd_rb_ keys are consecutive, 2131821788 through 2131821790, in the order blur, osd,
   * pixl. These names are used as they stand.
   */
  public static final int osd_rb_blur = 2131821788;

  public static final int osd_rb_osd = 2131821789;

  public static final int osd_rb_pixl = 2131821790;

  public static final int other_photo = 2131821791;

  public static final int other_video = 2131821792;

  public static final int p_select_dir = 2131821798;

  public static final int pad_sub_menu_style = 2131821799;

  public static final int parse_error = 2131821803;

  public static final int partedit = 2131821804;

  public static final int password_toggle_content_description = 2131821805;

  public static final int path_password_eye = 2131821806;

  public static final int path_password_eye_mask_strike_through = 2131821807;

  public static final int path_password_eye_mask_visible = 2131821808;

  public static final int path_password_strike_through = 2131821809;

  /**
   * The permission_ keys skip. 2131821817 through 2131821822 are consecutive, then 2131821830 and
   * 2131821841 follow with unused values between.
   */
  public static final int permission_album_error = 2131821817;

  public static final int permission_audio_camera_error = 2131821818;

  public static final int permission_audio_error = 2131821819;

  public static final int permission_audio_error_p_allow = 2131821820;

  public static final int permission_camera_error = 2131821821;

  public static final int permission_camera_error_p_allow = 2131821822;

  public static final int permission_external_storage_error = 2131821830;

  public static final int permission_request = 2131821841;

  /**
   * This jumps to 2131822066, 225 above permission_request at 2131821841, so a range check from
   * one key to the next would span many values with no field.
   */
  public static final int photo_duration = 2131822066;

  public static final int photo_not_found = 2131822069;

  public static final int photo_save_fail = 2131822071;

  public static final int photo_save_success = 2131822072;

  public static final int please_check_network = 2131822089;

  public static final int please_check_the_network_status = 2131822090;

  public static final int please_open_wifi = 2131822095;

  public static final int please_permission = 2131822096;

  public static final int please_sub_hint = 2131822098;

  public static final int position = 2131822101;

  public static final int prepareMV = 2131822102;

  public static final int press_drag_sort = 2131822103;

  public static final int preview_copy = 2131822105;

  public static final int preview_crop = 2131822106;

  public static final int preview_edit_pic = 2131822107;

  public static final int preview_error = 2131822108;

  public static final int preview_kadian = 2131822109;

  public static final int preview_picture_duration = 2131822110;

  public static final int preview_reverse = 2131822111;

  public static final int preview_rotate = 2131822112;

  public static final int preview_sort = 2131822113;

  public static final int preview_speed = 2131822114;

  public static final int preview_spilt = 2131822115;

  public static final int preview_text = 2131822116;

  public static final int preview_trim = 2131822117;

  public static final int primary_media = 2131822118;

  /**
   * priview_title, at 2131822126, sorts after primary_media at 2131822118. Its spelling places it
   * there and it is used as it stands.
   */
  public static final int priview_title = 2131822126;

  public static final int profile_base = 2131822127;

  public static final int profile_hight = 2131822128;

  public static final int profile_main = 2131822129;

  /**
   * The 26 prompt_ keys are consecutive, 2131822131 through 2131822156, with the prompt_adjust_
   * group first because a sorts before c.
   */
  public static final int prompt_add = 2131822131;

  public static final int prompt_adjust = 2131822132;

  public static final int prompt_adjust_alpha = 2131822133;

  public static final int prompt_adjust_beauty = 2131822134;

  public static final int prompt_adjust_canvas = 2131822135;

  public static final int prompt_adjust_duration = 2131822136;

  public static final int prompt_adjust_equalizer = 2131822137;

  public static final int prompt_adjust_filter = 2131822138;

  public static final int prompt_adjust_mask = 2131822139;

  public static final int prompt_adjust_noise = 2131822140;

  public static final int prompt_adjust_show = 2131822141;

  public static final int prompt_adjust_sound_effect = 2131822142;

  public static final int prompt_adjust_speed = 2131822143;

  public static final int prompt_adjust_toning = 2131822144;

  public static final int prompt_adjust_volume = 2131822145;

  public static final int prompt_canvas = 2131822146;

  public static final int prompt_cover = 2131822147;

  public static final int prompt_delete = 2131822148;

  public static final int prompt_kadian = 2131822149;

  public static final int prompt_none_audio = 2131822150;

  public static final int prompt_pip_more = 2131822151;

  public static final int prompt_swap = 2131822152;

  public static final int prompt_switch_pip = 2131822153;

  public static final int prompt_switch_spindle = 2131822154;

  public static final int prompt_to_fill_in = 2131822155;

  public static final int prompt_zoom = 2131822156;

  /**
   * The proportion_ keys sort by characters, not by numeric ratio. 16x9 is 2131822158 and 1x1 is
   * 2131822159 because 6 sorts before x, followed by 3x4, 4x3, 9x16, ori and original through
   * 2131822164.
   */
  public static final int proportion_16x9 = 2131822158;

  public static final int proportion_1x1 = 2131822159;

  public static final int proportion_3x4 = 2131822160;

  public static final int proportion_4x3 = 2131822161;

  public static final int proportion_9x16 = 2131822162;

  public static final int proportion_ori = 2131822163;

  public static final int proportion_original = 2131822164;

  public static final int protocol_error = 2131822165;

  public static final int quit_edit = 2131822181;

  public static final int radius = 2131822182;

  public static final int record_audio_too_short_retry = 2131822184;

  public static final int record_bitrate = 2131822185;

  public static final int record_default_time = 2131822186;

  public static final int record_menu_photo = 2131822187;

  public static final int record_menu_video = 2131822188;

  public static final int record_size = 2131822189;

  public static final int record_volume = 2131822190;

  /**
   * The four recorder_ keys are consecutive, 2131822191 through 2131822194. They follow the
   * record_ keys because the underscore sorts after the letter e.
   */
  public static final int recorder_countdown = 2131822191;

  public static final int recorder_flash = 2131822192;

  public static final int recorder_full_screen = 2131822193;

  public static final int recorder_switch_camera = 2131822194;

  public static final int recovery_template = 2131822195;

  public static final int release_hand_for_del = 2131822196;

  public static final int reload_exit_message = 2131822197;

  public static final int reload_exit_tips = 2131822198;

  public static final int remove_item = 2131822199;

  public static final int replace = 2131822211;

  public static final int replace_dubbing_txt = 2131822212;

  public static final int replacing_resources = 2131822213;

  public static final int reset = 2131822215;

  public static final int reverse = 2131822216;

  public static final int reverse_cancel = 2131822217;

  public static final int reverse_prompt = 2131822218;

  public static final int reversing = 2131822219;

  public static final int right = 2131822220;

  public static final int rollback = 2131822221;

  public static final int save = 2131822222;

  public static final int save_file_failed = 2131822227;

  public static final int save_permission = 2131822228;

  public static final int save_permission_info = 2131822229;

  public static final int save_photo_not_found = 2131822230;

  public static final int save_template_complete = 2131822236;

  public static final int scan_media = 2131822239;

  public static final int scan_music_file_end_num = 2131822240;

  public static final int scan_music_file_end_num_0 = 2131822241;

  public static final int scan_video_file_end_num = 2131822242;

  public static final int scan_video_file_end_num_0 = 2131822243;

  public static final int screen = 2131822244;

  public static final int sd_not_enough_record = 2131822245;

  public static final int sd_umount = 2131822246;

  public static final int search_menu_title = 2131822247;

  public static final int second_confirmation_txt = 2131822248;

  public static final int secret_id_not_found = 2131822249;

  /**
   * The select_ae_ keys are consecutive, 2131822250 through 2131822254. They precede
   * select_camera_photo at 2131822255 because a sorts before c.
   */
  public static final int select_ae_enable_repeatlimit = 2131822250;

  public static final int select_ae_media_limit = 2131822251;

  public static final int select_ae_media_no_pic_limit = 2131822252;

  public static final int select_ae_picture_limit = 2131822253;

  public static final int select_ae_video_limit = 2131822254;

  public static final int select_camera_photo = 2131822255;

  public static final int select_camera_video = 2131822256;

  public static final int select_media = 2131822258;

  public static final int select_media_at_least_limit = 2131822259;

  public static final int select_media_at_most_limit = 2131822260;

  public static final int select_media_hint = 2131822261;

  public static final int select_media_limit = 2131822262;

  public static final int select_media_title_all = 2131822263;

  public static final int select_media_title_photo = 2131822264;

  public static final int select_media_title_video = 2131822265;

  public static final int select_medias = 2131822266;

  public static final int select_video_limit = 2131822274;

  /**
   * The service_message_ keys jump to 2131822378, 104 above select_video_limit at 2131822274. The
   * numbers inside their names have no arithmetic link to their values: 10060 maps to 2131822378
   * and 10061 to 2131822379, so a caller holding such a number needs an explicit table.
   */
  public static final int service_message_10060 = 2131822378;

  public static final int service_message_10061 = 2131822379;

  public static final int service_message_10062 = 2131822380;

  public static final int service_message_18017 = 2131822381;

  public static final int service_message_18018 = 2131822382;

  public static final int service_message_18019 = 2131822383;

  public static final int service_message_19001 = 2131822384;

  public static final int service_message_19003 = 2131822385;

  public static final int service_message_19004 = 2131822386;

  public static final int service_message_19009 = 2131822387;

  public static final int service_message_19311 = 2131822388;

  public static final int service_message_19313 = 2131822389;

  public static final int service_message_28001 = 2131822390;

  public static final int service_message_28002 = 2131822391;

  /**
   * This is the last of the fifteen consecutive service_message_ keys, 2131822378 through
   * 2131822392, and set_to_all continues at 2131822393.
   */
  public static final int service_message_60400 = 2131822392;

  public static final int set_to_all = 2131822393;

  public static final int setting = 2131822394;

  public static final int shoot_speed = 2131822400;

  public static final int shooting_mode = 2131822401;

  /**
   * The eight show_style_item_ keys are consecutive, 2131822404 through 2131822411. recovery and
   * recovery_2 are adjacent because one name is a prefix of the other.
   */
  public static final int show_style_item_flash_black = 2131822404;

  public static final int show_style_item_flash_white = 2131822405;

  public static final int show_style_item_recovery = 2131822406;

  public static final int show_style_item_recovery_2 = 2131822407;

  public static final int show_style_item_to_down = 2131822408;

  public static final int show_style_item_to_left = 2131822409;

  public static final int show_style_item_to_right = 2131822410;

  public static final int show_style_item_to_up = 2131822411;

  public static final int sichaun_woman_voic = 2131822412;

  public static final int snippet = 2131822416;

  public static final int sort_prompt = 2131822417;

  public static final int sound = 2131822418;

  public static final int sound_effect = 2131822419;

  public static final int speaker_bar_txt = 2131822420;

  public static final int speed = 2131822421;

  public static final int speed_show = 2131822422;

  public static final int splice_music = 2131822423;

  /**
   * This jumps to 2131822464 after splice_music at 2131822423, leaving 40 values unused.
   */
  public static final int status_bar_notification_info_overflow = 2131822464;

  /**
   * step_info_01 through step_info_04 are consecutive, 2131822465 through 2131822468, and
   * step_toast follows at 2131822469.
   */
  public static final int step_info_01 = 2131822465;

  public static final int step_info_02 = 2131822466;

  public static final int step_info_03 = 2131822467;

  public static final int step_info_04 = 2131822468;

  public static final int step_toast = 2131822469;

  public static final int sticker = 2131822470;

  public static final int sticker_max = 2131822471;

  public static final int strength = 2131822485;

  public static final int string_all = 2131822486;

  /**
   * string_private1 through string_private8 are consecutive, 2131822490 through 2131822497.
   * string_all sits below them at 2131822486, and string_today skips to 2131822499.
   */
  public static final int string_private1 = 2131822490;

  public static final int string_private2 = 2131822491;

  public static final int string_private3 = 2131822492;

  public static final int string_private4 = 2131822493;

  public static final int string_private5 = 2131822494;

  public static final int string_private6 = 2131822495;

  public static final int string_private7 = 2131822496;

  public static final int string_private8 = 2131822497;

  public static final int string_today = 2131822499;

  public static final int string_twice_exit = 2131822500;

  public static final int sub_distinguish = 2131822501;

  public static final int sub_hint = 2131822502;

  /**
   * The eleven sub_menu_ keys are consecutive, 2131822503 through 2131822513's predecessor
   * 2131822512, with subtitle at 2131822513 directly after.
   */
  public static final int sub_menu_anim = 2131822503;

  public static final int sub_menu_bubble = 2131822504;

  public static final int sub_menu_color = 2131822505;

  public static final int sub_menu_flower_word = 2131822506;

  public static final int sub_menu_font = 2131822507;

  public static final int sub_menu_input = 2131822508;

  public static final int sub_menu_keyboard = 2131822509;

  public static final int sub_menu_location = 2131822510;

  public static final int sub_menu_style = 2131822511;

  public static final int sub_menu_text_to_speech = 2131822512;

  public static final int subtitle = 2131822513;

  /**
   * The subtitle_ keys are consecutive, 2131822514 through 2131822528. subtitle_align comes before
   * subtitle_aligned because a prefix sorts first.
   */
  public static final int subtitle_align = 2131822514;

  public static final int subtitle_aligned = 2131822515;

  public static final int subtitle_alpha = 2131822516;

  public static final int subtitle_bold = 2131822517;

  public static final int subtitle_color = 2131822518;

  public static final int subtitle_font_style = 2131822519;

  public static final int subtitle_label = 2131822520;

  public static final int subtitle_nudge = 2131822521;

  public static final int subtitle_seekbar_stroke = 2131822522;

  public static final int subtitle_size = 2131822523;

  public static final int subtitle_spacing = 2131822524;

  public static final int subtitle_stroke = 2131822525;

  public static final int subtitle_text = 2131822526;

  public static final int subtitle_thin = 2131822527;

  public static final int subtitle_wide = 2131822528;

  public static final int sure = 2131822529;

  public static final int sure_delete = 2131822530;

  public static final int suspension_module = 2131822531;

  public static final int taiwan_woman_voic = 2131822532;

  public static final int take_photo_failed = 2131822533;

  public static final int teleprompter = 2131822534;

  public static final int temp = 2131822536;

  /**
   * template and its thirteen template_ keys are consecutive, 2131822537 through 2131822550.
   * template_none, template_none_down and template_none_mime are adjacent.
   */
  public static final int template = 2131822537;

  public static final int template_description = 2131822538;

  public static final int template_draft = 2131822539;

  public static final int template_edit = 2131822540;

  public static final int template_exit_message = 2131822541;

  public static final int template_exit_tips = 2131822542;

  public static final int template_local = 2131822543;

  public static final int template_name = 2131822544;

  public static final int template_none = 2131822545;

  public static final int template_none_down = 2131822546;

  public static final int template_none_mime = 2131822547;

  public static final int template_reverse = 2131822548;

  public static final int template_type = 2131822549;

  public static final int template_word = 2131822550;

  public static final int text_color = 2131822552;

  public static final int text_delete_txt = 2131822553;

  public static final int text_size = 2131822554;

  public static final int text_sticker = 2131822555;

  /**
   * The text_style_ keys are consecutive, 2131822556 through 2131822559, while the
   * veliteuisdk_text_style_ keys, 2131822983 through 2131822985, are separate values with no
   * underline entry.
   */
  public static final int text_style_bold = 2131822556;

  public static final int text_style_italic = 2131822557;

  public static final int text_style_shadow = 2131822558;

  public static final int text_style_underline = 2131822559;

  public static final int text_update_txt = 2131822560;

  public static final int theme = 2131822566;

  public static final int thickness = 2131822567;

  public static final int time_short = 2131822568;

  public static final int time_show = 2131822569;

  public static final int timeout = 2131822572;

  public static final int tips_not_wifi = 2131822573;

  public static final int tips_not_wifi_cancel = 2131822574;

  public static final int tips_not_wifi_confirm = 2131822575;

  public static final int toast_effects = 2131822582;

  /**
   * The toning keys are consecutive, 2131822583 through 2131822588. After them, track_main jumps
   * to 2131822623, 35 above toning_reset_msg.
   */
  public static final int toning = 2131822583;

  public static final int toning_all = 2131822584;

  public static final int toning_diff = 2131822585;

  public static final int toning_diff_msg = 2131822586;

  public static final int toning_reset = 2131822587;

  public static final int toning_reset_msg = 2131822588;

  public static final int track_main = 2131822623;

  /**
   * transition and its six transition_ keys are consecutive, 2131822624 through 2131822629.
   */
  public static final int transition = 2131822624;

  public static final int transition_apply_to_all = 2131822625;

  public static final int transition_default = 2131822626;

  public static final int transition_default_duration = 2131822627;

  public static final int transition_duration = 2131822628;

  public static final int transition_random = 2131822629;

  public static final int trim_audio_factor_tip = 2131822632;

  public static final int un_add_video = 2131822639;

  public static final int un_allow_video_photo = 2131822640;

  public static final int unknown_error = 2131822641;

  public static final int unknown_mistake = 2131822642;

  public static final int unsupport_video_o_photo = 2131822643;

  public static final int up_load_more = 2131822644;

  public static final int update_content = 2131822645;

  public static final int upload = 2131822646;

  public static final int upload_species = 2131822647;

  public static final int uploading = 2131822648;

  public static final int url_none = 2131822673;

  public static final int url_null = 2131822674;

  public static final int use_reverse_prompt = 2131822676;

  /**
   * The 44 velite_ keys hold 2131822677 through 2131822720 without a gap. They sort before
   * veliteuisdk_ because the underscore after velite is compared against the letter u, and u is
   * the smaller.
   */
  public static final int velite_ae_default_music = 2131822677;

  public static final int velite_ae_material = 2131822678;

  public static final int velite_ae_music = 2131822679;

  public static final int velite_ae_original = 2131822680;

  public static final int velite_ae_text = 2131822681;

  public static final int velite_and = 2131822682;

  public static final int velite_audio_all = 2131822683;

  public static final int velite_audio_duration = 2131822684;

  public static final int velite_audio_file = 2131822685;

  public static final int velite_audio_mic = 2131822686;

  public static final int velite_audio_mic_all = 2131822687;

  public static final int velite_audio_mime = 2131822688;

  public static final int velite_audio_mute = 2131822689;

  public static final int velite_audio_no_data = 2131822690;

  public static final int velite_audio_notification_info = 2131822691;

  public static final int velite_audio_record = 2131822692;

  public static final int velite_audio_tools = 2131822693;

  public static final int velite_audio_volume_app = 2131822694;

  public static final int velite_audiorecord = 2131822695;

  public static final int velite_audiorecord_effect = 2131822696;

  public static final int velite_convet_cancel_tip = 2131822697;

  public static final int velite_cover_snap_time = 2131822698;

  public static final int velite_crop_image = 2131822699;

  public static final int velite_extract_video_warning = 2131822700;

  public static final int velite_format_convert = 2131822701;

  public static final int velite_no_convert_tip = 2131822702;

  public static final int velite_nslevel = 2131822703;

  public static final int velite_nslevel_high = 2131822704;

  public static final int velite_nslevel_low = 2131822705;

  public static final int velite_nslevel_none = 2131822706;

  public static final int velite_nslevel_normal = 2131822707;

  public static final int velite_same_as_src_video = 2131822708;

  public static final int velite_saving = 2131822709;

  public static final int velite_start_audiorecord = 2131822710;

  public static final int velite_start_convert = 2131822711;

  public static final int velite_start_stoprecord = 2131822712;

  public static final int velite_stop_record = 2131822713;

  public static final int velite_update_md5_text = 2131822714;

  public static final int velite_vedio_convert_progress = 2131822715;

  public static final int velite_video_convert = 2131822716;

  public static final int velite_video_convert_error = 2131822717;

  public static final int velite_video_convert_save_tip = 2131822718;

  public static final int velite_video_no_preview = 2131822719;

  public static final int velite_volume = 2131822720;

  /**
   * The veliteuisdk_ keys continue the run without a gap from 2131822721 to 2131823028. Many
   * repeat an unprefixed name but hold different values: veliteuisdk_album is 2131822743, while
   * album is 2131820656.
   */
  public static final int veliteuisdk_add_network_music = 2131822721;

  public static final int veliteuisdk_addanim = 2131822722;

  public static final int veliteuisdk_added = 2131822723;

  public static final int veliteuisdk_addmenu_addimage = 2131822724;

  public static final int veliteuisdk_addmenu_addtext = 2131822725;

  public static final int veliteuisdk_addmenu_addvideo = 2131822726;

  public static final int veliteuisdk_addmenu_transition = 2131822727;

  public static final int veliteuisdk_ae_enable_repeat = 2131822728;

  public static final int veliteuisdk_ae_item_edit = 2131822729;

  public static final int veliteuisdk_ae_item_replace = 2131822730;

  public static final int veliteuisdk_ae_list = 2131822731;

  public static final int veliteuisdk_ae_media_image = 2131822732;

  public static final int veliteuisdk_ae_media_info = 2131822733;

  public static final int veliteuisdk_ae_media_item_image = 2131822734;

  public static final int veliteuisdk_ae_media_word = 2131822735;

  public static final int veliteuisdk_ae_menu_image = 2131822736;

  public static final int veliteuisdk_ae_mode_media = 2131822737;

  public static final int veliteuisdk_ae_preview_change_music_btn = 2131822738;

  public static final int veliteuisdk_ae_preview_sound = 2131822739;

  public static final int veliteuisdk_ae_same_style = 2131822740;

  public static final int veliteuisdk_ae_template_error = 2131822741;

  public static final int veliteuisdk_ae_text_info = 2131822742;

  public static final int veliteuisdk_album = 2131822743;

  public static final int veliteuisdk_album_dialog_ok = 2131822744;

  public static final int veliteuisdk_album_no_video = 2131822745;

  public static final int veliteuisdk_alert_remove_watermark = 2131822746;

  public static final int veliteuisdk_all_sound_effect = 2131822747;

  public static final int veliteuisdk_anim_none = 2131822748;

  public static final int veliteuisdk_audio = 2131822749;

  public static final int veliteuisdk_background = 2131822750;

  public static final int veliteuisdk_bit_point = 2131822751;

  public static final int veliteuisdk_border_size = 2131822752;

  public static final int veliteuisdk_camare_fu_beauty = 2131822753;

  public static final int veliteuisdk_camera_min_limit_text = 2131822754;

  public static final int veliteuisdk_cancel = 2131822755;

  public static final int veliteuisdk_cancel_all_changed = 2131822756;

  public static final int veliteuisdk_canceling = 2131822757;

  public static final int veliteuisdk_choose_template = 2131822758;

  public static final int veliteuisdk_click_edit = 2131822759;

  public static final int veliteuisdk_click_replace = 2131822760;

  public static final int veliteuisdk_close = 2131822761;

  public static final int veliteuisdk_collage = 2131822762;

  public static final int veliteuisdk_complete = 2131822763;

  public static final int veliteuisdk_compress = 2131822764;

  public static final int veliteuisdk_compress_add_error = 2131822765;

  public static final int veliteuisdk_compress_bitrate = 2131822766;

  public static final int veliteuisdk_compress_cancel = 2131822767;

  public static final int veliteuisdk_compress_clarity_first = 2131822768;

  public static final int veliteuisdk_compress_dst_height = 2131822769;

  public static final int veliteuisdk_compress_dst_width = 2131822770;

  public static final int veliteuisdk_compress_error = 2131822771;

  public static final int veliteuisdk_compress_file_new_size = 2131822772;

  public static final int veliteuisdk_compress_file_old_size = 2131822773;

  public static final int veliteuisdk_compress_first = 2131822774;

  public static final int veliteuisdk_compress_fps = 2131822775;

  public static final int veliteuisdk_compress_hardware = 2131822776;

  public static final int veliteuisdk_compress_input_height = 2131822777;

  public static final int veliteuisdk_compress_input_width = 2131822778;

  public static final int veliteuisdk_compress_mode = 2131822779;

  public static final int veliteuisdk_compress_shrink_first = 2131822780;

  public static final int veliteuisdk_compress_size = 2131822781;

  /**
   * String order puts veliteuisdk_compress_size_1080 first, at 2131822782, then 480 at 2131822783
   * and 720 at 2131822784, because 1 sorts before 4 and 7. A lookup by resolution must not assume
   * ascending sizes map to ascending values.
   */
  public static final int veliteuisdk_compress_size_1080 = 2131822782;

  public static final int veliteuisdk_compress_size_480 = 2131822783;

  public static final int veliteuisdk_compress_size_720 = 2131822784;

  public static final int veliteuisdk_compress_size_constrain = 2131822785;

  public static final int veliteuisdk_compress_size_customize = 2131822786;

  public static final int veliteuisdk_compress_size_original = 2131822787;

  public static final int veliteuisdk_compress_smart_mode = 2131822788;

  public static final int veliteuisdk_cover = 2131822789;

  public static final int veliteuisdk_cover_add_picture = 2131822790;

  public static final int veliteuisdk_cover_add_text = 2131822791;

  public static final int veliteuisdk_cover_duration = 2131822792;

  public static final int veliteuisdk_cover_head = 2131822793;

  public static final int veliteuisdk_cover_prompt_add_image = 2131822794;

  public static final int veliteuisdk_cover_select = 2131822795;

  public static final int veliteuisdk_cover_tail = 2131822796;

  public static final int veliteuisdk_crop_free = 2131822797;

  public static final int veliteuisdk_crop_rotate = 2131822798;

  public static final int veliteuisdk_cut_same = 2131822799;

  public static final int veliteuisdk_cutout = 2131822800;

  public static final int veliteuisdk_default_music = 2131822801;

  public static final int veliteuisdk_default_music_ae = 2131822802;

  public static final int veliteuisdk_default_ttf = 2131822803;

  public static final int veliteuisdk_defaulted_music = 2131822804;

  public static final int veliteuisdk_del = 2131822805;

  public static final int veliteuisdk_dewatermark = 2131822806;

  public static final int veliteuisdk_dialog_download_ing = 2131822807;

  public static final int veliteuisdk_dialog_tips = 2131822808;

  public static final int veliteuisdk_download_failed = 2131822809;

  public static final int veliteuisdk_drag_for_sort = 2131822810;

  public static final int veliteuisdk_drag_thumb_for_insert_cover = 2131822811;

  public static final int veliteuisdk_edit = 2131822812;

  public static final int veliteuisdk_edit_picture = 2131822813;

  public static final int veliteuisdk_effcet_time = 2131822814;

  public static final int veliteuisdk_effect = 2131822815;

  public static final int veliteuisdk_empty = 2131822816;

  public static final int veliteuisdk_error_code = 2131822817;

  public static final int veliteuisdk_error_record_audio_retry = 2131822818;

  public static final int veliteuisdk_et_subtitle_ttf = 2131822819;

  public static final int veliteuisdk_export = 2131822820;

  public static final int veliteuisdk_export_canceled = 2131822821;

  public static final int veliteuisdk_extract_sound = 2131822822;

  public static final int veliteuisdk_file_not_found = 2131822823;

  public static final int veliteuisdk_filter = 2131822824;

  public static final int veliteuisdk_filter_apply_to_all = 2131822825;

  public static final int veliteuisdk_frame_point = 2131822826;

  public static final int veliteuisdk_fu_blue = 2131822827;

  public static final int veliteuisdk_fu_color = 2131822828;

  public static final int veliteuisdk_fu_eye = 2131822829;

  public static final int veliteuisdk_fu_ruddy = 2131822830;

  public static final int veliteuisdk_fu_thin = 2131822831;

  public static final int veliteuisdk_fu_whitening = 2131822832;

  public static final int veliteuisdk_gif = 2131822833;

  public static final int veliteuisdk_gif_size = 2131822834;

  public static final int veliteuisdk_graffiti = 2131822835;

  public static final int veliteuisdk_image_deformation = 2131822836;

  public static final int veliteuisdk_image_duration_apply_to_all = 2131822837;

  public static final int veliteuisdk_imgreso_point = 2131822838;

  public static final int veliteuisdk_import_edit = 2131822839;

  public static final int veliteuisdk_inverse = 2131822840;

  public static final int veliteuisdk_isloading = 2131822841;

  /**
   * veliteuisdk_level_1 through veliteuisdk_level_6 are consecutive, 2131822842 through
   * 2131822847, and are separate from level_1 through level_6 at 2131821567 through 2131821572.
   */
  public static final int veliteuisdk_level_1 = 2131822842;

  public static final int veliteuisdk_level_2 = 2131822843;

  public static final int veliteuisdk_level_3 = 2131822844;

  public static final int veliteuisdk_level_4 = 2131822845;

  public static final int veliteuisdk_level_5 = 2131822846;

  public static final int veliteuisdk_level_6 = 2131822847;

  public static final int veliteuisdk_load_http_failed = 2131822848;

  public static final int veliteuisdk_loading = 2131822849;

  public static final int veliteuisdk_local = 2131822850;

  public static final int veliteuisdk_local_music = 2131822851;

  public static final int veliteuisdk_local_voice_music = 2131822852;

  public static final int veliteuisdk_matteeffect = 2131822853;

  public static final int veliteuisdk_maxadd_4 = 2131822854;

  public static final int veliteuisdk_media_num_limit = 2131822855;

  public static final int veliteuisdk_media_volume1 = 2131822856;

  public static final int veliteuisdk_media_volume2 = 2131822857;

  public static final int veliteuisdk_mirror_hor = 2131822858;

  public static final int veliteuisdk_mirror_ver = 2131822859;

  public static final int veliteuisdk_mode_detail = 2131822860;

  public static final int veliteuisdk_music = 2131822861;

  public static final int veliteuisdk_music_album = 2131822862;

  public static final int veliteuisdk_mv = 2131822863;

  public static final int veliteuisdk_mv_album = 2131822864;

  public static final int veliteuisdk_mv_menu_mater = 2131822865;

  public static final int veliteuisdk_net_url_error = 2131822866;

  public static final int veliteuisdk_next_step = 2131822867;

  public static final int veliteuisdk_no = 2131822868;

  public static final int veliteuisdk_no_media = 2131822869;

  public static final int veliteuisdk_none = 2131822870;

  public static final int veliteuisdk_normal_play = 2131822871;

  public static final int veliteuisdk_nothing = 2131822872;

  public static final int veliteuisdk_one_key_filming = 2131822873;

  public static final int veliteuisdk_one_key_make = 2131822874;

  public static final int veliteuisdk_operate_opten_text = 2131822875;

  public static final int veliteuisdk_permission_audio_error_p_allow = 2131822876;

  public static final int veliteuisdk_permission_external_storage_error = 2131822877;

  public static final int veliteuisdk_photo_duration = 2131822878;

  public static final int veliteuisdk_picture_adjust = 2131822879;

  public static final int veliteuisdk_picture_bright = 2131822880;

  public static final int veliteuisdk_picture_color_gamut = 2131822881;

  public static final int veliteuisdk_picture_contrast = 2131822882;

  public static final int veliteuisdk_picture_crop = 2131822883;

  public static final int veliteuisdk_picture_doodle = 2131822884;

  public static final int veliteuisdk_picture_filter = 2131822885;

  public static final int veliteuisdk_picture_granules = 2131822886;

  public static final int veliteuisdk_picture_halo = 2131822887;

  public static final int veliteuisdk_picture_highlight = 2131822888;

  public static final int veliteuisdk_picture_largeaperture = 2131822889;

  public static final int veliteuisdk_picture_light_enhancement = 2131822890;

  public static final int veliteuisdk_picture_linear = 2131822891;

  public static final int veliteuisdk_picture_mirror_h = 2131822892;

  public static final int veliteuisdk_picture_mirror_v = 2131822893;

  public static final int veliteuisdk_picture_reset = 2131822894;

  public static final int veliteuisdk_picture_rotate = 2131822895;

  public static final int veliteuisdk_picture_saturation = 2131822896;

  public static final int veliteuisdk_picture_scale = 2131822897;

  public static final int veliteuisdk_picture_shadow = 2131822898;

  public static final int veliteuisdk_picture_sharp = 2131822899;

  public static final int veliteuisdk_picture_text = 2131822900;

  public static final int veliteuisdk_picture_tilt = 2131822901;

  public static final int veliteuisdk_please_check_network = 2131822902;

  public static final int veliteuisdk_please_click = 2131822903;

  public static final int veliteuisdk_please_open_wifi = 2131822904;

  public static final int veliteuisdk_popupDottedTips = 2131822905;

  public static final int veliteuisdk_popupOSDTipsOne = 2131822906;

  public static final int veliteuisdk_popupOSDTipsThree = 2131822907;

  public static final int veliteuisdk_popupOSDTipsTwo = 2131822908;

  public static final int veliteuisdk_preview_before_10 = 2131822909;

  public static final int veliteuisdk_preview_crop = 2131822910;

  public static final int veliteuisdk_preview_edit_pic = 2131822911;

  public static final int veliteuisdk_preview_error = 2131822912;

  public static final int veliteuisdk_preview_rotate = 2131822913;

  public static final int veliteuisdk_preview_sort = 2131822914;

  public static final int veliteuisdk_preview_speed = 2131822915;

  public static final int veliteuisdk_preview_trim = 2131822916;

  public static final int veliteuisdk_preview_trim_video = 2131822917;

  public static final int veliteuisdk_priview_title = 2131822918;

  /**
   * This set of seven proportion keys, 2131822919 through 2131822925, includes 6x7 between 4x3 and
   * 9x16. The unprefixed set has original in its place, so the two sets cannot share one offset
   * table.
   */
  public static final int veliteuisdk_proportion_16x9 = 2131822919;

  public static final int veliteuisdk_proportion_1x1 = 2131822920;

  public static final int veliteuisdk_proportion_3x4 = 2131822921;

  public static final int veliteuisdk_proportion_4x3 = 2131822922;

  public static final int veliteuisdk_proportion_6x7 = 2131822923;

  public static final int veliteuisdk_proportion_9x16 = 2131822924;

  public static final int veliteuisdk_proportion_ori = 2131822925;

  public static final int veliteuisdk_quit_edit = 2131822926;

  public static final int veliteuisdk_record_default_time = 2131822927;

  public static final int veliteuisdk_record_size = 2131822928;

  public static final int veliteuisdk_recorder_countdown = 2131822929;

  public static final int veliteuisdk_recorder_flash = 2131822930;

  public static final int veliteuisdk_recorder_full_screen = 2131822931;

  public static final int veliteuisdk_recorder_save = 2131822932;

  public static final int veliteuisdk_recorder_switch_camera = 2131822933;

  public static final int veliteuisdk_refuse_delete_img_text = 2131822934;

  public static final int veliteuisdk_refuse_delete_mat_text = 2131822935;

  public static final int veliteuisdk_remove_item = 2131822936;

  public static final int veliteuisdk_replace = 2131822937;

  public static final int veliteuisdk_retry = 2131822938;

  public static final int veliteuisdk_reverse_play = 2131822939;

  public static final int veliteuisdk_right = 2131822940;

  public static final int veliteuisdk_same_style = 2131822941;

  public static final int veliteuisdk_save = 2131822942;

  public static final int veliteuisdk_save_2_sys_gallery = 2131822943;

  public static final int veliteuisdk_screen_crop = 2131822944;

  public static final int veliteuisdk_sd_not_enough_record = 2131822945;

  public static final int veliteuisdk_select_camera_photo = 2131822946;

  public static final int veliteuisdk_select_camera_template = 2131822947;

  public static final int veliteuisdk_select_camera_video = 2131822948;

  public static final int veliteuisdk_select_media_hint = 2131822949;

  public static final int veliteuisdk_select_media_title_photo = 2131822950;

  public static final int veliteuisdk_select_media_title_video = 2131822951;

  public static final int veliteuisdk_select_medias = 2131822952;

  public static final int veliteuisdk_setting = 2131822953;

  public static final int veliteuisdk_share_error = 2131822954;

  public static final int veliteuisdk_sound_effect = 2131822955;

  public static final int veliteuisdk_sound_effect1 = 2131822956;

  public static final int veliteuisdk_sound_effect2 = 2131822957;

  public static final int veliteuisdk_splice_border = 2131822958;

  public static final int veliteuisdk_splice_layout = 2131822959;

  public static final int veliteuisdk_splice_music = 2131822960;

  public static final int veliteuisdk_splice_order = 2131822961;

  public static final int veliteuisdk_splice_order_player = 2131822962;

  public static final int veliteuisdk_splice_order_title = 2131822963;

  public static final int veliteuisdk_splice_order_title1 = 2131822964;

  public static final int veliteuisdk_splice_order_title2 = 2131822965;

  public static final int veliteuisdk_splice_title = 2131822966;

  public static final int veliteuisdk_sticker = 2131822967;

  public static final int veliteuisdk_sub_hint = 2131822968;

  public static final int veliteuisdk_subtitle = 2131822969;

  public static final int veliteuisdk_subtitle_alpha = 2131822970;

  public static final int veliteuisdk_subtitle_font_style = 2131822971;

  public static final int veliteuisdk_subtitle_seekbar_stroke = 2131822972;

  public static final int veliteuisdk_subtitle_thin = 2131822973;

  public static final int veliteuisdk_subtitle_wide = 2131822974;

  public static final int veliteuisdk_sure = 2131822975;

  public static final int veliteuisdk_sure_delete_img = 2131822976;

  public static final int veliteuisdk_sure_delete_img_text1 = 2131822977;

  public static final int veliteuisdk_sure_delete_img_text2 = 2131822978;

  public static final int veliteuisdk_sure_delete_mat = 2131822979;

  public static final int veliteuisdk_temp = 2131822980;

  public static final int veliteuisdk_template_exit_message = 2131822981;

  public static final int veliteuisdk_template_exit_tips = 2131822982;

  public static final int veliteuisdk_text_style_bold = 2131822983;

  public static final int veliteuisdk_text_style_italic = 2131822984;

  public static final int veliteuisdk_text_style_shadow = 2131822985;

  public static final int veliteuisdk_thumbnail = 2131822986;

  public static final int veliteuisdk_to_intercept = 2131822987;

  public static final int veliteuisdk_toning = 2131822988;

  public static final int veliteuisdk_toning_diff = 2131822989;

  public static final int veliteuisdk_toning_diff_msg = 2131822990;

  public static final int veliteuisdk_trans_need_two_medias = 2131822991;

  public static final int veliteuisdk_transition = 2131822992;

  public static final int veliteuisdk_transition_apply_to_all = 2131822993;

  public static final int veliteuisdk_transparent = 2131822994;

  public static final int veliteuisdk_trim_adjust_left = 2131822995;

  public static final int veliteuisdk_trim_adjust_right = 2131822996;

  public static final int veliteuisdk_trim_audio_factor_tip = 2131822997;

  public static final int veliteuisdk_trim_construct = 2131822998;

  public static final int veliteuisdk_trim_cut_off = 2131822999;

  public static final int veliteuisdk_trim_support_video_only = 2131823000;

  public static final int veliteuisdk_trim_video_area = 2131823001;

  public static final int veliteuisdk_trim_video_delete = 2131823002;

  public static final int veliteuisdk_trim_video_prompt = 2131823003;

  public static final int veliteuisdk_un_allow_video_photo = 2131823004;

  public static final int veliteuisdk_unzip_failed = 2131823005;

  public static final int veliteuisdk_update_md5 = 2131823006;

  public static final int veliteuisdk_video_duration_too_short_to_trim = 2131823007;

  public static final int veliteuisdk_video_matting = 2131823008;

  public static final int veliteuisdk_video_matting_bg = 2131823009;

  public static final int veliteuisdk_video_matting_music = 2131823010;

  public static final int veliteuisdk_video_save_failed = 2131823011;

  public static final int veliteuisdk_video_save_success = 2131823012;

  public static final int veliteuisdk_video_transcoding = 2131823013;

  public static final int veliteuisdk_volume = 2131823014;

  public static final int veliteuisdk_yes = 2131823015;

  /**
   * The veliteuisdk_zishuo keys close the veliteuisdk_ run, 2131823016 through 2131823028. These
   * names are used as they stand.
   */
  public static final int veliteuisdk_zishuo = 2131823016;

  public static final int veliteuisdk_zishuo_custom_inscription = 2131823017;

  public static final int veliteuisdk_zishuo_delete = 2131823018;

  public static final int veliteuisdk_zishuo_horizontal_text = 2131823019;

  public static final int veliteuisdk_zishuo_import = 2131823020;

  public static final int veliteuisdk_zishuo_inscription = 2131823021;

  public static final int veliteuisdk_zishuo_inscription_detail = 2131823022;

  public static final int veliteuisdk_zishuo_inscription_library = 2131823023;

  public static final int veliteuisdk_zishuo_more_anim = 2131823024;

  public static final int veliteuisdk_zishuo_rotate_text = 2131823025;

  public static final int veliteuisdk_zishuo_stroke = 2131823026;

  public static final int veliteuisdk_zishuo_vertical_text = 2131823027;

  public static final int veliteuisdk_zishuo_voice_transform_text = 2131823028;

  /**
   * The vemultitrack_ keys are consecutive, 2131823029 through 2131823113.
   */
  public static final int vemultitrack_add_material = 2131823029;

  public static final int vemultitrack_add_materials = 2131823030;

  public static final int vemultitrack_add_materialss = 2131823031;

  public static final int vemultitrack_add_page = 2131823032;

  public static final int vemultitrack_add_picture_in_picture_area = 2131823033;

  public static final int vemultitrack_add_template = 2131823034;

  public static final int vemultitrack_add_text = 2131823035;

  public static final int vemultitrack_ai = 2131823036;

  public static final int vemultitrack_authorization = 2131823037;

  public static final int vemultitrack_backup = 2131823038;

  public static final int vemultitrack_backup_loading = 2131823039;

  public static final int vemultitrack_blurry = 2131823040;

  public static final int vemultitrack_blurry_edges = 2131823041;

  public static final int vemultitrack_blurry_gaussian = 2131823042;

  public static final int vemultitrack_blurry_radial = 2131823043;

  public static final int vemultitrack_books = 2131823044;

  public static final int vemultitrack_books_prompt = 2131823045;

  public static final int vemultitrack_cancel = 2131823046;

  public static final int vemultitrack_close = 2131823047;

  public static final int vemultitrack_create_time = 2131823048;

  public static final int vemultitrack_current_page = 2131823049;

  public static final int vemultitrack_delete_failed = 2131823050;

  public static final int vemultitrack_delete_page = 2131823051;

  public static final int vemultitrack_delete_success = 2131823052;

  public static final int vemultitrack_dialog_message_permission = 2131823053;

  public static final int vemultitrack_dialog_ok = 2131823054;

  public static final int vemultitrack_dialog_title = 2131823055;

  public static final int vemultitrack_double_prompt = 2131823056;

  public static final int vemultitrack_draftList = 2131823057;

  public static final int vemultitrack_draft_dialog_title_choice = 2131823058;

  public static final int vemultitrack_draft_name = 2131823059;

  public static final int vemultitrack_draft_size = 2131823060;

  public static final int vemultitrack_draft_upload_cover = 2131823061;

  public static final int vemultitrack_draft_upload_new = 2131823062;

  public static final int vemultitrack_draft_upload_none = 2131823063;

  public static final int vemultitrack_draft_upload_prompt_title = 2131823064;

  public static final int vemultitrack_drag_left_and_right_toselect_cover = 2131823065;

  public static final int vemultitrack_drag_the_material = 2131823066;

  public static final int vemultitrack_duration = 2131823067;

  public static final int vemultitrack_duration_text = 2131823068;

  public static final int vemultitrack_exit = 2131823069;

  public static final int vemultitrack_green_screen = 2131823070;

  public static final int vemultitrack_hide = 2131823071;

  public static final int vemultitrack_import = 2131823072;

  public static final int vemultitrack_join_the_main_track = 2131823073;

  public static final int vemultitrack_loading = 2131823074;

  public static final int vemultitrack_local_draft = 2131823075;

  public static final int vemultitrack_menu_duration = 2131823076;

  public static final int vemultitrack_next_page = 2131823077;

  public static final int vemultitrack_no_effect = 2131823078;

  public static final int vemultitrack_none = 2131823079;

  public static final int vemultitrack_none_backup = 2131823080;

  public static final int vemultitrack_none_draft = 2131823081;

  public static final int vemultitrack_other = 2131823082;

  public static final int vemultitrack_parameter_setting = 2131823083;

  public static final int vemultitrack_permission_audio = 2131823084;

  public static final int vemultitrack_permission_audio_memo = 2131823085;

  public static final int vemultitrack_permission_camera = 2131823086;

  public static final int vemultitrack_permission_camera_memo = 2131823087;

  public static final int vemultitrack_permission_storage = 2131823088;

  public static final int vemultitrack_permission_storage_memo = 2131823089;

  public static final int vemultitrack_permission_storage_memos = 2131823090;

  public static final int vemultitrack_permission_storage_write = 2131823091;

  public static final int vemultitrack_permission_storage_write_memo = 2131823092;

  public static final int vemultitrack_permission_storages = 2131823093;

  public static final int vemultitrack_picture_duration = 2131823094;

  public static final int vemultitrack_previous_page = 2131823095;

  public static final int vemultitrack_recovery = 2131823096;

  public static final int vemultitrack_rename = 2131823097;

  public static final int vemultitrack_return = 2131823098;

  public static final int vemultitrack_right_material_library = 2131823099;

  public static final int vemultitrack_save_and_exit = 2131823100;

  public static final int vemultitrack_select_cover = 2131823101;

  public static final int vemultitrack_short_num = 2131823102;

  public static final int vemultitrack_unmodifieds = 2131823103;

  public static final int vemultitrack_update = 2131823104;

  public static final int vemultitrack_update_time = 2131823105;

  public static final int vemultitrack_update_time_hour = 2131823106;

  public static final int vemultitrack_update_time_now = 2131823107;

  public static final int vemultitrack_update_time_seconds = 2131823108;

  public static final int vemultitrack_upload_prompt = 2131823109;

  public static final int vemultitrack_video_display_area = 2131823110;

  public static final int vemultitrack_video_frame = 2131823111;

  public static final int vemultitrack_volume_music = 2131823112;

  public static final int vemultitrack_volume_origin = 2131823113;

  /**
   * vemultriack_size, at 2131823114, follows the vemultitrack_ block because its seventh letter r
   * is greater than i. It is used as it stands.
   */
  public static final int vemultriack_size = 2131823114;

  /**
   * The nine vepub_ keys are consecutive, 2131823115 through 2131823123.
   */
  public static final int vepub_adjust_volume = 2131823115;

  public static final int vepub_convert_no_surport = 2131823116;

  public static final int vepub_replace_img = 2131823117;

  public static final int vepub_replace_mate = 2131823118;

  public static final int vepub_restore_original = 2131823119;

  public static final int vepub_scale_limit = 2131823120;

  public static final int vepub_tts_init_failed = 2131823121;

  public static final int vepub_zoom_drag_img = 2131823122;

  public static final int vepub_zoom_drag_mate = 2131823123;

  /**
   * videoVoice, at 2131823126, sorts before video_duration_too_short_to_transition, at 2131823135,
   * because uppercase V is less than the underscore.
   */
  public static final int videoVoice = 2131823126;

  public static final int video_duration_too_short_to_transition = 2131823135;

  public static final int video_duration_too_short_to_trim = 2131823136;

  public static final int video_edit = 2131823137;

  public static final int video_no_audio = 2131823140;

  public static final int video_not_found = 2131823141;

  public static final int video_save_failed = 2131823143;

  public static final int video_save_success = 2131823145;

  /**
   * video_size_1080, 480 and 720 hold 2131823147, 2131823148 and 2131823149, in character order
   * rather than size order, as with the veliteuisdk_compress_size_ keys.
   */
  public static final int video_size_1080 = 2131823147;

  public static final int video_size_480 = 2131823148;

  public static final int video_size_720 = 2131823149;

  public static final int video_speed_duration_too_short_to_change = 2131823150;

  /**
   * voice jumps to 2131823167 after video_speed_duration_too_short_to_change at 2131823150,
   * leaving 16 values unused.
   */
  public static final int voice = 2131823167;

  public static final int volume = 2131823168;

  public static final int volume_in = 2131823169;

  public static final int volume_out = 2131823170;

  public static final int wait = 2131823171;

  public static final int water_mode_default = 2131823173;

  public static final int water_mode_text = 2131823174;

  public static final int water_turn_off = 2131823177;

  public static final int water_turn_on = 2131823178;

  public static final int watermark = 2131823179;

  public static final int within_15_minutes = 2131823188;

  public static final int word_kerning = 2131823191;

  /**
   * yes is 2131823199, distinct from veliteuisdk_yes at 2131823015, so a check for one never
   * matches the other.
   */
  public static final int yes = 2131823199;

  public static final int yueyu_woman_voic = 2131823200;

  public static final int yunmusic_sign = 2131823201;

  /**
   * This is the last field in name order and holds the largest value in the class, 2131823202. Any
   * range test over the class's keys would end here, but the gaps below it mean such a test also
   * admits values no field holds.
   */
  public static final int zip_file = 2131823202;
}
