/*
 * An immutable holder for one wallpaper record, filled by DelayedAction from a snapshot's link,
 * link1 and name children; any of the three may be null.
 */
package model;

/**
 * One wallpaper from the database. For a double wallpaper, link is the lock image and link1 the
 * home image; other items leave link1 empty.
 */
public final class VideoItem {
    public final String link;
    public final String link1;
    public final String name;

    public VideoItem(String link, String link1, String name) {
        this.link = link;
        this.link1 = link1;
        this.name = name;
    }
}
