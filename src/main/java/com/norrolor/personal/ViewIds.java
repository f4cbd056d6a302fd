/*
 * Holds one int constant per view name, each a compile-time constant with the high bits 0x7f05 and
 * a small index in the low 16 bits. The fields are listed in ascending name order with capitals
 * first, but unlike a strictly sequential table the values do not follow that order, so a field's
 * position says nothing about its value. Related names tend to share runs of consecutive values
 * instead, which is the easiest way to find a value's neighbours. There is no state or behaviour
 * beyond the constants.
 */
package com.norrolor.personal;

/**
 * View resource identifiers.
 */

public final class ViewIds  {

	/**
	 * Listed first because uppercase letters sort before lowercase, yet its value 0x90 lies
	 * mid-range, which shows list order and value order are independent in this class.
	 */
	public static final int RelativeLayout1 = 0x7f050090;
	/**
	 * The action-bar names form a contiguous run scattered through the list: action_bar_root 0x3c,
	 * action_bar_container 0x3d, this 0x3e, action_context_bar 0x3f, on through
	 * action_mode_close_button 0x46.
	 */
	public static final int action_bar = 0x7f05003e;
	public static final int action_bar_activity_content = 0x7f050015;
	public static final int action_bar_container = 0x7f05003d;
	public static final int action_bar_overlay_layout = 0x7f050041;
	public static final int action_bar_root = 0x7f05003c;
	public static final int action_bar_subtitle = 0x7f050045;
	public static final int action_bar_title = 0x7f050044;
	public static final int action_context_bar = 0x7f05003f;
	public static final int action_menu_divider = 0x7f050016;
	public static final int action_menu_presenter = 0x7f050017;
	public static final int action_mode_bar = 0x7f050053;
	public static final int action_mode_bar_stub = 0x7f050052;
	public static final int action_mode_close_button = 0x7f050046;
	public static final int activity_chooser_view_content = 0x7f050047;
	public static final int add_content = 0x7f0500b6;
	public static final int add_location = 0x7f05009e;
	public static final int add_photo = 0x7f05009d;
	public static final int album_cover = 0x7f0500a4;
	/**
	 * Part of the lowest run of values, 0x00 to 0x14, which starts with normal at 0x00 and ends
	 * with home at 0x14; option words such as never 0x09, ifRoom 0x0a and this one 0x0b sit
	 * together there.
	 */
	public static final int always = 0x7f05000b;
	public static final int auto_focus = 0x7f050032;
	/**
	 * In the run from preview_view 0x6f to extra_content 0x7d; within it each _label field is
	 * exactly one below its text view, e.g. format_text_view_label 0x73 and format_text_view 0x74.
	 */
	public static final int barcode_image_view = 0x7f050072;
	public static final int beginning = 0x7f050011;
	public static final int cancel = 0x7f050098;
	public static final int card_image = 0x7f0500ae;
	public static final int card_issuer = 0x7f0500b0;
	public static final int card_number = 0x7f0500af;
	public static final int card_type = 0x7f0500b1;
	public static final int checkbox = 0x7f05004f;
	public static final int collapseActionView = 0x7f05000d;
	public static final int comment = 0x7f050097;
	public static final int content = 0x7f050089;
	public static final int content_frame = 0x7f05006d;
	public static final int contents_text_view = 0x7f05007b;
	public static final int date = 0x7f050095;
	public static final int decode = 0x7f050033;
	public static final int decode_failed = 0x7f050034;
	public static final int decode_succeeded = 0x7f050035;
	public static final int default_activity_button = 0x7f05004a;
	public static final int delete = 0x7f05009b;
	public static final int description = 0x7f05008a;
	public static final int dialog = 0x7f05000e;
	public static final int disableHome = 0x7f050008;
	public static final int drawer_layout = 0x7f05006c;
	public static final int dropdown = 0x7f05000f;
	public static final int edit_query = 0x7f05005a;
	public static final int email = 0x7f05008e;
	public static final int empty = 0x7f050087;
	public static final int encode_view = 0x7f050084;
	public static final int end = 0x7f050013;
	public static final int expand_activities_button = 0x7f050048;
	public static final int expanded_menu = 0x7f05004e;
	public static final int extra_content = 0x7f05007d;
	public static final int facebook = 0x7f05008f;
	/**
	 * Listed before its label because the label's name is longer, though the label holds the
	 * smaller value 0x73.
	 */
	public static final int format_text_view = 0x7f050074;
	public static final int format_text_view_label = 0x7f050073;
	public static final int frameLayout = 0x7f05009f;
	public static final int game_buttonbar = 0x7f0500a8;
	public static final int game_nextbtn = 0x7f0500aa;
	public static final int game_startbtn = 0x7f0500a9;
	public static final int getContactBtn = 0x7f050067;
	public static final int gridView1 = 0x7f0500a1;
	public static final int home = 0x7f050014;
	public static final int homeAsUp = 0x7f050005;
	public static final int hybrid = 0x7f05001d;
	public static final int icon = 0x7f05004c;
	public static final int ifRoom = 0x7f05000a;
	public static final int image = 0x7f050049;
	public static final int image_view = 0x7f050085;
	public static final int launch_product_query = 0x7f050036;
	public static final int left_drawer = 0x7f05006e;
	public static final int left_icon = 0x7f050055;
	public static final int like_post = 0x7f050083;
	public static final int listMode = 0x7f050001;
	public static final int listView1 = 0x7f050086;
	public static final int list_item = 0x7f05004b;
	public static final int load_more_footer = 0x7f0500a5;
	public static final int load_more_progressBar = 0x7f0500a6;
	public static final int location = 0x7f05009a;
	public static final int locationLayout = 0x7f050099;
	public static final int login = 0x7f0500b2;
	public static final int logout = 0x7f0500b3;
	public static final int meta_text_view = 0x7f05007a;
	public static final int meta_text_view_label = 0x7f050079;
	public static final int middle = 0x7f050012;
	public static final int name = 0x7f050096;
	public static final int never = 0x7f050009;
	public static final int none = 0x7f050010;
	public static final int normal = 0x7f050000;
	public static final int numbergame_view = 0x7f0500a7;
	public static final int pager = 0x7f0500a0;
	public static final int password = 0x7f050093;
	public static final int photoLayout = 0x7f05009c;
	public static final int play = 0x7f0500ab;
	public static final int preview_view = 0x7f05006f;
	public static final int profileImage = 0x7f050080;
	public static final int profileImageBg = 0x7f0500ad;
	public static final int profileName = 0x7f050081;
	public static final int progressBar = 0x7f050069;
	public static final int progress_circular = 0x7f050058;
	public static final int progress_horizontal = 0x7f050059;
	public static final int ptr_content = 0x7f050018;
	public static final int ptr_progress = 0x7f05001a;
	public static final int ptr_text = 0x7f050019;
	public static final int qrCodeShare = 0x7f05006a;
	public static final int qrCodeView = 0x7f050066;
	public static final int quit = 0x7f050037;
	public static final int radio = 0x7f050051;
	public static final int refresh = 0x7f0500b5;
	public static final int restart_preview = 0x7f050038;
	public static final int result_view = 0x7f050071;
	public static final int return_scan_result = 0x7f050039;
	public static final int right_container = 0x7f050056;
	public static final int right_icon = 0x7f050057;
	/**
	 * The roboto_ and robotoslab_ names take the 20 consecutive values 0x1e to 0x31, ordered by
	 * weight rather than by name: roboto_thin is 0x1e and roboto_black 0x28, though black is
	 * listed first here.
	 */
	public static final int roboto_black = 0x7f050028;
	public static final int roboto_black_italic = 0x7f050029;
	public static final int roboto_bold = 0x7f050026;
	public static final int roboto_bold_italic = 0x7f050027;
	public static final int roboto_condensed = 0x7f05002a;
	public static final int roboto_condensed_bold = 0x7f05002c;
	public static final int roboto_condensed_bold_italic = 0x7f05002d;
	public static final int roboto_condensed_italic = 0x7f05002b;
	public static final int roboto_italic = 0x7f050023;
	public static final int roboto_light = 0x7f050020;
	public static final int roboto_light_italic = 0x7f050021;
	public static final int roboto_medium = 0x7f050024;
	public static final int roboto_medium_italic = 0x7f050025;
	public static final int roboto_regular = 0x7f050022;
	public static final int roboto_thin = 0x7f05001e;
	public static final int roboto_thin_italic = 0x7f05001f;
	public static final int robotoslab_bold = 0x7f050031;
	public static final int robotoslab_light = 0x7f05002f;
	public static final int robotoslab_regular = 0x7f050030;
	public static final int robotoslab_thin = 0x7f05002e;
	public static final int satellite = 0x7f05001b;
	public static final int scrollRoot = 0x7f050088;
	public static final int search = 0x7f0500b4;
	/**
	 * The search_ names and edit_query form the run 0x5a to 0x65; here search_bar 0x5b is listed
	 * after search_badge 0x5c, another case where name order and value order differ.
	 */
	public static final int search_badge = 0x7f05005c;
	public static final int search_bar = 0x7f05005b;
	public static final int search_book_contents_failed = 0x7f05003a;
	public static final int search_book_contents_succeeded = 0x7f05003b;
	public static final int search_button = 0x7f05005d;
	public static final int search_close_btn = 0x7f050062;
	public static final int search_edit_frame = 0x7f05005e;
	public static final int search_go_btn = 0x7f050064;
	public static final int search_mag_icon = 0x7f05005f;
	public static final int search_plate = 0x7f050060;
	public static final int search_src_text = 0x7f050061;
	public static final int search_voice_btn = 0x7f050065;
	public static final int selected = 0x7f0500a2;
	public static final int shareAppBtn = 0x7f05006b;
	public static final int shortcut = 0x7f050050;
	public static final int showCustom = 0x7f050007;
	public static final int showHome = 0x7f050004;
	public static final int showTitle = 0x7f050006;
	public static final int source_url = 0x7f05007e;
	public static final int splashScreenRoot = 0x7f0500ac;
	public static final int split_action_bar = 0x7f050040;
	public static final int status = 0x7f050082;
	public static final int status_view = 0x7f05007c;
	public static final int submit = 0x7f050094;
	public static final int submit_area = 0x7f050063;
	public static final int subtitle = 0x7f0500a3;
	public static final int tabMode = 0x7f050002;
	public static final int tabcontent = 0x7f05008c;
	public static final int tabhost = 0x7f05008b;
	public static final int terrain = 0x7f05001c;
	public static final int textView1 = 0x7f050091;
	public static final int time_elapsed = 0x7f05007f;
	public static final int time_text_view = 0x7f050078;
	public static final int time_text_view_label = 0x7f050077;
	public static final int title = 0x7f05004d;
	public static final int title_container = 0x7f050054;
	public static final int top_action_bar = 0x7f050042;
	public static final int type_text_view = 0x7f050076;
	public static final int type_text_view_label = 0x7f050075;
	public static final int up = 0x7f050043;
	public static final int useLogo = 0x7f050003;
	public static final int username = 0x7f050092;
	public static final int viewfinder_view = 0x7f050070;
	public static final int webView = 0x7f050068;
	public static final int website = 0x7f05008d;
	/**
	 * Last by name but not by value: values here range from 0x7f050000 on normal to 0x7f0500b6 on
	 * add_content, so any next free value has to be taken from that maximum, not from this line.
	 */
	public static final int withText = 0x7f05000c;
}
