/*
 * Sets up a two-column grid for the "Popular" reference of DataStore, then posts loadTask to run
 * one second later. onCreateView puts the spinner, the no-internet animation, the recycler, an
 * empty items list and the reference into public fields. loadTask is built with this fragment, so
 * it can reach them. The network check only decides whether the progress bar is shown before
 * loading.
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

import app.wallpaper.list.VideoWallpapersAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import database.DataReference;
import database.DataStore;

import java.util.ArrayList;

import tasks.DelayedAction;

public class PopularFragment extends Fragment {

    public VideoWallpapersAdapter adapter;
    public Context context;
    public RecyclerView recycler;
    public ArrayList items;
    public DataReference wallpaperList;
    public ProgressBar progressBar;
    public LottieAnimationView noInternetAnimation;

    /**
     * Created with the fragment, so the same task object is posted again each time the view is
     * rebuilt.
     */
    public final DelayedAction loadTask = new DelayedAction(14,this);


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

        View view = inflater.inflate(R.layout.fragment_fish_popular, container, false);

        noInternetAnimation = view.findViewById(R.id.lottie_no_Internet_r);
        progressBar = view.findViewById(R.id.progress_Bar_r);
        final RecyclerView recyclerView = view.findViewById(R.id.wall_recycler_r);
        recycler = recyclerView;
        wallpaperList = DataStore.getInstance().getReference("Popular");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        items = new ArrayList<>();
        // Stays false when context, the ConnectivityManager or the active network is missing,
        // which leaves the spinner hidden.
        boolean isNetworkAvailable = false;
            if (context != null) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isNetworkAvailable = true;
                    }
                }
            }

            if (isNetworkAvailable) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Posted on the main thread's queue with a 1000 ms delay, whether or not a network was
            // found.
            new Handler().postDelayed(loadTask, 1000L);

        return view;
    }
}
