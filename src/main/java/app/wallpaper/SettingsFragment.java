/*
 * Settings screen with a sound switch and four link rows. onCreateView reads "ON" from the "sound"
 * preferences to set the switch and the ON/OFF label. It then hands the fragment to
 * SoundToggleListener, which saves and shows changes through the prefsEditor, statusText and
 * context fields. Each row gets a SettingsActionListener with its own action code from 0 to 3.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

public class SettingsFragment extends Fragment {

        public Context context;
        public Switch soundSwitch;
        public SharedPreferences.Editor prefsEditor;

        public TextView statusText;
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
            View v = inflater.inflate(R.layout.fragment_fish_settings,container,false);
            soundSwitch = v.findViewById(R.id.switch_btn);
            statusText = v.findViewById(R.id.onoff);
            // SoundToggleListener writes through this editor.
            prefsEditor =context.getSharedPreferences("sound", Context.MODE_PRIVATE).edit();
            // Defaults to false, so sound reads as off until the switch is first turned on.
            boolean on = context.getSharedPreferences("sound", Context.MODE_PRIVATE).getBoolean("ON", false);
            // The saved state is set before the listener is attached, so restoring it does not
            // fire SoundToggleListener's broadcast or its file command.
            soundSwitch.setChecked(on);
            if (on) {
                statusText.setText("ON");
            } else {
                statusText.setText("OFF");
            }

            soundSwitch.setOnCheckedChangeListener(new SoundToggleListener(this));

            View privacy = v.findViewById(R.id.privacy_policy);
            // Codes: 0 privacy, 1 share, 2 rate, 3 more apps, matching the switch in
            // SettingsActionListener.
            privacy.setOnClickListener(new SettingsActionListener(this,0));

            View shareApp = v.findViewById(R.id.share_app);
            shareApp.setOnClickListener(new SettingsActionListener(this,1));

            View rateUs = v.findViewById(R.id.rate_us);
            rateUs.setOnClickListener(new SettingsActionListener(this,2));


            View moreApps = v.findViewById(R.id.more);
            moreApps.setOnClickListener(new SettingsActionListener(this,3));


            return v;
        }


}
