// Stand-in server for the unreachable back ends: static catalog and the in-memory state all APIs share.
package stubserver;

import static stubserver.Http.arr;
import static stubserver.Http.bool;
import static stubserver.Http.error;
import static stubserver.Http.lng;
import static stubserver.Http.num;
import static stubserver.Http.obj;
import static stubserver.Http.round2;
import static stubserver.Http.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {
    static final DateTimeFormatter OLO_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm");

    final JsonObject data;
    final JsonObject settings;
    final JsonObject loyalty;
    Clock clock = Clock.systemUTC();
    private long seq = 1000;

    // ---- static catalog, indexed ----
    final Map<Long, JsonObject> stores = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();
    final Map<Long, JsonObject> options = new HashMap<>();
    final Map<Long, Long> optionProduct = new HashMap<>();
    final Map<Long, JsonObject> optionGroup = new HashMap<>();
    final Map<Long, Long> groupParent = new HashMap<>(); // group id -> parent option id (0 at top level)
    final Map<String, JsonObject> offers = new HashMap<>();

    // ---- dynamic state ----
    final Map<String, Basket> baskets = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, OloUser> oloUsers = new HashMap<>();
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, Long> accessTokens = new HashMap<>();
    final List<String> passwordResets = new ArrayList<>(); // e-mails of members who asked for a password reset
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    final Map<String, Redemption> redemptionCodes = new HashMap<>();
    final Map<String, PaySession> paySessions = new HashMap<>();
    final Map<String, CardToken> cardTokens = new HashMap<>();
    final Map<String, JsonObject> trips = new LinkedHashMap<>(); // the location SDK's trips by external id (the order)

    State(JsonObject data) {
        this.data = data;
        this.settings = data.getAsJsonObject("settings");
        this.loyalty = data.getAsJsonObject("loyalty");
        for (JsonElement s : arr(data, "stores")) stores.put(lng(s.getAsJsonObject(), "id", 0), s.getAsJsonObject());
        for (JsonElement c : arr(data.getAsJsonObject("menu"), "categories")) {
            for (JsonElement p : arr(c.getAsJsonObject(), "products")) {
                JsonObject product = p.getAsJsonObject();
                long id = lng(product, "id", 0);
                products.put(id, product);
                indexGroups(id, arr(product, "optiongroups"), 0);
            }
        }
        for (JsonElement o : arr(data, "offers")) offers.put(str(o.getAsJsonObject(), "code", "").toUpperCase(Locale.ROOT), o.getAsJsonObject());
        for (JsonElement g : arr(data, "giftcards")) {
            JsonObject c = g.getAsJsonObject();
            giftCards.put(str(c, "number", ""), new GiftCard(str(c, "number", ""), str(c, "pin", ""), num(c, "balance", 0), (int) lng(c, "design_id", 1)));
        }
    }

    private void indexGroups(long productId, Iterable<JsonElement> groups, long parentOption) {
        for (JsonElement g : groups) {
            groupParent.put(lng(g.getAsJsonObject(), "id", 0), parentOption);
            for (JsonElement o : arr(g.getAsJsonObject(), "options")) {
                JsonObject option = o.getAsJsonObject();
                long id = lng(option, "id", 0);
                options.put(id, option);
                optionProduct.put(id, productId);
                optionGroup.put(id, g.getAsJsonObject());
                indexGroups(productId, arr(option, "modifiers"), id);
            }
        }
    }

    long nextId() {
        return ++seq;
    }

    // ---- stores and time ----

    JsonObject store(long id) {
        JsonObject s = stores.get(id);
        if (s == null) throw new Http.ApiError(404, olo(1, "Restaurant " + id + " was not found"));
        return s;
    }

    ZoneOffset offset(JsonObject store) {
        return ZoneOffset.ofTotalSeconds((int) Math.round(num(store, "utcoffset", 0) * 3600));
    }

    LocalDateTime storeNow(JsonObject store) {
        return LocalDateTime.ofInstant(clock.instant(), offset(store)).withSecond(0).withNano(0);
    }

    /** [open, close) of the store on that day, or null when closed all day. */
    LocalTime[] hours(JsonObject store, DayOfWeek day) {
        String key = day.name().substring(0, 3).toLowerCase(Locale.ROOT);
        String range = str(store.getAsJsonObject("hours"), key, null);
        if (range == null || range.isEmpty()) return null;
        String[] p = range.split("-");
        LocalTime close = p[1].equals("24:00") ? LocalTime.MAX : LocalTime.parse(p[1]);
        return new LocalTime[] {LocalTime.parse(p[0]), close};
    }

    boolean isOpen(JsonObject store, LocalDateTime at) {
        if (!bool(store, "isavailable", true)) return false;
        LocalTime[] h = hours(store, at.getDayOfWeek());
        return h != null && !at.toLocalTime().isBefore(h[0]) && at.toLocalTime().isBefore(h[1]);
    }

    boolean available(JsonObject store, long productId) {
        for (JsonElement e : arr(store, "unavailableproducts")) if (e.getAsLong() == productId) return false;
        return products.containsKey(productId);
    }

    // ---- errors in the ordering API's shape ----

    static JsonObject olo(int num, String message) {
        return obj("num", num, "message", message, "code", num);
    }

    static Http.ApiError oloError(int status, int num, String message) {
        return new Http.ApiError(status, olo(num, message));
    }

    // ---- models ----

    static final class Line {
        long id;
        long productId;
        int quantity = 1;
        List<long[]> choices = new ArrayList<>(); // {optionId, quantity}
        String instructions = "";
        String recipient = "";
        String customdata = "";

        Line copy(long newId) {
            Line l = new Line();
            l.id = newId;
            l.productId = productId;
            l.quantity = quantity;
            for (long[] c : choices) l.choices.add(c.clone());
            l.instructions = instructions;
            l.recipient = recipient;
            l.customdata = customdata;
            return l;
        }
    }

    static final class Basket {
        String id;
        long vendorId;
        String authtoken;
        final List<Line> lines = new ArrayList<>();
        long nextLine = 1;
        String mode = "pickup";
        JsonObject address;
        LocalDateTime timeWanted;
        boolean manualFire;
        double tip;
        String coupon;
        final Map<String, Long> rewards = new LinkedHashMap<>(); // reference -> membership id
        final Map<Long, String> custom = new LinkedHashMap<>();
        String originalOrder;
        String submittedOrder;
    }

    static final class Totals {
        double subtotal;
        double couponDiscount;
        double rewardDiscount;
        double discount;
        double tax;
        double handoff;
        double tip;
        double total; // without tip; the amount due is total + tip
    }

    static final class Order {
        String id;
        String oloid;
        String ref;
        long vendorId;
        String authtoken;
        String basketId;
        List<Line> lines = new ArrayList<>();
        Totals totals;
        String mode;
        JsonObject address;
        LocalDateTime placed;
        LocalDateTime ready;
        String timemode;
        boolean canceled;
        String firstName = "";
        String lastName = "";
        String email = "";
        String phone = "";
        String billingMethod;
        Long billingAccountId;
        List<String> rewardRefs = new ArrayList<>();
        String coupon;
    }

    static final class OloUser {
        String token;
        Long memberId;
        String email = "";
        String firstName = "";
        String lastName = "";
        String phone = "";
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> accounts = new ArrayList<>(); // billing accounts; gift cards carry "number"
        final List<Fave> faves = new ArrayList<>();
        final Set<Long> faveStores = new LinkedHashSet<>();
    }

    static final class Fave {
        long id;
        String name;
        long vendorId;
        List<Line> lines = new ArrayList<>();
        boolean isDefault;
    }

    /** A loyalty member. */
    static final class Member {
        long id;
        String password;
        String fbToken;
        JsonObject profile = new JsonObject(); // user fields under their JSON names
        String createdAt;
        final List<Event> events = new ArrayList<>();
        final List<Reward> rewards = new ArrayList<>();
        final List<Redemption> redemptions = new ArrayList<>();
        final Map<Long, JsonObject> messages = new LinkedHashMap<>();
        final List<JsonObject> giftCards = new ArrayList<>(); // uuid, number, name, design, created
        final List<JsonObject> vaultedCards = new ArrayList<>();
        int pointsSpent;
        int pointsRewarded; // lifetime points already turned into points rewards
    }

    /** A check-in (or pending receipt upload) of a member. */
    static final class Event {
        long id;
        String type;
        String at;
        String storeNumber;
        long locationId;
        String code;
        double amount;
        int points;
        boolean pending;
    }

    static final class Reward {
        long id;
        String name;
        String description;
        double discount;
        String createdAt;
        String redeemedAt;
    }

    static final class Redemption {
        long id;
        long memberId;
        Long redeemableId;
        String name;
        String description;
        double value;
        String code;
        String createdAt;
        String expiresAt;
        String status = "unused";
        int points;
    }

    static final class GiftCard {
        final String number;
        final String pin;
        double balance;
        final int design;

        GiftCard(String number, String pin, double balance, int design) {
            this.number = number;
            this.pin = pin;
            this.balance = balance;
            this.design = design;
        }
    }

    /** A hosted card page session: its access token, page type and the member it serves. */
    static final class PaySession {
        String accessToken;
        String pageType;
        Long memberId;
    }

    /** A card entered on the hosted page: a one-time nonce until vaulted. */
    static final class CardToken {
        String tokenId;
        String accessToken;
        String brand;
        String last4;
        String expiry;
        String name;
        String nickName;
        boolean used;
    }

    // ---- pricing ----

    double unitPrice(Line l) {
        double p = num(products.get(l.productId), "cost", 0);
        for (long[] c : l.choices) p += num(options.get(c[0]), "cost", 0) * Math.max(1, c[1]);
        return p;
    }

    Totals totals(Basket b) {
        Totals t = new Totals();
        JsonObject store = store(b.vendorId);
        for (Line l : b.lines) t.subtotal += unitPrice(l) * l.quantity;
        t.subtotal = round2(t.subtotal);
        if (b.coupon != null) t.couponDiscount = couponValue(b.coupon, t.subtotal);
        for (String ref : b.rewards.keySet()) {
            Reward r = rewardByRef(ref);
            if (r != null) t.rewardDiscount += r.discount;
        }
        t.discount = round2(Math.min(t.subtotal, t.couponDiscount + t.rewardDiscount));
        double taxable = round2(t.subtotal - t.discount);
        t.tax = round2(taxable * num(settings, "taxRate", 0));
        t.handoff = isDelivery(b.mode) ? num(store, "deliveryfee", 0) : 0;
        t.tip = round2(b.tip);
        t.total = round2(taxable + t.tax + t.handoff);
        return t;
    }

    static boolean isDelivery(String mode) {
        return "delivery".equals(mode) || "dispatch".equals(mode);
    }

    /** The discount of a coupon code on that subtotal; throws when the code is unknown or unusable. */
    double couponValue(String code, double subtotal) {
        JsonObject offer = offers.get(code.toUpperCase(Locale.ROOT));
        if (offer != null) {
            if (subtotal < num(offer, "minimumsubtotal", 0)) {
                throw oloError(400, 30, "Coupon " + code + " needs a subtotal of at least " + num(offer, "minimumsubtotal", 0));
            }
            if (offer.has("percent")) return round2(subtotal * num(offer, "percent", 0) / 100.0);
            return Math.min(subtotal, num(offer, "amount", 0));
        }
        Redemption r = redemptionCodes.get(code.toUpperCase(Locale.ROOT));
        if (r != null && "unused".equals(r.status)) return Math.min(subtotal, r.value);
        throw oloError(400, 31, "Invalid coupon code: " + code);
    }

    String couponDescription(String code) {
        JsonObject offer = offers.get(code.toUpperCase(Locale.ROOT));
        if (offer != null) return str(offer, "description", code);
        Redemption r = redemptionCodes.get(code.toUpperCase(Locale.ROOT));
        return r != null ? r.name : code;
    }

    // ---- loyalty links ----

    static String rewardRef(Reward r) {
        return "RWD-" + r.id;
    }

    Reward rewardByRef(String ref) {
        for (Member m : members.values()) {
            for (Reward r : m.rewards) if (rewardRef(r).equals(ref)) return r;
        }
        return null;
    }

    Member memberOf(String oloToken) {
        OloUser u = oloToken == null ? null : oloUsers.get(oloToken);
        return u == null || u.memberId == null ? null : members.get(u.memberId);
    }

    /** The member of a loyalty access token, or null. */
    Member memberByToken(String accessToken) {
        Long id = accessToken == null ? null : accessTokens.get(accessToken);
        return id == null ? null : members.get(id);
    }

    /** Orders placed by the member through the ordering API (not canceled). */
    List<Order> memberOrders(Member m) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            Member om = memberOf(o.authtoken);
            if (om == m && !o.canceled) out.add(o);
        }
        return out;
    }

    int orderPoints(Order o) {
        return (int) Math.floor((o.totals.subtotal - o.totals.discount) * num(settings, "pointsPerDollar", 1));
    }

    /** Points earned from orders and confirmed check-ins. */
    int lifetimePoints(Member m) {
        int p = 0;
        for (Order o : memberOrders(m)) p += orderPoints(o);
        for (Event e : m.events) if (!e.pending) p += e.points;
        return p;
    }

    /**
     * Grants one points reward for each full "rewardEveryPoints" earned, once; called whenever a
     * member's balance is read or changes.
     */
    void grantRewards(Member m) {
        int every = (int) num(settings, "rewardEveryPoints", 100);
        int lifetime = lifetimePoints(m);
        while (every > 0 && lifetime - m.pointsRewarded >= every) {
            m.pointsRewarded += every;
            JsonObject def = loyalty.getAsJsonObject("pointsreward");
            addReward(m, str(def, "name", "Reward"), str(def, "description", ""), num(def, "discount_amount", 0));
        }
    }

    Reward addReward(Member m, String name, String description, double discount) {
        Reward r = new Reward();
        r.id = nextId();
        r.name = name;
        r.description = description;
        r.discount = discount;
        r.createdAt = iso();
        m.rewards.add(r);
        long msgId = nextId();
        m.messages.put(msgId, obj("message_id", msgId, "title", "You earned a reward", "subtitle", name, "body", description,
                "message_type", "user_specific", "rank", 0, "launch_time", r.createdAt));
        return r;
    }

    String iso() {
        return clock.instant().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    static Http.ApiError notFound(String what) {
        return new Http.ApiError(404, error(what + " was not found"));
    }
}
