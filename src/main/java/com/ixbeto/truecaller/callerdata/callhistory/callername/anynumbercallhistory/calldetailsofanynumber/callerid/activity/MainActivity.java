/*
 * Home screen with two image buttons that open the caller-ID menu and the call-history screen,
 * plus a hint button that plays a bundled video in a dialog with a native ad. onCreate builds the
 * loading dialog and an InterstitialHelper, and sends a version-check request through a Volley
 * queue whose response and error go to separate listeners. Both navigation buttons set pg to 1,
 * start their screen and ask the helper for an ad, and the inner helper raises loadingDialog when
 * pg is 1. Back opens an exit dialog instead of closing. onDestroy destroys the interstitial,
 * stops the queue and clears the static native-ad holder if it still points here.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import appsupport.ads.NativeAdHolder;
import appsupport.ads.HintNativeAdListener;
import appsupport.TrendingHelper;
import appsupport.listeners.HintDoneListener;
import appsupport.listeners.HintReloadListener;
import appsupport.listeners.MainInterstitialAdListener;
import appsupport.listeners.UpdateCancelListener;
import appsupport.listeners.UpdateOkListener;
import appsupport.listeners.VersionErrorListener;
import appsupport.listeners.VersionRequest;
import appsupport.listeners.VersionResponseListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Call_and_Other_historyActivity;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Starts at 1 and is only ever set to 1 in this class; InterstitialHelper.show raises
     * loadingDialog only for that value.
     */
    public int pg = 1;
    public InterstitialHelper interstitialHelper;
    public Dialog loadingDialog;
    public boolean update = false;
    public ImageView callerIdImageView;
    public RelativeLayout mainLayout;
    public ImageView callHistoryImageView;
    public boolean hintDone = false;
    public ImageView hintImageView;
    /**
     * Kept in a field so onDestroy can stop the queue, which halts its dispatchers.
     */
    public RequestQueue checkVersionRequestQueue;


    /**
     * Static and given the activity explicitly, so it can be called from outside this class. The
     * setCancelable(true) near the end overrides the earlier false, so the back key cancels the
     * dialog while touches outside still do not. force is passed to UpdateOkListener unchanged.
     */
    public static void showUpdateDialog(MainActivity mainActivity, String force) {
        Dialog dialog = new Dialog(mainActivity);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only the width changes, and MATCH_PARENT
        // makes the dialog span the screen width.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button btn1 = dialog.findViewById(R.id.btn1);
        Button btn3 = dialog.findViewById(R.id.btn3);
        btn1.setOnClickListener(new UpdateOkListener(mainActivity, force));
        btn3.setOnClickListener(new UpdateCancelListener(mainActivity, dialog));
        dialog.show();
    }

    /**
     * Never calls super, so the back key never closes this screen directly. Instead it opens an
     * exit dialog, built full-width and transparent like showUpdateDialog, whose first button ends
     * the app and whose other button only dismisses the dialog.
     */
    @Override
    @SuppressLint({"WrongConstant", "ResourceType"})
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView btn1 = dialog.findViewById(R.id.btn1);
        TextView btn3 = dialog.findViewById(R.id.btn3);

        LinearLayout exitLL_1 = dialog.findViewById(R.id.trending_recyclerr);
        LinearLayout exitLl2 = dialog.findViewById(R.id.trending_recyclerrr);
        // TrendingHelper gets this activity and the dialog's two layouts; the reference is not
        // kept once this method returns.
        TrendingHelper exitTrendingHelper = new TrendingHelper(this, exitLL_1, exitLl2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() alone would close only this activity; System.exit(0) then ends the
                // whole process.
                finish();
                System.exit(0);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shared handler for the three image buttons registered in onCreate, told apart by view id;
     * any other id reaches default and is ignored. Each navigation case sets pg before show()
     * because show() reads it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.callerid_click_iv:
                pg = 1;
                startActivity(new Intent(this, CallerIDMenuActivity.class));
                interstitialHelper.show();
                return;
            case R.id.callhistory_click_iv:
                pg = 1;
                startActivity(new Intent(this, Call_and_Other_historyActivity.class));
                interstitialHelper.show();
                return;
            case R.id.iv_hint_click:
                floatingHintDialog();
                return;
            default:
                return;
        }
    }

    /**
     * Builds a non-cancelable dialog that plays the hint video and hosts a native ad. The static
     * NativeAdHolder fields are pointed at this activity and the ad container before the ad starts
     * loading, and onDestroy clears them only while they still point here. The reload icon starts
     * hidden and is made visible by the completion listener in playHintVideo.
     */
    private void floatingHintDialog() {
        // The view below is set before create() builds the dialog, since it configures it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.app_hint_video_play_dialog, null);
        LinearLayout llnative = view.findViewById(R.id.native_ad_container);

        NativeAdHolder.activity = this;
        NativeAdHolder.layout = llnative;

        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native2));
        nativeAd.setAdListener(new HintNativeAdListener(nativeAd));
        nativeAd.loadAd();
        builder.setView(view);
        AlertDialog dialogHint = builder.create();

        TextView hintDoneTextView = view.findViewById(R.id.done_tv);
        VideoView hintVideo = view.findViewById(R.id.hint_videoView);
        ImageView hintReload = view.findViewById(R.id.reload_iv);
        hintReload.setVisibility(View.GONE);
        hintDoneTextView.setOnClickListener(new HintDoneListener(this, hintVideo,dialogHint));
        hintReload.setOnClickListener(new HintReloadListener(this,hintReload,hintVideo,dialogHint));
        // playHintVideo delays start() by 500 ms, so by then show() below has already put the
        // dialog on screen.
        playHintVideo(hintVideo,hintReload,dialogHint);
        dialogHint.show();
        // Called after show() but still takes effect, so the back key will not close the hint
        // dialog.
        dialogHint.setCancelable(false);
        dialogHint.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainLayout = findViewById(R.id.main_rl);

        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);
        interstitialHelper = new InterstitialHelper(this, getString(R.string.fb_intrestial2));
        checkVersionRequestQueue = Volley.newRequestQueue(this);
        // Sent once per onCreate; the result goes to VersionResponseListener or
        // VersionErrorListener, each given this activity.
        VersionRequest checkVersionRequest = new VersionRequest(this, 1, "http://version-service.example/service/version/format/json", new VersionResponseListener(this), new VersionErrorListener(this));
        checkVersionRequestQueue.add(checkVersionRequest);

        callerIdImageView = findViewById(R.id.callerid_click_iv);
        callHistoryImageView = findViewById(R.id.callhistory_click_iv);
        hintImageView = findViewById(R.id.iv_hint_click);
        callerIdImageView.setOnClickListener(this);
        callHistoryImageView.setOnClickListener(this);
        hintImageView.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Replaces the helper from onCreate. onResume follows onCreate, so the first launch loads
        // two interstitials and uses only the second. The replaced helper's interstitial is
        // destroyed first.
        interstitialHelper.facebookInterstitialAd.destroy();
        interstitialHelper = new InterstitialHelper(this, getString(R.string.fb_intrestial2));
    }

    @Override
    public void onDestroy() {
        interstitialHelper.facebookInterstitialAd.destroy();
        checkVersionRequestQueue.stop();
        // Cleared only when the holder still points at this activity, so an activity that set it
        // later keeps its values.
        if (NativeAdHolder.activity == this) {
            NativeAdHolder.activity = null;
            NativeAdHolder.layout = null;
        }
        super.onDestroy();
    }

    public void playHintVideo(final VideoView hintVideo, final ImageView reloadIv, final Dialog dialog) {
        Uri hintUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.call_hint);
        MediaController mediaController = new MediaController(this);
        hintVideo.setVideoURI(hintUri);

        hintVideo.requestFocus();
        hintVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        hintVideo.setMediaController(mediaController);
                        mediaController.setAnchorView(hintVideo);
                    }
                });
            }
        });
        hintVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                reloadIv.setVisibility(View.VISIBLE);
                // After reset() the MediaPlayer is back in its idle state and must be given a
                // source and prepared again before it can replay.
                mp.reset();
            }
        });

        hintVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Please Try Again!" , Toast.LENGTH_SHORT).show();
                // Returning false leaves the error unhandled, so VideoView goes on to report it to
                // the user in its own way as well.
                return false;
            }
        });

        // new Handler() binds to the calling thread's looper, the main thread here, so start()
        // runs on the UI thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hintVideo.start();
            }
        }, 500);
    }

    /**
     * Same as CallerIDMenuActivity's helper, except that its listener is a
     * MainInterstitialAdListener and show() reacts to pg 1 instead of 2; as an inner class it
     * reads this activity's pg and loadingDialog.
     */
    public class InterstitialHelper {
        public boolean useFacebook = false;
        public boolean facebookLoaded = false;
        public boolean useGoogle = false;
        public boolean isReady = false;
        public InterstitialAd googleInterstitialAd;
        public Context context;
        public String placementId;
        public com.facebook.ads.InterstitialAd facebookInterstitialAd;

        public InterstitialHelper(Context context, String placementId) {
            this.context = context;

            //facebook init
            this.placementId = placementId;
            this.facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitialAd.setAdListener(new MainInterstitialAdListener(this));
            facebookInterstitialAd.loadAd();
        }

        public void show() {
            // Facebook takes priority, and Google is tried only when useFacebook is false; neither
            // branch runs while both flags keep their initial false.
            if (useFacebook) { //facebook
                if (facebookLoaded) {
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                    }
                    // The loading dialog is raised whenever facebookLoaded is true and pg is 1,
                    // even if isAdLoaded returned false and no ad appeared.
                    if (pg == 1) {
                        loadingDialog.show();
                        loadingDialog.setCancelable(false);
                    }
                }
            } else if (useGoogle) { //google
                // googleInterstitialAd must already be assigned once useGoogle is true, since
                // isLoaded is called on it without a null check.
                if (googleInterstitialAd.isLoaded()) {
                    googleInterstitialAd.show();
                }
                if (pg == 1) {
                    loadingDialog.show();
                    loadingDialog.setCancelable(false);
                }
            }
        }

    }
}
