// Stand-in server for the unreachable back ends: the loyalty API under /galberia/ (users, balance, rewards, check-ins, messages, gift cards).
package stubserver;

import static stubserver.Http.arr;
import static stubserver.Http.bool;
import static stubserver.Http.has;
import static stubserver.Http.lng;
import static stubserver.Http.num;
import static stubserver.Http.obj;
import static stubserver.Http.round2;
import static stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calls other than meta.json and the sign-in family need "Authorization: Bearer {access token}"
 * (401 otherwise). Failures answer 422 with {"errors": {"base" or a field: ["message"]}}.
 * Check-in codes (bar code or QR) read "{store number}-{amount in cents}-{transaction}", for
 * example "1001-2450-7781"; each code counts once.
 */
final class Loyalty {
    private static final Pattern RECEIPT = Pattern.compile("^(\\d+)[-:](\\d+)[-:](\\w+)$");
    private static final Set<String> PROFILE_KEYS = Set.of("email", "first_name", "last_name", "address", "anniversary",
            "birthday", "city", "gender", "phone", "secondary_email", "state", "zip_code", "favourite_location_ids",
            "marketing_email_subscription", "marketing_pn_subscription", "terms_and_conditions", "avatar_remote_url",
            "profile_field_answers", "external_source", "external_source_id", "send_compliance_sms", "gcm_token");
    private final State st;
    private final Checkout checkout;
    private final Set<String> usedCodes = new HashSet<>();

    Loyalty(State st, Checkout checkout) {
        this.st = st;
        this.checkout = checkout;
    }

    Http.Resp handle(Http.Req r) {
        if (r.is("GET", "meta.json")) return Http.Resp.json(meta(r));
        if (r.is("POST", "users/login")) {
            JsonObject u = r.json().getAsJsonObject("user");
            State.Member m = byEmail(str(u, "email", ""));
            if (m == null || !m.password.equals(str(u, "password", ""))) throw fail("base", "Incorrect information submitted. Please retry.");
            return Http.Resp.json(userResponse(m, newToken(m)));
        }
        if (r.is("POST", "users")) return Http.Resp.json(signUp(r.json().getAsJsonObject("user")));
        if (r.is("POST", "users/connect_with_facebook")) {
            String fb = str(r.json().getAsJsonObject("user"), "facebook_access_token", "");
            if (fb.isBlank()) throw fail("facebook_access_token", "can't be blank");
            State.Member m = st.members.values().stream().filter(x -> fb.equals(x.fbToken)).findFirst().orElse(null);
            if (m == null) {
                m = newMember(obj("email", "fb" + Integer.toHexString(fb.hashCode()) + "@facebook.invalid", "first_name", "Facebook",
                        "last_name", "User"), UUID.randomUUID().toString());
                m.fbToken = fb;
            }
            return Http.Resp.json(userResponse(m, newToken(m)));
        }
        if (r.is("POST", "users/forgot_password")) {
            // A known member's reset request is recorded (the e-mail a real server would send).
            State.Member reset = byEmail(str(r.json().getAsJsonObject("user"), "email", ""));
            if (reset != null) st.passwordResets.add(str(reset.profile, "email", ""));
            return Http.Resp.empty();
        }
        if (r.is("DELETE", "users/logout")) {
            st.accessTokens.remove(str(r.json(), "access_token", ""));
            return Http.Resp.empty();
        }
        State.Member m = auth(r);
        if (r.is("PUT", "users")) return Http.Resp.json(update(m, r.json().getAsJsonObject("user"), bearer(r)));
        if (r.is("GET", "users/balance")) {
            JsonObject bal = balance(m);
            return Http.Resp.json(obj("account_balance", bal, "account_balance_details", bal, "rewards", rewards(m),
                    "redeemables", redeemables(), "points_balance", bal.get("redeemable_points"), "user", user(m),
                    "items", activeBankedRedemptions(m)));
        }
        if (r.is("GET", "checkins/account_balance")) {
            JsonArray banked = new JsonArray();
            for (State.Redemption x : m.redemptions) if (x.redeemableId != null && x.redeemableId == 0) banked.add(redemption(x));
            return Http.Resp.json(obj("rewards", rewards(m), "banked_redemptions", banked, "account_balance_details", balance(m)));
        }
        if (r.is("GET", "users/account_history")) return Http.Resp.json(history(m));
        if (r.is("GET", "messages")) {
            List<JsonObject> list = new ArrayList<>(m.messages.values());
            list.sort((a, b) -> Long.compare(lng(a, "rank", 0), lng(b, "rank", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject msg : list) out.add(message(msg));
            return Http.Resp.json(obj("messages", out));
        }
        if (r.is("POST", "message_readerships")) {
            for (String id : str(r.json(), "user_rich_notifications", "").split(",")) {
                JsonObject msg = id.isBlank() ? null : m.messages.get(Long.parseLong(id.trim()));
                if (msg != null && !has(msg, "read_at")) msg.addProperty("read_at", st.iso());
            }
            return Http.Resp.empty();
        }
        if (r.is("DELETE", "message_readerships/*")) {
            if (m.messages.remove(r.pl(0)) == null) throw State.notFound("Message " + r.p(0));
            return Http.Resp.empty();
        }
        if (r.is("POST", "gift_cards")) return Http.Resp.json(addGiftCard(m, r));
        if (r.is("GET", "gift_cards")) {
            JsonArray out = new JsonArray();
            for (JsonObject c : m.giftCards) out.add(giftCard(m, c));
            return Http.Resp.json(out);
        }
        if (r.is("GET", "gift_cards/*/balance")) return Http.Resp.json(giftCard(m, card(m, r.p(0))));
        if (r.is("DELETE", "gift_cards/*")) {
            m.giftCards.remove(card(m, r.p(0)));
            return Http.Resp.empty();
        }
        if (r.is("POST", "checkins/barcode")) return Http.Resp.json(checkin(m, str(r.json(), "bar_code", ""), r.json()));
        if (r.is("POST", "checkins/qrcode")) return Http.Resp.json(checkin(m, str(r.json(), "qr_decoded", ""), r.json()));
        if (r.is("POST", "checkins/receipt_image")) {
            JsonObject body = r.json();
            if (str(body, "receipt_url", "").isBlank()) throw fail("receipt_url", "can't be blank");
            State.Event e = event(m, "ReceiptImage", null, str(body, "receipt_url", ""), 0);
            e.pending = true;
            return Http.Resp.json(checkinJson(m, e, "Your receipt is being reviewed."));
        }
        if (r.is("POST", "redemptions/reward")) {
            long id = lng(r.json(), "reward_id", -1);
            State.Reward rw = m.rewards.stream().filter(x -> x.id == id && x.redeemedAt == null).findFirst()
                    .orElseThrow(() -> fail("base", "Reward " + id + " is not available"));
            rw.redeemedAt = st.iso();
            return Http.Resp.json(redemption(checkout.redemption(m, null, rw.name, rw.description, rw.discount, 0, "unused")));
        }
        if (r.is("POST", "redemptions/redeemable")) {
            long id = lng(r.json(), "redeemable_id", -1);
            JsonObject def = null;
            for (JsonElement e : arr(st.loyalty, "redeemables")) if (lng(e.getAsJsonObject(), "id", 0) == id) def = e.getAsJsonObject();
            if (def == null) throw fail("redeemable_id", "is invalid");
            int cost = (int) lng(def, "points", 0);
            int have = (int) lng(balance(m), "redeemable_points", 0);
            if (have < cost) throw fail("base", "Not enough points: " + cost + " needed, " + have + " available");
            m.pointsSpent += cost;
            return Http.Resp.json(redemption(checkout.redemption(m, id, str(def, "name", ""), str(def, "description", ""),
                    num(def, "discount_amount", 0), cost, "unused")));
        }
        if (r.is("POST", "redemptions/banked_currency")) {
            double amount = num(r.json(), "banked_currency", 0);
            double banked = num(balance(m), "banked_currency", 0);
            if (amount <= 0 || amount > banked + 1e-9) throw fail("base", "Insufficient banked currency: " + banked + " available");
            int points = (int) Math.ceil(amount / num(st.settings, "bankValue", 10) * num(st.settings, "bankThresholdPoints", 200));
            m.pointsSpent += points;
            return Http.Resp.json(redemption(checkout.redemption(m, 0L, "Banked reward", "$" + amount + " off", amount, points, "unused")));
        }
        throw State.notFound(r.method + " /galberia/" + r.path);
    }

    private static Http.ApiError fail(String field, String message) {
        JsonObject errors = new JsonObject();
        errors.add(field, Http.el(List.of(message)));
        return new Http.ApiError(422, obj("errors", errors));
    }

    private static String bearer(Http.Req r) {
        String h = r.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    private State.Member auth(Http.Req r) {
        State.Member m = st.memberByToken(bearer(r));
        if (m == null) {
            throw new Http.ApiError(401, obj("errors", obj("base", List.of("You need to sign in or sign up before continuing."))));
        }
        return m;
    }

    private State.Member byEmail(String email) {
        for (State.Member m : st.members.values()) if (str(m.profile, "email", "").equalsIgnoreCase(email.trim())) return m;
        return null;
    }

    private String newToken(State.Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.accessTokens.put(token, m.id);
        return token;
    }

    // ---- users ----

    private JsonObject signUp(JsonObject u) {
        String email = str(u, "email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("email", "is invalid");
        if (byEmail(email) != null) throw fail("email", "has already been taken");
        if (str(u, "first_name", "").isBlank()) throw fail("first_name", "can't be blank");
        if (str(u, "last_name", "").isBlank()) throw fail("last_name", "can't be blank");
        String password = str(u, "password", "");
        if (password.length() < 6) throw fail("password", "is too short (minimum is 6 characters)");
        if (!password.equals(str(u, "password_confirmation", ""))) throw fail("password_confirmation", "doesn't match Password");
        State.Member m = newMember(u, password);
        return userResponse(m, newToken(m));
    }

    private State.Member newMember(JsonObject fields, String password) {
        State.Member m = new State.Member();
        m.id = st.nextId();
        m.password = password;
        m.createdAt = st.iso();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (PROFILE_KEYS.contains(e.getKey())) m.profile.add(e.getKey(), e.getValue());
        m.profile.addProperty("updated_at", m.createdAt);
        st.members.put(m.id, m);
        for (JsonElement e : arr(st.loyalty, "messages")) {
            JsonObject msg = e.getAsJsonObject().deepCopy();
            msg.addProperty("message_type", "business_wide");
            msg.addProperty("launch_time", m.createdAt);
            m.messages.put(lng(msg, "message_id", 0), msg);
        }
        JsonObject signup = st.loyalty.getAsJsonObject("signupreward");
        if (signup != null) st.addReward(m, str(signup, "name", ""), str(signup, "description", ""), num(signup, "discount_amount", 0));
        return m;
    }

    private JsonObject update(State.Member m, JsonObject u, String token) {
        if (u == null) u = new JsonObject();
        if (has(u, "password")) {
            if (!m.password.equals(str(u, "current_password", ""))) throw fail("current_password", "is invalid");
            if (str(u, "password", "").length() < 6) throw fail("password", "is too short (minimum is 6 characters)");
            if (has(u, "password_confirmation") && !str(u, "password", "").equals(str(u, "password_confirmation", ""))) {
                throw fail("password_confirmation", "doesn't match Password");
            }
            m.password = str(u, "password", "");
        }
        if (has(u, "email")) {
            State.Member other = byEmail(str(u, "email", ""));
            if (other != null && other != m) throw fail("email", "has already been taken");
        }
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (PROFILE_KEYS.contains(e.getKey()) && !e.getValue().isJsonNull()) m.profile.add(e.getKey(), e.getValue());
        }
        m.profile.addProperty("updated_at", st.iso());
        return userResponse(m, token);
    }

    private JsonObject user(State.Member m) {
        JsonObject p = m.profile;
        StringBuilder storeNumbers = new StringBuilder();
        for (String id : str(p, "favourite_location_ids", "").split(",")) {
            for (JsonObject s : st.stores.values()) {
                if (id.trim().equals(String.valueOf(lng(s, "locationid", -1)))) {
                    // The brand's store number, as the ordering API gives it (its "extref").
                    storeNumbers.append(storeNumbers.length() > 0 ? "," : "").append(str(s, "extref", ""));
                }
            }
        }
        return obj("user_id", m.id, "email", p.get("email"), "communicable_email", p.get("email"), "first_name", p.get("first_name"),
                "last_name", p.get("last_name"), "phone", str(p, "phone", ""), "address", str(p, "address", ""),
                "city", str(p, "city", ""), "state", str(p, "state", ""), "zip_code", str(p, "zip_code", ""),
                "gender", str(p, "gender", ""), "birthday", p.get("birthday"), "anniversary", p.get("anniversary"),
                "secondary_email", str(p, "secondary_email", ""), "avatar_remote_url", p.get("avatar_remote_url"),
                "favourite_location_ids", str(p, "favourite_location_ids", ""), "favourite_store_numbers", storeNumbers.toString(),
                "marketing_email_subscription", bool(p, "marketing_email_subscription", false),
                "marketing_pn_subscription", bool(p, "marketing_pn_subscription", false),
                "sms_subscription", "true".equals(str(p, "send_compliance_sms", "false")),
                "terms_and_conditions", bool(p, "terms_and_conditions", false), "privacy_policy", true,
                "facebook_signup", m.fbToken != null, "fb_uid", m.fbToken == null ? null : "fb" + m.id,
                "has_generated_fb_email", m.fbToken != null, "apple_signup", false, "apple_uid", "", "email_verified", false,
                "migrate_status", false, "passcode_configured_for_giftcards", false, "preferred_locale", "en",
                "referral_code", "REF" + m.id, "referral_path", "/invite/REF" + m.id, "superuser", false, "title", null,
                "user_as_qrcode", "U" + m.id, "user_code", "U" + m.id, "user_relations", new JsonArray(),
                "verification_mode", null, "profile_field_answers", p.get("profile_field_answers"),
                "created_at", m.createdAt, "updated_at", p.get("updated_at"));
    }

    /** The user's fields at the top level and under "user", plus the access token. */
    private JsonObject userResponse(State.Member m, String token) {
        JsonObject u = user(m);
        JsonObject out = u.deepCopy();
        out.add("user", u);
        out.add("access_token", obj("token", token, "refresh_token", "refresh-" + token, "seconds_to_expire", 7200, "revoked_at", null));
        return out;
    }

    // ---- balance, rewards, history ----

    JsonObject balance(State.Member m) {
        st.grantRewards(m);
        int lifetime = st.lifetimePoints(m);
        int redeemable = lifetime - m.pointsSpent;
        int threshold = (int) num(st.settings, "bankThresholdPoints", 200);
        int visits = st.memberOrders(m).size();
        int pending = 0;
        for (State.Event e : m.events) {
            if (e.pending) pending++;
            else visits++;
        }
        JsonObject level = null;
        for (JsonElement e : arr(st.loyalty, "membershiplevels")) {
            if (lng(e.getAsJsonObject(), "minimum_points", 0) <= lifetime) level = e.getAsJsonObject();
        }
        long redeemed = m.rewards.stream().filter(x -> x.redeemedAt != null).count();
        int perCard = (int) num(st.settings, "visitsPerCard", 10);
        return obj("lifetime_points", lifetime, "redeemable_points", redeemable, "pending_points", 0,
                "unbanked_points", redeemable % threshold,
                "banked_currency", round2(Math.floor(redeemable / (double) threshold) * num(st.settings, "bankValue", 10)),
                "banked_currency_expiring_on", null, "expiring_banked_currency", 0,
                "current_membership_level_id", level == null ? 0 : lng(level, "id", 0),
                "current_membership_level_name", level == null ? "" : str(level, "name", ""),
                "current_membership_level_expiring_on", null, "checkins_on_current_card", visits % perCard,
                "total_loyalty_visits", visits, "pending_checkins", pending,
                "redeemed_cards", redeemed, "unredeemed_cards", m.rewards.size() - redeemed);
    }

    private JsonArray rewards(State.Member m) {
        JsonArray out = new JsonArray();
        for (State.Reward r : m.rewards) {
            if (r.redeemedAt != null) continue;
            out.add(obj("reward_id", r.id, "name", r.name, "description", r.description, "discount_amount", r.discount,
                    "discount_channel", "all", "campaign_type", "points_unlock", "created_at", r.createdAt,
                    "becomes_available_at", r.createdAt, "redeemable_created_at", r.createdAt, "expiring_at", null,
                    "franchisee_id", 0, "meta_data", "", "read_at", null, "redemption_details", null,
                    "reward_image_url", "https://example.invalid/rewards/" + r.id + ".png", "reward_properties", "", "store_numbers", new JsonArray(),
                    "reference", State.rewardRef(r)));
        }
        return out;
    }

    private JsonArray redeemables() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(st.loyalty, "redeemables")) {
            JsonObject d = e.getAsJsonObject();
            out.add(obj("redeemable_id", d.get("id"), "id", d.get("id"), "name", d.get("name"), "description", d.get("description"),
                    "points", d.get("points"), "points_required_to_redeem", d.get("points"),
                    "discount_amount", d.get("discount_amount"), "image_url", ""));
        }
        return out;
    }

    /** The unused, unexpired banked-currency redemptions, newest first (the app shows the first one's code). */
    private JsonArray activeBankedRedemptions(State.Member m) {
        JsonArray out = new JsonArray();
        for (int i = m.redemptions.size() - 1; i >= 0; i--) {
            State.Redemption x = m.redemptions.get(i);
            if (x.redeemableId == null || x.redeemableId != 0 || !"unused".equals(x.status)) continue;
            if (java.time.Instant.parse(x.expiresAt).isBefore(st.clock.instant())) continue;
            out.add(obj("redemption_tracking_code", x.code, "amount", String.valueOf(x.value), "expiring_at", x.expiresAt));
        }
        return out;
    }

    private JsonObject redemption(State.Redemption r) {
        return obj("redemption_id", r.id, "redeemable_id", r.redeemableId, "redeemable_name", r.name,
                "redeemed_value", String.valueOf(r.value), "redeemable_description", r.description, "redemption_image_url", "",
                "redemption_message", "Show this code at the counter or enter it as a coupon when ordering online.",
                "redemption_status", r.status, "redemption_tracking_code", r.code, "location_id", null,
                "created_at", r.createdAt, "expiring_at", r.expiresAt, "updated_at", r.createdAt, "points", r.points);
    }

    /** Every earning and spending event, newest first, with running point and visit totals. */
    private JsonArray history(State.Member m) {
        List<JsonObject> items = new ArrayList<>();
        for (State.Order o : st.memberOrders(m)) {
            JsonObject s = st.store(o.vendorId);
            int pts = st.orderPoints(o);
            items.add(item(o.placed.toInstant(st.offset(s)).toString(), "Checkin", "Online", "Online order " + o.ref,
                    "+" + pts + " points", str(s, "storenumber", ""), pts, 1, false, null, Long.parseLong(o.oloid) - 100000));
        }
        for (State.Event e : m.events) {
            items.add(item(e.at, "Checkin", e.code == null ? "Mobile" : "POS", e.pending ? "Receipt under review" : "Check-in " + e.code,
                    "+" + e.points + " points", e.storeNumber, e.points, e.pending ? 0 : 1, e.pending, null, e.id));
        }
        for (State.Reward r : m.rewards) items.add(item(r.createdAt, "Reward", "Mobile", r.name, r.description, "", 0, 0, false, null, r.id));
        for (State.Redemption r : m.redemptions) {
            JsonObject details = redemption(r);
            details.remove("points");
            items.add(item(r.createdAt, "Redemption", "Mobile", r.name, r.points > 0 ? "-" + r.points + " points" : r.name, "",
                    -r.points, 0, false, details, r.id));
        }
        items.sort((a, b) -> str(a, "date", "").equals(str(b, "date", "")) ? Long.compare(lng(a, "_seq", 0), lng(b, "_seq", 0))
                : str(a, "date", "").compareTo(str(b, "date", "")));
        int points = 0;
        int visits = 0;
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            points += (int) lng(i, "_points", 0);
            visits += (int) lng(i, "_visits", 0);
            i.remove("_points");
            i.remove("_visits");
            i.remove("_seq");
            i.addProperty("total_points", points);
            i.addProperty("total_visits", visits);
            out.add(i);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
        return newestFirst;
    }

    private JsonObject item(String date, String type, String channel, String title, String value, String store, int points,
                            int visits, boolean pending, JsonObject details, long seq) {
        return obj("date", date, "event_type", type, "channel", channel, "event_title", title, "description", title,
                "event_value", value, "sub_value", "", "store_number", store, "disapproved", false, "expired", false,
                "pending_refresh", pending, "event_expiry", null, "event_details", details, "total_banked_currency", 0,
                "total_offers", 0, "_points", points, "_visits", visits, "_seq", seq);
    }

    private JsonObject message(JsonObject msg) {
        return obj("message_id", msg.get("message_id"), "title", msg.get("title"), "subtitle", msg.get("subtitle"),
                "body", msg.get("body"), "message_type", str(msg, "message_type", "business_wide"), "rank", lng(msg, "rank", 0),
                "dismissable", true, "cta", new JsonArray(), "tags", new JsonArray(), "hero_content", null,
                "background_content", null, "launch_time", msg.get("launch_time"), "take_down_time", null, "style_url", null,
                "read_at", msg.get("read_at"));
    }

    // ---- check-ins ----

    private JsonObject checkin(State.Member m, String code, JsonObject body) {
        Matcher mt = RECEIPT.matcher(code.trim());
        if (!mt.matches()) throw fail("base", "Invalid receipt code");
        JsonObject store = null;
        for (JsonObject s : st.stores.values()) if (str(s, "storenumber", "").equals(mt.group(1))) store = s;
        if (store == null) throw fail("base", "Unknown store " + mt.group(1));
        if (!usedCodes.add(code.trim())) throw fail("base", "This receipt has already been checked in");
        double amount = Long.parseLong(mt.group(2)) / 100.0;
        State.Event e = event(m, "Checkin", store, code.trim(), (int) Math.floor(amount * num(st.settings, "pointsPerDollar", 1)));
        e.amount = amount;
        st.grantRewards(m);
        return checkinJson(m, e, null);
    }

    private State.Event event(State.Member m, String type, JsonObject store, String code, int points) {
        State.Event e = new State.Event();
        e.id = st.nextId();
        e.type = type;
        e.at = st.iso();
        e.storeNumber = store == null ? null : str(store, "storenumber", "");
        e.locationId = store == null ? 0 : lng(store, "locationid", 0);
        e.code = store == null ? null : code;
        e.points = points;
        m.events.add(e);
        return e;
    }

    private JsonObject checkinJson(State.Member m, State.Event e, String pendingMessage) {
        JsonObject bal = balance(m);
        boolean first = m.events.size() == 1 && st.memberOrders(m).isEmpty();
        return obj("checkin_id", e.id, "created_at", e.at, "external_uid", e.code, "points_earned", e.points,
                "pending_points", 0, "pending_refresh", e.pending, "pending_checkin_message", pendingMessage,
                "current_membership_level", bal.get("current_membership_level_name"), "first_checkin", first,
                "location_id", e.locationId == 0 ? null : e.locationId, "store_number", e.storeNumber, "survey_url", null,
                "expiring_on", null, "amount", e.amount);
    }

    // ---- gift cards ----

    private JsonObject addGiftCard(State.Member m, Http.Req r) {
        String number = r.query.getOrDefault("card_number", "").replaceAll("\\s", "");
        State.GiftCard g = st.giftCards.get(number);
        if (g == null || !g.pin.equals(r.query.getOrDefault("epin", ""))) throw fail("base", "Invalid gift card number or ePIN");
        for (JsonObject c : m.giftCards) if (str(c, "number", "").equals(number)) throw fail("base", "This gift card is already in your account");
        JsonObject c = obj("uuid", UUID.randomUUID().toString(), "number", number, "name", r.q("name"),
                "design_id", r.q("design_id") == null ? g.design : Integer.parseInt(r.q("design_id")), "created_at", st.iso(),
                "id", (int) st.nextId());
        m.giftCards.add(c);
        return giftCard(m, c);
    }

    private JsonObject card(State.Member m, String uuid) {
        for (JsonObject c : m.giftCards) if (str(c, "uuid", "").equals(uuid)) return c;
        throw State.notFound("Gift card " + uuid);
    }

    private JsonObject giftCard(State.Member m, JsonObject c) {
        State.GiftCard g = st.giftCards.get(str(c, "number", ""));
        long design = lng(c, "design_id", 1);
        String image = "";
        for (JsonElement d : arr(st.data, "giftcarddesigns")) if (lng(d.getAsJsonObject(), "id", 0) == design) image = str(d.getAsJsonObject(), "image_url", "");
        String now = st.iso();
        return obj("uuid", c.get("uuid"), "gift_card_id", c.get("id"), "card_number", g.number, "epin", g.pin,
                "usb_scannable_card_number", ";" + g.number + "?", "card_background_image", image, "design_id", design,
                "preferred", m.giftCards.indexOf(c) == 0, "name", c.get("name"), "last_fetched_amount", round2(g.balance),
                "last_fetched_at", now, "status", g.balance > 0 ? "active" : "empty", "created_at", c.get("created_at"),
                "updated_at", now);
    }

    // ---- program metadata ----

    private JsonObject meta(Http.Req r) {
        JsonArray locations = new JsonArray();
        if (!"true".equals(r.q("exclude_locations"))) {
            for (JsonObject s : st.stores.values()) {
                JsonArray times = new JsonArray();
                for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
                    LocalTime[] h = st.hours(s, d);
                    if (h != null) {
                        times.add(obj("day", d.name().substring(0, 3).toLowerCase(Locale.ROOT), "start_time", h[0].toString(),
                                "end_time", h[1].equals(LocalTime.MAX) ? "24:00" : h[1].toString()));
                    }
                }
                // store_number: the brand's store number, which the ordering API calls "extref" (the app matches the two).
                locations.add(obj("location_id", s.get("locationid"), "store_number", s.get("extref"), "name", s.get("name"),
                        "address", s.get("streetaddress"), "city", s.get("city"), "state", s.get("state"), "post_code", s.get("zip"),
                        "country", "US", "latitude", s.get("latitude"), "longitude", s.get("longitude"), "phone_number", s.get("telephone"),
                        "time_zone", s.get("timezone"), "external_store_id", s.get("id"), "brand", st.settings.get("businessName"),
                        "status", bool(s, "isavailable", true) ? "active" : "inactive", "checkin_evidenced_by", "barcode",
                        "guest_identity_code_type", "barcode", "generate_barcodes", true, "franchisee_id", 0, "loc_email", "",
                        "location_groups", new JsonArray(), "store_tags", "", "store_times", times,
                        "enable_daily_redemption_report", false, "enable_pos_monitoring", false, "enable_weekly_redemption_report", false,
                        "updated_at", "2024-01-01T00:00:00Z"));
            }
        }
        JsonObject signup = st.loyalty.getAsJsonObject("signupreward");
        return obj("business_id", 1, "business_name", st.settings.get("businessName"), "locations", locations,
                "redeemables", redeemables(), "membership_levels", arr(st.loyalty, "membershiplevels"),
                "gift_cards_enabled", true, "gift_card_designs", arr(st.data, "giftcarddesigns"), "max_gift_card_balance", 500,
                "gift_card_minimum_transaction_amount", 5, "require_passcode_for_gift_card", false,
                "earning_unit", "points", "currency_earned", num(st.settings, "pointsPerDollar", 1), "checkins_earn", "points",
                "earning_description", "Earn " + num(st.settings, "pointsPerDollar", 1) + " point per dollar",
                "checkin_evidenced_by", "barcode", "guest_identity_code_type", "barcode",
                "points_conversion_threshold", num(st.settings, "bankThresholdPoints", 200),
                "card_redemption_value", (long) num(st.settings, "bankValue", 10), "visits_per_card", (long) num(st.settings, "visitsPerCard", 10),
                "redemption_expiry_minutes", num(st.settings, "redemptionExpiryMinutes", 30), "promotional_coupons_enabled", true,
                "base_redeemable", obj("name", str(signup, "name", ""), "description", str(signup, "description", ""),
                        "image_url", "", "meta_data", "", "redeemable_properties", ""),
                "olo_base_url", r.origin() + "/olo/", "minimum_age_to_signup", 13, "content_language", "en",
                "email_verification_enabled", false, "migration_allowed", false, "default_map_search_radius", 25);
    }
}
