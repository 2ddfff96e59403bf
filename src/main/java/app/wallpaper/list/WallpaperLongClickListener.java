/*
 * Handles a long press on a downloaded wallpaper. When the adapter has a host fragment, it turns
 * on the fragment's static selection mode, toggles the pressed item and refreshes the action mode.
 * Returning true consumes the press, so no click fires after it.
 */
package app.wallpaper.list;

import android.view.View;

import app.wallpaper.DownloadedFragment;

public final class WallpaperLongClickListener implements View.OnLongClickListener {
    public final DownloadWallViewHolder holder;

    public WallpaperLongClickListener(DownloadWallViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {

        DownloadWallViewHolder viewHolder = holder;
        DownloadWallsAdapter adapter = viewHolder.adapter;
        DownloadedFragment host = adapter.host;
        if (host != null) {
            DownloadedFragment.selectionMode = true;
            adapter.toggleSelection(viewHolder.getAdapterPosition());
            viewHolder.adapter.host.updateActionMode();
        }
        return true;
    }
}
