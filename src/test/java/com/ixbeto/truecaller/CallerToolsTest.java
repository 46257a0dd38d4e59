/*
 * Opens each caller-ID tool from the menu as a tap would, after first faking what that tool reads:
 * telephony values, memory and storage figures, call-log rows or permission grants. open chains
 * the menu click to the built screen, and back checks that each screen's back arrow finishes it.
 * The call-log and recording screens are also checked with permissions denied, asserting each
 * request and its refusal message. The number search is checked with a valid international number
 * and with a too-short one.
 */
package com.ixbeto.truecaller;

import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.CallerIDMenuActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CallerToolsTest {
    /**
     * The application context whose system services and content resolver the screens use, so fakes
     * set through it are what the screens read.
     */
    Context app = RuntimeEnvironment.getApplication();

    /** Opens a tool from the caller-ID menu, as a tap on its control does. */
    <T extends Activity> T open(int control, Class<T> screen) {
        CallerIDMenuActivity menu = Robolectric.buildActivity(CallerIDMenuActivity.class).setup().get();
        menu.findViewById(control).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets work posted during setup run before the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void back(Activity activity) {
        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Sets the call log the screen reads: rows of name, number, type, date, duration. */
    void callLog(Object[][] rows) {
        // Each row must give its values in the same order as these five column names.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION));
        cursor.setResults(rows);
        // Any query the screen makes on CallLog.Calls.CONTENT_URI returns this cursor.
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, cursor);
    }

    @Test
    public void simInformationShowsWhatTheDeviceReports() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("Airtel");
        shadowOf(telephony).setSimOperator("40410");
        shadowOf(telephony).setSimCountryIso("in");
        // SIM state 5, ready, must show as Ready through the SIM_STATES table.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setNetworkOperatorName("Airtel 4G");
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        Activity sim = open(R.id.sim_information, Sim_Information_Activity.class);
        assertEquals("Airtel", text(sim, R.id.sim_operator_name_tv));
        assertEquals("40410", text(sim, R.id.sim_operator_code_tv));
        // The ISO code "in" must show as its country name.
        assertEquals("India", text(sim, R.id.sim_country_tv));
        assertEquals("Ready", text(sim, R.id.sim_state_tv));
        assertEquals("Airtel 4G", text(sim, R.id.network_operator_name_tv));
        assertEquals("GSM", text(sim, R.id.phone_type_tv));
        back(sim);
    }

    @Test
    public void systemUsageShowsMemoryAndStorage() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4294967296 bytes, shown in decimal units as 4.29 GB; 1L << 30 is 1073741824
        // bytes, shown as 1.07 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Registers 1000 blocks, 250 free and 250 available. With the shadow's 4096-byte blocks
        // that is 4096000 bytes total, shown as 4.10 MB, and 1024000 bytes available, shown as
        // 1.02 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        Activity usage = open(R.id.system_usage, SystemOFUsage_Activity.class);
        assertEquals("4.29 GB", text(usage, R.id.total_memory_tv));
        assertEquals("1.07 GB", text(usage, R.id.available_memory_tv));
        assertEquals("4.10 MB", text(usage, R.id.total_storage_tv));
        assertEquals("1.02 MB", text(usage, R.id.free_storage_tv));
        back(usage);
    }

    @Test
    public void callerInformationListsTheCallLog() {
        // The permission is granted first, so the screen can query the call log at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CALL_LOG);
        // A named incoming call of 65 seconds and an unnamed missed call, both dated 0.
        callLog(new Object[][]{{"Asha", "+919810012345", CallLog.Calls.INCOMING_TYPE, 0L, 65L},
                {null, "+41791234567", CallLog.Calls.MISSED_TYPE, 0L, 0L}});
        Activity calls = open(R.id.caller_information, InformationOFCaller_Activity.class);
        ListView list = calls.findViewById(R.id.calls_lv);
        assertEquals(2, list.getAdapter().getCount());
        // Each item is the name or number, a newline, then type, date and duration. 65 seconds
        // shows as 01:05, and the date, which varies with time zone, is matched loosely.
        assertTrue(((String) list.getAdapter().getItem(0)).matches("Asha\nIncoming, .*, 01:05"));
        // With no cached name, the number stands in for it.
        assertTrue(((String) list.getAdapter().getItem(1)).startsWith("+41791234567\nMissed, "));
        back(calls);
    }

    @Test
    public void callerInformationWithNoCallsSaysNotFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CALL_LOG);
        // An empty cursor, so there are no calls to list.
        callLog(new Object[0][]);
        Activity calls = open(R.id.caller_information, InformationOFCaller_Activity.class);
        assertEquals(View.VISIBLE, calls.findViewById(R.id.not_found_tv).getVisibility());
        assertEquals("No calls found", text(calls, R.id.not_found_tv));
    }

    @Test
    public void callRecordingRecordsIntoAFileAndStops() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        RecordingOFCall_Activity recording = open(R.id.call_ecording, RecordingOFCall_Activity.class);
        // The record control toggles: the first click starts the recorder on the microphone, and
        // the second stops it.
        recording.findViewById(R.id.record_iv).performClick();
        ShadowMediaRecorder recorder = shadowOf(recording.mediaRecorder);
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // The output file must sit in the app's private files directory, and the recorder must
        // write to that path.
        assertEquals(recording.getFilesDir(), recording.outputFile.getParentFile());
        assertEquals(recording.outputFile.getPath(), recorder.getOutputPath());
        assertEquals("Recording", text(recording, R.id.status_tv));
        recording.findViewById(R.id.record_iv).performClick();
        // Stopping reports the saved file by its name.
        assertEquals("Saved " + recording.outputFile.getName(), text(recording, R.id.status_tv));
        back(recording);
    }

    @Test
    public void deniedPermissionsShowTheirMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_CALL_LOG, RECORD_AUDIO);
        Activity calls = open(R.id.caller_information, InformationOFCaller_Activity.class);
        // The call-log screen asks for READ_CALL_LOG as soon as it opens.
        assertEquals(READ_CALL_LOG, shadowOf(calls).getLastRequestedPermission().requestedPermissions[0]);
        // Replays the refusal with request code 1 and result -1, which is PERMISSION_DENIED.
        calls.onRequestPermissionsResult(1, new String[]{READ_CALL_LOG}, new int[]{-1});
        assertEquals("Permission to read the call log was denied", text(calls, R.id.not_found_tv));
        RecordingOFCall_Activity recording = open(R.id.call_ecording, RecordingOFCall_Activity.class);
        // The recording screen asks for RECORD_AUDIO only when record is tapped, not when it
        // opens.
        recording.findViewById(R.id.record_iv).performClick();
        assertEquals(RECORD_AUDIO, shadowOf(recording).getLastRequestedPermission().requestedPermissions[0]);
        recording.onRequestPermissionsResult(1, new String[]{RECORD_AUDIO}, new int[]{-1});
        assertEquals("Permission to record audio was denied", text(recording, R.id.status_tv));
    }

    @Test
    public void numberSearchShowsOperatorAndRegion() {
        Activity search = open(R.id.search_user, Search_User_NetworkActivity.class);
        ((TextView) search.findViewById(R.id.edit_text_number)).setText("+91 98100 12345");
        // A number with a '+' prefix and spaces is accepted, and its operator and region are
        // looked up on search.
        search.findViewById(R.id.search_iv).performClick();
        assertEquals("Airtel", text(search, R.id.operator_tv));
        assertEquals("India", text(search, R.id.region_tv));
        back(search);
    }

    @Test
    public void numberSearchRefusesAnInvalidNumber() {
        Activity search = open(R.id.search_user, Search_User_NetworkActivity.class);
        TextView number = search.findViewById(R.id.edit_text_number);
        number.setText("12");
        search.findViewById(R.id.search_iv).performClick();
        assertEquals(search.getString(R.string.invalid_phone_number), number.getError().toString());
        // A refused number leaves the operator field empty.
        assertEquals("", text(search, R.id.operator_tv));
    }
}
