/*
 * Drives the Downloaded tab's contextual action bar: it adds a Delete action and confirms it in a
 * dialog; on teardown it resets each item's selected flag, the adapter's count, the static
 * selection flag and the fragment's actionMode, then redraws the list.
 */
package selection;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;

import app.wallpaper.DownloadedFragment;
import app.wallpaper.list.DeleteConfirmListener;
import app.wallpaper.list.DownloadWallsAdapter;
import model.WallpaperItem;

/**
 * The Downloaded tab's selection mode: one delete item, which asks before DeleteConfirmListener
 * deletes. Ending the mode clears the selection.
 */
public final class SelectionActionCallback implements ActionMode.Callback {
    public final Context context;
    public final DownloadWallsAdapter adapter;
    /**
     * A raw list; every element is cast to WallpaperItem when the mode ends, so an element of any
     * other type throws ClassCastException.
     */
    public final ArrayList items;
    public final DownloadedFragment fragment;

    public SelectionActionCallback(Context context, DownloadWallsAdapter adapter, ArrayList items, DownloadedFragment fragment) {
        this.context = context;
        this.adapter = adapter;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add("Delete").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was left unchanged.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Any action item opens the dialog; both buttons get a DeleteConfirmListener on the same
        // adapter, told apart only by the second argument.
        new AlertDialog.Builder(context)
                .setMessage("Delete the selected wallpapers?")
                .setPositiveButton("Delete", new DeleteConfirmListener(adapter, 0))
                .setNegativeButton("Cancel", new DeleteConfirmListener(adapter, 1))
                .show();
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        for (Object item : items) {
            ((WallpaperItem) item).selected = false;
        }
        // Resetting the count and the flags here means the next selection starts from zero,
        // however this one ended.
        adapter.selectedCount = 0;
        DownloadedFragment.selectionMode = false;
        fragment.actionMode = null;
        adapter.notifyDataSetChanged();
    }
}
