/*
 * Static lists and selection fields shared by every class; MainActivity's app list dialog shows
 * icons and opens nothing while that list is empty.
 */
package com.ads.made;

import java.util.ArrayList;

/**
 * The promoted applications read from the ads server: their links and icons, by position.
 */
public class AdList {

    public static ArrayList links = new ArrayList();
    public static ArrayList icons = new ArrayList();

    public static int selectedIndex;
    public static String selectedLink;
}
