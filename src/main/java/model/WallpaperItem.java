/*
 * A row model for the saved-wallpapers list; only selected is mutable, and SelectionActionCallback
 * resets it to false when selection mode ends.
 */
package model;

/**
 * One saved wallpaper file: its path, its file name, whether it is selected and whether it is a
 * video.
 */
public final class WallpaperItem {
    public final String link;
    public final String name;
    public boolean selected;
    public final boolean isVideo;

    public WallpaperItem(String link, String name, boolean selected, boolean isVideo) {
        this.link = link;
        this.name = name;
        this.selected = selected;
        this.isVideo = isVideo;
    }
}
