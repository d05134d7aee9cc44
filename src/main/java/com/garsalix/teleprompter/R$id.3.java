/*
 * Holds a flat table of integer constants, one per name, that other code can pass wherever an int
 * identifier is expected or use as switch case labels. The class keeps no state and has no
 * methods. Each entry's value is exactly one above the entry before it. The names are ordered by
 * character code, so uppercase letters and digits sort ahead of the underscore, and the underscore
 * sorts ahead of lowercase letters. Each value is a compile-time constant, so Java copies it into
 * any class that reads it, and a changed value reaches only callers that are recompiled.
 */
package com.garsalix.teleprompter;

/**
 * The class is final and holds only static fields, so subclassing or creating an instance gains
 * nothing. With no constructor written, Java still supplies a default public one, and it yields an
 * empty object.
 */
public final class R$id {
    /**
     * This is the first entry, and its value 0x7f090907 is the base from which every later entry
     * counts up by one. An entry's value therefore equals this base plus the number of entries
     * between it and here.
     */
    public static final int progress_horizontal = 0x7f090907;
    public static final int progress_scroll_speed = 0x7f090908;
    public static final int progress_text_size = 0x7f090909;
    public static final int progresslayout = 0x7f09090a;
    public static final int public_menu_cancel = 0x7f09090b;
    public static final int public_menu_sure = 0x7f09090c;
    public static final int pull_to_refresh_load_progress = 0x7f09090d;
    public static final int pull_to_refresh_loadmore_text = 0x7f09090e;
    /**
     * The capital P (0x50) sorts before the underscore (0x5F), so puzzlePhotoViewPager comes right
     * after puzzle and ahead of puzzle_color, puzzle_content and the other snake-case puzzle
     * names.
     */
    public static final int puzzle = 0x7f09090f;
    public static final int puzzlePhotoViewPager = 0x7f090910;
    public static final int puzzle_color = 0x7f090911;
    public static final int puzzle_content = 0x7f090912;
    public static final int puzzle_photo = 0x7f090913;
    public static final int puzzle_view = 0x7f090914;
    public static final int qrView = 0x7f090915;
    public static final int qr_text_edit = 0x7f090916;
    public static final int qualityLayout = 0x7f090917;
    public static final int quit = 0x7f090918;
    public static final int radio = 0x7f090919;
    public static final int ratio = 0x7f09091a;
    /**
     * Digits in names sort as characters, not as numbers, so ratio_16_9 precedes ratio_2_3 because
     * the character 1 is lower than 2. The values follow this textual order and carry no meaning
     * from the digits.
     */
    public static final int ratio_16_9 = 0x7f09091b;
    public static final int ratio_2_3 = 0x7f09091c;
    public static final int ratio_3_2 = 0x7f09091d;
    public static final int ratio_3_4 = 0x7f09091e;
    public static final int ratio_4_3 = 0x7f09091f;
    public static final int ratio_9_16 = 0x7f090920;
    /**
     * rbAdd here and rb_add further on are separate constants, 0x7f090921 and 0x7f09094e. Java
     * names are case-sensitive and the underscore counts as a character, so using one in place of
     * the other compiles without complaint but yields a different value.
     */
    public static final int rbAdd = 0x7f090921;
    public static final int rbAdjust = 0x7f090922;
    public static final int rbAll = 0x7f090923;
    public static final int rbBackground = 0x7f090924;
    public static final int rbBackgroundColor = 0x7f090925;
    public static final int rbCropFree = 0x7f090926;
    public static final int rbCropOriginal = 0x7f090927;
    public static final int rbForeground = 0x7f090928;
    public static final int rbHistoryMusic = 0x7f090929;
    public static final int rbLeftSide = 0x7f09092a;
    public static final int rbLocalMusic = 0x7f09092b;
    public static final int rbLocalVideo = 0x7f09092c;
    public static final int rbMedia = 0x7f09092d;
    public static final int rbMidSide = 0x7f09092e;
    public static final int rbMove = 0x7f09092f;
    public static final int rbMusic = 0x7f090930;
    public static final int rbMyMusic = 0x7f090931;
    public static final int rbPhoto = 0x7f090932;
    /**
     * The rbProportion names sort character by character: 12, 169, 1x1, 21 and so on. 1x1 follows
     * 169 because x sorts after 6, and 916 precedes Ori because the digit 9 sorts before the
     * capital O.
     */
    public static final int rbProportion12 = 0x7f090933;
    public static final int rbProportion169 = 0x7f090934;
    public static final int rbProportion1x1 = 0x7f090935;
    public static final int rbProportion21 = 0x7f090936;
    public static final int rbProportion23 = 0x7f090937;
    public static final int rbProportion32 = 0x7f090938;
    public static final int rbProportion34 = 0x7f090939;
    public static final int rbProportion43 = 0x7f09093a;
    public static final int rbProportion45 = 0x7f09093b;
    public static final int rbProportion67 = 0x7f09093c;
    public static final int rbProportion916 = 0x7f09093d;
    public static final int rbProportionOri = 0x7f09093e;
    public static final int rbRightSide = 0x7f09093f;
    /**
     * The four rbSize_ entries hold the consecutive values 0x7f090940 through 0x7f090943. That
     * adjacency comes only from their names sorting together, so any name that sorted between them
     * would shift the later ones up.
     */
    public static final int rbSize_0 = 0x7f090940;
    public static final int rbSize_1 = 0x7f090941;
    public static final int rbSize_2 = 0x7f090942;
    public static final int rbSize_3 = 0x7f090943;
    public static final int rbSpliceOrder1 = 0x7f090944;
    public static final int rbSpliceOrder2 = 0x7f090945;
    public static final int rbTTF = 0x7f090946;
    public static final int rbText = 0x7f090947;
    public static final int rbTextColor = 0x7f090948;
    public static final int rbVideo = 0x7f090949;
    /**
     * Worked example of the counting rule: rb_1080 sits 67 entries after progress_horizontal, and
     * 0x7f090907 + 67 (0x43) = 0x7f09094a, the value shown. It follows rbVideo because V (0x56)
     * sorts before the underscore.
     */
    public static final int rb_1080 = 0x7f09094a;
    public static final int rb_480 = 0x7f09094b;
    public static final int rb_4k = 0x7f09094c;
    public static final int rb_720 = 0x7f09094d;
    public static final int rb_add = 0x7f09094e;
    public static final int rb_adjust = 0x7f09094f;
    public static final int rb_album = 0x7f090950;
    public static final int rb_align = 0x7f090951;
    public static final int rb_alipay = 0x7f090952;
    public static final int rb_all = 0x7f090953;
    public static final int rb_alpha = 0x7f090954;
    public static final int rb_audio = 0x7f090955;
    public static final int rb_background = 0x7f090956;
    public static final int rb_blur = 0x7f090957;
    public static final int rb_cancel = 0x7f090958;
    public static final int rb_cancel_2 = 0x7f090959;
    public static final int rb_cancel_3 = 0x7f09095a;
    public static final int rb_cancel_4 = 0x7f09095b;
    public static final int rb_clarity_first = 0x7f09095c;
    public static final int rb_clearness_compression = 0x7f09095d;
    public static final int rb_close = 0x7f09095e;
    public static final int rb_color = 0x7f09095f;
    public static final int rb_color_gamut = 0x7f090960;
    public static final int rb_cover = 0x7f090961;
    public static final int rb_crop = 0x7f090962;
    public static final int rb_cut_same = 0x7f090963;
    public static final int rb_default = 0x7f090964;
    public static final int rb_dialog_alipay = 0x7f090965;
    public static final int rb_dialog_wechat = 0x7f090966;
    public static final int rb_discount = 0x7f090967;
    public static final int rb_doodle = 0x7f090968;
    public static final int rb_doodle_free = 0x7f090969;
    public static final int rb_doodle_rect = 0x7f09096a;
    public static final int rb_doodle_triangle = 0x7f09096b;
    public static final int rb_edit = 0x7f09096c;
    public static final int rb_effect = 0x7f09096d;
    public static final int rb_equilibrium_compression = 0x7f09096e;
    public static final int rb_filter = 0x7f09096f;
    public static final int rb_font = 0x7f090970;
    /**
     * rb_format_264 and rb_format_265 differ only in their final digit and hold adjacent values
     * one apart. Nothing in this table reads those digits as numbers.
     */
    public static final int rb_format_264 = 0x7f090971;
    public static final int rb_format_265 = 0x7f090972;
    public static final int rb_home = 0x7f090973;
    public static final int rb_horizontal_text = 0x7f090974;
    public static final int rb_keyboard = 0x7f090975;
    public static final int rb_label = 0x7f090976;
    public static final int rb_lottie = 0x7f090977;
    public static final int rb_mask = 0x7f090978;
    public static final int rb_material_library = 0x7f090979;
    public static final int rb_menu_adjust = 0x7f09097a;
    public static final int rb_menu_crop = 0x7f09097b;
    public static final int rb_menu_doodle = 0x7f09097c;
    public static final int rb_mirror_h = 0x7f09097d;
    public static final int rb_mirror_v = 0x7f09097e;
    public static final int rb_music = 0x7f09097f;
    public static final int rb_my = 0x7f090980;
    public static final int rb_none = 0x7f090981;
    public static final int rb_original = 0x7f090982;
    public static final int rb_osd = 0x7f090983;
    public static final int rb_p16_9 = 0x7f090984;
    public static final int rb_p1_1 = 0x7f090985;
    public static final int rb_p4_3 = 0x7f090986;
    public static final int rb_p9_16 = 0x7f090987;
    public static final int rb_palette = 0x7f090988;
    public static final int rb_photo = 0x7f090989;
    public static final int rb_picture = 0x7f09098a;
    public static final int rb_pip = 0x7f09098b;
    public static final int rb_pixl = 0x7f09098c;
    public static final int rb_position = 0x7f09098d;
    public static final int rb_profile_baseline = 0x7f09098e;
    public static final int rb_profile_high = 0x7f09098f;
    public static final int rb_profile_main = 0x7f090990;
    public static final int rb_proportion = 0x7f090991;
    public static final int rb_puzzle_inside = 0x7f090992;
    public static final int rb_puzzle_outside = 0x7f090993;
    public static final int rb_puzzle_radius = 0x7f090994;
    public static final int rb_reduce_the_compression = 0x7f090995;
    public static final int rb_replace = 0x7f090996;
    public static final int rb_reset = 0x7f090997;
    public static final int rb_rotate = 0x7f090998;
    public static final int rb_rotate_text = 0x7f090999;
    public static final int rb_scale = 0x7f09099a;
    public static final int rb_shadow = 0x7f09099b;
    public static final int rb_shrink_first = 0x7f09099c;
    public static final int rb_size_customize = 0x7f09099d;
    public static final int rb_smart_mode = 0x7f09099e;
    public static final int rb_sound_effect = 0x7f09099f;
    public static final int rb_spacing = 0x7f0909a0;
    public static final int rb_sticker = 0x7f0909a1;
    /**
     * rb_strok and rb_stroke on the next entry are two distinct constants, one apart in value. A
     * reference to either compiles, so the exact spelling alone decides which value a caller
     * receives.
     */
    public static final int rb_strok = 0x7f0909a2;
    public static final int rb_stroke = 0x7f0909a3;
    public static final int rb_text = 0x7f0909a4;
    public static final int rb_text_padding = 0x7f0909a5;
    public static final int rb_texts = 0x7f0909a6;
    public static final int rb_tilt = 0x7f0909a7;
    public static final int rb_toning = 0x7f0909a8;
    public static final int rb_tool = 0x7f0909a9;
    public static final int rb_vertical_text = 0x7f0909aa;
    public static final int rb_video = 0x7f0909ab;
    public static final int rb_watermark = 0x7f0909ac;
    public static final int rb_wechat = 0x7f0909ad;
    public static final int rb_word = 0x7f0909ae;
    /**
     * The rd_ group sorts after every rb_ name because d follows b. It therefore starts right
     * after rb_word with the next value in sequence, 0x7f0909af.
     */
    public static final int rd_exo_content_frame = 0x7f0909af;
    public static final int rd_exo_duration = 0x7f0909b0;
    public static final int rd_exo_pause = 0x7f0909b1;
    public static final int rd_exo_play = 0x7f0909b2;
    public static final int rd_exo_position = 0x7f0909b3;
    public static final int rd_exo_progress = 0x7f0909b4;
    /**
     * reTitle precedes re_layout_network_error because the capital T sorts before the underscore.
     * The same rule orders recStartIngLayout ahead of record-prefixed names, since S sorts before
     * o.
     */
    public static final int reTitle = 0x7f0909b5;
    public static final int re_layout_network_error = 0x7f0909b6;
    public static final int recStartIngLayout = 0x7f0909b7;
    public static final int recStartLayout = 0x7f0909b8;
    public static final int recordLayout = 0x7f0909b9;
    public static final int recordSizeRG = 0x7f0909ba;
    public static final int record_progress_flash_screen = 0x7f0909bb;
    public static final int record_progress_flash_square = 0x7f0909bc;
    public static final int recording_track = 0x7f0909bd;
    public static final int recording_wave_left = 0x7f0909be;
    public static final int recording_wave_right = 0x7f0909bf;
    public static final int rect_bottom_layout = 0x7f0909c0;
    public static final int rect_header = 0x7f0909c1;
    public static final int rect_menu_group = 0x7f0909c2;
    public static final int rectangle = 0x7f0909c3;
    public static final int rectangles = 0x7f0909c4;
    public static final int recycleParent = 0x7f0909c5;
    /**
     * recycler, recyclerView and recycler_view are three different constants: 0x7f0909c6,
     * 0x7f0909c8 and 0x7f0909cf. Names that differ only by case or an underscore never share a
     * value in this table, so code keyed on the int can tell them apart.
     */
    public static final int recycler = 0x7f0909c6;
    public static final int recyclerSaveSucceed = 0x7f0909c7;
    public static final int recyclerView = 0x7f0909c8;
    public static final int recyclerViewDir = 0x7f0909c9;
    public static final int recyclerViewFilter = 0x7f0909ca;
    public static final int recyclerViewMedia = 0x7f0909cb;
    public static final int recycler_color_content = 0x7f0909cc;
    public static final int recycler_media = 0x7f0909cd;
    public static final int recycler_photo = 0x7f0909ce;
    public static final int recycler_view = 0x7f0909cf;
    /**
     * redSeekBar comes after all the recycler names because red sorts after recy, since c is lower
     * than d.
     */
    public static final int redSeekBar = 0x7f0909d0;
    public static final int redToolTip = 0x7f0909d1;
    public static final int reduction = 0x7f0909d2;
    public static final int relBg = 0x7f0909d3;
    public static final int relayout_bg = 0x7f0909d4;
    public static final int relayout_cutter_man_item_3 = 0x7f0909d5;
    public static final int relayout_cutter_man_item_4 = 0x7f0909d6;
    public static final int relayout_cutter_man_item_6 = 0x7f0909d7;
    public static final int relayout_cutter_man_item_9 = 0x7f0909d8;
    public static final int relayout_menu = 0x7f0909d9;
    public static final int remark = 0x7f0909da;
    public static final int reset = 0x7f0909db;
    public static final int restart = 0x7f0909dc;
    public static final int restart_preview = 0x7f0909dd;
    public static final int result_image = 0x7f0909de;
    public static final int result_image_btn = 0x7f0909df;
    public static final int return_scan_result = 0x7f0909e0;
    public static final int reverse = 0x7f0909e1;
    public static final int reverseSawtooth = 0x7f0909e2;
    public static final int rgAdjust = 0x7f0909e3;
    public static final int rgColor = 0x7f0909e4;
    public static final int rgCropProportionLine = 0x7f0909e5;
    public static final int rgDoodleType = 0x7f0909e6;
    public static final int rgFormat = 0x7f0909e7;
    /**
     * rgGroup here and rg_group at 0x7f0909fe are separate entries. The camel-case spelling sorts
     * first among the rg names because every capital letter precedes the underscore.
     */
    public static final int rgGroup = 0x7f0909e8;
    public static final int rgGuangxiao = 0x7f0909e9;
    public static final int rgMainType = 0x7f0909ea;
    public static final int rgMenu = 0x7f0909eb;
    public static final int rgMenuDetail = 0x7f0909ec;
    public static final int rgMenuHue = 0x7f0909ed;
    public static final int rgMenuLightEffect = 0x7f0909ee;
    public static final int rgMode = 0x7f0909ef;
    public static final int rgModeLayout = 0x7f0909f0;
    public static final int rgMosaic = 0x7f0909f1;
    public static final int rgMusicGroup = 0x7f0909f2;
    public static final int rgProportion = 0x7f0909f3;
    public static final int rgProportionLine1 = 0x7f0909f4;
    public static final int rgSpliceOrder = 0x7f0909f5;
    public static final int rgTextSide = 0x7f0909f6;
    public static final int rg_button = 0x7f0909f7;
    public static final int rg_canvas = 0x7f0909f8;
    public static final int rg_compress_frame = 0x7f0909f9;
    public static final int rg_compress_mode = 0x7f0909fa;
    public static final int rg_compress_size = 0x7f0909fb;
    public static final int rg_compression = 0x7f0909fc;
    public static final int rg_dialog_pay_type = 0x7f0909fd;
    public static final int rg_group = 0x7f0909fe;
    public static final int rg_menu = 0x7f0909ff;
    /**
     * rg_menu ends the 0x7f0909xx run and rg_menu_parent opens 0x7f090axx. Going from 0x...9ff to
     * 0x...a00 is an ordinary increment by one, not a gap in the sequence.
     */
    public static final int rg_menu_parent = 0x7f090a00;
    public static final int rg_pay_type = 0x7f090a01;
    public static final int rg_pop = 0x7f090a02;
    public static final int rg_profile = 0x7f090a03;
    public static final int rg_proportion = 0x7f090a04;
    public static final int rg_size = 0x7f090a05;
    public static final int rg_speed = 0x7f090a06;
    public static final int rg_tab = 0x7f090a07;
    public static final int rg_text_type = 0x7f090a08;
    public static final int rg_type = 0x7f090a09;
    /**
     * right and the names after it sort after every rg name because i follows g. Within this
     * group, rightToLeft precedes right_icon because the capital T sorts before the underscore.
     */
    public static final int right = 0x7f090a0a;
    public static final int rightToLeft = 0x7f090a0b;
    public static final int right_icon = 0x7f090a0c;
    public static final int right_image = 0x7f090a0d;
    public static final int right_side = 0x7f090a0e;
    public static final int right_text = 0x7f090a0f;
    public static final int ripple = 0x7f090a10;
    public static final int rlAddNew = 0x7f090a11;
    public static final int rlAddTime = 0x7f090a12;
    public static final int rlAlbumBottomBar = 0x7f090a13;
    public static final int rlBg = 0x7f090a14;
    public static final int rlBottomMenu = 0x7f090a15;
    public static final int rlBucketItem = 0x7f090a16;
    public static final int rlDirectory = 0x7f090a17;
    public static final int rlEditorMenuAndSubLayout = 0x7f090a18;
    public static final int rlFilterList = 0x7f090a19;
    public static final int rlItem = 0x7f090a1a;
    public static final int rlMedia = 0x7f090a1b;
    public static final int rlNoVideos = 0x7f090a1c;
    public static final int rlNum = 0x7f090a1d;
    public static final int rlPlayLayout = 0x7f090a1e;
    public static final int rlPlayer = 0x7f090a1f;
    public static final int rlPlayerBottomMenu = 0x7f090a20;
    public static final int rlPlayerContainer = 0x7f090a21;
    public static final int rlPreview = 0x7f090a22;
    public static final int rlPreviewHori = 0x7f090a23;
    public static final int rlPreviewLayout = 0x7f090a24;
    public static final int rlPreviewLevel1 = 0x7f090a25;
    public static final int rlPreviewParentLayout = 0x7f090a26;
    /**
     * rlPreview_Canvas, rlPreview_addWater and the two rlPreview_player names come after
     * rlPreviewParentLayout because every capital letter, including P, sorts before the
     * underscore.
     */
    public static final int rlPreview_Canvas = 0x7f090a27;
    public static final int rlPreview_addWater = 0x7f090a28;
    public static final int rlPreview_player = 0x7f090a29;
    public static final int rlPreview_playerHori = 0x7f090a2a;
    public static final int rlRecorder = 0x7f090a2b;
    public static final int rlRemove = 0x7f090a2c;
    public static final int rlScan = 0x7f090a2d;
    public static final int rlSeek = 0x7f090a2e;
    public static final int rlSeekbarplus = 0x7f090a2f;
    public static final int rlSelectRecOrPhoto = 0x7f090a30;
    public static final int rlSelectRecOrPhoto1 = 0x7f090a31;
    public static final int rlSelectRecOrPhoto2 = 0x7f090a32;
    public static final int rlTime = 0x7f090a33;
    public static final int rlTitleBar = 0x7f090a34;
    public static final int rlUse = 0x7f090a35;
    public static final int rlVideo = 0x7f090a36;
    public static final int rlVideoCropFramePreview = 0x7f090a37;
    public static final int rlVolume = 0x7f090a38;
    /**
     * rl_Content here and rl_content at 0x7f090a40 are distinct constants. The capital C puts this
     * one first among the rl_ names, ahead of even rl_books.
     */
    public static final int rl_Content = 0x7f090a39;
    public static final int rl_books = 0x7f090a3a;
    public static final int rl_bottom_menu = 0x7f090a3b;
    public static final int rl_cancel = 0x7f090a3c;
    public static final int rl_canvas = 0x7f090a3d;
    public static final int rl_chin = 0x7f090a3e;
    public static final int rl_color_list = 0x7f090a3f;
    public static final int rl_content = 0x7f090a40;
    public static final int rl_control = 0x7f090a41;
    public static final int rl_courseOpenVideo = 0x7f090a42;
    public static final int rl_courseOpenVideo_board = 0x7f090a43;
    public static final int rl_courseOpenVideo_camera = 0x7f090a44;
    public static final int rl_courseOpenVideo_suspen = 0x7f090a45;
    public static final int rl_cover = 0x7f090a46;
    public static final int rl_crop = 0x7f090a47;
    public static final int rl_custom_input = 0x7f090a48;
    public static final int rl_data = 0x7f090a49;
    public static final int rl_directory = 0x7f090a4a;
    public static final int rl_discountLayout = 0x7f090a4b;
    public static final int rl_draft = 0x7f090a4c;
    public static final int rl_edit = 0x7f090a4d;
    public static final int rl_edit_frame = 0x7f090a4e;
    public static final int rl_error = 0x7f090a4f;
    public static final int rl_extra_item = 0x7f090a50;
    public static final int rl_eye = 0x7f090a51;
    public static final int rl_face_shape = 0x7f090a52;
    public static final int rl_float_ads = 0x7f090a53;
    public static final int rl_forehead = 0x7f090a54;
    public static final int rl_fu_screen = 0x7f090a55;
    public static final int rl_fullscreen_camera = 0x7f090a56;
    public static final int rl_home_vip = 0x7f090a57;
    public static final int rl_icon = 0x7f090a58;
    public static final int rl_img_container = 0x7f090a59;
    public static final int rl_loading = 0x7f090a5a;
    public static final int rl_lookup = 0x7f090a5b;
    public static final int rl_media = 0x7f090a5c;
    public static final int rl_menu = 0x7f090a5d;
    public static final int rl_menu_adjust = 0x7f090a5e;
    public static final int rl_menu_bottom = 0x7f090a5f;
    public static final int rl_menu_crop = 0x7f090a60;
    public static final int rl_menu_doodle = 0x7f090a61;
    public static final int rl_mouth = 0x7f090a62;
    public static final int rl_none = 0x7f090a63;
    public static final int rl_none_music = 0x7f090a64;
    public static final int rl_nose = 0x7f090a65;
    public static final int rl_num = 0x7f090a66;
    /**
     * rl_oneKeyLoginLayout sorts ahead of rl_original because the character e (0x65) is lower than
     * r (0x72).
     */
    public static final int rl_oneKeyLoginLayout = 0x7f090a67;
    public static final int rl_original = 0x7f090a68;
    public static final int rl_pay_alipay = 0x7f090a69;
    public static final int rl_pay_wechat = 0x7f090a6a;
    public static final int rl_photo = 0x7f090a6b;
    public static final int rl_play = 0x7f090a6c;
    public static final int rl_player_container = 0x7f090a6d;
    public static final int rl_player_full_screen = 0x7f090a6e;
    public static final int rl_preview = 0x7f090a6f;
    public static final int rl_progress = 0x7f090a70;
    public static final int rl_proportion = 0x7f090a71;
    public static final int rl_record = 0x7f090a72;
    public static final int rl_recorder = 0x7f090a73;
    public static final int rl_recording = 0x7f090a74;
    public static final int rl_rect_header = 0x7f090a75;
    public static final int rl_reverse = 0x7f090a76;
    public static final int rl_root = 0x7f090a77;
    public static final int rl_round_header = 0x7f090a78;
    public static final int rl_setting = 0x7f090a79;
    public static final int rl_size = 0x7f090a7a;
    public static final int rl_smile = 0x7f090a7b;
    public static final int rl_sort = 0x7f090a7c;
    public static final int rl_square_camera = 0x7f090a7d;
    public static final int rl_style = 0x7f090a7e;
    public static final int rl_temp_menu = 0x7f090a7f;
    public static final int rl_template_camera = 0x7f090a80;
    public static final int rl_text = 0x7f090a81;
    public static final int rl_text_custom = 0x7f090a82;
    public static final int rl_thumbnail = 0x7f090a83;
    public static final int rl_time = 0x7f090a84;
    public static final int rl_timeline = 0x7f090a85;
    public static final int rl_title = 0x7f090a86;
    public static final int rl_top_menu = 0x7f090a87;
    public static final int rl_track = 0x7f090a88;
    public static final int rl_turn = 0x7f090a89;
    public static final int rl_type = 0x7f090a8a;
    public static final int rl_vedio_canvas = 0x7f090a8b;
    public static final int rl_vedio_in = 0x7f090a8c;
    public static final int rl_video = 0x7f090a8d;
    public static final int rl_viewFilter = 0x7f090a8e;
    public static final int rl_volume = 0x7f090a8f;
    public static final int rl_word = 0x7f090a90;
    public static final int rl_zishuo_fragment = 0x7f090a91;
    /**
     * root begins the ro names, which all follow the rl names because o sorts after l. The values
     * carry on from rl_zishuo_fragment with no break.
     */
    public static final int root = 0x7f090a92;
    public static final int rootParent = 0x7f090a93;
    public static final int rootPriviewLayout = 0x7f090a94;
    public static final int root_rl = 0x7f090a95;
    public static final int round_header = 0x7f090a96;
    public static final int rounded = 0x7f090a97;
    public static final int row_index_key = 0x7f090a98;
    /**
     * rrlAddMusic and rrlAddMusic1 are separate values one apart. A name always sorts ahead of any
     * longer name it is a prefix of, so the version without the trailing 1 comes first.
     */
    public static final int rrlAddMusic = 0x7f090a99;
    public static final int rrlAddMusic1 = 0x7f090a9a;
    public static final int rrlbtnBottomLeft = 0x7f090a9b;
    public static final int rrlbtnBottomRight = 0x7f090a9c;
    public static final int rrlbtnBottomRightForLandscape = 0x7f090a9d;
    public static final int rrlbtnRecord = 0x7f090a9e;
    public static final int rrlbtnRecord1 = 0x7f090a9f;
    public static final int rrltvTimer = 0x7f090aa0;
    public static final int rrltvTimer1 = 0x7f090aa1;
    /**
     * rs_speed sorts between the rrl names and the rv names because s falls between r and v.
     */
    public static final int rs_speed = 0x7f090aa2;
    /**
     * rv is a prefix of every name after it, so it sorts first among them and takes the lowest
     * value of the rv group, 0x7f090aa3.
     */
    public static final int rv = 0x7f090aa3;
    public static final int rvAEList = 0x7f090aa4;
    public static final int rvAdded = 0x7f090aa5;
    public static final int rvAddedMedia = 0x7f090aa6;
    public static final int rvAlbum = 0x7f090aa7;
    public static final int rvCategory = 0x7f090aa8;
    public static final int rvCheckedMedia = 0x7f090aa9;
    public static final int rvColor = 0x7f090aaa;
    public static final int rvData = 0x7f090aab;
    public static final int rvDirectory = 0x7f090aac;
    public static final int rvDraft = 0x7f090aad;
    public static final int rvDrag = 0x7f090aae;
    public static final int rvEq = 0x7f090aaf;
    public static final int rvFile = 0x7f090ab0;
    public static final int rvFlower = 0x7f090ab1;
    public static final int rvFont = 0x7f090ab2;
    public static final int rvFunction = 0x7f090ab3;
    public static final int rvMask = 0x7f090ab4;
    public static final int rvMaterial = 0x7f090ab5;
    public static final int rvMattingBg = 0x7f090ab6;
    public static final int rvMusic = 0x7f090ab7;
    public static final int rvPhoto = 0x7f090ab8;
    public static final int rvPreset = 0x7f090ab9;
    public static final int rvScene = 0x7f090aba;
    public static final int rvSort = 0x7f090abb;
    public static final int rvSpecialFunc = 0x7f090abc;
    /**
     * rvTTF, rvText and rvTtf are three constants at 0x7f090abd, 0x7f090abe and 0x7f090abf. T
     * sorts before e, and e before t, so the all-caps spelling comes first and the mixed-case one
     * last. A wrong capital letter therefore selects a neighbouring value without any error.
     */
    public static final int rvTTF = 0x7f090abd;
    public static final int rvText = 0x7f090abe;
    public static final int rvTtf = 0x7f090abf;
    public static final int rvUndo = 0x7f090ac0;
    public static final int rvVideo = 0x7f090ac1;
    public static final int rvVideosSelector = 0x7f090ac2;
    /**
     * The rv_ names come after rvVideosSelector because the underscore (0x5F) sorts after every
     * capital letter, including V (0x56).
     */
    public static final int rv_ae = 0x7f090ac3;
    public static final int rv_ae_sort = 0x7f090ac4;
    public static final int rv_album = 0x7f090ac5;
    public static final int rv_anim = 0x7f090ac6;
    public static final int rv_bg_color = 0x7f090ac7;
    public static final int rv_bg_color_land = 0x7f090ac8;
    public static final int rv_color = 0x7f090ac9;
    public static final int rv_color_content = 0x7f090aca;
    public static final int rv_content = 0x7f090acb;
    /**
     * This is the last entry, and its value 0x7f090acc is 453 above the first entry's 0x7f090907.
     * That matches the 453 steps between the two entries, so the run from first to last has no
     * gaps or repeats.
     */
    public static final int rv_curve = 0x7f090acc;
}
