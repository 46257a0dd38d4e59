/*
 * Records sound from the microphone into a new .3gp file in the app's private files directory. A
 * single control toggles the recording: when mediaRecorder is non-null a press stops and saves,
 * and otherwise it starts one or asks for RECORD_AUDIO first. onRequestPermissionsResult starts
 * recording right after a grant, so a grant needs no second press. statusTextView reports each
 * outcome.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbeto.truecaller.R;

import java.io.File;
import java.io.IOException;

/**
 * Records sound from the microphone into a new file in the files directory. The record control
 * starts, and pressed again stops. RECORD_AUDIO is asked for when missing.
 */
public class RecordingOFCall_Activity extends AppCompatActivity {
    public ImageView recordImageView;
    public TextView statusTextView;
    // null while not recording
    public MediaRecorder mediaRecorder;
    /**
     * Set at the start of every recording, so after a stop it names the file just saved.
     */
    public File outputFile;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_recording);

        recordImageView = findViewById(R.id.record_iv);
        statusTextView = findViewById(R.id.status_tv);

        recordImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null recorder means a recording is running, since startRecording sets it
                // to null again when prepare fails.
                if (mediaRecorder != null) {
                    // stop finishes the file; release then frees the recorder, and the null marks
                    // that no recording is running.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    statusTextView.setText("Saved " + outputFile.getName());
                } else if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else {
                    // The result arrives in onRequestPermissionsResult, which starts recording
                    // when the permission is granted.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, from a cancelled request, is handled as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            statusTextView.setText("Permission to record audio was denied");
        }
    }

    /**
     * Creates a new recorder for each recording.
     */
    public void startRecording() {
        // The name embeds the current time in milliseconds, so each recording gets its own file
        // rather than overwriting the last one.
        outputFile = new File(getFilesDir(), "recording_" + System.currentTimeMillis() + ".3gp");
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: audio source, then output format, then encoder and
        // output file, then prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(outputFile.getPath());
        try {
            // prepare throws IOException when the output cannot be set up. The recorder is then
            // released and set to null, so the next press tries again from the start.
            mediaRecorder.prepare();
        } catch (IOException e) {
            mediaRecorder.release();
            mediaRecorder = null;
            statusTextView.setText("Recording failed");
            return;
        }
        // Reached only after prepare has succeeded.
        mediaRecorder.start();
        statusTextView.setText("Recording");
    }
}
