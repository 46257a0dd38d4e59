/*
 * Shows a menu of seven image buttons, each opening one caller-ID detail screen, with adaptive
 * banner ads at the top and bottom and a full-screen interstitial. onCreate builds the loading
 * dialog and an InterstitialHelper, fills the two static banner holders and loads one banner into
 * each, then wires the buttons. Each button starts its screen, sets pg to 2 and asks the helper to
 * show an ad. The inner helper reads pg and loadingDialog from this activity. onResume swaps in a
 * fresh helper, and onDestroy destroys the current helper's interstitial and passes the activity
 * to AdUtils for banner cleanup.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdListener;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdListener;
import app.util.AdUtils;
import appsupport.listeners.CallerInterstitialAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.BankService_Activity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.DeviceInformation_Activity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.InformationOFCaller_Activity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.RecordingOFCall_Activity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Search_User_NetworkActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Sim_Information_Activity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.SystemOFUsage_Activity;

public class CallerIDMenuActivity extends AppCompatActivity { 
    /**
     * Built once in onCreate and reused by every show() call. InterstitialHelper.show raises it
     * when pg is 2, and once shown the user cannot cancel it.
     */
    public Dialog loadingDialog;
    /**
     * Identifies which screen is asking for an ad. Every button here sets it to 2, the value
     * InterstitialHelper.show checks before raising loadingDialog.
     */
    public int pg;
    /**
     * Replaced on every onResume, so always read this field rather than keeping a reference to an
     * older helper.
     */
    public InterstitialHelper interstitialHelper;
    public ImageView searchUserImageView;
    public ImageView systemUsageImageView;
    public ImageView deviceInfoImageView;
    public ImageView bankingImageView;
    public ImageView callRecordingImageView;
    public ImageView callerInfoImageView;
    public ImageView simInfoImageView;
    public RelativeLayout mainLayout;

    @Override
    public void onBackPressed() {
        // hands the back press to the base activity's dispatcher
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callerid_menu);
        // The transparent window background leaves only the loading_dialog layout visible, and the
        // title is cleared so no title bar is drawn.
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);
        // Starts an interstitial load at once; onResume, which always follows onCreate, replaces
        // this helper with a new one.
        interstitialHelper = new InterstitialHelper(this, getString(R.string.fb_intrestial));
        FrameLayout bottomContainer = findViewById(R.id.bannerbottom_ll);
        // The holder's static fields are filled before any AdView is built from them. They keep
        // referring to this activity until another screen overwrites them or this one is destroyed.
        BannerAdHolder.activity = this;
        BannerAdHolder.container = bottomContainer;

        BannerAdHolder.adView = new com.google.android.gms.ads.AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.addView(BannerAdHolder.adView);

        // removeAllViews below drops the AdView added just above, so the container ends up holding
        // only this second AdView, which is the one that gets loaded and given the listener.
        BannerAdHolder.adView = new com.google.android.gms.ads.AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.removeAllViews();
        BannerAdHolder.container.addView(BannerAdHolder.adView);

        DisplayMetrics bottomMetrics = AdUtils.getDisplayMetrics(BannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to dp for the adaptive size; for example, 1080 px
        // at density 2.75 gives 392.7, which the cast truncates to 392 dp.
        int bottomAdWidth = (int) (bottomMetrics.widthPixels / bottomMetrics.density);
        // Asks for an anchored adaptive banner as wide as the screen in the orientation current at
        // creation time.
        AdSize bottomAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BannerAdHolder.activity, bottomAdWidth);
        AdRequest bottomAdRequest = AdUtils.buildAdRequest(BannerAdHolder.adView, bottomAdSize, "B3EEABB8EE11C2BE770B684D95219ECB");
        BannerAdHolder.adView.loadAd(bottomAdRequest);
        BannerAdHolder.adView.setAdListener(new BannerAdListener());

        FrameLayout topContainer = findViewById(R.id.bannertop_ll);
        TopBannerAdHolder.activity = this;
        TopBannerAdHolder.container = topContainer;

        // Same two-step build as the bottom banner, but against the top container and
        // TopBannerAdHolder; the holders are separate, so the two banners don't overwrite each
        // other's fields.
        TopBannerAdHolder.adView = new com.google.android.gms.ads.AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);

        TopBannerAdHolder.adView = new com.google.android.gms.ads.AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.removeAllViews();
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);

        DisplayMetrics topMetrics = AdUtils.getDisplayMetrics(TopBannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // Same pixel-to-dp conversion as the bottom banner, so both banners request the same
        // width.
        int topAdWidth = (int) (topMetrics.widthPixels / topMetrics.density);
        AdSize topAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TopBannerAdHolder.activity, topAdWidth);
        AdRequest topAdRequest = AdUtils.buildAdRequest(TopBannerAdHolder.adView, topAdSize, "B3EEABB8EE11C2BE770B684D95219ECB");
        TopBannerAdHolder.adView.loadAd(topAdRequest);
        TopBannerAdHolder.adView.setAdListener(new TopBannerAdListener());

        mainLayout = findViewById(R.id.callerid_main_ll);
        searchUserImageView = findViewById(R.id.search_user);
        systemUsageImageView = findViewById(R.id.system_usage);
        deviceInfoImageView = findViewById(R.id.device_information);
        bankingImageView = findViewById(R.id.banking_service);
        callRecordingImageView = findViewById(R.id.call_ecording);
        callerInfoImageView = findViewById(R.id.caller_information);
        simInfoImageView = findViewById(R.id.sim_information);

        // All seven buttons follow one pattern: start the target screen first, then set pg to 2
        // and call show(), so the ad or loading dialog is raised from this activity after the new
        // screen has been requested.
        searchUserImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, Search_User_NetworkActivity.class);
                startActivity(intent);

                // pg has to be set before show(), because show() reads it to decide whether to
                // raise loadingDialog.
                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });

        systemUsageImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, SystemOFUsage_Activity.class);
                startActivity(intent);


                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });

        deviceInfoImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, DeviceInformation_Activity.class);
                startActivity(intent);


                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });

        bankingImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, BankService_Activity.class);
                startActivity(intent);

                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });

        callRecordingImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, RecordingOFCall_Activity.class);
                startActivity(intent);

                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });

        callerInfoImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, InformationOFCaller_Activity.class);
                startActivity(intent);


                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });
        simInfoImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CallerIDMenuActivity.this, Sim_Information_Activity.class);
                startActivity(intent);

                CallerIDMenuActivity.this.pg = 2;
                CallerIDMenuActivity.this.interstitialHelper.show();
            }
        });

        // Routes the toolbar back icon through onBackPressed so it behaves like the system back
        // key.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume destroys the previous helper's interstitial, then builds a fresh helper and
        // starts a new Facebook load. Any flags the previous helper had gathered are lost.
        interstitialHelper.facebookInterstitialAd.destroy();
        interstitialHelper = new InterstitialHelper(this, getString(R.string.fb_intrestial));
    }

    @Override
    public void onDestroy() {
        // Destroys only the current helper's interstitial; helpers replaced in onResume had theirs
        // destroyed at that point.
        interstitialHelper.facebookInterstitialAd.destroy();
        AdUtils.releaseBanners(this);
        super.onDestroy();
    }

    /**
     * Non-static inner class, so show() reads the enclosing activity's pg and loadingDialog
     * directly. It holds a Facebook interstitial that it loads at construction, plus a slot for a
     * Google interstitial.
     */
    public class InterstitialHelper {
        public Context context;
        public String placementId;

        /**
         * show() does nothing while useFacebook and useGoogle both keep their initial false; if
         * both are true, the Facebook branch wins.
         */
        public boolean useFacebook = false;
        /**
         * Must be true, together with useFacebook, before the Facebook branch does anything;
         * isAdLoaded is still checked before showing.
         */
        public boolean facebookLoaded = false;
        public com.facebook.ads.InterstitialAd facebookInterstitialAd;

        public boolean useGoogle = false;
        /**
         * Used only when useGoogle is true and useFacebook is false, and it must be non-null by
         * then because show() calls isLoaded on it.
         */
        public InterstitialAd googleInterstitialAd;
        public boolean isReady = false;

        /**
         * Creates the Facebook interstitial and starts loading it at once. The listener receives
         * this helper rather than the activity, and the stored context is the activity passed in.
         */
        public InterstitialHelper(Context context, String placementId) {
            this.context = context;

            //facebook init
            this.placementId = placementId;
            this.facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitialAd.setAdListener(new CallerInterstitialAdListener(this));
            facebookInterstitialAd.loadAd();
        }

        /**
         * Picks one network: Facebook when useFacebook is set, otherwise Google when useGoogle is
         * set. In either branch the ad is shown only if it is already loaded, but the loading
         * dialog is raised whenever pg is 2. Example: useFacebook true, facebookLoaded true, ad
         * not yet loaded and pg 2 gives no ad but a non-cancelable loading dialog.
         */
        public void show() {
            if (this.useFacebook) {
                if (this.facebookLoaded) {
                    if (this.facebookInterstitialAd.isAdLoaded()) {
                        this.facebookInterstitialAd.show();
                    }
                    if (pg == 2) {
                        loadingDialog.show();
                        // setCancelable(false) called after show() still takes effect, so the back
                        // key won't close the dialog.
                        loadingDialog.setCancelable(false);
                    }
                }
            } else if (this.useGoogle) {
                if (googleInterstitialAd.isLoaded()) {
                    googleInterstitialAd.show();
                }
                if (pg == 2) {
                    loadingDialog.show();
                    loadingDialog.setCancelable(false);
                }
            }
        }
    }
}
