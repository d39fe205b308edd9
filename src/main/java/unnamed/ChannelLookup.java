/*
 * Provides callback hooks for channel and stream events, most with empty defaults, plus a set of
 * static helpers. A per-user episode index is stored as a JSON string in shared preferences and
 * held in the static cachedIndex and currentPrefsKey fields. saveEntry and findEntry both reach
 * that index through loadIndex, and saveEntry then calls trimIndex and saveIndex. installProfile
 * reads a baseline profile from the assets, optionally merges its metadata, transcodes it and
 * writes it under a file lock. It then records the package's lastUpdateTime through
 * saveInstallTime so that later calls can skip the work. findCustomTabsPackage caches the browser
 * package it picks in a static field, and the remaining helpers are independent of one another.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import lantevik.streambox.item.ItemChannel;

import org.json.JSONObject;

public abstract class ChannelLookup {

	public void onStatusError( StatusError statusError ) {}

	/**
	 * Abstract callbacks: every concrete subclass must implement these, whereas the hooks with
	 * bodies can be left as they are.
	 */
	public abstract void onStreamStatus( StatusError statusError, Output output );

	public abstract void refreshNameResolution();

	public abstract void updateBalancingState( ConnectionState state, ChannelPicker picker );

	public abstract void onError( Throwable throwable );

	public void onStateChange( CallRequest state, CallCallback picker ) {}

	/**
	 * Throws unless a subclass overrides it, so callers may create streams only through subclasses
	 * that support it.
	 */
	public ClientStream createStream( MediaFeatureController args ) { throw new UnsupportedOperationException(); }

	/** Asks the name resolver to resolve again. */
	public void exitIdle() { throw new UnsupportedOperationException(); }

	/**
	 * These tracer-style hooks have empty bodies, so a subclass overrides only the events it cares
	 * about.
	 */
	public void outboundWireSize( long size ) {}
	public void outboundUncompressedSize( long size ) {}
	public void streamCreated( StreamAttributes attributes, Output output ) {}
	public void streamStarted() {}
	public void outboundHeadersSent() {}
	public void outboundMessage( int seqNo ) {}
	public void onProgress( long value, int count ) {}
	public void inboundTrailers( Output output ) {}
	public void inboundWireSize( long size ) {}
	public void inboundUncompressedSize( long size ) {}
	public void inboundHeaderMetadata( Output output ) {}
	public void createPendingStream() {}
	public void inboundMessage( int seqNo ) {}
	public void inboundMessageRead( int seqNo, long wireSize, long uncompressedSize ) {}

	/**
	 * The key is built from the given name string and the byte tag 2.
	 */
	public static final TracerKey nameResolutionDelayedKey;
	/**
	 * Holds the index parsed for currentPrefsKey, and is valid only while that key still matches
	 * the current user's key.
	 */
	public static JSONObject cachedIndex;
	public static final ByteMarker byteMarker;
	public static final ByteMarker retryPolicy;
	/**
	 * Caches the result of findCustomTabsPackage, but only a non-null result stops the lookup from
	 * being run again.
	 */
	public static String customTabsPackage;
	public static final ProfileSettings profileSettings;
	/**
	 * Records the preferences key that cachedIndex belongs to, and is compared in loadIndex to
	 * detect a user switch.
	 */
	public static String currentPrefsKey;

	static {
		nameResolutionDelayedKey = new TracerKey( "io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", (byte) 2 );
		profileSettings = new ProfileSettings();
		byteMarker = new ByteMarker( (byte) 1 );
		retryPolicy = new ByteMarker( (byte) 3 );
	}

	public abstract Delegate createSubchannel( SubchannelArgs args );

	public abstract ChannelLog getChannelLogger();

	public abstract ScheduledExecutorService getScheduledExecutorService();

	public abstract SyncContext getSyncContext();

	/** Adds the flag's value (its default: no flags are served) when it is a non-empty string. */
	public static void addFlagValue( ArrayList list, Object flag ) {
		// Any flag that is neither a Flag nor a ValueHolder causes a ClassCastException here.
		Object v = flag instanceof Flag ? ( (Flag) flag ).getValue() : ( (ValueHolder) flag ).defaultValue;
		if ( v instanceof String && !( (String) v ).isEmpty() ) list.add( v );
	}

	/**
	 * Returns the shared cached object itself and not a copy, so a caller that edits the result
	 * edits the cache; saveEntry relies on this before it calls saveIndex.
	 */
	public static JSONObject loadIndex( final Context context ) {
		final String k = entriesKey( context );
		// Matching on the key makes a change of user_id force a reload from preferences instead of
		// returning another user's index.
		if ( ChannelLookup.cachedIndex != null && k.equals( ChannelLookup.currentPrefsKey ) ) {
			return ChannelLookup.cachedIndex;
		}
		JSONObject index = new JSONObject();
		try {
			// Mode 0 is Context.MODE_PRIVATE; a missing key yields "", which leaves the empty
			// index in place.
			String s = context.getApplicationContext().getSharedPreferences( "z4_episode_index", 0 ).getString( k, "" );
			if ( s != null && !s.isEmpty() ) {
				index = new JSONObject( s );
			}
		}
		catch ( Exception _ex ) {
		}
		// A malformed stored string also ends here with an empty index, and that empty index is
		// cached, so the next saveIndex overwrites the bad data.
		ChannelLookup.currentPrefsKey = k;
		ChannelLookup.cachedIndex = index;
		return index;
	}

	/**
	 * apply() commits asynchronously, and the cache is updated so that the next loadIndex returns
	 * this same object without parsing it again. Any failure is swallowed.
	 */
	public static void saveIndex( final Context c, final JSONObject index ) {
		try {
			final String k = entriesKey( c );
			c.getApplicationContext().getSharedPreferences( "z4_episode_index", 0 ).edit().putString( k, index.toString() ).apply();
			ChannelLookup.currentPrefsKey = k;
			ChannelLookup.cachedIndex = index;
		}
		catch ( final Exception _ex ) {
		}
	}

	/**
	 * Builds the per-user preferences key from the "user_id" setting. For example, user_id "42"
	 * gives "entries_42", while a missing, null, empty or unreadable value gives "entries_0".
	 */
	public static String entriesKey( final Context context ) {
		String user;
		final String defaultUser = "0";
		try {
			new DispatchHolder( context );
			final SharedPreferences sharedPreferences = context.getSharedPreferences( "APPLICATION_ID_sp_lantevik", 0 );
			sharedPreferences.edit();
			context.getApplicationContext();
			try {
				user = sharedPreferences.getString( "user_id", "0" );
			}
			catch ( final Exception _ex ) {
				user = "0";
			}
		}
		catch ( final Exception _ex ) {
			user = "0";
		}
		final String s4 = (user == null || user.isEmpty()) ? defaultUser : user;
		return "entries_" + s4;
	}

	/**
	 * Maps the short JSON keys to the record fields; missing numbers become 0 and missing strings
	 * become "".
	 */
	public static ChannelRecord parseEntry( final String key, final JSONObject o ) {
		return new ChannelRecord( o.optInt( "e", 0 ), o.optInt( "en", 0 ),
				o.optLong( "t", 0L ), key,
				o.optString( "s", "" ), o.optString( "n", "" ),
				o.optString( "c", "" ), o.optString( "se", "" ) );
	}

	// Keeps at most 400 entries, dropping those with the smallest "t" first.
	public static void trimIndex( final JSONObject index ) {
		if ( index.length() > 400 ) {
			final List<long[]> order = new ArrayList<>();
			final List<String> keys = new ArrayList<>();
			final Iterator<String> it = index.keys();
			while ( it.hasNext() ) {
				final String n = it.next();
				final JSONObject o = index.optJSONObject( n );
				keys.add( n );
				// Each pair holds the entry's "t" value and the key's position in keys, so that
				// the sorted pairs can be mapped back to key names; a value that is not an object
				// counts as t = 0.
				order.add( new long[] { (o != null) ? o.optLong( "t", 0L ) : 0L, keys.size() - 1L } );
			}
			Collections.sort( order, new ItemComparator( (byte) 16 ) );
			// The number to drop is computed once, before any removal. For example, 403 entries
			// remove the first 3 pairs in sorted order.
			for ( int i = 0, toRemove = index.length() - 400; i < toRemove && i < order.size(); ++i ) {
				index.remove( keys.get( (int) order.get( i )[1] ) );
			}
		}
	}

	/**
	 * AppOpsManager.checkPackage throws SecurityException when the uid does not own the named
	 * package, and that case returns false. A missing AppOps service throws a NullPointerException
	 * that is not caught here.
	 */
	public static boolean isPackageAllowed( int appUid, Context appContextWrapper, String gmsPackageName ) {
		StorageHelper contextWrapper2 = ContextWrapper2.from( appContextWrapper );
		try {
			AppOpsManager appOpsManager = (AppOpsManager) contextWrapper2.context.getSystemService( "appops" );
			if (appOpsManager != null) {
				appOpsManager.checkPackage( appUid, gmsPackageName );
				return true;
			}
			throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
		} catch (SecurityException e) {
			return false;
		}
	}

	/**
	 * Each failure is reported to the callback with a numeric code and, where one exists, the
	 * exception, and is followed by writeVerification(context, false). Only a real write reaches
	 * the final writeVerification call.
	 */
	public static void installProfile(Context context, Executor executor, ProfileCallback profileCallback, boolean forceWrite) {
		Context applicationContext = context.getApplicationContext();
		String packageName = applicationContext.getPackageName();
		ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
		AssetManager assets = applicationContext.getAssets();
		String name = new File(applicationInfo.sourceDir).getName();
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException nameNotFoundException) {
			profileCallback.onResult(7, nameNotFoundException);
			ProfileStatus.writeVerification(context, false);
			return;
		}
		File filesDir = context.getFilesDir();
		// Unless forceWrite is set, the stored lastUpdateTime is compared with the package's
		// value. For example, stored 1000 against a package value of 1000 skips the install, while
		// any app update changes the package value and triggers a reinstall.
		if (!forceWrite) {
			File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
			boolean alreadyWritten = false;
			if (file.exists()) {
				try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
					alreadyWritten = stream.readLong() == packageInfo.lastUpdateTime;
				} catch (IOException e) {
					alreadyWritten = false;
				}
				if (alreadyWritten) {
					profileCallback.onResult(2, null);
				}
			}
			if (alreadyWritten) {
				Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
				ProfileStatus.writeVerification(context, false);
				return;
			}
		}
		Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
		byte[] profileMagic = Delegate.PROFILE_MAGIC;
		// The target is the current-profile file for this package under the user-0 profile
		// directory.
		File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
		ProfileRequest profileRequest = new ProfileRequest(assets, executor, profileCallback, name, profileFile);
		byte[] desiredVersion = profileRequest.desiredVersion;
		// When there is no version to transcode to, code 3 is reported together with the SDK
		// level.
		if (desiredVersion == null) {
			profileRequest.report(3, Build.VERSION.SDK_INT);
			ProfileStatus.writeVerification(context, false);
			return;
		}
		boolean writable;
		// An existing file must be writable, and a missing one must be creatable; otherwise code 4
		// is reported.
		if (profileFile.exists()) {
			writable = profileFile.canWrite();
		} else {
			try {
				writable = profileFile.createNewFile();
			} catch (IOException e) {
				writable = false;
			}
		}
		if (!writable) {
			profileRequest.report(4, null);
			ProfileStatus.writeVerification(context, false);
			return;
		}
		// Set here so that the later guards before transcoding and writing pass.
		profileRequest.deviceSupportsAot = true;

		// Read the baseline profile shipped in the assets.
		FileInputStream inputStream;
		try {
			inputStream = profileRequest.openAsset(assets, "dexopt/baseline.prof");
		} catch (FileNotFoundException e) {
			profileCallback.onResult(6, e);
			inputStream = null;
		} catch (IOException e) {
			profileCallback.onResult(7, e);
			inputStream = null;
		}
		if (inputStream != null) {
			ProfileLine[] lines;
			try {
				// The first 4 bytes must equal PROFILE_MAGIC, and the next 4 bytes are the source
				// version passed to readProfile.
				if (!Arrays.equals(profileMagic, ByteReader.readBytes(inputStream, 4))) {
					throw new IllegalStateException("Invalid magic");
				}
				lines = Delegate.readProfile(inputStream, ByteReader.readBytes(inputStream, 4), profileRequest.apkName);
			} catch (IOException e) {
				profileCallback.onResult(7, e);
				lines = null;
			} catch (IllegalStateException e) {
				profileCallback.onResult(8, e);
				lines = null;
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					profileCallback.onResult(7, e);
				}
			}
			profileRequest.profile = lines;
		}

		// Merge the profile metadata where the platform uses it.
		ProfileLine[] profileLines = profileRequest.profile;
		if (profileLines != null) {
			int sdk = Build.VERSION.SDK_INT;
			// Metadata is merged only on SDK 24, 25 or 31 and above; on other levels the profile
			// is used exactly as it was read.
			if (sdk >= 31 || sdk == 24 || sdk == 25) {
				ProfileRequest withMetadata;
				try (FileInputStream metadataStream = profileRequest.openAsset(assets, "dexopt/baseline.profm")) {
					if (metadataStream != null) {
						if (!Arrays.equals(Delegate.METADATA_MAGIC, ByteReader.readBytes(metadataStream, 4))) {
							throw new IllegalStateException("Invalid magic");
						}
						profileRequest.profile = Delegate.readMetadata(metadataStream, ByteReader.readBytes(metadataStream, 4), desiredVersion, profileLines);
						withMetadata = profileRequest;
					} else {
						withMetadata = null;
					}
				} catch (FileNotFoundException e) {
					profileCallback.onResult(9, e);
					withMetadata = null;
				} catch (IOException e) {
					profileCallback.onResult(7, e);
					withMetadata = null;
				} catch (IllegalStateException e) {
					// A bad metadata magic discards the whole profile, so nothing is written. A
					// missing metadata file or an IO error keeps the unmerged profile instead.
					profileRequest.profile = null;
					profileCallback.onResult(8, e);
					withMetadata = null;
				}
				if (withMetadata != null) {
					profileRequest = withMetadata;
				}
			}
		}

		// Transcode the profile into the device's format.
		ProfileCallback requestCallback = profileRequest.callback;
		ProfileLine[] transcodeLines = profileRequest.profile;
		byte[] targetVersion = profileRequest.desiredVersion;
		if (transcodeLines != null && targetVersion != null) {
			if (!profileRequest.deviceSupportsAot) {
				Errors.illegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
				return;
			}
			// The output is laid out as the profile magic, then the target version, then the body
			// produced by writeProfile.
			try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
				byteArrayOutputStream.write(profileMagic);
				byteArrayOutputStream.write(targetVersion);
				if (!Delegate.writeProfile(byteArrayOutputStream, targetVersion, transcodeLines)) {
					requestCallback.onResult(5, null);
					profileRequest.profile = null;
				} else {
					profileRequest.transcodedProfile = byteArrayOutputStream.toByteArray();
				}
			} catch (IOException e) {
				requestCallback.onResult(7, e);
			} catch (IllegalStateException e) {
				requestCallback.onResult(8, e);
			}
			// The parsed lines are dropped whatever the outcome; only transcodedProfile carries
			// data into the write step.
			profileRequest.profile = null;
		}

		// Write the transcoded profile under a file lock.
		byte[] transcoded = profileRequest.transcodedProfile;
		boolean profileWritten;
		if (transcoded == null) {
			profileWritten = false;
		} else {
			if (!profileRequest.deviceSupportsAot) {
				Errors.illegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
				return;
			}
			try {
				try (InputStream byteArrayInputStream = new ByteArrayInputStream(transcoded);
						FileOutputStream fileOutputStream = new FileOutputStream(profileRequest.targetFile);
						FileChannel channel = fileOutputStream.getChannel();
						FileLock tryLock = channel.tryLock()) {
					// tryLock returns null when another process holds the lock, and that case is
					// handled like any other IO failure, with code 7.
					if (tryLock == null || !tryLock.isValid()) {
						throw new IOException("Unable to acquire a lock on the underlying file channel.");
					}
					// The bytes are copied in 512-byte chunks until read returns 0 or -1.
					byte[] buffer = new byte[512];
					while (true) {
						int read = byteArrayInputStream.read(buffer);
						if (read <= 0) {
							break;
						}
						fileOutputStream.write(buffer, 0, read);
					}
					profileRequest.report(1, null);
					profileWritten = true;
				} catch (FileNotFoundException e) {
					profileRequest.report(6, e);
					profileWritten = false;
				} catch (IOException e) {
					profileRequest.report(7, e);
					profileWritten = false;
				}
			} finally {
				// The buffers are cleared on every path so that the request does not keep the
				// profile bytes alive.
				profileRequest.transcodedProfile = null;
				profileRequest.profile = null;
			}
		}
		// Only a successful write records lastUpdateTime, so a failed install is attempted again
		// on the next call.
		if (profileWritten) {
			saveInstallTime(packageInfo, filesDir);
		}
		// Verification is passed true only when the profile was written and the caller forced the
		// write.
		ProfileStatus.writeVerification(context, profileWritten && forceWrite);
	}

	// Waits for the future, ignoring interrupts and restoring the interrupt flag afterwards.
	public static <T> T awaitFuture(Future<T> future) throws ExecutionException {
		// Each InterruptedException is absorbed and get() is retried. Any other throwable, such as
		// an ExecutionException, is rethrown after the interrupt flag has been restored.
		T obj;
		boolean interrupted = false;
		while (true) {
			try {
				obj = future.get();
				break;
			} catch (InterruptedException e) {
				interrupted = true;
			} catch (Throwable th) {
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
				throw th;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		return obj;
	}

	/**
	 * Collects the VIEW handlers of an https URL that also resolve a CustomTabsService. With none
	 * the result is null, and with exactly one that package is used. With several, the default
	 * handler is preferred, and otherwise the first Chrome channel found is used.
	 */
	public static String findCustomTabsPackage(Context context) {
		if (customTabsPackage != null) {
			return customTabsPackage;
		}
		PackageManager packageManager = context.getPackageManager();
		Intent parseUri = new Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"));
		String str = null;
		// The default handler for the URL is remembered, and it is preferred later only if it also
		// supports the service.
		ResolveInfo resolveActivity = packageManager.resolveActivity(parseUri, 0);
		if (resolveActivity != null) {
			str = resolveActivity.activityInfo.packageName;
		}
		List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(parseUri, 0);
		ArrayList arrayList = new ArrayList();
		for (ResolveInfo resolveInfo : queryIntentActivities) {
			Intent intent = new Intent();
			intent.setAction("android.support.customtabs.action.CustomTabsService");
			intent.setPackage(resolveInfo.activityInfo.packageName);
			if (packageManager.resolveService(intent, 0) != null) {
				arrayList.add(resolveInfo.activityInfo.packageName);
			}
		}
		if (arrayList.isEmpty()) {
			customTabsPackage = null;
		} else if (arrayList.size() == 1) {
			customTabsPackage = (String) arrayList.get(0);
		} else {
			if (!TextUtils.isEmpty(str)) {
				// The default handler is skipped when some app declares a specialized handler for the URL.
				boolean hasSpecializedHandler = false;
				try {
					// Flag 64 is GET_RESOLVED_FILTER, which fills in handler.filter so that its
					// data authorities and paths can be inspected.
					List<ResolveInfo> queryIntentActivities2 = context.getPackageManager().queryIntentActivities(parseUri, 64);
					if (queryIntentActivities2 != null && queryIntentActivities2.size() != 0) {
						Iterator<ResolveInfo> it = queryIntentActivities2.iterator();
						while (it.hasNext()) {
							ResolveInfo handler = it.next();
							IntentFilter intentFilter = handler.filter;
							if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0 && handler.activityInfo != null) {
								hasSpecializedHandler = true;
								break;
							}
						}
					}
				} catch (RuntimeException unused) {
					Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
				}
				if (!hasSpecializedHandler && arrayList.contains(str)) {
					customTabsPackage = str;
					return customTabsPackage;
				}
			}
			// The order is stable, then beta, then dev. If none of them is present, the cached
			// field is still null from the entry check, so null is returned.
			if (arrayList.contains("com.android.chrome")) {
				customTabsPackage = "com.android.chrome";
			} else if (arrayList.contains("com.chrome.beta")) {
				customTabsPackage = "com.chrome.beta";
			} else if (arrayList.contains("com.chrome.dev")) {
				customTabsPackage = "com.chrome.dev";
			}
		}
		return customTabsPackage;
	}

	/**
	 * Throws IllegalStateError, created with no cause and the given message, when the condition is
	 * false.
	 */
	public static void checkState(String message, boolean condition) throws IllegalStateError {
		if (!condition) {
			throw IllegalStateError.create(null, message);
		}
	}

	public static void addIfNotEmpty(ArrayList<String> list, ValueHolder valueHolder) {
		// A value that is not a String causes a ClassCastException, while null and "" are skipped.
		String obj = (String) valueHolder.value;
		if(TextUtils.isEmpty(obj)) {
			return;
		}
		list.add(obj);
	}

	/**
	 * A fixed lookup from an input code to an integer; codes 6 and 18 share one result, and so do
	 * 8 and 30. Any code not listed, such as 13 or 0, returns -2147483647, which is
	 * Integer.MIN_VALUE + 1.
	 */
	public static int mapBitrate(int input) {
		if(input == 20) {
			
			return 63750;
		}
		if(input == 30) {
			
			return 2250000;
		}
		switch(input) {
		case 5:{
			
			return 80000;
		}
		case 6:{
			
			return 768000;
		}
		case 7:{
			
			return 192000;
		}
		case 8:{
			
			return 2250000;
		}
		case 9:{
			
			return 40000;
		}
		case 10:{
			
			return 100000;
		}
		case 11:{
			
			return 16000;
		}
		case 12:{
			
			return 7000;
		}
		case 14:{
			
			return 3062500;
		}
		case 15:{
			
			return 8000;
		}
		case 16:{
			
			return 256000;
		}
		case 17:{
			
			return 336000;
		}
		case 18:{
			
			return 768000;
		}
		}
		return -2147483647;
	}

	public static void setSingleSpan( final Spannable sp, final Object span, final int start, final int end ) {
		// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Existing spans of the same class with exactly
		// this range and flag are removed, so that applying the span again does not stack
		// duplicates; same-class spans on other ranges are kept.
		for ( final Object o : sp.getSpans( start, end, span.getClass() ) ) {
			if ( sp.getSpanStart( o ) == start && sp.getSpanEnd( o ) == end && sp.getSpanFlags( o ) == 33 ) {
				sp.removeSpan( o );
			}
		}
		sp.setSpan( span, start, end, 33 );
	}

	/**
	 * Synchronized on the class, which is the same monitor as saveEntry. Returns null for a
	 * missing context or id, for an unknown id and for any exception.
	 */
	public static synchronized ChannelRecord findEntry( final Context context, final String id ) {
		if ( context == null || id == null || id.isEmpty() ) {
			return null;
		}
		try {
			final JSONObject o = loadIndex( context ).optJSONObject( id );
			if ( o == null ) {
				return null;
			}
			return parseEntry( id, o );
		}
		catch ( final Exception _ex ) {
			return null;
		}
	}

	// Last element of the progression from start towards end with the given step.
	public static final int progressionLastElement( int start, int end, int step ) {
		// Java's % keeps the sign of the dividend, so each remainder is shifted into the range
		// 0..step-1; for example, -1 % 3 = -1 becomes 2. For start 0, end 10 and step 3, endMod =
		// 1, startMod = 0 and diff = 1, which returns 9 from the run 0, 3, 6, 9.
		if ( step > 0 ) {
			if ( start < end ) {
				int endRem = end % step;
				int endMod = endRem < 0 ? endRem + step : endRem;
				int startRem = start % step;
				int diff = (endMod - (startRem < 0 ? startRem + step : startRem)) % step;
				return end - (diff < 0 ? diff + step : diff);
			}
		} else {
			// A step of zero is rejected through Errors.illegalArgument.
			if ( step >= 0 ) {
				Errors.illegalArgument( "Step is zero." );
				return 0;
			}
			// For start 10, end 0 and step -3, startMod = 1, endMod = 0 and diff = 1, which
			// returns 1 from the run 10, 7, 4, 1. When start does not pass end in the step's
			// direction, end itself is returned.
			if ( start > end ) {
				int negStep = -step;
				int startRem = start % negStep;
				int startMod = startRem < 0 ? startRem + negStep : startRem;
				int endRem = end % negStep;
				int diff = (startMod - (endRem < 0 ? endRem + negStep : endRem)) % negStep;
				return (diff < 0 ? diff + negStep : diff) + end;
			}
		}
		return end;
	}

	public static boolean isGmsUid( Context context, int uid ) {
		// The uid must first own the Play services package according to AppOps; after that, its
		// signatures (flag 64 is GET_SIGNATURES) are checked.
		if ( isPackageAllowed( uid, context, "com.google.android.gms" ) ) {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo;
			try {
				packageInfo = packageManager.getPackageInfo( "com.google.android.gms", 64 );
			} catch ( PackageManager.NameNotFoundException e ) {
				if ( Log.isLoggable( "UidVerifier", 3 ) ) {
					Log.d( "UidVerifier", "Package manager can't find google play services package, defaulting to false" );
				}
				return false;
			}
			SignatureVerifier verifier = SignatureVerifier.getInstance( context );
			if ( packageInfo != null ) {
				// A signature rejected by the first check may still pass the check called with
				// true, but only on builds where PlayServicesUtil.allowsTestKeys allows it.
				if ( !SignatureVerifier.hasKnownSignature( packageInfo, false ) ) {
					if ( !SignatureVerifier.hasKnownSignature( packageInfo, true ) ) {
						return false;
					}
					if ( !PlayServicesUtil.allowsTestKeys( (Context) verifier.context ) ) {
						Log.w( "GoogleSignatureVerifier", "Test-keys aren't accepted on this build." );
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

	// Frame length without the padding byte (when flag 8 is set) and the padding itself.
	public static int lengthWithoutPadding( int length, int flags, int padding ) {
		// For example, length 10 with flag 8 and padding 3 gives 9 - 3 = 6. When the padding
		// exceeds the remaining length, a protocol error is raised through IoErrors.raise.
		if ( (flags & 8) != 0 ) {
			length--;
		}
		if ( padding <= length ) {
			return length - padding;
		}
		IoErrors.raise( TextJoiner.join( padding, length, "PROTOCOL_ERROR padding ", " > remaining length " ) );
		return 0;
	}

	/**
	 * Writes the 8-byte lastUpdateTime that installProfile reads back. On an IO error nothing is
	 * recorded, so the next install is not skipped.
	 */
	public static void saveInstallTime( PackageInfo packageInfo, File filesDir ) {
		File file = new File( filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat" );
		try (DataOutputStream stream = new DataOutputStream( new FileOutputStream( file ) )) {
			stream.writeLong( packageInfo.lastUpdateTime );
		} catch ( IOException e ) {
			return;
		}
	}

	public static synchronized void saveEntry(
			final Context context, final String id, final String streamId,
			final String name, final String cat, String season,
			final int ep, final int epNum
	) {
		// Both the id and the stream id must be non-empty; other null strings are stored as "".
		if ( context == null || id == null || id.isEmpty() || streamId == null || streamId.isEmpty() ) {
			return;
		}
		try {
			final JSONObject index = loadIndex( context );
			final JSONObject o = new JSONObject();
			o.put( "s", streamId );
			o.put( "n", (name != null) ? name : "" );
			o.put( "c", (cat != null) ? cat : "" );
			o.put( "se", ((season != null) ? season : "") );
			o.put( "e", ep );
			int safeEpNum = (epNum > 0) ? epNum : 0;
			// An epNum of 0 or less keeps the previous "en" value. For example, an existing en of
			// 5 with a call passing epNum -2 stores 5 again.
			if ( safeEpNum == 0 ) {
				final JSONObject existing = index.optJSONObject( id );
				int optInt = 0;
				if ( existing != null ) {
					optInt = Math.max( 0, existing.optInt( "en", 0 ) );
				}
				safeEpNum = optInt;
			}
			// When no positive episode number is known, "en" is left out, and parseEntry then
			// reads it as 0.
			if ( safeEpNum > 0 ) {
				o.put( "en", safeEpNum );
			}
			// "t" is the write time, which trimIndex uses to choose entries to drop once there are
			// more than 400.
			o.put( "t", System.currentTimeMillis() );
			// This mutates the cached index in place, and saveIndex then persists and re-caches
			// that same object.
			index.put( id, o );
			trimIndex( index );
			saveIndex( context, index );
		}
		catch ( final Exception _ex ) {
		}
	}

	public static void sortByMapOrder(final ArrayList<ItemChannel> list, final LogUtils byStreamId, final HashMap<String, Long> map) {
		if (list.size() < 2) return;

		ArrayList<ItemChannel> snapshot = new ArrayList<>(list);
		long fallbackIndex;
		// Each item's sort key is the map value for its stream id, and a null or unmapped id gets
		// 0. With an empty map the list is rebuilt in its original order.
		if (!map.isEmpty() && snapshot.size() >= 2) {
			final List<long[]> indexed = new ArrayList<>(snapshot.size());
			int snapshotIndex = 0;
			while (snapshotIndex < snapshot.size()) {
				final String streamId = snapshot.get(snapshotIndex).getStreamID();
				Long pos;
				if (streamId == null) {
					pos = null;
				} else {
					pos = (Long)map.get(streamId);
				}
				long sortPos;
				if (pos == null) {
					sortPos = 0L;
				} else {
					sortPos = pos.longValue();
				}
				// The second element keeps the item's position in snapshot so that the sorted
				// pairs can pick the items back out.
				indexed.add(new long[] { sortPos, snapshotIndex++ });
			}
			Collections.sort(indexed, new IndexedComparator((byte) 9));

			final ArrayList<ItemChannel> snapshotCopy = new ArrayList<>(snapshot.size());
			for(long[] entries : indexed){
				fallbackIndex = entries[1];
				snapshotCopy.add(snapshot.get((int)fallbackIndex));
			}
			snapshot = snapshotCopy;
		}

		// The caller's list is refilled in place, so existing references to it see the new order.
		list.clear();
		list.addAll(snapshot);
	}

	public static byte defaultFlag;

	static {
		// Starts at 2 and is reassigned only through the public static field.
		defaultFlag = 2;
	}

	/**
	 * Abstract, so every concrete subclass must also handle deliveries and update events.
	 */
	public abstract void onDelivery( Delivery delivery );

	public abstract void onUpdate( UpdateEvent event );
}
