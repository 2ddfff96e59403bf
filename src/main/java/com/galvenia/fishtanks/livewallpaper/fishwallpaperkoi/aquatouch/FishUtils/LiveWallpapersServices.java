/*
 * A live wallpaper service whose engine is a VideoWallpaperEngine. openLiveWallpaperPicker opens
 * the system chooser with this service preselected, but only if some activity handles that
 * request.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import java.io.IOException;

import app.ads.VideoWallpaperEngine;

public class LiveWallpapersServices extends WallpaperService {

  public static final int NO_FLAGS = 0;

  public static void openLiveWallpaperPicker(Context context) {
    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, LiveWallpapersServices.class));
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    }

    // The current wallpaper is cleared whether or not the picker opened, and I/O errors from
    // clearing are ignored.
    try {
      WallpaperManager.getInstance(context).clear();
    } catch (IOException e) {
      // Ignore
    }
  }



  @Override
  public final Engine onCreateEngine() {
    return new VideoWallpaperEngine(this);
  }
}
