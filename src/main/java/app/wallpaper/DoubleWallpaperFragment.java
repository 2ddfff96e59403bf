/*
 * Hosts the two-image wallpaper list. On view creation it inflates the layout, gives the recycler
 * a one-column grid, opens the "Double" data reference and starts with an empty item list. It
 * shows the progress bar only when a connection is active. It then posts loadRunnable, a
 * DelayedAction of kind 11 holding this fragment, 100 ms later whatever the network state.
 * onAttach must run first so that context is set for the layout manager and the connectivity
 * check.
 */
package app.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import database.DataReference;
import database.DataStore;

import java.util.ArrayList;

import tasks.DelayedAction;

public class DoubleWallpaperFragment extends Fragment {

    public DoubleWallpaperAdapter adapter;
    public Context context;
    public RecyclerView recycler;
    public DataReference tracker;
    public LottieAnimationView lottieNoInternet;
    public ProgressBar progressBar;
    public ArrayList items;

    /**
     * Created once per fragment instance, so each onCreateView posts the same runnable object
     * again.
     */
    public final DelayedAction loadRunnable = new DelayedAction(11, this);

    @Override
    public final void onAttach(Context context) {
        // Keeps the attach context, which the connectivity check in onCreateView relies on.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        boolean isConnected;
        View inflate = layoutInflater.inflate(R.layout.fragment_double, viewGroup, false);

        lottieNoInternet = inflate.findViewById(R.id.lottie_no_Internet);
        progressBar = inflate.findViewById(R.id.progress_Bar);
        tracker = DataStore.getInstance().getReference("Double");
        recycler = inflate.findViewById(R.id.wall_recycler);
        // A span count of 1 makes the grid a single column.
        recycler.setLayoutManager(new GridLayoutManager(context, 1));

        items = new ArrayList();

        Context context = this.context;
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager;
        // Every link of the chain must be non-null for a connection to count. A missing context,
        // service or active network gives false, and so does a network that exists but is not
        // connected.
        if (context != null &&
            (connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)) != null &&
            (networkInfo = connectivityManager.getActiveNetworkInfo()) != null &&
            networkInfo.isConnected()) {
            isConnected = true;
        } else {
            isConnected = false;
        }

        // Offline, the bar keeps its layout visibility, and the no-internet animation view is
        // found but not changed here.
        if (isConnected) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Posted on the main thread even when offline, 100 ms after the view is created.
        new Handler().postDelayed(loadRunnable, 100);

        return inflate;
    }
}
