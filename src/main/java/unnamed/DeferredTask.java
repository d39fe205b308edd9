/*
 * Runs one of two deferred jobs chosen by the constructor used. The string-key constructor (mode
 * 0) fetches a cached EPG value for a key and time, clears the key from the in-flight set and
 * posts any result to the main handler. The TaskHolder constructor (mode 1) reports an event with
 * the given value and time to the dialog's event reporter and notifies the dialog's listeners when
 * that value is its current output.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    /**
     * Fixed by the constructor: 0 for the key form, 1 for the holder form, and run treats anything
     * but 0 as the holder form.
     */
    public final byte mode;
    public final long timeMillis;
    public final Object target;
    public final Object callback;

    public DeferredTask(TaskHolder holder, Object callback, long timeMillis) {
        this.mode = 1;
        this.target = holder;
        this.callback = callback;
        this.timeMillis = timeMillis;
    }

    public DeferredTask(String requestKey, long timeMillis, ClockLabelUpdater pendingCounter) {
        this.mode = 0;
        this.target = requestKey;
        this.timeMillis = timeMillis;
        this.callback = pendingCounter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                String requestKey = (String) target;
                long timeMillis = this.timeMillis;
                ClockLabelUpdater pendingCounter = (ClockLabelUpdater) callback;

                // Looks up the value for this key at the stored time; it may be null.
                EpgEvent result = ChannelListAdapter.memoryCache.fetchCachedValue(requestKey, timeMillis);

                // Locks on the set itself, and removes the key whether or not a value was found.
                synchronized (ChannelListAdapter.inFlightKeys) {
                    ChannelListAdapter.inFlightKeys.remove(requestKey);
                }

                // Nothing is posted for a miss, so the counter sees only found values.
                if (result != null) {
                    ChannelListAdapter.mainHandler.post(new PostAction(pendingCounter, result, (byte) 1));
                }
                break;
            default:
                TaskHolder holder = (TaskHolder) target;
                Object dialogListener = callback;
                long timer = this.timeMillis;


                // The holder's primary object must be a ServiceComponent; its dialog supplies both
                // the reporter and the listeners used below.
                Dialog2 dialog = ((ServiceComponent) holder.primary).dialog;

                PlaybackEventReporter trackerV = dialog.eventReporter;
                ValueRecord recordV = trackerV.getReadingEventTime();
                RecordUpdate updateV = new RecordUpdate(recordV, dialogListener, timer);
                // Event code 26 is sent with a record of the value and time, read from the
                // reporter just before.
                trackerV.sendEvent(recordV, 26, updateV);

                // Notify listeners only when the value is the current output.
                if (dialog.output == dialogListener) {
                    ContextMenuDismissListener listener = dialog.listeners;
                    InsetsListener event = new InsetsListener((byte) 19);
                    listener.send(26, event);
                }
                break;
        }
    }
}
