package appsupport.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.VideoView;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * The hint dialog's Done control: stops the video and closes the dialog.
 */
public class HintDoneListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final VideoView videoView;
    public final Dialog dialog;

    public HintDoneListener(MainActivity mainActivity, VideoView videoView, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.videoView = videoView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        videoView.stopPlayback();
        dialog.dismiss();
        mainActivity.hintDone = true;
    }
}
