/*
 * Gives each drawable resource name the int id that Android's resource system uses to find that
 * image, icon or shape at run time, so code can name a drawable with a compile-time constant
 * instead of a file path. The class holds only public static final int fields, with no methods and
 * no changing state, so no call order applies. The ids run in one unbroken sequence from
 * 0x7f0805e5 to 0x7f080774, each one step above the one before, 400 constants in all. Each is a
 * constant expression, so javac copies its value into every class that reads it, and a changed
 * value reaches those classes only when they are recompiled.
 */
package com.garsalix.teleprompter;

/**
 * Drawable resource identifiers for the icons, images and shapes from icon_close_vemulti
 * through lannovo_bg_text.
 */
public final class R$drawable {
    /**
     * An Android resource id packs three parts into one int. The top byte is the package, 0x7f for
     * the app's own resources. The next byte is the resource type, 0x08 for every constant in this
     * class. The low 16 bits are the entry index within that type. So 0x7f0805e5 splits into
     * package 0x7f, type 0x08 and entry 0x05e5, which is 1509 in decimal and the lowest entry in
     * this class.
     */
    public static final int icon_close_vemulti=0x7f0805e5;

    /**
     * Each later constant is the one before plus one, so icon_color_picker is 0x7f0805e5 + 1 =
     * 0x7f0805e6, entry 1510. Since the whole sequence steps by one with no gaps or repeats, no
     * two names in this class share a value, and a switch over these ids cannot have colliding
     * case labels.
     */
    public static final int icon_color_picker=0x7f0805e6;

    public static final int icon_compare=0x7f0805e7;

    public static final int icon_confirm=0x7f0805e8;

    public static final int icon_confirm_pop=0x7f0805e9;

    public static final int icon_cutter_man_hor=0x7f0805ea;

    /**
     * The four ids from icon_cutter_man_radio_3 through icon_cutter_man_radio_9 are adjacent,
     * 0x7f0805eb to 0x7f0805ee, which are entries 1515 to 1518. The digits 3, 4, 6 and 9 at the
     * end of the names are only part of the names and bear no relation to the values.
     */
    public static final int icon_cutter_man_radio_3=0x7f0805eb;

    public static final int icon_cutter_man_radio_4=0x7f0805ec;

    public static final int icon_cutter_man_radio_6=0x7f0805ed;

    public static final int icon_cutter_man_radio_9=0x7f0805ee;

    public static final int icon_cutter_man_ver=0x7f0805ef;

    public static final int icon_cutterman_top_return=0x7f0805f0;

    public static final int icon_delete=0x7f0805f1;

    public static final int icon_delete_teleprom=0x7f0805f2;

    public static final int icon_dialog_arrow=0x7f0805f3;

    public static final int icon_download=0x7f0805f4;

    public static final int icon_drag_control=0x7f0805f5;

    public static final int icon_drag_delete=0x7f0805f6;

    public static final int icon_drag_edit=0x7f0805f7;

    public static final int icon_edit=0x7f0805f8;

    public static final int icon_edit_add=0x7f0805f9;

    public static final int icon_edit_delete=0x7f0805fa;

    public static final int icon_edit_more=0x7f0805fb;

    public static final int icon_edit_replace=0x7f0805fc;

    public static final int icon_edit_rotating=0x7f0805fd;

    public static final int icon_edit_teleprom=0x7f0805fe;

    public static final int icon_edit_word=0x7f0805ff;

    /**
     * At this point the low byte wraps from 0xff to 0x00 and the carry moves into the next byte of
     * the entry. The previous id is 0x7f0805ff, entry 0x05ff or 1535, and adding one gives
     * 0x7f080600, entry 0x0600 or 1536. The carry stays inside the 16-bit entry field, so the
     * package byte 0x7f and the type byte 0x08 are unchanged.
     */
    public static final int icon_fehui_back=0x7f080600;

    public static final int icon_fillet_select=0x7f080601;

    public static final int icon_fillet_unselect=0x7f080602;

    public static final int icon_flash=0x7f080603;

    public static final int icon_flash_close=0x7f080604;

    public static final int icon_flip=0x7f080605;

    public static final int icon_font=0x7f080606;

    public static final int icon_font_selected=0x7f080607;

    public static final int icon_go=0x7f080608;

    public static final int icon_guanbi=0x7f080609;

    public static final int icon_head=0x7f08060a;

    /**
     * icon_head1 through icon_head4 take entries 0x060b to 0x060e, which are 1547 to 1550,
     * directly after icon_head at 1546. The trailing number in each name does not equal the entry
     * index or an offset from icon_head, so code that needs, for example, the third head icon must
     * name icon_head3 rather than add 3 to icon_head.
     */
    public static final int icon_head1=0x7f08060b;

    public static final int icon_head2=0x7f08060c;

    public static final int icon_head3=0x7f08060d;

    public static final int icon_head4=0x7f08060e;

    public static final int icon_head_back=0x7f08060f;

    public static final int icon_head_right=0x7f080610;

    public static final int icon_image=0x7f080611;

    public static final int icon_image_move=0x7f080612;

    public static final int icon_image_to_3d=0x7f080613;

    public static final int icon_inscription=0x7f080614;

    public static final int icon_inside_select=0x7f080615;

    public static final int icon_inside_unselect=0x7f080616;

    public static final int icon_item_horizontal=0x7f080617;

    public static final int icon_item_vertical=0x7f080618;

    public static final int icon_keyboard=0x7f080619;

    public static final int icon_keyboard_seleted=0x7f08061a;

    public static final int icon_location=0x7f08061b;

    public static final int icon_matting_bg_download=0x7f08061c;

    public static final int icon_menu_bg=0x7f08061d;

    public static final int icon_menu_border=0x7f08061e;

    public static final int icon_menu_edit=0x7f08061f;

    public static final int icon_menu_layout=0x7f080620;

    public static final int icon_module=0x7f080621;

    public static final int icon_more=0x7f080622;

    public static final int icon_move_bottom=0x7f080623;

    public static final int icon_move_left=0x7f080624;

    public static final int icon_move_right=0x7f080625;

    public static final int icon_move_top=0x7f080626;

    public static final int icon_mp_shear_cut=0x7f080627;

    public static final int icon_not_checked=0x7f080628;

    public static final int icon_not_select=0x7f080629;

    /**
     * The four notification_record ids run pause, resume, start, stop at entries 1578 to 1581
     * (0x062a to 0x062d). Their numeric order only reflects their place in this list, so comparing
     * or subtracting these ids says nothing about the drawables or any sequence of recording
     * states.
     */
    public static final int icon_notification_record_pause=0x7f08062a;

    public static final int icon_notification_record_resume=0x7f08062b;

    public static final int icon_notification_record_start=0x7f08062c;

    public static final int icon_notification_record_stop=0x7f08062d;

    public static final int icon_outside_select=0x7f08062e;

    public static final int icon_outside_unselect=0x7f08062f;

    public static final int icon_palette=0x7f080630;

    public static final int icon_palette_seleted=0x7f080631;

    public static final int icon_pause=0x7f080632;

    public static final int icon_pen=0x7f080633;

    public static final int icon_play=0x7f080634;

    public static final int icon_play1=0x7f080635;

    public static final int icon_puzzle_add=0x7f080636;

    public static final int icon_puzzle_cancel=0x7f080637;

    public static final int icon_puzzle_cancel_white=0x7f080638;

    public static final int icon_puzzle_change_background=0x7f080639;

    public static final int icon_puzzle_close=0x7f08063a;

    public static final int icon_puzzle_confirm=0x7f08063b;

    public static final int icon_puzzle_delete=0x7f08063c;

    public static final int icon_puzzle_edit=0x7f08063d;

    public static final int icon_puzzle_frame=0x7f08063e;

    public static final int icon_puzzle_layout=0x7f08063f;

    public static final int icon_puzzle_ok=0x7f080640;

    public static final int icon_puzzle_ok_white=0x7f080641;

    public static final int icon_puzzle_replace=0x7f080642;

    public static final int icon_qr_extract=0x7f080643;

    public static final int icon_qr_generate=0x7f080644;

    /**
     * Because these fields are compile-time constants, a class that reads icon_reset keeps the
     * literal 0x7f080645 in its own bytecode instead of a reference to this field. If the
     * resources are rebuilt and this value changes, a class that was not recompiled still holds
     * the old number.
     */
    public static final int icon_reset=0x7f080645;

    public static final int icon_result_close=0x7f080646;

    public static final int icon_result_shard=0x7f080647;

    public static final int icon_save=0x7f080648;

    public static final int icon_save_page_spb=0x7f080649;

    public static final int icon_select=0x7f08064a;

    public static final int icon_setting=0x7f08064b;

    public static final int icon_shoot=0x7f08064c;

    public static final int icon_slide_arrow=0x7f08064d;

    public static final int icon_spin=0x7f08064e;

    public static final int icon_start=0x7f08064f;

    public static final int icon_start_blue=0x7f080650;

    public static final int icon_storage_common=0x7f080651;

    public static final int icon_storage_vemulti=0x7f080652;

    public static final int icon_sure=0x7f080653;

    public static final int icon_suspension=0x7f080654;

    public static final int icon_template=0x7f080655;

    public static final int icon_thumb=0x7f080656;

    public static final int icon_tool_canvas_in_canvas=0x7f080657;

    public static final int icon_tool_canvas_to_adjust=0x7f080658;

    public static final int icon_tool_canvas_to_watermark=0x7f080659;

    public static final int icon_tool_cutter_man=0x7f08065a;

    public static final int icon_tool_dewater=0x7f08065b;

    public static final int icon_tool_erase_pen_page=0x7f08065c;

    public static final int icon_tool_free=0x7f08065d;

    public static final int icon_tool_hor_pic=0x7f08065e;

    public static final int icon_tool_live=0x7f08065f;

    public static final int icon_tool_make_gif=0x7f080660;

    /**
     * icon_tool_make_gif (0x7f080660) and icon_tool_make_giff (0x7f080661) are separate resources
     * with separate ids. Neither is an alias of the other, so choosing between them in code picks
     * two different drawables.
     */
    public static final int icon_tool_make_giff=0x7f080661;

    public static final int icon_tool_modify_the_cover=0x7f080662;

    public static final int icon_tool_music_album=0x7f080663;

    public static final int icon_tool_photo_cut_size=0x7f080664;

    public static final int icon_tool_photo_edit=0x7f080665;

    public static final int icon_tool_photo_flow=0x7f080666;

    public static final int icon_tool_photo_paste=0x7f080667;

    public static final int icon_tool_pic_filter=0x7f080668;

    public static final int icon_tool_portrait_cutout=0x7f080669;

    public static final int icon_tool_qrcode_get_pic=0x7f08066a;

    public static final int icon_tool_split_video=0x7f08066b;

    public static final int icon_tool_subtitle=0x7f08066c;

    public static final int icon_tool_syncing=0x7f08066d;

    public static final int icon_tool_thing_append=0x7f08066e;

    public static final int icon_tool_ver_pic=0x7f08066f;

    public static final int icon_tool_vertical_paste=0x7f080670;

    public static final int icon_tool_video_add_cover=0x7f080671;

    public static final int icon_tool_video_add_filter=0x7f080672;

    public static final int icon_tool_video_add_graffiti=0x7f080673;

    public static final int icon_tool_video_add_sound=0x7f080674;

    public static final int icon_tool_video_add_sticker=0x7f080675;

    public static final int icon_tool_video_add_text=0x7f080676;

    public static final int icon_tool_video_append=0x7f080677;

    public static final int icon_tool_video_book=0x7f080678;

    public static final int icon_tool_video_change_sound=0x7f080679;

    public static final int icon_tool_video_change_speed=0x7f08067a;

    public static final int icon_tool_video_clip=0x7f08067b;

    public static final int icon_tool_video_color_fix=0x7f08067c;

    public static final int icon_tool_video_compress=0x7f08067d;

    public static final int icon_tool_video_coutout=0x7f08067e;

    public static final int icon_tool_video_cut_size=0x7f08067f;

    public static final int icon_tool_video_cut_time=0x7f080680;

    public static final int icon_tool_video_get_sound=0x7f080681;

    public static final int icon_tool_video_onekey=0x7f080682;

    public static final int icon_tool_video_paste=0x7f080683;

    public static final int icon_tool_video_remove_watermark=0x7f080684;

    public static final int icon_tool_video_reverse=0x7f080685;

    public static final int icon_tool_video_spec_effect=0x7f080686;

    public static final int icon_tool_video_update_md5=0x7f080687;

    public static final int icon_tool_video_watermark=0x7f080688;

    public static final int icon_tool_web_puzzle=0x7f080689;

    public static final int icon_top_return=0x7f08068a;

    public static final int icon_video_screenshot_repair=0x7f08068b;

    public static final int icon_video_to_cartoon=0x7f08068c;

    public static final int icon_vip=0x7f08068d;

    public static final int icon_voice=0x7f08068e;

    public static final int icon_voice_common=0x7f08068f;

    public static final int icon_voice_vemulti=0x7f080690;

    public static final int icon_watermark_edit=0x7f080691;

    public static final int icon_white_close=0x7f080692;

    public static final int icon_word=0x7f080693;

    public static final int icon_wx=0x7f080694;

    public static final int icon_xa2=0x7f080695;

    public static final int icon_xkdian=0x7f080696;

    public static final int icon_xkgb=0x7f080697;

    public static final int icon_xz=0x7f080698;

    public static final int img_create=0x7f080699;

    public static final int img_jltc=0x7f08069a;

    public static final int img_media_default=0x7f08069b;

    public static final int img_non=0x7f08069c;

    public static final int img_policy_01=0x7f08069d;

    public static final int img_policy_02=0x7f08069e;

    public static final int immediately_opened=0x7f08069f;

    public static final int item_cut_same_btn_bg=0x7f0806a0;

    public static final int item_cutter_man_txt_bg=0x7f0806a1;

    public static final int item_priview_num_bg=0x7f0806a2;

    public static final int item_select_del=0x7f0806a3;

    public static final int item_underline=0x7f0806a4;

    public static final int iving_cameramore_bar_bg1=0x7f0806a5;

    public static final int layer_advertisement_dialog_btn_bg=0x7f0806a6;

    public static final int layer_load_bar=0x7f0806a7;

    public static final int layout_stroke=0x7f0806a8;

    /**
     * Reading any of these fields does not trigger class initialisation of R$drawable, because
     * Java resolves a constant variable at compile time. Assigning to one is a compile error, so
     * the ids cannot be changed at run time.
     */
    public static final int left=0x7f0806a9;

    public static final int life_vip_logo=0x7f0806aa;

    public static final int line_c4c4c4_shape=0x7f0806ab;

    public static final int line_stroke=0x7f0806ac;

    public static final int line_v_blue=0x7f0806ad;

    public static final int living_beauty=0x7f0806ae;

    public static final int living_beauty_n=0x7f0806af;

    public static final int living_beauty_p=0x7f0806b0;

    public static final int living_waiting=0x7f0806b1;

    public static final int living_watting_n=0x7f0806b2;

    public static final int living_watting_p=0x7f0806b3;

    /**
     * As a signed Java int, each id here is positive because the top byte 0x7f is below 0x80. For
     * loading, 0x7f0806b4 = 127 × 16777216 + 8 × 65536 + 1716 = 2131232436, which is under
     * Integer.MAX_VALUE of 2147483647.
     */
    public static final int loading=0x7f0806b4;

    public static final int loading_scan_img=0x7f0806b5;

    public static final int loading_waiting_progress=0x7f0806b6;

    public static final int loading_waiting_progress_img=0x7f0806b7;

    public static final int lock=0x7f0806b8;

    public static final int login_btn=0x7f0806b9;

    public static final int login_onekey_check=0x7f0806ba;

    public static final int main_background=0x7f0806bb;

    public static final int main_bottom_course=0x7f0806bc;

    public static final int main_bottom_home=0x7f0806bd;

    public static final int main_bottom_my=0x7f0806be;

    /**
     * main_bottom_text_color has type byte 0x08 like every other id here, even though its name
     * ends in color. The int alone does not say what kind of drawable the resource file defines.
     * It only identifies the entry.
     */
    public static final int main_bottom_text_color=0x7f0806bf;

    public static final int main_bottom_tool=0x7f0806c0;

    public static final int main_button_text_color=0x7f0806c1;

    public static final int main_camera_blackscreen_btn_back=0x7f0806c2;

    public static final int main_camera_blackscreen_btn_back_n=0x7f0806c3;

    public static final int main_camera_blackscreen_btn_back_p=0x7f0806c4;

    public static final int main_camera_blackscreen_btn_back_un=0x7f0806c5;

    public static final int mask_circle=0x7f0806c6;

    public static final int mask_intercept=0x7f0806c7;

    public static final int mask_line=0x7f0806c8;

    public static final int mask_love=0x7f0806c9;

    public static final int mask_parallel=0x7f0806ca;

    public static final int mask_portrait=0x7f0806cb;

    public static final int mask_rectangle=0x7f0806cc;

    public static final int mask_star=0x7f0806cd;

    public static final int mask_svg_love=0x7f0806ce;

    public static final int mask_svg_star=0x7f0806cf;

    public static final int material_cursor_drawable=0x7f0806d0;

    /**
     * The 24dp in this and the neighbouring material_ic names is only part of the resource name.
     * The id carries no size, density or pixel information: Android uses one id for a resource
     * name across all its configuration variants and picks the matching variant when the id is
     * resolved.
     */
    public static final int material_ic_calendar_black_24dp=0x7f0806d1;

    public static final int material_ic_clear_black_24dp=0x7f0806d2;

    public static final int material_ic_edit_black_24dp=0x7f0806d3;

    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0806d4;

    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0806d5;

    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0806d6;

    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0806d7;

    public static final int material_ic_menu_arrow_down_black_24dp=0x7f0806d8;

    public static final int material_ic_menu_arrow_up_black_24dp=0x7f0806d9;

    public static final int matting_lower=0x7f0806da;

    public static final int matting_upper=0x7f0806db;

    public static final int media_selected_rb_textcolor=0x7f0806dc;

    public static final int menu_bg=0x7f0806dd;

    public static final int menu_item_checked=0x7f0806de;

    public static final int menu_osd_sure=0x7f0806df;

    public static final int menu_text_color=0x7f0806e0;

    public static final int menu_xiao_btn_bg=0x7f0806e1;

    public static final int more=0x7f0806e2;

    public static final int more_music_menu_bg=0x7f0806e3;

    public static final int more_music_menu_bg_n=0x7f0806e4;

    public static final int more_music_menu_bg_selected=0x7f0806e5;

    public static final int more_n=0x7f0806e6;

    public static final int more_p=0x7f0806e7;

    public static final int mosaic_blur=0x7f0806e8;

    public static final int mosaic_blur_n=0x7f0806e9;

    public static final int mosaic_blur_p=0x7f0806ea;

    public static final int mosaic_square=0x7f0806eb;

    public static final int mosaic_square_n=0x7f0806ec;

    public static final int mosaic_square_p=0x7f0806ed;

    public static final int move=0x7f0806ee;

    /**
     * The mtrl_ names, like every other prefix here, still carry package byte 0x7f. That means
     * each one is looked up in the app's own resource table under type 0x08, whatever prefix it
     * has.
     */
    public static final int mtrl_dialog_background=0x7f0806ef;

    public static final int mtrl_dropdown_arrow=0x7f0806f0;

    public static final int mtrl_ic_arrow_drop_down=0x7f0806f1;

    public static final int mtrl_ic_arrow_drop_up=0x7f0806f2;

    public static final int mtrl_ic_cancel=0x7f0806f3;

    public static final int mtrl_ic_error=0x7f0806f4;

    public static final int mtrl_navigation_bar_item_background=0x7f0806f5;

    public static final int mtrl_popupmenu_background=0x7f0806f6;

    public static final int mtrl_popupmenu_background_dark=0x7f0806f7;

    public static final int mtrl_tabs_default_indicator=0x7f0806f8;

    public static final int music=0x7f0806f9;

    public static final int music_factor_progress=0x7f0806fa;

    public static final int music_factor_thumb=0x7f0806fb;

    public static final int music_history_delete_n=0x7f0806fc;

    public static final int music_history_delete_p=0x7f0806fd;

    public static final int music_ic_bar_pop=0x7f0806fe;

    public static final int music_ic_bar_thumb=0x7f0806ff;

    /**
     * This is the second carry in the sequence. music_ic_bar_thumb, two lines above, is
     * 0x7f0806ff, entry 1791, and music_ic_cancel follows at 0x7f080700, entry 1792. As at the
     * earlier wrap, only the entry field changes.
     */
    public static final int music_ic_cancel=0x7f080700;

    public static final int music_ic_collect=0x7f080701;

    public static final int music_ic_collect_un=0x7f080702;

    public static final int music_ic_delete=0x7f080703;

    public static final int music_ic_download=0x7f080704;

    public static final int music_ic_fail=0x7f080705;

    public static final int music_ic_loading=0x7f080706;

    public static final int music_ic_music=0x7f080707;

    public static final int music_ic_pause=0x7f080708;

    public static final int music_ic_placeholder=0x7f080709;

    public static final int music_ic_play=0x7f08070a;

    public static final int music_ic_video=0x7f08070b;

    public static final int music_layer_tab_indicator=0x7f08070c;

    public static final int music_library_additem_bg=0x7f08070d;

    public static final int music_library_checkbox=0x7f08070e;

    public static final int music_library_checkbox_n=0x7f08070f;

    public static final int music_library_checkbox_p=0x7f080710;

    public static final int music_library_delete=0x7f080711;

    public static final int music_library_deleteall=0x7f080712;

    public static final int music_library_scan=0x7f080713;

    public static final int music_library_scan_bg=0x7f080714;

    public static final int music_library_scan_n=0x7f080715;

    public static final int music_library_scan_p=0x7f080716;

    public static final int music_library_selectall_n=0x7f080717;

    public static final int music_library_selectall_p=0x7f080718;

    public static final int music_seekbar=0x7f080719;

    public static final int music_selector_text_menu=0x7f08071a;

    public static final int music_shape_arc_red=0x7f08071b;

    public static final int music_shape_arc_sort=0x7f08071c;

    public static final int navigation_empty_icon=0x7f08071d;

    /**
     * The field named none is an ordinary resource with the nonzero id 0x7f08071e, entry 1822. It
     * is not the empty value 0, which Android resource APIs treat as no resource. Passing none
     * therefore loads a real drawable instead of clearing one.
     */
    public static final int none=0x7f08071e;

    public static final int none_freeze=0x7f08071f;

    public static final int none_gray=0x7f080720;

    public static final int none_n=0x7f080721;

    public static final int none_p=0x7f080722;

    public static final int normal_bottom_button_text_color=0x7f080723;

    public static final int notification_action_background=0x7f080724;

    public static final int notification_bg=0x7f080725;

    public static final int notification_bg_low=0x7f080726;

    public static final int notification_bg_low_normal=0x7f080727;

    public static final int notification_bg_low_pressed=0x7f080728;

    public static final int notification_bg_normal=0x7f080729;

    public static final int notification_bg_normal_pressed=0x7f08072a;

    public static final int notification_icon_background=0x7f08072b;

    public static final int notification_template_icon_bg=0x7f08072c;

    public static final int notification_template_icon_low_bg=0x7f08072d;

    public static final int notification_tile_bg=0x7f08072e;

    public static final int notify_panel_notification_icon_bg=0x7f08072f;

    public static final int onlyyou=0x7f080730;

    public static final int osd_square=0x7f080731;

    public static final int osd_square_n=0x7f080732;

    public static final int osd_square_p=0x7f080733;

    public static final int overlay_permission=0x7f080734;

    public static final int pad_add_material_n=0x7f080735;

    public static final int pad_add_material_p=0x7f080736;

    public static final int pad_bg_directory=0x7f080737;

    public static final int pad_bg_directorys=0x7f080738;

    public static final int pad_bg_edit_export=0x7f080739;

    public static final int pad_bottom_menu_sure=0x7f08073a;

    public static final int pad_btn_edit_pause=0x7f08073b;

    public static final int pad_btn_edit_play=0x7f08073c;

    public static final int pad_btn_edit_play_e=0x7f08073d;

    public static final int pad_btn_edit_play_n=0x7f08073e;

    public static final int pad_close=0x7f08073f;

    public static final int pad_config_sbar_thumb_n=0x7f080740;

    /**
     * The three parts of an id can be taken back out with shifts and masks. For pad_crop_bg,
     * 0x7f080741, (id >>> 24) & 0xff gives 0x7f, (id >>> 16) & 0xff gives 0x08, and id & 0xffff
     * gives 0x0741, which is entry 1857.
     */
    public static final int pad_crop_bg=0x7f080741;

    public static final int pad_edit_intercept_fullscreen=0x7f080742;

    public static final int pad_edit_intercept_fullscreen_e=0x7f080743;

    public static final int pad_edit_intercept_fullscreen_n=0x7f080744;

    public static final int pad_edit_intercept_revert=0x7f080745;

    public static final int pad_edit_menu_color=0x7f080746;

    public static final int pad_first_edit_tips_bg=0x7f080747;

    public static final int pad_ic_cover_delete=0x7f080748;

    public static final int pad_ic_cover_edit=0x7f080749;

    public static final int pad_ic_cover_replace=0x7f08074a;

    public static final int pad_ic_cover_text=0x7f08074b;

    public static final int pad_ic_fast_end=0x7f08074c;

    public static final int pad_ic_fast_start=0x7f08074d;

    public static final int pad_menu_btn=0x7f08074e;

    public static final int pad_menu_btn_bg=0x7f08074f;

    public static final int pad_osd=0x7f080750;

    public static final int pad_select_down=0x7f080751;

    public static final int pad_select_down_n=0x7f080752;

    public static final int pad_select_down_p=0x7f080753;

    public static final int pad_select_up=0x7f080754;

    public static final int pad_select_up_n=0x7f080755;

    public static final int pad_select_up_p=0x7f080756;

    public static final int pad_setting_bg=0x7f080757;

    public static final int pad_shape_rb_button=0x7f080758;

    public static final int pad_tips_help=0x7f080759;

    public static final int pecom_ic_close=0x7f08075a;

    public static final int pecom_ic_default=0x7f08075b;

    public static final int pecom_ic_glide_loading=0x7f08075c;

    public static final int pecom_ic_loading=0x7f08075d;

    public static final int pecom_ic_loading_eletric_fan=0x7f08075e;

    public static final int pecom_ic_loading_error=0x7f08075f;

    public static final int pecom_ic_loading_leaf=0x7f080760;

    /**
     * lannovo_album_next_color follows pecom_ic_loading_leaf and continues the count from
     * 0x7f080760 to 0x7f080761. So the constants are not sorted by name at this point, and code
     * must not find an id from where its name would fall alphabetically. It should use the field
     * by name.
     */
    public static final int lannovo_album_next_color=0x7f080761;

    public static final int lannovo_alert_button_text_color=0x7f080762;

    public static final int lannovo_alert_dialog_bg=0x7f080763;

    public static final int lannovo_alert_progress_bg=0x7f080764;

    public static final int lannovo_autoview_bg=0x7f080765;

    public static final int lannovo_bar_ic_thumb=0x7f080766;

    public static final int lannovo_beauty_auto=0x7f080767;

    public static final int lannovo_beauty_beauty=0x7f080768;

    public static final int lannovo_beauty_big_eye=0x7f080769;

    public static final int lannovo_beauty_contrast=0x7f08076a;

    public static final int lannovo_beauty_five_senses=0x7f08076b;

    public static final int lannovo_beauty_freckle=0x7f08076c;

    public static final int lannovo_beauty_menu=0x7f08076d;

    public static final int lannovo_beauty_reduction=0x7f08076e;

    public static final int lannovo_beauty_ruddy=0x7f08076f;

    public static final int lannovo_beauty_scan=0x7f080770;

    public static final int lannovo_beauty_shoulian=0x7f080771;

    public static final int lannovo_beauty_thumb=0x7f080772;

    public static final int lannovo_beauty_whitening=0x7f080773;

    /**
     * lannovo_bg_text is the highest value here, entry 0x0774 or 1908. With the first entry at
     * 1509, the count is 1908 − 1509 + 1 = 400, which equals the number of fields declared. That
     * confirms the sequence has no gaps and no duplicates.
     */
    public static final int lannovo_bg_text=0x7f080774;
}
