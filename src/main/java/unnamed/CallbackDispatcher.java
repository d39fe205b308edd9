/*
 * Implements many callback interfaces in one class, where the byte kind fixed at construction
 * decides what target holds and which branch the shared callbacks take (onStart, onEnd,
 * onDataReady, onFailure, accept2). The kind-only constructor builds the target itself: a map for
 * migrations, a reader for subtitle boxes, a list, a table, or by default a Logger for frame
 * tracing. The other constructors take a ready-made target. Each group of methods casts target to
 * one type: Logger for frame logging, RecyclerView for holder positions, a scheduler holder for
 * pause and resume, activities for request progress, and a sample queue for reading samples. A
 * method called on a dispatcher built for a different kind fails with ClassCastException, so
 * callers must pair each method with the kind they constructed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.interfaces.AppAccessListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.StatusListener;

public final class CallbackDispatcher implements LoadSuccessListener, ResponseListener, DataSource, ConstantsHolder2, StatusListener, AppAccessListener, CueSink, FrameSink, ResultCallback4, BufferListener, SeekHandler, ResultCallback7, ProgressListener {
	/**
	 * Selects the branch in every switch below; the numbering is shared across all callbacks, so
	 * one value can mean different things in different methods (2 is RamadanActivity in onStart
	 * and onEnd).
	 */
	public final byte kind;
	/**
	 * Holds the object the chosen kind works on; its runtime type must match the casts in
	 * whichever methods are called for that kind.
	 */
	public Object target;

	/**
	 * Builds the target from the kind alone; kinds 5, 9, 14 and 16 get fresh containers, and every
	 * other kind except 12 gets a Logger.
	 */
	public CallbackDispatcher(byte kind) {
		this.kind = kind;
		switch (kind) {
			case 5:
				this.target = new LinkedHashMap();
				return;
			case 9:
				this.target = new FrameTable((byte) 15);
				return;
			// Kind 12 leaves target null.
			case 12:
				return;
			case 14:
				this.target = new CopyOnWriteArrayList();
				return;
			case 16:
				this.target = new ByteArrayReader();
				return;
			// Every unlisted kind ends here with the logger named after FrameTransport; the FINE
			// level is only null-checked, not stored, and isDebugLoggable queries it again on each
			// call.
			default: {
				Level level = Level.FINE;
				Logger logger = Logger.getLogger(FrameTransport.class.getName());
				NullChecks.checkNotNull(level, "level");
				NullChecks.checkNotNull(logger, "logger");
				this.target = logger;
				return;
			}
		}
	}

	public CallbackDispatcher(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * The owner argument is not kept; only target and kind are stored.
	 */
	public CallbackDispatcher(Object owner, Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Fixes kind 21 and reads each image property of the ad once through the remote handle,
	 * discarding the returned values.
	 */
	public CallbackDispatcher(AdHandle adHandle) {
		this.kind = (byte) 21;
		this.target = adHandle;
		// Each remote getter has its own try, so a RemoteException from one is logged and the
		// remaining getters still run.
		try {
			NativeAdData imageData = adHandle.getImageData();
			if (imageData != null) {
				Drawable drawable = (Drawable) ObjectWrapper.unwrap(imageData);
			}
		} catch (RemoteException e) {
			Message.logError("", e);
		}
		try {
			((AdHandle) this.target).getUri();
		} catch (RemoteException e) {
			Message.logError("", e);
		}
		try {
			((AdHandle) this.target).getScale();
		} catch (RemoteException e) {
			Message.logError("", e);
		}
		try {
			((AdHandle) this.target).getWidth();
		} catch (RemoteException e) {
			Message.logError("", e);
		}
		try {
			((AdHandle) this.target).getHeight();
		} catch (RemoteException e) {
			Message.logError("", e);
		}
		// Extras are read only when the NATIVE_IMAGE_EXTRAS flag is on, and a RemoteException from
		// that read is dropped without logging.
		if (((Boolean) AdsSettings.instance.flags.read(AdKeys.NATIVE_IMAGE_EXTRAS)).booleanValue()) {
			try {
				((AdHandle) this.target).getExtras();
			} catch (RemoteException ignored) {
			}
		}
	}

	/**
	 * Fixes kind 13; the extras argument is not stored.
	 */
	public CallbackDispatcher(ViewSource viewSource, Extras extras) {
		this.kind = (byte) 13;
		this.target = viewSource;
	}

	/**
	 * Hex-encodes up to 64 bytes; a 100-byte buffer yields 128 hex characters followed by "...",
	 * while a 64-byte buffer is encoded whole with no suffix.
	 */
	public static String truncatedBufferText(Buffer2 buffer) {
		long size = buffer.size;
		if (size <= 64) {
			return buffer.readByteString().hex();
		}
		return buffer.readByteString((int) Math.min(size, 64L)).hex() + "...";
	}

	/**
	 * A holder whose view is not hidden (a removed holder kept for its animation) is returned at
	 * once. A hidden match is remembered but the search goes on. If only hidden matches exist, the
	 * result is null.
	 */
	public final ViewHolderBase findHiddenViewHolder(int position) {
		RecyclerView recyclerView = (RecyclerView) this.target;
		int childCount = recyclerView.getChildCount();
		ViewHolderBase found = null;
		for (int i = 0; i < childCount; i++) {
			ViewHolderBase holder = (ViewHolderBase) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
			// Invalid holders are skipped as well as those at other positions.
			if (holder != null && !holder.isInvalid() && holder.position == position) {
				if (!holder.isRemoved()) {
					found = holder;
					break;
				}
				found = holder;
			}
		}
		if (found != null) {
			if (!found.isRemoved()) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Every log method checks this first, so no message string is built unless the Logger accepts
	 * FINE; target must be the Logger from the default constructor branch.
	 */
	public final boolean isDebugLoggable() {
		return ((Logger) this.target).isLoggable(Level.FINE);
	}

	/**
	 * Logs one DATA frame line, prefixed by the direction label, with the payload shown through
	 * truncatedBufferText.
	 */
	public final void logData(int direction, int streamId, Buffer2 data, int length, boolean endStream) {
		if (isDebugLoggable()) {
			((Logger) this.target).log(Level.FINE, new StringBuilder(StringAppender.label(direction)).append(" DATA: streamId=").append(streamId).append(" endStream=").append(endStream).append(" length=").append(length).append(" bytes=").append(truncatedBufferText(data)).toString());
		}
	}

	/**
	 * Logs a GO_AWAY frame; the reported length is the full debug data size even when the bytes
	 * shown are cut to 64.
	 */
	public final void logGoAway(int direction, int lastStreamId, ErrorCode errorCode, DebugData debugData) {
		if (isDebugLoggable()) {
			Logger logger = (Logger) this.target;
			Level level = Level.FINE;
			StringBuilder append = new StringBuilder(StringAppender.label(direction)).append(" GO_AWAY: lastStreamId=").append(lastStreamId).append(" errorCode=").append(errorCode).append(" length=").append(debugData.size()).append(" bytes=");
			// The debug data is written into a fresh Buffer2 because truncatedBufferText reads
			// from a buffer.
			Buffer2 buffer = new Buffer2();
			buffer.write(debugData);
			logger.log(level, append.append(truncatedBufferText(buffer)).toString());
		}
	}

	/**
	 * The ping payload is printed as a decimal long, and ack is always reported as false.
	 */
	public final void logPing(long data, int direction) {
		if (isDebugLoggable()) {
			((Logger) this.target).log(Level.FINE, new StringBuilder(StringAppender.label(direction)).append(" PING: ack=false bytes=").append(data).toString());
		}
	}

	public final void logRstStream(int direction, int streamId, ErrorCode errorCode) {
		if (isDebugLoggable()) {
			((Logger) this.target).log(Level.FINE, new StringBuilder(StringAppender.label(direction)).append(" RST_STREAM: streamId=").append(streamId).append(" errorCode=").append(errorCode).toString());
		}
	}

	/**
	 * Logs only the settings present in the frame, keyed by SettingId in enum declaration order.
	 */
	public final void logSettings(int direction, FrameSettings frameSettings) {
		if (isDebugLoggable()) {
			Logger logger = (Logger) this.target;
			Level level = Level.FINE;
			StringBuilder append = new StringBuilder(StringAppender.label(direction)).append(" SETTINGS: ack=");
			StringBuilder append2 = append.append(false).append(" settings=");
			EnumMap enumMap = new EnumMap(SettingId.class);
			for (SettingId settingId : SettingId.values()) {
				byte index = settingId.index;
				// size is used as a bit mask of present settings; with size 0b101, only the
				// settings whose index is 0 or 2 are put in the map.
				if ((frameSettings.size & (1 << index)) != 0) {
					enumMap.put(settingId, Integer.valueOf(frameSettings.values[index]));
				}
			}
			logger.log(level, append2.append(enumMap.toString()).toString());
		}
	}

	/**
	 * The increment is printed as passed, with no range check.
	 */
	public final void logWindowUpdate(int direction, int streamId, long increment) {
		if (isDebugLoggable()) {
			((Logger) this.target).log(Level.FINE, new StringBuilder(StringAppender.label(direction)).append(" WINDOW_UPDATE: streamId=").append(streamId).append(" windowSizeIncrement=").append(increment).toString());
		}
	}

	/**
	 * Kind 19 marks the controller with state 1 when the result has no host or a closed one; kinds
	 * 25 and 26 hand target to the value as metadata or a cache hit; any other kind delivers
	 * target to the value as an output receiver.
	 */
	@Override
	public final void accept2(Object value) {
		switch (this.kind) {
			case 19:
				Controller controller = (Controller) this.target;
				HostResult hostResult = (HostResult) value;
				// getClass throws NullPointerException here if the controller is null, before any
				// field is read.
				controller.getClass();
				WebViewHost webViewHost = hostResult.host;
				if (webViewHost == null || webViewHost.isClosed()) {
					controller.state = 1;
					return;
				}
				return;
			case 25:
				((MetadataReceiver) value).onMetadata((AdMetadata) this.target);
				return;
			case 26:
				((CacheReceiver) value).onCacheHit((CacheHit) this.target);
				return;
			default:
				((OutputReceiver) value).deliver((Target) this.target);
				return;
		}
	}

	/**
	 * Fixed answers for the window interfaces: no adjustment, and the limit returned whatever the
	 * value.
	 */
	@Override
	public final long adjustWindow(long first, long second) {
		return 0;
	}

	@Override
	public final long clampToLimit(long value, long limit) {
		return limit;
	}

	/**
	 * Target must be a CastRemoteClient.
	 */
	public final void cancelPendingTasks() {
		CastRemoteClient castRemoteClient = (CastRemoteClient) this.target;
		Iterator it = castRemoteClient.listeners.iterator();
		if (it.hasNext()) {
			throw StringUtil.noSuchElement(it);
		}
		// Walks every pending callback, but only entries of type 2 act: their payload Task is
		// updated; other types are left untouched.
		Iterator it2 = castRemoteClient.callbacks.iterator();
		while (it2.hasNext()) {
			Pending pending = (Pending) it2.next();
			switch (pending.type) {
				case 2:
					((Task) pending.payload).update();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Returns the same constant for any input, the value parseSubtitleSamples also uses for both
	 * ends of its range.
	 */
	@Override
	public final long getEndTimeUs(long first, long second) {
		return -9223372036854775807L;
	}

	@Override
	public final long getFirstSampleTimeUs() {
		return 0;
	}

	/**
	 * Valid only when target was given as a File.
	 */
	public final File getFile() {
		return (File) this.target;
	}

	/**
	 * These return fixed values and ignore their arguments: multiplier and step count 1, offset 0.
	 */
	@Override
	public final long getMultiplier(long first, long second) {
		return 1;
	}

	@Override
	public final long getOffset(long value) {
		return 0;
	}

	@Override
	public final long getStepCount(long value) {
		return 1;
	}

	/**
	 * Shifts attached holders at or after positionStart by itemCount; holders flagged to be
	 * ignored are left alone.
	 */
	public final void offsetPositionsForInsert(int positionStart, int itemCount) {
		RecyclerView recyclerView = (RecyclerView) this.target;
		int childCount = recyclerView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			ViewHolderBase holder = (ViewHolderBase) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
			// Inserting 3 items at position 4 moves a holder at 4 to 7 and one at 6 to 9, while a
			// holder at 3 stays put.
			if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
				holder.offsetPosition(itemCount, false);
			}
		}
		// RecyclerView keeps its view cache private and updates the cached holders itself.
		recyclerView.requestLayout();
	}

	/**
	 * Updates attached holder positions for a single-item move; only holders between the two
	 * positions are touched.
	 */
	public final void offsetPositionsForMove(int from, int to) {
		int end;
		int delta;
		int start;
		RecyclerView recyclerView = (RecyclerView) this.target;
		int childCount = recyclerView.getChildCount();
		// For from=2, to=5 the range is 2..5 with delta -1, so the moved holder goes 2→5 and
		// holders at 3, 4, 5 become 2, 3, 4; for from=5, to=2 the delta is +1, so 5→2 and 2, 3, 4
		// become 3, 4, 5.
		if (from < to) {
			start = from;
			end = to;
			delta = -1;
		} else {
			end = from;
			start = to;
			delta = 1;
		}
		for (int i = 0; i < childCount; i++) {
			ViewHolderBase holder = (ViewHolderBase) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
			if (holder != null) {
				int position = holder.position;
				if (position >= start && position <= end) {
					if (holder.position == from) {
						holder.offsetPosition(to - from, false);
					} else {
						holder.offsetPosition(delta, false);
					}
				}
			}
		}
		// RecyclerView keeps its view cache private and updates the cached holders itself.
		recyclerView.requestLayout();
	}

	/**
	 * Success half of a callback pair whose failure half is onFailure: kind 22 sets the task state
	 * to 1 (failure sets -1), kind 24 completes with true, and other kinds start work on the first
	 * host in the list.
	 */
	public final void onDataReady(Object data) {
		switch (this.kind) {
			case 22:
				((AtomicInteger) ((BackgroundTask2) this.target).state).set(1);
				return;
			case 24:
				CacheHit cacheHit = (CacheHit) data;
				((ProxyHolder) this.target).callback.onComplete(true);
				return;
			default:
				List list = (List) data;
				try {
					// An empty list or a first element that is not a WebViewHost is caught below
					// and reported only when OMID display logging is on; a null first element does
					// nothing.
					WebViewHost webViewHost = (WebViewHost) list.get(0);
					if (webViewHost != null) {
						((ExecutorHolder) this.target).executor.execute(new Runner(webViewHost, (byte) 3));
						return;
					}
					return;
				} catch (IndexOutOfBoundsException | ClassCastException e) {
					if (((Boolean) AdsSettings.instance.flags.read(AdKeys.OMID_DISPLAY_LOGGING)).booleanValue()) {
						AdsRegistry.instance.errorReporter.report("omid native display exp", e);
						return;
					}
					return;
				}
		}
	}

	/**
	 * Ends a request for kind 2 on RamadanActivity and for any other kind on SportsActivity; both
	 * branches follow the same steps and do nothing once the activity is finishing.
	 */
	@Override
	public final void onEnd(String status, String message) {
		switch (this.kind) {
			case 2:
				RamadanActivity ramadanActivity = (RamadanActivity) this.target;
				if (!ramadanActivity.isFinishing()) {
					int viewMode = RamadanActivity.viewMode;
					ramadanActivity.hideLoading();
					// Status "1" counts as success: the bar shows the reached progress, a
					// follow-up task runs after 10 ms, the current date is saved under "date_tv",
					// and updateStatus is called with FALSE.
					if ("1".equals(status)) {
						ramadanActivity.progressBar.setProgress(ramadanActivity.progress);
						ramadanActivity.handler.postDelayed(new RamadanTask(ramadanActivity, (byte) 1), 10);
						ramadanActivity.dbHelper.saveCurrentDate("date_tv");
						ramadanActivity.updateStatus(StringUtils.getBoolean(ramadanActivity.dbHelper, "date_tv"), "date_tv", Boolean.FALSE);
						Toast.makeText(ramadanActivity, ramadanActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
						return;
					}
					// Any other status clears the "date_tv" entry, calls updateStatus with TRUE
					// and hides the progress bar.
					ramadanActivity.dbHelper.clearString("date_tv");
					ramadanActivity.updateStatus(StringUtils.getBoolean(ramadanActivity.dbHelper, "date_tv"), "date_tv", Boolean.TRUE);
					ramadanActivity.progressBar.setVisibility(View.GONE);
					// Only status "3" shows the message passed in; every other failing status
					// shows the generic server error.
					if ("3".equals(status)) {
						Toasty.makeText(ramadanActivity, Boolean.TRUE, message, 0);
						return;
					} else {
						Toast.makeText(ramadanActivity, ramadanActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					return;
				}
			default:
				SportsActivity sportsActivity = (SportsActivity) this.target;
				if (!sportsActivity.isFinishing()) {
					int viewMode = SportsActivity.viewMode;
					sportsActivity.hideLoading();
					if ("1".equals(status)) {
						sportsActivity.progressBar.setProgress(sportsActivity.progress);
						sportsActivity.handler.postDelayed(new SportsTask(sportsActivity, (byte) 1), 10);
						sportsActivity.dbHelper.saveCurrentDate("date_tv");
						sportsActivity.updateStatus(StringUtils.getBoolean(sportsActivity.dbHelper, "date_tv"), "date_tv", Boolean.FALSE);
						Toast.makeText(sportsActivity, sportsActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
						return;
					}
					sportsActivity.dbHelper.clearString("date_tv");
					sportsActivity.updateStatus(StringUtils.getBoolean(sportsActivity.dbHelper, "date_tv"), "date_tv", Boolean.TRUE);
					sportsActivity.progressBar.setVisibility(View.GONE);
					if ("3".equals(status)) {
						Toasty.makeText(sportsActivity, Boolean.TRUE, message, 0);
						return;
					} else {
						Toast.makeText(sportsActivity, sportsActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					return;
				}
		}
	}

	/**
	 * Updates TrialAccountActivity from a request result; nothing happens once the activity is
	 * finishing, and the progress dialog from onStart is dismissed first.
	 */
	@Override
	public final void onEnd(String status, String type, String message) {
		TrialAccountActivity trialAccountActivity = (TrialAccountActivity) this.target;
		if (!trialAccountActivity.isFinishing()) {
			trialAccountActivity.progressDialog.dismiss();
			if ("1".equals(status)) {
				// A null type throws NullPointerException here before the switch.
				type.getClass();
				switch (type) {
					case "1":
						trialAccountActivity.updateActionLabel(false);
						trialAccountActivity.messageText.setTextColor(trialAccountActivity.getColor(R.color.color_setting_5));
						break;
					case "2":
						trialAccountActivity.updateActionLabel(true);
						trialAccountActivity.messageText.setTextColor(trialAccountActivity.getColor(R.color.color_setting_5));
						break;
					// Types other than "1" and "2" hide the add button and show the note stored in
					// preferences under "trial_note", or an empty note if none is stored.
					default:
						trialAccountActivity.loginText.setText("");
						trialAccountActivity.addButtonContainer.setVisibility(View.GONE);
						trialAccountActivity.noteText.setVisibility(View.VISIBLE);
						trialAccountActivity.noteText.setText(((SharedPreferences) trialAccountActivity.prefs.preferences).getString("trial_note", ""));
						trialAccountActivity.messageText.setTextColor(trialAccountActivity.getColor(R.color.color_setting_1));
						break;
				}
				trialAccountActivity.messageText.setText(message);
			} else {
				Toasty.makeText(trialAccountActivity, trialAccountActivity.getString(R.string.err_server_not_connected), 0);
			}
		}
	}

	/**
	 * Ignores every argument, including status: it hides the progress bar, sets RESULT_OK (-1) and
	 * finishes UpgradeActivity unless it is already finishing.
	 */
	@Override
	public final void onEnd(String status, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12) {
		UpgradeActivity upgradeActivity = (UpgradeActivity) this.target;
		if (!upgradeActivity.isFinishing()) {
			upgradeActivity.progressBar.setVisibility(View.GONE);
			upgradeActivity.setResult(-1);
			upgradeActivity.finish();
		}
	}

	/**
	 * Mirrors onDataReady for failures: kind 22 stores -1, kind 24 completes with false, and other
	 * kinds only report the error, and only when the logging flag is on.
	 */
	@Override
	public final void onFailure(Throwable error) {
		switch (this.kind) {
			case 22:
				((AtomicInteger) ((BackgroundTask2) this.target).state).set(-1);
				return;
			case 24:
				((ProxyHolder) this.target).callback.onComplete(false);
				return;
			default:
				if (((Boolean) AdsSettings.instance.flags.read(AdKeys.OMID_DISPLAY_LOGGING)).booleanValue()) {
					AdsRegistry.instance.errorReporter.report("omid native display exp", error);
					return;
				}
				return;
		}
	}

	/**
	 * Kind 2 prepares RamadanActivity and kind 8 SportsActivity, showing the four section views
	 * and resetting progress to 0; kind 10 shows the trial dialog, and any other kind shows the
	 * upgrade progress bar.
	 */
	@Override
	public final void onStart() {
		switch (this.kind) {
			case 2:
				RamadanActivity ramadanActivity = (RamadanActivity) this.target;
				int viewMode = RamadanActivity.viewMode;
				ramadanActivity.showLoading();
				ramadanActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
				ramadanActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
				ramadanActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
				ramadanActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
				ramadanActivity.progressBar.setVisibility(View.VISIBLE);
				ramadanActivity.progress = 0;
				ramadanActivity.progressBar.setProgress(0);
				// The delayed runnable gets this dispatcher, not the activity, and runs 20 ms
				// later.
				ramadanActivity.handler.postDelayed(new DelayedPlay(this, (byte) 23), 20);
				return;
			case 8:
				SportsActivity sportsActivity = (SportsActivity) this.target;
				int sportsViewMode = SportsActivity.viewMode;
				sportsActivity.showLoading();
				sportsActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
				sportsActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
				sportsActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
				sportsActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
				sportsActivity.progressBar.setVisibility(View.VISIBLE);
				sportsActivity.progress = 0;
				sportsActivity.progressBar.setProgress(0);
				sportsActivity.handler.postDelayed(new SwitchRunnable(this, (byte) 3), 20);
				return;
			case 10:
				((TrialAccountActivity) this.target).progressDialog.show();
				return;
			default:
				((UpgradeActivity) this.target).progressBar.setVisibility(View.VISIBLE);
				return;
		}
	}

	/**
	 * Loops until the call is canceled, returning the first holder result that is ready; items
	 * produced on the way are pushed to the front of the pending queue and the loop starts again.
	 */
	@Override
	public final Sample readNext() {
		try {
			IOException firstError = null;
			while (!((SampleQueue) this.target).call.canceled) {
				try {
					SampleHolder holder = ((SampleQueue) this.target).nextHolder();
					if (!holder.isReady()) {
						LoadResult result = holder.attempt();
						// An attempt that gives neither an item nor an error gets one retry, and
						// the retry's outcome is used as is.
						if (result.next == null && result.error == null) {
							result = holder.retry();
						}
						Item item = result.next;
						Throwable error = result.error;
						// An IOException thrown here is caught below and takes the retry path; any
						// other Throwable leaves the loop and reaches the outer catch.
						if (error != null) {
							throw error;
						}
						if (item != null) {
							((SampleQueue) this.target).pending.addFirst(item);
							continue;
						}
					}
					return holder.result();
				} catch (IOException e) {
					if (firstError == null) {
						firstError = e;
					} else {
						ChangeBuilder.addSuppressed(firstError, e);
					}
					// When the queue allows no further retry, the first error is thrown with all
					// later ones attached.
					if (!((SampleQueue) this.target).canRetry((Item) null)) {
						throw firstError;
					}
				}
			}
			BufferUtils.fail("Canceled");
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Undoes pauseTasks under the same scheduler lock; it does nothing unless the scheduler is
	 * paused, so repeated calls are harmless.
	 */
	public final void resumeTasks() {
		Scheduler scheduler = ((SchedulerHolder) this.target).scheduler;
		synchronized (scheduler) {
			if (scheduler.paused) {
				// Only a timer that pauseTasks cancelled with time left is rescheduled; with 2500
				// ms saved, scheduleFirst(2500) runs, while a saved -1 or a deadline already
				// passed (0 or less) is not restarted.
				if (scheduler.firstRemainingMs > 0) {
					Future future = scheduler.firstFuture;
					if (future != null) {
						if (future.isCancelled()) {
							scheduler.scheduleFirst(scheduler.firstRemainingMs);
						}
					}
				}
				if (scheduler.secondRemainingMs > 0) {
					Future future2 = scheduler.secondFuture;
					if (future2 != null) {
						if (future2.isCancelled()) {
							scheduler.scheduleSecond(scheduler.secondRemainingMs);
						}
					}
				}
				scheduler.paused = false;
			}
		}
	}

	/**
	 * Decodes a sample of length bytes starting at offset into cues and hands them to output as a
	 * single range.
	 */
	public final void parseSubtitleSamples(byte[] data, int offset, int length, ResultCallback7 output) {
		ByteArrayReader atomReader = (ByteArrayReader) this.target;
		// The reader limit is offset+length, so parsing stops at the end of this sample and does
		// not run on into the rest of the array.
		atomReader.reset(length + offset, data);
		atomReader.setPosition(offset);
		ArrayList cues = new ArrayList();
		while (atomReader.bytesLeft() > 0) {
			// Each top-level box needs an 8-byte header, a size that counts the header and then a
			// type; fewer than 8 bytes left fails the argument check.
			Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", atomReader.bytesLeft() >= 8);
			int boxSize = atomReader.readInt();
			// box type "vttc"
			if (atomReader.readInt() == 1987343459) {
				// Worked sizes: a 24-byte cue box leaves 16 bytes of children, and a single
				// 16-byte child uses 8 for its header and 8 for content, bringing remaining to 0.
				int remaining = boxSize - 8;
				CharSequence text = null;
				CueBuilder cueBuilder = null;
				while (remaining > 0) {
					Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
					int payloadSize = atomReader.readInt();
					int payloadType = atomReader.readInt();
					remaining -= 8;
					// Child content is decoded as UTF-8 at the current position and then skipped,
					// so the reader stays aligned on the next child header.
					int contentSize = payloadSize - 8;
					byte[] bytes = atomReader.data;
					int position = atomReader.position;
					String content = new String(bytes, position, contentSize, StandardCharsets.UTF_8);
					atomReader.skipBytes(contentSize);
					remaining -= contentSize;
					// "sttg" holds cue settings, "payl" holds cue text
					if (payloadType == 1937011815) {
						CueInfo vttCueParser = new CueInfo();
						CueParser.parseSettings(content, vttCueParser);
						cueBuilder = vttCueParser.toBuilder();
					} else if (payloadType == 1885436268) {
						text = CueParser.parseText(null, content.trim(), Collections.EMPTY_LIST);
					}
				}
				// A cue box with no text child still produces a cue, with empty text.
				if (text == null) {
					text = "";
				}
				// Without a settings child the cue is built from default CueInfo values.
				if (cueBuilder != null) {
					cueBuilder.text = text;
					cues.add(cueBuilder.build());
				} else {
					CueInfo vttCueParser2 = new CueInfo();
					vttCueParser2.text = text;
					cues.add(vttCueParser2.toBuilder().build());
				}
			} else {
				// Boxes of any other type are skipped whole using their declared size.
				atomReader.skipBytes(boxSize - 8);
			}
		}
		// All cues from the sample share one range, whose start and end are the same constant.
		output.accept2(new TimeRange(-9223372036854775807L, -9223372036854775807L, cues));
	}

	/**
	 * Under the scheduler lock it cancels both pending timers and records how much time each had
	 * left, so resumeTasks can restart them; a second call while paused does nothing.
	 */
	public final void pauseTasks() {
		Scheduler scheduler = ((SchedulerHolder) this.target).scheduler;
		synchronized (scheduler) {
			if (!scheduler.paused) {
				Future future = scheduler.firstFuture;
				// A missing or already cancelled timer is recorded as -1, which resumeTasks treats
				// as nothing to restart.
				if (future == null || future.isCancelled()) {
					scheduler.firstRemainingMs = -1;
				} else {
					// cancel(false) stops a timer that has not fired but does not interrupt one
					// that is already running.
					scheduler.firstFuture.cancel(false);
					long deadline = scheduler.firstDeadline;
					scheduler.clock.getClass();
					// Remaining time is the deadline minus the current elapsed realtime, so a
					// deadline of 10000 at time 7500 saves 2500 ms.
					scheduler.firstRemainingMs = deadline - SystemClock.elapsedRealtime();
				}
				Future future2 = scheduler.secondFuture;
				if (future2 == null || future2.isCancelled()) {
					scheduler.secondRemainingMs = -1;
				} else {
					scheduler.secondFuture.cancel(false);
					long deadline2 = scheduler.secondDeadline;
					scheduler.clock.getClass();
					scheduler.secondRemainingMs = deadline2 - SystemClock.elapsedRealtime();
				}
				scheduler.paused = true;
			}
		}
	}

	/**
	 * Indexes migrations by start version, then by end version; target must be the LinkedHashMap
	 * from kind 5, which keeps start versions in the order first seen, while each TreeMap keeps
	 * its end versions sorted.
	 */
	public final void addMigrations(Migration... migrations) {
		for (Migration migration : migrations) {
			byte startVersion = migration.startVersion;
			byte endVersion = migration.endVersion;
			LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
			Integer valueOf = Integer.valueOf(startVersion);
			Object obj = linkedHashMap.get(valueOf);
			if (obj == null) {
				obj = new TreeMap();
				linkedHashMap.put(valueOf, obj);
			}
			TreeMap treeMap = (TreeMap) obj;
			// A second migration for the same start and end pair replaces the first, with a
			// warning naming both.
			if (treeMap.containsKey(Integer.valueOf(endVersion))) {
				Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
			}
			treeMap.put(Integer.valueOf(endVersion), migration);
		}
	}

	/**
	 * Forwards one adapter change to the layout manager: cmd 1 adds, 2 removes, 4 updates and 8
	 * moves; any other value is ignored.
	 */
	public final void dispatchUpdate(Update update) {
		RecyclerView recyclerView = (RecyclerView) this.target;
		byte cmd = update.cmd;
		if (cmd != 1) {
			if (cmd != 2) {
				if (cmd != 4) {
					if (cmd != 8) {
						return;
					}
					// For a move, itemCount is passed in the layout manager's destination position
					// argument, with a count of 1.
					recyclerView.getLayoutManager().onItemsMoved(recyclerView, update.positionStart, update.itemCount, 1);
					return;
				}
				recyclerView.getLayoutManager().onItemsUpdated(recyclerView, update.positionStart, update.itemCount);
				return;
			}
			recyclerView.getLayoutManager().onItemsRemoved(recyclerView, update.positionStart, update.itemCount);
			return;
		}
		recyclerView.getLayoutManager().onItemsAdded(recyclerView, update.positionStart, update.itemCount);
	}

	/**
	 * Sends the client's error info to the callback in target; a RemoteException is logged and not
	 * rethrown.
	 */
	public final void sendPayload(MessengerIpcClient messengerIpcClient) {
		try {
			((ResultCallback2) this.target).onResult(messengerIpcClient.buildErrorInfo());
		} catch (RemoteException e) {
			Message.logError("", e);
		}
	}

	@Override
	public final SampleQueue getSource() {
		return (SampleQueue) this.target;
	}

	/**
	 * Ignores position and returns the same chunk for every position.
	 */
	@Override
	public final Chunk getChunk(long position) {
		return (Chunk) this.target;
	}

	/**
	 * Always reports ready, with a skip interval of 0.
	 */
	@Override
	public final boolean isReady() {
		return true;
	}

	@Override
	public final long skipInterval(long first, long second) {
		return 0;
	}

	/**
	 * Marks attached holders in the half-open range [positionStart, positionStart + itemCount) as
	 * changed; start 3 with count 2 affects positions 3 and 4 only.
	 */
	public final void viewPositionsChanged(int positionStart, int itemCount, Object payload) {
		RecyclerView recyclerView = (RecyclerView) this.target;
		int childCount = recyclerView.getChildCount();
		int positionEnd = positionStart + itemCount;
		for (int i = 0; i < childCount; i++) {
			View child = recyclerView.getChildAt(i);
			ViewHolderBase holder = (ViewHolderBase) recyclerView.getChildViewHolder(child);
			if (holder != null && !holder.shouldIgnore()) {
				int position = holder.position;
				if (position >= positionStart && position < positionEnd) {
					holder.addFlags(2);
					// A null payload sets flag 1024, and once that flag is set later payloads are
					// no longer collected; otherwise payloads accumulate in a list exposed through
					// an unmodifiable view made when the list is first created.
					if (payload == null) {
						holder.addFlags(1024);
					} else if ((holder.flags & 1024) == 0) {
						if (holder.payloads == null) {
							ArrayList payloads = new ArrayList();
							holder.payloads = payloads;
							holder.unmodifiablePayloads = Collections.unmodifiableList(payloads);
						}
						holder.payloads.add(payload);
					}
					((ChildLayoutParams) child.getLayoutParams()).insetsDirty = true;
				}
			}
		}
		// RecyclerView keeps its view cache private and updates the cached holders itself.
		recyclerView.requestLayout();
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the checked-exception rule is
		// bypassed while the original throwable is thrown unchanged.
		throw (T) thrown;
	}
}
