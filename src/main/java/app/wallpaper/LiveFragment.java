/*
 * Sets up a two-column grid for the "live Fish" reference of DataStore and posts loadTask to run
 * one second after the view is built. onCreateView stores the progress bar, the no-internet
 * animation, the recycler, an empty items list and the reference in public fields. loadTask is
 * built with this fragment, which gives it a route to those fields. A network check before posting
 * only decides whether the progress bar shows.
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

public class LiveFragment extends Fragment {

    public VideoWallpapersAdapter adapter;
    public Context context;
    public RecyclerView recycler;
    public ArrayList items;
    public DataReference wallpaperList;
    public ProgressBar progressBar;
    public LottieAnimationView noInternetAnimation;



    /**
     * The field initializer runs once per fragment, so every onCreateView posts this same task
     * object.
     */
    public final DelayedAction loadTask = new DelayedAction(13,this);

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

        View view = inflater.inflate(R.layout.fragment_fish_live, container, false);

        noInternetAnimation = view.findViewById(R.id.lottie_no_Internet_l);
        progressBar = view.findViewById(R.id.progress_Bar_l);
        final RecyclerView recyclerView = view.findViewById(R.id.wall_recycler_l);
        recycler = recyclerView;
        wallpaperList = DataStore.getInstance().getReference("live Fish");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        items = new ArrayList<>();
        // The result only decides whether the spinner shows; loading is posted either way.
        boolean isNetworkAvailable = false;
            if (context != null) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo gives null when no network is active, and isConnected
                    // rules out a network that exists but is not connected.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isNetworkAvailable = true;
                    }
                }
            }

            if (isNetworkAvailable) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // The no-argument Handler binds to the calling thread's Looper, which is the main
            // thread during onCreateView, so loadTask runs there 1000 ms later.
            new Handler().postDelayed(loadTask, 1000L);




        return view;

    }

}
