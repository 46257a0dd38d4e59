/*
 * Lists the device's call log, newest call first, with one text row per call: the contact name or
 * number, then the type, date and time, and duration. onCreate reads the log at once if
 * READ_CALL_LOG is already granted; otherwise it asks for it, and onRequestPermissionsResult reads
 * the log or shows a denial message. showCalls does all the reading and fills a plain
 * ArrayAdapter, and notFoundTextView is shown when there is nothing to list.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbeto.truecaller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The call log, newest first, one row per call. READ_CALL_LOG is asked for when missing.
 */
public class InformationOFCaller_Activity extends AppCompatActivity {
    public ListView callsListView;
    /**
     * Made visible for both a denied permission and an empty log; its text tells the two apart.
     */
    public TextView notFoundTextView;

    /**
     * finish after super ends this screen even if super did not.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_information);

        callsListView = findViewById(R.id.calls_lv);
        notFoundTextView = findViewById(R.id.not_found_tv);

        // checkSelfPermission and requestPermissions are the Activity methods added in API 23.
        if (checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            showCalls();
        } else {
            // The request code 1 is not checked in the result handler, which treats any result as
            // this request.
            requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG}, 1);
        }

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is empty when the request is cancelled, so the length check sends that case
        // to the denial branch instead of indexing an empty array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCalls();
        } else {
            notFoundTextView.setText("Permission to read the call log was denied");
            notFoundTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the list from the call log: name (or number when unnamed), type, date and duration.
     */
    public void showCalls() {
        List<String> calls = new ArrayList<>();
        // Only the five columns used below are fetched, sorted by DATE descending so the newest
        // call comes first. query can return null, which is handled as an empty log.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                null, null, CallLog.Calls.DATE + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent; all
                // five were named in the projection.
                String name = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
                if (name == null || name.isEmpty()) {
                    // CACHED_NAME is null or empty for numbers with no saved contact, so the raw
                    // number is shown instead.
                    name = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER));
                }
                String type;
                // Types other than incoming, outgoing and missed, such as voicemail or rejected
                // calls, are labelled "Other".
                switch (cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE))) {
                    case CallLog.Calls.INCOMING_TYPE: type = "Incoming"; break;
                    case CallLog.Calls.OUTGOING_TYPE: type = "Outgoing"; break;
                    case CallLog.Calls.MISSED_TYPE: type = "Missed"; break;
                    default: type = "Other";
                }
                // DATE is in milliseconds since the epoch, the unit formatDateTime expects.
                long date = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));
                // DURATION is in seconds; formatElapsedTime(125) gives "02:05" and
                // formatElapsedTime(3725) gives "1:02:05".
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
                calls.add(name + "\n" + type + ", " + DateUtils.formatDateTime(this, date,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME) + ", " + DateUtils.formatElapsedTime(duration));
            }
            // The cursor is closed only after every row has been copied into the list.
            cursor.close();
        }
        // The adapter is set even when the list is empty, so the list is always replaced by the
        // current result.
        callsListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, calls));
        if (calls.isEmpty()) {
            notFoundTextView.setText("No calls found");
            notFoundTextView.setVisibility(View.VISIBLE);
        }
    }
}
