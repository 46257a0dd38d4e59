/*
 * Shows the device's total and available memory and the total and available space of the data
 * partition. Each value is read once in onCreate and formatted as a size string. The back arrow
 * and system back leave the screen the same way.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.ixbeto.truecaller.R;

/**
 * Memory as ActivityManager reports it, and internal storage as StatFs of the data directory.
 */
public class SystemOFUsage_Activity extends AppCompatActivity {
    public TextView totalMemoryTextView, availableMemoryTextView, totalStorageTextView, freeStorageTextView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage);

        totalMemoryTextView = findViewById(R.id.total_memory_tv);
        availableMemoryTextView = findViewById(R.id.available_memory_tv);
        totalStorageTextView = findViewById(R.id.total_storage_tv);
        freeStorageTextView = findViewById(R.id.free_storage_tv);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // formatFileSize uses 1000-based units here, so a totalMem of 4294967296 bytes shows as
        // "4.29 GB".
        totalMemoryTextView.setText(Formatter.formatFileSize(this, memoryInfo.totalMem));
        availableMemoryTextView.setText(Formatter.formatFileSize(this, memoryInfo.availMem));

        // The data directory's file system stands for internal storage. getAvailableBytes counts
        // only the blocks open to apps, which can be fewer than the free blocks.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        totalStorageTextView.setText(Formatter.formatFileSize(this, statFs.getTotalBytes()));
        freeStorageTextView.setText(Formatter.formatFileSize(this, statFs.getAvailableBytes()));

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the system back key.
                onBackPressed();
            }
        });
    }
}
