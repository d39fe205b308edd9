/*
 * Shows a device-pairing screen with the device ID, a persistent eight-character pairing code and
 * its QR image, and a list of users fetched for this device that can be used to log in.
 * checkDeviceStatus sends the pairing code and marks a request in flight. scheduleRetry re-posts
 * retryRunnable on the main-thread handler with a growing delay until the attempt count hits its
 * limit, after which the screen latches a still-waiting state that is no longer polled
 * automatically. Polling follows the lifecycle: onPause and onDestroy drop pending retries, and
 * onResume re-arms them. Fetched users pass through addNewUsers for deduplication before
 * setupUserList binds them and updateEmptyState picks list, spinner or empty message.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import lantevik.streambox.item.ItemUsers;

import unnamed.ActivityCallback;
import unnamed.ApiRequest;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeHelper;
import unnamed.ListItemAnimator;
import unnamed.LocalDatabase;
import unnamed.MatcherHolder;
import unnamed.PairCheckListener;
import unnamed.QrCodeEncoder;
import unnamed.SettingsSession;
import unnamed.SignInClickListener;
import unnamed.StreamUtils;
import unnamed.StringUtil;
import unnamed.InsetsListener;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.AddPlaylistTask;
import unnamed.RequestTask;
import unnamed.UserLoadTask;
import unnamed.UsersAdapter;
import unnamed.UsersCallback;
import unnamed.ViewInsetsCompat;
import unnamed.TaskHolder;

public class SignInDeviceActivity extends BaseActivity {

    // --- Constants & Fields ---
    public static final int DEFAULT_CODE = 0;

    /**
     * This is a maximum number of automatic retries, not seconds: scheduleRetry stops posting once
     * retryCount reaches it.
     */
    private static final int LOGIN_RETRY_SECONDS = 12;
    private static final long LOGIN_RETRY_STARTUP_MS = 12_000L;
    private static final long LOGIN_RETRY_INCREASE_MS = 2_000L;
    private static final long LOGIN_RETRY_MAX_MS = 30_000L;
    /**
     * Linear back-off computed in long arithmetic and capped: delay = count × 2 000 + 12 000 ms.
     * So count 0 gives 12 000 ms, 5 gives 22 000 ms and 9 reaches 30 000 ms, while 10 would give
     * 32 000 ms and is clamped to 30 000 ms.
     */
    private static long resolveRetryDelayMillis(int retryDeviceCod) {
        long delay = (long) retryDeviceCod * LOGIN_RETRY_INCREASE_MS + LOGIN_RETRY_STARTUP_MS;
        return Math.min(LOGIN_RETRY_MAX_MS, delay);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted only through scheduleRetry; each run is an automatic retry, so checkDeviceStatus
     * increments retryCount for it.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            checkDeviceStatus(true);
        }
    };

    public LocalDatabase database;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;
    public TextView statusText;
    public String pairCode = "";
    public int retryCount = 0;
    /**
     * stillWaiting latches once retries are exhausted and blocks scheduleRetry and onResume.
     * requestInFlight makes new checks return early until it is reset. retryEnabled gates
     * automatic polling, and isResumed keeps retries from being posted while the screen is not in
     * the foreground.
     */
    public boolean stillWaiting = false;
    public boolean requestInFlight = false;
    public boolean retryEnabled = false;
    public boolean isResumed = false;
    /**
     * Wall-clock epoch millis before which checkDeviceStatus does not send and shows the throttled
     * message instead; 0 means no throttle window.
     */
    public long throttledUntil = 0L;

    /**
     * Replaced in onCreate by the platform device ID, which is used for the first user lookup and
     * as the pairing-code fallback.
     */
    public String deviceId = "N/A";

    // Keys (id|type|base|user) of the users already added to the list.
    public final HashSet<String> seenKeys = new HashSet<>();

    public ApiClient apiClient;
    public SettingsSession prefs;
    public ProgressDialog progressDialog;
    public ArrayList<ItemUsers> users;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ── Edge-to-edge + insets ──
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener insetsListener = new InsetsListener((byte) 23);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        EdgeToEdgeHelper.setupStatusBar(this);
        EdgeToEdgeHelper.setupNavigationBar(this);
        EdgeToEdgeHelper.setupDisplayCutout(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);

        // ── Resolve this device's ID and show it on screen ──
        deviceId = DeviceUtils.getDeviceID(this);
        ((TextView) findViewById(R.id.tv_device_id))
                .setText(getString(R.string.p2_device_id_line, deviceId));

        // ── Pairing: persistent 8-char code + QR ────
        // The code is generated once and stored, so the same code is shown
        // across app restarts.
        try {
            // Stored in its own preferences file so the same code survives restarts; any exception
            // in this block falls back to the upper-cased device ID as the code.
            android.content.SharedPreferences pp =
                    getSharedPreferences("z4_pair", MODE_PRIVATE);
            String stored = pp.getString("pair_code", "");
            // A stored value is reused only if it is exactly eight characters from A–Z and 2–9;
            // anything else, including the empty default, triggers a fresh code.
            if (stored != null && stored.matches("[A-Z2-9]{8}")) {
                pairCode = stored;
            } else {
                SecureRandom rnd = new SecureRandom();
                StringBuilder sb = new StringBuilder(8);
                for (int i = 0; i < 8; i++) {
                    // Each character is drawn by SecureRandom from a 32-character alphabet without
                    // I, O, 0 and 1, so every generated code also passes the check above.
                    sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(
                            rnd.nextInt("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".length())));
                }
                pairCode = sb.toString();
                pp.edit().putString("pair_code", pairCode).apply();
            }
        } catch (Exception ignore) {
            pairCode = (deviceId == null ? "" : deviceId.toUpperCase(Locale.ROOT));
        }
        TextView tvCode = findViewById(R.id.tv_pair_code);
        // Eight-character codes are split for reading, e.g. ABCD2345 shows as ABCD-2345; a
        // device-ID fallback of another length is shown unchanged.
        tvCode.setText(pairCode.length() == 8
                ? pairCode.substring(0, 4) + "-" + pairCode.substring(4) : pairCode);

        // Pairing URL shown without its scheme.
        ((TextView) findViewById(R.id.tv_pair_url))
                .setText("https://pairing.example/add-line".replaceFirst("^https?://", ""));

        // QR code links to the pairing URL with the code; hidden if encoding fails.
        ImageView qrView = findViewById(R.id.iv_pair_qr);
        // The code is appended as a query parameter; a null result from the encoder hides the
        // image view instead of leaving an empty frame.
        Bitmap qr = QrCodeEncoder.encode(360,
                "https://pairing.example/add-line?code=" + pairCode);
        if (qr != null) {
            qrView.setImageBitmap(qr);
        } else {
            qrView.setVisibility(View.GONE);
        }

        statusText = findViewById(R.id.tv_pair_status);

        // Manual re-check button.
        findViewById(R.id.btn_check_now).setOnClickListener(
                new SignInClickListener(this, (byte) 0)
        );

        // ── Users list + local database ─────────────────────────
        apiClient = new ApiClient(this, (byte) 2);
        prefs = new SettingsSession(this, (byte) 1);
        database = new LocalDatabase(this);
        users = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        progressBar = findViewById(R.id.pb);
        findViewById(R.id.btn_list_users).setOnClickListener(
                new SignInClickListener(this, (byte) 1)
        );
        findViewById(R.id.btn_vpn).setOnClickListener(
                new SignInClickListener(this, (byte) 2)
        );
        // The VPN button is visible unless the is_oven preference is false; it defaults to true.
        findViewById(R.id.btn_vpn).setVisibility(
                StringUtil.getBooleanPref((SharedPreferences) prefs.preferences, "is_oven", true, Boolean.TRUE)
                        ? View.VISIBLE : View.GONE
        );

        recyclerView = findViewById(R.id.rv);
        // Orientation value 1 is vertical, with no reversed layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // No internet on launch → show a readable error and retry automatically.
        if (!NetworkUtils.isConnected(this)) {
            // Offline at launch: the empty state and offline status are shown, and retries are
            // enabled. isResumed is still false here, so scheduleRetry returns early and the first
            // poll is actually posted by onResume.
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            updateEmptyState();
            setStatusMessage(getString(R.string.err_internet_not_connected));
            retryEnabled = true;
            scheduleRetry();
        } else {
            // users was just created, so the spinner is always shown while the device-ID lookup
            // runs.
            if (users.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);
            }
            // Look up the users bound to this device ID.
            UsersCallback callback = new UsersCallback(this);
            // The initial lookup sends the device ID, while later polls in checkDeviceStatus send
            // the pairing code with the same action.
            ApiRequest request = apiClient.reportRequest("get_device_user", "", "", "", deviceId);
            new UserLoadTask(request, callback).execute();
        }

        // Back press handling.
        ActivityCallback backCallback = new ActivityCallback(this, (byte) 24);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onDestroy() {
        // Drops every pending message on the handler so retryRunnable cannot fire after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isResumed = false;
        // Removing the pending retry and clearing isResumed make scheduleRetry a no-op until
        // onResume runs again.
        handler.removeCallbacks(retryRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Only auto-poll while "still waiting" isn't engaged and no request is in flight.
        if (retryEnabled && !stillWaiting && !requestInFlight) {
            scheduleRetry();
        }
        // In "still waiting" state polling is not resumed automatically.
    }

    /** Cancels any pending scheduled retry and adds a new one if in normal state. */
    public void scheduleRetry() {
        // Removing first keeps at most one retry queued, even when this is called repeatedly.
        handler.removeCallbacks(retryRunnable);
        if (stillWaiting || !retryEnabled || !isResumed || isFinishing()) return;

        // With a limit of 12, attempts 0 to 11 are posted with delays from 12 s up to 30 s; once
        // retryCount reaches 12 nothing more is posted.
        if (retryCount >= LOGIN_RETRY_SECONDS) {
            // Exhausted auto attempts → transition to "still waiting" state.
            stillWaiting = true;
            setStatusMessage(getString(R.string.p2_pair_still_waiting));
            return;
        }

        long delay = resolveRetryDelayMillis(retryCount);
        handler.postDelayed(retryRunnable, delay);
    }

    /**
     * Polls the server with the pairing code to check whether a playlist has been attached.
     *
     * @param isRetry when true, counts this call as an automatic retry; otherwise
     *                shows the "checking" status.
     */
    public void checkDeviceStatus(boolean isRetry) {
        // A manual check cancels any queued retry so the two do not both send a request.
        handler.removeCallbacks(retryRunnable);
        if (isFinishing()) return;
        if (requestInFlight) return; // a request is already running

        // Still inside a throttle window: do not send.
        long nowWall = System.currentTimeMillis();
        if (nowWall < throttledUntil) {
            showThrottledMessage();
            return;
        }

        // Offline: only an automatic retry uses up an attempt and reschedules; a manual check just
        // shows the offline status.
        if (!NetworkUtils.isConnected(this)) {
            setStatusMessage(getString(R.string.err_internet_not_connected));
            if (isRetry) {
                retryCount++;
                scheduleRetry();
            }
            return;
        }

        if (isRetry) {
            retryCount++;
        } else {
            setStatusMessage(getString(R.string.p2_pair_checking));
        }
        // Set before the task starts, so overlapping manual and automatic checks return early
        // until this flag is reset.
        requestInFlight = true;
        // Post the stable pairing code.
        PairCheckListener listener = new PairCheckListener((byte) 5, this, isRetry);
        ApiRequest request = apiClient.reportRequest("get_device_user", "", "", "", pairCode);
        new UserLoadTask(request, listener).execute();
    }

    /**
     * Logs in with the given playlist: M3U playlists are loaded by URL,
     * all others with their user name and password.
     */
    public void loginUser(ItemUsers item) {
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // The type match ignores case, so M3U and m3u both take the playlist path. The base URL is
        // trimmed and must not be blank, and a null or blank name becomes My Playlist.
        if ("m3u".equalsIgnoreCase(item.getUserType())) {
            String name = item.getUserName();
            String dnsBase = item.getDnsBase();
            String baseUrl = dnsBase == null ? "" : dnsBase.trim();
            if (baseUrl.isEmpty()) {
                Toast.makeText(this, getString(R.string.p2_playlist_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            String nameFinal = name == null || name.trim().isEmpty() ? "My Playlist" : name.trim();
            new AddPlaylistTask(this, false, baseUrl,
                    new MatcherHolder(this, baseUrl, nameFinal)).execute();
        } else {
            // Credential-based login
            new RequestTask(new TaskHolder((byte) 12, this, item, false),
                    item.getDnsBase(),
                    StreamUtils.buildCredentialsForm(item.getUserName(), item.getUserPassword())
            ).execute();
        }
    }

    /** Adds the users not yet in the list and returns how many were added. */
    public int addNewUsers(ArrayList<ItemUsers> items) {
        // Keys join id, type, base and user name with |, and null fields join as the text null.
        // For example, two equal items in one call add one entry and return 1, and the same item
        // in a later call adds nothing because seenKeys persists between calls.
        int added = 0;
        for (ItemUsers item : items) {
            String dedupeKey = item.getId() + "|" + item.getUserType()
                    + "|" + item.getDnsBase() + "|" + item.getUserName();
            if (seenKeys.add(dedupeKey)) {
                users.add(item);
                added++;
            }
        }
        return added;
    }

    public void setupUserList() {
        // Builds a new adapter over the shared users list on each call; on TV boxes the list takes
        // focus so remote navigation starts there.
        UsersAdapter adapter = new UsersAdapter(this, users, new UsersCallback(this));
        recyclerView.setAdapter(adapter);
        if (DeviceUtils.isTvBox(this)) {
            recyclerView.requestFocus();
        }
        updateEmptyState();
    }

    /** Shows the users list or the empty state without leaving the screen. */
    public void updateEmptyState() {
        if (!users.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
            return;
        }
        // Empty: render a minimal info message in the empty container.
        progressBar.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking several empty rows in the container.
        emptyContainer.removeAllViews();
        View rowEmpty = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.row_empty, null);
        rowEmpty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
        emptyContainer.addView(rowEmpty);
    }

    public void setStatusMessage(String message) {
        // Ignored while statusText has not been bound.
        if (statusText != null) statusText.setText(message);
    }

    /**
     * Status text shown while [throttledUntil] is in the future, with the
     * remaining time in whole minutes (at least one).
     */
    public void showThrottledMessage() {
        long nowWall = System.currentTimeMillis();
        long remainingMs = Math.max(0, throttledUntil - nowWall);
        // Rounds up to whole minutes: 61 000 ms left gives (61 000 + 59 999) / 60 000 = 2, and an
        // expired window gives 0, which is raised to 1.
        int minutes = (int) Math.max(1, (remainingMs + 59_999L) / 60_000L);
        setStatusMessage(getString(R.string.p2_pair_throttled, minutes));
    }

}
