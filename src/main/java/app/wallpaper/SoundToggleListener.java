/*
 * Reacts to the sound switch by saving the state under "ON", updating the label, sending a
 * broadcast and creating or deleting a file named "unmute" in the app's files directory. The
 * broadcast's "music" extra is the inverse of the switch, so turning it on sends false. It relies
 * on prefsEditor, statusText and context having been set by SettingsFragment.onCreateView.
 */
package app.wallpaper;

import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import java.io.IOException;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final  SettingsFragment settings;

    public SoundToggleListener(SettingsFragment settings){
        this.settings= settings;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The "unmute" marker file tells the wallpaper service whether sound is on
        if (isChecked) {
            // apply writes in the background; the off branch uses commit, which writes on this
            // thread before returning.
            settings.prefsEditor.putBoolean("ON", true);
            settings.prefsEditor.apply();
            settings.statusText.setText("ON");
            settings.context.sendBroadcast(new Intent("com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch").putExtra("music", false));
            try {
                // File.toPath exists from API 26, so older versions use a fixed data path instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Runtime.getRuntime().exec("touch " + settings.context.getFilesDir().toPath() + "/unmute");
                else
                    Runtime.getRuntime().exec("touch /data/data/com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch/files/unmute");
            } catch (IOException e) {
                // A failed exec is only logged, so the saved preference and broadcast can disagree
                // with the file's presence.
                e.printStackTrace();
            }
        } else {
            // Writing false instead of removing the key keeps the next read at OFF whatever
            // default is used.
            settings.prefsEditor.putBoolean("ON", false);
            settings.prefsEditor.commit();
            settings.statusText.setText("OFF");
            settings.context.sendBroadcast(new Intent("com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch").putExtra("music", true));
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Runtime.getRuntime().exec("rm " + settings.context.getFilesDir().toPath() + "/unmute");
                else
                    Runtime.getRuntime().exec("rm /data/data/com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch/files/unmute");
            } catch (IOException e) {
                // As in the on branch, a failure here leaves any existing unmute file in place
                // while the label reads OFF.
                e.printStackTrace();
            }
        }

    }
}
