/*
 * Three int constants with distinct values 0 through 2, one per named array entry.
 */
package com.norrolor.personal;

public final class ArrayIds {
    public static final int country_array = 0x7f0c0002;

    public static final int gender_array = 0x7f0c0001;

    public static final int nav_menu = 0x7f0c0000;
}
