/*
 * Bundles many small callbacks into one class: each instance holds two untyped objects and a byte
 * kind, and every interface method casts those objects to the types its branch expects. The
 * constructor arguments must therefore match the kind of the method that will be called, or a
 * ClassCastException follows. Methods that switch pick their branch by kind, and any unlisted
 * value takes the default branch; the other methods ignore kind. The longest path is in apply:
 * kinds 20 and 21 rewrite a stored impression list, and kind 22 assembles a deferred campaign
 * fetch. That fetch runs through a new kind-24 instance, which lands in the default branch and
 * makes a blocking remote call.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.media3.common.TrackGroup;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.z4iptv.player.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerDevicesActivity;
import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemCustomerDevice;
import lantevik.streambox.item.ItemCustomerIptv;
import lantevik.streambox.item.ItemSingleURL;

public final class MultiTaskAdapter implements ItemConsumer, ItemFunction, SessionTask, RendererSource, ListenerEvent, EventsFinishedCallback, ConfirmAction, WriterAction, PositionListener, FirebaseInAppMessagingDisplay, TracedFactory, TaskResultListener, CancelListener, Runnable, DeleteCallback, UnlockCallback {
   /**
    * Selects the branch in each switching method; it is final, so an instance keeps one role for
    * its whole life.
    */
   public final byte kind;
   /**
    * First captured object, whose type depends on kind; for example, it is a
    * MessageStreamCoordinator for apply kinds 22 and 24.
    */
   public final Object primary;
   /**
    * Second captured object, cast per branch like primary; for apply kind 21 it is the set of
    * campaign ids to drop.
    */
   public final Object secondary;

   public MultiTaskAdapter(Object primary, Object secondary, byte kind) {
    super();
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
}

   /**
    * Fixes kind at 27, the value handleCommand checks before forwarding the controller to the
    * session; extras go into secondary, and command is not kept.
    */
   public MultiTaskAdapter(LegacySessionStub stub, SessionCommandInfo command, Bundle extras) {
      this.kind = 27;
      this.primary = stub;
      this.secondary = extras;
   }

   /**
    * Refreshes the player's track-selection parameters so their overrides point at the session's
    * current track groups; kind is not consulted.
    */
   @Override
   public final void accept(Object value) {
      SessionCallbackHolder holder = (SessionCallbackHolder)this.primary;
      PlayerStateParser parameters = (PlayerStateParser)this.secondary;
      ThreadCheckedPlayer player = (ThreadCheckedPlayer)value;
      OverrideMap overrides = parameters.overrides;
      // With no overrides, the parameters reach the player unchanged and no builder is made.
      if (!overrides.isEmpty()) {
         // Overrides are cleared first, so the set the loop re-adds replaces the old one instead
         // of joining it.
         ParametersBuilder builder = parameters.toBuilder().clearOverrides();
         Iterator iterator = overrides.valueCollection().valueIterator();

         // Re-point each override to the session's current group with the same id, if the length still matches.
         while(iterator.hasNext()) {
            TrackOverride override = (TrackOverride)iterator.next();
            TrackGroup group = override.group;
            TrackGroup current = (TrackGroup)holder.session.trackGroupsById.get(group.id);
            // Example: an override on group id "a" of length 3 is rebuilt on the session's group
            // "a" if that group also has 3 tracks, keeping the same indices; if the session lacks
            // "a", or its "a" has 2 tracks, the old override is re-added as is.
            if (current != null && override.group.length == current.length) {
               builder.addOverride(new TrackOverride(current, override.trackIndices));
            } else {
               builder.addOverride(override);
            }
         }

         parameters = builder.build();
      }

      player.setTrackParameters(parameters);
   }

   /**
    * Dispatches on kind for the impression and campaign-fetch steps; every throwable, checked ones
    * included, leaves through rethrowUnchecked at the end.
    */
   @Override
   public final Object apply(Object value) {
      try {
         byte kind = this.kind;
         switch (kind) {
            case 20: {
               // Appends one impression to the stored list, writes the new list to storage through
               // a kind-4 CallableTask, and chains an ImpressionCacheAction holding the same list
               // via doOnComplete.
               ImpressionStore store = (ImpressionStore)this.primary;
               CampaignImpression impression = (CampaignImpression)this.secondary;
               ImpressionList stored = (ImpressionList)value;
               MessageBuilder builder = ImpressionList.newBuilderFrom(stored);
               // Every direct write to builder.instance in this method is preceded by copyOnWrite
               // on the same builder.
               builder.copyOnWrite();
               ((ImpressionList)builder.instance).addImpression(impression);
               ImpressionList updated = (ImpressionList)builder.build();
               ProtoStorage storage = store.storage;
               CallableTask write = new CallableTask(storage, updated, (byte)4);
               return new DeferredCompletable(write, (byte)1).doOnComplete(new ImpressionCacheAction(store, updated, (byte)0));
            }
            case 21: {
               ImpressionStore store = (ImpressionStore)this.primary;
               HashSet clearedIds = (HashSet)this.secondary;
               ImpressionList stored = (ImpressionList)value;
               InAppLog.logDebug("Existing impressions: ".concat(stored.toString()));
               MessageBuilder builder = ImpressionList.newBuilder();
               // Rebuilds the list from an empty builder and keeps only impressions whose campaign
               // id is absent from clearedIds; for stored ids A, B, C and cleared {B}, the new
               // list holds A then C.
               for (CampaignImpression impression : (Iterable<CampaignImpression>)stored.getImpressions()) {
                  if (!clearedIds.contains(impression.getCampaignId())) {
                     builder.copyOnWrite();
                     ((ImpressionList)builder.instance).addImpression(impression);
                  }
               }
               ImpressionList updated = (ImpressionList)builder.build();
               InAppLog.logDebug("New cleared impression list: ".concat(updated.toString()));
               ProtoStorage storage = store.storage;
               CallableTask write = new CallableTask(storage, updated, (byte)4);
               return new DeferredCompletable(write, (byte)1).doOnComplete(new ImpressionCacheAction(store, updated, (byte)1));
            }
            case 22: {
               MessageStreamCoordinator manager = (MessageStreamCoordinator)this.primary;
               DeferredValue cached = (DeferredValue)this.secondary;
               ImpressionList impressions = (ImpressionList)value;
               DeferredValue result;
               // When automatic data collection is off, no fetch is attempted, and the result is a
               // response whose only set field is an expiration of 1.
               if (!manager.dataCollectionHelper.isAutomaticDataCollectionEnabled()) {
                  InAppLog.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.");
                  MessageBuilder emptyResponse = FetchResponse.newBuilder();
                  emptyResponse.copyOnWrite();
                  ((FetchResponse)emptyResponse.instance).setExpiration(1L);
                  result = DeferredValue.of((FetchResponse)emptyResponse.build());
               } else {
                  StreamCallbacks filterCallback = new StreamCallbacks((byte)3);
                  // The cached value is filtered and then transformed by a kind-24 adapter built
                  // with these impressions; 24 is not a case in this switch, so that adapter runs
                  // the default branch below, which makes the remote call.
                  FilteredValue filtered = new FilteredValue(cached, filterCallback, (byte)0);
                  MultiTaskAdapter fetch = new MultiTaskAdapter(manager, impressions, (byte)24);
                  result = new TransformedValue(filtered, fetch, (byte)1);
                  MessageBuilder emptyResponse = FetchResponse.newBuilder();
                  emptyResponse.copyOnWrite();
                  ((FetchResponse)emptyResponse.instance).setExpiration(1L);
                  // If the chain so far yields nothing, the same expiration-1 response used for
                  // disabled collection is returned in its place.
                  result = result.orElse(DeferredValue.of((FetchResponse)emptyResponse.build()));
                  StreamCallbacks successCallback = new StreamCallbacks((byte)4);
                  ValueSink noOp = EmptyCallbacks.noOpConsumer;
                  // The result is wrapped in four peek stages in order: a StreamCallbacks, the
                  // manager callback, the analytics recorder and the test-device helper; each gets
                  // a value callback and a no-op for errors.
                  result = new PeekingValue(result, successCallback, noOp);
                  StreamManagerCallback managerCallback = new StreamManagerCallback(manager, (byte)0);
                  result = new PeekingValue(result, managerCallback, noOp);
                  AnalyticsRecorder analytics = manager.analyticsEventsManager;
                  MethodRefCallback analyticsCallback = new MethodRefCallback(analytics, (byte)6);
                  result = new PeekingValue(result, analyticsCallback, noOp);
                  TestDeviceHelper testDeviceHelper = manager.testDeviceHelper;
                  MethodRefCallback testDeviceCallback = new MethodRefCallback(testDeviceHelper, (byte)7);
                  result = new PeekingValue(result, testDeviceCallback, noOp);
                  StreamCallbacks errorCallback = new StreamCallbacks((byte)5);
                  // This is the only stage given a real error callback; its value callback is the
                  // no-op.
                  result = new PeekingValue(result, noOp, errorCallback);
                  EmptyValue empty = EmptyValue.INSTANCE;
                  // A final transform applies a FallbackFunction built on EmptyValue.INSTANCE to
                  // the whole chain.
                  FallbackFunction fallback = new FallbackFunction(empty, (byte)1);
                  result = new TransformedValue(result, fallback, (byte)2);
               }

               return result;
            }
            default: {
               // Runs the fetch for the kind-24 adapter made in case 22: value carries the
               // installation id and token, primary is the coordinator and secondary the
               // impressions already seen.
               MessageStreamCoordinator manager = (MessageStreamCoordinator)this.primary;
               ImpressionList impressions = (ImpressionList)this.secondary;
               InstallationInfo installation = (InstallationInfo)value;
               CampaignApiClient apiClient = manager.apiClient;
               InAppLog.logInfo("Fetching campaigns from service.");
               ProviderInstallerHolder installer = apiClient.providerInstaller;
               // Failures to install the security provider are printed, and the fetch goes on
               // regardless.
               try {
                  SecurityProviderInstaller.installIfNeeded(installer.context);
               } catch (ServicesRepairableException e) {
                  e.printStackTrace();
               } catch (ServicesUnavailableException e) {
                  e.printStackTrace();
               }

               CampaignGrpcClient grpcClient = (CampaignGrpcClient)apiClient.grpcClientProvider.get();
               MessageBuilder request = CampaignFetchRequest.newBuilder();
               AppInstance app = apiClient.app;
               app.checkNotDeleted();
               String projectNumber = app.options.projectNumber;
               request.copyOnWrite();
               ((CampaignFetchRequest)request.instance).setProjectNumber(projectNumber);
               // The seen campaigns sent to the service are exactly the impressions held in
               // secondary.
               ProtoList seenCampaigns = impressions.getImpressions();
               request.copyOnWrite();
               ((CampaignFetchRequest)request.instance).addSeenCampaigns(seenCampaigns);
               MessageBuilder signals = DeviceSignals.newBuilder();
               String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
               signals.copyOnWrite();
               ((DeviceSignals)signals.instance).setPlatformVersion(platformVersion);
               String languageCode = Locale.getDefault().toString();
               signals.copyOnWrite();
               ((DeviceSignals)signals.instance).setLanguageCode(languageCode);
               String timeZone = TimeZone.getDefault().getID();
               signals.copyOnWrite();
               ((DeviceSignals)signals.instance).setTimeZone(timeZone);
               Context context = apiClient.context;
               FetchResponse response = null;
               String versionName;
               // If the package lookup fails, the version is null, and the check below leaves app
               // version unset instead of writing an empty value.
               try {
                  versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
               } catch (PackageManager.NameNotFoundException e) {
                  Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
                  versionName = null;
               }
               if (!TextUtils.isEmpty(versionName)) {
                  signals.copyOnWrite();
                  ((DeviceSignals)signals.instance).setAppVersion(versionName);
               }
               DeviceSignals builtSignals = (DeviceSignals)signals.build();
               request.copyOnWrite();
               ((CampaignFetchRequest)request.instance).setClientSignals(builtSignals);
               MessageBuilder appDetails = ClientAppDetails.newBuilder();
               AppInstance detailsApp = apiClient.app;
               detailsApp.checkNotDeleted();
               String gmpAppId = detailsApp.options.applicationId;
               appDetails.copyOnWrite();
               ((ClientAppDetails)appDetails.instance).setGmpAppId(gmpAppId);
               String installationId = installation.installationId;
               appDetails.copyOnWrite();
               ((ClientAppDetails)appDetails.instance).setAppInstanceId(installationId);
               // The installation's auth token value is sent as the app instance id token, next to
               // the installation id.
               String token = installation.authToken.value;
               appDetails.copyOnWrite();
               ((ClientAppDetails)appDetails.instance).setAppInstanceIdToken(token);
               ClientAppDetails builtDetails = (ClientAppDetails)appDetails.build();
               request.copyOnWrite();
               ((CampaignFetchRequest)request.instance).setRequestingClientApp(builtDetails);
               CampaignFetchRequest fetchRequest = (CampaignFetchRequest)request.build();
               ServingStub stub = grpcClient.stub;
               TimeUnit unit = TimeUnit.MILLISECONDS;
               CallChannel channel = stub.channel;
               RpcCallOptions callOptions = stub.callOptions;
               if (unit != null) {
                  // 30 second deadline, in nanoseconds
                  CallDeadline deadline = new CallDeadline(30000000000L);
                  RpcCallOptionsBuilder deadlineBuilder = RpcCallOptions.toBuilder(callOptions);
                  deadlineBuilder.deadline = deadline;
                  RpcCallOptions withDeadline = new RpcCallOptions(deadlineBuilder);
                  // The method descriptor is built once and kept in a static field; the second
                  // read inside the class lock stops two threads from both creating it.
                  RpcMethod method = InAppServingMethods.fetchEligibleCampaignsMethod;
                  if (method == null) {
                     synchronized (InAppServingMethods.class) {
                        method = InAppServingMethods.fetchEligibleCampaignsMethod;
                        if (method == null) {
                           CampaignFetchRequest defaultRequest = CampaignFetchRequest.getDefaultInstance();
                           ProtoMarshaller requestMarshaller = new ProtoMarshaller(defaultRequest);
                           FetchResponse defaultResponse = FetchResponse.getDefaultInstance();
                           ProtoMarshaller responseMarshaller = new ProtoMarshaller(defaultResponse);
                           method = InAppServingMethods.fetchEligibleCampaignsMethod = new RpcMethod("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing/FetchEligibleCampaigns",
                                 requestMarshaller, responseMarshaller);
                        }
                     }
                  }

                  // The call gets a caller-thread executor and the blocking call type, so its
                  // callbacks run on this thread while it waits below.
                  CallerThreadExecutor executor = new CallerThreadExecutor();
                  RpcCallOptionsBuilder executorBuilder = RpcCallOptions.toBuilder(withDeadline.withOption(BlockingCalls.callTypeKey, CallType.BLOCKING));
                  executorBuilder.executor = executor;
                  RemoteCall call = channel.newCall(method, new RpcCallOptions(executorBuilder));
                  // Blocking unary call: drain the executor on this thread until the response is done.
                  boolean interrupted = false;
                  Object rawResponse;
                  try {
                     CallFuture future;
                     try {
                        // Starting the call sends the request; if that throws, the call is
                        // cancelled with the error.
                        future = BlockingCalls.startUnaryCall(call, fetchRequest);
                     } catch (RuntimeException | Error e) {
                        // cancelCall always throws
                        BlockingCalls.cancelCall(call, e);
                        throw null;
                     }

                     try {
                        while (!future.isDone()) {
                           try {
                              executor.waitAndDrain();
                           } catch (InterruptedException e) {
                              // An interrupt cancels the call, but the loop keeps draining until
                              // the future completes, so the result or the cancellation error is
                              // still collected.
                              interrupted = true;
                              call.cancel("Thread interrupted", e);
                           }
                        }

                        // The executor is shut down only once the future is done; getResult then
                        // turns the outcome into a response or an exception.
                        executor.shutdown();
                        rawResponse = BlockingCalls.getResult(future);
                     } catch (RuntimeException | Error e) {
                        BlockingCalls.cancelCall(call, e);
                        throw null;
                     }
                  } finally {
                     // The interrupt status cleared by the caught exception is restored on the way
                     // out, whether or not the call succeeded.
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }

                  response = (FetchResponse)rawResponse;
                  // An expiration less than a minute or more than three days ahead is replaced by one day from now.
                  if (response.getExpiration() < System.currentTimeMillis() + 60000L
                        || response.getExpiration() > System.currentTimeMillis() + 259200000L) {
                     // A builder is taken from the response; unless the response equals that
                     // builder's default instance, its fields are merged in, so the rebuilt
                     // message keeps everything except the new expiration.
                     MessageBuilder copy = (MessageBuilder)response.dynamicMethod(5);
                     if (!copy.defaultInstance.equals(response)) {
                        copy.copyOnWrite();
                        MessageBuilder.mergeInto(copy.instance, response);
                     }
                     MessageBuilder responseBuilder = (FetchResponseBuilder)copy;
                     // Example: a response expiring 10 seconds from now fails the one-minute floor
                     // and leaves with now plus 86,400,000 ms; one expiring two days ahead is kept
                     // as is.
                     long expiration = System.currentTimeMillis() + 86400000L;
                     responseBuilder.copyOnWrite();
                     ((FetchResponse)responseBuilder.instance).setExpiration(expiration);
                     response = (FetchResponse)responseBuilder.build();
                  }
               } else {
                  Checks.reportNull("units");
               }

               return response;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, so a checked exception from the fetch
         // reaches the caller without wrapping.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Kind 27 forwards the controller to the session's request dispatch; any other kind removes a
    * queue item by media id from the session player.
    */
   @Override
   public final void handleCommand(ControllerHandle controller) {
      byte kind = this.kind;
      switch (kind) {
         case 27:
            Bundle extras = (Bundle)this.secondary;
            SessionCore session = ((LegacySessionStub)this.primary).sessionImpl;
            if (extras == null) {
               extras = Bundle.EMPTY;
            }

            session.dispatchRequest(controller);
            break;
         default:
            String mediaId = ((QueueItemDescription)this.secondary).mediaId;
            // A null or empty media id only logs a warning and changes nothing.
            if (TextUtils.isEmpty(mediaId)) {
               MediaLog.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            } else {
               ThreadCheckedPlayer player = ((LegacySessionStub)this.primary).sessionImpl.player;
               // Command 17, which the warning names COMMAND_GET_TIMELINE, must be available
               // because the timeline is read to find the item.
               if (!player.isCommandAvailable(17)) {
                  MediaLog.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
               } else {
                  Timestamp timeline = player.getTimeline();
                  // One Window is reused for every index and filled in place by getWindow.
                  Window window = new Window();

                  for(int index = 0; index < timeline.getWindowCount(); ++index) {
                     // Only the first window with a matching media id is removed; later duplicates
                     // stay.
                     if (TextUtils.equals(timeline.getWindow(index, window, 0L).mediaItem.mediaId, mediaId)) {
                        player.removeMediaItem(index);
                        break;
                     }
                  }
               }
            }
      }

   }

   /**
    * Always returns a one-element array: kind 10 first checks whether the factory's parser factory
    * supports the format, and any other kind builds a parser directly from a SubtitleParserSource.
    */
   @Override
   public final StreamExtractor[] createRenderers() {
      byte kind = this.kind;
      Object secondary = this.secondary;
      Object primary = this.primary;
      TrackFormat format;
      SubtitleParserSource parserSource;
      StreamExtractor[] extractors;
      switch (kind) {
         case 10:
            SubtitleExtractorFactory factory = (SubtitleExtractorFactory)primary;
            format = (TrackFormat)secondary;
            if (factory.parserFactory.supportsFormat(format)) {
               // The supported case passes null as the extractor's format, while the default
               // branch below passes the track format.
               extractors = new StreamExtractor[]{new SubtitleStreamExtractor(factory.parserFactory.create(format), null)};
            } else {
               // An unsupported format still yields one extractor, built from the format alone,
               // and never an empty array.
               extractors = new StreamExtractor[]{new UnsupportedSubtitleExtractor(format)};
            }

            return extractors;
         default:
            parserSource = (SubtitleParserSource)primary;
            format = (TrackFormat)secondary;
      }

      return new StreamExtractor[]{new SubtitleStreamExtractor(parserSource.create(format), format)};
   }

   /**
    * Shows the message only when none is active, storing message and callbacks before
    * showActiveMessage runs; a second call while one is shown is logged and dropped, and its
    * callbacks are not kept.
    */
   @Override
   public final void displayMessage(CampaignMessage message, MessageDisplayCallbacks callbacks) {
      InAppDisplay display = (InAppDisplay)this.primary;
      Activity activity = (Activity)this.secondary;
      if (display.currentMessage == null) {
         display.currentMessage = message;
         display.currentCallbacks = callbacks;
         display.showActiveMessage(activity);
      } else {
         DisplayLogging.debug("Active FIAM exists. Skipping trigger");
      }

   }

    /**
     * Kind 1 deletes a single-URL row locally, kind 6 asks the server to delete a customer's
     * service account, and any other kind asks it to remove a customer device.
     */
    @Override
    public void performDeleteAction() {
        byte kind = this.kind;
        switch (kind) {
            case 1:
                SingleUrlAdapter adapter = (SingleUrlAdapter)this.primary;
                ListViewHolder holder = (SingleUrlViewHolder)this.secondary;
                ArrayList items = (ArrayList)adapter.items;

                try {
                    LocalDatabase dbHelper = (LocalDatabase)adapter.dbHelper;
                    // The row id comes from the holder's current adapter position; a null id skips
                    // the database delete, but the item is still removed from the list.
                    String id = ((ItemSingleURL)items.get(holder.getAdapterPosition())).getId();
                    if (id != null) {
                        try {
                            // Deletes from table single by id; an exception here is caught, and
                            // the list update below still runs.
                            dbHelper.database.delete("single", "id=?", new String[]{id});
                        } catch (Exception e) {
                        }
                    }

                    // After items.remove, the holder position is read again for the notification,
                    // which reports one removed row at that position; any exception in this block
                    // ends the case without a toast.
                    items.remove(holder.getAdapterPosition());
                    int position = holder.getAdapterPosition();
                    adapter.observable.notifyRangeRemoved(position, 1);
                    Context context = (Context)adapter.context;
                    Toast.makeText(context, context.getString(R.string.delete), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case 6:
                CustomerDashboardActivity dashboard = (CustomerDashboardActivity)this.primary;
                ItemCustomerIptv iptv = (ItemCustomerIptv)this.secondary;
                // When offline, no request is made and only the not-connected message is built.
                if (NetworkUtils.isConnected(dashboard)) {
                    // The request carries the customer id, auth token and the chosen item's
                    // service id; the remaining string arguments are empty, and DashboardCallback
                    // kind 9 receives the reply.
                    new RemoteTask(new DashboardCallback(dashboard, (byte)9), dashboard.requestBuilder.accountRequest("customer_delete_account", dashboard.preferences.getCustomerId(), dashboard.preferences.getCustomerAuthToken(), iptv.getServiceId(), "", "", "", "", "", "", "", "")).execute();
                } else {
                    Toasty.makeText(dashboard, dashboard.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                }
                break;
            default:
                CustomerDevicesActivity devices = (CustomerDevicesActivity)this.primary;
                ItemCustomerDevice device = (ItemCustomerDevice)this.secondary;
                if (NetworkUtils.isConnected(devices)) {
                    // Device removal sends customer id, token, an empty field and then the device
                    // id; DevicesCallback kind 9 receives the reply.
                    new RemoteTask(new DevicesCallback(devices, (byte)9), devices.apiClient.deviceRequest("customer_remove_device", devices.sessionManager.getCustomerId(), devices.sessionManager.getCustomerAuthToken(), "", device.getId())).execute();
                } else {
                    Toasty.makeText(devices, devices.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                }
        }

    }

   /**
    * Delivers a batch of events to an analytics listener, pairing the given flags with the
    * collector's event times in one EventSet.
    */
   @Override
   public final void writeWithContext(Object listener, EventFlags flags) {
      PlaybackEventCollector collector = (PlaybackEventCollector)this.primary;
      MediaPlayerHandle player = (MediaPlayerHandle)this.secondary;
      ((PlaybackAnalyticsListener)listener).onEvents(player, new EventSet(flags, collector.eventTimes));
   }

   /**
    * Serialises the list as JSON, using its runtime class as the type; a write IOException is
    * wrapped in a JsonWriteException and then in a new IOException, so callers find the original
    * error two causes down.
    */
   @Override
   public final void writeListTo(OutputStreamWriter writer) throws IOException {
      JsonConverter converter = (JsonConverter)this.primary;
      ArrayList list = (ArrayList)this.secondary;

      try {
         Class type = list.getClass();
         try {
            converter.toJson(list, type, converter.newJsonWriter(writer));
            return;
         } catch (IOException e) {
            throw new JsonWriteException(e, (byte)5);
         }
      } catch (JsonWriteException e) {
         throw new IOException(e);
      }
   }

    /**
     * Kind 0 opens the captured channel, kind 3 starts the captured intent from the activity, and
     * other kinds select the category; only that last branch uses pos.
     */
    @Override
    public void onItemSelected(int pos) {
        switch (kind) {
            case 0:
                ((ChannelClickHandler)this.primary).openChannel((ItemChannel)this.secondary);
                break;
            case 3:
                Context context = (CatchUpActivity)this.primary;
                Intent intent = (Intent)this.secondary;
                int defaultFlag = CatchUpActivity.DEFAULT_FLAG;
                context.startActivity(intent);
                break;
            default:
                EPGGridActivity activity = (EPGGridActivity)this.primary;
                ItemCat cat = (ItemCat)this.secondary;
                int startIndex = EPGGridActivity.START_INDEX;
                activity.selectCategory(cat, pos);
        }

    }

    /**
     * Unlocking goes through the same kind-based handler as selection, with the unlocked position.
     */
    @Override
    public void onUnlocked(int position) {
        onItemSelected(position);
    }

    /**
     * Shares the kind-based delete logic of performDeleteAction.
     */
    @Override
    public void onDelete() {
        performDeleteAction();
    }

   /**
    * Forwards the captured event time and payload to the listener supplied at call time.
    */
   @Override
   public final void invoke(Object listener) {
      EventTiming eventTime = (EventTiming)this.primary;
      EventPayload payload = (EventPayload)this.secondary;
      ((PlaybackAnalyticsListener)listener).handleEvent(eventTime, payload);
   }

   /**
    * Kind 5 runs the component's factory inside a trace section named by primary; other kinds
    * build a LibraryVersion from that name and a version read with the container's Context.
    */
   @Override
   public final Object runTraced(DependencyContainer container) {
      byte kind = this.kind;
      Object secondary = this.secondary;
      String name = (String)this.primary;
      Object result;
      String version;
      switch (kind) {
         case 5:
            RegisteredComponent component = (RegisteredComponent)secondary;

            try {
               Trace.beginSection(name);
               result = component.factory.runTraced(container);
               return result;
            } finally {
               Trace.endSection();
            }
         default:
            version = ((VersionExtractor)secondary).extract((Context)container.get(Context.class));
            result = new LibraryVersion(name, version);
            return result;
      }
   }

   /**
    * Stops the service whatever the task's outcome.
    */
   @Override
   public final void onResult(TaskResult task) {
      ((FirebaseMessagingService)this.primary).stopSelf();
   }

   /**
    * Ends the animator at once, then logs the cancelled operation only when FragmentLogging
    * enables level 2.
    */
   @Override
   public final void onCancel() {
      Animator animator = (Animator)this.primary;
      PendingOperation operation = (PendingOperation)this.secondary;
      animator.end();
      if (FragmentLogging.isLoggingEnabled(2)) {
         StringBuilder message = new StringBuilder();
         message.append("Animator from operation ");
         message.append(operation);
         message.append(" has been canceled.");
         Log.v("FragmentManager", message.toString());
      }

   }

   /**
    * Kind 2 stores the captured fetch response in the campaign cache; kind 13 handles a message
    * click and other kinds a dismiss, and both log only for non-test messages.
    */
   @Override
   public final void run() {
      byte kind = this.kind;
      Object secondary = this.secondary;
      Object primary = this.primary;
      Iterator iterator;
      MessageCallbackHolder holder;
      switch (kind) {
         case 2:
            ((CampaignCache)primary).cachedResponse = (FetchResponse)secondary;
            break;
         case 13:
            holder = (MessageCallbackHolder)primary;
            MessageAction action = (MessageAction)secondary;
            MessageCallbacks clickCallbacks = (MessageCallbacks)holder.controller;
            CampaignMessage clickedMessage = (CampaignMessage)holder.message;
            // Test messages skip the logging, but the listener check below still runs for them.
            if (!clickedMessage.metadata.testMessage) {
               ((TaskSource)clickCallbacks.taskSource).getTask().addSuccessListener(clickCallbacks.executor, new DeferredLogAction(clickCallbacks, clickedMessage, action, (byte)9));
            }

            // Any registered click listener ends up here as an error.
            iterator = clickCallbacks.listenerManager.clickListeners.values().iterator();
            if (iterator.hasNext()) {
               throw ListenerChecks.unexpectedListener(iterator);
            }
            break;
         default:
            holder = (MessageCallbackHolder)primary;
            DismissType dismissType = (DismissType)secondary;
            MessageCallbacks dismissCallbacks = (MessageCallbacks)holder.controller;
            CampaignMessage dismissedMessage = (CampaignMessage)holder.message;
            // Dismiss logging adds a deferred action for when the task succeeds and also calls
            // logEvent with fiam_dismiss directly.
            if (!dismissedMessage.metadata.testMessage) {
               ((TaskSource)dismissCallbacks.taskSource).getTask().addSuccessListener(dismissCallbacks.executor, new DeferredLogAction(dismissCallbacks, dismissedMessage, dismissType, (byte)10));
               dismissCallbacks.logEvent(dismissedMessage, "fiam_dismiss", false);
            }

            // Any registered dismiss listener ends up here as an error.
            iterator = dismissCallbacks.listenerManager.dismissListeners.values().iterator();
            if (iterator.hasNext()) {
               throw ListenerChecks.unexpectedListener(iterator);
            }
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as RuntimeException at the call site, so no throws
      // clause is needed while the real throwable keeps its type.
      throw (T) thrown;
   }
}
