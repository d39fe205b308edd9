/*
 * Defines the string identifiers for named operations as public static final String constants,
 * grouped by prefix (sync, notification, customer, app, hidden categories), with no behaviour
 * beyond a constructor that blocks instantiation. Each value is distinct, so a string received at
 * runtime maps back to exactly one constant. Because the fields are compile-time constants, their
 * values are inlined into code that uses them, so changing a value needs that code recompiled too.
 */
package lantevik.streambox.callback;

/**
 * Only static constants live here, so callers refer to them as Method.METHOD_X and never hold an
 * instance.
 */
public class Method {

    public static final String METHOD_POSTER = "get_poster";
    public static final String METHOD_REPORT = "post_report";
    public static final String METHOD_POST_CRASH = "post_crash";
    public static final String METHOD_SYNC_PUSH = "sync_push";
    public static final String METHOD_SYNC_PULL = "sync_pull";
    public static final String METHOD_SYNC_STATE = "sync_state";
    public static final String METHOD_SYNC_WIPE = "sync_wipe";

    /**
     * The field name and its value differ: the string actually used is "get_device_user", so any
     * comparison or lookup must use the value, not the field name.
     */
    public static final String METHOD_GET_DEVICE_ID = "get_device_user";
    public static final String METHOD_GET_ACTIVATION_CODE = "get_activation_code";
    public static final String METHOD_NOTIF_POLL = "notif_poll";
    public static final String METHOD_NOTIF_ACK = "notif_ack";

    // Customer API
    public static final String METHOD_CUSTOMER_LOGIN = "customer_login";
    public static final String METHOD_CUSTOMER_REGISTER = "customer_register";
    public static final String METHOD_CUSTOMER_ADD_ACCOUNT = "customer_add_account";
    public static final String METHOD_CUSTOMER_UPDATE_ACCOUNT = "customer_update_account";
    public static final String METHOD_CUSTOMER_DELETE_ACCOUNT = "customer_delete_account";
    public static final String METHOD_CUSTOMER_REORDER = "customer_reorder_accounts";
    public static final String METHOD_CUSTOMER_FORGOT_PASSWORD = "customer_forgot_password";
    public static final String METHOD_CUSTOMER_CHANGE_PASSWORD = "customer_change_password";
    public static final String METHOD_CUSTOMER_UPDATE_PROFILE = "customer_update_profile";
    public static final String METHOD_CUSTOMER_GET_ACCOUNTS = "customer_get_accounts";
    public static final String METHOD_CUSTOMER_GET_DEVICES = "customer_get_devices";
    public static final String METHOD_CUSTOMER_REMOVE_DEVICE = "customer_remove_device";
    /**
     * These customer_-prefixed calls are separate strings from get_hidden_categories and
     * get_line_hidden_categories further down, so one family cannot be used in place of the other.
     */
    public static final String METHOD_CUSTOMER_SET_HIDDEN_CATEGORIES = "customer_set_hidden_categories";
    public static final String METHOD_CUSTOMER_GET_HIDDEN_CATEGORIES = "customer_get_hidden_categories";
    public static final String METHOD_CUSTOMER_SET_FAVORITE = "customer_set_favorite";
    public static final String METHOD_CUSTOMER_TRIAL_CHECK = "customer_trial_check";
    public static final String METHOD_CUSTOMER_TRIAL_CREATE = "customer_trial_create";

    // App API
    public static final String METHOD_APP_DETAILS = "app_details";
    public static final String METHOD_APP_FEATURES = "app_features";
    public static final String METHOD_APP_BILLING_INFO = "app_billing_info";
    public static final String METHOD_APP_CHECKOUT_START = "app_checkout_start";
    public static final String METHOD_APP_PAYMENT_SUBMIT = "app_payment_submit";
    public static final String METHOD_APP_PAYMENT_STATUS = "app_payment_status";
    public static final String METHOD_APP_UNLOCK_RELEASE = "app_unlock_release";
    public static final String METHOD_APP_UNLOCK_REDEEM = "app_unlock_redeem";
    public static final String METHOD_APP_UNLOCK_BUY_LINK = "app_unlock_buy_link";
    public static final String METHOD_APP_ACCESS_CHECK = "app_access_check";
    /**
     * add_trial and get_trial carry no customer_ prefix and are distinct from customer_trial_check
     * and customer_trial_create above.
     */
    public static final String METHOD_ADD_TRIAL = "add_trial";
    public static final String METHOD_GET_TRIAL = "get_trial";

    // Hidden categories
    public static final String METHOD_GET_HIDDEN_CATEGORIES = "get_hidden_categories";
    public static final String METHOD_GET_LINE_HIDDEN_CATEGORIES = "get_line_hidden_categories";

    public static final String METHOD_REPORT_CATEGORIES = "report_categories";

    public static final String METHOD_GET_ANNOUNCEMENTS = "get_announcements";

    /**
     * Throwing here, rather than leaving the constructor empty, also stops an instance being made
     * through reflection.
     */
    private Method() { throw new IllegalStateException("Utility class"); }
}
