package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths of the account jobs, kept in
 * memory while the server runs.
 * <ul>
 * <li>/login_signup/: type 1 signs an email up (HTTP 501 with the account when the address is
 * taken), type 2 logs in (502: no such address, 503: wrong password); a Google login
 * (thridparty_g 1) signs its address up on first use. The answer names the account twice, as
 * the sign-in screens read it: "data" (accountId, userName) and "details" (id, token, name,
 * avatar).</li>
 * <li>/pull_user_info/: the account of uid, as app.model.UserInfo, with the profile last pushed.</li>
 * <li>/push_user_info/: keeps the profile the profile page sends (name, gender, birth) on the
 * account of uid.</li>
 * <li>/forget_passwd/: records a reset mail for a known address (502 for an unknown one).</li>
 * <li>/commit_user_feedback_new/: keeps the feedback (mail, content, fb_type).</li>
 * <li>/notices_list/: the notices of account.json newer than last_timestamp, newest first.</li>
 * <li>/invite_code_dealt/, /invite_active/, /check_invited_coins/, /verify_sharelink/: an invite
 * code per device, the friends that activated it, and the progress toward INVITE_GOAL.</li>
 * </ul>
 * A failure is sent with its HTTP status ("http_status", which BackendStandIn sends as the status).
 */
public class AccountPaths {

    /** How many activated invites remove the ads. */
    static final int INVITE_GOAL = 3;

    /** Address (lower case) to account: uid, email, passwd, name, favPlid, token. */
    private static final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static final List<String> resetMails = new ArrayList<>();
    /** device to its invite code, and code to the number of friends that activated it. */
    private static final Map<String, String> inviteCodes = new LinkedHashMap<>();
    private static final Map<String, Integer> activations = new LinkedHashMap<>();
    private static JsonObject data;

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static synchronized JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/login_signup/":
                return loginSignUp(p);
            case "/pull_user_info/":
                return userInfo(p.get("uid"));
            case "/push_user_info/":
                return keepProfile(p);
            case "/forget_passwd/":
                return resetPassword(p.get("email"));
            case "/commit_user_feedback_new/":
                return keepFeedback(p);
            case "/notices_list/":
                return notices(p.get("last_timestamp"));
            case "/invite_code_dealt/":
                return inviteCode(p.get("deviceNo") + "/" + p.get("brand") + "/" + p.get("model"));
            case "/invite_active/":
                return activate(p.get("invite_code"));
            case "/check_invited_coins/":
                return invitedCoins(p.get("invite_code"));
            case "/verify_sharelink/":
                return inviteProgress();
            default:
                return null;
        }
    }

    /** The feedback received so far, oldest first: each with mail, content and fb_type. */
    public static synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The addresses a password reset mail went to, oldest first. */
    public static synchronized List<String> resetMails() {
        return new ArrayList<>(resetMails);
    }

    private static JsonObject loginSignUp(Map<String, String> p) {
        String email = p.get("email");
        String password = p.get("passwd");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return failure(400, "email and passwd are needed", null);
        }
        JsonObject account = accounts.get(email.toLowerCase());
        boolean google = "1".equals(p.get("thridparty_g"));
        if ("1".equals(p.get("type")) && !google) {
            if (account != null) {
                return failure(501, "email exists already", signedIn(account));
            }
            account = newAccount(email, password, p.get("tp_name"));
        } else if (account == null) {
            if (!google) {
                return failure(502, "email has not been registered", null);
            }
            account = newAccount(email, password, p.get("tp_name"));
        } else if (!google && !account.get("passwd").getAsString().equals(password)) {
            return failure(503, "email or password incorrect", null);
        }
        return signedIn(account);
    }

    private static JsonObject newAccount(String email, String password, String name) {
        String uid = "u" + (accounts.size() + 1);
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("email", email);
        account.addProperty("passwd", password);
        account.addProperty("name", name == null || name.isEmpty() ? email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')) : name);
        account.addProperty("favPlid", "fav_" + uid);
        account.addProperty("token", Long.toHexString(Double.doubleToLongBits(Math.random())));
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    private static JsonObject signedIn(JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("accountId", account.get("uid").getAsString());
        data.addProperty("userName", account.get("name").getAsString());
        data.addProperty("token", account.get("token").getAsString());
        JsonObject details = new JsonObject();
        details.addProperty("id", account.get("uid").getAsString());
        details.addProperty("token", account.get("token").getAsString());
        details.addProperty("name", account.get("name").getAsString());
        details.addProperty("avatar", "");
        JsonObject answer = BackendStandIn.envelope(200, "ok", data);
        answer.add("details", details);
        return answer;
    }

    private static JsonObject account(String uid) {
        for (JsonObject account : accounts.values()) {
            if (account.get("uid").getAsString().equals(uid)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject userInfo(String uid) {
        JsonObject account = account(uid);
        if (account == null) {
            return failure(404, "no such user: " + uid, null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("favPlid", account.get("favPlid").getAsString());
        info.addProperty("name", account.get("name").getAsString());
        info.addProperty("nickName", account.get("name").getAsString());
        info.addProperty("email", account.get("email").getAsString());
        info.addProperty("gender", account.has("gender") ? account.get("gender").getAsString() : "");
        info.addProperty("birthday", account.has("birth") ? account.get("birth").getAsString() : "");
        info.addProperty("avatarUrl", "");
        return BackendStandIn.envelope(200, "ok", info);
    }

    private static JsonObject keepProfile(Map<String, String> p) {
        JsonObject account = account(p.get("uid"));
        if (account == null) {
            return failure(404, "no such user: " + p.get("uid"), null);
        }
        account.addProperty("name", p.get("name"));
        account.addProperty("gender", p.get("gender"));
        account.addProperty("birth", p.get("birth"));
        return BackendStandIn.envelope(200, "ok", new JsonObject());
    }

    private static JsonObject resetPassword(String email) {
        if (email == null || !accounts.containsKey(email.toLowerCase())) {
            return failure(502, "email has not been registered", null);
        }
        resetMails.add(email);
        return BackendStandIn.envelope(200, "ok", null);
    }

    private static JsonObject keepFeedback(Map<String, String> p) {
        if (p.get("content") == null || p.get("content").isEmpty()) {
            return failure(400, "content is needed", null);
        }
        JsonObject item = new JsonObject();
        item.addProperty("mail", p.get("mail"));
        item.addProperty("content", p.get("content"));
        item.addProperty("fb_type", p.get("fb_type"));
        feedback.add(item);
        // The app reads its reply as IndexedText, whose status is "code".
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("text", "thanks");
        return answer;
    }

    /** The notices pushed after last_timestamp (as the app keeps it, seconds), newest first. */
    private static JsonObject notices(String lastTimestamp) {
        long after = lastTimestamp == null || lastTimestamp.trim().isEmpty() ? 0 : Long.parseLong(lastTimestamp.trim());
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement notice : data().getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("push_time").getAsLong() > after) {
                newer.add(notice.getAsJsonObject());
            }
        }
        newer.sort((a, b) -> Long.compare(b.get("push_time").getAsLong(), a.get("push_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject notice : newer) {
            list.add(notice);
        }
        return BackendStandIn.envelope(200, "ok", list);
    }

    private static JsonObject inviteCode(String device) {
        String code = inviteCodes.get(device);
        if (code == null) {
            code = "INV" + (1000 + inviteCodes.size());
            inviteCodes.put(device, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_code", code);
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject activate(String code) {
        if (code == null || !inviteCodes.containsValue(code)) {
            return failure(404, "no such invite code", null);
        }
        activations.put(code, activations.getOrDefault(code, 0) + 1);
        return BackendStandIn.envelope(200, "ok", null);
    }

    private static JsonObject invitedCoins(String code) {
        int active = code == null ? 0 : activations.getOrDefault(code, 0);
        JsonObject data = new JsonObject();
        data.addProperty("history_active_count", active);
        data.addProperty("coins_nows_active_count", active);
        return BackendStandIn.envelope(200, "ok", data);
    }

    /** The invite progress (StatsBean): the friends that activated this device's codes. */
    private static JsonObject inviteProgress() {
        int current = 0;
        for (int count : activations.values()) {
            current += count;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", INVITE_GOAL);
        data.addProperty("current", Math.min(current, INVITE_GOAL));
        data.addProperty("used", 0);
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject failure(int status, String msg, JsonObject with) {
        JsonObject answer = with != null ? with.deepCopy() : new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.addProperty("http_status", status);
        return answer;
    }

    private static JsonObject data() {
        if (data == null) {
            try {
                InputStream in = AccountPaths.class.getResourceAsStream("account.json");
                if (in == null) {
                    in = new FileInputStream(new File("stubs/com/jaltelor/jaltelor/standin/account.json"));
                }
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    data = JsonParser.parseReader(reader).getAsJsonObject();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
