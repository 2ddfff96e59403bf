/*
 * Host compatibility, not Android's code: SDK 36 brings a class of this name, and Robolectric
 * 4.18.1's ShadowWallpaperManager names it in its signatures, so WallpaperManager can't load on
 * SDK 35 without it. The shadow only touches it in SDK 36 calls, which the app never makes.
 */
package android.app.wallpaper;

/**
 * Has no members; only its name needs to resolve when the shadow's signatures load.
 */
public final class WallpaperDescription {
}
