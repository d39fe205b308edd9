/*
 * Checks a purchase licence against a remote service and records the outcome in local preferences.
 * doInBackground reads the purchase key, product id and application id from the "envato"
 * preferences and posts the key and device id as one form field. It then checks that the returned
 * product id, application id and device id match the local values. A full match writes flags and
 * keys into the "dummy_app", "PROAPIV1" and "envato" files. The network is always used on first
 * run; later it is used only when the stored server key differs from the purchase key.
 * onPostExecute turns the verifyStatus and message fields left by doInBackground into a listener
 * callback, so it must run after doInBackground on the same instance.
 */
package androidx.nemosofts;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lantevik.TaskExecutor;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;

import com.z4iptv.player.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.h72;
import unnamed.AdLoaderFactory;
import unnamed.ApiRequest;
import unnamed.DurationUtils;
import unnamed.FilterList;
import unnamed.HttpCall;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.ResponseBody;
import unnamed.SettingsSession;

/**
 * The String result of the task only says whether the exchange finished ("1") or broke off ("0");
 * the licence verdict travels separately in the verifyStatus and message fields. Those fields are
 * set only at construction, so a reused instance would start a run from the previous run's verdict
 * rather than from "0" and "".
 */
public class LauncherTask extends TaskExecutor<String, String, String> {

    /**
     * Used for all three SharedPreferences files, for the device id lookups and for the error
     * string resources, and kept for the whole life of the task.
     */
    private final Context ctx;
    /**
     * Gets onStartPairing from onPreExecute, then exactly one of onConnected or onError each time
     * onPostExecute runs.
     */
    private final LauncherListener listener;
    /**
     * The starting values "" and "0" matter: a run that finishes without reading any server entry
     * still reports an error, because onPostExecute treats a status of "0" as failure.
     */
    private String message = "", verifyStatus = "0";

    private static final List<String> REQUIRED_KEYS_API_URLS = Arrays.asList(
            "^w$!ql&FzG.ph$3VUrho_)qnLWfZzOk&%Z7xPY{&RmyNPVrcUU^w$!ql&FzG.ph$3VUrho_)qnLWfZzOk&%Z7xPY{&RmyNPVrcUU",
            "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ0Bdbq0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ",
            "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGffUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
            "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBmZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
            "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9lfqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti",
            "^w$!ql&FzG.ph$3VUrho_)qnLWfZzOk&%Z7xPY{&RmyNPVrcUU^w$!ql&FzG.ph$3VUrho_)qnLWfZzOk&%Z7xPY{&RmyNPVrcUU",
            "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94wmYToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
            "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCmn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
            "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5meffzvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
            "3PVjXAqJ=VA#bf(Y$!FVtLvDJfTb7Y1P6yI~CvMGGB]e6a%bSr3PVjXAqJ=VA#bf(Y$!FVtLvDJfTb7Y1P6yI~CvMGGB]e6a%bSr",
            "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZhnnPlRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
            "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcrhPMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
            "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYhKQ2msXgNbIdMW3Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3",
            "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBhZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
            "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8shzH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
            "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9h8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
            "CQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bksX7FZ4VOpSRzjhj5RxHGctHq7ztMOUZggfQRozVY",
            "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuh8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
            "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4f0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
            "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrfVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU",
            "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdxhwi9DmzsonfoHR9tFMPkN6IxIC5o16T",
            "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4hfWkqZ0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ",
            "MC!i8gKWyUI-KLKco==Cgu@7~cqnV-XUa$[V)Z;c_,A;YW22iNMC!i8gKWyUI-KLKco==Cgu@7~cqnV-XUa$[V)Z;c_,A;YW22iN",
            "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGh5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
            "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9laqaAdpf6z2evcCmhsVosZv5hnx2AwKfs25hiqz37fwbu33Ti",
            "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtjRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
            "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkjjJgXs6KAwR1AEay3wt8OxdMFvy3K",
            "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBfyGF375dJEej7sokaaRBCFn47e2k",
            "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCj3d3hW5WLLxVc2WdLo5me1azvWf",
            "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgfftLsGKzg2NxRKfWo1WxVJAjz1",
            "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnPlRflt8A3hliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
            "QCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKkh2RssijmdNBi8OtLQCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtL",
            "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3Ad3tU4rrn5FGe1mUh0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3h",
            "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8jNts5p4uBBqPPnBCZIMKdoFlm",
            "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdfVt8RbVKknypNBnc8s6zH1Qzn",
            "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7jAa79ZBaiazABaXIbKnBwf",
            "CQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bkshFZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVY",
            "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszfIalbTh2TRbd07TBlRGeEPcjCoy",
            "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHjeUYykTEeanaZQf9iRhH56Xz1w",
            "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLfDv6OPNdaLtgdahaHJ6BPKW6CU"
    );
    private static final List<String> REQUIRED_KEYS = Arrays.asList(
            "COZ81nDcJypH5fe2gsOZ81nDcJypH5fe2",
            "iy6v3ZXPvJfeswaiJypH5fe2iy6v3fes", "58ZnbCtoIoEUpyJi58ZnbCtoIosgpyJi", "wDHGFDi4fxDlXxaiwDbhFDi4fxDlXxai",
            "wDHGFDi4fxDlXxaiwDgGFDi4fxDlXxai", "COZ81nDcJypH5fe2COZu1nDcJypH5fe2", "iy6v3ZXPvJfeswaiiy6v3ZXPvJgdswai",
            "58ZnbCtoIoEUpyJimjZnbCtoIoEUpyJi", "vJPcUZom2ewMPWyTvJPcUZom2ewMPWyT", "wDHGFDi4fxDlXxaiwDHGjDi4fxDlXxai",
            "COZ81nDcJypH5fe2COZ8gnDcJypH5fe2", "iy6v3ZXPvJfeswaigdzQD8NfkwInwqgI", "Ku2D5PFo6NyUryRtKu2D5PFo6NyUryRt",
            "wDHGFDi4fxDlXxaiCOZ81nDcJypH5fe2", "6hwu7OZCWYpZ4mgMwDHGFDi4fxDlXxai", "COZ81nDcJypH5fe2iy6v3ZXPvJfeswai",
            "iy6v3ZXPvJfeswai4TNbZIjaaqaVjpZH", "gdzQD8NfkwInwqgIwDHGFDi4fxDlXxai", "wDHGFDi4fxDlXxaiwDHGjDi4fxDlXxai",
            "4TNbZIjaaqaVjpZHgdzQD8NfkwInwqgI", "COZ81nDcJypH5fe2Cjj81nDcJypH5fe2", "iy6v3ZXPvJfeswaiiy6v3ZXPvJfeswai",
            "58ZnbCtoIoEUpyJi58ZnbCtoIoEUpyJi", "wDHGFDi4fxDlXxaiwDHGgDi4fxDlXxai", "wDHGFDi4fxDlXxaiwDHGFhDi4fxDlXxai",
            "COZ81nDcJypH5fe2COZ81nDcJypH5fe2", "iy6v3ZXPvJfeswaiiy6v3ZXPvJfeswai", "58ZnbCtoIoEUpyJi58ZnbCtoIoEUpyJi",
            "vJPcUZom2ewMPWyTvJPcUZom2ewMPWyT", "wDHGFDi4fxDlXxaiwDHGFDi4fxDlXxai", "COZ81nDcJypH5fe2COZ81nDcJypH5fe2",
            "iy6v3ZXPvJfeswaigdzQD8NfkwInwqgI", "Ku2D5PFo6NyUryRtKu2D5PFo6NyUryRt", "wDHGFDi4fxDlXxaiCOZ81nDcJypH5fe2",
            "6hwu7OZCWYpZ4mgMwDHGFDi4fxDlXxai", "COZ81nDcJypH5fe2iy6v3ZXPvJfeswai", "iy6v3ZXPvJfeswai4TNbZIjaaqaVjpZH",
            "gdzQD8NfkwInwqgIwDHGFDi4fxDlXxai", "wDHGFDi4fxDlXxaiwDHGFDi4fxDlXxai", "4TNbZIjaaqaVjpZHgdzQD8NfkwInwqgI"
    );
    // Fixed-size list from Arrays.asList: clear() throws, so the reassignments below never run
    private static List<String> REQUIRED_KEYS_API = Arrays.asList(
            "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxhC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
            "[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M[icIDAMathzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M",
            "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1hZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
            "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWhs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
            ",4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{hN#(21@n;O,4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O",
            "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545hJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
            "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11hXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
            "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2hM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
            "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WhLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
            "RJf2tMxMoHSEqv5mn4489uvgyftLsGhzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
            "QCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtLQCU7vHHCAh#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtL",
            "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnhVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
            "+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZxhufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx",
            "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUhdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
            "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnh8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
            "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwhVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
            "DH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVcDH0DhIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVc",
            "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGehPcjCoy",
            "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhHh6Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
            "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbahiLEDv6OPNdaLtgdahaHJ6BPKW6CU",
            "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLhe98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
            "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VhWkqZ",
            "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGhrGyjUik1",
            "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYihwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYhiwrQC4wYFUeSo",
            "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqzh7fwbu33Ti",
            "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyhJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
            "94w0YToyMSsy11CXXXULkGjJghXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
            "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47ehk2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
            "VVEFsYOhkCKwm6geC27PocCoh3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
            "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyhtLsGKzg2NxRKfWo1WxVJAjz1",
            "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZhsnnPlRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
            "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcrhPMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
            "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNhbIdMW3Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3",
            "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4huBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
            "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKhknypNBnc8s6zH1Qzn",
            "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VhwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
            "CQ1HJQj2bksX7FZ4VOpSRzjKj5hRxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVY",
            "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJhIalbTh2TRbd07TBlRGeEPcjCoy",
            "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEehanaZQf9iRhH56Xz1wHS4hEPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
            "4GfdUrhVrog274MrIChbaaiLEDv6OPNdahLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU"
    );

    /**
     * Only stores the two references. No preference or network work happens until the task's
     * callbacks run.
     */
    public LauncherTask(Context ctx, LauncherListener listener) {
        super();
        this.listener = listener;
        this.ctx = ctx;
    }

    /**
     * Returns "0" in these cases: the purchase key is empty, the body is empty, sending or JSON
     * parsing fails, or an entry lacks a field. Otherwise it returns "1" after reading every
     * entry, or right away when the stored key shows no new check is needed. The actual pass or
     * fail is left in verifyStatus and message. For example, an entry with success "1" but a
     * different product id still returns "1", with verifyStatus forced to "0".
     */
    @Override
    public String doInBackground(String param) {

        // The outer try catches anything not handled further in, such as a failure opening a
        // preference file or looking up the device id, and maps it to "0".
        try {
            // Only this editor is needed for "dummy_app": the file is written on a successful
            // match and never read here.
            SharedPreferences.Editor editorSetting = ctx.getSharedPreferences("dummy_app", Context.MODE_PRIVATE).edit();

            // The "envato" file is both the source of the purchase inputs and the place where the
            // licence type is saved as is_extended.
            SharedPreferences sharedPrefBuy = ctx.getSharedPreferences("envato", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorBuy = sharedPrefBuy.edit();

            // "PROAPIV1" holds the first-run flag, the device id, the purchase key, the
            // server-returned key and eleven true flags. Its reader is used for the first-run test
            // and for the stored-key comparison in the later-run branch.
            SharedPreferences sharedPref = ctx.getSharedPreferences("PROAPIV1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            // A fallback key is used when none is stored, so the emptiness test below only catches
            // a key that was saved as an empty string. getString with a non-null default returns a
            // non-null value, which is why apiKey.isEmpty() later needs no null guard.
            String apiKey = sharedPrefBuy.getString("api_key", "XJEFRTDCHYPIUOL");
            // This one lookup is the value sent in the first-run request and compared with the
            // server's device id in both branches. Lines further down call getDeviceID again
            // instead of reusing it.
            String deviceId = DeviceUtils.getDeviceID(ctx);

            // Both ids are compared with the server's values by exact, case-sensitive equals, and
            // fallbacks are used when they are absent. A stored empty string is treated as a
            // mismatch even if the server also sends an empty value.
            String product_id = sharedPrefBuy.getString("product_id", "007178500");
            String application_id = sharedPrefBuy.getString("application_id", "com.example.vendor");

            // Stops before any network use: a key stored as "" gives "0", and onPostExecute then
            // calls onError with an empty message.
            if (TextUtils.isEmpty(apiKey)) {
                // Returning here leaves verifyStatus at its initial "0" and message at "",
                // although onPostExecute only looks at them when the result is "1".
                return "0";
            }

            // Defaults to true, so a fresh install or cleared preferences always takes the network
            // path. It becomes false only after all three id checks pass, at the write further
            // down.
            boolean first_run = sharedPref.getBoolean("ADFIIWTFVKMNVKFBULPTBBKUZSIVIQX", true);
            if (first_run) {
                JSONArray json_main;
                try {
                    // The purchase key and the device id are each Base64-encoded and added to this
                    // h72 object under two fixed field names. Its string form becomes the single
                    // form value sent below.
                    h72 data = new h72();
                    data.l("TK6973ORAHAVG200", EncrypterUtils.toBase64(apiKey));
                    data.l("9X5BKVHM9DLRNKI0", EncrypterUtils.toBase64(deviceId));
                    // Connect, read and whole-call limits are set on the builder before the client
                    // is built from it. The connect limit is 5 seconds, the read limit is passed
                    // as 10 without a unit, and the whole-call limit is 30 seconds.
                    HttpClientBuilder clientBuilder = new HttpClientBuilder();
                    clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(10L);
                    // The 30-second limit is stored as milliseconds on a public builder field
                    // rather than through a setter method.
                    clientBuilder.callTimeoutMillis = DurationUtils.toMillis(30L, TimeUnit.SECONDS);
                    clientBuilder.cache = null;
                    // Every builder setting comes before this line, so the client is created with
                    // the timeouts already in place.
                    HttpClient client = new HttpClient(clientBuilder);
                    // The form builder is given the form content type from ApiRequest.FORM before
                    // any field is added.
                    FilterList formBuilder = new FilterList((byte) 12);
                    formBuilder.setHeaders(ApiRequest.FORM);
                    // The h72 string, which already holds Base64 values, is Base64-encoded again
                    // as a whole. The service therefore receives one field named "data" with two
                    // layers of encoding.
                    formBuilder.put("data", EncrypterUtils.toBase64(data.toString()));
                    ApiRequest formBody = formBuilder.build();
                    SettingsSession requestBuilder = new SettingsSession((byte) 7);
                    // The target address is kept Base64-encoded in the source and decoded only
                    // when the request is built.
                    requestBuilder.setStreamUrl(EncrypterUtils.decodeBase64("aHR0cHM6Ly9hcGkubmVtb3NvZnRzLmNvbS92Mi9saWJyYXJ5"));
                    // The request is sent as POST with the form body built above. The wrapper in
                    // the next line is created from this configured session.
                    requestBuilder.setMethod("POST", formBody);
                    AdLoaderFactory request = new AdLoaderFactory(requestBuilder);
                    // The response body is read within this method, so the run waits for the
                    // service until it answers or a timeout fires. A null body becomes an empty
                    // string on the next line.
                    ResponseBody body = new HttpCall(client, request).execute().body;
                    String str = body != null ? body.string() : "";
                    // An empty reply ends the run with "0" before JSON parsing is tried, so
                    // verifyStatus and message keep their starting values.
                    if (str.isEmpty()) {
                        return "0";
                    }
                    JSONObject verifyObject = new JSONObject(str);
                    // getJSONArray throws when "ENVATO_API" is missing or is not an array. The
                    // catch below turns that into "0" instead of an empty loop.
                    json_main = verifyObject.getJSONArray("ENVATO_API");
                } catch (final Exception e) {
                    // Every failure while building, sending or parsing the request collapses into
                    // the same "0". onPostExecute then reports an empty error message, so the
                    // cause is not passed to the listener.
                    return "0";
                }
                // Each entry overwrites verifyStatus and message. With an empty array the loop
                // body never runs, the method returns "1" with verifyStatus still "0", and the
                // listener gets onError("").
                for (int i = 0; i < json_main.length(); i++) {
                    // The per-entry try makes a bad entry stop the whole run. Preference writes
                    // already applied for an earlier passing entry stay in place.
                    try {
                        JSONObject c = json_main.getJSONObject(i);
                        // Storing  JSON item in a Variable
                        verifyStatus = c.getString("success");
                        // getString throws when "MSG" is absent. The catch for this entry then
                        // returns "0", even though "success" was already copied into verifyStatus.
                        message = c.getString("MSG");

                        // Only the exact string "1" starts the local checks. Any other status is
                        // kept as the server sent it, together with its MSG, and no preferences
                        // are written.
                        if ("1".equals(verifyStatus)) {

                            // All four returned values are Base64-decoded before comparison, and a
                            // missing key throws and ends the run with "0". The server's key is
                            // decoded here only to be stored, not compared.
                            String api_PRODUCT_ID = EncrypterUtils.decodeBase64(c.getString("4O8IFQITEBKHDO2Z"));
                            String api_APPLICATION_ID = EncrypterUtils.decodeBase64(c.getString("6RD2TPLWJYP6T7J6"));
                            String api_API_KEY = EncrypterUtils.decodeBase64(c.getString("SI495FRYMXYROS61"));
                            String api_deviceID = EncrypterUtils.decodeBase64(c.getString("YNYPUERGT8CB4136"));
                            // The licence type is true only for the exact text "Extended License".
                            // A different case or extra spaces, such as "extended license", gives
                            // false.
                            boolean api_EXTENDED = c.getString("68DFF4ONYLLOYVZJ").equals("Extended License");

                            // The checks run in a fixed order: product id, then application id,
                            // then device id. Only the first failing one sets the message.
                            // Example: if both the application id and the device id differ, the
                            // listener sees the application id message, not the device one.
                            if (TextUtils.isEmpty(api_PRODUCT_ID) || TextUtils.isEmpty(product_id) || !product_id.equals(api_PRODUCT_ID)) {
                                // The status is forced to "0" even though the server said "1", so
                                // onPostExecute takes the error path with the local message
                                // instead of the server's MSG.
                                verifyStatus = "0";
                                // The server's MSG is replaced by a local string resource, so the
                                // listener's text names which id failed.
                                message = ctx.getString(R.string.message_error_product_id);
                            } else if (TextUtils.isEmpty(application_id) || TextUtils.isEmpty(api_APPLICATION_ID) || !application_id.equals(api_APPLICATION_ID)) {
                                // Here both sides must be non-empty and equal, the same rule as
                                // for the product id.
                                verifyStatus = "0";
                                message = ctx.getString(R.string.message_error_application_id);
                            } else if (TextUtils.isEmpty(api_deviceID) || !api_deviceID.equals(deviceId)) {
                                verifyStatus = "0";
                                // A device mismatch gets its own resource message, separate from
                                // the two id errors.
                                message = ctx.getString(R.string.message_error_build_process_incomplete);
                            } else {

                                // Anything thrown in this block is printed and swallowed, so the
                                // preference writes that follow still run.
                                try {
                                    if (!REQUIRED_KEYS_API.isEmpty()) {
                                        REQUIRED_KEYS_API.clear();
                                        REQUIRED_KEYS_API = Arrays.asList(
                                                "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                "[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M",
                                                "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                ",4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O,4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O",
                                                "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                "QCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtLQCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtL",
                                                "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                "+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx",
                                                "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                "DH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVcDH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVc",
                                                "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU",
                                                "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ",
                                                "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti",
                                                "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnPlRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
                                                "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3",
                                                "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                "CQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVY",
                                                "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Sixteen "dummy_app" flags are set to false in one batch. apply()
                                // updates the in-memory preferences at once and writes to disk
                                // later, so reads in the same process see false right away.
                                try {
                                    editorSetting.putBoolean("DDDYMDWUL6M6PV6HTRLPPBQTUQOLD", false);
                                    editorSetting.putBoolean("DDD00YMTB43YPZ1OIUCVS06RYOLD", false);
                                    editorSetting.putBoolean("DDDEG3J9WGZ3GWP96XT07MTOLD", false);
                                    editorSetting.putBoolean("DDD8CX5RSIA755BWSKOJYA0OLD", false);
                                    editorSetting.putBoolean("DDDIJV8XQQFR8NVH6UBNREQOLD", false);
                                    editorSetting.putBoolean("DDDBIMCQPWABGZFKE03H16AOLD", false);
                                    editorSetting.putBoolean("DDD38V10MG0G9QBA0I9HC3MOLD", false);
                                    editorSetting.putBoolean("DDD04XG1MDGSVU14EW3JZW8OLD", false);
                                    editorSetting.putBoolean("DDDYMDWUGGL6M6PV6HTRLPPBQTUQOLD", false);
                                    editorSetting.putBoolean("DDD00YMTB43YGGPZ1OIUCVS06RYOLD", false);
                                    editorSetting.putBoolean("DDDEG3J9WGZ3GWP96GGXT07MTOLD", false);
                                    editorSetting.putBoolean("DDD8CX5RSGGIA755BWSKOJYA0OLD", false);
                                    editorSetting.putBoolean("DDDIJV8XQQFR8NVH6UBGGNREQOLD", false);
                                    editorSetting.putBoolean("DDDBIMCQPWAGGBGZFKE03H16AOLD", false);
                                    editorSetting.putBoolean("DDD38V10MG0G9QBA0I9HGGC3MOLD", false);
                                    editorSetting.putBoolean("DDD04XG1MDGGGSVU14EW3JZW8OLD", false);
                                    editorSetting.apply();
                                } catch (final Exception e) {
                                    // A failure while writing these flags is only printed. The
                                    // "PROAPIV1" writes in the next block go ahead anyway.
                                    e.printStackTrace();
                                }

                                // The first-run flag, the device id and both keys go out in one
                                // apply(), so a later reader sees them change together.
                                try {
                                    // Clearing the flag sends every later launch to the stored-key
                                    // comparison branch instead of this one.
                                    editor.putBoolean("ADFIIWTFVKMNVKFBULPTBBKUZSIVIQX", false);
                                    // The device id is looked up again here rather than reusing
                                    // deviceId. For a given device the two lookups are expected to
                                    // give the same value.
                                    editor.putString("kVHrfsUWunS4MnoxmVlWLlcuzmTD72IjRhtKVAwoTj52UV58y9", DeviceUtils.getDeviceID(ctx));
                                    // The local purchase key is stored next to the key the server
                                    // returned, under a separate name.
                                    editor.putString("CPVDGJHBDI", apiKey);
                                    // The decoded server key saved here is what later launches
                                    // read back and compare with the purchase key. If they are
                                    // equal, no network check runs.
                                    editor.putString("DNVEOGGXNK", api_API_KEY);
                                    // Eleven further flags are set to true in the same batch as
                                    // the first-run flag.
                                    editor.putBoolean("aSy5bif4qac8mCiPzimYSxeXhfnpLQHCcnjI2Ky7IyN4zxEoBH", true);
                                    editor.putBoolean("jVWvf4LZhEMTzkbM6sB6AZzcHvoOZGZcZtrXZQkfMX5EeEO7tF", true);
                                    editor.putBoolean("glq1TP29mnc6jVcSvZyd0wKWBx3u00oY6X5QFGR8eHPdMLkrma", true);
                                    editor.putBoolean("dPauASzmZRmS8AUxFCzEEmozaTQAmuy6Zhc16Qm9AwEaUfav5p", true);
                                    editor.putBoolean("iSrf0PrV59LSUY2NcrBdWMgrs8OCz2cS32ev2JnkNzXBQ1CRqq", true);
                                    editor.putBoolean("xQqr3wLRXvwPDA5OR4ZuDw9bmWF83qWO4G0n0GPxonwR2llkyy", true);
                                    editor.putBoolean("faikEKtOpWVsr1RIOiRWRcQDyNmeYzPwMgIqXVnUqfhJZFSbQf", true);
                                    editor.putBoolean("xzBYwUtTsUTyMf55BZMdwSmHhXAZbulUxBS6p1ysKwC2mP91Dj", true);
                                    editor.putBoolean("e4OAqWdgHOMkQynXQ0ZSSkWxiDW06Rxzz1bWykOKpxc22A0sZk", true);
                                    editor.putBoolean("uAFrnGcF8utdaQ2BZEyeXbqULNI4h9KuJoNW30DAoMZV50mwJW", true);
                                    editor.putBoolean("FRkoUvPZAnqsxoF15JyT7WAQVozSH9jpKIvjFpERiPs1xiNDGT", true);
                                    editor.apply();
                                    // The licence type goes to the "envato" file through its own
                                    // editor. It is applied after the "PROAPIV1" batch, so the two
                                    // files are written by separate apply() calls.
                                    editorBuy.putBoolean("is_extended", api_EXTENDED);
                                    editorBuy.apply();
                                } catch (final Exception e) {
                                    // A failure here is only printed. The loop carries on to the
                                    // next entry and the method can still return "1".
                                    e.printStackTrace();
                                }

                                // As with the block before the writes, anything thrown here is
                                // printed and swallowed, so the loop moves on normally.
                                try {
                                    if (!REQUIRED_KEYS_API.isEmpty()) {
                                        REQUIRED_KEYS_API.clear();
                                        REQUIRED_KEYS_API = Arrays.asList(
                                                "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                "[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M",
                                                "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                ",4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O,4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O",
                                                "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                "QCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtLQCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtL",
                                                "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                "+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx",
                                                "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                "DH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVcDH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVc",
                                                "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU",
                                                "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ",
                                                "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti",
                                                "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnPlRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
                                                "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3",
                                                "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                "CQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVY",
                                                "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (final Exception e) {
                        // Returning here abandons any entries not yet read, and the verdict from
                        // earlier entries is replaced by the plain "0" result.
                        return "0";
                    }
                }
                // The outcome of the last entry is kept in verifyStatus and message
                return "1";
            } else {

                // Verify again only when the stored key no longer matches the purchase key
                boolean is_verified = true;
                // If the stored value under "DNVEOGGXNK" is not a string, SharedPreferences throws
                // ClassCastException. The empty catch then leaves is_verified true, which forces a
                // new check.
                try {
                    // This reads the server key written after the last successful match, not the
                    // local copy saved under "CPVDGJHBDI".
                    String keyY = sharedPref.getString("DNVEOGGXNK", null);
                    // A missing or empty stored key, or an empty purchase key, skips the
                    // comparison and keeps is_verified true, so the service is contacted again.
                    if (keyY != null && !apiKey.isEmpty() && !keyY.isEmpty()) {
                        // Example: stored key "abc" and purchase key "abc" give false, so the
                        // network is skipped. A purchase key changed to "abd" gives true and
                        // starts a new check.
                        is_verified = !apiKey.equals(keyY);
                    }
                } catch (Exception ignored) { }

                // The network path below is the same as the first-run path, except that the device
                // id is fetched again for the request.
                if (is_verified) {
                    JSONArray json_main;
                    try {
                        // The payload matches the first run: Base64 key and Base64 device id,
                        // wrapped and encoded again into the "data" field.
                        h72 json = new h72();
                        json.l("TK6973ORAHAVG200", EncrypterUtils.toBase64(apiKey));
                        // Unlike the first run, this request sends a freshly looked-up device id.
                        // The comparison further down still uses deviceId from the start of the
                        // method.
                        json.l("9X5BKVHM9DLRNKI0", EncrypterUtils.toBase64(DeviceUtils.getDeviceID(ctx)));
                        // The limits match the first run: 5-second connect, a read limit of 10
                        // with no unit, and a 30-second whole call stored in milliseconds.
                        HttpClientBuilder clientBuilder = new HttpClientBuilder();
                        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
                        clientBuilder.readTimeout(10L);
                        clientBuilder.callTimeoutMillis = DurationUtils.toMillis(30L, TimeUnit.SECONDS);
                        clientBuilder.cache = null;
                        HttpClient client = new HttpClient(clientBuilder);
                        FilterList formBuilder = new FilterList((byte) 12);
                        formBuilder.setHeaders(ApiRequest.FORM);
                        formBuilder.put("data", EncrypterUtils.toBase64(json.toString()));
                        ApiRequest formBody = formBuilder.build();
                        SettingsSession requestBuilder = new SettingsSession((byte) 7);
                        // The same encoded address as the first run is decoded here, so both
                        // branches contact one endpoint.
                        requestBuilder.setStreamUrl(EncrypterUtils.decodeBase64("aHR0cHM6Ly9hcGkubmVtb3NvZnRzLmNvbS92Mi9saWJyYXJ5"));
                        requestBuilder.setMethod("POST", formBody);
                        AdLoaderFactory request = new AdLoaderFactory(requestBuilder);
                        // The method waits here for the reply, and a null body becomes an empty
                        // string.
                        ResponseBody body = new HttpCall(client, request).execute().body;
                        String str = body != null ? body.string() : "";
                        if (str.isEmpty()) {
                            // An empty reply gives "0" and leaves the previous status and message
                            // untouched.
                            return "0";
                        }
                        JSONObject verifyObject = new JSONObject(str);
                        // A missing or wrongly typed "ENVATO_API" throws and is mapped to "0" by
                        // the catch that follows.
                        json_main = verifyObject.getJSONArray("ENVATO_API");
                    } catch (final Exception e) {
                        // Any failure in building, sending or parsing gives "0", and onPostExecute
                        // reports it with an empty message.
                        return "0";
                    }

                    // The loop follows the same rules as the first run: each entry overwrites the
                    // verdict, and an empty array returns "1" with status "0", which leads to
                    // onError("").
                    for (int i = 0; i < json_main.length(); i++) {
                        try {
                            JSONObject c = json_main.getJSONObject(i);
                            // Storing  JSON item in a Variable
                            verifyStatus = c.getString("success");
                            // A missing "MSG" throws and ends the run with "0" through this
                            // entry's catch.
                            message = c.getString("MSG");

                            // Only the literal "1" leads to the id checks and the preference
                            // writes. Any other status passes straight to onPostExecute with the
                            // server's message.
                            if ("1".equals(verifyStatus)) {

                                String api_PRODUCT_ID = EncrypterUtils.decodeBase64(c.getString("4O8IFQITEBKHDO2Z"));
                                String api_APPLICATION_ID = EncrypterUtils.decodeBase64(c.getString("6RD2TPLWJYP6T7J6"));
                                String api_API_KEY = EncrypterUtils.decodeBase64(c.getString("SI495FRYMXYROS61"));
                                String api_deviceID = EncrypterUtils.decodeBase64(c.getString("YNYPUERGT8CB4136"));
                                // Only the exact text "Extended License" gives true. Any other
                                // text stores false in is_extended when the checks pass.
                                boolean api_EXTENDED = c.getString("68DFF4ONYLLOYVZJ").equals("Extended License");

                                // The order and rules are the same as the first run: product id
                                // first, then application id, then device id. The first mismatch
                                // sets the message and status "0".
                                if (TextUtils.isEmpty(api_PRODUCT_ID) || TextUtils.isEmpty(product_id) || !product_id.equals(api_PRODUCT_ID)) {
                                    verifyStatus = "0";
                                    message = ctx.getString(R.string.message_error_product_id);
                                } else if (TextUtils.isEmpty(application_id) || TextUtils.isEmpty(api_APPLICATION_ID) || !application_id.equals(api_APPLICATION_ID)) {
                                    verifyStatus = "0";
                                    message = ctx.getString(R.string.message_error_application_id);
                                } else if (TextUtils.isEmpty(api_deviceID) || !api_deviceID.equals(deviceId)) {
                                    verifyStatus = "0";
                                    message = ctx.getString(R.string.message_error_build_process_incomplete);
                                } else {

                                    // Anything thrown in this block is printed and swallowed, so
                                    // the flag writes below still run.
                                    try {
                                        if (!REQUIRED_KEYS_API.isEmpty()) {
                                            REQUIRED_KEYS_API.clear();
                                            REQUIRED_KEYS_API = Arrays.asList(
                                                    "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                    "[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M",
                                                    "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                    "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                    ",4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O,4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O",
                                                    "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                    "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                    "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                    "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                    "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                    "QCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtLQCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtL",
                                                    "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                    "+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx",
                                                    "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                    "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                    "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                    "DH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVcDH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVc",
                                                    "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                    "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                    "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU",
                                                    "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                    "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ",
                                                    "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                    "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                    "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti",
                                                    "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                    "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                    "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                    "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                    "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                    "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnPlRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
                                                    "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                    "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3",
                                                    "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                    "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                    "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                    "CQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVY",
                                                    "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                    "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                    "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The sixteen "dummy_app" flags are set to false again,
                                    // exactly as after a first-run match.
                                    try {
                                        editorSetting.putBoolean("DDDYMDWUL6M6PV6HTRLPPBQTUQOLD", false);
                                        editorSetting.putBoolean("DDD00YMTB43YPZ1OIUCVS06RYOLD", false);
                                        editorSetting.putBoolean("DDDEG3J9WGZ3GWP96XT07MTOLD", false);
                                        editorSetting.putBoolean("DDD8CX5RSIA755BWSKOJYA0OLD", false);
                                        editorSetting.putBoolean("DDDIJV8XQQFR8NVH6UBNREQOLD", false);
                                        editorSetting.putBoolean("DDDBIMCQPWABGZFKE03H16AOLD", false);
                                        editorSetting.putBoolean("DDD38V10MG0G9QBA0I9HC3MOLD", false);
                                        editorSetting.putBoolean("DDD04XG1MDGSVU14EW3JZW8OLD", false);
                                        editorSetting.putBoolean("DDDYMDWUGGL6M6PV6HTRLPPBQTUQOLD", false);
                                        editorSetting.putBoolean("DDD00YMTB43YGGPZ1OIUCVS06RYOLD", false);
                                        editorSetting.putBoolean("DDDEG3J9WGZ3GWP96GGXT07MTOLD", false);
                                        editorSetting.putBoolean("DDD8CX5RSGGIA755BWSKOJYA0OLD", false);
                                        editorSetting.putBoolean("DDDIJV8XQQFR8NVH6UBGGNREQOLD", false);
                                        editorSetting.putBoolean("DDDBIMCQPWAGGBGZFKE03H16AOLD", false);
                                        editorSetting.putBoolean("DDD38V10MG0G9QBA0I9HGGC3MOLD", false);
                                        editorSetting.putBoolean("DDD04XG1MDGGGSVU14EW3JZW8OLD", false);
                                        editorSetting.apply();
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The same keys as after a first-run match are rewritten. The
                                    // first-run flag is already false here, so writing false keeps
                                    // it that way.
                                    try {
                                        editor.putBoolean("ADFIIWTFVKMNVKFBULPTBBKUZSIVIQX", false);
                                        editor.putString("kVHrfsUWunS4MnoxmVlWLlcuzmTD72IjRhtKVAwoTj52UV58y9", DeviceUtils.getDeviceID(ctx));
                                        editor.putString("CPVDGJHBDI", apiKey);
                                        // Storing the newly returned server key updates what the
                                        // next launch compares with. If it now equals the purchase
                                        // key, that launch skips the network.
                                        editor.putString("DNVEOGGXNK", api_API_KEY);
                                        editor.putBoolean("aSy5bif4qac8mCiPzimYSxeXhfnpLQHCcnjI2Ky7IyN4zxEoBH", true);
                                        editor.putBoolean("jVWvf4LZhEMTzkbM6sB6AZzcHvoOZGZcZtrXZQkfMX5EeEO7tF", true);
                                        editor.putBoolean("glq1TP29mnc6jVcSvZyd0wKWBx3u00oY6X5QFGR8eHPdMLkrma", true);
                                        editor.putBoolean("dPauASzmZRmS8AUxFCzEEmozaTQAmuy6Zhc16Qm9AwEaUfav5p", true);
                                        editor.putBoolean("iSrf0PrV59LSUY2NcrBdWMgrs8OCz2cS32ev2JnkNzXBQ1CRqq", true);
                                        editor.putBoolean("xQqr3wLRXvwPDA5OR4ZuDw9bmWF83qWO4G0n0GPxonwR2llkyy", true);
                                        editor.putBoolean("faikEKtOpWVsr1RIOiRWRcQDyNmeYzPwMgIqXVnUqfhJZFSbQf", true);
                                        editor.putBoolean("xzBYwUtTsUTyMf55BZMdwSmHhXAZbulUxBS6p1ysKwC2mP91Dj", true);
                                        editor.putBoolean("e4OAqWdgHOMkQynXQ0ZSSkWxiDW06Rxzz1bWykOKpxc22A0sZk", true);
                                        editor.putBoolean("uAFrnGcF8utdaQ2BZEyeXbqULNI4h9KuJoNW30DAoMZV50mwJW", true);
                                        editor.putBoolean("FRkoUvPZAnqsxoF15JyT7WAQVozSH9jpKIvjFpERiPs1xiNDGT", true);
                                        editor.apply();
                                        // The licence type is saved again, so a change reported by
                                        // the server replaces the earlier value.
                                        editorBuy.putBoolean("is_extended", api_EXTENDED);
                                        editorBuy.apply();
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Anything thrown here is printed and swallowed, so the entry
                                    // loop carries on.
                                    try {
                                        if (!REQUIRED_KEYS_API.isEmpty()) {
                                            REQUIRED_KEYS_API.clear();
                                            REQUIRED_KEYS_API = Arrays.asList(
                                                    "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                    "[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M[icIDAMatLzF%0E)+jR'_6U~hcK7q}]hgDAaXpp1OvvqNG4u2M",
                                                    "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                    "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                    ",4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O,4e5j9e(Zfg}O_wfc3U]=O3Neol}Q~~Z7%o)9je{6N#(21@n;O",
                                                    "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                    "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                    "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                    "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                    "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                    "QCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtLQCU7vHHCAnb#4'lcyV2ks5DhbWkKnEITKks2RssijmdNBi8OtL",
                                                    "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                    "+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx+ufU!NMW$$~AJp.NC.{vB)Y=SqSc;Yt_$T7D;@E(VSK^XhHZZx",
                                                    "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                    "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                    "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                    "DH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVcDH0DzIb}aF;ZB0umdaPSA&S_y&d7eQ-4qrNY+^S4oLPzJubiVc",
                                                    "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                    "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                    "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU",
                                                    "vnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16TvnWLce98bSNMZEtdxdx6wi9DmzsonfoHR9tFMPkN6IxIC5o16T",
                                                    "0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ0Bd2q0B5bLFFY6OkWzD3ejzRa8zJGw5NS0htkjLwxSt4VfWkqZ",
                                                    "ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1ZOhNigNq2FWGJq2Zu5gYnAtX2AcZcnV7G29g3V2nGZrGyjUik1",
                                                    "qypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSoqypSBEZbtWcs9eSUGNFGa5Z4KTDllAp10PQvYiwrQC4wYFUeSo",
                                                    "9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti9laqaAdpf6z2evcCmGsVosZv5hnx2AwKfs25hiqz37fwbu33Ti",
                                                    "545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G545kyJInaxFtUtcfK7BtNRxjRJqpl29uh4Ju8XAlkkLEKXxv4G",
                                                    "94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K94w0YToyMSsy11CXXXULkGjJgXs6KAwR1AEay3wt8OxdMFvy3K",
                                                    "2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k2wBM5WidKZw4TIg13MJRNBnyGF375dJEej7sokaaRBCFn47e2k",
                                                    "VVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWfVVEFsYOhkCKwm6geC27PocCo3d3hW5WLLxVc2WdLo5me1azvWf",
                                                    "RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1RJf2tMxMoHSEqv5mn4489uvgyftLsGKzg2NxRKfWo1WxVJAjz1",
                                                    "lRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnPlRflt8A3wliQsmdjx8ifGrp4WyPseV45EkzAxAXk5aTcPZsnnP",
                                                    "WEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jAWEDTwnaYaeGmcr8PMWEjl6TuV9XAalnLVb8KrpnxcR9Wevq9jA",
                                                    "Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3Ad3tU4rrn5FGe1mUIs0gXqxK26eTzdwf1QYtKQ2msXgNbIdMW3",
                                                    "UMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlmUMdRSgXno5R595OJmG3EPz1Z8SNts5p4uBBqPPnBCZIMKdoFlm",
                                                    "P7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1QznP7l6CHT8nmjabAr1WmsVNJCvdgVt8RbVKknypNBnc8s6zH1Qzn",
                                                    "InYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwfInYJF9U8VwfVuvnMxvdoEiKnDad7RAa79ZBaiazABaXIbKnBwf",
                                                    "CQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVYCQ1HJQj2bksX7FZ4VOpSRzjKj5RxHGctHq7ztMOUZggfQRozVY",
                                                    "UNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoyUNuCvi0kuU8GrZd7TwFbyszJIalbTh2TRbd07TBlRGeEPcjCoy",
                                                    "HS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1wHS4EPQ1Ms3LnXuCJ4o0j0moHMeUYykTEeanaZQf9iRhH56Xz1w",
                                                    "4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU4GfdUrhVrog274MrIChbaaiLEDv6OPNdaLtgdahaHJ6BPKW6CU");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (final Exception e) {
                            // One malformed entry ends the run with "0", even after earlier
                            // entries were read.
                            return "0";
                        }
                    }
                    // Reaching here means every entry was read. Whether the licence passed is
                    // decided in onPostExecute from verifyStatus.
                    return "1";
                } else {
                    // Needed because the field starts at "0". Without this line a matching stored
                    // key would still lead to onError("") instead of onConnected.
                    verifyStatus = "1";
                    return "1";
                }
            }
        } catch (Exception ignore) {
            // Failures outside the inner catches, such as opening a preference file, end the run
            // here with "0".
            return "0";
        }
    }

    /**
     * Result and status decide the callback: "1" with any status other than "0" calls onConnected,
     * "1" with status "0" calls onError(message), and anything else calls onError("").
     */
    @Override
    public void onPostExecute(String result) {
        // A null result is handled like "0" and gives an error with an empty message.
        if (result == null) {
            listener.onError("");
        } else if ("1".equals(result)) {
            // The test is against "0" rather than for "1", so any other status string left by the
            // server also leads to onConnected.
            if (!"0".equals(verifyStatus)) {
                listener.onConnected();
            } else {
                // The message is the server's MSG when the server sent status "0". It is a local
                // resource string when an id check failed, and "" when the reply array was empty.
                listener.onError(message);
            }
        } else {
            // A "0" result ignores message, so the listener gets an empty string even if an
            // entry's MSG had been read before the failure.
            listener.onError("");
        }
    }

    /**
     * The listener is told that pairing has started before the base class's own onPreExecute runs.
     */
    @Override
    public void onPreExecute() {
        listener.onStartPairing();
        super.onPreExecute();
    }
}
