/*
 * Shows the wallpapers saved in the app's private files directory as a two-column grid, and drives
 * a multi-select action bar over them. onCreateView builds the grid and calls loadFiles, and
 * onResume calls loadFiles again so files added or removed elsewhere show up when the screen
 * returns. Each loadFiles builds a new DownloadWallsAdapter and hands it the current actionMode
 * and this fragment. The adapter's selectedCount drives updateActionMode, which opens or closes
 * the contextual bar. context comes from onAttach and must be set before either method runs.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.list.DownloadWallsAdapter;
import model.WallpaperItem;
import selection.SelectionActionCallback;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadedFragment extends Fragment {

     /**
      * Static, so one value is shared by every instance; updateActionMode clears it when the
      * selection empties.
      */
     public static boolean selectionMode;
     public RecyclerView downloadedRecycler;
     public LinearLayout emptyView;
     public DownloadWallsAdapter adapter;
     public ActionMode actionMode;
     public ArrayList items;
     public Context context;

    @Override
    public final void onResume() {
          super.onResume();
        loadFiles();
    }

    /**
     * Rebuilds the list from scratch on each call and needs downloadedRecycler and emptyView from
     * onCreateView, so calling it before the view exists throws NullPointerException.
     */
    public final void loadFiles() {

        items = new ArrayList<>();
        items.clear();
        File fishFolder = context.getFilesDir();
        if (fishFolder != null) {
            if (fishFolder.isDirectory()) {
                File[] listOfFiles = fishFolder.listFiles();
                if (listOfFiles != null) {
                    for (int i = 0; i < listOfFiles.length; i++) {
                        // Videos are listed except the working copy "file.mp4"; images are listed as they are
                        if (listOfFiles[i].getName().contains(".mp4")) {
                            // contains matches anywhere in the name, so "koi.mp4" is listed as a
                            // video but "file.mp4" and "myfile.mp4" are both skipped.
                            if (!listOfFiles[i].getName().contains("file.mp4"))
                                items.add(new WallpaperItem(listOfFiles[i].getAbsolutePath(), listOfFiles[i].getName(), false, true));
                        } else if (listOfFiles[i].getName().contains(".jpg")) {
                            items.add(new WallpaperItem(listOfFiles[i].getAbsolutePath(), listOfFiles[i].getName(), false, false));
                        }
                    }
                }
            }
        }
        // listFiles returns no guaranteed order, so this only flips whatever order the file system
        // gave; it does not sort by date.
        Collections.reverse(items);
        // A fresh adapter starts with no selection, so any earlier selection is dropped on reload.
        adapter = new DownloadWallsAdapter(context, items, actionMode, this);
        downloadedRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The empty placeholder shows only when no .mp4 or .jpg file qualified.
        emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Called after the selection changes. A count above 0 with no bar starts one, and a count of 0
     * with a bar finishes it and clears selectionMode.
     */
    public final void updateActionMode() {
        boolean inSelectionMode = adapter != null && adapter.selectedCount > 0;
        if (inSelectionMode && actionMode == null) {
            final DownloadWallsAdapter adapter_L = adapter;
            // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
            actionMode = ((AppCompatActivity) context).getDelegate().startSupportActionMode(new SelectionActionCallback(context, adapter_L, items, DownloadedFragment.this));
        } else if (!inSelectionMode && actionMode != null) {
            actionMode.finish();
            selectionMode = false;
            if (actionMode != null) {
                actionMode = null;
            }
        }
        if (actionMode != null) {
            // With 3 items picked the title reads "3 selected".
            actionMode.setTitle(String.valueOf(adapter.selectedCount) + " selected");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fish_download, container, false);
        downloadedRecycler = view.findViewById(R.id.downloaded_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        downloadedRecycler.setLayoutManager(gridLayoutManager);
        items = new ArrayList<>();
        emptyView = view.findViewById(R.id.no_wallpaper);
        loadFiles();
        return view;
    }
}
