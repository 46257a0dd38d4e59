package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ads.BankServiceInterstitialListener;
import app.util.AdUtils;
import app.bank.caller.info.lookup.history.details.core.common.BankInfo;
import app.bank.caller.info.lookup.history.details.core.common.database.BankDataLoader;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The banks from the bundled database. Tapping one makes it BalanceHolder.selectedBank and opens
 * its menu, Bank_Service_OptionActivity.
 */
public class BankService_Activity extends AppCompatActivity {
    public Dialog loadingDialog;
    public BankServiceAdState interstitial;
    public ArrayList<BankInfo> bankList;
    public ListView listView;

    public class BankServiceAdState {
        public InterstitialAd admobInterstitial;
        // set once an interstitial has been displayed, so an error no longer falls back to AdMob
        public boolean adShown = false;
        public Context context;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        // set once the chosen interstitial may be shown
        public boolean showAds = false;
        public String placementId;
        public boolean useAdmob = false;
        public boolean useFacebook = false;
        public BankService_Activity bankServiceActivity = BankService_Activity.this;

        public BankServiceAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new BankServiceInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        public void showAd() {
            AdUtils.showInterstitial(useFacebook, showAds, facebookInterstitial, useAdmob, admobInterstitial, loadingDialog);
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
        setContentView(R.layout.activity_bank_service);
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);
        interstitial = new BankServiceAdState(this, getString(R.string.fb_intrestial));

        listView = findViewById(R.id.bank_lv);
        BankDataLoader dataLoader = new BankDataLoader(this, getFilesDir().getAbsolutePath());
        try {
            dataLoader.createDatabase();
        } catch (IOException e) {
            Log.e("BankService", e.getMessage());
        }
        bankList = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(dataLoader.databasePath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = database.rawQuery("SELECT name, balance, ussd, url FROM bank", null);
        while (cursor.moveToNext()) {
            BankInfo bank = new BankInfo();
            bank.bankName = cursor.getString(0);
            bank.balanceNumber = cursor.getString(1);
            bank.ussdCode = cursor.getString(2);
            bank.bankUrl = cursor.getString(3);
            bankList.add(bank);
            names.add(bank.bankName);
        }
        cursor.close();
        database.close();
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BalanceHolder.selectedBank = bankList.get(position);
                startActivity(new Intent(BankService_Activity.this, Bank_Service_OptionActivity.class));
                interstitial.showAd();
            }
        });

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
