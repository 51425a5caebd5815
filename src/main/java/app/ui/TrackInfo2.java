/*
 * Holds one track's id, file path, title and artist list as public fields with no behaviour.
 */
package app.ui;

import java.util.ArrayList;

public final class TrackInfo2 {
    public long id;
    public String filePath;
    public String title;
    public ArrayList artists;
}
