/*
 * Declares 470 public static final int constants used as integer identifiers. Their values run
 * from 2131297639 up to 2131298108 with no gaps. Each value is exactly one more than the one
 * declared before it, and the names follow the same order. There is no state, no methods and no
 * required call order; callers only read these fields.
 */
package com.garsalix.teleprompter;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so no instance is
 * ever needed to read a value. Code refers to it as R$id directly, because it is declared at top
 * level rather than as a nested class.
 */
public final class R$id {
    /**
     * Each field has a constant initializer, so each is a compile-time constant. Java copies its
     * value into every class that reads it, and it can be used as a case label in a switch.
     * Changing a number here therefore takes effect only in callers that are recompiled
     * afterwards.
     */
    public static final int inward = 2131297639, italic = 2131297640, item1 = 2131297641,
            item2 = 2131297642, item3 = 2131297643, item4 = 2131297644;
    /**
     * The sequence continues without a gap from the line above. item4 ends at 2131297644, and
     * itemGalleryPreview takes the next value, 2131297645. The same one-step rule joins every
     * declaration line to the next throughout the class.
     */
    public static final int itemGalleryPreview = 2131297645, item_add = 2131297646,
            item_border = 2131297647, item_duration = 2131297648, item_image = 2131297649,
            item_right = 2131297650, item_title = 2131297651,
            item_touch_helper_previous_elevation = 2131297652, iv = 2131297653, ivAdd = 2131297654,
            ivAddItem = 2131297655;
    /**
     * Names are ordered by character code, not alphabetically ignoring case. Uppercase letters
     * sort before underscore, and underscore sorts before lowercase, which is why ivAdd... comes
     * after iv and well before iv_agreement.
     */
    public static final int ivAddStickerCancel = 2131297656, ivAddStickerSure = 2131297657,
            ivAddSubCancel = 2131297658, ivAddSubSure = 2131297659, ivAdjust = 2131297660,
            ivAlignCenter = 2131297661;
    public static final int ivAlignLeft = 2131297662, ivAlignRight = 2131297663,
            ivArrow = 2131297664, ivAudioThumb = 2131297665, ivBackup = 2131297666;
    public static final int ivBgDelete = 2131297667, ivBgHorizontal = 2131297668,
            ivBgRotate = 2131297669, ivBgVer = 2131297670, ivCameraClose = 2131297671,
            ivCameraFull = 2131297672;
    /**
     * Identifiers that differ only in style are separate constants with separate values. For
     * example, ivClose is 2131297678 while iv_close further down is 2131297791. Swapping one for
     * the other compiles without error but points at a different identifier.
     */
    public static final int ivCameraSwitch = 2131297673, ivCancel = 2131297674,
            ivCancelExport = 2131297675, ivChangeSize = 2131297676, ivClear = 2131297677,
            ivClose = 2131297678, ivClose_floatSR = 2131297679;
    public static final int ivCollage = 2131297680, ivColor = 2131297681, ivColorDefault = 2131297682,
            ivColorSure = 2131297683, ivCover = 2131297684, ivDelaySrc = 2131297685;
    public static final int ivDelete = 2131297686, ivDown = 2131297687, ivDownload = 2131297688,
            ivEdit = 2131297689, ivEffectCancel = 2131297690, ivEffectSure = 2131297691,
            ivExtra = 2131297692;
    public static final int ivExtraItem = 2131297693, ivFailAgain = 2131297694,
            ivGateBottom = 2131297695, ivGateTop = 2131297696, ivGo = 2131297697, ivHide = 2131297698,
            ivHided = 2131297699;
    /**
     * Values cross a thousands boundary here, since ivHided is 2131297699 and ivHome is
     * 2131297700. This matters only when reading the numbers; the step between consecutive
     * constants stays one.
     */
    public static final int ivHome = 2131297700, ivIcon = 2131297701, ivInterval = 2131297702,
            ivItemExt = 2131297703, ivItemImage = 2131297704, ivItemImage2 = 2131297705,
            ivItemType = 2131297706;
    public static final int ivLoading = 2131297707, ivLocalAdd = 2131297708, ivLock = 2131297709,
            ivMirrorLeftright = 2131297710, ivMirrorUpdown = 2131297711, ivMore = 2131297712,
            ivMute = 2131297713;
    public static final int ivNone = 2131297714, ivOffCenter = 2131297715, ivOffDown = 2131297716,
            ivOffFull = 2131297717, ivOffLeft = 2131297718, ivOffNarrow = 2131297719,
            ivOffNnlarge = 2131297720;
    public static final int ivOffRight = 2131297721, ivOffTop = 2131297722,
            ivOpenCamAnimBottom = 2131297723, ivOpenCamAnimTop = 2131297724, ivPause = 2131297725,
            ivPermission = 2131297726, ivPhotoListThumbnail = 2131297727;
    public static final int ivPlay = 2131297728, ivPlayStatue = 2131297729,
            ivPlayerState = 2131297730, ivProportionLayout = 2131297731,
            ivRecorderBeautify = 2131297732, ivRecorderFilter = 2131297733,
            ivRecorderMusic = 2131297734;
    public static final int ivRecorderSpeed = 2131297735, ivRecorderTemp = 2131297736,
            ivRecorderTemplet = 2131297737, ivReset = 2131297738, ivRotate = 2131297739;
    public static final int ivSRRecord = 2131297740, ivSelectBucket = 2131297741,
            ivSelected = 2131297742, ivSelectedFrame = 2131297743, ivShare = 2131297744,
            ivStatue = 2131297745, ivStop = 2131297746;
    public static final int ivSuccess = 2131297747, ivSure = 2131297748, ivSw = 2131297749,
            ivTerms = 2131297750, ivTerms2 = 2131297751, ivTools = 2131297752, ivUp = 2131297753;
    public static final int ivUpPage = 2131297754, ivVideo = 2131297755, ivVideoBucket = 2131297756,
            ivVideoCover = 2131297757, ivVideoDur = 2131297758, ivVideoDuration = 2131297759,
            ivVip = 2131297760;
    /**
     * ivWord (2131297763) is the last camelCase iv name before the underscore-style iv_ names
     * begin with iv_agreement (2131297764). That split follows directly from the character-code
     * ordering, because capital W sorts before underscore.
     */
    public static final int ivWatermark = 2131297761, ivWatermarkClose = 2131297762,
            ivWord = 2131297763, iv_agreement = 2131297764, iv_agreement_phone = 2131297765;
    public static final int iv_ai = 2131297766, iv_align_center = 2131297767,
            iv_align_down = 2131297768;
    public static final int iv_align_left = 2131297769, iv_align_middle = 2131297770,
            iv_align_right = 2131297771, iv_align_up = 2131297772, iv_alipay = 2131297773,
            iv_all = 2131297774, iv_alpha = 2131297775, iv_app_logo = 2131297776;
    public static final int iv_arrow = 2131297777, iv_avatar = 2131297778, iv_back = 2131297779,
            iv_back1 = 2131297780, iv_back_img = 2131297781, iv_battery = 2131297782,
            iv_bg = 2131297783, iv_brightness = 2131297784;
    public static final int iv_camera = 2131297785, iv_cancel = 2131297786,
            iv_canvas_ok = 2131297787, iv_change = 2131297788, iv_clear = 2131297789,
            iv_clear_input = 2131297790, iv_close = 2131297791, iv_close_land = 2131297792;
    public static final int iv_close_pop = 2131297793, iv_close_setting = 2131297794,
            iv_color_picker = 2131297795, iv_compare = 2131297796, iv_confirm = 2131297797,
            iv_confirm_pop = 2131297798, iv_container = 2131297799;
    public static final int iv_content = 2131297800, iv_contrast = 2131297801, iv_cover = 2131297802,
            iv_create = 2131297803, iv_cursor = 2131297804, iv_delete = 2131297805, iv_down = 2131297806;
    public static final int iv_download = 2131297807, iv_edit = 2131297808, iv_edit_num = 2131297809,
            iv_edit_watermark = 2131297810, iv_eraser = 2131297811, iv_factor = 2131297812,
            iv_fade = 2131297813, iv_fail_again = 2131297814;
    public static final int iv_finish = 2131297815, iv_finishScan = 2131297816, iv_flip = 2131297817,
            iv_free = 2131297818, iv_full_screen = 2131297819, iv_full_screen_watermark = 2131297820,
            iv_graininess = 2131297821;
    /**
     * Near-duplicate names hold distinct values. iv_head1 is 2131297825 and iv_head_1 is
     * 2131297826, so a caller must use the exact spelling that matches the identifier it intends.
     */
    public static final int iv_group = 2131297822, iv_group_arrow = 2131297823, iv_head = 2131297824,
            iv_head1 = 2131297825, iv_head_1 = 2131297826, iv_head_2 = 2131297827, iv_help = 2131297828;
    /**
     * A declaration may hold any number of constants. This one has three, from 2131297829 to
     * 2131297831, and the following line continues at 2131297832.
     */
    public static final int iv_hightlight = 2131297829, iv_home = 2131297830, iv_icon = 2131297831;
    public static final int iv_image = 2131297832, iv_invisible = 2131297833, iv_left = 2131297834,
            iv_life_logo = 2131297835, iv_light_sensation = 2131297836;
    public static final int iv_lighting = 2131297837, iv_limit_arrow = 2131297838,
            iv_line = 2131297839, iv_loading = 2131297840, iv_locking = 2131297841,
            iv_locking_2 = 2131297842, iv_login_chat = 2131297843;
    public static final int iv_login_one = 2131297844, iv_login_phone = 2131297845,
            iv_logo = 2131297846, iv_mask = 2131297847, iv_media_cover = 2131297848, iv_mic = 2131297849;
    public static final int iv_more = 2131297850, iv_move = 2131297851, iv_ok = 2131297852,
            iv_origin = 2131297853, iv_path = 2131297854, iv_pause = 2131297855, iv_phone_login = 2131297856;
    public static final int iv_photo = 2131297857, iv_picker_photo = 2131297858,
            iv_picture_verification = 2131297859;
    public static final int iv_play = 2131297860, iv_player = 2131297861, iv_point = 2131297862,
            iv_puzzle_close = 2131297863, iv_px_icon = 2131297864;
    public static final int iv_refresh = 2131297865, iv_replay = 2131297866, iv_reproduction = 2131297867,
            iv_reset = 2131297868, iv_restart = 2131297869, iv_result = 2131297870;
    public static final int iv_right = 2131297871, iv_rotate = 2131297872, iv_saturation = 2131297873,
            iv_save = 2131297874, iv_scale = 2131297875;
    public static final int iv_search = 2131297876, iv_select_music_state = 2131297877,
            iv_selected = 2131297878, iv_setting = 2131297879;
    public static final int iv_settings = 2131297880, iv_shadow = 2131297881, iv_sharpen = 2131297882,
            iv_shear_cut = 2131297883, iv_show_image = 2131297884;
    public static final int iv_size_tips = 2131297885, iv_spin = 2131297886, iv_start = 2131297887,
            iv_statue = 2131297888;
    public static final int iv_supervip = 2131297889, iv_sure = 2131297890,
            iv_suspension_selected = 2131297891;
    public static final int iv_temperature = 2131297892, iv_thumb = 2131297893, iv_tint = 2131297894,
            iv_tone = 2131297895;
    public static final int iv_tutorial = 2131297896, iv_type = 2131297897, iv_video = 2131297898,
            iv_video_play = 2131297899, iv_video_play_addWater = 2131297900;
    public static final int iv_video_play_canvas = 2131297901, iv_vignette = 2131297902,
            iv_vip = 2131297903, iv_vip_coupon = 2131297904;
    /**
     * Short declarations keep the run unbroken. iv_vip_my through iv_vip_type cover 2131297905 to
     * 2131297907, and iv_vipcomment continues at 2131297908.
     */
    public static final int iv_vip_my = 2131297905, iv_vip_text = 2131297906, iv_vip_type = 2131297907;
    public static final int iv_vipcomment = 2131297908, iv_vipcomment2 = 2131297909,
            iv_vipmanager = 2131297910, iv_vippria = 2131297911;
    public static final int iv_voice = 2131297912, iv_wechat = 2131297913, iv_word_pad = 2131297914,
            iv_zoom = 2131297915;
    /**
     * The iv prefix ends at iv_zoom_small (2131297916), and jumpToEnd takes the very next value.
     * Moving between prefixes never skips numbers.
     */
    public static final int iv_zoom_small = 2131297916, jumpToEnd = 2131297917, jumpToStart = 2131297918,
            jump_ad = 2131297919, kadian = 2131297920;
    public static final int labeled = 2131297921, landscapeLayout = 2131297922, layout = 2131297923,
            layout1 = 2131297924, layout_align = 2131297925, layout_alpha = 2131297926;
    public static final int layout_bottom = 2131297927, layout_edit = 2131297928, layout_position = 2131297929,
            layout_top = 2131297930, layout_top_title = 2131297931, left = 2131297932,
            leftToRight = 2131297933;
    public static final int left_image = 2131297934, left_text = 2131297935, legacy = 2131297936,
            light = 2131297937, line = 2131297938, line1 = 2131297939, line3 = 2131297940,
            linear = 2131297941;
    public static final int linear_agreement = 2131297942, linear_agreement_phone = 2131297943,
            linear_container = 2131297944, linear_words = 2131297945, linlayout1 = 2131297946;
    public static final int linlayout3 = 2131297947, listMode = 2131297948, listView = 2131297949,
            list_item = 2131297950, living_bar = 2131297951, living_cameramore_bar = 2131297952,
            llAbout = 2131297953, llAddMusic = 2131297954;
    public static final int llAddMusic1 = 2131297955, llAdded = 2131297956, llAudioFactor = 2131297957,
            llBgFactor = 2131297958, llBoldItalic = 2131297959, llBorderWidth = 2131297960,
            llBottom = 2131297961, llBottomMenu = 2131297962, llBucket = 2131297963, llButtons = 2131297964;
    /**
     * This declaration is the longest run, with sixteen names from llClearCache (2131297965) to
     * llMenu (2131297980). Counting names against the value span is a quick way to confirm that no
     * number is repeated or skipped within a line.
     */
    public static final int llClearCache = 2131297965, llColor = 2131297966, llDurationSeekbar = 2131297967,
            llEditorGroups = 2131297968, llEmergence = 2131297969, llErase = 2131297970,
            llExample = 2131297971, llFeatures = 2131297972, llFilter = 2131297973,
            llFitlerAndRecordLayout1 = 2131297974, llFreeze = 2131297975, llInput = 2131297976,
            llLanguage = 2131297977, llMaskItem = 2131297978, llMaterial = 2131297979, llMenu = 2131297980;
    public static final int llMenuMore = 2131297981, llMune = 2131297982, llMusicFilter1 = 2131297983,
            llMusicFilter2 = 2131297984, llMusicFilterAll = 2131297985, llPermissions = 2131297986,
            llPhotoBucket = 2131297987, llProgress = 2131297988, llProtocol = 2131297989,
            llRangeSeekBar = 2131297990, llReplace = 2131297991;
    public static final int llRotateMirror = 2131297992, llScope = 2131297993, llSeekBar = 2131297994,
            llSettingbar = 2131297995, llShadow = 2131297996, llSingleSoundEffect = 2131297997,
            llSort = 2131297998, llSpacing = 2131297999;
    /**
     * Values here cross from 2131297999 (llSpacing) to 2131298000 (llSpeed). All values stay well
     * under the int maximum of 2147483647, leaving a margin of 16185539 above the largest
     * constant, ll_menu3_watermark.
     */
    public static final int llSpeed = 2131298000, llStyle = 2131298001, llSubtitleMenu = 2131298002,
            llSwitch = 2131298003, llTemp = 2131298004, llTerms = 2131298005;
    public static final int llTheme = 2131298006, llTime = 2131298007, llTisps = 2131298008,
            llTitle = 2131298009, llTitleMenu = 2131298010, llTitlebar = 2131298011,
            llTop = 2131298012, llTransitionList = 2131298013;
    /**
     * camelCase ll names end with llVoice2 (2131298017), and ll_3d_model (2131298018) begins the
     * underscore group. The digit 3 sorts after underscore-free capitals only because its
     * character code is higher.
     */
    public static final int llUndo = 2131298014, llVersion = 2131298015, llVideoBucket = 2131298016,
            llVoice2 = 2131298017, ll_3d_model = 2131298018, ll_Music = 2131298019, ll_add = 2131298020;
    public static final int ll_addQr = 2131298021, ll_add_music = 2131298022, ll_ae = 2131298023,
            ll_album = 2131298024, ll_album_bottom = 2131298025, ll_alpha = 2131298026,
            ll_anim = 2131298027;
    public static final int ll_background = 2131298028, ll_bar = 2131298029, ll_base = 2131298030,
            ll_bg = 2131298031, ll_bg_music = 2131298032, ll_blur = 2131298033, ll_bold_italic = 2131298034;
    public static final int ll_bottom = 2131298035, ll_btn_keyframe = 2131298036, ll_camera = 2131298037,
            ll_change_background = 2131298038, ll_change_background_bottom = 2131298039;
    public static final int ll_change_color_bottom = 2131298040, ll_change_music = 2131298041,
            ll_chin_w = 2131298042, ll_collage = 2131298043, ll_color = 2131298044, ll_color_choose = 2131298045;
    public static final int ll_color_font = 2131298046, ll_container = 2131298047, ll_content = 2131298048,
            ll_control = 2131298049, ll_count_down = 2131298050;
    public static final int ll_cover = 2131298051, ll_crop = 2131298052, ll_data_group = 2131298053,
            ll_degree = 2131298054, ll_delete = 2131298055, ll_dialog = 2131298056, ll_edit = 2131298057;
    public static final int ll_effect = 2131298058, ll_emergence = 2131298059, ll_eye_1 = 2131298060,
            ll_eye_tilt = 2131298061, ll_face_shape = 2131298062, ll_factor = 2131298063,
            ll_filter = 2131298064;
    public static final int ll_filter_menu = 2131298065, ll_five = 2131298066, ll_flower_text = 2131298067,
            ll_forehead = 2131298068, ll_fragment = 2131298069, ll_frame = 2131298070,
            ll_full_screen = 2131298071, ll_function = 2131298072;
    public static final int ll_gallery = 2131298073, ll_get_music = 2131298074, ll_head = 2131298075,
            ll_head_edit = 2131298076, ll_img = 2131298077, ll_img_content = 2131298078;
    public static final int ll_import_documents = 2131298079, ll_import_voice = 2131298080,
            ll_info = 2131298081, ll_input = 2131298082, ll_inscription = 2131298083,
            ll_intercept = 2131298084, ll_kadian = 2131298085;
    public static final int ll_layout = 2131298086, ll_link_music = 2131298087, ll_loading = 2131298088,
            ll_local_music = 2131298089, ll_lock = 2131298090;
    /**
     * The ll_menu3_ group starts here with ll_menu3_anim at 2131298095 and runs without
     * interruption into the next declaration. That gives fourteen consecutive values ending at
     * 2131298108.
     */
    public static final int ll_main = 2131298091, ll_material = 2131298092, ll_menu = 2131298093,
            ll_menu1 = 2131298094, ll_menu3_anim = 2131298095, ll_menu3_audio = 2131298096,
            ll_menu3_del_copy = 2131298097;
    /**
     * The last constant, ll_menu3_watermark, is 2131298108, which is 469 more than the first
     * constant, inward, at 2131297639. Together with the one-step rule, that span accounts for all
     * 470 constants.
     */
    public static final int ll_menu3_edit = 2131298098, ll_menu3_effect = 2131298099,
            ll_menu3_filter = 2131298100, ll_menu3_pip = 2131298101, ll_menu3_segment = 2131298102,
            ll_menu3_speed = 2131298103, ll_menu3_sticker = 2131298104, ll_menu3_text = 2131298105,
            ll_menu3_text_template = 2131298106, ll_menu3_volume = 2131298107, ll_menu3_watermark = 2131298108;
}
