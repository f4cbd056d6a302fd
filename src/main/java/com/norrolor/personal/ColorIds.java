/*
 * Named int constants, one per color entry, that other code reads by field name; the class holds
 * no logic or state. Being static final ints, the values are compile-time constants copied into
 * every class that uses them, so changing one means rebuilding those classes too.
 */
package com.norrolor.personal;

/**
 * The 47 values fill the low byte from 0x00 to 0x2e with no gaps and no duplicates, but field
 * order does not follow value order, so the next free value is 0x7f07002f, one past the highest,
 * not the value after the field declared above.
 */
public final class ColorIds {
    /**
     * One of the three highest values, along with common_signin_btn_text_dark at 0x2d and
     * common_signin_btn_text_light at 0x2e; they sit apart from the rest of their name groups.
     */
    public static final int abc_search_url_text_holo = 0x7f07002c;

    public static final int abc_search_url_text_normal = 0x7f070000;

    public static final int abc_search_url_text_pressed = 0x7f070002;

    public static final int abc_search_url_text_selected = 0x7f070001;

    public static final int about_appstremely_active = 0x7f070013;

    public static final int about_appstremely_inactive = 0x7f070014;

    public static final int bg_pressed = 0x7f070012;

    public static final int common_action_bar_splitter = 0x7f07000c;

    public static final int common_signin_btn_dark_text_default = 0x7f070003;

    public static final int common_signin_btn_dark_text_disabled = 0x7f070005;

    public static final int common_signin_btn_dark_text_focused = 0x7f070006;

    public static final int common_signin_btn_dark_text_pressed = 0x7f070004;

    public static final int common_signin_btn_default_background = 0x7f07000b;

    public static final int common_signin_btn_light_text_default = 0x7f070007;

    public static final int common_signin_btn_light_text_disabled = 0x7f070009;

    public static final int common_signin_btn_light_text_focused = 0x7f07000a;

    public static final int common_signin_btn_light_text_pressed = 0x7f070008;

    public static final int common_signin_btn_text_dark = 0x7f07002d;

    public static final int common_signin_btn_text_light = 0x7f07002e;

    public static final int contents_text = 0x7f070016;

    public static final int dark_gray = 0x7f07000f;

    public static final int encode_view = 0x7f070017;

    public static final int help_button_view = 0x7f070018;

    public static final int help_view = 0x7f070019;

    public static final int light_gray = 0x7f07000e;

    public static final int menu_pressed = 0x7f07000d;

    public static final int photo_list_pressed = 0x7f070010;

    public static final int pressed_personal = 0x7f070015;

    public static final int result_image_border = 0x7f07001b;

    public static final int result_minor_text = 0x7f07001c;

    public static final int result_points = 0x7f07001d;

    public static final int result_text = 0x7f07001e;

    public static final int sbc_header_text = 0x7f070020;

    public static final int sbc_header_view = 0x7f070021;

    public static final int sbc_layout_view = 0x7f070023;

    public static final int sbc_list_item = 0x7f070022;

    public static final int sbc_page_number_text = 0x7f070024;

    public static final int sbc_snippet_text = 0x7f070025;

    public static final int semi_black = 0x7f070011;

    public static final int share_text = 0x7f070026;

    public static final int status_text = 0x7f070027;

    public static final int transparent = 0x7f070028;

    public static final int viewfinder_frame = 0x7f070029;

    public static final int viewfinder_laser = 0x7f07002a;

    public static final int viewfinder_mask = 0x7f07002b;

    /**
     * Declared last, yet 0x1a falls just before result_image_border at 0x1b, and result_view at
     * 0x1f falls just before sbc_header_text at 0x20.
     */
    public static final int possible_result_points = 0x7f07001a;

    public static final int result_view = 0x7f07001f;
}
