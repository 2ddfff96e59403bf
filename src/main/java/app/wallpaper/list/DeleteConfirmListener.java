/*
 * Handles the button press on a delete confirmation dialog for the downloaded wallpapers list. In
 * mode 0 it deletes from disk the file of each selected item, shows a toast saying whether all of
 * them went, asks the host fragment to reload its files, zeroes the selection count and refreshes
 * the action mode. Any other mode only dismisses the dialog, and the which argument is never read.
 */
package app.wallpaper.list;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import app.wallpaper.DownloadedFragment;

import model.WallpaperItem;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction: 0 runs the delete pass, and any other value only closes the dialog.
     */
    public final int mode;
    public final DownloadWallsAdapter adapter;

    public DeleteConfirmListener(DownloadWallsAdapter adapter, int mode) {

        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.mode) {
            case 0:

                int index = 0;
                // Starts true and turns false only when an existing file fails to delete, so a
                // selected item whose file is already gone still counts as a success.
                boolean deleted = true;
                // Same as index < size; with an empty list, size - 1 is -1 and the loop does not
                // run.
                while (index <= adapter.items.size() - 1) {

                    if (((WallpaperItem) adapter.items.get(index)).selected) {

                        // Only the file is removed and items keeps its entries. A failed delete is
                        // reported in the toast.
                        File file = new File(((WallpaperItem) adapter.items.get(index)).link);
                        if (file.exists() && !file.delete()) {
                            deleted = false;
                        }
                    }
                    index++;
                }

                Context context = adapter.context;
                Toast.makeText(context, deleted ? "Delete Successfully" : "Delete Failed", Toast.LENGTH_SHORT).show();
                DownloadedFragment host = adapter.host;
                if (host != null) {
                    host.loadFiles();
                }
                // The count is reset even when host is null, and it is reset before
                // updateActionMode runs.
                adapter.selectedCount = 0;

                if (host != null) {
                    host.updateActionMode();
                }

                dialog.dismiss();

                break;
            default:
                dialog.dismiss();

                break;
        }
    }
}
