/*
 * One process-wide list of path strings that every caller shares.
 */
package app.helper;

import java.util.ArrayList;

public class PathList {
    public static ArrayList<String> paths = new ArrayList<>();
}
