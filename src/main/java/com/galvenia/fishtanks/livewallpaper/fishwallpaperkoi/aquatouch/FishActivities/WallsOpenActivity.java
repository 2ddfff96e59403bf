/*
 * Shows one wallpaper, a video or an image, described by the intent extras, and lets the user
 * download, apply or share it. Whether it is stored locally is found by scanning the app's files
 * directory. isDownloaded also stores the matching file's path in videoPath, which apply and share
 * later read, so it must run before those taps. Downloading is handed to DownloadTask with
 * appLink. A banner and an app-open ad are set up in onCreate, and the ad callbacks below change
 * the bottom bar.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import config.AdStore;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.FishApplicationClass;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.FishUtils.LiveWallpapersServices;
import com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.R;

import app.ads.AdEventListener;
import app.ads.AppOpenAdManager;

import download.DownloadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;

import tasks.DelayedAction;

import listeners.BannerAdListener;
import listeners.GlideImageListener;
import listeners.VideoPreparedListener;

public class WallsOpenActivity extends AppCompatActivity implements AdEventListener{

    /**
     * Holds the absolute path of the local copy. Only isDownloaded writes it, and it stays empty
     * until a match is found. Apply and share each build a File from it.
     */
    public String videoPath = "";
public File cacheFile;
    public RelativeLayout bottomLayout,bannerLayout;
    public LottieAnimationView progressAnimation, downloadProgress;
public AdView adBanner;

public ImageView backImage,adImage,mainImage;
    public boolean isSaved= false;
    /**
     * Read from the extras. It selects ".mp4" or ".jpg" in isDownloaded and createTempMediaFile,
     * and the MIME type when sharing, so it must be set before isDownloaded runs.
     */
    public boolean isVideoWallpaper = false;
public LinearLayout adLayout,downloadLayout,applyLayout,shareLayout;
    public TextView watchAdText,watchLaterText;
    public VideoView videoPlayer;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    public InterstitialAd nativeAd;
    public String appLink,wallpaperName;

    /**
     * Each call creates a new, uniquely named empty file in the files directory. For example, the
     * name "koi" as an image gives "koitempFile" plus random digits plus ".jpg". Once filled, that
     * name contains the wallpaper name and has the matching extension, so a later isDownloaded
     * scan can match it.
     */
    public static File createTempMediaFile(WallsOpenActivity activity) throws IOException {
        File storageDir = activity.getFilesDir();
        String fileName;
        if (activity.isVideoWallpaper) {
            fileName = activity.wallpaperName + "tempFile";
            return File.createTempFile(fileName, ".mp4", storageDir);
        } else {
            fileName = activity.wallpaperName + "tempFile";
            return File.createTempFile(fileName, ".jpg", storageDir);
        }
    }

    // Copies the source file into the destination through file channels; an I/O error is thrown on
    // as an UncheckedIOException once the streams are closed.
    public static void copyFile(File source, File destination) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(destination);
            inChannel = inputStream.getChannel();
            outChannel = outputStream.getChannel();
            if (inChannel != null) {
                // Copies the whole source from position zero in one call. FileOutputStream has
                // already truncated the destination when it opened it.
                inChannel.transferTo(0L, inChannel.size(), outChannel);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                // Errors while closing are only printed, so a copy that finished is not reported
                // as failed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAdDismissed() {
        AdView banner = adBanner;
        if (banner != null) {
            banner.destroy();
            bottomLayout.setVisibility(View.GONE);


        }
    }

    @Override
    public final void onAdShowFailed() {

        // The Handler is bound to the calling thread's looper, so the DelayedAction runs there one
        // second later.
        new Handler().postDelayed(new DelayedAction(9, this), 1000);
    }








    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws system bar backgrounds and
        // the translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.blue));
        setContentView(R.layout.activity_walls_open);

        backImage = findViewById(R.id.back_iamge);
        adLayout = findViewById(R.id.ad_lay);
        adImage = findViewById(R.id.ad_image);
        watchAdText = findViewById(R.id.watch_ad);
        watchLaterText = findViewById(R.id.watch_later);
        downloadLayout = findViewById(R.id.download_lay);
        applyLayout = findViewById(R.id.apply_lay);
        shareLayout = findViewById(R.id.share_lay);
        videoPlayer = findViewById(R.id.video_player);
        mainImage = findViewById(R.id.imageview);
        downloadProgress = findViewById(R.id.download_progress);
progressAnimation = findViewById(R.id.progress);
        bannerLayout = findViewById(R.id.banner_layout_p);
        bottomLayout = findViewById(R.id.bottom_lay);

        adBanner = AdStore.createBanner(this, this.bannerLayout);
        adBanner.setAdListener(new BannerAdListener(this));
        // The app-open ad manager receives this activity as its AdEventListener.
        new AppOpenAdManager((FishApplicationClass) this.getApplication(), this).loadAd();








        // Without extras, appLink and wallpaperName stay null and isVideoWallpaper stays false for
        // the rest of onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

           isVideoWallpaper = bundle.getBoolean("is_video_wallpaper");
            appLink = bundle.getString("app_link");
            wallpaperName = bundle.getString("name");
            isSaved = bundle.getBoolean("issaved");




            if (isVideoWallpaper) {
                videoPlayer.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.GONE);
                Uri videoUri;
                if (isSaved) {
                    // A saved video plays from the local file only when the scan finds it, and
                    // that scan also fills videoPath. An unsaved one streams from appLink.
                    if (isDownloaded(wallpaperName)) {
                        videoPlayer.setVideoPath(videoPath);
                    }
                } else {
                    videoUri = Uri.parse(appLink);
                    videoPlayer.setVideoURI(videoUri);
                }
                videoPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            } else {
                videoPlayer.setVisibility(View.GONE);
                mainImage.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(appLink)
                        .listener(new GlideImageListener(this))
                        .into(mainImage);
            }
        }


backImage.setOnClickListener(new View.OnClickListener(){
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
});

        // The preview image loads from appLink even for a video wallpaper.
        Glide.with(this)
                .load(appLink)
                .into(adImage);

watchAdText.setOnClickListener(new View.OnClickListener(){
    @Override
    public void onClick(View v) {


        // This tap only resumes the banner. It does not hide the ad layout.
        AdView banner = adBanner;
        if (banner != null) {
            banner.resume();
        }
    }
});

watchLaterText.setOnClickListener(new View.OnClickListener(){
    @Override
    public void onClick(View v) {
        adLayout.setVisibility(View.GONE);
    }
});
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload(WallsOpenActivity.this);
            }
        });


        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is hidden again on both the success and the failure path.
                progressAnimation.setVisibility(View.VISIBLE);
                try {
                    // A video is copied to files/file.mp4, the file the live wallpaper plays. Each
                    // image tap copies the local file into a new temp file, so repeated taps leave
                    // more copies in the files directory. This catch sees failures from creating
                    // the file, copying it or building the URI.
                    if (isVideoWallpaper) {
                        File cacheFile = new File(getFilesDir(), "file.mp4");
                        copyFile(new File(videoPath), cacheFile);
                        LiveWallpapersServices.openLiveWallpaperPicker(WallsOpenActivity.this);
                    } else {

                        File cacheFile = createTempMediaFile(WallsOpenActivity.this);
                        copyFile(new File(videoPath), cacheFile);
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri contentUri = FileProvider.getUriForFile(WallsOpenActivity.this, "com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.file-provider", cacheFile);
                        // This grants read access to the app's own package. The flag added to the
                        // intent passes the grant on to the app chosen in the chooser.
                        grantUriPermission(getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(Intent.createChooser(intent, "Set As:"), 1);
                    }
                    progressAnimation.setVisibility(View.GONE);
                } catch (Exception e) {
                    progressAnimation.setVisibility(View.GONE);
                    Toast.makeText(WallsOpenActivity.this, "Failed to apply wallpaper: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    // Shares the file that isDownloaded located, through the same FileProvider
                    // authority used by apply. Any failure is only printed.
                    File newFile = new File(videoPath);
                    Uri contentUri = FileProvider.getUriForFile(WallsOpenActivity.this, "com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch.file-provider", newFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(isVideoWallpaper ? "video/mp4" : "image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The second scan runs after the extras are read. A local match shows apply and share and
        // hides download; otherwise only download is shown.
        if (isDownloaded(wallpaperName)){
            downloadLayout.setVisibility(View.GONE);
            applyLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);


        }else {
            downloadLayout.setVisibility(View.VISIBLE);
            applyLayout.setVisibility(View.GONE);

            shareLayout.setVisibility(View.GONE);




        }
    }



    /**
     * Checks local storage first so that a stored file is not fetched again. Otherwise it shows
     * the spinner and starts DownloadTask on appLink.
     */
    public static void startDownload(WallsOpenActivity activity) {

        if (activity.isDownloaded(activity.wallpaperName)){

            Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();

        }else {

            activity.downloadProgress.setVisibility(View.VISIBLE);
            new DownloadTask(activity).execute(activity.appLink);

        }
    }


    /**
     * Returns true for the first file in listFiles order that is non-empty, ends with the current
     * type's extension, and whose name contains the given name, and stores that file's path in
     * videoPath. For example, with the name "koi" and a video wallpaper, "koi.mp4" of size 0 is
     * skipped, "koitempFile1.jpg" is skipped for its extension, and "bigkoi.mp4" matches. Returns
     * false when the directory is empty or cannot be listed.
     */
    public final boolean isDownloaded(String name) {
        String extension;
        boolean flag = false;
        File[] filesList = getFilesDir().listFiles();

        if (isVideoWallpaper) extension =  ".mp4"; else extension = ".jpg";

        if (filesList != null && filesList.length > 0) {
            for (int i = 0; i <= filesList.length - 1; i++) {
                if ((filesList[i].length() > 0) && (filesList[i].getAbsolutePath().endsWith(extension)) && (filesList[i].getName() != null)) {
                    if (filesList[i].getName().contains(name)) {
                        videoPath = filesList[i].getAbsolutePath();
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdView banner = adBanner;
        if (banner != null) {
            banner.destroy();
        }
    }
}
