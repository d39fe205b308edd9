/*
 * Routes connection lifecycle calls for a set of service clients through a replaceable `state`
 * object. connect(), clearClients() and isConnected() read `state` without locking, while
 * disconnect() and the two connection callbacks hold the shared `lock` before touching it. The
 * constructor points each client callback's `owner` back at this manager and installs the same
 * starting state that disconnect() reinstalls. `connectedCondition` is built from that same lock,
 * so threads waiting on it are woken whenever the state is reset. dump() writes a text report of
 * the current state and, for each request key, the matching connection's fields, each read under
 * that connection's own locks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionManager implements ConnectionCallbacks, ConnectionFailedListener {
    public final Context context;
    public final ConnectionOptions options;
    public final BaseLruMap connections;
    public final ReentrantLock lock;
    public final Condition connectedCondition;
    public final AvailabilityHelper clientHelper;
    /**
     * Volatile because connect(), clearClients(), isConnected() and dump() read it without taking
     * `lock`; disconnect() replaces it while holding the lock.
     */
    public volatile ConnectionState state;
    public int generation;
    public final android.os.Handler resultHandler;
    public final BaseLruMap apiKeys;
    public final CallbackSet callbacks;
    public final AvailabilityChecker availability;
    /**
     * Emptied only when the current state's disconnect() returns true; nothing else in this class
     * adds to or removes from it.
     */
    public final HashMap clients = new HashMap();
    public final RequestSequencer sequencer;

    public ConnectionManager(final Context context, final ConnectionOptions options, final ReentrantLock lock, final Looper looper, final AvailabilityHelper googleApiAvailability, final BaseLruMap clientBuilders, final AvailabilityChecker clientSettings, final BaseLruMap apis, final CallbackSet connectionCallbacks, final ArrayList clientCallbacks, final RequestSequencer clientHandler) {
        this.context = context;
        this.lock = lock;
        this.clientHelper = googleApiAvailability;
        this.connections = clientBuilders;
        this.availability = clientSettings;
        this.apiKeys = apis;
        this.callbacks = connectionCallbacks;
        this.options = options;
        this.sequencer = clientHandler;
        // Sets each callback's `owner` before the handler and starting state exist, so it must not
        // call back into this manager yet.
        final int size = clientCallbacks.size();
        for (int i = 0; i < size; i++) {
            ((ClientAware) clientCallbacks.get(i)).owner = this;
        }
        this.resultHandler = new android.os.Handler(looper);
        this.connectedCondition = lock.newCondition();
        // Same starting state that disconnect() builds, so a new manager and a reset one begin
        // alike.
        this.state = new TypedCallbackAdapter(this, (byte)9);
    }

    @Override
    public final void clearClients() {
        // Clients are kept when the state refuses the disconnect, which leaves them usable by that
        // state.
        if (this.state.disconnect()) {
            this.clients.clear();
        }
    }

    @Override
    public final void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        writer.append(prefix).append("mState=").println(this.state);
        // Request keys give the section headings; each connection is looked up by the key's
        // `callback`, not by its `name`.
        for (final NamedRequest namedRequest : (Iterable<NamedRequest>) this.apiKeys.keySet()) {
            writer.append(prefix).append(namedRequest.name).println(":");
            final ServiceConnection2 serviceConnection2 = (ServiceConnection2) this.connections.get(namedRequest.callback);
            CastUtils.checkNotNull(serviceConnection2);
            final String concat = prefix.concat("  ");
            final ClientLogger clientLogger = (ClientLogger) serviceConnection2;
            byte t;
            IInterface service;
            // Reads connect state and service together under `stateLock` so the printed pair comes
            // from one moment; the broker is read separately under `brokerLock`.
            synchronized (clientLogger.stateLock) {
                t = clientLogger.connectState;
                service = clientLogger.service;
            }
            ServiceBrokerProxy broker;
            synchronized (clientLogger.brokerLock) {
                broker = clientLogger.serviceBroker;
            }
            writer.append(concat).append("mConnectState=");
            // Codes 1 to 5 are printed as names; any other value prints UNKNOWN rather than
            // failing.
            switch (t) {
                case 1: {
                    writer.print("DISCONNECTED");
                    break;
                }
                case 2: {
                    writer.print("REMOTE_CONNECTING");
                    break;
                }
                case 3: {
                    writer.print("LOCAL_CONNECTING");
                    break;
                }
                case 4: {
                    writer.print("CONNECTED");
                    break;
                }
                case 5: {
                    writer.print("DISCONNECTING");
                    break;
                }
                default: {
                    writer.print("UNKNOWN");
                    break;
                }
            }
            writer.append(" mService=");
            if (service == null) {
                writer.append("null");
            }
            else {
                // Prints the descriptor plus the binder's identity hash in hex, e.g. a hash of
                // 305419896 prints as "12345678".
                writer.append(clientLogger.getServiceDescriptor()).append("@").append(Integer.toHexString(System.identityHashCode(service.asBinder())));
            }
            writer.append(" mServiceBroker=");
            if (broker == null) {
                writer.println("null");
            }
            else {
                // Shows only the identity hash of the broker's `remote` object, never its
                // contents.
                writer.append("IGmsServiceBroker@").println(Integer.toHexString(System.identityHashCode(broker.remote)));
            }
            // A new formatter for each connection; the US locale keeps the digits ASCII whatever
            // the device language.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            // A time of zero or less is skipped. Otherwise the line holds the raw millisecond
            // value, a space, then the same instant formatted in the default time zone.
            if (clientLogger.lastConnectedTime > 0L) {
                final PrintWriter append = writer.append(concat).append("lastConnectedTime=");
                final long c = clientLogger.lastConnectedTime;
                final String format = simpleDateFormat.format(new Date(c));
                final long n = c;
                // Capacity is the exact length of the number, the space and the formatted text, so
                // the builder never grows.
                final StringBuilder sb2 = new StringBuilder(String.valueOf(n).length() + 1 + String.valueOf(format).length());
                sb2.append(n);
                sb2.append(" ");
                sb2.append(format);
                append.println(sb2.toString());
            }
            if (clientLogger.lastSuspendedTime > 0L) {
                writer.append(concat).append("lastSuspendedCause=");
                final int cause = clientLogger.lastSuspendedCause;
                // Causes 1 to 3 are printed as names; any other cause is printed as its number.
                switch (cause) {
                    default: {
                        writer.append(String.valueOf(cause));
                        break;
                    }
                    case 3: {
                        writer.append("CAUSE_DEAD_OBJECT_EXCEPTION");
                        break;
                    }
                    case 2: {
                        writer.append("CAUSE_NETWORK_LOST");
                        break;
                    }
                    case 1: {
                        writer.append("CAUSE_SERVICE_DISCONNECTED");
                        break;
                    }
                }
                final PrintWriter append2 = writer.append(" lastSuspendedTime=");
                final long b = clientLogger.lastSuspendedTime;
                final String format2 = simpleDateFormat.format(new Date(b));
                final long n2 = b;
                final StringBuilder sb3 = new StringBuilder(String.valueOf(n2).length() + 1 + String.valueOf(format2).length());
                sb3.append(n2);
                sb3.append(" ");
                sb3.append(format2);
                append2.println(sb3.toString());
            }
            if (clientLogger.lastFailedTime > 0L) {
                // The status code is turned into text by FailureCodes, and the time is printed in
                // the same raw-plus-formatted form as above.
                writer.append(concat).append("lastFailedStatus=").append(FailureCodes.getStatusCodeString(clientLogger.lastFailedStatus));
                final PrintWriter append3 = writer.append(" lastFailedTime=");
                final long e = clientLogger.lastFailedTime;
                final String format3 = simpleDateFormat.format(new Date(e));
                final long n3 = e;
                final StringBuilder sb4 = new StringBuilder(String.valueOf(n3).length() + 1 + String.valueOf(format3).length());
                sb4.append(n3);
                sb4.append(" ");
                sb4.append(format3);
                append3.println(sb4.toString());
            }
        }
    }

    @Override
    public final void connect() {
        this.state.connect();
    }

    @Override
    public final boolean isConnected() {
        // True only while `state` is a ConnectedState; every other state counts as not connected.
        return this.state instanceof ConnectedState;
    }

    /**
     * Under the lock, installs a fresh starting state, calls its begin(), then signalAll() so any
     * thread waiting on `connectedCondition` wakes up and re-checks the state.
     */
    public final void disconnect() {
        this.lock.lock();
        try {
            this.state = new TypedCallbackAdapter(this, (byte)9);
            this.state.begin();
            this.connectedCondition.signalAll();
        }
        finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        // Holding the lock keeps this transition from interleaving with disconnect() swapping
        // `state`.
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        }
        finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(final int n) {
        // Locked for the same reason as onConnected; the suspend cause is passed to the state
        // unchanged.
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(n);
        }
        finally {
            this.lock.unlock();
        }
    }
}
