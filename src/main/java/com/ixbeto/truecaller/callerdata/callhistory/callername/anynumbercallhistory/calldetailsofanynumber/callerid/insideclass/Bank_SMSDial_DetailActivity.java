/*
 * Shows the stored SMS banking entries for one bank and opens SMSActivity for a tapped entry. The
 * entries are read from a local SQLite database by the bank name passed in the "bank_name" extra.
 * onCreate does all the work in one pass: it builds a transparent loading dialog, creates the
 * interstitial state, fills the bottom and top banner containers through the static BannerAdHolder
 * and TopBannerAdHolder fields, then queries the table and binds the rows to a list. The tapped
 * SmsInfo reaches the next screen through the static BalanceHolder.selectedSms, not through the
 * intent. onDestroy releases the interstitial and the banners that onCreate set up.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.bank.caller.info.lookup.history.details.core.common.SmsInfo;
import app.bank.caller.info.lookup.history.details.core.common.adapter.SmsAdapter;
import app.bank.caller.info.lookup.history.details.core.common.database.BankDataLoader;
import app.ads.BankSmsDialInterstitialListener;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdListener;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdListener;
import app.util.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

import java.io.IOException;
import java.util.ArrayList;

public class Bank_SMSDial_DetailActivity extends Activity {
    /**
     * Each list tap sets this to 14, and the ad branches show the loading dialog only when it
     * equals 14.
     */
    public int actionCode;
    public BankSmsDialAdState adState;
    public String bankNameString;
    public ListView listView;
    public Dialog loadingDialog;
    public TextView noFoundText;
    /**
     * Rows read in onCreate, kept in cursor order, so a list position indexes straight into this
     * list.
     */
    public ArrayList<SmsInfo> smsList;

    /**
     * Interstitial state for this screen. Nothing in this class sets useFacebook, useAdmob or
     * showAds, so they stay false until its listeners in app/ads change them. While both use flags are
     * false, a tap shows no interstitial and no loading dialog.
     */
    public class BankSmsDialAdState {
        /**
         * Only read in the AdMob branch of the tap handler, and nothing in this class assigns it,
         * so it must be non-null before useAdmob is true.
         */
        public InterstitialAd admobInterstitial;
        // set once an interstitial has been displayed, so an error no longer falls back to AdMob
        public boolean adShown = false;
        public Bank_SMSDial_DetailActivity bankSmsDialActivity = Bank_SMSDial_DetailActivity.this;
        public Context context;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        // set once the Facebook interstitial may be shown
        public boolean showAds = false;
        public String placementId;
        // AdMob interstitial is used instead of Facebook
        public boolean useAdmob = false;
        // Facebook interstitial is the chosen network
        public boolean useFacebook = false;

        /**
         * Creates the Facebook interstitial and starts loading it at once. The listener receives
         * this state object, which gives it access to the flags above.
         */
        public BankSmsDialAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new BankSmsDialInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsdial_detail);
        // Built once here and reused by every tap. Calling setCancelable(false) after show keeps
        // the back key and outside touches from dismissing it.
        this.loadingDialog = new Dialog(this);
        // A transparent window, so only the loading layout is visible.
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.setTitle(null);
        this.loadingDialog.setContentView(R.layout.loading_dialog);
        // Constructing the state also starts the first interstitial load, using the fb_intrestial
        // placement string.
        this.adState = new BankSmsDialAdState(this, getString(R.string.fb_intrestial));
        FrameLayout bottomContainer = findViewById(R.id.bannerbottom_ll);
        // These holder fields are static, so each screen that runs this setup overwrites activity,
        // container and adView, and they point at the most recent screen's banner.
        BannerAdHolder.activity = this;
        BannerAdHolder.container = bottomContainer;
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        // A second AdView replaces the first in the holder. removeAllViews then drops the first
        // one from the container, so only this one is shown and loaded.
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.removeAllViews();
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        DisplayMetrics bottomMetrics = AdUtils.getDisplayMetrics(BannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // adaptive banner width in dp
        int bottomWidth = (int) (bottomMetrics.widthPixels / bottomMetrics.density);
        // The width in dp is computed first. For example, 1080 px at density 2.75 gives (int)
        // 392.72 = 392, and the anchored adaptive size is taken for the current orientation at
        // that width.
        AdSize bottomSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BannerAdHolder.activity, bottomWidth);
        AdRequest bottomRequest = AdUtils.buildAdRequest(BannerAdHolder.adView, bottomSize, "B3EEABB8EE11C2BE770B684D95219ECB");
        BannerAdHolder.adView.loadAd(bottomRequest);
        BannerAdHolder.adView.setAdListener(new BannerAdListener());
        FrameLayout topContainer = findViewById(R.id.bannertop_ll);
        TopBannerAdHolder.activity = this;
        TopBannerAdHolder.container = topContainer;
        TopBannerAdHolder.adView = new AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);
        TopBannerAdHolder.adView = new AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.removeAllViews();
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);
        // Same width calculation as for the bottom banner, from a fresh reading of the display
        // metrics.
        DisplayMetrics topMetrics = AdUtils.getDisplayMetrics(TopBannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        int topWidth = (int) (topMetrics.widthPixels / topMetrics.density);
        AdSize topSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TopBannerAdHolder.activity, topWidth);
        AdRequest topRequest = AdUtils.buildAdRequest(TopBannerAdHolder.adView, topSize, "B3EEABB8EE11C2BE770B684D95219ECB");
        TopBannerAdHolder.adView.loadAd(topRequest);
        TopBannerAdHolder.adView.setAdListener(new TopBannerAdListener());
        this.listView = findViewById(R.id.lv_deatils);
        this.noFoundText = findViewById(R.id.nofound);
        this.bankNameString = getIntent().getStringExtra("bank_name");
        // Works under the app's files directory. createDatabase runs before databasePath is opened
        // below.
        BankDataLoader dataLoader = new BankDataLoader(this, getFilesDir().getAbsolutePath());
        try {
            // A failed createDatabase is only logged, and the open below still runs, so a missing
            // database file surfaces there instead.
            dataLoader.createDatabase();
        } catch (IOException e) {
            Log.e("Details", e.getMessage());
        }
        ArrayList<SmsInfo> list = new ArrayList<>();
        // Opened read-only and closed once every row is copied, so the list holds plain objects
        // and no cursor outlives onCreate.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(dataLoader.databasePath, null, SQLiteDatabase.OPEN_READONLY);
        // the bank name is bound as a query argument
        Cursor cursor = database.rawQuery("SELECT * FROM smsinfo where bankname=?",
                new String[]{String.valueOf(this.bankNameString)});
        while (cursor.moveToNext()) {
            SmsInfo info = new SmsInfo();
            // Columns are read by position from SELECT *: index 1 is the title, 3 the message and
            // 5 the detail, so this depends on the column order of the smsinfo table.
            info.title = cursor.getString(1);
            info.message = cursor.getString(3);
            info.detail = cursor.getString(5);
            list.add(info);
        }
        cursor.close();
        database.close();
        this.smsList = list;
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bank_SMSDial_DetailActivity.this.onBackPressed();
            }
        });
        // An empty result shows the no-found text, and the adapter is still set below with the
        // empty list.
        if (this.smsList.size() <= 0) {
            this.noFoundText.setVisibility(View.VISIBLE);
        }
        this.listView.setAdapter(new SmsAdapter(this, this.smsList));
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // startActivity runs before the ad code, so the next screen is launched whether or
                // not an interstitial shows.
                Bank_SMSDial_DetailActivity.this.actionCode = 14;
                // The tapped entry is published in the shared holder before SMSActivity starts.
                BalanceHolder.selectedSms = Bank_SMSDial_DetailActivity.this.smsList.get(position);
                Bank_SMSDial_DetailActivity.this.startActivity(new Intent(Bank_SMSDial_DetailActivity.this, SMSActivity.class));
                // Facebook takes priority, and AdMob is tried only when useFacebook is false. On
                // the Facebook path, showing the ad needs both showAds and a loaded ad, but the
                // loading dialog needs only showAds.
                if (Bank_SMSDial_DetailActivity.this.adState.useFacebook) {
                    if (Bank_SMSDial_DetailActivity.this.adState.showAds) {
                        if (Bank_SMSDial_DetailActivity.this.adState.facebookInterstitial.isAdLoaded()) {
                            Bank_SMSDial_DetailActivity.this.adState.facebookInterstitial.show();
                        }
                        // actionCode was set to 14 at the top of this handler, so this check
                        // passes on every tap.
                        if (Bank_SMSDial_DetailActivity.this.actionCode == 14) {
                            Bank_SMSDial_DetailActivity.this.loadingDialog.show();
                            Bank_SMSDial_DetailActivity.this.loadingDialog.setCancelable(false);
                        }
                    }
                } else if (Bank_SMSDial_DetailActivity.this.adState.useAdmob) {
                    if (Bank_SMSDial_DetailActivity.this.adState.admobInterstitial.isLoaded()) {
                        Bank_SMSDial_DetailActivity.this.adState.admobInterstitial.show();
                    }
                    if (Bank_SMSDial_DetailActivity.this.actionCode == 14) {
                        Bank_SMSDial_DetailActivity.this.loadingDialog.show();
                        Bank_SMSDial_DetailActivity.this.loadingDialog.setCancelable(false);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the current interstitial before the banners are released and the activity is
        // torn down.
        this.adState.facebookInterstitial.destroy();
        AdUtils.releaseBanners(this);
        super.onDestroy();
    }
}
