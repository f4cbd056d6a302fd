/*
 * Holds layout resource ids as int constants, which the shown code passes to setContentView and
 * LayoutInflater.inflate. The 62 constants are listed by name, and their values climb down the
 * list.
 */
package com.norrolor.personal;

public final class LayoutRes 
{
	/**
	 * The abc_ entries come first and take the lowest values, 2130903040 to 2130903063.
	 */
	public static final int abc_action_bar_decor=2130903040;
	public static final int abc_action_bar_decor_include=2130903041;
	public static final int abc_action_bar_decor_overlay=2130903042;
	public static final int abc_action_bar_home=2130903043;
	public static final int abc_action_bar_tab=2130903044;
	public static final int abc_action_bar_tabbar=2130903045;
	public static final int abc_action_bar_title_item=2130903046;
	public static final int abc_action_bar_view_list_nav_layout=2130903047;
	public static final int abc_action_menu_item_layout=2130903048;
	public static final int abc_action_menu_layout=2130903049;
	public static final int abc_action_mode_bar=2130903050;
	public static final int abc_action_mode_close_item=2130903051;
	public static final int abc_activity_chooser_view=2130903052;
	public static final int abc_activity_chooser_view_include=2130903053;
	public static final int abc_activity_chooser_view_list_item=2130903054;
	public static final int abc_expanded_menu_layout=2130903055;
	public static final int abc_list_menu_item_checkbox=2130903056;
	public static final int abc_list_menu_item_icon=2130903057;
	public static final int abc_list_menu_item_layout=2130903058;
	public static final int abc_list_menu_item_radio=2130903059;
	public static final int abc_popup_menu_item_layout=2130903060;
	public static final int abc_screen=2130903061;
	public static final int abc_search_dropdown_item_icons_2line=2130903062;
	public static final int abc_search_view=2130903063;
	public static final int about_contact=2130903064;
	public static final int about_resume=2130903065;
	public static final int about_share=2130903066;
	/**
	 * WallFragment inflates this once with a null parent and sets it as the refresh item's action
	 * view while posts load.
	 */
	public static final int actionbar_indeterminate_progress=2130903067;
	public static final int activity_main=2130903068;
	public static final int capture=2130903069;
	public static final int card_gallery_video=2130903070;
	public static final int card_template=2130903071;
	public static final int decoder=2130903072;
	public static final int default_header=2130903073;
	public static final int drawer_list_item=2130903074;
	public static final int encoder=2130903075;
	public static final int endless_list_view=2130903076;
	public static final int fragment_about=2130903077;
	public static final int fragment_about_appbuilder=2130903078;
	/**
	 * VideoGalleryFragment inflates this with attachToRoot false and casts the view with id
	 * listView1 to EndlessListView, so that view must exist and be of that type.
	 */
	public static final int fragment_gallery_video=2130903079;
	public static final int fragment_hello=2130903080;
	public static final int fragment_login=2130903081;
	public static final int fragment_mailing_list=2130903082;
	public static final int fragment_post_wall=2130903083;
	/**
	 * WallFragment casts the view with id listView1 in this layout to EndlessListView, so a
	 * different widget there throws ClassCastException.
	 */
	public static final int fragment_wall=2130903084;
	public static final int frame_layout=2130903085;
	public static final int gallery_view=2130903086;
	public static final int grid_view=2130903087;
	public static final int list_item_gallery_photo=2130903088;
	public static final int list_item_location=2130903089;
	public static final int list_item_photo_album=2130903090;
	public static final int list_view=2130903091;
	public static final int load_more_footer=2130903092;
	/**
	 * Values step by one except here: numberpuzzle is two above load_more_footer, so an id must
	 * never be worked out by counting positions in this list.
	 */
	public static final int numberpuzzle=2130903094;
	public static final int post_add_photo=2130903095;
	public static final int post_type_square=2130903096;
	public static final int post_type_wide=2130903097;
	public static final int simple_spinner_item=2130903098;
	/**
	 * BaseSplashActivity passes this to setContentView and then looks up ViewIds.splashScreenRoot
	 * in it; if that view is absent the background tint is skipped.
	 */
	public static final int splashscreen=2130903099;
	public static final int support_simple_spinner_dropdown_item=2130903100;
	public static final int wall_header=2130903101;
	public static final int wall_post_photo=2130903102;

	
}
