/*
 * Covers the home screen's hint dialog, exit dialog and entry controls, with each test starting
 * from a freshly built and idled MainActivity. The hint dialog plays a bundled clip, shows a
 * reload control only after playback ends, and closes on done or on a playback error. Back opens
 * an exit dialog whose cancel keeps the home screen alive. The two entry controls must start their
 * screens while leaving no loading dialog showing.
 */
package com.ixbeto.truecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.CallerIDMenuActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Call_and_Other_historyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private MainActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog openHint() {
        home.findViewById(R.id.iv_hint_click).performClick();
        // The hint appears after delayed work, so the clock is advanced 600 ms before the latest
        // dialog is fetched.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void hintPlaysTheClipAndDoneClosesIt() {
        Dialog hint = openHint();
        assertTrue(hint.isShowing());
        VideoView video = hint.findViewById(R.id.hint_videoView);
        ShadowVideoView shadowVideo = shadowOf(video);
        // The clip is set by a URI that ends in the raw resource id of call_hint.
        assertTrue(shadowVideo.getVideoURIString().endsWith("/" + R.raw.call_hint));
        assertTrue(video.isPlaying());
        // The ad container must stay hidden in the hint dialog.
        assertEquals(View.GONE, hint.findViewById(R.id.native_ad_container).getVisibility());

        hint.findViewById(R.id.done_tv).performClick();
        assertFalse(hint.isShowing());
        // Closing with done must record hintDone on the activity.
        assertTrue(home.hintDone);
    }

    @Test
    public void reloadShowsWhenTheClipEndsAndPlaysItAgain() {
        Dialog hint = openHint();
        VideoView video = hint.findViewById(R.id.hint_videoView);
        View reload = hint.findViewById(R.id.reload_iv);
        assertEquals(View.GONE, reload.getVisibility());

        video.stopPlayback();
        // Completion is triggered by calling the registered listener directly.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(View.VISIBLE, reload.getVisibility());

        reload.performClick();
        // Replaying also needs the clock advanced before the video is playing again.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, reload.getVisibility());
        assertTrue(video.isPlaying());
    }

    @Test
    public void playbackErrorClosesTheHint() {
        Dialog hint = openHint();
        VideoView video = hint.findViewById(R.id.hint_videoView);
        // A player error must close the dialog and show a retry toast.
        shadowOf(video).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(hint.isShowing());
        assertEquals("Please Try Again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitDialogAndCancelClosesIt() {
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Both recycler lists must stay hidden in the exit dialog.
        assertEquals(View.GONE, exit.findViewById(R.id.trending_recyclerr).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.trending_recyclerrr).getVisibility());

        exit.findViewById(R.id.btn3).performClick();
        assertFalse(exit.isShowing());
        // Cancel only dismisses the dialog; the activity must not be finishing.
        assertFalse(home.isFinishing());
    }

    @Test
    public void entriesOpenTheirScreensAndLeaveNoLoadingDialog() {
        home.findViewById(R.id.callerid_click_iv).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CallerIDMenuActivity.class.getName(), started.getComponent().getClassName());

        home.findViewById(R.id.callhistory_click_iv).performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(Call_and_Other_historyActivity.class.getName(), started.getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        // No loading dialog may be left up after both screens have started.
        assertFalse(home.loadingDialog.isShowing());
        // The Google interstitial must already exist once the home screen is set up.
        assertTrue(home.interstitialHelper.googleInterstitialAd != null);
    }
}
