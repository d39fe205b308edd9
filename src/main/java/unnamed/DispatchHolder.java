/*
 * Routes many unrelated callback interfaces through one final class: each instance holds a kind
 * byte and a target object, and the interface methods cast target to the type they expect. A
 * caller must therefore pair the right constructor or kind with the right callback. The kind picks
 * a branch in the overloaded onEnd, onStart and toString methods, while the other methods ignore
 * it. The context constructor loads or creates an AES secret key in a platform keystore and caches
 * it in a static field shared by all instances, for encryptString and decryptString. The Matroska
 * methods parse element starts and integer, string and binary element bodies into track and block
 * state on a reader target, and small helpers format a header array, fill a metadata bundle, join
 * query pairs and build a provider graph.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.SecretKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.interfaces.CustomerAccountsListener;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.interfaces.StatusListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

public final class DispatchHolder implements AppUpdateTracker, DismissListener, LoadSuccessListener, ResultListener, CustomerAccountsListener, ResultProvider, CustomerResultListener, ProgressListener, StatusListener, MenuCallback, Reader, StateFactory, LoginListener {

    /**
     * Shared by all instances and threads; volatile so the double-checked lock in the context
     * constructor publishes a fully assigned key. A null value here makes the next context
     * constructor run the keystore lookup again.
     */
    public static volatile SecretKey cachedKey;
    /**
     * Fixed by the constructor and never changed afterwards; it selects the branch in the
     * kind-switched methods. Values set in this class include 0 for the key holder, 7 for the
     * result forwarder, 18 for the header array, 21 for the capacity buffer and 23 for a metadata
     * bundle.
     */
    public final byte kind;
    /**
     * The single payload whose runtime type depends on how the holder was built. Each method casts
     * it without a check, so calling a method on a holder built for another purpose ends in a
     * ClassCastException.
     */
    public Object target;

    /**
     * Double-checked locking: the unlocked read skips synchronization once a key is cached, and
     * the second read inside the lock stops two threads from both generating a key.
     */
    public DispatchHolder(Context context) {
        this.kind = 0;
        SecretKey key = cachedKey;
        if (key == null) {
            synchronized (DispatchHolder.class) {
                key = cachedKey;
                if (key == null) {
                    // Passing the application context means the helper keeps no reference to a
                    // caller's activity.
                    KeyStoreHelper helper = new KeyStoreHelper(context.getApplicationContext());
                    // Check whether a key already exists under the alias in the keystore for this API level
                    boolean hasKey;
                    try {
                        // Below API 18 only the legacy store is checked, from API 23 only the
                        // Android store, and in between the Android store first with the legacy
                        // store as a fallback when the alias is absent there.
                        int sdkInt = SdkInfo.sdkInt;
                        if (sdkInt < 18) {
                            KeyStore store = helper.getLegacyKeyStore();
                            hasKey = store != null && store.isKeyEntry("onlinenstencrypt");
                        } else if (sdkInt >= 23) {
                            KeyStore store = helper.getAndroidKeyStore();
                            hasKey = store != null && store.isKeyEntry("onlinenstencrypt");
                        } else {
                            KeyStore store = helper.getAndroidKeyStore();
                            hasKey = store != null && store.isKeyEntry("onlinenstencrypt");
                            if (!hasKey) {
                                try {
                                    KeyStore legacyStore = helper.getLegacyKeyStore();
                                    hasKey = legacyStore != null && legacyStore.isKeyEntry("onlinenstencrypt");
                                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                                    // A failing legacy lookup is only logged; hasKey keeps the
                                    // false value from the Android-store check, so a new key is
                                    // generated below.
                                    ErrorLogger.log(e);
                                }
                            }
                        }
                    } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                        // Any keystore failure during the check counts as no stored key, so
                        // control falls through to key generation.
                        hasKey = false;
                        ErrorLogger.log(e);
                    }
                    // A missing alias means a fresh key; otherwise the key is read from the legacy
                    // store below API 23 and from the Android store from 23 on, with a null
                    // password.
                    if (!hasKey) {
                        key = helper.generateKey();
                    } else if (SdkInfo.sdkInt < 23) {
                        try {
                            key = (SecretKey) helper.getLegacyKeyStore().getKey("onlinenstencrypt", null);
                        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                            ErrorLogger.log(e);
                        }
                    } else {
                        try {
                            key = (SecretKey) helper.getAndroidKeyStore().getKey("onlinenstencrypt", null);
                        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                            ErrorLogger.log(e);
                        }
                    }
                    // Assigned before the lock is released, so constructors that enter later find
                    // the key on the unlocked read and skip the whole lookup.
                    cachedKey = key;
                }
            }
        }
        // Every key holder gets the one cached key object as its target.
        this.target = key;
    }

    /**
     * Kind 21 holder whose target is a new CapacityBuffer built from the given argument.
     */
    public DispatchHolder(int i) {
        this.kind = (byte) 21;
        this.target = new CapacityBuffer(i);
    }

    /**
     * Builds an empty container for the given kind: 19 gets an ArrayList, 23 a Bundle, 9 leaves
     * target null, and every other kind a CopyOnWriteArrayList.
     */
    public DispatchHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 9:
                break;
            case 19:
                this.target = new ArrayList();
                break;
            case 23:
                this.target = new Bundle();
                break;
            default:
                this.target = new CopyOnWriteArrayList();
                break;
        }
    }

    /**
     * Copies the metadata's bundle, so later putStringValue calls change this copy and not the
     * source metadata; the class loader is then set on the copy.
     */
    public DispatchHolder(MediaMetadataCompat mediaMetadataCompat) {
        this.kind = (byte) 23;
        Bundle bundle = new Bundle(mediaMetadataCompat.getBundle());
        this.target = bundle;
        MediaFeatureController.setClassLoaderOn(bundle);
    }

    /**
     * Snapshots the builder's flat name/value list into an array at construction, so later changes
     * to the builder are not seen; toString reads the array in pairs.
     */
    public DispatchHolder(EntryList headersBuilder) {
        this.kind = (byte) 18;
        ArrayList arrayList = headersBuilder.namesAndValues;
        this.target = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Kind 7 keeps only the listener; onComplete, onError and onResult forward to it.
     */
    public DispatchHolder(ResultSource resultSource, ResultListener resultListener) {
        this.kind = (byte) 7;
        this.target = resultListener;
    }

    public DispatchHolder(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    private final void emptyHookS() {}

    private final void emptyHookT() {}

    private final void emptyHookU() {}

    private final void emptyHookV() {}

    @Override
    public final Object createState() {
        RtspMessage rtspMessage = (RtspMessage) this.target;
        return new LoadCallback((LoadSource) rtspMessage.source, (DecodeRunner) rtspMessage.filterList);
    }

    @Override
    public final void deliverIntentSenderResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        PermissionHost fragmentManager = (PermissionHost) this.target;
        PermissionRequest permissionRequest = (PermissionRequest) fragmentManager.launchedIntentSenders.pollFirst();
        // With no pending request the result is dropped with a warning instead of throwing.
        if (permissionRequest == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = permissionRequest.fragmentWho;
        int i = permissionRequest.requestCode;
        // The fragment is found by its who string saved at launch; when it is no longer active the
        // result is discarded with a warning.
        ManagedFragment fragment = fragmentManager.fragmentStore.findActiveFragment(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        // Hands the fragment the request code saved at launch together with the returned result
        // code and data.
        fragment.dispatchActivityResult(i, resultData.resultCode, resultData.data);
    }

    @Override
    public final void dismissInAppMessage() {
        DismissTask dismissTask = (DismissTask) this.target;
        InAppMessageDisplay display = dismissTask.display;
        if (display.inAppMessage != null) {
            DismissCallbacks callbacks = display.callbacks;
            if (callbacks != null) {
                ((DismissCallbacksHandler) callbacks).onDismissed(DismissType.AUTO);
            }
        }
        // Removal and clearing run even when no message was showing, so the method can be called
        // more than once.
        Activity activity = dismissTask.activity;
        UnlockUtils.logDebug("Dismissing fiam");
        display.removeDisplayedView(activity);
        // Clearing both fields lets the next message start without stale callbacks from this one.
        display.inAppMessage = null;
        display.callbacks = null;
    }

    /**
     * Hides the progress view of the movie screen held as target.
     */
    @Override
    public final void hideProgress() {
        ((MovieUiActivity) this.target).findViewById(R.id.pb).setVisibility(View.GONE);
    }

    /**
     * The returned boolean is whatever performIdentifierAction reports for the item's id, called
     * with flags 0.
     */
    @Override
    public final boolean isAnyMenuItemEnabled(MenuModel optionsMenu, MenuItem menuItem) {
        // The view keeps its click listener private; its menu hands the selection to that
        // listener, and through it to the toolbar's menu providers.
        return ((ActionMenuView) this.target).getMenu().performIdentifierAction(menuItem.getItemId(), 0);
    }

    /**
     * Forwards completion to the wrapped listener.
     */
    @Override
    public final void onComplete() {
        ((ResultListener) this.target).onComplete();
    }

    /**
     * Handles a server reply whose first string is a status: "1" means success, "3" shows the
     * server's message from the second string through Toasty, and any other value shows the
     * generic connection error. Kind 6 targets the live-TV screen, every other kind the movie
     * screen.
     */
    @Override
    public final void onEnd(String str, String str2) {
        switch (this.kind) {
            case 6: {
                ChristmasActivity christmasActivity = (ChristmasActivity) this.target;
                // A reply that arrives while the activity is finishing is ignored, so no dialog or
                // view of a closing screen is touched.
                if (!christmasActivity.isFinishing()) {
                    int loadState = ChristmasActivity.loadState;
                    christmasActivity.hideProgressDialog();
                    if ("1".equals(str)) {
                        // The bar is set to the current counter before the refresh task is posted
                        // to run 10 ms later.
                        christmasActivity.liveProgressBar.setProgress(christmasActivity.liveCounter);
                        christmasActivity.liveHandler.postDelayed(new RefreshTask(christmasActivity, (byte) 2), 10L);
                        // The date is saved first because the label update reads the flag back
                        // from the session through StringUtils.hasDate.
                        christmasActivity.session.saveCurrentDate("date_tv");
                        christmasActivity.updateDateLabel(StringUtils.hasDate(christmasActivity.session, "date_tv"), "date_tv", Boolean.FALSE);
                        Toast.makeText(christmasActivity, christmasActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure the stored date is cleared before the label is refreshed, so
                        // the label shows no date, and the progress bar is hidden.
                        christmasActivity.session.clearString("date_tv");
                        christmasActivity.updateDateLabel(StringUtils.hasDate(christmasActivity.session, "date_tv"), "date_tv", Boolean.TRUE);
                        christmasActivity.liveProgressBar.setVisibility(View.GONE);
                        if ("3".equals(str)) {
                            Toasty.makeText(christmasActivity, Boolean.TRUE, str2, 0);
                        } else {
                            Toast.makeText(christmasActivity, christmasActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            default: {
                // Same flow as the live-TV branch, but under the "date_movies" key and without
                // setting the progress bar's value before posting the task.
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                if (!glossyActivity.isFinishing()) {
                    int loadState = GlossyActivity.DEFAULT_VALUE;
                    glossyActivity.dismissProgressDialog();
                    if ("1".equals(str)) {
                        glossyActivity.movieHandler.postDelayed(new ProgressRunnable(glossyActivity, (byte) 2), 10L);
                        glossyActivity.sessionManager.saveCurrentDate("date_movies");
                        glossyActivity.updateAutoRenewDate(StringUtils.hasDate(glossyActivity.sessionManager, "date_movies"), "date_movies", Boolean.FALSE);
                        Toast.makeText(glossyActivity, glossyActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        glossyActivity.sessionManager.clearString("date_movies");
                        glossyActivity.updateAutoRenewDate(StringUtils.hasDate(glossyActivity.sessionManager, "date_movies"), "date_movies", Boolean.TRUE);
                        glossyActivity.movieProgressBar.setVisibility(View.GONE);
                        if ("3".equals(str)) {
                            Toasty.makeText(glossyActivity, Boolean.TRUE, str2, 0);
                        } else {
                            Toast.makeText(glossyActivity, glossyActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onEnd(String str, String str2, String str3) {
        switch (this.kind) {
            case 11:
                Activity activity = (Activity) this.target;
                if (str2 == null || str2.isEmpty()) {
                    str2 = activity.getString(R.string.request_sent);
                }
                Toast.makeText(activity, str2, Toast.LENGTH_SHORT).show();
                return;
            default:
                AdLoaderFactory adLoaderFactory = (AdLoaderFactory) this.target;
                ProgressDialog progressDialog = (ProgressDialog) adLoaderFactory.progressDialog;
                Activity activity2 = (Activity) adLoaderFactory.activity;
                if (!activity2.isFinishing()) {
                    // Success needs both status strings to be "1"; the optional message is toasted
                    // and onReportSent is called, and the dialog is not dismissed here.
                    if ("1".equals(str) && "1".equals(str2)) {
                        if (str3 != null && !str3.isEmpty()) {
                            Toast.makeText(activity2, str3, Toast.LENGTH_SHORT).show();
                        }
                        adLoaderFactory.onReportSent();
                        return;
                    }
                    // Picks the failure text: a first status other than "1" always shows the
                    // connection error, while a "1" first status with an empty message shows the
                    // report-failed text. Example: ("1", "0", null) shows the report-failed string
                    // as a long toast.
                    if (!"1".equals(str)) {
                        str3 = activity2.getString(R.string.err_server_not_connected);
                    } else if (str3 == null || str3.isEmpty()) {
                        str3 = activity2.getString(R.string.p2_report_failed);
                    }
                    Toast.makeText(activity2, str3, Toast.LENGTH_LONG).show();
                    // Dismissing only a showing dialog avoids acting on one that is already
                    // closed.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEnd(String str, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServer, String str2) {
        SharedPreferences.Editor editor;
        switch (this.kind) {
            case 27:
                OneUIActivity oneUIActivity = (OneUIActivity) this.target;
                if (!oneUIActivity.isFinishing() && "1".equals(str)) {
                    oneUIActivity.settingsSession.saveLogin(itemLoginUser, itemLoginServer);
                    editor = (SharedPreferences.Editor) oneUIActivity.settingsSession.editor;
                    editor.putBoolean("islogged", true);
                    // apply writes to disk in the background while the in-memory preferences
                    // update at once, so later reads already see "islogged".
                    editor.apply();
                    return;
                }
                return;
            case 28:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                if (!profileActivity.isFinishing() && "1".equals(str) && itemLoginUser != null && itemLoginServer != null) {
                    profileActivity.session.saveLogin(itemLoginUser, itemLoginServer);
                    profileActivity.updateProfileInfo();
                    return;
                }
                return;
            default:
                RamadanActivity ramadanActivity = (RamadanActivity) this.target;
                if (!ramadanActivity.isFinishing() && "1".equals(str)) {
                    ramadanActivity.sharedPref.saveLogin(itemLoginUser, itemLoginServer);
                    editor = (SharedPreferences.Editor) ramadanActivity.sharedPref.editor;
                    editor.putBoolean("islogged", true);
                    editor.apply();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEnd(String str, String str2, ArrayList arrayList) {
        CustomerDashboardActivity customerDashboardActivity = (CustomerDashboardActivity) this.target;
        if (!customerDashboardActivity.isFinishing()) {
            customerDashboardActivity.progressBar.setVisibility(View.GONE);
            // A "1" status with an empty list is shown like a failure, but without a toast,
            // because the message toast below needs a status other than "1".
            if ("1".equals(str) && !arrayList.isEmpty()) {
                customerDashboardActivity.noAccountsText.setVisibility(View.GONE);
                // A new adapter is built for each successful reply, and the favorite, edit and
                // dialog slots all share one DashboardAction.
                Adapter adapter = new Adapter(customerDashboardActivity, arrayList);
                customerDashboardActivity.customerAccounts = adapter;
                DashboardAction action = new DashboardAction(new ActionListener(customerDashboardActivity));
                adapter.favoriteAction = action;
                adapter.editAction = action;
                adapter.dialogAction = action;
                adapter.clickListener = customerDashboardActivity::activateAccount;
                adapter.categoryListener = new CategoryListener(customerDashboardActivity, (byte) 8);
                customerDashboardActivity.accountsList.setAdapter(adapter);
                return;
            }
            // Clearing the adapter reference keeps the activity from using accounts from an
            // earlier reply.
            customerDashboardActivity.customerAccounts = null;
            customerDashboardActivity.noAccountsText.setVisibility(View.VISIBLE);
            // Only failures that carry a non-empty message are toasted, and only that message is
            // scanned for session words.
            if (!"1".equals(str) && str2 != null && !str2.isEmpty()) {
                Toast.makeText(customerDashboardActivity, str2, Toast.LENGTH_LONG).show();
                if (!str2.isEmpty()) {
                    // Lowercasing with the root locale makes the match independent of the device
                    // language.
                    String lowerCase = str2.toLowerCase(Locale.ROOT);
                    // A message about an invalid session logs the customer out
                    if (lowerCase.contains("unauthorized") || lowerCase.contains("expired") || lowerCase.contains("log in") || lowerCase.contains("signed out")) {
                        customerDashboardActivity.preferences.logoutCustomer();
                        customerDashboardActivity.finish();
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        ((ResultListener) this.target).onComplete();
    }

    @Override
    public final void onResult(ResultHandle resultToken) {
        ((ResultListener) this.target).onResult(resultToken);
    }

    @Override
    public final Object produce(ValueCollector resultCollector, Continuation continuation) {
        Object produce = ((ObjectHolder) this.target).produce(new MappingCollector(resultCollector, (byte) 0), continuation);
        return produce == CoroutineSingletons.COROUTINE_SUSPENDED ? produce : Unit.INSTANCE;
    }

    @Override
    public final void resetView() {
        MovieUiActivity movieUiActivity = (MovieUiActivity) this.target;
        int loadState = MovieUiActivity.loadState;
        movieUiActivity.refreshContent();
        movieUiActivity.findViewById(R.id.pb).setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 6:
                ChristmasActivity christmasActivity = (ChristmasActivity) this.target;
                int loadState = ChristmasActivity.loadState;
                christmasActivity.showProgressDialog();
                christmasActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                christmasActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                christmasActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                christmasActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                christmasActivity.liveProgressBar.setVisibility(View.VISIBLE);
                // Counter and bar start at zero, so the TaskRunnable posted 20 ms later starts
                // from an empty bar; the runnable gets this holder and reaches the activity
                // through target.
                christmasActivity.liveCounter = 0;
                christmasActivity.liveProgressBar.setProgress(0);
                christmasActivity.liveHandler.postDelayed(new TaskRunnable(this, (byte) 8), 20L);
                break;
            case 8:
                ((CustomerDashboardActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                break;
            case 11:
                return;
            case 14:
                ((ProgressDialog) ((AdLoaderFactory) this.target).progressDialog).show();
                return;
            case 17:
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                int glossyLoadState = GlossyActivity.DEFAULT_VALUE;
                glossyActivity.showProgressDialog();
                glossyActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                glossyActivity.movieProgressBar.setVisibility(View.VISIBLE);
                // Resets the movie bar the same way before its TaskRunnable is posted 20 ms later.
                glossyActivity.movieProgressValue = 0;
                glossyActivity.movieProgressBar.setProgress(0);
                glossyActivity.movieHandler.postDelayed(new TaskRunnable(this, (byte) 22), 20L);
                break;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                // Alternating name/value entries, one "name: value" pair per line
                StringBuilder sb = new StringBuilder();
                String[] strArr = (String[]) this.target;
                // Integer division drops a trailing unpaired entry. Example: ["A", "1", "B", "2",
                // "C"] has length 5, so two pairs print as "A: 1\nB: 2\n".
                int length = strArr.length / 2;
                for (int i = 0; i < length; i++) {
                    String str = null;
                    // Pair i starts at index 2i, so for i = 1 the name is at index 2 and the value
                    // at index 3.
                    int nameIndex = i << 1;
                    sb.append((nameIndex < 0 || nameIndex >= strArr.length) ? null : strArr[nameIndex]);
                    sb.append(": ");
                    int valueIndex = nameIndex + 1;
                    if (valueIndex >= 0 && valueIndex < strArr.length) {
                        str = strArr[valueIndex];
                    }
                    sb.append(str);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Uses the key held as target, so only a holder made by the context constructor can encrypt.
     */
    public final String encryptString(String str) {
        try {
            return new AesCipher().encrypt(str, (SecretKey) this.target);
        } catch (Exception unused) {
            return "null";
        }
    }

    /**
     * Decrypts with the same cached key that encryptString uses, so both have to run in the same
     * keystore setup.
     */
    public final String decryptString(String str) {
        SecretKey secretKey = (SecretKey) this.target;
        try {
            return new AesCipher().decrypt(str, secretKey);
        } catch (Exception unused) {
            return new AesCipher().decrypt("null", secretKey);
        }
    }

    /**
     * Writes key=value pairs joined by the target's separator, with nothing before the first pair
     * or after the last, and nothing at all for an empty iterator. Example: entries a→1 and b→2
     * with a separator of "&" give "a=1&b=2".
     */
    public final void appendQueryParams(StringBuilder sb, Iterator it) throws IOException {
        StringUtil stringUtil = (StringUtil) this.target;
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(StringUtil.toText(entry.getKey()));
            sb.append((CharSequence) "=");
            sb.append(StringUtil.toText(entry.getValue()));
            while (it.hasNext()) {
                sb.append((CharSequence) stringUtil.separator);
                Map.Entry entry2 = (Map.Entry) it.next();
                sb.append(StringUtil.toText(entry2.getKey()));
                sb.append((CharSequence) "=");
                sb.append(StringUtil.toText(entry2.getValue()));
            }
        }
    }

    /**
     * Fails fast when no FilterList was supplied. The context and config providers are cached, the
     * module provider is not, and the four composite providers take the same three inputs with
     * distinct kind bytes and are cached.
     */
    public final ComponentGraph buildComponent() {
        FilterList filterList = (FilterList) this.target;
        if (filterList == null) {
            throw new IllegalStateException(FilterList.class.getCanonicalName() + " must be set");
        }
        ComponentGraph graph = new ComponentGraph();
        graph.contextProvider = ProviderCache.cache(new ModuleProvider(filterList, (byte) 0));
        ValueProvider configProvider = ProviderCache.cache(new ModuleProvider(filterList, (byte) 2));
        graph.configProvider = configProvider;
        ModuleProvider moduleProvider = new ModuleProvider(filterList, (byte) 1);
        graph.moduleProvider = moduleProvider;
        // The context, config and module providers have to be assigned first, because the
        // composite providers read them from the graph's fields.
        graph.clientProvider = ProviderCache.cache(new CompositeProvider((ValueProvider) graph.contextProvider, configProvider, moduleProvider, (byte) 2));
        graph.serviceProvider = ProviderCache.cache(new CompositeProvider((ValueProvider) graph.contextProvider, (ValueProvider) graph.configProvider, (ModuleProvider) graph.moduleProvider, (byte) 3));
        graph.repositoryProvider = ProviderCache.cache(new CompositeProvider((ValueProvider) graph.contextProvider, (ValueProvider) graph.configProvider, (ModuleProvider) graph.moduleProvider, (byte) 0));
        graph.managerProvider = ProviderCache.cache(new CompositeProvider((ValueProvider) graph.contextProvider, (ValueProvider) graph.configProvider, (ModuleProvider) graph.moduleProvider, (byte) 1));
        return graph;
    }

    /**
     * A menu that has not been created yet is skipped.
     */
    @Override
    public final void updateMenu(MenuModel optionsMenu) {
        // The view keeps its menu callback private; its menu's mode change reaches that callback.
        MenuBuilder menu = ((ActionMenuView) this.target).peekMenu();
        if (menu != null) {
            menu.changeMenuMode();
        }
    }

    /**
     * Stores the string elements the reader keeps: codec id, name and language go onto the current
     * track and require an open track entry, while the document type sets the webm flag. Any other
     * id is ignored.
     */
    public final void readStringElement(int id, String str) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        if (id == 134) {
            reader.assertInTrackEntry(id);
            reader.currentTrack.codecId = str;
            return;
        }
        if (id == 17026) {
            // Only "webm" and "matroska" are accepted; any other document type stops the parse
            // with a ParserException.
            if (!"webm".equals(str) && !"matroska".equals(str)) {
                throw ParserException.createForMalformedContainer("DocType " + str + " not supported", null);
            }
            reader.isWebm = str.equals("webm");
            return;
        }
        if (id == 21358) {
            reader.assertInTrackEntry(id);
            reader.currentTrack.name = str;
            return;
        }
        if (id == 2274716) {
            reader.assertInTrackEntry(id);
            reader.currentTrack.language = str;
        }
    }

    /**
     * Rejects a key registered in KeyTypeMap.METADATA with a type code other than 1 by calling
     * TaggedDispatcher.throwIllegalArgument; unregistered keys and code-1 keys are stored in the
     * bundle as a CharSequence.
     */
    public final void putStringValue(String str, String str2) {
        KeyTypeMap keyTypeMap = KeyTypeMap.METADATA;
        if (keyTypeMap.containsKey(str) && ((Integer) keyTypeMap.get(str)).intValue() != 1) {
            TaggedDispatcher.throwIllegalArgument(TextFormat.concat("The ", str, " key cannot be used to put a String"));
        } else {
            ((Bundle) this.target).putCharSequence(str, str2);
        }
    }

    /**
     * Sets up state when a master element begins: a track entry gets a fresh track with defaults,
     * cue and seek entries reset their collected fields, the segment records its content position
     * and size, and one element clears block reference and padding state.
     */
    public final void readElementStart(int id, long position, long size) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        // Calling getClass acts as a null check, throwing NullPointerException when no extractor
        // output has been set yet.
        reader.extractorOutput.getClass();
        if (id != 160) {
            if (id != 174) {
                if (id != 183) {
                    if (id != 187) {
                        if (id != 19899) {
                            if (id != 20533) {
                                if (id != 21968) {
                                    if (id != 408125543) {
                                        if (id != 475249515) {
                                            // When this element starts before a seek map was sent,
                                            // the reader seeks to the cues if cue seeking is on
                                            // and their position is known; otherwise it sends an
                                            // unseekable map with the known duration, and the flag
                                            // keeps the map from being sent again.
                                            if (id == 524531317 && !reader.sentSeekMap) {
                                                if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1) {
                                                    reader.seekForCues = true;
                                                    return;
                                                }
                                                reader.extractorOutput.seekMap(new SeekMap.Unseekable(reader.durationUs));
                                                reader.sentSeekMap = true;
                                                return;
                                            }
                                            return;
                                        }
                                        // Cue elements are parsed only while no seek map has been
                                        // sent.
                                        if (!reader.sentSeekMap) {
                                            reader.inCuesElement = true;
                                            return;
                                        }
                                        return;
                                    }
                                    long segmentPosition = reader.segmentContentPosition;
                                    // A repeated start at the same position is accepted; a
                                    // different position means a second segment, which the reader
                                    // rejects.
                                    if (segmentPosition == -1 || segmentPosition == position) {
                                        reader.segmentContentPosition = position;
                                        reader.segmentContentSize = size;
                                        return;
                                    }
                                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null);
                                }
                                reader.assertInTrackEntry(id);
                                reader.currentTrack.hasColorInfo = true;
                                return;
                            }
                            reader.assertInTrackEntry(id);
                            reader.currentTrack.hasContentEncryption = true;
                            return;
                        }
                        // -1 marks both seek entry fields as unread before the entry's children
                        // are parsed.
                        reader.seekEntryId = -1;
                        reader.seekEntryPosition = -1L;
                        return;
                    } else if (!reader.sentSeekMap) {
                        reader.assertInCues(id);
                        // The cue time is reset to the same sentinel that readBlock uses for an
                        // unset block duration.
                        reader.currentCueTimeUs = -9223372036854775807L;
                        return;
                    } else {
                        return;
                    }
                } else if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.currentCueTrackNumber = -1;
                    reader.cueClusterPosition = -1L;
                    reader.cueRelativePosition = -1L;
                    return;
                } else {
                    return;
                }
            } else {
                // New track defaults: -1 marks unset sizes, color and projection fields, audio
                // defaults to one channel at 8000 Hz, the luminance values default to 1000 and
                // 200, the language to "eng", and the track counts as default until its flag
                // element says otherwise.
                MatroskaTrack track = new MatroskaTrack();
                track.width = -1;
                track.height = -1;
                track.bitsPerChannel = -1;
                track.displayWidth = -1;
                track.displayHeight = -1;
                track.displayUnit = 0;
                track.projectionType = -1;
                track.projectionPoseYaw = 0.0f;
                track.projectionPosePitch = 0.0f;
                track.projectionPoseRoll = 0.0f;
                track.projectionData = null;
                track.stereoMode = -1;
                track.hasColorInfo = false;
                track.colorSpace = -1;
                track.colorTransfer = -1;
                track.colorRange = -1;
                track.maxContentLuminance = 1000;
                track.maxFrameAverageLuminance = 200;
                track.primaryRChromaticityX = -1.0f;
                track.primaryRChromaticityY = -1.0f;
                track.primaryGChromaticityX = -1.0f;
                track.primaryGChromaticityY = -1.0f;
                track.primaryBChromaticityX = -1.0f;
                track.primaryBChromaticityY = -1.0f;
                track.whitePointChromaticityX = -1.0f;
                track.whitePointChromaticityY = -1.0f;
                track.maxMasteringLuminance = -1.0f;
                track.minMasteringLuminance = -1.0f;
                track.channelCount = 1;
                track.audioBitDepth = -1;
                track.sampleRate = 8000;
                track.codecDelayNs = 0L;
                track.seekPreRollNs = 0L;
                track.flagOriginal = false;
                track.flagDefault = true;
                track.language = "eng";
                reader.currentTrack = track;
                // The webm flag is copied when the track starts, so a document type read after
                // this point does not reach this track.
                track.isWebm = reader.isWebm;
                return;
            }
        }
        // Only the element that falls through here clears the reference flag and the discard
        // padding, before its children can set them again.
        reader.blockHasReferenceBlock = false;
        reader.blockGroupDiscardPaddingNs = 0L;
    }

    /**
     * Routes unsigned integer elements into the reader: track fields need an open track entry, cue
     * fields are kept only until the seek map is sent, times pass through scaleTimecodeToUs, and
     * unsupported format values throw ParserException.
     */
    public final void readElementValue(long value, int id) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        if (id == 240) {
            if (!reader.sentSeekMap) {
                reader.assertInCues(id);
                // Only the first value in a cue point is kept; a later one is ignored while the
                // field is no longer -1.
                if (reader.cueRelativePosition == -1L) {
                    reader.cueRelativePosition = value;
                }
            }
            return;
        }
        if (id == 241) {
            if (!reader.sentSeekMap) {
                reader.assertInCues(id);
                if (reader.cueClusterPosition == -1L) {
                    reader.cueClusterPosition = value;
                }
            }
            return;
        }
        if (id == 20529) {
            if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
            }
            return;
        }
        if (id == 20530) {
            if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
            }
            return;
        }
        switch (id) {
            case 131:
                reader.assertInTrackEntry(id);
                // Maps the file's track type codes to the reader's own codes, with -1 for any code
                // not listed.
                switch ((int) value) {
                    case 1:
                        reader.currentTrack.type = 2;
                        return;
                    case 2:
                        reader.currentTrack.type = 1;
                        return;
                    case 17:
                        reader.currentTrack.type = 3;
                        return;
                    case 33:
                        reader.currentTrack.type = 5;
                        return;
                    default:
                        reader.currentTrack.type = -1;
                        return;
                }
            case 136:
                reader.assertInTrackEntry(id);
                reader.currentTrack.flagDefault = value == 1L;
                return;
            case 155:
                // The duration is scaled with the current timecodeScale, so that scale has to be
                // read before blocks are.
                reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                return;
            case 159:
                reader.assertInTrackEntry(id);
                reader.currentTrack.channelCount = (int) value;
                return;
            case 176:
                reader.assertInTrackEntry(id);
                reader.currentTrack.width = (int) value;
                return;
            case 179:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.currentCueTimeUs = reader.scaleTimecodeToUs(value);
                }
                return;
            case 186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.height = (int) value;
                return;
            case 215:
                reader.assertInTrackEntry(id);
                reader.currentTrack.number = (int) value;
                return;
            case 231:
                reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                return;
            case 238:
                // Read by readBlock's additional-data branch, which keeps the data only for id 4
                // on V_VP9 tracks.
                reader.blockAdditionalId = (int) value;
                return;
            case 247:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.currentCueTrackNumber = (int) value;
                }
                return;
            case 251:
                // Only the element's presence matters; its value is not used.
                reader.blockHasReferenceBlock = true;
                return;
            case 16871:
                reader.assertInTrackEntry(id);
                reader.currentTrack.blockAddIdType = (int) value;
                return;
            case 16980:
                if (value != 3L) {
                    throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                }
                return;
            case 17029:
                // Versions 1 and 2 are accepted; anything else stops the parse.
                if (value < 1L || value > 2L) {
                    throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                }
                return;
            case 17143:
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                }
                return;
            case 18401:
                if (value != 5L) {
                    throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                }
                return;
            case 18408:
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                }
                return;
            case 21420:
                // Seek positions in the file are relative to the segment content, so the segment
                // start has to be read first. Example: content starting at 100 and a value of 50
                // give an absolute position of 150.
                reader.seekEntryPosition = value + reader.segmentContentPosition;
                return;
            case 21432:
                reader.assertInTrackEntry(id);
                // Only values 0, 1, 3 and 15 map to a stereo mode; any other value keeps the -1
                // default.
                switch ((int) value) {
                    case 0:
                        reader.currentTrack.stereoMode = 0;
                        return;
                    case 1:
                        reader.currentTrack.stereoMode = 2;
                        return;
                    case 3:
                        reader.currentTrack.stereoMode = 1;
                        return;
                    case 15:
                        reader.currentTrack.stereoMode = 3;
                        return;
                    default:
                        return;
                }
            case 21680:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayWidth = (int) value;
                return;
            case 21682:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayUnit = (int) value;
                return;
            case 21690:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayHeight = (int) value;
                return;
            case 21930:
                reader.assertInTrackEntry(id);
                reader.currentTrack.flagForced = value == 1L;
                return;
            case 21938: {
                reader.assertInTrackEntry(id);
                MatroskaTrack track = reader.currentTrack;
                track.hasColorInfo = true;
                track.bitsPerChannel = (int) value;
                return;
            }
            case 21945:
                reader.assertInTrackEntry(id);
                // File value 1 maps to range 2 and value 2 to range 1; other values keep the -1
                // default.
                switch ((int) value) {
                    case 1:
                        reader.currentTrack.colorRange = 2;
                        return;
                    case 2:
                        reader.currentTrack.colorRange = 1;
                        return;
                    default:
                        return;
                }
            case 21946: {
                reader.assertInTrackEntry(id);
                // Codes the library cannot map come back as -1 and leave the previous transfer in
                // place.
                int colorTransfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer;
                }
                return;
            }
            case 21947: {
                reader.assertInTrackEntry(id);
                // The color flag is set even when the primaries code cannot be mapped to a color
                // space.
                reader.currentTrack.hasColorInfo = true;
                int colorSpace = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace;
                }
                return;
            }
            case 21948:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxContentLuminance = (int) value;
                return;
            case 21949:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxFrameAverageLuminance = (int) value;
                return;
            case 21998:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxBlockAdditionId = (int) value;
                return;
            case 22186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.codecDelayNs = value;
                return;
            case 22203:
                reader.assertInTrackEntry(id);
                reader.currentTrack.seekPreRollNs = value;
                return;
            case 25188:
                reader.assertInTrackEntry(id);
                reader.currentTrack.audioBitDepth = (int) value;
                return;
            case 30114:
                reader.blockGroupDiscardPaddingNs = value;
                return;
            case 30321:
                reader.assertInTrackEntry(id);
                switch ((int) value) {
                    case 0:
                        reader.currentTrack.projectionType = 0;
                        return;
                    case 1:
                        reader.currentTrack.projectionType = 1;
                        return;
                    case 2:
                        reader.currentTrack.projectionType = 2;
                        return;
                    case 3:
                        reader.currentTrack.projectionType = 3;
                        return;
                    default:
                        return;
                }
            case 2352003:
                reader.assertInTrackEntry(id);
                // Used by readBlock to space out the timestamps of laced samples in a simple
                // block.
                reader.currentTrack.defaultSampleDurationNs = (int) value;
                return;
            case 2807729:
                // Only timecodes scaled after this point use the new scale.
                reader.timecodeScale = value;
                return;
            default:
                return;
        }
    }

    /**
     * Entries without a notification, without a NotificationCenter instance, or already in the
     * reminder map go straight to the click handler. The rest get a dialog titled with the
     * notification title, or the generic notifications title when that is empty, listing the
     * notify_delete and notify_mark_read items.
     */
    public final void showNotificationDialog(NotificationEntry notificationEntry) {
        NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
        int loadState = NotificationsActivity.STATE;
        NotificationCenter notificationCenter = NotificationCenter.instance;
        if (notificationEntry.notification == null || notificationCenter == null || notificationsActivity.reminderMap.containsKey(notificationEntry)) {
            notificationsActivity.onNotificationClicked(notificationEntry);
            return;
        }
        String[] strArr = new String[2];
        strArr[0] = notificationsActivity.getString(R.string.notify_delete);
        strArr[1] = notificationsActivity.getString(R.string.notify_mark_read);
        AlertDialogBuilder builder = new AlertDialogBuilder(notificationsActivity).setTitle(notificationEntry.notification.title.isEmpty() ? notificationsActivity.getString(R.string.notifications) : notificationEntry.notification.title);
        // The item listener gets the activity, center and entry, so the chosen action applies to
        // this entry.
        builder.setItemList(strArr, new BrowserClickListener(notificationsActivity, notificationCenter, notificationEntry, (byte) 4));
        builder.setNegativeButton(R.string.notify_close, new DismissClickListener((byte) 21)).showDialog();
    }

    /**
     * Reads binary element bodies. Block elements run a state machine kept on the reader in
     * blockState: 0 reads the track number, 1 reads the header and lacing sizes, 2 writes samples,
     * and the state holds between calls. Other ids copy track data, crypto key ids, seek ids or
     * additional data.
     */
    public final void readBlock(int id, int contentSize, ExtractorInput input) throws IOException {
        MatroskaReader reader = (MatroskaReader) this.target;
        VarintParser varintParser = reader.varintReader;
        SparseArray tracks = reader.tracks;
        ByteArrayReader seekEntryIdBytes = reader.seekEntryIdBytes;
        ByteArrayReader scratch = reader.scratch;
        if (id == 161 || id == 163) {
            if (reader.blockState == 0) {
                // Reads the track number as a varint of at most 8 bytes with its length marker
                // removed; the byte count is kept for the size arithmetic below, and the duration
                // is reset to the unset sentinel.
                reader.blockTrackNumber = (int) varintParser.readUnsignedVarint(input, false, true, 8);
                reader.blockTrackNumberLength = varintParser.lastLength;
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            MatroskaTrack track = (MatroskaTrack) tracks.get(reader.blockTrackNumber);
            // Blocks for tracks not in the map are skipped whole, minus the track number bytes
            // already consumed.
            if (track == null) {
                input.skipFully(contentSize - reader.blockTrackNumberLength, false);
                reader.blockState = 0;
                return;
            }
            track.output.getClass();
            if (reader.blockState == 1) {
                reader.readScratch(input, 3);
                // Bits 1 and 2 of the flag byte give the lacing mode handled below. Example: flags
                // 0x06 give (0x06 & 6) >> 1 = 3, the EBML case.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    int[] sizes = reader.blockSampleSizes;
                    // The sizes array is reused across blocks and replaced only when too small, at
                    // the larger of double its length or the needed count.
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length << 1, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    // A single sample fills the rest: content size minus the track number bytes
                    // minus 3 header bytes, two for the timecode and one for the flags.
                    sizes[0] = contentSize - reader.blockTrackNumberLength - 3;
                } else {
                    reader.readScratch(input, 4);
                    // The byte after the flags holds the sample count minus one, so 0 means one
                    // sample and 255 means 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length << 1, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes plus a final smaller byte
                            int index = 0;
                            int totalSize = 0;
                            // offset counts the header bytes read so far; 4 covers the timecode,
                            // flags and count bytes.
                            int offset = 4;
                            int last;
                            int[] sampleSizes;
                            while (true) {
                                last = reader.blockSampleCount - 1;
                                sampleSizes = reader.blockSampleSizes;
                                if (index >= last) {
                                    break;
                                }
                                sampleSizes[index] = 0;
                                while (true) {
                                    int next = offset + 1;
                                    reader.readScratch(input, next);
                                    int byteValue = scratch.data[offset] & 0xff;
                                    // Example: bytes 255, 255, 10 add up to a sample size of 520.
                                    int size = reader.blockSampleSizes[index] += byteValue;
                                    if (byteValue != 255) {
                                        totalSize += size;
                                        index++;
                                        offset = next;
                                        break;
                                    }
                                    offset = next;
                                }
                            }
                            // The last sample takes what remains after the header, the size bytes
                            // and the earlier samples. Example: content 1000, a 1-byte track
                            // number, offset 6 and earlier sizes totalling 520 give 473.
                            sampleSizes[last] = contentSize - reader.blockTrackNumberLength - offset - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                            }
                            // EBML lacing: first size is a varint, the rest are signed varint differences
                            int index = 0;
                            int totalSize = 0;
                            int offset = 4;
                            int last;
                            int[] sampleSizes;
                            while (true) {
                                last = reader.blockSampleCount - 1;
                                sampleSizes = reader.blockSampleSizes;
                                if (index >= last) {
                                    break;
                                }
                                sampleSizes[index] = 0;
                                int next = offset + 1;
                                reader.readScratch(input, next);
                                // A zero byte has no length marker bit, so no varint length can be
                                // read from it.
                                if (scratch.data[offset] == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                                }
                                int length = 0;
                                int end;
                                long readValue;
                                while (true) {
                                    if (length >= 8) {
                                        readValue = 0L;
                                        end = next;
                                        break;
                                    }
                                    // The first set bit from the top gives the varint's length:
                                    // the top bit means one byte, the next bit two bytes, and so
                                    // on; that marker bit is masked off the value.
                                    int mask = 1 << 7 - length;
                                    if ((scratch.data[offset] & mask) == 0) {
                                        length++;
                                        continue;
                                    }
                                    end = next + length;
                                    reader.readScratch(input, end);
                                    readValue = scratch.data[offset] & 0xff & ~mask;
                                    for (; next < end; next++) {
                                        readValue = readValue << 8 | scratch.data[next] & 0xff;
                                    }
                                    if (index > 0) {
                                        // Sizes after the first are signed differences stored with
                                        // a bias of 2^(7n-1) - 1 for an n-byte varint. Example: a
                                        // one-byte 0xBF is 63 once the marker is removed, minus 63
                                        // gives 0, the same size as the previous sample.
                                        readValue -= (1L << length * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // A decoded size that does not fit an int rejects the block.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                                }
                                int size = (int) readValue;
                                int[] blockSizes = reader.blockSampleSizes;
                                if (index != 0) {
                                    // Adds the difference to the previous size. Example: previous
                                    // 500 and difference -20 give 480.
                                    size += blockSizes[index - 1];
                                }
                                blockSizes[index] = size;
                                totalSize += size;
                                index++;
                                offset = end;
                            }
                            sampleSizes[last] = contentSize - reader.blockTrackNumberLength - offset - totalSize;
                        }
                    } else {
                        // Fixed-size lacing
                        int remaining = contentSize - reader.blockTrackNumberLength - 4;
                        int count = reader.blockSampleCount;
                        // Each sample gets an equal share of the remaining bytes; integer division
                        // drops any remainder.
                        Arrays.fill(sizes, 0, count, remaining / count);
                    }
                }
                byte[] data = scratch.data;
                // The timecode is a signed 16-bit offset from the cluster time: the high byte
                // keeps its sign and the low byte is masked. Example: bytes 0xFF and 0xF6 give
                // -10.
                int timecode = data[0] << 8 | data[1] & 0xff;
                long clusterTimecodeUs = reader.clusterTimecodeUs;
                reader.blockTimeUs = reader.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // Flag 1 is set for every block of track type 1, and for a simple block whose top
                // flag bit is set; all other blocks get 0.
                reader.blockFlags = track.type != 1 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                reader.blockState = 2;
                reader.blockSampleIndex = 0;
            }
            // Simple-block samples are written and committed at once; each sample's time adds its
            // index times the default sample duration in nanoseconds, divided by 1000 for
            // microseconds.
            if (id == 163) {
                while (true) {
                    int sampleIndex = reader.blockSampleIndex;
                    if (sampleIndex >= reader.blockSampleCount) {
                        break;
                    }
                    int written = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = reader.blockTimeUs;
                    reader.commitSampleToOutput(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, written, 0);
                    reader.blockSampleIndex++;
                }
                reader.blockState = 0;
                return;
            }
            // For the other block kind nothing is committed here; each size slot is overwritten
            // with the count that writeSampleData returns.
            while (true) {
                int sampleIndex = reader.blockSampleIndex;
                if (sampleIndex >= reader.blockSampleCount) {
                    return;
                }
                int[] sampleSizes = reader.blockSampleSizes;
                sampleSizes[sampleIndex] = reader.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                reader.blockSampleIndex++;
            }
        }
        if (id == 16877) {
            reader.assertInTrackEntry(id);
            MatroskaTrack track = reader.currentTrack;
            int blockAddIdType = track.blockAddIdType;
            // Only the two listed add-id types keep the configuration bytes; any other type skips
            // the body.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(contentSize, false);
                return;
            }
            input.readFully(track.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize, false);
            return;
        }
        if (id == 16981) {
            reader.assertInTrackEntry(id);
            input.readFully(reader.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize, false);
            return;
        }
        if (id == 18402) {
            byte[] keyId = new byte[contentSize];
            input.readFully(keyId, 0, contentSize, false);
            reader.assertInTrackEntry(id);
            // Builds crypto data from the key id with mode 1 and zero encrypted and clear block
            // counts.
            reader.currentTrack.cryptoData = new TrackOutput.CryptoData(1, keyId, 0, 0);
            return;
        }
        if (id == 21419) {
            // The id is right-aligned in a zeroed 4-byte buffer, so a shorter id reads back as its
            // plain unsigned value.
            Arrays.fill(seekEntryIdBytes.data, (byte) 0);
            input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize, false);
            seekEntryIdBytes.setPosition(0);
            reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
            return;
        }
        if (id == 25506) {
            reader.assertInTrackEntry(id);
            input.readFully(reader.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize, false);
            return;
        }
        if (id == 30322) {
            reader.assertInTrackEntry(id);
            input.readFully(reader.currentTrack.projectionData = new byte[contentSize], 0, contentSize, false);
            return;
        }
        if (id == 165) {
            // Additional data counts only while a block's samples are being written; data for id 4
            // on a V_VP9 track is kept, other data is skipped.
            if (reader.blockState == 2) {
                MatroskaTrack track = (MatroskaTrack) tracks.get(reader.blockTrackNumber);
                int blockAdditionalId = reader.blockAdditionalId;
                ByteArrayReader blockAdditionalData = reader.blockAdditionalData;
                if (blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                    blockAdditionalData.reset(contentSize);
                    input.readFully(blockAdditionalData.data, 0, contentSize, false);
                    return;
                }
                input.skipFully(contentSize, false);
            }
            return;
        }
        // Any other binary element id reaching this method is treated as malformed.
        throw ParserException.createForMalformedContainer("Unexpected id: " + id, null);
    }
}
