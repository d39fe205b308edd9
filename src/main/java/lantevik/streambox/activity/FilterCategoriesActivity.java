/*
 * Lets the user choose which categories of a given type are selected, keeping the chosen ids in
 * selectedIds and switching between a device list and an account list. onCreate builds the helpers
 * and views, shows the mode switch only when an account is configured, and then starts a
 * FilterCategoriesLoader tagged 0. The first switch to account mode starts another loader, tagged
 * 1. applyCategoryList rebuilds the adapter from categories and the current selection on every
 * call. saveSelectedCategories turns selectedIds into a JSON array of id and name pairs for an
 * AdManager task, and finishWithResult flushes any save still queued on mainHandler before
 * finishing.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import lantevik.streambox.item.ItemCat;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.CategoryListener;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.CategoryFilterAdapter;
import unnamed.DispatchTask;
import unnamed.ExitHelper;
import unnamed.FilterCategoriesLoader;
import unnamed.FilterClickListener2;
import unnamed.HiddenOnlyClickListener;
import unnamed.InsetsListener;
import unnamed.JsonList;
import unnamed.JsonMap;
import unnamed.ListItemAnimator;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class FilterCategoriesActivity extends BaseActivity {

   public static final int DEFAULT_VALUE = 0;

   public LocalDatabase filterModeHelper;
   /**
    * The code below compares this field against exactly "device" or "account", in
    * applyCategoryList, setFilterMode and updateModeButtons.
    */
   public String filterMode = "device";

   public SettingsSession settings;

   /**
    * onCreate replaces this with the "cat_type" extra, and finishWithResult sends it back under
    * "page_type".
    */
   public String catType = "live";
   public ArrayList<ItemCat> categories;

   public ProgressDialog progressDialog;
   public CachePolicy categoriesTask;
   public ApiClient accountSyncTask;
   public final HashSet<String> selectedIds = new HashSet<>();
   /**
    * finishWithResult sets RESULT_OK only when this is true; otherwise the caller receives the
    * default canceled result.
    */
   public boolean hasResult = false;
   public boolean hiddenOnly = false;
   /**
    * Selection string used in device mode; account mode joins selectedIds instead.
    */
   public String savedSelection;
   public boolean accountLoaded = false;
   public boolean isEnabled = true;

   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * A DispatchTask posted on mainHandler, kept here so that finishWithResult can remove it.
    */
   public DispatchTask pendingSave;
   public RecyclerView catRecyclerView;
   public FrameLayout emptyContainer;
   public TextView btnModeDevice;
   public TextView btnModeAccount;

   public final void finishWithResult() {
      // A queued task is removed from mainHandler and saveSelectedCategories is called directly
      // instead, so the save is not left waiting after finish. Setting the field to null keeps it
      // from being handled twice.
      if (pendingSave != null) {
         mainHandler.removeCallbacks(pendingSave);
         pendingSave = null;
         saveSelectedCategories();
      }
      if (hasResult) {
         Intent intent = new Intent();
         intent.putExtra("page_type", catType);
         setResult(RESULT_OK, intent);
      }
      finish();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_filter_categories;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      ActivityHelper.prepareWindow(this);
      ThemeApplier.apply(this);
      View themeBg = findViewById(R.id.theme_bg);
      InsetsListener insetsListener = new InsetsListener((byte) 25);
      ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);

      // getStringExtra returns null when "cat_type" is missing, which overwrites the "live"
      // default.
      catType = getIntent().getStringExtra("cat_type");

      ActivityHelper.applyStatusBar(this);
      ActivityHelper.applyNavigationBar(this);

      findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
      findViewById(R.id.iv_back_page).setOnClickListener(new FilterClickListener2(this, (byte) 0));

      if (DeviceUtils.isTvBox(this)) {
         findViewById(R.id.iv_back_page).setVisibility(View.GONE);
      }

      progressDialog = new ProgressDialog(this);
      filterModeHelper = new LocalDatabase(this);
      categoriesTask = new CachePolicy(this);
      settings = new SettingsSession(this, (byte) 1);
      accountSyncTask = new ApiClient(this, (byte) 2);
      categories = new ArrayList<>();
      emptyContainer = findViewById(R.id.fl_empty);
      btnModeDevice = findViewById(R.id.btn_mode_device);
      btnModeAccount = findViewById(R.id.btn_mode_account);

      // Show the mode switch only when both account values are set
      String apiUrl = settings.getServerUrl();
      String username = settings.getUsername();
      // An account counts only when the server URL is non-empty and not the literal "0", and the
      // username is non-empty. A URL of "0" keeps the mode row hidden.
      boolean hasAccount = apiUrl != null && !apiUrl.isEmpty()
              && !"0".equals(apiUrl) && !username.isEmpty();
      if (hasAccount) {
         findViewById(R.id.ll_mode).setVisibility(View.VISIBLE);
         btnModeDevice.setOnClickListener(new FilterClickListener2(this, (byte) 1));
         btnModeAccount.setOnClickListener(new FilterClickListener2(this, (byte) 2));
         updateModeButtons();
      }

      // Hide the category search when it is disabled
      if (!StreamUtils.isSearchEnabled(this, "cat_search")) {
         View catFilter = findViewById(R.id.ll_cat_filter);
         if (catFilter != null) catFilter.setVisibility(View.GONE);
      }

      catRecyclerView = findViewById(R.id.rv);
      // Two columns in portrait, three in landscape.
      int spanCount = DeviceUtils.isLandscape(this) ? 3 : 2;
      GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
      layoutManager.setSpanCount(spanCount);
      catRecyclerView.setLayoutManager(layoutManager);
      catRecyclerView.setItemAnimator(new ListItemAnimator());

      // Register the back callback
      getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 8));

      // The first list load starts only after every view and helper above is assigned.
      new FilterCategoriesLoader(this, (byte) 0).execute();
   }

   public final void applyCategoryList() {
      String saved;
      // In account mode the selection is selectedIds joined with commas. For example, {"3","7"}
      // gives "3,7" or "7,3", because HashSet order is unspecified, and an empty set gives an
      // empty string.
      if ("account".equals(filterMode)) {
         // Build account selection string from selectedIds
         StringBuilder sb = new StringBuilder();
         for (String id : selectedIds) {
            if (sb.length() > 0) sb.append(",");
            sb.append(id);
         }
         saved = sb.toString();
      } else {
         saved = savedSelection;
      }
      // A new adapter is built on every call, so the search box and the hidden-only button below
      // are rebound to it each time.
      CategoryFilterAdapter adapter = new CategoryFilterAdapter(categories, saved, new CategoryListener(this, (byte) 27));
      catRecyclerView.setAdapter(adapter);
      // The adapter's checkbox flag is brought in line with hiddenOnly, and the current query is
      // filtered again only when the two differed.
      if (adapter.showCheckboxes != hiddenOnly) {
         adapter.showCheckboxes = hiddenOnly;
         adapter.filter((String) adapter.query, null);
      }

      final EditText edtCatFilter = findViewById(R.id.edt_cat_filter);
      ExitHelper.setupSearch(edtCatFilter, catRecyclerView, adapter, this, null);

      View btnHiddenOnly = findViewById(R.id.btn_hidden_only);
      if (btnHiddenOnly != null) {
         // Full opacity marks hidden-only as on and 0.45 marks it as off, the same convention
         // updateModeButtons uses.
         btnHiddenOnly.setAlpha(hiddenOnly ? 1.0f : 0.45f);
         btnHiddenOnly.setOnClickListener(new HiddenOnlyClickListener(this, adapter, (byte) 7));
      }

      // Runs last, so visibility reflects categories after the adapter swap.
      updateEmptyState();
   }

   public final void setFilterMode(String mode) {
      filterMode = mode;
      updateModeButtons();
      // Until accountLoaded is true, each switch to account mode shows the progress dialog and
      // starts a loader tagged 1. Device mode, or account data that is already loaded, rebuilds
      // the list at once.
      if ("account".equals(mode) && !accountLoaded) {
         progressDialog.show();
         new FilterCategoriesLoader(this, (byte) 1).execute();
      } else {
         applyCategoryList();
      }
   }

   public final void updateModeButtons() {
      // The active mode button is drawn fully opaque and the other at 0.45 alpha.
      if (btnModeDevice != null) btnModeDevice.setAlpha("device".equals(filterMode) ? 1.0f : 0.45f);
      if (btnModeAccount != null) btnModeAccount.setAlpha("account".equals(filterMode) ? 1.0f : 0.45f);
   }

   public final void updateEmptyState() {
      if (!categories.isEmpty()) {
         catRecyclerView.setVisibility(View.VISIBLE);
         emptyContainer.setVisibility(View.GONE);
         // On a TV box, focus moves into the grid so the remote can navigate it straight away.
         if (DeviceUtils.isTvBox(this)) {
            catRecyclerView.requestFocus();
         }
      } else {
         catRecyclerView.setVisibility(View.GONE);
         emptyContainer.setVisibility(View.VISIBLE);
         // Clearing first keeps a single placeholder across repeated calls, and its sub-message is
         // hidden.
         emptyContainer.removeAllViews();
         LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
         View inflatedLayout = inflater.inflate(R.layout.row_empty, null);
         inflatedLayout.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
         emptyContainer.addView(inflatedLayout);
      }
   }

   @Override
   public final void onDestroy() {
      // Cancel the dialog if it is still showing so its window does not outlive the activity.
      if (progressDialog != null && progressDialog.isShowing()) {
         progressDialog.cancel();
      }
      super.onDestroy();
   }

   public final void saveSelectedCategories() {
      JsonList jsonArray = new JsonList();
      HashMap<String, String> nameMap = new HashMap<>();
      // Names are indexed by id first. If two categories share an id, the later one's name wins,
      // and a null name is stored as an empty string.
      for (ItemCat cat : categories) {
         nameMap.put(cat.getId(), cat.getName() != null ? cat.getName() : "");
      }
      for (String id : selectedIds) {
         JsonMap obj = new JsonMap();
         obj.put("id", id);
         // Selected ids that are not in the current categories are still saved, with an empty
         // name.
         obj.put("name", nameMap.containsKey(id) ? nameMap.get(id) : "");
         jsonArray.add(obj);
      }
      // The array follows HashSet iteration order, so it need not match the order of categories.
      // It is handed to an AdManager task tagged 3.
      new AdManager(this, jsonArray, (byte) 3).execute();
   }

   @Override
   public final boolean onKeyDown(int i, KeyEvent keyEvent) {
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
         if (!ExitHelper.handleBack(this)) {
            // Back goes through finishWithResult rather than plain finish, so a queued save is
            // flushed and the result is set.
            finishWithResult();
         }
         return true;
      }
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_HOME) {
         ThemeUtils.openHome(this);
         return true;
      }
      return super.onKeyDown(i, keyEvent);
   }

}
