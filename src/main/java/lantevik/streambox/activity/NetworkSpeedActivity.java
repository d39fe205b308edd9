/*
 * Runs a download speed test and shows the rate. onCreate sets up a SpeedTestTask with state 3 and
 * a callback around a single-run SpeedTester. The start button runs DispatchTask kind 25, and the
 * button is clicked in code so the test starts as soon as the page opens. updateState and
 * showSpeed take the task's reports: state 3 locks the button, and a finished result re-enables
 * it.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.text.DecimalFormat;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.DispatchTask;
import unnamed.LoadListener;
import unnamed.SpeedTestCallback;
import unnamed.SpeedTestTask;
import unnamed.SpeedTester;
import unnamed.TaskDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;

/** Speed test: downloads the test file (DispatchTask kind 25) and shows the rate in Mbit/s. */
public class NetworkSpeedActivity extends BaseActivity {

    /**
     * Both names refer to one formatter that prints two decimals; for example, 7.5 prints as
     * "7.50".
     */
    public static final DecimalFormat speedFormat = new DecimalFormat("0.00"), decimalFormat = speedFormat;

    public double lastSpeed, downloadSpeed;
    public SpeedTestTask speedTest;
    public TaskDispatcher dispatcher;
    public View progressView, resultView, btnStart;
    public TextView tvSpeed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_speed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressView = findViewById(R.id.pb);
        // resultView and tvSpeed are the same TextView under two names.
        resultView = tvSpeed = findViewById(R.id.tv_speed);
        btnStart = findViewById(R.id.btn_speed_test);

        // The task reports through its callback: progress and result reach showSpeed via TaskRunnable 28 / 27.
        speedTest = new SpeedTestTask();
        speedTest.activity = this;
        // State 3 marks a running test, matching updateState's meaning.
        speedTest.state = 3;
        SpeedTester tester = new SpeedTester();
        // totalRuns is set to 1.
        tester.totalRuns = 1;
        tester.listener = new LoadListener(this) {};
        speedTest.callback = new SpeedTestCallback(tester);

        btnStart.setOnClickListener(v -> new DispatchTask(this, (byte) 25).run());
        // The code clicks the button itself, so the first test starts without the user pressing
        // anything.
        btnStart.performClick();
    }

    /** state 3: a test is running; any other state leaves the button free. */
    public final void updateState(int state) {
        // The button stays disabled while state is 3, so a second test cannot start over a running
        // one.
        btnStart.setEnabled(state != 3);
        if (state != 3) progressView.setVisibility(View.GONE);
    }

    /**
     * Intermediate reports only update the text; a done report sets state 2, which frees the
     * button and hides the spinner.
     */
    public final void showSpeed(double mbps, boolean done) {
        tvSpeed.setText(speedFormat.format(mbps) + " Mbps");
        if (done) updateState(2);
    }
}
