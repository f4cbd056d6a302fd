/*
 * Menu resource ids. WallFragment inflates wall_logged_in when an app token is held, and wall
 * otherwise.
 */
package com.norrolor.personal;

public final class MenuRes
{
	public static final int about	= 0x7f0d0000;
	public static final int about_logout	= 0x7f0d0001;
	public static final int search	= 0x7f0d0002;
	public static final int wall	= 0x7f0d0003;
	public static final int wall_logged_in	= 0x7f0d0004;
}
