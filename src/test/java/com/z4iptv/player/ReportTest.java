/*
 * Opens the report-a-problem dialog from a single-URL player and checks what reaches the stub
 * panel. The tests pick a reason, add a note and press send, then read the panel's posted list to
 * check the fields and the player's diagnostics. A second report for the same item right away must
 * be refused with a throttled status and post nothing. Sending with no reason must only show a
 * prompt. Tests count posts from a value taken before they send, so posts left by earlier tests do
 * not matter.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import lantevik.streambox.activity.ExoPlayerActivity;
import server.StubServers;

/** Report a problem from the player: reason, note, send; one report per item every ten minutes. */
public class ReportTest extends AppTestCase {

    /** The report dialog's views: reasons, note, status, send. */
    private static ViewGroup openReport() {
        // A single-type player on a live stream URL gives the report an item titled Stub News.
        Intent intent = new Intent(app(), ExoPlayerActivity.class).putExtra("player_type", "single")
                .putExtra("video_name", "Stub News").putExtra("video_url", "http://xtream.example/live/demo/demo/101.ts");
        ExoPlayerActivity player = launch(ExoPlayerActivity.class, intent);
        // reportProblem is called with a null view, which opens the dialog just as the button
        // would.
        player.reportProblem(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The radio tagged wont_play sits inside the reasons RadioGroup, whose parent is the form.
        // The form's children are, in order: 0 reasons, 1 note, 2 status text, 3 send.
        return (ViewGroup) dialog.getWindow().getDecorView().findViewWithTag("wont_play").getParent().getParent();
    }

    private static int posted() {
        // Reads the panel's posted list under a lock on StubServers.panel.
        synchronized (StubServers.panel) {
            return StubServers.panel.posted.size();
        }
    }

    @Test
    public void reasonAndNoteArePostedOnceThenThrottled() {
        ViewGroup form = openReport();
        RadioGroup reasons = (RadioGroup) form.getChildAt(0);
        ((RadioButton) reasons.findViewWithTag("buffering")).performClick();
        ((EditText) form.getChildAt(1)).setText("stops every minute");
        Button send = (Button) form.getChildAt(3);
        int before = posted();
        send.performClick();
        assertTrue(await(() -> posted() == before + 1));
        // The first post after the count taken before sending is this report.
        Map<String, Object> report = StubServers.panel.posted.get(before);
        assertEquals("post_report", report.get("helper_name"));
        assertEquals("buffering", report.get("reason"));
        assertTrue(String.valueOf(report.get("report_msg")).contains("stops every minute"));
        assertTrue(String.valueOf(report.get("report_title")).startsWith("Stub News"));
        // The player's telemetry lines (the tune it started) go with the report.
        assertTrue(String.valueOf(report.get("diag")), String.valueOf(report.get("diag")).contains("tune kind="));

        // A second dialog for the same item, within ten minutes of the first report, must set the
        // throttled status and leave the post count unchanged.
        ViewGroup again = openReport();
        ((RadioButton) ((RadioGroup) again.getChildAt(0)).findViewWithTag("buffering")).performClick();
        ((Button) again.getChildAt(3)).performClick();
        TextView throttled = (TextView) again.getChildAt(2);
        assertEquals(app().getString(R.string.rp_throttled), throttled.getText().toString());
        assertEquals(before + 1, posted());
    }

    @Test
    public void noReasonSendsNothing() {
        ViewGroup form = openReport();
        int before = posted();
        ((Button) form.getChildAt(3)).performClick();
        TextView status = (TextView) form.getChildAt(2);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(app().getString(R.string.rp_choose_reason), status.getText().toString());
        assertEquals(before, posted());
    }
}
