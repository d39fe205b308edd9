/*
 * Bundles an owner, a payload and a position so that one object can serve as any of several
 * callbacks. Each callback method casts the two objects to the types it expects, so an instance
 * only works through the method matching what it was built with; any other method would throw
 * ClassCastException. The paths covered are: turning a finished session future into a result sent
 * to a controller, converting a legacy queue description into a media item and adding it,
 * inserting a match entry, deleting a download, and opening search results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.item.ItemVideoDownload;

public final class CallbackHolder2 implements FutureResultConsumer, ControllerTask, Consumer2, TaskCallable, ConfirmCallback, UnlockCallback {
    public final Object owner;
    public final Object payload;
    /**
     * Passed on to whichever operation runs: sent along with session results, used as the base for
     * insertion, used as the adapter row to delete, or used as the position opened from search
     * results.
     */
    public final int position;

    public CallbackHolder2(int position, Object player, Object event) {
        this.owner = player;
        this.payload = event;
        this.position = position;
    }

    @Override
    public void accept(Object object) {
        ExecutorTask task = (ExecutorTask)this.owner;
        SessionController controller = (SessionController)this.payload;
        Future future = (FutureResult)object;
        SessionCommandResult result;
        // Cancellation becomes code 1. Execution or interrupt failures become -6 when the cause is
        // an UnsupportedOperationException and -1 otherwise, so the controller still gets a result
        // when the future fails.
        try {
            result = (SessionCommandResult)future.get();
            Checks.checkNotNull(result, "SessionResult must not be null");
        }
        catch(CancellationException cancellationException) {
            PlayerUtils.logWarningWithThrowable("MediaSessionStub", "Session operation cancelled", cancellationException);
            result = new SessionCommandResult(1);
        }
        catch(ExecutionException | InterruptedException exception) {
            PlayerUtils.logWarningWithThrowable("MediaSessionStub", "Session operation failed", exception);
            result = new SessionCommandResult((exception.getCause() instanceof UnsupportedOperationException ? -6 : -1));
        }
        SessionCallbackHolder.sendResult(task, controller, this.position, result);
    }

    @Override
    public void addQueueItem(SessionController controller) {
        LegacySessionStub stub = (LegacySessionStub)this.owner;
        QueueItemDescription description = (QueueItemDescription)this.payload;
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing ID also
        // logs and returns without adding anything.
        if(TextUtils.isEmpty(description.mediaId)) {
            PlayerUtils.logWarning("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn\'t be empty");
            return;
        }
        int conversionMode = MediaConversions.MODE;
        String mediaId = description.mediaId;
        ItemOptionsBuilder optionsBuilder = new ItemOptionsBuilder();
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
        u0 emptyCursor = MediaLists.EMPTY_CURSOR;
        PlaybackOptionsBuilder playbackBuilder = new PlaybackOptionsBuilder();
        String itemId = mediaId == null ? "" : mediaId;
        boolean valid = false;
        RequestMetadataBuilder requestBuilder = new RequestMetadataBuilder((byte) 11, false);
        requestBuilder.mediaUri = description.mediaUri;
        RequestMetadata requestMetadata = new RequestMetadata(requestBuilder);
        CharSequence title = description.title;
        MetadataBuilder metadata = new MetadataBuilder();
        metadata.subtitle = description.subtitle;
        metadata.description = description.description;
        metadata.artworkUri = description.iconUri;
        metadata.rating = MediaConversions.convertRating(null);
        Bitmap iconBitmap = description.iconBitmap;
        int folderType = 3;
        // A bitmap icon is PNG-encoded into artwork bytes. If encoding fails, the artwork data is
        // set to null; the picture type is set either way.
        if(iconBitmap != null) {
            byte[] artworkData;
            try(ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                artworkData = stream.toByteArray();
            }
            catch(IOException e) {
                PlayerUtils.logWarningWithThrowable("LegacyConversions", "Failed to convert iconBitmap to artworkData", e);
                artworkData = null;
            }
            Integer pictureType = 3;
            metadata.artworkData = artworkData == null ? null : (byte[]) artworkData.clone();
            metadata.artworkDataType = pictureType;
        }
        Bundle extras = description.extras;
        Bundle extrasCopy;
        if(extras == null) {
            extrasCopy = null;
        }
        else {
            // Works on a copy, so the keys removed below leave the description's own extras
            // untouched.
            extrasCopy = new Bundle(extras);
        }
        // Maps the Bluetooth folder-type extra: 1, 2, 4, 5 and 6 pass through, 3 keeps the default
        // 3, and 0 or any other value becomes 0, so 7 gives 0. The key is removed so it does not
        // reach the leftover extras. Without the key, no folder type is set.
        if(extrasCopy != null && extrasCopy.containsKey("android.media.extra.BT_FOLDER_TYPE")) {
            long btFolderType = extrasCopy.getLong("android.media.extra.BT_FOLDER_TYPE");
            if(btFolderType != 0L) {
                if(btFolderType == 1L) {
                    folderType = 1;
                }
                else if(btFolderType == 2L) {
                    folderType = 2;
                }
                else if(btFolderType != 3L) {
                    if(btFolderType == 4L) {
                        folderType = 4;
                    }
                    else if(btFolderType == 5L) {
                        folderType = 5;
                    }
                    else if(btFolderType == 6L) {
                        folderType = 6;
                    }
                    else {
                        folderType = 0;
                    }
                }
            }
            else {
                folderType = 0;
            }
            metadata.folderType = folderType;
            extrasCopy.remove("android.media.extra.BT_FOLDER_TYPE");
        }
        metadata.isBrowsable = Boolean.FALSE;
        if(extrasCopy != null && extrasCopy.containsKey("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT")) {
            metadata.mediaType = (int) extrasCopy.getLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
            extrasCopy.remove("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
        }
        if(extrasCopy != null && extrasCopy.containsKey("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST")) {
            ArrayList<String> actionIds = extrasCopy.getStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST");
            // getClass() throws NullPointerException if the key maps to null, before any copying
            // happens.
            actionIds.getClass();
            metadata.supportedCommands = MediaLists.copyOf(MediaLists.copyOf(actionIds));
        }
        // When the extras carry a separate title, it becomes the title and the description's title
        // becomes the display title. Otherwise the description's title is used directly.
        if(extrasCopy != null && extrasCopy.containsKey("androidx.media3.mediadescriptioncompat.title")) {
            metadata.title = extrasCopy.getCharSequence("androidx.media3.mediadescriptioncompat.title");
            metadata.displayTitle = title;
            extrasCopy.remove("androidx.media3.mediadescriptioncompat.title");
        }
        else {
            metadata.title = title;
        }
        // Only extras left after the handled keys are stripped are kept, and an empty remainder is
        // dropped.
        if(extrasCopy != null && !extrasCopy.isEmpty()) {
            metadata.extras = extrasCopy;
        }
        metadata.isPlayable = Boolean.TRUE;
        ItemMetadata itemMetadata = new ItemMetadata(metadata);
        // Passes when the DRM builder has no URI or has a UUID.
        Checks.checkState((Uri) drmBuilder.uri == null || (UUID) drmBuilder.uuid != null ? true : valid);
        QueueMediaItem item = new QueueMediaItem(itemId, new ItemOptions(optionsBuilder), null, new PlaybackOptions(playbackBuilder), itemMetadata, requestMetadata);
        // Adds the single item through the session. A listener on the main-thread executor hands
        // the completed future to a PagedResult built for this controller and position.
        FutureResult futureResult = stub.session.addMediaItems(controller, MediaLists.of(item));
        futureResult.addListener(new FutureCompletionListener(futureResult, new PagedResult(stub, controller, this.position), ((byte)23)), MainThreadExecutor.INSTANCE);
    }

    /**
     * Inserts the payload entry into the owner's matcher holder just after the stored position,
     * passing false, and returns null.
     */
    @Override
    public Object call() {
        ((MatcherHolder)((PlayerCreator)this.owner).matcherHolder).add(((MatchEntry)this.payload), this.position + 1, false);
        return null;
    }

    @Override
    public void deleteDownload() {
        DownloadAdapter downloadAdapter = (DownloadAdapter)this.owner;
        ItemVideoDownload videoDownload = (ItemVideoDownload)this.payload;
        int itemPosition = this.position;
        Context context = downloadAdapter.context;
        try {
            String downloadTable = videoDownload.getDownloadTable();
            // A missing or empty table name falls back to download_movie.
            if(downloadTable == null || downloadTable.isEmpty()) {
                downloadTable = "download_movie";
            }
            LocalDatabase dbHelper = downloadAdapter.dbHelper;
            String streamID = videoDownload.getStreamID();
            // The row is deleted only when a stream ID exists. A failed delete is ignored, so the
            // files are still removed.
            if(streamID != null) {
                try {
                    dbHelper.database.delete(downloadTable, "stream_id=?", new String[]{streamID});
                }
                catch(Exception e) {
                }
            }
            StreamUtils.deleteFile(context, videoDownload.getVideoURL());
            StreamUtils.deleteFile(context, videoDownload.getStreamIcon());
            // Removes the item from the list before notifying a one-row removal, so the adapter's
            // count matches what the view expects. The activity is then told that downloads
            // changed. Any exception in these steps ends the method without reporting.
            downloadAdapter.items.remove(itemPosition);
            downloadAdapter.notifyItemRangeRemoved(itemPosition, 1);
            DownloadActivity activity = (DownloadActivity)downloadAdapter.listener.value;
            int columnCount = DownloadActivity.columnCount;
            activity.onDownloadsChanged(Boolean.TRUE);
        }
        catch(Exception e) {
        }
    }

    /**
     * Forwards the unlock position, but showResults uses the stored position instead.
     */
    @Override
    public void onUnlocked(int position) {
        showResults(position);
    }

    @Override
    public void showResults(int index) {
        // Opens the live player at the stored position with the payload list; the index argument
        // is not used.
        SearchActivity searchActivity = (SearchActivity)this.owner;
        ArrayList list = (ArrayList)this.payload;
        searchActivity.openLivePlayer(this.position, list);
    }
}
