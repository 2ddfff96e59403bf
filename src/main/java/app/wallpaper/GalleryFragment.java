/*
 * Shows a one-button screen whose click goes to ActionClickListener, and holds a system
 * content-picker launcher whose result goes to VideoPickCallback.
 */
package app.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import compat.ActionClickListener;

public class GalleryFragment extends Fragment {

    public static final int  DEFAULT_INDEX = 0;
    public final ActivityResultLauncher<String> resultLauncher;

    public GalleryFragment() {

        // registerForActivityResult must run before the fragment is created, and the constructor
        // meets that rule, so the launcher can be started later from a click.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new VideoPickCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fish_gallery, container, false);

        TextView textView = view.findViewById(R.id.gallery_btn);

        textView.setOnClickListener(new ActionClickListener(6, GalleryFragment.this));
        return view;
    }

}
