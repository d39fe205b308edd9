/*
 * Shows either the live channels of the player (mode 0) or the saved user profiles (mode 1) in one
 * RecyclerView adapter, with the mode fixed by the constructor used. Every overridden method
 * switches on kind, and the shared Object fields are cast back to the type that mode stored in
 * them. In mode 0 each bind loads the logo, works out the number label, optionally looks up the
 * current programme through the shared ChannelListAdapter cache, and colours the selected row. In
 * mode 1 each bind labels the profile type, draws a gradient badge with the initial, and wires the
 * click, long click, focus and key listeners of the row and its delete area. confirmDelete is
 * meant for mode 1 only, because it uses channelsOrContext as the Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemUsersDB;

/**
 * Adapter with two modes: {@link #kind} 0 lists the live channels of the player,
 * {@link #kind} 1 lists the saved user profiles.
 */
public final class ChannelAdapter3 extends ContentController {

    /**
     * Fixed by the constructor used: 0 for channels, 1 for profiles; any value other than 0 takes
     * the profile branch in every switch.
     */
    public final byte kind;
    // Mode 0: the player activity; mode 1: the profile list
    public final Object activityOrProfiles;
    /**
     * Mode 0: the ClickListener6; mode 1: the WrappedCallback, each stored as passed in.
     */
    public final Object listener;
    // Mode 0: the channel list; mode 1: the context
    public final Object channelsOrContext;
    // Mode 0: whether this is a TV box; mode 1: the local database
    public final Object tvFlagOrDatabase;
    // Mode 0: whether channel numbers are shown; mode 1: whether this is a TV box
    public final boolean showNumOrTv;
    // Mode 0: the selected position; mode 1: the profile image size
    public int selectedOrWidth;

    /**
     * Channel mode starts with position 0 selected and channel numbers hidden unless the settings
     * turn them on.
     */
    public ChannelAdapter3(ExoPlayerLiveActivity activity, List<ItemChannel> channelList, ClickListener6 onClickListener) {
        this.kind = 0;
        boolean showNumber = false;
        this.selectedOrWidth = 0;
        this.channelsOrContext = channelList;
        this.activityOrProfiles = activity;
        this.listener = onClickListener;
        this.tvFlagOrDatabase = DeviceUtils.isTvBox(activity);
        try {
            SettingsSession settings = new SettingsSession(activity, (byte) 1);
            // The feature value for show_ch_num wins; the stored preference, defaulting to false,
            // is only its fallback, and any exception while reading leaves numbers hidden.
            showNumber = settings.getFeatures().getBoolean(
                    "show_ch_num",
                    ((SharedPreferences) settings.preferences).getBoolean("show_ch_num", false));
        } catch (Exception ignored) {
        }
        this.showNumOrTv = showNumber;
    }

    /**
     * Profile mode: the image size is a column width for 6 columns in landscape or 3 in portrait,
     * computed once here from the current orientation.
     */
    public ChannelAdapter3(Context context, ArrayList<ItemUsersDB> favoriteList, WrappedCallback wc) {
        this.kind = 1;
        this.activityOrProfiles = favoriteList;
        this.listener = wc;
        this.channelsOrContext = context;
        this.tvFlagOrDatabase = new LocalDatabase(context);
        this.showNumOrTv = DeviceUtils.isTvBox(context);
        this.selectedOrWidth = DeviceUtils.getColumnWidth(context, DeviceUtils.isLandscape(context) ? 6 : 3, 0);
    }

    @Override
    public int getItemCount() {
        // Any kind other than 0 counts the profile list.
        switch (kind) {
            default:
                return ((ArrayList<?>) activityOrProfiles).size();
            case 0:
                return ((List<?>) channelsOrContext).size();
        }
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            default: {
                View view = StringUtil.inflate(parent, R.layout.row_users_profile, parent, false);
                return new ProfileViewHolder(view);
            }
            case 0: {
                // The row views are looked up once here, so each bind only reads holder fields.
                View view03 = StringUtil.inflate(parent, R.layout.row_player_live, parent, false);
                ChannelViewHolder mHolder03 = new ChannelViewHolder(view03);
                mHolder03.titleView = (TextView) view03.findViewById(R.id.tv_num);
                mHolder03.posterView = (ImageViewRound) view03.findViewById(R.id.iv_live_list_logo);
                mHolder03.subtitleView = (TextView) view03.findViewById(R.id.tv_live_list_name);
                mHolder03.ratingView = (TextView) view03.findViewById(R.id.tv_live_list_epg);
                mHolder03.container = (LinearLayout) view03.findViewById(R.id.ll_channels_list);
                return mHolder03;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        switch (kind) {
            case 0: {
                ChannelViewHolder mHolder = (ChannelViewHolder) holder;
                ImageViewRound posterView = mHolder.posterView;
                ExoPlayerLiveActivity context = (ExoPlayerLiveActivity) activityOrProfiles;
                ItemChannel TV_ITEM = ((List<ItemChannel>) channelsOrContext).get(position);

                // Logo failures are swallowed, so a bad icon never stops the rest of the row from
                // binding.
                try {
                    String posterUrl = TV_ITEM.getStreamIcon();
                    // A null or empty icon URL shows the loading drawable; otherwise the image is
                    // resized to 300 by 300 and center cropped, with the load colour as both
                    // placeholder and error image.
                    if (posterUrl != null && !posterUrl.isEmpty()) {
                        ImageRequest request = ImageLoader.get().load(posterUrl);
                        request.data.resize(300, 300);
                        request.centerCrop();
                        request.noFade = true;
                        request.placeholder(R.color.bg_color_load);
                        request.error(R.color.bg_color_load);
                        request.into(posterView, null);
                    } else {
                        posterView.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception e) {
                    // The logo is optional
                }

                TextView tvTitle = mHolder.titleView;
                View ll = mHolder.container;
                TextView name = mHolder.subtitleView;
                TextView tvEpg = mHolder.ratingView;

                String num = TV_ITEM.getNum();
                if (num == null) {
                    num = "";
                }
                num = num.trim();
                // A missing or blank channel number falls back to the 1-based position, e.g.
                // position 0 shows 1 and position 4 shows 5.
                if (num.isEmpty()) {
                    num = position >= 0 ? String.valueOf(position + 1) : "";
                }
                tvTitle.setText(num);
                // Monospace digits line up across rows when channel numbers are shown.
                if (showNumOrTv) {
                    tvTitle.setTypeface(Typeface.MONOSPACE);
                }

                name.setText(TV_ITEM.getName());
                // The holder keeps the stream ID of the channel it now shows.
                mHolder.posterUrl = TV_ITEM.getStreamID();

                // Current programme of the channel, when the mini guide is enabled
                EpgEvent info = null;
                // The guide line is filled only when the row has an EPG view, the mini_guide
                // feature is on and the login type is one_ui or stream; every other case leaves
                // info null and hides the line.
                try {
                    if (tvEpg != null
                            && new SettingsSession(context, (byte) 1).getFeatures().isEnabled("mini_guide")) {
                        SettingsSession settings = new SettingsSession(context, (byte) 1);
                        String liveProvider = settings.getLoginType();
                        if (!"one_ui".equals(liveProvider) && !"stream".equals(liveProvider)) {
                            info = null;
                        } else {
                            // The shift is scaled by 1000, e.g. 60 becomes 60000, and is part of
                            // the cache key, so programmes cached under one shift are not reused
                            // under another.
                            long looseShiftMillis = settings.getEpgShift() * 1000L;
                            // The key is server URL, username and shift joined by |, e.g.
                            // url|user|60000|, and the stream ID is appended to it when one
                            // channel is looked up.
                            String cacheKey = new StringBuilder()
                                    .append(settings.getServerUrl("player_api.php"))
                                    .append("|")
                                    .append(settings.getUsername())
                                    .append("|")
                                    .append(looseShiftMillis)
                                    .append("|")
                                    .toString();
                            // Registers the login and shift under that key before the lookup reads
                            // the shared memory cache.
                            ChannelListAdapter.cacheChannelInfo(
                                    cacheKey,
                                    settings.getServerUrl("player_api.php"),
                                    settings.getUsername(),
                                    settings.getPassword(),
                                    looseShiftMillis);
                            String cacheId = TV_ITEM.getStreamID();
                            info = ChannelListAdapter.memoryCache.getCachedValue(
                                    new StringBuilder(cacheKey).append(cacheId).toString(),
                                    looseShiftMillis);
                            // On a cache miss the line is hidden for now, and the fetch is given a
                            // ClockLabelUpdater for this holder and stream ID.
                            if (info == null) {
                                String epgChannelId = TV_ITEM.getStreamID();
                                ChannelListAdapter.fetchImage(
                                        cacheKey, epgChannelId, looseShiftMillis,
                                        new ClockLabelUpdater(mHolder, epgChannelId));
                            }
                        }
                    }
                    // A programme with a blank title counts as none; start and end are shown as
                    // HH:mm with Locale.ROOT.
                    if (info != null && !info.title.trim().isEmpty()) {
                        tvEpg.setText(EpgTimeFormat.formatTimeRange(info, new SimpleDateFormat("HH:mm", Locale.ROOT)));
                        tvEpg.setVisibility(View.VISIBLE);
                    } else if (tvEpg != null) {
                        tvEpg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception during the guide lookup hides the line instead of failing the
                    // bind.
                    if (tvEpg != null) {
                        tvEpg.setVisibility(View.GONE);
                    }
                }

                // The listener is rebuilt on every bind so it carries the channel now in this
                // recycled row.
                ll.setOnClickListener(
                        new ClickDispatcher(this, TV_ITEM, mHolder, (byte) 9));

                // A negative selectedOrWidth means no row is selected; the selected row gets the
                // select colour and, on a TV box, also takes focus so the remote starts there.
                if (selectedOrWidth > -1) {
                    if (selectedOrWidth == position) {
                        if (Boolean.TRUE.equals(tvFlagOrDatabase)) {
                            ll.requestFocus();
                        }
                        tvTitle.setTextColor(context.getColor(R.color.color_select));
                        name.setTextColor(context.getColor(R.color.color_select));
                    } else {
                        // Unselected numbers are plain white, or partly transparent white when
                        // channel numbers are shown.
                        tvTitle.setTextColor(
                                !showNumOrTv ? context.getColor(R.color.white) : 0xB3FFFFFF);
                        name.setTextColor(context.getColor(R.color.white));
                    }
                } else {
                    tvTitle.setTextColor(
                            !showNumOrTv ? context.getColor(R.color.white) : 0xB3FFFFFF);
                    name.setTextColor(context.getColor(R.color.white));
                }
                break;
            }
            default: {
                ProfileViewHolder holder03 = (ProfileViewHolder) holder;
                ItemUsersDB userDB03 = ((ArrayList<ItemUsersDB>) activityOrProfiles).get(position);
                String typeUserProfile03;
                // Any user type without its own case gets an empty label.
                switch (userDB03.getUserType()) {
                    case "xui":
                        typeUserProfile03 = "Xtream Codes / Xui";
                        break;
                    default:
                        typeUserProfile03 = "";
                        break;
                    case "playlist":
                        typeUserProfile03 = "M3U Playlist";
                        break;
                    case "stream":
                        typeUserProfile03 = "1-stream";
                        break;
                }
                TextView textTitle = holder03.typeView;
                TextView textDiffer = holder03.hintView;
                View ripple = holder03.rippleView;
                ImageViewRound imageProfile = holder03.imageView;
                View layoutDelete = holder03.deleteView;
                textTitle.setText(typeUserProfile03);

                // A square image with the column width computed in the constructor.
                RelativeLayout.LayoutParams mLayoutParams03 = new RelativeLayout.LayoutParams(selectedOrWidth, selectedOrWidth);
                imageProfile.setLayoutParams(mLayoutParams03);
                int[] drawables = {
                        R.drawable.gradient_1,
                        R.drawable.gradient_2,
                        R.drawable.gradient_3,
                        R.drawable.gradient_4,
                        R.drawable.gradient_5,
                        R.drawable.gradient_6,
                        R.drawable.gradient_7
                };
                // Badges cycle through the seven gradients by position, e.g. position 9 uses
                // gradient_3.
                imageProfile.setImageResource(drawables[position % 7]);
                TextView textLetter = holder03.letterView;
                // The badge shows the upper-cased first character of the name, or nothing for an
                // empty name.
                if (!userDB03.getAnyName().isEmpty()) {
                    textLetter.setText(String.valueOf(userDB03.getAnyName().toUpperCase().charAt(0)));
                } else {
                    textLetter.setText("");
                }

                holder03.nameView.setText(userDB03.getAnyName());
                // The byte code tells the shared listener classes which target fired: 0 for the
                // row, 1 for the delete area.
                ripple.setOnClickListener(new ProfileClickListener(this, holder03, (byte) 0));
                ripple.setOnLongClickListener(new ProfileLongClickListener(this, holder03, (byte) 0));
                layoutDelete.setOnClickListener(new ProfileClickListener(this, holder03, (byte) 1));
                layoutDelete.setOnLongClickListener(new ProfileLongClickListener(this, holder03, (byte) 1));
                // On a TV box the delete hint is invisible unless the delete area has focus, and a
                // focus listener is installed there for later changes; elsewhere the hint is
                // visible.
                if (textDiffer != null) {
                    textDiffer.setText(
                            showNumOrTv ? R.string.p2_hold_to_delete_tv : R.string.p2_hold_to_delete);
                    textDiffer.setVisibility(showNumOrTv && !layoutDelete.hasFocus()
                            ? View.INVISIBLE
                            : View.VISIBLE);
                    layoutDelete.setOnFocusChangeListener(new ProfileFocusListener(this, holder03));
                }
                layoutDelete.setOnKeyListener(new ItemKeyListener(this, holder03, (byte) 4));
                break;
            }
        }
    }

    /**
     * An out-of-range position shows no dialog; a valid one opens the delete dialog with a
     * ProfileDeleteAction for that position.
     */
    public void confirmDelete(int position) {
        if (position >= 0 && position < ((ArrayList<?>) activityOrProfiles).size()) {
            DialogHelper.showDeleteDialog((Context) channelsOrContext, new ProfileDeleteAction(position, this));
        }
    }
}
