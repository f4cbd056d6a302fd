/*
 * String resource ids as int constants, listed by name. The 63 constants take every value from
 * 0x7f0a0000 to 0x7f0a003e exactly once, but list order does not follow value order, so the id of
 * a neighbour cannot be found by adding one.
 */
package com.norrolor.personal;

public final class StringRes
{
	/**
	 * The abc_ group holds 0x7f0a0000 to 0x7f0a000c; abc_action_mode_done, listed fourth, has the
	 * lowest value.
	 */
	public static final int abc_action_bar_home_description	= 0x7f0a0001;
	public static final int abc_action_bar_up_description	= 0x7f0a0002;
	public static final int abc_action_menu_overflow_description	= 0x7f0a0003;
	public static final int abc_action_mode_done	= 0x7f0a0000;
	public static final int abc_activity_chooser_view_see_all	= 0x7f0a000a;
	public static final int abc_activitychooserview_choose_application	= 0x7f0a0009;
	public static final int abc_searchview_description_clear	= 0x7f0a0006;
	public static final int abc_searchview_description_query	= 0x7f0a0005;
	public static final int abc_searchview_description_search	= 0x7f0a0004;
	public static final int abc_searchview_description_submit	= 0x7f0a0007;
	public static final int abc_searchview_description_voice	= 0x7f0a0008;
	public static final int abc_shareactionprovider_share_with	= 0x7f0a000c;
	public static final int abc_shareactionprovider_share_with_application	= 0x7f0a000b;
	/**
	 * app_name sits at 0x7f0a0029, between the auth_client group at 0x7f0a0023 to 0x7f0a0028 and
	 * the msg_default group that starts at 0x7f0a002a.
	 */
	public static final int app_name	= 0x7f0a0029;
	/**
	 * auth_client_using_bad_version_title, listed last in this group, takes its lowest value,
	 * 0x7f0a0023.
	 */
	public static final int auth_client_needs_enabling_title	= 0x7f0a0024; 
	public static final int auth_client_needs_installation_title	= 0x7f0a0025; 
	public static final int auth_client_needs_update_title	= 0x7f0a0026; 
	public static final int auth_client_play_services_err_notification_msg	= 0x7f0a0027;
	public static final int auth_client_requested_by_msg	= 0x7f0a0028;
	public static final int auth_client_using_bad_version_title	= 0x7f0a0023;
	/**
	 * The common_google_play_services group spans 0x7f0a0010 to 0x7f0a0020 in scattered order; for
	 * example, install_title is 0x7f0a0010 while enable_button is 0x7f0a0016.
	 */
	public static final int common_google_play_services_enable_button	= 0x7f0a0016;
	public static final int common_google_play_services_enable_text	= 0x7f0a0015;
	public static final int common_google_play_services_enable_title	= 0x7f0a0014;
	public static final int common_google_play_services_install_button	= 0x7f0a0013;
	public static final int common_google_play_services_install_text_phone	= 0x7f0a0011;
	public static final int common_google_play_services_install_text_tablet	= 0x7f0a0012;
	public static final int common_google_play_services_install_title	= 0x7f0a0010;
	public static final int common_google_play_services_invalid_account_text	= 0x7f0a001c;
	public static final int common_google_play_services_invalid_account_title	= 0x7f0a001b;
	public static final int common_google_play_services_network_error_text	= 0x7f0a001a;
	public static final int common_google_play_services_network_error_title	= 0x7f0a0019;
	public static final int common_google_play_services_unknown_issue	= 0x7f0a001d;
	public static final int common_google_play_services_unsupported_text	= 0x7f0a001f;
	public static final int common_google_play_services_unsupported_title	= 0x7f0a001e;
	public static final int common_google_play_services_update_button	= 0x7f0a0020;
	public static final int common_google_play_services_update_text	= 0x7f0a0018;
	public static final int common_google_play_services_update_title	= 0x7f0a0017;
	public static final int common_signin_button_text	= 0x7f0a0021;
	public static final int common_signin_button_text_long	= 0x7f0a0022;
	/**
	 * contentDescription and the two drawer strings take the three highest values, 0x7f0a003e down
	 * to 0x7f0a003c, in reverse of their list order.
	 */
	public static final int contentDescription	= 0x7f0a003e;
	public static final int drawer_close	= 0x7f0a003d;
	public static final int drawer_open	= 0x7f0a003c;
	/**
	 * The msg_default group runs in list order, 0x7f0a002a to 0x7f0a002e.
	 */
	public static final int msg_default_format	= 0x7f0a002a;
	public static final int msg_default_meta	= 0x7f0a002b;
	public static final int msg_default_status	= 0x7f0a002c;
	public static final int msg_default_time	= 0x7f0a002d;
	public static final int msg_default_type	= 0x7f0a002e;
	/**
	 * The pull_to_refresh labels hold 0x7f0a000d to 0x7f0a000f, with refreshing above release even
	 * though it is listed first.
	 */
	public static final int pull_to_refresh_pull_label	= 0x7f0a000d;
	public static final int pull_to_refresh_refreshing_label	= 0x7f0a000f;
	public static final int pull_to_refresh_release_label	= 0x7f0a000e;
	/**
	 * The result_ group runs 0x7f0a002f to 0x7f0a0039 in list order, and the two wifi labels
	 * follow at 0x7f0a003a and 0x7f0a003b.
	 */
	public static final int result_address_book	= 0x7f0a002f;
	public static final int result_calendar	= 0x7f0a0030;
	public static final int result_email_address	= 0x7f0a0031;
	public static final int result_geo	= 0x7f0a0032;
	public static final int result_isbn	= 0x7f0a0033;
	public static final int result_product	= 0x7f0a0034;
	public static final int result_sms	= 0x7f0a0035;
	public static final int result_tel	= 0x7f0a0036;
	public static final int result_text	= 0x7f0a0037;
	public static final int result_uri	= 0x7f0a0038;
	public static final int result_wifi	= 0x7f0a0039;
	public static final int wifi_ssid_label	= 0x7f0a003a;
	public static final int wifi_type_label	= 0x7f0a003b;
}
