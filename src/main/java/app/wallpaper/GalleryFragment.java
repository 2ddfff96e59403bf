package app.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.hq1;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import compat.ActionClickListener;
import consent.ConsentManager;
import contract.ResultContract;
import result.ResultLauncher;

import fragment.BaseFragment;
import fragment.PreAttachListener;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Gallery tab with a single button. Its result launcher is registered when the fragment is
 * constructed.
 */
public class GalleryFragment extends BaseFragment {

    public static final int  DEFAULT_INDEX = 0;
    public final ResultLauncher resultLauncher;

    /**
     * Registration has to happen here because it is refused once the fragment has been created.
     */
    public GalleryFragment() {

        ResultContract contract = new ResultContract();

        ConsentManager consentManager = new ConsentManager(24, this);
        hq1 registryProvider = new hq1(this);
        // A state above 1 means the fragment is past creation, so registering now throws instead
        // of registering late.
        if (state > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference ref = new AtomicReference<>();
        // The registration runs now if the fragment is already attached, otherwise once it attaches
        PreAttachListener listener = new PreAttachListener(this, registryProvider, ref, contract, consentManager);
        // When the fragment is not yet attached, the listener is queued and runs just before
        // attachment.
        if (state >= 0) {
            listener.onPreAttached();
        } else {
            preAttachedListeners.add(listener);
        }
        resultLauncher= new ResultLauncher(this, ref, contract, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_fish_gallery, container, false);

        TextView textView = view.findViewById(R.id.gallery_btn);

        textView.setOnClickListener(new ActionClickListener(6, GalleryFragment.this));
        return view;
    }

}
