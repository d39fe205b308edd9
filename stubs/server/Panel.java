// Stand-in for the admin panel (*.example/api): data = Base64 JSON with helper_name; replies rooted at LANTEVIK_APP.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import static server.Json.obj;

public final class Panel {
    /** Helpers whose callers read LANTEVIK_APP as an array; all others get an object. */
    static final Set<String> ARRAY = Set.of("customer_login", "customer_register", "customer_trial_create",
            "get_trial", "add_trial", "get_activation_code", "get_device_user", "get_poster", "post_report");

    final Map<String, Object> app;
    final Map<String, Object> data;
    final List<Map<String, Object>> customers;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, long[]> access = new HashMap<>();
    final Set<String> deviceTrials = new HashSet<>();
    final Map<String, Map<String, Object>> orders = new HashMap<>();
    /** Synced items by scope ("customer:" + id or "line:" + ref), each by kind and key. */
    public final Map<String, Map<String, Map<String, Object>>> sync = new HashMap<>();
    /** Unlock codes a test registered: code to the days of paid access it gives. */
    final Map<String, Integer> unlockCodes = new HashMap<>();
    final AtomicLong seq = new AtomicLong(1000);
    /** What the app posted: reports, crashes, reported categories and notification acks, in order. */
    public final List<Map<String, Object>> posted = new ArrayList<>();

    Panel(Map<String, Object> data) {
        this.data = data;
        this.app = map(data, "app");
        this.customers = (List<Map<String, Object>>) data.get("customers");
        for (Map<String, Object> c : customers) for (String k : new String[]{"accounts", "devices"}) c.putIfAbsent(k, new ArrayList<>());
    }

    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg, null, false, false);
        }
    }

    synchronized void setAccess(String deviceId, String state, int days) {
        access.put(deviceId, new long[]{"paid".equals(state) ? 2 : "trial".equals(state) ? 1 : 0,
                now() + days * 86400L});
    }

    /** A test's own call: the 16-symbol code (dashes aside) redeems once, for days of paid access. */
    public synchronized void addUnlockCode(String code, int days) {
        unlockCodes.put(code.replace("-", ""), days);
    }

    /** A test's own call: get_device_user answers this line for the device id or pairing code. */
    public synchronized void linkDevice(String deviceId, String userName, String password, String dnsBase) {
        map(data, "device_users").put(deviceId, List.of(obj("id", String.valueOf(seq.incrementAndGet()),
                "user_type", "xtream", "user_name", userName, "user_password", password, "dns_base", dnsBase)));
    }

    synchronized String handle(Map<String, String> form) {
        Map<String, Object> r;
        try {
            String d = form.get("data");
            if (d == null) {
                r = new HashMap<>(form);
            } else {
                String json = new String(Base64.getMimeDecoder().decode(d.replace(' ', '+')
                        .replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8).trim();
                if (!json.startsWith("{")) json = URLDecoder.decode(json, StandardCharsets.UTF_8);
                r = (Map<String, Object>) Json.parse(json);
            }
        } catch (RuntimeException e) {
            return Json.write(obj("LANTEVIK_APP", obj("success", "0", "MSG", "Bad request data")));
        }
        String helper = s(r, "helper_name");
        Object out;
        try {
            need(r, "helper_name", "application_id");
            out = answer(helper, r);
        } catch (Refused e) {
            Map<String, Object> err = obj("success", "0", "MSG", e.getMessage());
            out = ARRAY.contains(helper) ? new ArrayList<>(List.of(err)) : err;
        }
        return Json.write(obj("LANTEVIK_APP", out));
    }

    Object answer(String h, Map<String, Object> r) {
        switch (h) {
            case "app_details":
                return ok("details", List.of(map(app, "details")), "select_page", list(app, "select_page"));
            case "app_features": {
                // The app sends the version it holds: the same one comes back without the set.
                Map<String, Object> f = map(app, "features");
                return s(r, "v").equals(s(f, "v")) ? ok("v", f.get("v")) : ok(f);
            }
            case "get_announcements":
                return ok("items", app.get("announcements"));
            case "get_poster": {
                List<Object> out = new ArrayList<>();
                for (Object img : list(map(app, "posters"), need(r, "poster_type")[0])) out.add(obj("poster_image", img));
                if (out.isEmpty()) throw new Refused("No posters of this type");
                out.add(ok());
                return out;
            }
            case "app_access_check": {
                String dev = need(r, "device_id")[0];
                long[] a = access(dev);
                String state = a[0] == 2 ? "paid" : a[0] == 1 ? "trial" : "expired";
                Map<String, Object> sub = map(app, "subscribe");
                Map<String, Object> m = ok("status", state, "device_id", dev, "source", a[0] == 0 ? "" : "panel",
                        "days_left", a[0] == 0 ? "0" : String.valueOf((a[1] - now() + 86399) / 86400),
                        "trial_label", a[0] == 1 ? "Trial" : "", "free_request", "false", "requested", "0",
                        "unlock", map(app, "unlock"), "code", obj(), "billing", billing(dev));
                m.putAll(sub);
                return m;
            }
            case "app_billing_info":
                return ok(billing(need(r, "device_id")[0]));
            case "app_checkout_start": {
                String[] f = need(r, "device_id", "plan_id");
                Map<String, Object> plan = null;
                for (Object p : (List<?>) map(app, "billing").get("plans"))
                    if (f[1].equals(s(p, "id"))) plan = m(p);
                if (plan == null) throw new Refused("Unknown plan");
                String ref = "ORD" + seq.incrementAndGet();
                orders.put(ref, obj("device_id", f[0], "plan_id", f[1], "status", "started",
                        "customer_id", r.containsKey("customer_id") ? session(r).get("customer_id") : ""));
                return ok("ref", ref, "checkout_url", "https://service.example/pay/" + ref,
                        "pay_page", "https://service.example/pay", "plan_name", plan.get("name"),
                        "amount", plan.get("price"), "currency", map(app, "billing").get("currency"));
            }
            case "app_payment_submit":
            case "app_payment_status": {
                Map<String, Object> o = orders.get(need(r, "ref")[0]);
                if (o == null) throw new Refused("Unknown order");
                if (h.equals("app_payment_submit")) o.put("status", "pending");
                return ok("ref", r.get("ref"), "status", access(s(o, "device_id"))[0] == 2 ? "approved" : o.get("status"));
            }
            case "app_unlock_buy_link":
                return ok("url", map(app, "unlock").get("buy_url"));
            case "app_unlock_redeem": {
                String[] f = need(r, "device_id", "code");
                Integer days = unlockCodes.remove(f[1]);
                if (days == null) throw new Refused("Invalid code");
                setAccess(f[0], "paid", days);
                return ok("MSG", "Code redeemed");
            }
            case "customer_login":
            case "customer_register": {
                String[] f = need(r, "customer_email", "customer_password");
                String dev = s(r, "device_id");
                Map<String, Object> c = byEmail(f[0]);
                if (h.equals("customer_register")) {
                    if (c != null) throw new Refused("Email already registered");
                    c = obj("customer_id", String.valueOf(seq.incrementAndGet()), "customer_name", need(r, "customer_name")[0],
                            "customer_email", f[0], "customer_password", f[1], "trial_password", "",
                            "accounts", new ArrayList<>(), "devices", new ArrayList<>());
                    customers.add(c);
                } else if (c == null || !f[1].equals(c.get("customer_password"))) {
                    throw new Refused("Wrong email or password");
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, s(c, "customer_id"));
                List<Object> devs = list(c, "devices");
                devs.removeIf(d -> dev.equals(s(d, "device_id")));
                if (!dev.isEmpty()) devs.add(obj("id", String.valueOf(seq.incrementAndGet()), "device_id", dev,
                        "device_name", s(r, "device_name"), "last_login_on", String.valueOf(now())));
                return List.of(ok("customer_id", c.get("customer_id"), "customer_name", c.get("customer_name"),
                        "customer_email", c.get("customer_email"), "auth_token", token,
                        "devices_used", String.valueOf(devs.size()), "devices_allowed", "5"));
            }
            case "customer_forgot_password":
                if (byEmail(need(r, "customer_email")[0]) == null) throw new Refused("No account with this email");
                return ok("MSG", "A reset link was sent to " + r.get("customer_email"));
            case "get_trial":
                if (deviceTrials.contains(need(r, "device_id")[0])) throw new Refused("Trial already used on this device");
                return List.of(ok("MSG", "A free trial is available"));
            case "add_trial": {
                if (!deviceTrials.add(need(r, "device_id")[0])) throw new Refused("Trial already used on this device");
                Map<String, Object> line = trialLine(map(data, "xtream").get("dns_base"), 24);
                return List.of(ok("MSG", "Trial created"), line);
            }
            case "get_activation_code": {
                List<Object> out = lines(r, "activation_codes", "activation_code");
                if (out.isEmpty()) throw new Refused("Invalid activation code");
                out.add(ok());
                return out;
            }
            case "get_device_user":
                return lines(r, "device_users", "device_id");
            case "get_hidden_categories":
                return ok(sections(map(app, "hidden_categories")));
            case "get_line_hidden_categories":
                need(r, "dns_base", "user_name");
                return ok(sections((Map<String, Object>) map(data, "line_hidden_categories").getOrDefault(s(r, "user_name"), Map.of())));
            case "report_categories":
            case "post_report":
            case "post_crash":
            case "notif_ack": {
                need(r, h.equals("post_report") ? new String[]{"report_title", "report_msg"}
                        : h.equals("notif_ack") ? new String[]{"ev"} : h.equals("report_categories") ? new String[]{"cat_type"} : new String[0]);
                posted.add(r);
                return h.equals("post_report") ? List.of(ok("MSG", "Report received", "code", "R" + seq.incrementAndGet())) : ok();
            }
            case "notif_poll":
                return ok("c", "c" + Integer.toHexString(need(r, "device_id")[0].hashCode()), "items", app.get("notifications"));
            case "sync_state":
            case "sync_pull":
            case "sync_push":
            case "sync_wipe":
                return sync(h, r);
            default:
                if (h.startsWith("customer_")) return customer(h, r, session(r));
                throw new Refused("Unknown helper_name");
        }
    }

    Object customer(String h, Map<String, Object> r, Map<String, Object> c) {
        List<Object> accounts = list(c, "accounts");
        switch (h) {
            case "customer_update_profile":
                c.put("customer_name", need(r, "customer_name")[0]);
                return ok("id", c.get("customer_id"));
            case "customer_change_password": {
                String[] f = need(r, "current_password", "new_password");
                if (!f[0].equals(c.get("customer_password"))) throw new Refused("Current password is wrong");
                c.put("customer_password", f[1]);
                return ok("id", c.get("customer_id"));
            }
            case "customer_get_accounts":
                accounts.sort((a, b) -> Long.compare(num(a, "sort_order"), num(b, "sort_order")));
                return ok("accounts", accounts);
            case "customer_add_account": {
                String[] f = need(r, "user_type", "dns_base");
                if (!"m3u".equals(f[0])) need(r, "user_name", "user_password");
                Map<String, Object> a = obj("id", String.valueOf(seq.incrementAndGet()), "added_by_customer", "1",
                        "is_favorite", "0", "sort_order", String.valueOf(accounts.size()));
                fill(a, r);
                accounts.add(a);
                return ok("id", a.get("id"));
            }
            case "customer_update_account":
                fill(account(accounts, r), r);
                return ok("id", r.get("account_id"));
            case "customer_delete_account":
                accounts.remove(account(accounts, r));
                return ok("id", r.get("account_id"));
            case "customer_set_favorite":
                account(accounts, r).put("is_favorite", "1".equals(s(r, "is_favorite")) ? "1" : "0");
                return ok("id", r.get("account_id"));
            case "customer_reorder_accounts": {
                String[] ids = need(r, "ordered_ids")[0].split(",");
                for (int i = 0; i < ids.length; i++)
                    for (Object a : accounts)
                        if (ids[i].trim().equals(s(a, "id"))) (m(a)).put("sort_order", String.valueOf(i));
                return ok();
            }
            case "customer_get_devices": {
                List<Object> out = new ArrayList<>();
                for (Object o : list(c, "devices")) {
                    Map<String, Object> d = new LinkedHashMap<>(m(o));
                    d.put("is_current", s(d, "device_id").equals(s(r, "device_id")) ? "1" : "0");
                    out.add(d);
                }
                return ok("devices", out);
            }
            case "customer_remove_device":
                if (!list(c, "devices").removeIf(d -> s(d, "id").equals(need(r, "device_pk")[0])))
                    throw new Refused("Unknown device");
                return ok();
            case "customer_get_hidden_categories":
                return ok(sections(map(c, "hidden")));
            case "customer_set_hidden_categories": {
                String type = need(r, "cat_type")[0];
                if (!List.of("live", "movie", "series").contains(type)) throw new Refused("Unknown cat_type");
                map(c, "hidden").put(type, r.get("hidden") instanceof List ? r.get("hidden") : new ArrayList<>());
                return ok();
            }
            case "customer_trial_check":
            case "customer_trial_create": {
                if (!need(r, "trial_password")[0].equals(c.get("trial_password"))) throw new Refused("Wrong trial password");
                Map<String, Object> trials = map(c, "trials");
                List<Object> services = new ArrayList<>();
                for (Object o : (List<?>) data.get("services")) {
                    Map<String, Object> sv = new LinkedHashMap<>(m(o));
                    Object line = trials.get(s(sv, "service_id"));
                    if (h.equals("customer_trial_create") && s(sv, "service_id").equals(need(r, "iptv_service_id")[0])) {
                        if (line != null) throw new Refused("Trial already used for this service");
                        line = trialLine(sv.get("dns_base"), num(sv, "trial_duration"));
                        trials.put(s(sv, "service_id"), line);
                        sv.putAll(m(line));
                        return List.of(ok(sv));
                    }
                    sv.put("trial_status", line == null ? "eligible" : "active");
                    if (line != null) sv.putAll(m(line));
                    services.add(sv);
                }
                if (h.equals("customer_trial_create")) throw new Refused("Unknown service");
                return ok("services", services);
            }
            default:
                throw new Refused("Unknown helper_name");
        }
    }

    Object sync(String h, Map<String, Object> r) {
        Map<String, Object> c = s(r, "customer_id").isEmpty() || "0".equals(s(r, "customer_id")) ? null : lineOwner(r);
        String scope = c == null ? "line:" + need(r, "line_ref")[0] : "customer:" + c.get("customer_id");
        // A customer's first request finds what its other devices synced before (data "synced").
        Map<String, Map<String, Object>> items = sync.computeIfAbsent(scope, k -> {
            Map<String, Map<String, Object>> held = new LinkedHashMap<>();
            for (Object o : c == null ? List.of() : list(c, "synced")) held.put(s(o, "kind") + "\n" + s(o, "key"), new LinkedHashMap<>(m(o)));
            return held;
        });
        long rev = 0;
        for (Map<String, Object> it : items.values()) rev = Math.max(rev, num(it, "rev"));
        switch (h) {
            case "sync_push":
                if (!(r.get("ops") instanceof List)) throw new Refused("Missing field: ops");
                for (Object o : (List<?>) r.get("ops")) {
                    Map<String, Object> op = new LinkedHashMap<>(m(o));
                    op.put("rev", ++rev);
                    items.remove(s(op, "kind") + "\n" + s(op, "key"));
                    items.put(s(op, "kind") + "\n" + s(op, "key"), op);
                }
                return ok("on", 1, "rev", rev);
            case "sync_pull": {
                long since = num(r, "since");
                long reset = since > rev ? 1 : 0;
                if (reset == 1) since = 0;
                long limit = r.containsKey("limit") ? num(r, "limit") : 500;
                List<Object> out = new ArrayList<>();
                long cursor = since;
                for (Map<String, Object> it : items.values()) {
                    if (num(it, "rev") <= since) continue;
                    if (out.size() == limit) return ok("items", out, "cursor", cursor, "more", 1, "reset", reset);
                    Map<String, Object> o = new LinkedHashMap<>(it);
                    cursor = (Long) o.remove("rev");
                    out.add(o);
                }
                return ok("items", out, "cursor", Math.max(cursor, rev), "more", 0, "reset", reset);
            }
            case "sync_wipe":
                items.clear();
                return ok("on", 1, "rev", 0);
            default:
                return ok("on", 1, "rev", rev);
        }
    }

    // --- helpers ---

    Map<String, Object> billing(String dev) {
        long[] a = access(dev);
        Map<String, Object> b = new LinkedHashMap<>(map(app, "billing"));
        b.put("paid_until", a[0] == 2 ? String.valueOf(a[1]) : "0");
        b.put("paid_days_left", a[0] == 2 ? String.valueOf((a[1] - now() + 86399) / 86400) : "0");
        return b;
    }

    long[] access(String dev) {
        long[] a = access.getOrDefault(dev, access.get("*"));
        return a == null || a[1] < now() ? new long[]{0, 0} : a;
    }

    Map<String, Object> session(Map<String, Object> r) {
        String[] f = need(r, "customer_id", "auth_token");
        if (!f[0].equals(sessions.get(f[1]))) throw new Refused("Session expired, please log in again");
        for (Map<String, Object> c : customers) if (f[0].equals(s(c, "customer_id"))) return c;
        throw new Refused("Unknown customer");
    }

    /** The customer one of whose lines the sync token was made from: hex SHA-256 of user name, newline, password. */
    Map<String, Object> lineOwner(Map<String, Object> r) {
        String[] f = need(r, "customer_id", "auth_token");
        for (Map<String, Object> c : customers) {
            if (!f[0].equals(s(c, "customer_id"))) continue;
            for (Object a : list(c, "accounts")) {
                byte[] d;
                try {
                    d = MessageDigest.getInstance("SHA-256").digest((s(a, "user_name") + "\n" + s(a, "user_password")).getBytes(StandardCharsets.UTF_8));
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                if (f[1].equals(HexFormat.of().formatHex(d))) return c;
            }
        }
        throw new Refused("Unknown line for this customer");
    }

    Map<String, Object> byEmail(String email) {
        for (Map<String, Object> c : customers) if (email.equalsIgnoreCase(s(c, "customer_email"))) return c;
        return null;
    }

    Map<String, Object> account(List<Object> accounts, Map<String, Object> r) {
        String id = need(r, "account_id")[0];
        for (Object a : accounts) if (id.equals(s(a, "id"))) return m(a);
        throw new Refused("Unknown account");
    }

    static void fill(Map<String, Object> a, Map<String, Object> r) {
        for (String k : new String[]{"iptv_service_name", "user_type", "user_name", "user_password", "dns_base", "expiry_date"})
            if (r.containsKey(k)) a.put(k, s(r, k));
    }

    /** Creates a trial line on the Xtream stub that ends after the given hours. */
    Map<String, Object> trialLine(Object dnsBase, long hours) {
        String user = "trial" + seq.incrementAndGet();
        String pass = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000000L, 36);
        long exp = now() + hours * 3600;
        StubServers.xtream.addUser(user, pass, exp, true);
        return obj("user_type", "xtream", "user_name", user, "user_password", pass, "dns_base", dnsBase,
                "trial_expires_on", String.valueOf(exp));
    }

    /** The lines stored in data under the request's code or device id, each row naming it. */
    List<Object> lines(Map<String, Object> r, String table, String key) {
        String value = need(r, key)[0];
        List<Object> out = new ArrayList<>();
        for (Object u : list(map(data, table), value)) {
            Map<String, Object> row = new LinkedHashMap<>(m(u));
            row.put(key, value);
            out.add(row);
        }
        return out;
    }

    static Map<String, Object> sections(Map<String, Object> hidden) {
        Map<String, Object> m = obj("sync", 1);
        for (String t : new String[]{"live", "movie", "series"}) m.put(t, obj("ids", list(hidden, t), "names", List.of()));
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("success", "1", "MSG", "");
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = ok();
        m.putAll(fields);
        return m;
    }

    /** The values of the fields, or the error answer naming the first one missing or blank. */
    static String[] need(Map<String, Object> r, String... keys) {
        String[] out = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            out[i] = s(r, keys[i]).trim();
            if (out[i].isEmpty()) throw new Refused("Missing field: " + keys[i]);
        }
        return out;
    }

    static Map<String, Object> m(Object o) {
        return (Map<String, Object>) o;
    }

    static String s(Object m, String k) {
        Object v = m(m).get(k);
        return v == null ? "" : v.toString();
    }

    static long num(Object m, String k) {
        try {
            return Long.parseLong(s(m, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Map<String, Object> m, String k) {
        return (Map<String, Object>) m.computeIfAbsent(k, x -> new LinkedHashMap<>());
    }

    static List<Object> list(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof List ? (List<Object>) v : List.of();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
