/*
 * Holds one class of named int constants, the Android resource ids for this package, each a
 * compile-time constant used where an id is needed, such as findViewById or setTag(int, Object).
 * Fields are listed in ASCII order of their names and their values rise strictly in that same
 * order, so the list is also sorted by value. No field depends on another and nothing here runs at
 * load time beyond assigning literals. Because every field is a static final int set from a
 * literal, javac copies the number into each class that reads it, so an edited value only reaches
 * callers that are recompiled.
 */
package com.solnero.imageeffectuisdk;

/**
 * Declared final and given only a private constructor, so the class is never subclassed or
 * instantiated from outside and serves purely as a namespace for its static fields; callers write
 * R$id.name with the dollar sign as part of the class name.
 */
public final class R$id {
  /**
   * Uppercase names come first because ASCII puts 'A'–'Z' before '_' and 'a'–'z'; the values
   * follow that order, so BOTTOM_END (2131296258) sits below back (2131296447) even though a
   * case-insensitive sort would put it after.
   */
  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  /**
   * The BaseQuickAdapter_ prefix is part of the identifier and is kept with its mixed case; these
   * four ids are consecutive values, 2131296260 through 2131296263, in the order databinding,
   * dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296260;

  public static final int BaseQuickAdapter_dragging_support = 2131296261;

  public static final int BaseQuickAdapter_swiping_support = 2131296262;

  public static final int BaseQuickAdapter_viewholder_support = 2131296263;

  /**
   * NO_DEBUG and the SHOW_ names are separate ids, not flags: their values are not powers of two
   * and are not meant to be combined with bitwise OR.
   */
  public static final int NO_DEBUG = 2131296282;

  public static final int SHOW_ALL = 2131296286;

  /**
   * SHOW_PATH and SHOW_PROGRESS follow SHOW_ALL because 'A' sorts before 'P'; their values are
   * consecutive, 2131296286 to 2131296288.
   */
  public static final int SHOW_PATH = 2131296287;

  public static final int SHOW_PROGRESS = 2131296288;

  public static final int TOP_END = 2131296293;

  public static final int TOP_START = 2131296294;

  public static final int accelerate = 2131296296;

  /**
   * accessibility_action_clickable_span sorts ahead of the custom actions because "action_"
   * compares below "custom_" at the 'a' versus 'c' character.
   */
  public static final int accessibility_action_clickable_span = 2131296297;

  /**
   * The 32 accessibility_custom_action_ ids, suffixes 0 through 31, are ordered as strings, not as
   * numbers: _1 (2131296299) is followed by _10 (2131296300) and so on through _19, and only then
   * does _2 (2131296310) appear. Code that needs the id for index n must use the named field;
   * computing it as _0 plus n gives the wrong field for any n from 2 up, for example _0 + 2 yields
   * 2131296300, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131296298;

  public static final int accessibility_custom_action_1 = 2131296299;

  public static final int accessibility_custom_action_10 = 2131296300;

  public static final int accessibility_custom_action_11 = 2131296301;

  public static final int accessibility_custom_action_12 = 2131296302;

  public static final int accessibility_custom_action_13 = 2131296303;

  public static final int accessibility_custom_action_14 = 2131296304;

  public static final int accessibility_custom_action_15 = 2131296305;

  public static final int accessibility_custom_action_16 = 2131296306;

  public static final int accessibility_custom_action_17 = 2131296307;

  public static final int accessibility_custom_action_18 = 2131296308;

  public static final int accessibility_custom_action_19 = 2131296309;

  /**
   * Example of the string ordering: _2 lands after _19 and just before _20, so its value
   * 2131296310 is eleven above _1 rather than one above it.
   */
  public static final int accessibility_custom_action_2 = 2131296310;

  public static final int accessibility_custom_action_20 = 2131296311;

  public static final int accessibility_custom_action_21 = 2131296312;

  public static final int accessibility_custom_action_22 = 2131296313;

  public static final int accessibility_custom_action_23 = 2131296314;

  public static final int accessibility_custom_action_24 = 2131296315;

  public static final int accessibility_custom_action_25 = 2131296316;

  public static final int accessibility_custom_action_26 = 2131296317;

  public static final int accessibility_custom_action_27 = 2131296318;

  public static final int accessibility_custom_action_28 = 2131296319;

  public static final int accessibility_custom_action_29 = 2131296320;

  /**
   * _3 holds 2131296321, between _29 and _30, following the same rule as _2.
   */
  public static final int accessibility_custom_action_3 = 2131296321;

  public static final int accessibility_custom_action_30 = 2131296322;

  public static final int accessibility_custom_action_31 = 2131296323;

  public static final int accessibility_custom_action_4 = 2131296324;

  public static final int accessibility_custom_action_5 = 2131296325;

  public static final int accessibility_custom_action_6 = 2131296326;

  public static final int accessibility_custom_action_7 = 2131296327;

  public static final int accessibility_custom_action_8 = 2131296328;

  public static final int accessibility_custom_action_9 = 2131296329;

  /**
   * action0 comes before actionDown because the digit '0' sorts below any uppercase letter.
   */
  public static final int action0 = 2131296331;

  public static final int actionDown = 2131296332;

  public static final int actionDownUp = 2131296333;

  public static final int actionUp = 2131296334;

  /**
   * action_bar and the other action_ ids sort after actionUp because '_' is greater than every
   * uppercase letter but less than every lowercase one.
   */
  public static final int action_bar = 2131296335;

  public static final int action_bar_activity_content = 2131296336;

  public static final int action_bar_container = 2131296337;

  public static final int action_bar_root = 2131296338;

  public static final int action_bar_spinner = 2131296339;

  public static final int action_bar_subtitle = 2131296340;

  public static final int action_bar_title = 2131296341;

  public static final int action_container = 2131296342;

  public static final int action_context_bar = 2131296343;

  public static final int action_divider = 2131296344;

  public static final int action_image = 2131296345;

  public static final int action_menu_divider = 2131296346;

  public static final int action_menu_presenter = 2131296347;

  public static final int action_mode_bar = 2131296348;

  public static final int action_mode_bar_stub = 2131296349;

  public static final int action_mode_close_button = 2131296350;

  public static final int action_text = 2131296351;

  public static final int actions = 2131296352;

  public static final int activity_chooser_view_content = 2131296353;

  /**
   * ad_full_id and ad_small_id are two separate ids with different values; ad_time is a third,
   * unrelated to them by value.
   */
  public static final int ad_full_id = 2131296355;

  public static final int ad_small_id = 2131296356;

  public static final int ad_time = 2131296357;

  public static final int add = 2131296358;

  public static final int adjust_height = 2131296367;

  public static final int adjust_width = 2131296368;

  public static final int album = 2131296377;

  public static final int alertTitle = 2131296378;

  public static final int aligned = 2131296385;

  public static final int allStates = 2131296387;

  public static final int animateToEnd = 2131296391;

  public static final int animateToStart = 2131296392;

  public static final int antiClockwise = 2131296393;

  public static final int anticipate = 2131296394;

  public static final int app_video_brightness = 2131296398;

  public static final int app_video_brightness_box = 2131296399;

  public static final int app_video_brightness_icon = 2131296400;

  public static final int asConfigured = 2131296408;

  public static final int async = 2131296410;

  public static final int auto = 2131296439;

  public static final int autoComplete = 2131296440;

  public static final int autoCompleteToEnd = 2131296441;

  public static final int autoCompleteToStart = 2131296442;

  public static final int av_loading = 2131296446;

  public static final int back = 2131296447;

  public static final int back_tiny = 2131296450;

  public static final int barrier = 2131296479;

  public static final int baseline = 2131296480;

  public static final int bestChoice = 2131296484;

  public static final int blocking = 2131296490;

  public static final int bottom = 2131296496;

  public static final int bottom_container = 2131296499;

  public static final int bottom_progress = 2131296501;

  public static final int bottom_progressbar = 2131296502;

  public static final int bounce = 2131296503;

  /**
   * The btn_ ids are not consecutive values; do not infer one button id from another by adding an
   * offset.
   */
  public static final int btn_back = 2131296756;

  public static final int btn_close = 2131296780;

  public static final int btn_next_photo = 2131296915;

  public static final int btn_px = 2131296955;

  public static final int btn_right = 2131296968;

  public static final int btn_take_picture = 2131297010;

  /**
   * buttomLayout is spelled as it stands; any lookup has to use this exact identifier.
   */
  public static final int buttomLayout = 2131297058;

  public static final int buttonPanel = 2131297059;

  public static final int camera_preview = 2131297072;

  public static final int cancel_action = 2131297075;

  public static final int cancel_button = 2131297077;

  public static final int carryVelocity = 2131297082;

  public static final int cb_check = 2131297102;

  public static final int center = 2131297114;

  public static final int center_container = 2131297115;

  public static final int chain = 2131297119;

  /**
   * checkbox and checked are separate constants; cb_check is a third id and is not an alias of
   * either.
   */
  public static final int checkbox = 2131297122;

  public static final int checked = 2131297123;

  public static final int chip = 2131297128;

  /**
   * chip1 to chip3 take consecutive values right after chip, 2131297129 to 2131297131, followed by
   * chip_group.
   */
  public static final int chip1 = 2131297129;

  public static final int chip2 = 2131297130;

  public static final int chip3 = 2131297131;

  public static final int chip_group = 2131297132;

  public static final int chronometer = 2131297133;

  public static final int circle_center = 2131297136;

  public static final int cl_func = 2131297158;

  public static final int cl_title = 2131297163;

  public static final int clear_text = 2131297168;

  public static final int clockwise = 2131297176;

  public static final int closest = 2131297178;

  public static final int compatible = 2131297196;

  public static final int complete_container = 2131297197;

  public static final int confirm = 2131297200;

  public static final int confirm_button = 2131297201;

  public static final int constraint = 2131297202;

  public static final int container = 2131297205;

  public static final int content = 2131297209;

  public static final int contentPanel = 2131297211;

  public static final int contiguous = 2131297217;

  public static final int continuousVelocity = 2131297218;

  public static final int control_ll = 2131297220;

  public static final int coordinator = 2131297221;

  /**
   * cos and sin, like sawtooth, reverseSawtooth and the easing names nearby, are ordinary ids
   * here; the class stores only their numbers and does no maths.
   */
  public static final int cos = 2131297222;

  public static final int counterclockwise = 2131297223;

  public static final int cover = 2131297224;

  public static final int curr_time = 2131297234;

  public static final int current = 2131297235;

  public static final int currentState = 2131297236;

  public static final int custom = 2131297238;

  public static final int customPanel = 2131297240;

  public static final int cut = 2131297243;

  public static final int dark = 2131297254;

  public static final int dataBinding = 2131297257;

  public static final int date = 2131297260;

  public static final int date_picker_actions = 2131297262;

  public static final int decelerate = 2131297267;

  public static final int decelerateAndComplete = 2131297268;

  public static final int decor_content_parent = 2131297272;

  public static final int default_activity_button = 2131297273;

  public static final int deltaRelative = 2131297276;

  public static final int design_bottom_sheet = 2131297280;

  public static final int design_menu_item_action_area = 2131297281;

  public static final int design_menu_item_action_area_stub = 2131297282;

  public static final int design_menu_item_text = 2131297283;

  public static final int design_navigation_view = 2131297284;

  public static final int dialog_button = 2131297285;

  public static final int disjoint = 2131297295;

  /**
   * The drag direction ids fall alphabetically: dragAnticlockwise, dragClockwise, dragDown,
   * dragEnd, dragLeft, dragRight, dragStart, dragUp, so their values rise in that order and not by
   * direction.
   */
  public static final int dragAnticlockwise = 2131297310;

  public static final int dragClockwise = 2131297312;

  public static final int dragDown = 2131297313;

  public static final int dragEnd = 2131297314;

  public static final int dragLeft = 2131297315;

  public static final int dragRight = 2131297318;

  public static final int dragStart = 2131297319;

  public static final int dragUp = 2131297320;

  public static final int dropdown_menu = 2131297328;

  public static final int duration_image_tip = 2131297345;

  public static final int duration_progressbar = 2131297346;

  public static final int easeIn = 2131297347;

  public static final int easeInOut = 2131297348;

  public static final int easeOut = 2131297349;

  public static final int east = 2131297350;

  public static final int edit_query = 2131297364;

  public static final int elastic = 2131297376;

  public static final int end = 2131297378;

  public static final int endToStart = 2131297379;

  public static final int end_padder = 2131297380;

  public static final int error_message = 2131297388;

  public static final int expand_activities_button = 2131297412;

  public static final int expanded_menu = 2131297414;

  public static final int fade = 2131297420;

  public static final int file_progress = 2131297425;

  /**
   * fill, fillCenter, fillEnd and fillStart are four distinct ids; fillCenter is not derived from
   * fill plus an offset beyond the ordering.
   */
  public static final int fill = 2131297426;

  public static final int fillCenter = 2131297427;

  public static final int fillEnd = 2131297428;

  public static final int fillStart = 2131297429;

  public static final int filled = 2131297432;

  public static final int fitCenter = 2131297437;

  public static final int fitEnd = 2131297438;

  public static final int fitStart = 2131297439;

  public static final int fixed = 2131297444;

  public static final int fl_content = 2131297456;

  public static final int fl_drag = 2131297457;

  public static final int flip = 2131297463;

  public static final int floating = 2131297471;

  public static final int forever = 2131297472;

  /**
   * fragment_camera, fragment_container and fragment_container_view_tag are distinct consecutive
   * ids, 2131297482 to 2131297484.
   */
  public static final int fragment_camera = 2131297482;

  public static final int fragment_container = 2131297483;

  public static final int fragment_container_view_tag = 2131297484;

  public static final int frost = 2131297501;

  public static final int full_id = 2131297513;

  public static final int fullscreen = 2131297514;

  public static final int fv_content = 2131297515;

  public static final int ghost_view = 2131297517;

  public static final int ghost_view_holder = 2131297518;

  public static final int glide_custom_view_target_tag = 2131297522;

  public static final int gone = 2131297523;

  public static final int group_divider = 2131297533;

  public static final int guideline = 2131297538;

  public static final int header_title = 2131297544;

  public static final int home = 2131297552;

  public static final int honorRequest = 2131297554;

  public static final int horizontal_only = 2131297558;

  public static final int icon = 2131297572;

  public static final int icon_group = 2131297574;

  public static final int icon_only = 2131297575;

  public static final int ignore = 2131297579;

  public static final int ignoreRequest = 2131297580;

  public static final int image = 2131297581;

  /**
   * imageOriginalResolution and imageResolutionAfterRepair pair with textOriginalResolution and
   * textResolutionAfterRepair further down only by name; their values are unrelated.
   */
  public static final int imageOriginalResolution = 2131297582;

  public static final int imageResolutionAfterRepair = 2131297583;

  public static final int imageSelect = 2131297584;

  public static final int image_close = 2131297592;

  public static final int image_return = 2131297597;

  public static final int immediateStop = 2131297627;

  public static final int import_info_text = 2131297629;

  public static final int included = 2131297632;

  public static final int indicator_container = 2131297634;

  public static final int info = 2131297635;

  public static final int invisible = 2131297638;

  public static final int inward = 2131297639;

  public static final int italic = 2131297640;

  /**
   * item1 to item4 are consecutive values, 2131297641 to 2131297644, so they appear in suffix
   * order; with single digits the string order and the numeric order agree.
   */
  public static final int item1 = 2131297641;

  public static final int item2 = 2131297642;

  public static final int item3 = 2131297643;

  public static final int item4 = 2131297644;

  public static final int item_duration = 2131297648;

  public static final int item_touch_helper_previous_elevation = 2131297652;

  /**
   * ivIcon and iv_icon are two different constants with different values (2131297701 and
   * 2131297831); the camel-case form sorts first because 'I' is below '_'.
   */
  public static final int ivIcon = 2131297701;

  public static final int ivItemType = 2131297706;

  public static final int iv_back = 2131297779;

  public static final int iv_battery = 2131297782;

  public static final int iv_change = 2131297788;

  public static final int iv_close = 2131297791;

  public static final int iv_compare = 2131297796;

  public static final int iv_content = 2131297800;

  public static final int iv_head1 = 2131297825;

  public static final int iv_icon = 2131297831;

  public static final int iv_image = 2131297832;

  public static final int iv_lighting = 2131297837;

  public static final int iv_origin = 2131297853;

  public static final int iv_play = 2131297860;

  public static final int iv_refresh = 2131297865;

  public static final int iv_replay = 2131297866;

  public static final int iv_result = 2131297870;

  public static final int iv_thumb = 2131297893;

  public static final int jumpToEnd = 2131297917;

  public static final int jumpToStart = 2131297918;

  public static final int jump_ad = 2131297919;

  public static final int labeled = 2131297921;

  public static final int layout = 2131297923;

  public static final int layout_bottom = 2131297927;

  public static final int layout_top = 2131297930;

  public static final int layout_top_title = 2131297931;

  public static final int left = 2131297932;

  public static final int leftToRight = 2131297933;

  public static final int light = 2131297937;

  public static final int line1 = 2131297939;

  public static final int line3 = 2131297940;

  public static final int linear = 2131297941;

  public static final int listMode = 2131297948;

  public static final int list_item = 2131297950;

  public static final int ll_head = 2131298075;

  public static final int ll_loading = 2131298088;

  public static final int ll_text = 2131298161;

  /**
   * The four load_more_ ids are consecutive and sort complete, end, fail, loading, which is the
   * order of their values.
   */
  public static final int load_more_load_complete_view = 2131298187;

  public static final int load_more_load_end_view = 2131298188;

  public static final int load_more_load_fail_view = 2131298189;

  public static final int load_more_loading_view = 2131298190;

  public static final int loading = 2131298191;

  public static final int loading_progress = 2131298193;

  public static final int loading_text = 2131298194;

  public static final int lock = 2131298196;

  public static final int lock_screen = 2131298197;

  public static final int masked = 2131298241;

  public static final int match_constraint = 2131298242;

  public static final int match_parent = 2131298243;

  /**
   * The material_ ids form a sorted run from material_clock_display through material_value_index
   * with consecutive values, 2131298245 to 2131298263.
   */
  public static final int material_clock_display = 2131298245;

  public static final int material_clock_face = 2131298246;

  public static final int material_clock_hand = 2131298247;

  public static final int material_clock_period_am_button = 2131298248;

  public static final int material_clock_period_pm_button = 2131298249;

  public static final int material_clock_period_toggle = 2131298250;

  public static final int material_hour_text_input = 2131298251;

  public static final int material_hour_tv = 2131298252;

  public static final int material_label = 2131298253;

  public static final int material_minute_text_input = 2131298254;

  public static final int material_minute_tv = 2131298255;

  public static final int material_textinput_timepicker = 2131298256;

  public static final int material_timepicker_cancel_button = 2131298257;

  public static final int material_timepicker_container = 2131298258;

  public static final int material_timepicker_edit_text = 2131298259;

  public static final int material_timepicker_mode_button = 2131298260;

  public static final int material_timepicker_ok_button = 2131298261;

  public static final int material_timepicker_view = 2131298262;

  public static final int material_value_index = 2131298263;

  public static final int media_actions = 2131298268;

  public static final int message = 2131298344;

  public static final int middle = 2131298345;

  public static final int mini = 2131298347;

  public static final int month_grid = 2131298353;

  public static final int month_navigation_bar = 2131298354;

  public static final int month_navigation_fragment_toggle = 2131298355;

  public static final int month_navigation_next = 2131298356;

  public static final int month_navigation_previous = 2131298357;

  public static final int month_title = 2131298358;

  public static final int motion_base = 2131298359;

  /**
   * The mtrl_ ids run from mtrl_anchor_parent to mtrl_view_tag_bottom_padding with consecutive
   * values, 2131298365 through 2131298387.
   */
  public static final int mtrl_anchor_parent = 2131298365;

  public static final int mtrl_calendar_day_selector_frame = 2131298366;

  public static final int mtrl_calendar_days_of_week = 2131298367;

  public static final int mtrl_calendar_frame = 2131298368;

  public static final int mtrl_calendar_main_pane = 2131298369;

  public static final int mtrl_calendar_months = 2131298370;

  public static final int mtrl_calendar_selection_frame = 2131298371;

  public static final int mtrl_calendar_text_input_frame = 2131298372;

  public static final int mtrl_calendar_year_selector_frame = 2131298373;

  public static final int mtrl_card_checked_layer_id = 2131298374;

  public static final int mtrl_child_content_container = 2131298375;

  public static final int mtrl_internal_children_alpha_tag = 2131298376;

  public static final int mtrl_motion_snapshot_view = 2131298377;

  public static final int mtrl_picker_fullscreen = 2131298378;

  public static final int mtrl_picker_header = 2131298379;

  public static final int mtrl_picker_header_selection_text = 2131298380;

  public static final int mtrl_picker_header_title_and_selection = 2131298381;

  public static final int mtrl_picker_header_toggle = 2131298382;

  public static final int mtrl_picker_text_input_date = 2131298383;

  public static final int mtrl_picker_text_input_range_end = 2131298384;

  public static final int mtrl_picker_text_input_range_start = 2131298385;

  public static final int mtrl_picker_title_text = 2131298386;

  public static final int mtrl_view_tag_bottom_padding = 2131298387;

  public static final int multiply = 2131298388;

  public static final int navigation_header_container = 2131298411;

  public static final int net_warning_layout = 2131298413;

  public static final int neverCompleteToEnd = 2131298416;

  public static final int neverCompleteToStart = 2131298417;

  public static final int noState = 2131298420;

  public static final int none = 2131298424;

  public static final int normal = 2131298426;

  public static final int north = 2131298427;

  public static final int notification_background = 2131298429;

  public static final int notification_main_column = 2131298431;

  public static final int notification_main_column_container = 2131298432;

  public static final int off = 2131298440;

  public static final int on = 2131298442;

  public static final int onAttachStateChangeListener = 2131298443;

  public static final int onDateChanged = 2131298444;

  public static final int outline = 2131298459;

  public static final int outward = 2131298461;

  public static final int overshoot = 2131298462;

  public static final int packed = 2131298463;

  public static final int parallax = 2131298471;

  public static final int parent = 2131298472;

  public static final int parentPanel = 2131298473;

  public static final int parentRelative = 2131298474;

  public static final int parent_matrix = 2131298475;

  public static final int part_delete = 2131298477;

  public static final int password_toggle = 2131298479;

  public static final int path = 2131298480;

  public static final int pathRelative = 2131298481;

  public static final int pb_progress = 2131298484;

  public static final int percent = 2131298489;

  public static final int performance = 2131298490;

  public static final int photo = 2131298496;

  public static final int pic_image = 2131298497;

  public static final int pic_image_detail = 2131298498;

  public static final int pic_name = 2131298499;

  public static final int picture_dressup = 2131298500;

  public static final int picture_indicator = 2131298501;

  public static final int picture_viewpager = 2131298502;

  public static final int pin = 2131298503;

  public static final int playOrPause = 2131298506;

  public static final int play_btn = 2131298507;

  public static final int position = 2131298525;

  public static final int postLayout = 2131298526;

  public static final int previewFrame = 2131298529;

  public static final int preview_layout = 2131298542;

  public static final int pro_percent = 2131298558;

  public static final int progress = 2131298559;

  public static final int progress_circular = 2131298566;

  public static final int progress_horizontal = 2131298567;

  public static final int radio = 2131298585;

  public static final int rectangles = 2131298756;

  /**
   * recycler and recycler_view are separate ids, as are rv_content, rv_picture and rv_video;
   * swapping one for another changes which id a lookup uses.
   */
  public static final int recycler = 2131298758;

  public static final int recycler_view = 2131298767;

  public static final int reverseSawtooth = 2131298786;

  public static final int rg_button = 2131298807;

  public static final int right = 2131298826;

  public static final int rightToLeft = 2131298827;

  public static final int right_icon = 2131298828;

  public static final int right_side = 2131298830;

  public static final int rlAlbumBottomBar = 2131298835;

  public static final int rl_content = 2131298880;

  public static final int root_rl = 2131298965;

  public static final int rounded = 2131298967;

  public static final int row_index_key = 2131298968;

  public static final int rvCheckedMedia = 2131298985;

  public static final int rv_content = 2131299019;

  public static final int rv_permission_explain = 2131299041;

  public static final int rv_picture = 2131299042;

  public static final int rv_video = 2131299062;

  public static final int save_non_transition_alpha = 2131299066;

  public static final int save_overlay_view = 2131299067;

  public static final int sawtooth = 2131299068;

  public static final int scale = 2131299157;

  public static final int screen = 2131299159;

  public static final int scrollIndicatorDown = 2131299165;

  public static final int scrollIndicatorUp = 2131299166;

  /**
   * scrollView and scroll_view differ only in case and separator but hold different values
   * (2131299168 and 2131299170); both exist as separate fields.
   */
  public static final int scrollView = 2131299168;

  public static final int scroll_view = 2131299170;

  public static final int scrollable = 2131299171;

  public static final int search_badge = 2131299178;

  public static final int search_bar = 2131299179;

  public static final int search_button = 2131299180;

  public static final int search_close_btn = 2131299181;

  public static final int search_edit_frame = 2131299182;

  public static final int search_go_btn = 2131299183;

  public static final int search_mag_icon = 2131299184;

  public static final int search_plate = 2131299185;

  public static final int search_src_text = 2131299186;

  public static final int search_voice_btn = 2131299187;

  public static final int seekBar = 2131299190;

  public static final int select_dialog_listview = 2131299210;

  public static final int selected = 2131299211;

  public static final int selection_type = 2131299212;

  public static final int sharedValueSet = 2131299242;

  public static final int sharedValueUnset = 2131299243;

  public static final int shortcut = 2131299244;

  public static final int sin = 2131299255;

  public static final int skipped = 2131299262;

  public static final int slide = 2131299264;

  public static final int small_close = 2131299266;

  public static final int small_id = 2131299267;

  public static final int snackbar_action = 2131299270;

  public static final int snackbar_text = 2131299271;

  public static final int south = 2131299278;

  public static final int spacer = 2131299280;

  public static final int special_effects_controller_view_tag = 2131299291;

  public static final int spline = 2131299298;

  public static final int split_action_bar = 2131299299;

  public static final int spread = 2131299302;

  public static final int spread_inside = 2131299303;

  public static final int spring = 2131299304;

  public static final int square = 2131299305;

  /**
   * src_atop, src_in and src_over share a prefix but are independent ids, consecutive values
   * 2131299320 to 2131299322.
   */
  public static final int src_atop = 2131299320;

  public static final int src_in = 2131299321;

  public static final int src_over = 2131299322;

  public static final int standard = 2131299324;

  public static final int start = 2131299325;

  public static final int startHorizontal = 2131299326;

  public static final int startToEnd = 2131299328;

  public static final int startVertical = 2131299329;

  public static final int start_play = 2131299330;

  public static final int staticLayout = 2131299331;

  public static final int staticPostLayout = 2131299332;

  public static final int status_bar_latest_event_content = 2131299333;

  public static final int status_btn = 2131299334;

  public static final int stop = 2131299342;

  public static final int stop_fullscreen = 2131299343;

  public static final int stretch = 2131299345;

  public static final int submenuarrow = 2131299349;

  public static final int submit_area = 2131299350;

  public static final int surfaceView = 2131299375;

  public static final int surface_container = 2131299376;

  public static final int swipe_refresh = 2131299402;

  public static final int sys_time = 2131299408;

  public static final int tabMode = 2131299411;

  /**
   * The tag_ ids run consecutively from 2131299427 to 2131299439, from tag_accessibility_actions
   * to tag_window_insets_animation_callback.
   */
  public static final int tag_accessibility_actions = 2131299427;

  public static final int tag_accessibility_clickable_spans = 2131299428;

  public static final int tag_accessibility_heading = 2131299429;

  public static final int tag_accessibility_pane_title = 2131299430;

  public static final int tag_on_apply_window_listener = 2131299431;

  public static final int tag_on_receive_content_listener = 2131299432;

  public static final int tag_on_receive_content_mime_types = 2131299433;

  public static final int tag_screen_reader_focusable = 2131299434;

  public static final int tag_state_description = 2131299435;

  public static final int tag_transition_group = 2131299436;

  public static final int tag_unhandled_key_event_manager = 2131299437;

  public static final int tag_unhandled_key_listeners = 2131299438;

  public static final int tag_window_insets_animation_callback = 2131299439;

  /**
   * The four test_ tint ids are consecutive values, with the checkbox pair before the radiobutton
   * pair because 'c' precedes 'r'.
   */
  public static final int test_checkbox_android_button_tint = 2131299442;

  public static final int test_checkbox_app_button_tint = 2131299443;

  public static final int test_radiobutton_android_button_tint = 2131299444;

  public static final int test_radiobutton_app_button_tint = 2131299445;

  /**
   * text and text2 are consecutive ids; the camel-case text ids that follow sort before
   * textWatcher and text_input_ because 'O', 'R' and 'S' come before 'W', and 'W' before '_'.
   */
  public static final int text = 2131299446;

  public static final int text2 = 2131299447;

  public static final int textOriginalResolution = 2131299450;

  public static final int textResolutionAfterRepair = 2131299451;

  public static final int textSelectAlgoMultiple = 2131299452;

  public static final int textSelectMultiple = 2131299453;

  public static final int textSpacerNoButtons = 2131299454;

  public static final int textSpacerNoTitle = 2131299455;

  public static final int textWatcher = 2131299471;

  public static final int text_input_end_icon = 2131299472;

  public static final int text_input_error_icon = 2131299473;

  public static final int text_input_start_icon = 2131299474;

  /**
   * The textinput_ ids sort after text_input_ because '_' is below 'i'; the six values run
   * consecutively from 2131299477 to 2131299482.
   */
  public static final int textinput_counter = 2131299477;

  public static final int textinput_error = 2131299478;

  public static final int textinput_helper_text = 2131299479;

  public static final int textinput_placeholder = 2131299480;

  public static final int textinput_prefix_text = 2131299481;

  public static final int textinput_suffix_text = 2131299482;

  public static final int thumb = 2131299490;

  public static final int tiktok_View = 2131299493;

  public static final int time = 2131299494;

  public static final int title = 2131299498;

  public static final int titleDividerNoCustom = 2131299500;

  public static final int title_container = 2131299501;

  public static final int title_template = 2131299505;

  public static final int top = 2131299519;

  public static final int topPanel = 2131299522;

  public static final int total = 2131299523;

  public static final int total_time = 2131299524;

  public static final int touch_outside = 2131299525;

  /**
   * The transition_ ids rise with their names; position follows layout_save and precedes
   * scene_layoutid_cache.
   */
  public static final int transition_current_scene = 2131299529;

  public static final int transition_layout_save = 2131299532;

  public static final int transition_position = 2131299533;

  public static final int transition_scene_layoutid_cache = 2131299534;

  public static final int transition_transform = 2131299535;

  public static final int triangle = 2131299536;

  public static final int tv = 2131299544;

  public static final int tvMemo = 2131299614;

  /**
   * tvName and tv_name are distinct ids, 2131299626 and 2131299872; the camel-case tv ids all sort
   * before the underscore ones.
   */
  public static final int tvName = 2131299626;

  public static final int tv_change = 2131299730;

  public static final int tv_close = 2131299736;

  public static final int tv_current = 2131299768;

  public static final int tv_demo = 2131299777;

  public static final int tv_duration = 2131299793;

  public static final int tv_end_time = 2131299799;

  public static final int tv_error = 2131299800;

  public static final int tv_left = 2131299837;

  public static final int tv_lighting = 2131299838;

  public static final int tv_make = 2131299852;

  public static final int tv_media_num = 2131299859;

  public static final int tv_name = 2131299872;

  public static final int tv_percent = 2131299890;

  public static final int tv_progress = 2131299903;

  public static final int tv_prompt = 2131299905;

  public static final int tv_right = 2131299923;

  public static final int tv_shoot = 2131299939;

  public static final int tv_start_time = 2131299952;

  public static final int tv_text = 2131299956;

  public static final int tv_tips = 2131299966;

  public static final int tv_title = 2131299968;

  public static final int tx_detect = 2131300020;

  public static final int tx_empty = 2131300021;

  public static final int txt_top_title = 2131300032;

  public static final int txt_top_title_right = 2131300033;

  /**
   * type_16_9 sorts before type_4_3 because the first characters compare '1' against '4', so
   * ordering here again follows strings, not the ratio.
   */
  public static final int type_16_9 = 2131300035;

  public static final int type_4_3 = 2131300036;

  public static final int type_center_crop = 2131300037;

  public static final int type_default = 2131300038;

  public static final int type_match_parent = 2131300039;

  public static final int type_original = 2131300040;

  public static final int unchecked = 2131300041;

  public static final int uniform = 2131300042;

  public static final int unlabeled = 2131300043;

  public static final int up = 2131300044;

  public static final int vertical_only = 2131300055;

  public static final int video_dressup = 2131300063;

  public static final int video_image = 2131300064;

  public static final int video_indicator = 2131300065;

  public static final int video_viewpager = 2131300077;

  public static final int view = 2131300078;

  public static final int view3 = 2131300081;

  public static final int view4 = 2131300082;

  /**
   * view_offset_helper and view_pager are separate fields with neighbouring values, 2131300092 and
   * 2131300093.
   */
  public static final int view_offset_helper = 2131300092;

  public static final int view_pager = 2131300093;

  public static final int view_transition = 2131300097;

  /**
   * The three view_tree_ ids are consecutive, 2131300098 to 2131300100, ordered lifecycle_owner,
   * saved_state_registry_owner, view_model_store_owner.
   */
  public static final int view_tree_lifecycle_owner = 2131300098;

  public static final int view_tree_saved_state_registry_owner = 2131300099;

  public static final int view_tree_view_model_store_owner = 2131300100;

  public static final int visible = 2131300104;

  public static final int visible_removing_fragment_view_tag = 2131300105;

  public static final int volume_progressbar = 2131300108;

  public static final int vvp = 2131300121;

  public static final int west = 2131300131;

  public static final int wide = 2131300132;

  public static final int widget_container = 2131300133;

  public static final int withinBounds = 2131300135;

  public static final int wrap = 2131300138;

  /**
   * wrap, wrap_content and wrap_content_constrained are three ids; the longer names sort after the
   * shorter prefix, which is why their values rise in that order.
   */
  public static final int wrap_content = 2131300139;

  public static final int wrap_content_constrained = 2131300140;

  public static final int x_left = 2131300141;

  public static final int x_right = 2131300142;

  /**
   * zero_corner_chip has the largest value in the class, 2131300148, because it sorts last
   * alphabetically.
   */
  public static final int zero_corner_chip = 2131300148;

  /**
   * The private no-argument constructor has an empty body and stops other classes from creating
   * instances; every field is static, so an instance would hold nothing.
   */
  private R$id() {}
}
