/*
 * Holds one int constant per drawable name, each a compile-time constant, so code that reads these
 * fields may get the value copied in when it is compiled, and any value changed here needs those
 * callers rebuilt to see it. Each value keeps the high bits 0x7f02 and uses the low 16 bits as a
 * running index. The index starts at 0 on the first field and rises by exactly one per field down
 * to the last. The fields are listed in ascending name order, so a name's position in the list
 * fixes its value. No field depends on another, and the class has no methods or mutable state, so
 * there is no call order to keep.
 */
package com.norrolor.personal;

/**
 * Drawable resource identifiers.
 */

public final class DrawableIds  {

	/**
	 * First entry, so its low 16 bits are 0x0000; every later value is this one plus the field's
	 * position in the list, e.g. arrow on the 98th field has 0x7f020000 + 97 = 0x7f020061.
	 */
	public static final int ab_background_textured_personal = 0x7f020000;
	public static final int ab_bottom_solid_personal = 0x7f020001;
	public static final int ab_solid_personal = 0x7f020002;
	public static final int ab_stacked_solid_personal = 0x7f020003;
	public static final int ab_texture_tile_personal = 0x7f020004;
	public static final int ab_transparent_personal = 0x7f020005;
	/**
	 * The abc_ names run without a gap from 0x7f020006 here to 0x7f02005c on
	 * abc_textfield_searchview_right_holo_light, 87 fields in all. Where a name exists in a _dark
	 * and a _light form, both sit on adjacent values with dark first, because "dark" sorts before
	 * "light": 0x7f020006 here and 0x7f020007 on the next line.
	 */
	public static final int abc_ab_bottom_solid_dark_holo = 0x7f020006;
	public static final int abc_ab_bottom_solid_light_holo = 0x7f020007;
	public static final int abc_ab_bottom_transparent_dark_holo = 0x7f020008;
	public static final int abc_ab_bottom_transparent_light_holo = 0x7f020009;
	public static final int abc_ab_share_pack_holo_dark = 0x7f02000a;
	public static final int abc_ab_share_pack_holo_light = 0x7f02000b;
	public static final int abc_ab_solid_dark_holo = 0x7f02000c;
	public static final int abc_ab_solid_light_holo = 0x7f02000d;
	public static final int abc_ab_stacked_solid_dark_holo = 0x7f02000e;
	public static final int abc_ab_stacked_solid_light_holo = 0x7f02000f;
	public static final int abc_ab_stacked_transparent_dark_holo = 0x7f020010;
	public static final int abc_ab_stacked_transparent_light_holo = 0x7f020011;
	public static final int abc_ab_transparent_dark_holo = 0x7f020012;
	public static final int abc_ab_transparent_light_holo = 0x7f020013;
	public static final int abc_cab_background_bottom_holo_dark = 0x7f020014;
	public static final int abc_cab_background_bottom_holo_light = 0x7f020015;
	public static final int abc_cab_background_top_holo_dark = 0x7f020016;
	public static final int abc_cab_background_top_holo_light = 0x7f020017;
	/**
	 * Some abc_ pairs end in _holo_dark and _holo_light instead, and the same dark-before-light
	 * rule holds, giving 0x7f020018 and 0x7f020019 for these two back icons.
	 */
	public static final int abc_ic_ab_back_holo_dark = 0x7f020018;
	public static final int abc_ic_ab_back_holo_light = 0x7f020019;
	public static final int abc_ic_cab_done_holo_dark = 0x7f02001a;
	public static final int abc_ic_cab_done_holo_light = 0x7f02001b;
	public static final int abc_ic_clear = 0x7f02001c;
	public static final int abc_ic_clear_disabled = 0x7f02001d;
	public static final int abc_ic_clear_holo_light = 0x7f02001e;
	public static final int abc_ic_clear_normal = 0x7f02001f;
	public static final int abc_ic_clear_search_api_disabled_holo_light = 0x7f020020;
	public static final int abc_ic_clear_search_api_holo_light = 0x7f020021;
	public static final int abc_ic_commit_search_api_holo_dark = 0x7f020022;
	public static final int abc_ic_commit_search_api_holo_light = 0x7f020023;
	public static final int abc_ic_go = 0x7f020024;
	public static final int abc_ic_go_search_api_holo_light = 0x7f020025;
	public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020026;
	public static final int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f020027;
	public static final int abc_ic_menu_share_holo_dark = 0x7f020028;
	public static final int abc_ic_menu_share_holo_light = 0x7f020029;
	public static final int abc_ic_search = 0x7f02002a;
	public static final int abc_ic_search_api_holo_light = 0x7f02002b;
	public static final int abc_ic_voice_search = 0x7f02002c;
	public static final int abc_ic_voice_search_api_holo_light = 0x7f02002d;
	public static final int abc_item_background_holo_dark = 0x7f02002e;
	public static final int abc_item_background_holo_light = 0x7f02002f;
	public static final int abc_list_divider_holo_dark = 0x7f020030;
	public static final int abc_list_divider_holo_light = 0x7f020031;
	public static final int abc_list_focused_holo = 0x7f020032;
	public static final int abc_list_longpressed_holo = 0x7f020033;
	public static final int abc_list_pressed_holo_dark = 0x7f020034;
	public static final int abc_list_pressed_holo_light = 0x7f020035;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020036;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020037;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020038;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020039;
	public static final int abc_list_selector_holo_dark = 0x7f02003a;
	public static final int abc_list_selector_holo_light = 0x7f02003b;
	public static final int abc_menu_dropdown_panel_holo_dark = 0x7f02003c;
	public static final int abc_menu_dropdown_panel_holo_light = 0x7f02003d;
	public static final int abc_menu_hardkey_panel_holo_dark = 0x7f02003e;
	public static final int abc_menu_hardkey_panel_holo_light = 0x7f02003f;
	public static final int abc_search_dropdown_dark = 0x7f020040;
	public static final int abc_search_dropdown_light = 0x7f020041;
	public static final int abc_spinner_ab_default_holo_dark = 0x7f020042;
	public static final int abc_spinner_ab_default_holo_light = 0x7f020043;
	public static final int abc_spinner_ab_disabled_holo_dark = 0x7f020044;
	public static final int abc_spinner_ab_disabled_holo_light = 0x7f020045;
	public static final int abc_spinner_ab_focused_holo_dark = 0x7f020046;
	public static final int abc_spinner_ab_focused_holo_light = 0x7f020047;
	public static final int abc_spinner_ab_holo_dark = 0x7f020048;
	public static final int abc_spinner_ab_holo_light = 0x7f020049;
	public static final int abc_spinner_ab_pressed_holo_dark = 0x7f02004a;
	public static final int abc_spinner_ab_pressed_holo_light = 0x7f02004b;
	public static final int abc_tab_indicator_ab_holo = 0x7f02004c;
	public static final int abc_tab_selected_focused_holo = 0x7f02004d;
	public static final int abc_tab_selected_holo = 0x7f02004e;
	public static final int abc_tab_selected_pressed_holo = 0x7f02004f;
	public static final int abc_tab_unselected_pressed_holo = 0x7f020050;
	public static final int abc_textfield_search_default_holo_dark = 0x7f020051;
	public static final int abc_textfield_search_default_holo_light = 0x7f020052;
	public static final int abc_textfield_search_right_default_holo_dark = 0x7f020053;
	public static final int abc_textfield_search_right_default_holo_light = 0x7f020054;
	public static final int abc_textfield_search_right_selected_holo_dark = 0x7f020055;
	public static final int abc_textfield_search_right_selected_holo_light = 0x7f020056;
	public static final int abc_textfield_search_selected_holo_dark = 0x7f020057;
	public static final int abc_textfield_search_selected_holo_light = 0x7f020058;
	public static final int abc_textfield_searchview_holo_dark = 0x7f020059;
	public static final int abc_textfield_searchview_holo_light = 0x7f02005a;
	public static final int abc_textfield_searchview_right_holo_dark = 0x7f02005b;
	public static final int abc_textfield_searchview_right_holo_light = 0x7f02005c;
	/**
	 * First name after the abc_ block; since "abo" sorts after "abc", it takes the next index,
	 * 0x5d, directly after abc_textfield_searchview_right_holo_light's 0x5c.
	 */
	public static final int about_appstremely_btn = 0x7f02005d;
	public static final int actionbar_semi_bg = 0x7f02005e;
	public static final int album_frame = 0x7f02005f;
	public static final int appstremely_branding = 0x7f020060;
	public static final int arrow = 0x7f020061;
	public static final int arrow_active = 0x7f020062;
	public static final int arrow_inactive = 0x7f020063;
	public static final int arrow_white = 0x7f020064;
	public static final int blue_location = 0x7f020065;
	public static final int blue_pin = 0x7f020066;
	public static final int branding_bg = 0x7f020067;
	public static final int btn_cab_done_default_personal = 0x7f020068;
	public static final int btn_cab_done_focused_personal = 0x7f020069;
	public static final int btn_cab_done_personal = 0x7f02006a;
	public static final int btn_cab_done_pressed_personal = 0x7f02006b;
	public static final int cab_background_bottom_personal = 0x7f02006c;
	public static final int cab_background_top_personal = 0x7f02006d;
	public static final int cancel_icon = 0x7f02006e;
	public static final int card_bg = 0x7f02006f;
	/**
	 * The common_signin_btn_ names fill 0x7f020070 through 0x7f020087, 24 fields: the 12 icon
	 * forms first, then the 12 text forms, because "icon" sorts before "text".
	 */
	public static final int common_signin_btn_icon_dark = 0x7f020070;
	public static final int common_signin_btn_icon_disabled_dark = 0x7f020071;
	public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020072;
	public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020073;
	public static final int common_signin_btn_icon_disabled_light = 0x7f020074;
	public static final int common_signin_btn_icon_focus_dark = 0x7f020075;
	public static final int common_signin_btn_icon_focus_light = 0x7f020076;
	public static final int common_signin_btn_icon_light = 0x7f020077;
	public static final int common_signin_btn_icon_normal_dark = 0x7f020078;
	public static final int common_signin_btn_icon_normal_light = 0x7f020079;
	public static final int common_signin_btn_icon_pressed_dark = 0x7f02007a;
	public static final int common_signin_btn_icon_pressed_light = 0x7f02007b;
	public static final int common_signin_btn_text_dark = 0x7f02007c;
	public static final int common_signin_btn_text_disabled_dark = 0x7f02007d;
	public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02007e;
	public static final int common_signin_btn_text_disabled_focus_light = 0x7f02007f;
	public static final int common_signin_btn_text_disabled_light = 0x7f020080;
	public static final int common_signin_btn_text_focus_dark = 0x7f020081;
	public static final int common_signin_btn_text_focus_light = 0x7f020082;
	public static final int common_signin_btn_text_light = 0x7f020083;
	public static final int common_signin_btn_text_normal_dark = 0x7f020084;
	public static final int common_signin_btn_text_normal_light = 0x7f020085;
	public static final int common_signin_btn_text_pressed_dark = 0x7f020086;
	public static final int common_signin_btn_text_pressed_light = 0x7f020087;
	public static final int drawer_shadow = 0x7f020088;
	public static final int duration_bg = 0x7f020089;
	public static final int duration_icon = 0x7f02008a;
	public static final int edit_text_holo_light = 0x7f02008b;
	public static final int fb_icon_white = 0x7f02008c;
	/**
	 * A base name followed by its _active and _inactive forms always lands on three consecutive
	 * values in that order, e.g. gray_btn 0x8d, gray_btn_active 0x8e, gray_btn_inactive 0x8f;
	 * green_btn, orange_btn, play_btn and tick follow the same pattern.
	 */
	public static final int gray_btn = 0x7f02008d;
	public static final int gray_btn_active = 0x7f02008e;
	public static final int gray_btn_inactive = 0x7f02008f;
	public static final int gray_like_active = 0x7f020090;
	public static final int gray_like_inactive = 0x7f020091;
	public static final int gray_pin = 0x7f020092;
	public static final int green_btn = 0x7f020093;
	public static final int green_btn_active = 0x7f020094;
	public static final int green_btn_inactive = 0x7f020095;
	public static final int ic_action_search = 0x7f020096;
	public static final int ic_add_content = 0x7f020097;
	public static final int ic_drawer = 0x7f020098;
	public static final int ic_launcher = 0x7f020099;
	public static final int ic_plusone_medium_off_client = 0x7f02009a;
	public static final int ic_plusone_small_off_client = 0x7f02009b;
	public static final int ic_plusone_standard_off_client = 0x7f02009c;
	public static final int ic_plusone_tall_off_client = 0x7f02009d;
	public static final int ic_refresh = 0x7f02009e;
	public static final int icon_selector = 0x7f02009f;
	public static final int like_btn = 0x7f0200a0;
	public static final int list_focused_holo = 0x7f0200a1;
	public static final int list_focused_personal = 0x7f0200a2;
	public static final int list_longpressed_holo = 0x7f0200a3;
	public static final int list_pressed_holo_light = 0x7f0200a4;
	public static final int list_selector_background_transition_holo_light = 0x7f0200a5;
	public static final int list_selector_disabled_holo_light = 0x7f0200a6;
	public static final int list_selector_holo_light = 0x7f0200a7;
	/**
	 * Here the three location names are not a base plus variants: location_icon sorts between
	 * _active and _inactive, so the values run 0xa8 active, 0xa9 icon, 0xaa inactive; photo_ below
	 * repeats this with 0xb2, 0xb3, 0xb4.
	 */
	public static final int location_active = 0x7f0200a8;
	public static final int location_icon = 0x7f0200a9;
	public static final int location_inactive = 0x7f0200aa;
	public static final int login_icon = 0x7f0200ab;
	public static final int menu_dropdown_panel_personal = 0x7f0200ac;
	public static final int menu_selector = 0x7f0200ad;
	public static final int menu_selector_focus = 0x7f0200ae;
	public static final int orange_btn = 0x7f0200af;
	public static final int orange_btn_active = 0x7f0200b0;
	public static final int orange_btn_inactive = 0x7f0200b1;
	public static final int photo_active = 0x7f0200b2;
	public static final int photo_icon = 0x7f0200b3;
	public static final int photo_inactive = 0x7f0200b4;
	public static final int photo_list_selector = 0x7f0200b5;
	public static final int photo_selector_focus = 0x7f0200b6;
	/**
	 * Placed after photo_selector_focus rather than before it because '_' has a lower character
	 * code than 'p', so every photo_ name sorts ahead of photoph, which gets 0xb7.
	 */
	public static final int photoph = 0x7f0200b7;
	public static final int play_btn = 0x7f0200b8;
	public static final int play_btn_active = 0x7f0200b9;
	public static final int play_btn_inactive = 0x7f0200ba;
	public static final int post_icon = 0x7f0200bb;
	public static final int powered_appstremely = 0x7f0200bc;
	public static final int powered_easyapp = 0x7f0200bd;
	public static final int pressed_background_personal = 0x7f0200be;
	public static final int progress_bg_personal = 0x7f0200bf;
	public static final int progress_horizontal_personal = 0x7f0200c0;
	public static final int progress_indeterminate = 0x7f0200c1;
	public static final int progress_primary_personal = 0x7f0200c2;
	public static final int progress_secondary_personal = 0x7f0200c3;
	/**
	 * The ptr_ names occupy 0x7f0200c4 through 0x7f0200ce; ptr_progress_primary_holo comes before
	 * ptr_progressbar_ names because '_' sorts before 'b'.
	 */
	public static final int ptr_progress_horizontal_holo_center = 0x7f0200c4;
	public static final int ptr_progress_indeterminate_horizontal_holo = 0x7f0200c5;
	public static final int ptr_progress_primary_holo = 0x7f0200c6;
	/**
	 * The eight numbered names differ only in their last digit and take 0xc7 to 0xce in digit
	 * order; this order holds only while the suffix stays a single digit, since a 10 would sort
	 * between 1 and 2.
	 */
	public static final int ptr_progressbar_indeterminate_holo1 = 0x7f0200c7;
	public static final int ptr_progressbar_indeterminate_holo2 = 0x7f0200c8;
	public static final int ptr_progressbar_indeterminate_holo3 = 0x7f0200c9;
	public static final int ptr_progressbar_indeterminate_holo4 = 0x7f0200ca;
	public static final int ptr_progressbar_indeterminate_holo5 = 0x7f0200cb;
	public static final int ptr_progressbar_indeterminate_holo6 = 0x7f0200cc;
	public static final int ptr_progressbar_indeterminate_holo7 = 0x7f0200cd;
	public static final int ptr_progressbar_indeterminate_holo8 = 0x7f0200ce;
	public static final int red_like_active = 0x7f0200cf;
	public static final int red_like_inactive = 0x7f0200d0;
	public static final int remove_photo_active = 0x7f0200d1;
	public static final int remove_photo_btn = 0x7f0200d2;
	public static final int remove_photo_inactive = 0x7f0200d3;
	/**
	 * Sorted after remove_photo_inactive because '_' has a lower code than 'l', so it takes 0xd4
	 * even though its name has no underscore after remove.
	 */
	public static final int removelocation_btn = 0x7f0200d4;
	public static final int selectable_background_personal = 0x7f0200d5;
	public static final int selected_bg = 0x7f0200d6;
	public static final int spinner_ab_default_personal = 0x7f0200d7;
	public static final int spinner_ab_disabled_personal = 0x7f0200d8;
	public static final int spinner_ab_focused_personal = 0x7f0200d9;
	public static final int spinner_ab_pressed_personal = 0x7f0200da;
	public static final int spinner_background_ab_personal = 0x7f0200db;
	public static final int spinner_background_holo_light = 0x7f0200dc;
	public static final int spinner_default_holo_light = 0x7f0200dd;
	public static final int spinner_holo_light = 0x7f0200de;
	public static final int spinner_pressed_holo_light = 0x7f0200df;
	/**
	 * The tab_ names span 0xe0 to 0xe7; selected forms come before unselected ones, and inside
	 * each group the bare form sits between _focused and _pressed, e.g. tab_selected_personal 0xe3
	 * between 0xe2 and 0xe4.
	 */
	public static final int tab_bar = 0x7f0200e0;
	public static final int tab_indicator_ab_personal = 0x7f0200e1;
	public static final int tab_selected_focused_personal = 0x7f0200e2;
	public static final int tab_selected_personal = 0x7f0200e3;
	public static final int tab_selected_pressed_personal = 0x7f0200e4;
	public static final int tab_unselected_focused_personal = 0x7f0200e5;
	public static final int tab_unselected_personal = 0x7f0200e6;
	public static final int tab_unselected_pressed_personal = 0x7f0200e7;
	public static final int textfield_activated_holo_light = 0x7f0200e8;
	public static final int textfield_default_holo_light = 0x7f0200e9;
	public static final int textfield_disabled_focused_holo_light = 0x7f0200ea;
	public static final int textfield_disabled_holo_light = 0x7f0200eb;
	public static final int textfield_focused_holo_light = 0x7f0200ec;
	public static final int tick = 0x7f0200ed;
	public static final int tick_active = 0x7f0200ee;
	public static final int tick_inactive = 0x7f0200ef;
	public static final int video_pressed = 0x7f0200f0;
	public static final int video_selector = 0x7f0200f1;
	/**
	 * Last entry: 0xf2 is 242, so the class holds 243 fields with indices 0 to 242, and the next
	 * value in this sequence would be 0x7f0200f3. All values stay positive ints because 0x7f keeps
	 * the sign bit clear.
	 */
	public static final int wall_profile_frame = 0x7f0200f2;
}
