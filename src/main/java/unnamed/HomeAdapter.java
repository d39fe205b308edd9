/*
 * One RecyclerView adapter serves several list screens. viewType is fixed at construction and
 * chooses both the row layout built in onCreateViewHolder and the binding done in
 * onBindViewHolder. items holds the rows for every mode, cast to the model type that mode expects,
 * while extra carries a mode-specific value: a Boolean for the EPG rows of mode 1, or a
 * DispatchHolder for the notification mode 3. Mode 1 also splits its rows by ItemPost type into
 * two kinds of nested horizontal list plus a progress row. Row clicks, long clicks and key presses
 * are handed to ClickDispatcher, ItemLongClickListener or ItemKeyListener together with this
 * adapter, the holder or item, and a byte code.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCast;
import lantevik.streambox.item.ItemNotification;
import lantevik.streambox.item.ItemOpenVpnProfile;
import lantevik.streambox.item.ItemPost;
import lantevik.streambox.item.ItemSelect;
import lantevik.streambox.item.ItemSetting;
import lantevik.streambox.item.ItemWallpaper;

public final class HomeAdapter extends ContentController {

   /**
    * 0 = ClearViewHolder(row_clear)
    * 1 = LiveCategoryHolder / EpgCategoryHolder(layout_home_ui_categories), ProgressViewHolder(layout_progressbar)
    * 2 = CastViewHolder(row_list_cast)
    * 3 = NotificationViewHolder(row_notify_inbox)
    * 4 = VpnProfileViewHolder(row_open_vpn_profile)
    * 5 = LoginViewHolder(row_login_list)
    * others = WallpaperViewHolder(layout_wallpaper)
    */
   public final byte viewType;
   /**
    * Row models for the current mode: ItemSetting, ItemPost, ItemCast, NotificationEntry,
    * ItemOpenVpnProfile, ItemSelect or ItemWallpaper. An element of the wrong type fails with
    * ClassCastException when it is bound.
    */
   public final ArrayList items;
   /**
    * In mode 1 it is read as the Boolean passed on to EpgListAdapter, so a non-Boolean value set
    * through the general constructor would fail that cast when an EPG row binds.
    */
   public final Object extra;

   /**
    * Fixes mode 1 and keeps is3DActive as extra for the EPG rows.
    */
   public HomeAdapter(BaseActivity activity, Boolean is3DActive, ArrayList postArrayList) {
      super();
      this.viewType = 1;
      this.items = postArrayList;
      this.extra = is3DActive;
   }

   /**
    * General constructor: b selects the mode and obj is kept unchanged as extra.
    */
   public HomeAdapter(ArrayList arrayList, Object obj, byte b) {
      super();
      this.viewType = b;
      this.items = arrayList;
      this.extra = obj;
   }

   /**
    * Notification mode starts with an empty list that the caller fills later. Stable ids are
    * turned on so RecyclerView can match rows across updates, using the string-hash ids from
    * getItemId.
    */
   public HomeAdapter(DispatchHolder dispatchHolder) {
      super();
      this.viewType = 3;
      this.items = new ArrayList<>();
      this.extra = dispatchHolder;
      enableStableIds();
   }

   @Override
   public final int getItemCount() {
      // All modes return items.size(), so the count always equals the list length.
      switch (viewType) {
         case 0:
            return items.size();
         case 1:
            return items.size();
         case 2:
            return items.size();
         case 3:
            return items.size();
         case 4:
            return items.size();
         case 5:
            return items.size();
         default:
            return items.size();
      }
   }

   @Override
   public final long getItemId(int i) {
      // Modes 1 and 2 use the position itself as the id. Every mode except 3 falls back to the
      // superclass.
      if (viewType == 1 || viewType == 2) return i;
      if (viewType != 3) return super.getItemId(i);
      NotificationEntry entry = (NotificationEntry) items.get(i);
      Notification2 notification = entry.notification;
      // Server notifications are keyed on source and id, so "push" with 42 gives "push:42". Legacy
      // ones are keyed on their list position plus the item title. Two entries that build the same string share
      // an id.
      return (notification != null
              ? new StringBuilder(notification.source).append(":").append(notification.id).toString()
              : "legacy:" + entry.position + ":" + entry.itemNotification.getTitle()).hashCode();
   }

   @Override
   public final int getItemViewType(int i) {
      // Only mode 1 has more than one row kind. "logo" gives 1 (live row), "listings" gives 2 (EPG
      // row), and a null or any other type gives 0, which onCreateViewHolder turns into a progress
      // row.
      if (viewType != 1) return super.getItemViewType(i);
      ArrayList arrayList = items;
      if (((ItemPost) arrayList.get(i)).getType() != null) {
         String postType = ((ItemPost) arrayList.get(i)).getType();
         if (postType.equals("logo")) return 1;
         if (postType.equals("listings")) return 2;
      }
      return 0;
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase serviceSchedulerBase, int i) {
      switch (viewType) {
         case 0: {
            ClearViewHolder clearViewHolder = (ClearViewHolder) serviceSchedulerBase;
            ItemSetting itemSettings = (ItemSetting) items.get(i);
            clearViewHolder.clearText.setText(itemSettings.getName());
            // An invalid drawable id is swallowed, so the icon keeps whatever image it held
            // before.
            try {
               clearViewHolder.icon.setImageResource(itemSettings.getDrawableData());
            } catch (Exception e) {
            }
            clearViewHolder.clearContainer.setOnClickListener(new ClickDispatcher(this, clearViewHolder, (byte) 10));
            return;
         }
         case 1:
            if (serviceSchedulerBase instanceof LiveCategoryHolder) {
               LiveCategoryHolder homeCategoryViewHolder = (LiveCategoryHolder) serviceSchedulerBase;
               // Reads the holder's adapter position rather than i, and builds a fresh nested
               // adapter on every bind.
               LiveAdapter liveAdapter = new LiveAdapter(((ItemPost) items.get(serviceSchedulerBase.getAdapterPosition())).getArrayListLive());
               homeCategoryViewHolder.recyclerView.setAdapter(liveAdapter);
            } else if (serviceSchedulerBase instanceof EpgCategoryHolder) {
               EpgCategoryHolder epgCategoryViewHolder = (EpgCategoryHolder) serviceSchedulerBase;
               EpgListAdapter epgListAdapter = new EpgListAdapter((Boolean) extra, ((ItemPost) items.get(serviceSchedulerBase.getAdapterPosition())).getArrayListEpg());
               epgCategoryViewHolder.recyclerView.setAdapter(epgListAdapter);
            }
            return;
         case 2: {
            CastViewHolder castViewHolder = (CastViewHolder) serviceSchedulerBase;
            ItemCast itemCast = (ItemCast) items.get(i);
            TextView textView = castViewHolder.nameText;
            ImageViewRound imageViewRound = castViewHolder.profileImage;
            textView.setText(itemCast.getName());
            try {
               String profilePath = itemCast.getProfile();
               // A null or empty profile path skips the network load and shows the credits icon
               // directly.
               if (profilePath != null && !profilePath.isEmpty()) {
                  // The stored path is concatenated as-is onto the 300-pixel-wide TMDB image base.
                  String url = "https://image.tmdb.org/t/p/w300".concat(profilePath);
                  ImageRequest imageRequest = ImageLoader.get().load(url);
                  imageRequest.placeholder(R.drawable.ic_credits);
                  imageRequest.error(R.drawable.ic_credits);
                  imageRequest.into(imageViewRound, null);
               } else {
                  imageViewRound.setImageResource(R.drawable.ic_credits);
               }
            } catch (Exception e) {
            }
            castViewHolder.itemLayout.setOnClickListener(new ClickDispatcher(this, castViewHolder, (byte) 18));
            return;
         }
         case 3: {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) serviceSchedulerBase;
            TextView title = notificationViewHolder.titleText;
            View itemView = notificationViewHolder.itemView;
            NotificationEntry entry = (NotificationEntry) items.get(i);
            Notification2 notification = entry.notification;
            // Passed to setTypeface as the style, where 1 is bold and 0 is normal, so unread
            // entries show in bold.
            int typeface = (entry.unread ? 1 : 0);
            ItemNotification item = entry.itemNotification;
            String titleText;
            String message;
            String date;
            String type = "info";
            String action = "";
            // Server notifications carry a Notification2. Legacy ones take title, message and date
            // from the ItemNotification and keep the "info" level with no action label.
            if (notification != null) {
               String string = notification.title;
               // A server notification with an empty title shows the generic notifications label
               // instead.
               if (string.isEmpty()) {
                  string = itemView.getContext().getString(R.string.notifications);
               }
               titleText = string;
               message = notification.message;
               type = notification.level;
               long j = notification.startTime;
               // startTime is in seconds and is scaled to milliseconds. A value of 0 or less
               // leaves the date blank, and anything else shows a relative span at minute
               // resolution.
               if (j > 0) {
                  date = String.valueOf(DateUtils.getRelativeTimeSpanString(1000 * j, System.currentTimeMillis(), 60000L, 262144));
               } else {
                  date = "";
               }
               // Any action kind other than "none" shows a label: its own third element, or the
               // notify_open string when that is empty.
               if (!"none".equals((String) notification.action.first)) {
                  action = ((String) notification.action.third).isEmpty() ? itemView.getContext().getString(R.string.notify_open) : (String) notification.action.third;
               }
            } else {
               titleText = item.getTitle();
               message = item.getMsg();
               date = item.getDate();
            }
            View icon = notificationViewHolder.levelIcon;
            TextView openText = notificationViewHolder.actionText;

            title.setText(titleText);
            title.setTypeface(null, typeface);
            notificationViewHolder.messageText.setText(message != null ? message : "");
            notificationViewHolder.dateText.setText(date != null ? date : "");
            // The action label is hidden when empty, which is always the case for legacy entries.
            if (action.isEmpty()) {
               openText.setVisibility(View.GONE);
            } else {
               openText.setText(action);
               openText.setVisibility(View.VISIBLE);
            }

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Fixed ARGB colours are chosen for "critical", "warning" and "success". Every other
            // level, including the default "info", gets the fallback colour.
            drawable.setColor(
                    "critical".equals(type) ? 0xFFE53935 :
                            "warning".equals(type) ? 0xFFFFA726 :
                                    "success".equals(type) ? 0xFF43A047 : 0xFF42A5F5
            );
            icon.setBackground(drawable);

            // Read server notifications have their level dot dimmed to 35% opacity. Unread ones,
            // and every legacy one, stay fully opaque.
            icon.setAlpha(typeface == 0 && entry.notification != null ? 0.35f : 1f);
            // Click, long-click and key handlers all receive the entry itself, with codes 19, 3
            // and 2.
            itemView.setOnClickListener(new ClickDispatcher(this, entry, (byte) 19));
            itemView.setOnLongClickListener(new ItemLongClickListener(this, entry, (byte) 3));
            itemView.setOnKeyListener(new ItemKeyListener(this, entry, (byte) 2));
            return;
         }
         case 4: {
            VpnProfileViewHolder vpnProfileViewHolder = (VpnProfileViewHolder) serviceSchedulerBase;
            ItemOpenVpnProfile itemOpenVpnProfile = (ItemOpenVpnProfile) items.get(i);
            TextView title_vpn = vpnProfileViewHolder.titleText,
                    source = vpnProfileViewHolder.sourceText, username = vpnProfileViewHolder.usernameText;
            View profile_vpn = vpnProfileViewHolder.itemView;
            title_vpn.setText(itemOpenVpnProfile.getTitle());
            // A null username or source falls back to the "unknown" string resources so the row is
            // never left empty.
            username.setText(itemOpenVpnProfile.getUsername() != null
                    ? itemOpenVpnProfile.getUsername()
                    : username.getContext().getString(R.string.vpn_profile_unknown_user));
            source.setText(itemOpenVpnProfile.getSource() != null
                    ? itemOpenVpnProfile.getSource()
                    : source.getContext().getString(R.string.vpn_profile_unknown_source));

            TextView avatar = vpnProfileViewHolder.avatarText;
            String title = itemOpenVpnProfile.getTitle();
            String user = itemOpenVpnProfile.getUsername();
            // The avatar letter is the upper-cased first character of the trimmed title, else of
            // the trimmed username, else "V". For example, title "  home" gives "H".
            if (title != null && !title.trim().isEmpty()) {
               avatar.setText(title.trim().substring(0, 1).toUpperCase());
            } else if (user != null && !user.trim().isEmpty()) {
               avatar.setText(user.trim().substring(0, 1).toUpperCase());
            } else {
               avatar.setText("V");
            }

            profile_vpn.setOnClickListener(new ClickDispatcher(this, itemOpenVpnProfile, (byte) 20));
            profile_vpn.setOnLongClickListener(new ItemLongClickListener(this, itemOpenVpnProfile, (byte) 4));
            return;
         }
         case 5: {
            LoginViewHolder loginViewHolder = (LoginViewHolder) serviceSchedulerBase;
            ItemSelect selectModel = (ItemSelect) items.get(i);
            TextView textView_selectTv = loginViewHolder.titleText;
            textView_selectTv.setText(selectModel.getTitle());
            View imageView_selectIv = loginViewHolder.moreIcon;
            // Boolean.TRUE.equals treats a null getIsMore as false, which hides the arrow.
            if (Boolean.TRUE.equals(selectModel.getIsMore())) {
               imageView_selectIv.setVisibility(View.VISIBLE);
            } else {
               imageView_selectIv.setVisibility(View.GONE);
            }
            // A bad logo resource is swallowed, leaving the previous image.
            try {
               loginViewHolder.logo.setImageResource(selectModel.getLogoResId());
            } catch (Exception e) {
            }
            loginViewHolder.itemLayout.setOnClickListener(new ClickDispatcher(this, loginViewHolder, (byte) 24));
            return;
         }
         default: {
            WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) serviceSchedulerBase;
            ImageViewRound imageViewRound2 = wallpaperViewHolder.wallpaperImage;
            ItemWallpaper itemWallpaper = (ItemWallpaper) items.get(i);
            // Target height in pixels for a 300-pixel-wide thumbnail: 300x525 by default, or
            // 300x170 when DeviceUtils reports the wallpaper's width and height as landscape.
            int i2 = 525;
            if (DeviceUtils.isLandscapeView(itemWallpaper.getWidth(), itemWallpaper.getHeight())) {
               i2 = 170;
            }
            try {
               String filePath = itemWallpaper.getFilePath();
               if (filePath != null && !filePath.isEmpty()) {
                  // The full-size original image is requested and then resized and centre-cropped
                  // to the target box before display.
                  String url2 = "https://image.tmdb.org/t/p/original".concat(filePath);
                  ImageRequest imageRequest2 = ImageLoader.get().load(url2);
                  imageRequest2.data.resize(300, i2);
                  imageRequest2.centerCrop();
                  imageRequest2.placeholder(R.color.bg_color_load);
                  imageRequest2.error(R.color.bg_color_load);
                  imageRequest2.into(imageViewRound2, null);
               } else {
                  // With no file path the image is filled with the loading colour instead of being
                  // requested.
                  imageViewRound2.setImageResource(R.color.bg_color_load);
               }
            } catch (Exception e) {
            }
            wallpaperViewHolder.wallpaperLayout.setOnClickListener(new ClickDispatcher(this, wallpaperViewHolder, (byte) 28));
            return;
         }
      }
   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
      switch (viewType) {
         case 0:
            return new ClearViewHolder((StringUtil.inflate(viewGroup, R.layout.row_clear, viewGroup, false)));
         case 1:
            // Here i is the value from getItemViewType. Types 1 and 2 share the categories layout
            // and its rv_home_cat list, set up as a horizontal LinearLayoutManager (orientation
            // 0), and differ only in the holder class that onBindViewHolder checks with
            // instanceof.
            if (i == 1) {
               View view = StringUtil.inflate(viewGroup, R.layout.layout_home_ui_categories, viewGroup, false);
               LiveCategoryHolder liveCategoryViewHolder = new LiveCategoryHolder(view);
               RecyclerView recyclerView = view.findViewById(R.id.rv_home_cat);
               liveCategoryViewHolder.recyclerView = recyclerView;
               recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
               liveCategoryViewHolder.recyclerView.setItemAnimator(new ListItemAnimator());
               return liveCategoryViewHolder;
            }
            if (i == 2) {
               View view2 = StringUtil.inflate(viewGroup, R.layout.layout_home_ui_categories, viewGroup, false);
               EpgCategoryHolder epgCategoryViewHolder = new EpgCategoryHolder(view2);
               RecyclerView recyclerView2 = view2.findViewById(R.id.rv_home_cat);
               epgCategoryViewHolder.recyclerView = recyclerView2;
               recyclerView2.setLayoutManager(new LinearLayoutManager(view2.getContext(), 0, false));
               epgCategoryViewHolder.recyclerView.setItemAnimator(new ListItemAnimator());
               return epgCategoryViewHolder;
            }
            // Type 0, meaning an ItemPost with a null or unknown type, gets a plain progress row
            // that onBindViewHolder leaves untouched.
            View view3 = StringUtil.inflate(viewGroup, R.layout.layout_progressbar, viewGroup, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(view3);
            ProgressBar progressBar = view3.findViewById(R.id.progressBar);
            return progressViewHolder;
         case 2:
            return new CastViewHolder((StringUtil.inflate(viewGroup, R.layout.row_list_cast, viewGroup, false)));
         case 3:
            return new NotificationViewHolder((StringUtil.inflate(viewGroup, R.layout.row_notify_inbox, viewGroup, false)));
         case 4:
            return new VpnProfileViewHolder((StringUtil.inflate(viewGroup, R.layout.row_open_vpn_profile, viewGroup, false)));
         case 5:
            return new LoginViewHolder((StringUtil.inflate(viewGroup, R.layout.row_login_list, viewGroup, false)));
         default:
            View view4 = StringUtil.inflate(viewGroup, R.layout.layout_wallpaper, viewGroup, false);
            WallpaperViewHolder wallpaperViewHolder = new WallpaperViewHolder(view4);
            // The wallpaper holder's view fields are assigned here, after construction, before the
            // first bind reads them.
            wallpaperViewHolder.wallpaperImage = (ImageViewRound)view4.findViewById(R.id.iv_wallpaper);
            wallpaperViewHolder.wallpaperLayout = (RelativeLayout)view4.findViewById(R.id.rl_wallpaper);
            return wallpaperViewHolder;
      }
   }
}
