// Stand-in server for the unreachable back ends: the ordering API under /olo/ (restaurants, menus, baskets, orders, users).
package stubserver;

import static stubserver.Http.arr;
import static stubserver.Http.bool;
import static stubserver.Http.has;
import static stubserver.Http.lng;
import static stubserver.Http.num;
import static stubserver.Http.obj;
import static stubserver.Http.round2;
import static stubserver.Http.str;
import static stubserver.State.OLO_TIME;
import static stubserver.State.oloError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Paths follow api.endpoints.Endpoints.Endpoint. Errors answer with {"num", "message", "code"}:
 * 404 for an unknown basket, order, restaurant or product, 401 for an unknown user token, 400 for
 * anything the request got wrong (closed store: num 100).
 */
final class Olo {
    private final State st;

    Olo(State st) {
        this.st = st;
    }

    Http.Resp handle(Http.Req r) {
        // restaurants and menu
        if (r.is("GET", "restaurants")) return Http.Resp.json(restaurants(null, null, Double.MAX_VALUE, Integer.MAX_VALUE));
        if (r.is("GET", "restaurants/near")) {
            if (r.q("lat") == null || r.q("long") == null) throw oloError(400, 5, "lat and long are required");
            return Http.Resp.json(restaurants(Double.valueOf(r.q("lat")), Double.valueOf(r.q("long")),
                    r.q("radius") == null ? Double.MAX_VALUE : Double.parseDouble(r.q("radius")),
                    r.q("limit") == null ? Integer.MAX_VALUE : (int) Double.parseDouble(r.q("limit"))));
        }
        if (r.is("GET", "restaurants/byref/*")) {
            JsonArray list = new JsonArray();
            for (JsonObject s : st.stores.values()) if (r.p(0).equalsIgnoreCase(str(s, "extref", ""))) list.add(storeJson(s, null));
            return Http.Resp.json(obj("restaurants", list));
        }
        if (r.is("GET", "restaurants/*")) return Http.Resp.json(storeJson(st.store(r.pl(0)), null));
        if (r.is("GET", "restaurants/*/calendars")) return Http.Resp.json(calendar(st.store(r.pl(0)), r.q("from"), r.q("to")));
        if (r.is("GET", "restaurants/*/disclaimers")) {
            st.store(r.pl(0));
            return Http.Resp.json(obj("disclaimers", st.data.get("disclaimers")));
        }
        if (r.is("GET", "restaurants/*/menu")) return Http.Resp.json(menu(st.store(r.pl(0))));
        if (r.is("GET", "products/*/modifiers")) {
            JsonObject p = st.products.get(r.pl(0));
            if (p == null) throw oloError(404, 1, "Product " + r.p(0) + " was not found");
            return Http.Resp.json(obj("optiongroups", groups(arr(p, "optiongroups"), "")));
        }

        // baskets
        if (r.is("POST", "baskets/create")) return createBasket(r.json());
        if (r.is("POST", "baskets/createfromfave")) return createFromFave(r.q("authtoken"), r.json());
        if (r.is("POST", "baskets/createfromorder")) return createFromOrder(r.q("authtoken"), r.json());
        if (r.method.equals("GET") || r.seg.length < 2 || !r.seg[0].equals("baskets")) return orderOrUser(r);
        State.Basket b = basket(r.seg[1]);
        if (r.is("POST", "baskets/*/validate")) return Http.Resp.json(validateJson(b));
        if (b.submittedOrder != null) throw oloError(400, 21, "Basket " + b.id + " has already been submitted");
        JsonObject body = r.json();
        if (r.is("POST", "baskets/*/products/batch")) return Http.Resp.json(batch(b, arr(body, "products"), false));
        if (r.is("PUT", "baskets/*/products/batch")) return Http.Resp.json(batch(b, arr(body, "products"), true));
        if (r.is("DELETE", "baskets/*/products/*")) {
            long id = r.pl(1);
            if (!b.lines.removeIf(l -> l.id == id)) throw oloError(404, 1, "Basket product " + id + " was not found");
            return basketResp(b);
        }
        if (r.is("PUT", "baskets/*/coupon")) {
            String code = str(body, "couponcode", "").trim();
            st.couponValue(code, st.totals(b).subtotal);
            b.coupon = code;
            return basketResp(b);
        }
        if (r.is("DELETE", "baskets/*/coupon")) {
            b.coupon = null;
            return basketResp(b);
        }
        if (r.is("PUT", "baskets/*/tip")) {
            double tip = num(body, "amount", -1);
            if (!bool(st.store(b.vendorId), "supportstip", true)) throw oloError(400, 22, "This restaurant does not accept tips");
            if (tip < 0) throw oloError(400, 23, "Tip amount must be zero or more");
            b.tip = round2(tip);
            return basketResp(b);
        }
        if (r.is("PUT", "baskets/*/customfields")) {
            long id = lng(body, "id", -1);
            boolean known = false;
            for (JsonElement f : arr(st.store(b.vendorId), "customfields")) known |= lng(f.getAsJsonObject(), "id", 0) == id;
            if (!known) throw oloError(400, 24, "Unknown custom field " + id);
            b.custom.put(id, str(body, "value", ""));
            return basketResp(b);
        }
        if (r.is("PUT", "baskets/*/deliveryaddress")) return setAddress(b, body, "delivery");
        if (r.is("PUT", "baskets/*/dispatchaddress")) return setAddress(b, body, "dispatch");
        if (r.is("PUT", "baskets/*/deliverymode")) {
            String mode = str(body, "deliverymode", "").toLowerCase();
            checkMode(st.store(b.vendorId), mode);
            b.mode = mode;
            return basketResp(b);
        }
        if (r.is("PUT", "baskets/*/timewanted")) return setTimeWanted(b, body);
        if (r.is("DELETE", "baskets/*/timewanted")) {
            b.timeWanted = null;
            b.manualFire = false;
            return basketResp(b);
        }
        if (r.is("POST", "baskets/*/transfer")) return transfer(b, lng(body, "vendorid", -1));
        if (r.is("PUT", "baskets/*/loyaltyrewards/byref")) {
            long membership = lng(body, "membershipid", -1);
            State.Member m = st.memberOf(b.authtoken);
            for (JsonElement ref : arr(body, "references")) {
                State.Reward rw = st.rewardByRef(ref.getAsString());
                if (m == null || m.id != membership || rw == null || !m.rewards.contains(rw) || rw.redeemedAt != null) {
                    throw oloError(400, 25, "Reward " + ref.getAsString() + " cannot be applied to this basket");
                }
                b.rewards.put(ref.getAsString(), membership);
            }
            return basketResp(b);
        }
        if (r.is("DELETE", "baskets/*/loyaltyrewards/byref")) {
            String membership = r.q("membershipid");
            // The app sends the applied reward's id here (LoyaltyReward: "rewardId what it is removed by").
            b.rewards.entrySet().removeIf(e -> membership == null || String.valueOf(e.getValue()).equals(membership)
                    || st.rewardByRef(e.getKey()) != null && String.valueOf(st.rewardByRef(e.getKey()).id).equals(membership));
            return basketResp(b);
        }
        throw State.notFound(r.method + " /olo/" + r.path);
    }

    private Http.Resp orderOrUser(Http.Req r) {
        if (r.is("GET", "baskets/*")) return basketResp(basket(r.p(0)));
        if (r.is("GET", "baskets/*/billingschemes")) return Http.Resp.json(billingSchemes(basket(r.p(0))));
        if (r.is("GET", "baskets/*/loyaltyschemes")) return Http.Resp.json(loyaltySchemes(basket(r.p(0))));
        if (r.is("GET", "baskets/*/loyaltyrewards/qualifying")) return Http.Resp.json(qualifying(basket(r.p(0)), r.q("membershipid")));
        if (r.is("GET", "orders/*")) return Http.Resp.json(orderJson(order(r.p(0))));
        if (r.is("POST", "orders/*/cancel")) {
            State.Order o = order(r.p(0));
            if (o.canceled || !status(o).equals("In Progress") && !status(o).equals("Scheduled")) {
                throw oloError(400, 50, "Order " + o.ref + " can no longer be canceled");
            }
            o.canceled = true;
            return Http.Resp.json(orderJson(o));
        }
        if (r.is("POST", "orders/*/edit")) {
            State.Order o = order(r.p(0));
            if (!editable(o)) throw oloError(400, 51, "Order " + o.ref + " can no longer be edited");
            State.Basket b = newBasket(o.vendorId, o.authtoken);
            for (State.Line l : o.lines) b.lines.add(l.copy(b.nextLine++));
            b.mode = o.mode;
            b.address = o.address;
            b.tip = o.totals.tip;
            b.originalOrder = o.id;
            return basketResp(b);
        }
        if (r.is("GET", "orders/*/deliverystatus")) return Http.Resp.json(deliveryStatus(order(r.p(0))));
        if (r.is("POST", "users/getorcreate")) return getOrCreate(r.json());
        if (r.seg.length >= 2 && r.seg[0].equals("users")) return user(r, oloUser(r.seg[1]));
        throw State.notFound(r.method + " /olo/" + r.path);
    }

    private Http.Resp user(Http.Req r, State.OloUser u) {
        if (r.is("GET", "users/*/recentorders")) return Http.Resp.json(obj("orders", userOrders(u, false)));
        if (r.is("GET", "users/*/manualfireorders")) return Http.Resp.json(obj("orders", userOrders(u, true)));
        if (r.is("GET", "users/*/billingaccounts")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : u.accounts) list.add(accountJson(a));
            return Http.Resp.json(obj("billingaccounts", list));
        }
        if (r.is("DELETE", "users/*/billingaccounts/*")) {
            JsonObject a = account(u, r.pl(1));
            u.accounts.remove(a);
            return Http.Resp.empty();
        }
        if (r.is("GET", "users/*/billingaccounts/*/storedvalue")) return Http.Resp.json(balance(account(u, r.pl(1))));
        if (r.is("GET", "users/*/userdeliveryaddresses")) return Http.Resp.json(obj("deliveryaddresses", u.addresses));
        if (r.is("DELETE", "users/*/userdeliveryaddresses/*")) {
            long id = r.pl(1);
            if (!u.addresses.removeIf(a -> lng(a, "id", 0) == id)) throw oloError(404, 1, "Delivery address " + id + " was not found");
            return Http.Resp.empty();
        }
        if (r.is("GET", "users/*/faves")) return Http.Resp.json(faves(u));
        if (r.is("POST", "users/*/faves")) {
            JsonObject body = r.json();
            State.Basket b = basket(str(body, "basketid", ""));
            if (b.lines.isEmpty()) throw oloError(400, 20, "Cannot save an empty basket as a favourite");
            State.Fave f = new State.Fave();
            f.id = st.nextId();
            f.name = str(body, "description", "Favourite");
            f.vendorId = b.vendorId;
            f.isDefault = bool(body, "isdefault", false);
            for (State.Line l : b.lines) f.lines.add(l.copy(l.id));
            u.faves.add(f);
            // Answers with the new favourite alone: the app reads the first one as the one it saved.
            return Http.Resp.json(faves(List.of(f)));
        }
        if (r.is("DELETE", "users/*/faves/*")) {
            long id = r.pl(1);
            if (!u.faves.removeIf(f -> f.id == id)) throw oloError(404, 1, "Favourite " + id + " was not found");
            return Http.Resp.empty();
        }
        if (r.is("GET", "users/*/favelocations")) return Http.Resp.json(faveLocations(u));
        if (r.is("POST", "users/*/favelocations/*")) {
            JsonObject s = st.store(r.pl(1));
            u.faveStores.add(lng(s, "id", 0));
            JsonObject entry = faveLocation(u, lng(s, "id", 0));
            entry.add("favelocations", faveLocations(u).get("favelocations"));
            return Http.Resp.json(entry);
        }
        if (r.is("DELETE", "users/*/favelocations/*")) {
            // Idempotent: the app unmarks the basket's store on every basket update (StoreCache.saveStore), favourite or not.
            u.faveStores.remove(r.pl(1));
            return Http.Resp.empty();
        }
        throw State.notFound(r.method + " /olo/" + r.path);
    }

    // ---- restaurants ----

    private JsonObject restaurants(Double lat, Double lon, double radius, int limit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : st.stores.values()) {
            Double d = lat == null ? null : miles(lat, lon, num(s, "latitude", 0), num(s, "longitude", 0));
            if (d == null || d <= radius) list.add(storeJson(s, d));
        }
        if (lat != null) list.sort((a, b) -> Double.compare(num(a, "distance", 0), num(b, "distance", 0)));
        return obj("restaurants", list.subList(0, Math.min(limit, list.size())));
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return round2(3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    JsonObject storeJson(JsonObject s, Double distance) {
        boolean available = bool(s, "isavailable", true);
        return obj("id", s.get("id"), "name", s.get("name"), "storename", s.get("name"), "brand", st.settings.get("businessName"),
                "extref", s.get("extref"), "slug", str(s, "extref", "").toLowerCase(),
                "streetaddress", s.get("streetaddress"), "city", s.get("city"), "state", s.get("state"), "zip", s.get("zip"),
                "country", "US", "telephone", s.get("telephone"), "latitude", s.get("latitude"), "longitude", s.get("longitude"),
                "utcoffset", s.get("utcoffset"), "timezone", s.get("timezone"), "distance", distance == null ? 0 : distance,
                "isavailable", available, "iscurrentlyopen", st.isOpen(s, st.storeNow(s)),
                "canpickup", available, "candeliver", bool(s, "candeliver", false), "supportscurbside", bool(s, "supportscurbside", false),
                "supportsdispatch", bool(s, "supportsdispatch", false), "supportsdrivethru", false, "supportsdinein", bool(s, "supportsdinein", false),
                "supportstip", bool(s, "supportstip", true), "supportscoupons", true, "supportsloyalty", true,
                "supportsguestordering", true, "supportsonlineordering", available, "supportsmanualfire", true,
                "supportsbaskettransfers", true, "supportsspecialinstructions", true, "supportsfeedback", false,
                "supportsgrouporders", false, "supportssplitpayments", false, "advanceonly", false, "advanceorderdays", 7,
                "deliveryfee", s.get("deliveryfee"), "minimumdeliveryorder", s.get("minimumdeliveryorder"), "minimumpickuporder", 0,
                "maximumpayinstoreorder", s.get("maximumpayinstoreorder"), "requiresphonenumber", false,
                "customerfacingmessage", available ? "" : "This restaurant is temporarily closed.",
                "storenumber", s.get("storenumber"), "loyaltylocationid", s.get("locationid"),
                "supportedtimemodes", List.of("asap", "advance", "manualfire"), "customfields", arr(s, "customfields"),
                "attributes", new JsonArray(), "metadata", new JsonArray());
    }

    private JsonObject calendar(JsonObject s, String from, String to) {
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        LocalDate start = from == null ? st.storeNow(s).toLocalDate() : LocalDate.parse(from.replace("-", ""), day);
        LocalDate end = to == null ? start.plusDays(6) : LocalDate.parse(to.replace("-", ""), day);
        JsonArray ranges = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end) && ranges.size() < 62; d = d.plusDays(1)) {
            LocalTime[] h = st.hours(s, d.getDayOfWeek());
            if (h == null) continue;
            LocalDateTime close = h[1].equals(LocalTime.MAX) ? d.plusDays(1).atStartOfDay() : d.atTime(h[1]);
            // The full day name ("Wednesday"), as the app reads it (StoreSchedule.currentDayName).
            String wd = d.getDayOfWeek().name().charAt(0) + d.getDayOfWeek().name().substring(1).toLowerCase();
            ranges.add(obj("start", d.atTime(h[0]).format(OLO_TIME), "end", close.format(OLO_TIME), "weekday", wd));
        }
        JsonArray cal = new JsonArray();
        cal.add(obj("type", "business", "label", "Business", "ranges", ranges));
        // The handoff calendars the store offers (constants.ScheduleType), on the same hours.
        if (bool(s, "candeliver", false)) cal.add(obj("type", "delivery", "label", "Delivery", "ranges", ranges));
        if (bool(s, "supportscurbside", false)) cal.add(obj("type", "curbside", "label", "Curbside", "ranges", ranges));
        if (bool(s, "supportsdispatch", false)) cal.add(obj("type", "dispatch", "label", "Dispatch", "ranges", ranges));
        return obj("calendar", cal);
    }

    private JsonObject menu(JsonObject s) {
        JsonArray cats = new JsonArray();
        for (JsonElement c : arr(st.data.getAsJsonObject("menu"), "categories")) {
            JsonObject cat = c.getAsJsonObject();
            JsonArray prods = new JsonArray();
            for (JsonElement p : arr(cat, "products")) {
                JsonObject pr = p.getAsJsonObject();
                if (!st.available(s, lng(pr, "id", 0))) continue;
                prods.add(obj("id", pr.get("id"), "chainproductid", pr.get("id"), "name", pr.get("name"),
                        "description", pr.get("description"), "shortdescription", pr.get("description"), "cost", pr.get("cost"),
                        "basecalories", pr.get("basecalories"), "maxcalories", pr.get("maxcalories"), "caloriesseparator", "-",
                        "imagefilename", null, "images", new JsonArray(), "minimumquantity", 1, "maximumquantity", 0,
                        "quantityincrement", 1, "maximumbasketquantity", 0, "hasoptions", arr(pr, "optiongroups").size() > 0,
                        "metadata", arr(pr, "metadata"), "menuitemlabels", new JsonArray(), "unavailablehandoffmodes", new JsonArray()));
            }
            if (prods.size() > 0) {
                cats.add(obj("id", cat.get("id"), "name", cat.get("name"), "description", cat.get("description"),
                        "images", new JsonArray(), "metadata", new JsonArray(), "products", prods));
            }
        }
        return obj("imagepath", "", "categories", cats);
    }

    /** Option groups in the modifiers reply; nested groups carry the parent option id. */
    private JsonArray groups(JsonArray groups, String parentChoiceId) {
        JsonArray out = new JsonArray();
        for (JsonElement ge : groups) {
            JsonObject g = ge.getAsJsonObject();
            JsonArray opts = new JsonArray();
            for (JsonElement oe : arr(g, "options")) {
                JsonObject o = oe.getAsJsonObject();
                JsonArray nested = arr(o, "modifiers");
                JsonObject opt = obj("id", o.get("id"), "chainoptionid", o.get("id"), "name", o.get("name"),
                        "isdefault", bool(o, "isdefault", false), "cost", num(o, "cost", 0), "children", nested.size() > 0,
                        "basecalories", str(o, "basecalories", null), "maxcalories", str(o, "basecalories", null),
                        "caloriesseparator", null, "adjustsparentcalories", false, "adjustsparentprice", false,
                        "metadata", new JsonArray(), "menuitemlabels", new JsonArray());
                if (nested.size() > 0) opt.add("modifiers", groups(nested, String.valueOf(lng(o, "id", 0))));
                opts.add(opt);
            }
            boolean mandatory = bool(g, "mandatory", false);
            int min = (int) lng(g, "minselects", mandatory ? 1 : 0);
            int max = (int) lng(g, "maxselects", 0);
            out.add(obj("id", g.get("id"), "description", g.get("description"), "mandatory", mandatory,
                    "parentchoiceid", parentChoiceId, "minselects", min, "maxselects", max,
                    "minaggregatequantity", 0, "maxaggregatequantity", 0, "minchoicequantity", 0, "maxchoicequantity", 0,
                    "supportschoicequantities", false, "choicequantityincrement", 1,
                    "explanationtext", mandatory ? "Choose " + (max == 1 ? "one" : "at least " + min) : "Optional",
                    "hidechoiceprices", false, "options", opts, "metadata", new JsonArray()));
        }
        return out;
    }

    // ---- baskets ----

    State.Basket basket(String id) {
        State.Basket b = st.baskets.get(id);
        if (b == null) throw oloError(404, 2, "Basket " + id + " was not found");
        return b;
    }

    private State.Basket newBasket(long vendorId, String authtoken) {
        JsonObject s = st.store(vendorId);
        if (!bool(s, "isavailable", true)) throw oloError(400, 100, str(s, "name", "") + " is closed and is not taking orders");
        if (authtoken != null) oloUser(authtoken);
        State.Basket b = new State.Basket();
        b.id = UUID.randomUUID().toString();
        b.vendorId = vendorId;
        b.authtoken = authtoken;
        st.baskets.put(b.id, b);
        return b;
    }

    private Http.Resp createBasket(JsonObject body) {
        return basketResp(newBasket(lng(body, "vendorid", -1), str(body, "authtoken", null)));
    }

    private Http.Resp createFromFave(String authtoken, JsonObject body) {
        State.OloUser u = oloUser(authtoken);
        long id = lng(body, "faveid", -1);
        State.Fave f = u.faves.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> oloError(404, 1, "Favourite " + id + " was not found"));
        return basketResp(fill(newBasket(f.vendorId, authtoken), f.lines, bool(body, "ignoreunavailableproducts", false)));
    }

    private Http.Resp createFromOrder(String authtoken, JsonObject body) {
        oloUser(authtoken);
        State.Order o = order(str(body, "id", ""));
        return basketResp(fill(newBasket(o.vendorId, authtoken), o.lines, bool(body, "ignoreunavailableproducts", false)));
    }

    private State.Basket fill(State.Basket b, List<State.Line> lines, boolean ignoreUnavailable) {
        JsonObject s = st.store(b.vendorId);
        for (State.Line l : lines) {
            if (st.available(s, l.productId)) b.lines.add(l.copy(b.nextLine++));
            else if (!ignoreUnavailable) {
                st.baskets.remove(b.id);
                throw oloError(400, 11, str(st.products.get(l.productId), "name", "A product") + " is not available at this restaurant");
            }
        }
        return b;
    }

    /** Adds or updates the products all together; any error leaves the basket as it was. */
    private JsonObject batch(State.Basket b, JsonArray items, boolean update) {
        JsonArray errors = new JsonArray();
        List<State.Line> parsed = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject p = e.getAsJsonObject();
            State.Line line = new State.Line();
            if (update) {
                // The app's client sends the basket product's id as "productid" in an update.
                long id = lng(p, "basketproductid", lng(p, "id", lng(p, "productid", -1)));
                State.Line old = b.lines.stream().filter(l -> l.id == id).findFirst().orElse(null);
                if (old == null) {
                    errors.add(obj("num", 12, "message", "Basket product " + id + " was not found", "code", 12, "productid", p.get("productid")));
                    continue;
                }
                line.id = id;
                line.productId = old.productId;
            } else {
                line.productId = lng(p, "productid", -1);
            }
            line.quantity = (int) lng(p, "quantity", 1);
            if (has(p, "choices")) {
                for (JsonElement c : arr(p, "choices")) {
                    line.choices.add(new long[] {lng(c.getAsJsonObject(), "choiceid", -1), lng(c.getAsJsonObject(), "quantity", 1)});
                }
            } else {
                for (String id : str(p, "options", "").split(",")) if (!id.isBlank()) line.choices.add(new long[] {Long.parseLong(id.trim()), 1});
            }
            line.instructions = str(p, "specialinstructions", "");
            line.recipient = str(p, "recipient", "");
            line.customdata = str(p, "customdata", "");
            String problem = check(b, line);
            if (problem != null) errors.add(obj("num", 10, "message", problem, "code", 10, "productid", line.productId));
            parsed.add(line);
        }
        if (errors.size() == 0) {
            for (State.Line l : parsed) {
                if (update) b.lines.replaceAll(x -> x.id == l.id ? l : x);
                else {
                    l.id = b.nextLine++;
                    b.lines.add(l);
                }
            }
        }
        return obj("basket", basketJson(b), "errors", errors);
    }

    /** What is wrong with a product line, or null when it can be ordered. */
    private String check(State.Basket b, State.Line l) {
        JsonObject p = st.products.get(l.productId);
        if (p == null) return "Product " + l.productId + " was not found";
        String name = str(p, "name", "");
        if (!st.available(st.store(b.vendorId), l.productId)) return name + " is not available at this restaurant";
        if (l.quantity < 1) return "Quantity of " + name + " must be at least 1";
        Map<Long, Integer> picked = new HashMap<>();
        for (long[] c : l.choices) {
            Long owner = st.optionProduct.get(c[0]);
            if (owner == null || owner != l.productId) return "Option " + c[0] + " does not belong to " + name;
            long groupId = lng(st.optionGroup.get(c[0]), "id", 0);
            long parent = st.groupParent.get(groupId);
            if (parent != 0 && l.choices.stream().noneMatch(x -> x[0] == parent)) {
                return "Option " + str(st.options.get(c[0]), "name", "") + " needs " + str(st.options.get(parent), "name", "");
            }
            picked.merge(groupId, 1, Integer::sum);
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement g : arr(p, "optiongroups")) open.add(g.getAsJsonObject());
        for (long[] c : l.choices) for (JsonElement g : arr(st.options.get(c[0]), "modifiers")) open.add(g.getAsJsonObject());
        for (JsonObject g : open) {
            int n = picked.getOrDefault(lng(g, "id", 0), 0);
            int min = (int) lng(g, "minselects", bool(g, "mandatory", false) ? 1 : 0);
            int max = (int) lng(g, "maxselects", 0);
            if (n < min) return name + ": choose at least " + min + " for " + str(g, "description", "");
            if (max > 0 && n > max) return name + ": choose at most " + max + " for " + str(g, "description", "");
        }
        return null;
    }

    private Http.Resp setAddress(State.Basket b, JsonObject body, String mode) {
        checkMode(st.store(b.vendorId), mode);
        State.OloUser u = b.authtoken == null ? null : st.oloUsers.get(b.authtoken);
        JsonObject a = null;
        if (u != null && has(body, "id")) {
            for (JsonObject x : u.addresses) if (lng(x, "id", 0) == lng(body, "id", -1)) a = x.deepCopy();
        }
        if (a == null) {
            for (String k : new String[] {"streetaddress", "city", "zipcode"}) {
                if (str(body, k, "").isBlank()) throw oloError(400, 26, "Delivery address needs " + k);
            }
            a = obj("id", 0, "building", str(body, "building", ""), "streetaddress", str(body, "streetaddress", ""),
                    "city", str(body, "city", ""), "zipcode", str(body, "zipcode", ""), "phonenumber", str(body, "phonenumber", ""),
                    "specialinstructions", str(body, "specialinstructions", ""), "isdefault", bool(body, "isdefault", false));
        }
        b.address = a;
        b.mode = mode;
        return basketResp(b);
    }

    private void checkMode(JsonObject s, String mode) {
        boolean ok;
        switch (mode) {
            case "pickup": ok = true; break;
            case "curbside": ok = bool(s, "supportscurbside", false); break;
            case "delivery": ok = bool(s, "candeliver", false); break;
            case "dispatch": ok = bool(s, "supportsdispatch", false); break;
            case "dinein": ok = bool(s, "supportsdinein", false); break;
            default: ok = false;
        }
        if (!ok) throw oloError(400, 27, "Handoff mode '" + mode + "' is not offered by " + str(s, "name", ""));
    }

    private Http.Resp setTimeWanted(State.Basket b, JsonObject body) {
        LocalDateTime t;
        if (has(body, "timewanted")) t = LocalDateTime.parse(str(body, "timewanted", ""), OLO_TIME);
        else {
            t = LocalDateTime.of((int) lng(body, "year", 0), (int) lng(body, "month", 1), (int) lng(body, "day", 1),
                    (int) lng(body, "hour", 0), (int) lng(body, "minute", 0));
        }
        JsonObject s = st.store(b.vendorId);
        if (t.isBefore(earliest(b, s))) throw oloError(400, 28, "The requested time is earlier than the earliest ready time " + earliest(b, s).format(OLO_TIME));
        if (!st.isOpen(s, t)) throw oloError(400, 100, str(s, "name", "") + " is closed at " + t.format(OLO_TIME));
        b.timeWanted = t;
        b.manualFire = bool(body, "ismanualfire", false);
        return basketResp(b);
    }

    private Http.Resp transfer(State.Basket from, long vendorId) {
        State.Basket to = newBasket(vendorId, from.authtoken);
        JsonObject s = st.store(vendorId);
        JsonArray skipped = new JsonArray();
        for (State.Line l : from.lines) {
            if (st.available(s, l.productId)) to.lines.add(l.copy(to.nextLine++));
            else skipped.add(str(st.products.get(l.productId), "name", ""));
        }
        to.tip = bool(s, "supportstip", true) ? from.tip : 0;
        to.coupon = from.coupon;
        to.rewards.putAll(from.rewards);
        if (from.timeWanted != null && st.isOpen(s, from.timeWanted)) to.timeWanted = from.timeWanted;
        if (!State.isDelivery(from.mode) || bool(s, "candeliver", false)) {
            to.mode = from.mode.equals("curbside") && !bool(s, "supportscurbside", false) ? "pickup" : from.mode;
            to.address = from.address;
        }
        if (State.isDelivery(to.mode) && !bool(s, "supportsdispatch", false) && to.mode.equals("dispatch")) to.mode = "pickup";
        return Http.Resp.json(obj("basket", basketJson(to), "itemsnottransferred", skipped));
    }

    LocalDateTime earliest(State.Basket b, JsonObject s) {
        long lead = (long) num(st.settings, State.isDelivery(b.mode) ? "deliveryLeadMinutes" : "pickupLeadMinutes", 15);
        return st.storeNow(s).plusMinutes(lead);
    }

    /** Checks the basket can be ordered now; returns its ready time. An empty basket validates (a new order's time is
     *  validated before the menu), a delivery one without its minimum too; submission refuses it. */
    LocalDateTime validate(State.Basket b) {
        JsonObject s = st.store(b.vendorId);
        for (State.Line l : b.lines) {
            String problem = check(b, l);
            if (problem != null) throw oloError(400, 10, problem);
        }
        State.Totals t = st.totals(b);
        if (b.coupon != null) st.couponValue(b.coupon, t.subtotal);
        for (String ref : b.rewards.keySet()) {
            State.Reward rw = st.rewardByRef(ref);
            if (rw == null || rw.redeemedAt != null) throw oloError(400, 25, "Reward " + ref + " is no longer available");
        }
        if (State.isDelivery(b.mode)) {
            if (b.address == null) throw oloError(400, 26, "A delivery address is required");
            if (!b.lines.isEmpty() && t.subtotal < num(s, "minimumdeliveryorder", 0)) {
                throw oloError(400, 29, "Delivery orders need a subtotal of at least " + num(s, "minimumdeliveryorder", 0));
            }
        }
        for (JsonElement f : arr(s, "customfields")) {
            JsonObject field = f.getAsJsonObject();
            if (bool(field, "isrequired", false) && b.mode.equals(str(field, "scope", b.mode))
                    && b.custom.getOrDefault(lng(field, "id", 0), "").isBlank()) {
                throw oloError(400, 24, str(field, "label", "A field") + " is required");
            }
        }
        if (b.timeWanted == null) {
            if (!st.isOpen(s, st.storeNow(s))) throw oloError(400, 100, str(s, "name", "") + " is currently closed");
            return earliest(b, s);
        }
        if (!st.isOpen(s, b.timeWanted)) throw oloError(400, 100, str(s, "name", "") + " is closed at " + b.timeWanted.format(OLO_TIME));
        return b.timeWanted.isBefore(earliest(b, s)) ? earliest(b, s) : b.timeWanted;
    }

    private JsonObject validateJson(State.Basket b) {
        LocalDateTime ready = validate(b);
        State.Totals t = st.totals(b);
        return obj("basketid", b.id, "subtotal", t.subtotal, "tax", t.tax, "discount", t.discount, "tip", t.tip,
                "customerhandoffcharge", t.handoff, "total", t.total, "readytime", ready.format(OLO_TIME),
                "taxes", taxes(t), "fees", new JsonArray(), "upsell", new JsonArray());
    }

    private Http.Resp basketResp(State.Basket b) {
        return Http.Resp.json(basketJson(b));
    }

    JsonObject basketJson(State.Basket b) {
        State.Totals t = st.totals(b);
        JsonObject s = st.store(b.vendorId);
        LocalDateTime earliest = earliest(b, s);
        JsonArray applied = new JsonArray();
        for (Map.Entry<String, Long> e : b.rewards.entrySet()) {
            State.Reward rw = st.rewardByRef(e.getKey());
            applied.add(obj("membershipid", e.getValue(), "reference", e.getKey(), "rewardid", rw == null ? null : rw.id,
                    "description", rw == null ? "" : rw.name, "type", "reward", "quantityapplied", 1,
                    "amount", rw == null ? 0 : rw.discount));
        }
        JsonArray discounts = new JsonArray();
        if (t.couponDiscount > 0) discounts.add(obj("type", "coupon", "description", st.couponDescription(b.coupon), "amount", t.couponDiscount));
        if (t.rewardDiscount > 0) discounts.add(obj("type", "reward", "description", "Rewards", "amount", t.rewardDiscount));
        JsonArray custom = new JsonArray();
        for (JsonElement f : arr(s, "customfields")) {
            JsonObject field = f.getAsJsonObject().deepCopy();
            field.addProperty("value", b.custom.getOrDefault(lng(field, "id", 0), ""));
            custom.add(field);
        }
        return obj("id", b.id, "vendorid", b.vendorId, "authtoken", b.authtoken,
                "timewanted", b.timeWanted == null ? null : b.timeWanted.format(OLO_TIME),
                "timemode", b.manualFire ? "manualfire" : b.timeWanted == null ? "asap" : "advance", "ismanualfire", b.manualFire,
                "earliestreadytime", earliest.format(OLO_TIME), "leadtimeestimateminutes",
                (long) num(st.settings, State.isDelivery(b.mode) ? "deliveryLeadMinutes" : "pickupLeadMinutes", 15),
                "subtotal", t.subtotal, "salestax", t.tax, "tip", t.tip, "discount", t.discount, "coupondiscount", t.couponDiscount,
                "coupon", b.coupon == null ? null : obj("couponcode", b.coupon, "description", st.couponDescription(b.coupon)),
                "customerhandoffcharge", t.handoff, "totalfees", 0, "total", t.total, "amountdue", round2(t.total + t.tip),
                "deliverymode", b.mode, "deliveryaddress", b.address, "allowstip", bool(s, "supportstip", true),
                "coupon", b.coupon == null ? null : obj("couponcode", b.coupon, "description", st.couponDescription(b.coupon)),
                "products", linesJson(b.lines, true), "appliedrewards", applied, "discounts", discounts, "fees", new JsonArray(),
                "taxes", taxes(t), "customfields", custom, "mode", "orderahead", "isupsellenabled", false, "wasupsold", false,
                "originalorderid", b.originalOrder, "submitted", b.submittedOrder != null);
    }

    private JsonArray taxes(State.Totals t) {
        JsonArray a = new JsonArray();
        a.add(obj("label", "Sales Tax", "tax", t.tax));
        return a;
    }

    /** Basket lines (full) or order lines (name, quantity, cost and choice names). */
    JsonArray linesJson(List<State.Line> lines, boolean full) {
        JsonArray out = new JsonArray();
        for (State.Line l : lines) {
            JsonObject p = st.products.get(l.productId);
            JsonArray choices = new JsonArray();
            for (long[] c : l.choices) {
                JsonObject o = st.options.get(c[0]);
                int indent = 0;
                for (long g = lng(st.optionGroup.get(c[0]), "id", 0); st.groupParent.get(g) != 0; indent++) {
                    g = lng(st.optionGroup.get(st.groupParent.get(g)), "id", 0);
                }
                choices.add(full ? obj("id", c[0], "optionid", c[0], "name", o.get("name"), "cost", num(o, "cost", 0),
                        "quantity", c[1], "indent", indent, "customfields", new JsonArray())
                        : obj("name", o.get("name"), "quantity", c[1]));
            }
            double unit = st.unitPrice(l);
            JsonObject j = obj("name", p.get("name"), "quantity", l.quantity, "totalcost", round2(unit * l.quantity),
                    "specialinstructions", l.instructions, "customdata", l.customdata, "choices", choices);
            if (full) {
                j.addProperty("id", l.id);
                j.addProperty("productid", l.productId);
                j.addProperty("basecost", num(p, "cost", 0));
                j.addProperty("recipient", l.recipient);
            }
            out.add(j);
        }
        return out;
    }

    private JsonObject billingSchemes(State.Basket b) {
        State.OloUser u = b.authtoken == null ? null : st.oloUsers.get(b.authtoken);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(st.data, "billingschemes")) {
            JsonObject scheme = e.getAsJsonObject().deepCopy();
            JsonArray accounts = new JsonArray();
            if (u != null) {
                for (JsonObject a : u.accounts) if (str(a, "accounttype", "").equals(str(scheme, "type", ""))) accounts.add(accountJson(a));
            }
            scheme.add("accounts", accounts);
            if (!scheme.has("billingsettings")) scheme.add("billingsettings", new JsonArray());
            out.add(scheme);
        }
        return obj("billingschemes", out);
    }

    private JsonObject loyaltySchemes(State.Basket b) {
        State.Member m = st.memberOf(b.authtoken);
        JsonObject membership = null;
        if (m != null) {
            st.grantRewards(m);
            int points = st.lifetimePoints(m) - m.pointsSpent;
            membership = obj("id", m.id, "name", str(m.profile, "first_name", "") + " " + str(m.profile, "last_name", ""),
                    "balance", obj("balance", points, "quantity", points, "unit", "points"));
        }
        JsonArray schemes = new JsonArray();
        schemes.add(obj("id", 1, "name", st.settings.get("programName"), "provider", "galberia", "description", "",
                "membership", membership, "signupavailable", m == null, "termsandconditions", "", "supportsloyaltyonbasket", true));
        return obj("schemes", schemes);
    }

    private JsonObject qualifying(State.Basket b, String membershipId) {
        State.Member m = st.memberOf(b.authtoken);
        JsonArray rewards = new JsonArray();
        if (m != null && (membershipId == null || membershipId.equals(String.valueOf(m.id)))) {
            st.grantRewards(m);
            for (State.Reward rw : m.rewards) {
                if (rw.redeemedAt != null) continue;
                String ref = State.rewardRef(rw);
                rewards.add(obj("membershipid", m.id, "reference", ref, "externalreference", ref, "rewardid", rw.id,
                        "label", rw.name, "description", rw.description, "type", "reward", "value", rw.discount,
                        "applied", b.rewards.containsKey(ref), "quantityavailable", 1, "quantityapplied", b.rewards.containsKey(ref) ? 1 : 0,
                        "imageurl", "https://example.invalid/rewards/" + rw.id + ".png", "expirationdate", null, "availableonline", true, "availableoffline", true, "fineprint", ""));
            }
        }
        return obj("rewards", rewards);
    }

    // ---- orders ----

    State.Order order(String idOrRef) {
        State.Order o = st.orders.get(idOrRef);
        if (o == null) {
            for (State.Order x : st.orders.values()) if (x.ref.equalsIgnoreCase(idOrRef) || x.oloid.equals(idOrRef)) o = x;
        }
        if (o == null) throw oloError(404, 3, "Order " + idOrRef + " was not found");
        return o;
    }

    String status(State.Order o) {
        if (o.canceled) return "Canceled";
        if ("manualfire".equals(o.timemode)) return "Scheduled";
        return st.storeNow(st.store(o.vendorId)).isBefore(o.ready) ? "In Progress" : "Completed";
    }

    private boolean editable(State.Order o) {
        return !o.canceled && st.storeNow(st.store(o.vendorId)).plusMinutes(10).isBefore(o.ready);
    }

    JsonObject orderJson(State.Order o) {
        JsonObject s = st.store(o.vendorId);
        State.Totals t = o.totals;
        return obj("id", o.id, "oloid", o.oloid, "orderref", o.ref, "status", status(o), "arrivalstatus", "",
                "vendorid", o.vendorId, "vendorname", s.get("name"), "vendorextref", s.get("extref"),
                "timeplaced", o.placed.format(OLO_TIME), "readytime", o.ready.format(OLO_TIME), "timemode", o.timemode,
                "deliverymode", o.mode, "mode", "orderahead", "subtotal", t.subtotal, "salestax", t.tax, "tip", t.tip,
                "discount", t.discount, "total", t.total, "amountcharged", round2(t.total + t.tip), "totalfees", 0,
                "customerhandoffcharge", t.handoff, "iseditable", editable(o), "products", linesJson(o.lines, false),
                "unavailableproducts", new JsonArray(), "fees", new JsonArray(), "taxes", taxes(t), "discounts", new JsonArray(),
                "donations", new JsonArray(), "totaldonations", 0, "customfields", new JsonArray(), "deliveryaddress", o.address,
                "contextualpricing", obj("isposvalidated", true, "issyndicated", false), "hasolopass", false,
                "posreferenceresponse", "", "billingaccountid", o.billingAccountId == null ? null : String.valueOf(o.billingAccountId),
                "basketid", o.basketId, "firstname", o.firstName, "lastname", o.lastName, "emailaddress", o.email);
    }

    private JsonObject deliveryStatus(State.Order o) {
        if (!State.isDelivery(o.mode)) throw oloError(400, 52, "Order " + o.ref + " is not a delivery order");
        JsonObject s = st.store(o.vendorId);
        LocalDateTime now = st.storeNow(s);
        // The delivery status here comes only from the store clock and the order's ready time. It
        // reads "Pending" until 15 minutes before the ready time, "PickedUp" from then until the
        // ready time, and "Delivered" after it. For an order ready at 12:30, store time 12:20
        // gives "PickedUp". A live delivery service instead reports the courier's actual progress.
        String status = o.canceled ? "Canceled" : now.isBefore(o.ready.minusMinutes(15)) ? "Pending"
                : now.isBefore(o.ready) ? "PickedUp" : "Delivered";
        JsonArray list = new JsonArray();
        // Every delivery gets the same fixed courier service, driver name and phone, with the
        // driver's position set to the store's own coordinates, whereas a live delivery service
        // reports the assigned courier and where that courier is.
        list.add(obj("id", o.oloid, "deliveryid", "D" + o.oloid, "deliveryservice", "Stub Courier", "status", status,
                "drivername", "Sam Driver", "driverphone", "6145550199", "driverlatitude", s.get("latitude"),
                "driverlongitude", s.get("longitude"), "estimateddeliverytime", o.ready.format(OLO_TIME)));
        return obj("deliveries", list);
    }

    // ---- users ----

    State.OloUser oloUser(String token) {
        State.OloUser u = token == null ? null : st.oloUsers.get(token);
        if (u == null) throw oloError(401, 4, "Invalid user authtoken");
        return u;
    }

    private Http.Resp getOrCreate(JsonObject body) {
        State.Member m = st.memberByToken(str(body, "providertoken", null));
        if (m == null) throw oloError(401, 40, "Invalid provider token for provider " + str(body, "provider", ""));
        State.OloUser u = null;
        for (State.OloUser x : st.oloUsers.values()) if (x.memberId != null && x.memberId == m.id) u = x;
        if (u == null) {
            u = new State.OloUser();
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.memberId = m.id;
            st.oloUsers.put(u.token, u);
        }
        u.email = str(m.profile, "email", "");
        u.firstName = str(m.profile, "first_name", "");
        u.lastName = str(m.profile, "last_name", "");
        u.phone = str(m.profile, "phone", "");
        if (has(body, "basketid")) basket(str(body, "basketid", "")).authtoken = u.token;
        return Http.Resp.json(obj("authtoken", u.token, "firstname", u.firstName, "lastname", u.lastName,
                "emailaddress", u.email, "contactnumber", u.phone, "provider", str(body, "provider", ""), "providerid", m.id));
    }

    private JsonArray userOrders(State.OloUser u, boolean manualFire) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : st.orders.values()) {
            if (u.token.equals(o.authtoken) && (!manualFire || status(o).equals("Scheduled"))) list.add(0, o);
        }
        JsonArray out = new JsonArray();
        for (State.Order o : list.subList(0, Math.min(list.size(), 20))) out.add(orderJson(o));
        return out;
    }

    private JsonObject account(State.OloUser u, long id) {
        for (JsonObject a : u.accounts) if (lng(a, "accountid", 0) == id) return a;
        throw oloError(404, 1, "Billing account " + id + " was not found");
    }

    JsonObject balance(JsonObject account) {
        State.GiftCard g = st.giftCards.get(str(account, "_number", ""));
        if (g == null) return obj("balance", 0, "message", "Not a stored value account", "success", false);
        return obj("balance", round2(g.balance), "message", "", "success", true);
    }

    private JsonObject accountJson(JsonObject a) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue());
        out.add("balance", balance(a));
        return out;
    }

    private JsonObject faves(State.OloUser u) {
        return faves(u.faves);
    }

    private JsonObject faves(List<State.Fave> faves) {
        JsonArray out = new JsonArray();
        for (State.Fave f : faves) {
            JsonObject s = st.store(f.vendorId);
            boolean online = true;
            for (State.Line l : f.lines) online &= st.available(s, l.productId);
            out.add(obj("id", f.id, "name", f.name, "vendorid", f.vendorId, "vendorname", s.get("name"),
                    "disabled", !bool(s, "isavailable", true), "online", online, "isdefault", f.isDefault,
                    "products", linesJson(f.lines, true)));
        }
        return obj("faves", out);
    }

    private JsonObject faveLocation(State.OloUser u, long storeId) {
        JsonObject s = st.store(storeId);
        Iterator<Long> first = u.faveStores.iterator();
        return obj("id", storeId, "vendorid", storeId, "restaurantid", storeId, "vendorname", s.get("name"),
                "isdefault", first.hasNext() && first.next() == storeId);
    }

    private JsonObject faveLocations(State.OloUser u) {
        JsonArray out = new JsonArray();
        for (long id : u.faveStores) out.add(faveLocation(u, id));
        return obj("favelocations", out);
    }
}
