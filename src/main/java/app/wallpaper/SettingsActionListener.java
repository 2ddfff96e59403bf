/*
 * One click handler class serves the four settings rows, chosen by the action code that
 * SettingsFragment passes in. Code 0 opens the privacy screen, 1 shares a store link, 2 opens the
 * app's own store page, and any other value opens a developer page. Every branch reads context
 * from the fragment, so the fragment must be attached when a click arrives.
 */
package app.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities.FishPrivacyActivity;

public final class SettingsActionListener implements View.OnClickListener{

    public final int action;
    public final SettingsFragment settings;

    public  SettingsActionListener(SettingsFragment settings , int action){
        this.action= action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
    switch (action){

        case 0:

            settings.startActivity(new Intent(settings.context, FishPrivacyActivity.class));
            break;

        case 1:
            // Any exception from building or starting the chooser becomes a short toast instead of
            // a crash.
            try {
                // Built from the running package name, so the link follows the app id.
                String googlePlayUrl = "https://play.google.com/store/apps/details?id=" + settings.context.getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App");
                shareIntent.putExtra(Intent.EXTRA_TEXT, googlePlayUrl);
                settings.startActivity(Intent.createChooser(shareIntent, "Share App"));
            } catch (Exception e) {
                Toast.makeText(settings.context.getApplicationContext(), "can not share App", Toast.LENGTH_SHORT).show();
            }
            break;

        case 2:
            String rateUs = "https://play.google.com/store/apps/details?id=" + settings.context.getPackageName();
            Uri uri = Uri.parse(rateUs);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // resolveActivity returns null when no installed app can view the URI; the click then
            // does nothing instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(settings.context.getPackageManager()) != null) {
                settings.startActivity(intent);
            }
            break;

        // Handles code 3 and any other unexpected code.
        default:

            Uri uriMoreApps = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
            Intent gotoMoreApps = new Intent(Intent.ACTION_VIEW, uriMoreApps);
            if (gotoMoreApps.resolveActivity(settings.context.getPackageManager()) != null) {
                settings.startActivity(gotoMoreApps);
            }
            break;


    }
    }
}
