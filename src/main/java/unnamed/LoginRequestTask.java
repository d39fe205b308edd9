/*
 * Runs a request in the background and hands the parsed fields to a callback chosen by kind:
 * ListenerDispatcher for kind 0, MultiRoleHandler for kind 1 and a trial account activity
 * otherwise. onPreExecute signals the start or shows a progress dialog. doInBackground fills the
 * public string fields and returns "1" or "0", and onPostExecute passes them on. For trial
 * accounts a second request is then started with the received credentials.
 */
package unnamed;

import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;


import lantevik.streambox.activity.TrialAccountActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts a request and parses the LANTEVIK_APP array. Kinds 0 and 1 read customer fields; any
 * other kind reads trial account fields into the same members.
 */
public final class LoginRequestTask extends BackgroundTask2 {
    /**
     * Selects both the parsing branch and the callback cast, so it must match the runtime class of
     * callback.
     */
    public final byte kind;
    public final Object callback;
    public final ApiRequest request;
    /**
     * Starts as "0", and the fields below start empty, so fields the response never sets reach the
     * callback with these values.
     */
    public String success = "0";
    public String message = "";
    public String customerId = "";
    public String customerName = "";
    public String customerEmail = "";
    public String authToken = "";

    public LoginRequestTask(Object obj, ApiRequest apiRequest, byte b) {
        super((byte) 0);
        this.kind = b;
        this.callback = obj;
        this.request = apiRequest;
    }

    @Override
    public final Object doInBackground() {
        byte b = this.kind;
        String str = "0";
        ApiRequest apiRequest = this.request;
        switch (b) {
            case 0:
                try {
                    // Kinds 0 and 1 parse identically and differ only in the callback type used
                    // later.
                    String response = StreamUtils.request("https://license.example/api", apiRequest);
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    // Each array element overwrites success and message, so the last element wins.
                    // The customer fields change only for elements whose success is "1".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        this.success = jsonObject.optString("success", str);
                        this.message = jsonObject.optString("MSG", "");
                        if ("1".equals(this.success)) {
                            this.customerId = jsonObject.optString("customer_id", "");
                            this.customerName = jsonObject.optString("customer_name", "");
                            this.customerEmail = jsonObject.optString("customer_email", "");
                            this.authToken = jsonObject.optString("auth_token", "");
                        }
                    }
                    // Returns "1" whenever the request and parse succeed, even if the server
                    // reported failure, so callers must check success separately. Any exception
                    // yields "0".
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            case 1:
                try {
                    String response2 = StreamUtils.request("https://license.example/api", apiRequest);
                    JSONArray jsonArray2 = new JSONObject(response2).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                        this.success = jsonObject2.optString("success", str);
                        this.message = jsonObject2.optString("MSG", "");
                        if ("1".equals(this.success)) {
                            this.customerId = jsonObject2.optString("customer_id", "");
                            this.customerName = jsonObject2.optString("customer_name", "");
                            this.customerEmail = jsonObject2.optString("customer_email", "");
                            this.authToken = jsonObject2.optString("auth_token", "");
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            default:
                try {
                    String response3 = StreamUtils.request("https://license.example/api", apiRequest);
                    JSONArray jsonArray3 = new JSONObject(response3).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject jsonObject3 = jsonArray3.getJSONObject(i);
                        // Elements with user_type carry trial credentials, stored in order as user
                        // type, name, password and DNS base; other elements carry status.
                        // getString throws on a missing key, which makes the whole result "0".
                        if (jsonObject3.has("user_type")) {
                            this.customerId = jsonObject3.getString("user_type");
                            this.customerName = jsonObject3.getString("user_name");
                            this.customerEmail = jsonObject3.getString("user_password");
                            this.authToken = jsonObject3.getString("dns_base");
                        } else {
                            this.success = jsonObject3.getString("success");
                            this.message = jsonObject3.getString("MSG");
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        byte b = this.kind;
        Object target = this.callback;
        switch (b) {
            case 0:
                ((ListenerDispatcher) target).onEnd((String) obj, this.success, this.message, this.customerId, this.customerName, this.customerEmail, this.authToken);
                return;
            case 1:
                ((MultiRoleHandler) target).onEnd((String) obj, this.success, this.message, this.customerId, this.customerName, this.customerEmail, this.authToken);
                return;
            default:
                String result = (String) obj;
                ActivityRef activityRef = (ActivityRef) target;
                String successValue = this.success;
                String messageValue = this.message;
                String userType = this.customerId;
                String userName = this.customerName;
                String userPassword = this.customerEmail;
                String dnsBase = this.authToken;
                TrialAccountActivity trialAccountActivity = (TrialAccountActivity) activityRef.activity;
                // Skips all UI work once the activity is finishing.
                if (!trialAccountActivity.isFinishing()) {
                    trialAccountActivity.progressDialog.dismiss();
                    // Fails unless the task returned "1" and the user type, name and DNS base are
                    // non-empty; the password may be empty.
                    if (!"1".equals(result) || userType.isEmpty() || userName.isEmpty() || dnsBase.isEmpty()) {
                        // The server message is shown only when success is not "1" and the message
                        // is non-empty. Otherwise the generic server error string is used.
                        Toasty.makeText(trialAccountActivity,
                                "1".equals(successValue) || messageValue == null || messageValue.isEmpty()
                                ? trialAccountActivity.getString(R.string.err_server_not_connected) : messageValue, 0);
                    } else {
                        // Strips spaces from the DNS base before it is used as the request
                        // address.
                        String dns = dnsBase.replace(" ", "");
                        if (!NetworkUtils.isConnected(trialAccountActivity)) {
                            Toast.makeText(trialAccountActivity, trialAccountActivity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                        } else {
                            AccountStore accountStore = new AccountStore(trialAccountActivity, userName);
                            // Posts a credentials form built from the name and password to dns.
                            // AdLoaderFactory kind 11 receives the AccountStore and the
                            // credentials to handle the reply.
                            new RequestTask(new AdLoaderFactory(trialAccountActivity, accountStore, userName, userPassword, dns, userType, (byte) 11), dns, StreamUtils.buildCredentialsForm(userName, userPassword)).execute();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        byte b = this.kind;
        Object target = this.callback;
        switch (b) {
            case 0:
                ((ListenerDispatcher) target).onStart();
                return;
            case 1:
                ((MultiRoleHandler) target).onStart();
                return;
            default:
                ((TrialAccountActivity) ((ActivityRef) target).activity).progressDialog.show();
                return;
        }
    }
}
