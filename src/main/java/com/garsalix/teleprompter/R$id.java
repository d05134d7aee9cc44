/*
 * Names a fixed set of int constants whose values lie between 2131297153 and 2131297638, so other
 * code can pick a number by name instead of writing it out. Nothing is computed here: each field
 * is a public static final int set from a literal, which makes it a compile-time constant that
 * javac copies into any class that reads it. The class has no methods, no mutable state and no
 * call order to keep. The only thing shared is the number behind each name, and that holds only
 * while the readers are compiled against this class.
 */
package com.garsalix.teleprompter;

/**
 * The class is final, so it cannot be subclassed, and since no constructor is written Java
 * supplies a public no-argument one. An instance would carry no data, because every field is
 * static. '$' is a legal identifier character, and javac writes this class to R$id.class, the same
 * class-file name it gives a nested class id inside a class R of the same package.
 */
public final class R$id {
    /**
     * These fields take the values that R$id.5.java gives them, which fill the gaps left for
     * their names in the series below.
     */
    public static final int cl_forever = 2131297157;
    /**
     * cl_month (2131297160) and cl_open_vip (2131297161) are the two numbers skipped in the run
     * below between cl_login at 2131297159 and cl_qr_content at 2131297162, so they fit in order
     * between those two names.
     */
    public static final int cl_month = 2131297160;
    public static final int cl_open_vip = 2131297161;
    /**
     * cl_year takes 2131297167, the one number skipped between cl_vip_top2 (2131297166) and
     * clear_text (2131297168). It falls there because '_' sorts before 'e', which puts every cl_
     * name ahead of clear_text.
     */
    public static final int cl_year = 2131297167;
    /**
     * color_picker holds 2131297193, between color_doodle (2131297192) and
     * common_dialog_vertical_line (2131297194). Because neighbouring names get neighbouring
     * numbers, typing color_doodle where color_picker was meant still compiles and only changes
     * the value by one.
     */
    public static final int color_picker = 2131297193;
    /**
     * The fourteen dtv_ constants on these lines take 2131297329 through 2131297342 in source
     * order, which is exactly the block between dropdown_menu (2131297328) and dubbingDialog
     * (2131297343). dtv_wxFriends comes last because, after the shared 'w', 'x' sorts after the
     * 'e' of dtv_wechat.
     */
    public static final int dtv_ai_change = 2131297329;
    public static final int dtv_book_vedio = 2131297330;
    public static final int dtv_orther = 2131297331;
    public static final int dtv_qq = 2131297332;
    public static final int dtv_rec_screen = 2131297333;
    public static final int dtv_subtitle = 2131297334;
    public static final int dtv_tool_more = 2131297335;
    public static final int dtv_video_add_sound = 2131297336;
    public static final int dtv_video_clip = 2131297337;
    public static final int dtv_video_compress = 2131297338;
    public static final int dtv_video_dewater = 2131297339;
    public static final int dtv_virtual_room = 2131297340;
    public static final int dtv_wechat = 2131297341;
    public static final int dtv_wxFriends = 2131297342;
    /**
     * epv_pen at 2131297385 sits between epvPreviewHori (2131297384) and epv_preview (2131297386).
     * Names with an uppercase P sort before those with '_', and "epv_pen" precedes "epv_preview"
     * because 'e' comes before 'r'.
     */
    public static final int epv_pen = 2131297385;
    /**
     * et_extract_url fills 2131297396, after et_empty (2131297395) and before et_input
     * (2131297397).
     */
    public static final int et_extract_url = 2131297396;
    /**
     * et_number, et_please_picture and et_please_sms take 2131297399 to 2131297401, which is the
     * run between et_name (2131297398) and et_remark (2131297402).
     */
    public static final int et_number = 2131297399;
    public static final int et_please_picture = 2131297400;
    public static final int et_please_sms = 2131297401;
    /**
     * fl_content gets 2131297456, between fl_container (2131297455) and fl_drag (2131297457).
     * "fl_conta" sorts before "fl_conte" because 'a' precedes 'e'.
     */
    public static final int fl_content = 2131297456;
    /**
     * gsy_course takes 2131297537, the slot between groups (2131297536) and guideline
     * (2131297538).
     */
    public static final int gsy_course = 2131297537;
    /**
     * image_view is 2131297599, while imageView further down is 2131297586. They are two separate
     * constants that differ only in case and '_', so one cannot stand in for the other. This slot
     * lies between image_select (2131297598) and img_background_close (2131297600).
     */
    public static final int image_view = 2131297599;
    /**
     * img_home_vip and img_home_vip_close take 2131297614 and 2131297615, filling the space after
     * img_dialog_hv_view (2131297613) and before img_item (2131297616).
     */
    public static final int img_home_vip = 2131297614;
    public static final int img_home_vip_close = 2131297615;
    /**
     * Values from here rise with source order, starting at 2131297153, the smallest number in the
     * class, and passing over the numbers the fields above already take. There are 29 fields above
     * and 457 from here, 486 in all, which equals the count of integers from 2131297153 to
     * 2131297638.
     */
    public static final int cl_change_logo = 2131297153;
    public static final int cl_color_setting = 2131297154;
    public static final int cl_content = 2131297155;
    public static final int cl_control = 2131297156;
    public static final int cl_func = 2131297158;
    public static final int cl_login = 2131297159;
    public static final int cl_qr_content = 2131297162;
    public static final int cl_title = 2131297163;
    public static final int cl_video_compression = 2131297164;
    public static final int cl_vip_top = 2131297165;
    public static final int cl_vip_top2 = 2131297166;
    public static final int clear_text = 2131297168;
    public static final int clip = 2131297169;
    public static final int clip_horizontal = 2131297170;
    public static final int clip_image_view = 2131297171;
    public static final int clip_measure_view = 2131297172;
    public static final int clip_parent = 2131297173;
    public static final int clip_part_menu_layout = 2131297174;
    public static final int clip_vertical = 2131297175;
    public static final int clockwise = 2131297176;
    public static final int close = 2131297177;
    public static final int closest = 2131297178;
    public static final int clt_shareLayout = 2131297179;
    public static final int clt_titlelayout = 2131297180;
    public static final int cmv_rec_photo = 2131297181;
    public static final int codHex = 2131297182;
    public static final int collageScrollLayout = 2131297183;
    /**
     * Each value is a constant expression, so these fields may serve as case labels in a switch.
     * Two labels with the same number would not compile, and neighbours here differ, as with
     * collapseActionView at 2131297184 and color at 2131297185.
     */
    public static final int collapseActionView = 2131297184;
    /**
     * colorBar (2131297186) comes before color_bg (2131297191) because uppercase letters sort
     * below '_' in character order. The same rule places colorViewGroup at 2131297190, directly
     * ahead of color_bg.
     */
    public static final int color = 2131297185;
    public static final int colorBar = 2131297186;
    public static final int colorDrag = 2131297187;
    public static final int colorSelectorView = 2131297188;
    public static final int colorView = 2131297189;
    public static final int colorViewGroup = 2131297190;
    public static final int color_bg = 2131297191;
    public static final int color_doodle = 2131297192;
    public static final int common_dialog_vertical_line = 2131297194;
    public static final int common_toast_ll = 2131297195;
    public static final int compatible = 2131297196;
    public static final int complete_container = 2131297197;
    public static final int compound = 2131297198;
    public static final int con_layout_item_cut = 2131297199;
    public static final int confirm = 2131297200;
    public static final int confirm_button = 2131297201;
    public static final int constraint = 2131297202;
    public static final int constraintLayout = 2131297203;
    public static final int constraintLayout3 = 2131297204;
    public static final int container = 2131297205;
    public static final int container_board = 2131297206;
    public static final int container_camera = 2131297207;
    public static final int container_suspen = 2131297208;
    /**
     * content, contentLayout, content_container and content_layout are four separate constants.
     * content_layout (2131297215) and contentLayout (2131297210) differ by five, so swapping one
     * spelling for the other in a caller changes the number it uses without any compile error.
     */
    public static final int content = 2131297209;
    public static final int contentLayout = 2131297210;
    public static final int contentPanel = 2131297211;
    public static final int contentText = 2131297212;
    public static final int contentViewLayout = 2131297213;
    public static final int content_container = 2131297214;
    public static final int content_layout = 2131297215;
    public static final int content_textview = 2131297216;
    public static final int contiguous = 2131297217;
    public static final int continuousVelocity = 2131297218;
    public static final int contrast = 2131297219;
    public static final int control_ll = 2131297220;
    public static final int coordinator = 2131297221;
    public static final int cos = 2131297222;
    public static final int counterclockwise = 2131297223;
    public static final int cover = 2131297224;
    public static final int cover_add_layout = 2131297225;
    public static final int cover_change_duration = 2131297226;
    public static final int cover_duration = 2131297227;
    public static final int cover_subtitle = 2131297228;
    public static final int cover_thumbnail = 2131297229;
    public static final int cpb_loadFileProgress = 2131297230;
    public static final int crop = 2131297231;
    public static final int cropLayout = 2131297232;
    public static final int cropView = 2131297233;
    public static final int curr_time = 2131297234;
    public static final int current = 2131297235;
    public static final int currentState = 2131297236;
    public static final int cusMenu = 2131297237;
    public static final int custom = 2131297238;
    public static final int customLoading = 2131297239;
    public static final int customPanel = 2131297240;
    public static final int custom_paint_view = 2131297241;
    public static final int customize_bit = 2131297242;
    public static final int cut = 2131297243;
    public static final int cut_off_rule = 2131297244;
    public static final int cvAudioSource = 2131297245;
    public static final int cvToast = 2131297246;
    public static final int cvVideoCrop = 2131297247;
    public static final int cv_color = 2131297248;
    public static final int cv_color_gamut = 2131297249;
    public static final int cv_crop = 2131297250;
    public static final int cv_cutout = 2131297251;
    public static final int cv_item = 2131297252;
    public static final int cv_qr = 2131297253;
    public static final int dark = 2131297254;
    public static final int dashLine = 2131297255;
    public static final int data = 2131297256;
    public static final int dataBinding = 2131297257;
    public static final int data_group = 2131297258;
    public static final int dataline = 2131297259;
    public static final int date = 2131297260;
    public static final int date_picker = 2131297261;
    public static final int date_picker_actions = 2131297262;
    public static final int day = 2131297263;
    public static final int dbar_time = 2131297264;
    /**
     * dblView (2131297265) and dbl_view (2131297266) are adjacent but distinct, so a comparison
     * against one never matches the other.
     */
    public static final int dblView = 2131297265;
    public static final int dbl_view = 2131297266;
    public static final int decelerate = 2131297267;
    public static final int decelerateAndComplete = 2131297268;
    public static final int decode = 2131297269;
    public static final int decode_failed = 2131297270;
    public static final int decode_succeeded = 2131297271;
    public static final int decor_content_parent = 2131297272;
    public static final int default_activity_button = 2131297273;
    public static final int delete_history = 2131297274;
    public static final int delimiter = 2131297275;
    public static final int deltaRelative = 2131297276;
    public static final int demarkFragment = 2131297277;
    public static final int dependency_ordering = 2131297278;
    public static final int depth_bar_layout = 2131297279;
    public static final int design_bottom_sheet = 2131297280;
    public static final int design_menu_item_action_area = 2131297281;
    public static final int design_menu_item_action_area_stub = 2131297282;
    public static final int design_menu_item_text = 2131297283;
    public static final int design_navigation_view = 2131297284;
    public static final int dialog_button = 2131297285;
    public static final int dialog_view = 2131297286;
    public static final int dimensions = 2131297287;
    public static final int direct = 2131297288;
    /**
     * disAgreeView (2131297289) and disAgreenView (2131297290) are two names with separate values.
     * Each caller must use the spelling exactly as it stands here.
     */
    public static final int disAgreeView = 2131297289;
    public static final int disAgreenView = 2131297290;
    public static final int disableHome = 2131297291;
    public static final int disableIntraAutoTransition = 2131297292;
    public static final int disablePostScroll = 2131297293;
    public static final int disableScroll = 2131297294;
    public static final int disjoint = 2131297295;
    public static final int divider = 2131297296;
    public static final int division = 2131297297;
    public static final int doodleBoardView = 2131297298;
    public static final int doodleView = 2131297299;
    public static final int doubleSeekView = 2131297300;
    public static final int down_bg = 2131297301;
    public static final int down_item_layout = 2131297302;
    public static final int down_loading = 2131297303;
    public static final int down_pbar = 2131297304;
    public static final int down_state = 2131297305;
    public static final int download_info_progress = 2131297306;
    public static final int draftNone = 2131297307;
    public static final int drag = 2131297308;
    public static final int dragAllView = 2131297309;
    public static final int dragAnticlockwise = 2131297310;
    public static final int dragBorderView = 2131297311;
    public static final int dragClockwise = 2131297312;
    public static final int dragDown = 2131297313;
    public static final int dragEnd = 2131297314;
    public static final int dragLeft = 2131297315;
    public static final int dragLv = 2131297316;
    /**
     * dragMedia is 2131297317, while drag_media is 2131297324. The difference of seven comes from
     * the six names dragRight through dragViewSpeed, which sort between them because uppercase
     * letters precede '_'.
     */
    public static final int dragMedia = 2131297317;
    public static final int dragRight = 2131297318;
    public static final int dragStart = 2131297319;
    public static final int dragUp = 2131297320;
    public static final int dragView = 2131297321;
    public static final int dragViewDuration = 2131297322;
    public static final int dragViewSpeed = 2131297323;
    public static final int drag_media = 2131297324;
    public static final int drag_pip = 2131297325;
    public static final int drag_sticker = 2131297326;
    public static final int drag_word = 2131297327;
    /**
     * dropdown_menu, at 2131297328, is the last value before the dtv_ block declared near the top.
     * dubbingDialog on the next line resumes the run at 2131297343.
     */
    public static final int dropdown_menu = 2131297328;
    public static final int dubbingDialog = 2131297343;
    public static final int duration = 2131297344;
    public static final int duration_image_tip = 2131297345;
    public static final int duration_progressbar = 2131297346;
    public static final int easeIn = 2131297347;
    public static final int easeInOut = 2131297348;
    public static final int easeOut = 2131297349;
    public static final int east = 2131297350;
    public static final int ebtnCancel = 2131297351;
    public static final int ebtnSure = 2131297352;
    public static final int edText = 2131297353;
    public static final int ed_thumbnail = 2131297354;
    public static final int edit = 2131297355;
    public static final int editInput = 2131297356;
    public static final int edit_confirm = 2131297357;
    public static final int edit_content = 2131297358;
    public static final int edit_groups = 2131297359;
    public static final int edit_iv = 2131297360;
    public static final int edit_line = 2131297361;
    public static final int edit_or_th = 2131297362;
    public static final int edit_or_th_img = 2131297363;
    public static final int edit_query = 2131297364;
    public static final int edit_replace = 2131297365;
    public static final int edit_rotate = 2131297366;
    public static final int edit_subtitle = 2131297367;
    public static final int edit_succeed = 2131297368;
    public static final int edit_text_music_name = 2131297369;
    public static final int edit_text_music_name1 = 2131297370;
    public static final int edit_trim = 2131297371;
    public static final int edit_video_layout = 2131297372;
    public static final int edit_web = 2131297373;
    public static final int effectLayout = 2131297374;
    public static final int effectParent = 2131297375;
    public static final int elastic = 2131297376;
    public static final int enable_service_text = 2131297377;
    public static final int end = 2131297378;
    public static final int endToStart = 2131297379;
    public static final int end_padder = 2131297380;
    public static final int enterAlways = 2131297381;
    public static final int enterAlwaysCollapsed = 2131297382;
    /**
     * epvPreview (2131297383), epvPreviewHori (2131297384) and epv_preview (2131297386) are three
     * distinct numbers, with epv_pen from the top taking 2131297385 between them. A caller that
     * means one of them must name it exactly.
     */
    public static final int epvPreview = 2131297383;
    public static final int epvPreviewHori = 2131297384;
    public static final int epv_preview = 2131297386;
    public static final int error_loading = 2131297387;
    public static final int error_message = 2131297388;
    public static final int error_text = 2131297389;
    public static final int estimated_size = 2131297390;
    public static final int etEditPic = 2131297391;
    /**
     * etName (2131297392) and et_name (2131297398) are six apart. The et_ names with lowercase
     * letters after the '_' fall between them only because uppercase N sorts before '_'.
     */
    public static final int etName = 2131297392;
    public static final int et_content = 2131297393;
    public static final int et_description = 2131297394;
    public static final int et_empty = 2131297395;
    public static final int et_input = 2131297397;
    public static final int et_name = 2131297398;
    public static final int et_remark = 2131297402;
    public static final int et_rename = 2131297403;
    public static final int et_search = 2131297404;
    public static final int et_subtitle = 2131297405;
    public static final int et_text = 2131297406;
    public static final int et_text_custom = 2131297407;
    public static final int et_title = 2131297408;
    public static final int et_type = 2131297409;
    public static final int exitUntilCollapsed = 2131297410;
    public static final int exoPlayer = 2131297411;
    public static final int expand_activities_button = 2131297412;
    public static final int expandable_mymusic = 2131297413;
    public static final int expanded_menu = 2131297414;
    public static final int extDraw = 2131297415;
    public static final int eye_distance = 2131297416;
    public static final int eye_size_h = 2131297417;
    public static final int eye_size_w = 2131297418;
    public static final int eye_tilt = 2131297419;
    public static final int fade = 2131297420;
    public static final int fade_in_out = 2131297421;
    public static final int fcv_content = 2131297422;
    public static final int fcv_list = 2131297423;
    public static final int fhdLayout = 2131297424;
    public static final int file_progress = 2131297425;
    public static final int fill = 2131297426;
    public static final int fillCenter = 2131297427;
    public static final int fillEnd = 2131297428;
    public static final int fillStart = 2131297429;
    public static final int fill_horizontal = 2131297430;
    public static final int fill_vertical = 2131297431;
    public static final int filled = 2131297432;
    public static final int filterLayout = 2131297433;
    public static final int filter_parent_layout = 2131297434;
    public static final int filter_sort = 2131297435;
    public static final int filter_value_layout = 2131297436;
    public static final int fitCenter = 2131297437;
    public static final int fitEnd = 2131297438;
    public static final int fitStart = 2131297439;
    public static final int fitToContents = 2131297440;
    public static final int fit_image = 2131297441;
    public static final int fitler_fu_beauity_layout = 2131297442;
    public static final int fiv = 2131297443;
    /**
     * Every value is positive and below Integer.MAX_VALUE (2147483647), so each one fits a signed
     * int. The distance between any two is at most 485, so subtracting one from another cannot
     * overflow.
     */
    public static final int fixed = 2131297444;
    public static final int flBlackScreen = 2131297445;
    public static final int flColor = 2131297446;
    public static final int flCover = 2131297447;
    public static final int flDown = 2131297448;
    /**
     * flColor (2131297446) and fl_color (2131297454) are different constants, and fl_container
     * (2131297455) is the name right after fl_color. Code reading one of these by name gets only
     * that number.
     */
    public static final int flFragment = 2131297449;
    public static final int flLoading = 2131297450;
    public static final int flMenu = 2131297451;
    public static final int flParent = 2131297452;
    public static final int fl_ae = 2131297453;
    public static final int fl_color = 2131297454;
    public static final int fl_container = 2131297455;
    public static final int fl_drag = 2131297457;
    public static final int fl_fragment_container = 2131297458;
    public static final int fl_icon = 2131297459;
    public static final int fl_recorder = 2131297460;
    public static final int fl_sticker = 2131297461;
    public static final int fl_watch = 2131297462;
    public static final int flip = 2131297463;
    public static final int fllter_fragment_container = 2131297464;
    public static final int float_back_home = 2131297465;
    public static final int float_camera = 2131297466;
    public static final int float_camera_parent = 2131297467;
    public static final int float_centerMenu = 2131297468;
    public static final int float_sr_record = 2131297469;
    public static final int float_tools = 2131297470;
    public static final int floating = 2131297471;
    public static final int forever = 2131297472;
    public static final int fragment = 2131297473;
    public static final int fragmentAlbum = 2131297474;
    /**
     * fragmentContainer (2131297475), fragment_container (2131297483), fl_container (2131297455)
     * and fl_fragment_container (2131297458) are four names with four values. They are easy to
     * confuse, but no two of them are equal.
     */
    public static final int fragmentContainer = 2131297475;
    public static final int fragmentLevelTwo = 2131297476;
    public static final int fragmentMaterial = 2131297477;
    public static final int fragmentMenu = 2131297478;
    public static final int fragmentParent = 2131297479;
    public static final int fragmentParents = 2131297480;
    public static final int fragment_album_container = 2131297481;
    public static final int fragment_camera = 2131297482;
    public static final int fragment_container = 2131297483;
    public static final int fragment_container_view_tag = 2131297484;
    public static final int fragment_filter = 2131297485;
    public static final int fragment_img = 2131297486;
    public static final int fragment_material = 2131297487;
    public static final int fragment_materials = 2131297488;
    public static final int fragment_menu = 2131297489;
    public static final int fragment_title_layout = 2131297490;
    public static final int frame = 2131297491;
    public static final int frameLayout = 2131297492;
    public static final int frameSquarePreview = 2131297493;
    public static final int frameThumbnailLayout = 2131297494;
    /**
     * frame_20, frame_24 and frame_30 sort by their digits compared as characters, so they take
     * 2131297495, 2131297496 and 2131297497 in that order.
     */
    public static final int frame_20 = 2131297495;
    public static final int frame_24 = 2131297496;
    public static final int frame_30 = 2131297497;
    public static final int frame_btn = 2131297498;
    public static final int frame_original = 2131297499;
    public static final int free = 2131297500;
    public static final int frost = 2131297501;
    public static final int fuLayout = 2131297502;
    public static final int fuLayout_parent = 2131297503;
    public static final int fuPoints = 2131297504;
    public static final int fuViewpager = 2131297505;
    public static final int fu_blue_1 = 2131297506;
    public static final int fu_blue_2 = 2131297507;
    public static final int fu_blue_3 = 2131297508;
    public static final int fu_blue_4 = 2131297509;
    public static final int fu_blue_5 = 2131297510;
    public static final int fu_blue_6 = 2131297511;
    public static final int fu_blue_level = 2131297512;
    public static final int full_id = 2131297513;
    public static final int fullscreen = 2131297514;
    public static final int fv_content = 2131297515;
    public static final int galleryFragmentParent = 2131297516;
    public static final int ghost_view = 2131297517;
    public static final int ghost_view_holder = 2131297518;
    public static final int gifLoading = 2131297519;
    /**
     * glTouch (2131297520) and gl_touch (2131297521) follow each other but remain separate
     * constants.
     */
    public static final int glTouch = 2131297520;
    public static final int gl_touch = 2131297521;
    public static final int glide_custom_view_target_tag = 2131297522;
    public static final int gone = 2131297523;
    public static final int graffitiRoot = 2131297524;
    public static final int graph = 2131297525;
    public static final int graph_wrap = 2131297526;
    public static final int greenSeekBar = 2131297527;
    public static final int greenToolTip = 2131297528;
    public static final int gridVideosSelector = 2131297529;
    public static final int gridview_font = 2131297530;
    public static final int gridview_transition = 2131297531;
    public static final int gridview_ttf = 2131297532;
    public static final int group_divider = 2131297533;
    public static final int group_transparency = 2131297534;
    public static final int grouping = 2131297535;
    public static final int groups = 2131297536;
    public static final int guideline = 2131297538;
    public static final int gvTTF = 2131297539;
    public static final int hardware = 2131297540;
    public static final int hdLayout = 2131297541;
    public static final int head_bar = 2131297542;
    public static final int head_container = 2131297543;
    public static final int header_title = 2131297544;
    public static final int hideable = 2131297545;
    public static final int hms_message_text = 2131297546;
    public static final int hms_progress_bar = 2131297547;
    public static final int hms_progress_text = 2131297548;
    public static final int holdChoice = 2131297549;
    public static final int holdPitch = 2131297550;
    public static final int holder = 2131297551;
    public static final int home = 2131297552;
    public static final int homeAsUp = 2131297553;
    public static final int honorRequest = 2131297554;
    public static final int horiProgress = 2131297555;
    public static final int horiProgressDialog = 2131297556;
    public static final int horizontal = 2131297557;
    public static final int horizontal_only = 2131297558;
    public static final int hour = 2131297559;
    public static final int hsDetail = 2131297560;
    public static final int hsHue = 2131297561;
    public static final int hsLightEffect = 2131297562;
    public static final int hsMenu = 2131297563;
    public static final int hsView = 2131297564;
    /**
     * hsvColor (2131297565) and hsv_color (2131297568), like hsvMenu (2131297566) and hsv_menu
     * (2131297570), are pairs with different values. The hsvPlayer and hsv_level_two names fall
     * between them.
     */
    public static final int hsvColor = 2131297565;
    public static final int hsvMenu = 2131297566;
    public static final int hsvPlayer = 2131297567;
    public static final int hsv_color = 2131297568;
    public static final int hsv_level_two = 2131297569;
    public static final int hsv_menu = 2131297570;
    public static final int hsv_timeline = 2131297571;
    public static final int icon = 2131297572;
    public static final int iconBg = 2131297573;
    public static final int icon_group = 2131297574;
    public static final int icon_only = 2131297575;
    public static final int id_view = 2131297576;
    public static final int ifRoom = 2131297577;
    public static final int ifv_videoFirstImg = 2131297578;
    public static final int ignore = 2131297579;
    public static final int ignoreRequest = 2131297580;
    public static final int image = 2131297581;
    public static final int imageOriginalResolution = 2131297582;
    public static final int imageResolutionAfterRepair = 2131297583;
    public static final int imageSelect = 2131297584;
    public static final int imageToast = 2131297585;
    public static final int imageView = 2131297586;
    /**
     * imageView1, imageView2, imageView4, imageView5 and imageView6 take 2131297587 to 2131297591
     * with no break. There is no imageView3, so imageView4 comes directly after imageView2 rather
     * than two numbers later.
     */
    public static final int imageView1 = 2131297587;
    public static final int imageView2 = 2131297588;
    public static final int imageView4 = 2131297589;
    public static final int imageView5 = 2131297590;
    public static final int imageView6 = 2131297591;
    public static final int image_close = 2131297592;
    public static final int image_cover = 2131297593;
    public static final int image_cutter_man = 2131297594;
    public static final int image_cutter_man_return = 2131297595;
    public static final int image_pic = 2131297596;
    public static final int image_return = 2131297597;
    public static final int image_select = 2131297598;
    public static final int img_background_close = 2131297600;
    public static final int img_background_ok = 2131297601;
    public static final int img_border_close = 2131297602;
    public static final int img_border_ok = 2131297603;
    public static final int img_close = 2131297604;
    public static final int img_cutter_man_horizontal = 2131297605;
    /**
     * The img_cutter_man_item_ suffixes run 3, 4, 6, 9, yet their values 2131297606 to 2131297609
     * are consecutive. The numbers follow sort position, not the digits in the names.
     */
    public static final int img_cutter_man_item_3 = 2131297606;
    public static final int img_cutter_man_item_4 = 2131297607;
    public static final int img_cutter_man_item_6 = 2131297608;
    public static final int img_cutter_man_item_9 = 2131297609;
    public static final int img_cutter_man_vertical = 2131297610;
    public static final int img_dialog_hv_cancel = 2131297611;
    public static final int img_dialog_hv_ok = 2131297612;
    public static final int img_dialog_hv_view = 2131297613;
    public static final int img_item = 2131297616;
    public static final int img_item_photo = 2131297617;
    public static final int img_item_sliding_hor = 2131297618;
    public static final int img_item_sliding_ver = 2131297619;
    public static final int img_nav = 2131297620;
    public static final int img_puzzle_cancel = 2131297621;
    public static final int img_puzzle_ok = 2131297622;
    public static final int img_save = 2131297623;
    public static final int img_text = 2131297624;
    public static final int img_vip = 2131297625;
    public static final int imgclose = 2131297626;
    /**
     * A field declared static final cannot be reassigned; any assignment to it elsewhere fails to
     * compile. Callers compiled earlier keep the literal they copied in, so a value changed here
     * reaches only the classes that are recompiled with it.
     */
    public static final int immediateStop = 2131297627;
    public static final int import_btn = 2131297628;
    public static final int import_info_text = 2131297629;
    public static final int import_progressBar = 2131297630;
    public static final int include = 2131297631;
    public static final int included = 2131297632;
    public static final int indicator = 2131297633;
    public static final int indicator_container = 2131297634;
    public static final int info = 2131297635;
    public static final int info_layout = 2131297636;
    public static final int input_save = 2131297637;
    /**
     * invisible holds 2131297638, the largest value in the class. Subtracting cl_change_logo
     * (2131297153) gives 485, so the range from the smallest to the largest number covers 486
     * integers.
     */
    public static final int invisible = 2131297638;
}
