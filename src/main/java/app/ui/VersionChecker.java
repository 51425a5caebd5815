/*
 * Holds the main activity plus a static check of whether one version string is newer than another.
 */
package app.ui;

import aman.lyricify.MainActivity;

public final class VersionChecker {
    public final MainActivity activity;

    public VersionChecker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Strips all but digits and dots, treats missing parts as 0, and returns true only when the
     * second version is higher; if either string is empty after stripping, it returns false.
     */
    public static boolean isNewerVersion(String str, String str2) {
        String replaceAll = str.replaceAll("[^0-9.]", "");
        String replaceAll2 = str2.replaceAll("[^0-9.]", "");
        if (replaceAll.isEmpty() || replaceAll2.isEmpty()) {
            return false;
        }
        String[] split = replaceAll.split("\\.");
        String[] split2 = replaceAll2.split("\\.");
        int max = Math.max(split.length, split2.length);
        for (int i = 0; i < max; i++) {
            // For v1.2.10 against 1.3: 1 equals 1, then 2 is below 3, so true; 1.2 against 1.2.0
            // gives false. An empty part such as 1..2 makes parseInt throw.
            int parseInt = i < split.length ? Integer.parseInt(split[i]) : 0;
            int parseInt2 = i < split2.length ? Integer.parseInt(split2[i]) : 0;
            if (parseInt2 > parseInt) {
                return true;
            }
            if (parseInt2 < parseInt) {
                return false;
            }
        }
        return false;
    }
}
