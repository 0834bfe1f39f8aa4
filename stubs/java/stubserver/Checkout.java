// Stand-in server for the unreachable back ends: order submission under /drabelio/, hosted card page and vaulted cards under /fiserv/.
package stubserver;

import static stubserver.Http.arr;
import static stubserver.Http.bool;
import static stubserver.Http.has;
import static stubserver.Http.lng;
import static stubserver.Http.num;
import static stubserver.Http.obj;
import static stubserver.Http.round2;
import static stubserver.Http.str;
import static stubserver.State.oloError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * /drabelio/: GET baskets/{id}/orderoptions and POST baskets/{id}/submit (single payment). Errors
 * answer {"error": {"num", "message", "code"}}. /fiserv/: hosted-payment/{pageType} (card page
 * config), page (the card form and its post-back), vaulted-cards[/{token}]; cards are looked up by
 * the Galberia_Token header (a loyalty access token).
 */
final class Checkout {
    static final String REDIRECT = "ucom://finish";
    private final State st;
    private final Olo olo;

    Checkout(State st, Olo olo) {
        this.st = st;
        this.olo = olo;
    }

    // ---- order submission ----

    Http.Resp drabelio(Http.Req r) {
        try {
            if (r.is("GET", "baskets/*/orderoptions")) return Http.Resp.json(orderOptions(olo.basket(r.p(0))));
            if (r.is("POST", "baskets/*/submit")) return Http.Resp.json(olo.orderJson(submit(olo.basket(r.p(0)), r.json())));
            throw State.notFound(r.method + " /drabelio/" + r.path);
        } catch (Http.ApiError e) {
            throw new Http.ApiError(e.status, obj("error", e.body));
        }
    }

    private JsonObject orderOptions(State.Basket b) {
        JsonArray schemes = new JsonArray();
        for (JsonElement e : arr(st.data, "billingschemes")) {
            JsonObject s = e.getAsJsonObject();
            schemes.add(obj("id", s.get("type"), "billingschemeid", s.get("id"), "name", s.get("name"),
                    "requiresaddress", bool(s, "supportsfulladdresscollection", false),
                    "supportssaveonfile", bool(s, "supportssaveonfile", false)));
        }
        return obj("basketid", b.id, "billingschemes", schemes, "handoffmode", b.mode);
    }

    State.Order submit(State.Basket b, JsonObject req) {
        if (b.submittedOrder != null) throw oloError(400, 21, "Basket " + b.id + " has already been submitted");
        State.OloUser u = null;
        if ("user".equals(str(req, "usertype", "guest"))) {
            u = olo.oloUser(str(req, "authtoken", b.authtoken));
        } else {
            for (String k : new String[] {"firstname", "lastname", "emailaddress"}) {
                if (str(req, k, "").isBlank()) throw oloError(400, 60, "Guest orders need " + k);
            }
        }
        if (b.lines.isEmpty()) throw oloError(400, 20, "The basket is empty");
        LocalDateTime ready = olo.validate(b);
        State.Totals t = st.totals(b);
        State.Order o = new State.Order();
        o.billingMethod = str(req, "billingmethod", "");
        pay(o, b, req, u, round2(t.total + t.tip));

        o.id = UUID.randomUUID().toString();
        o.oloid = String.valueOf(100000 + st.nextId());
        o.ref = "SE" + o.oloid;
        o.vendorId = b.vendorId;
        o.authtoken = u == null ? null : u.token;
        o.basketId = b.id;
        for (State.Line l : b.lines) o.lines.add(l.copy(l.id));
        o.totals = t;
        o.mode = b.mode;
        o.address = State.isDelivery(b.mode) ? b.address : null;
        o.placed = st.storeNow(st.store(b.vendorId));
        o.ready = ready;
        o.timemode = b.manualFire ? "manualfire" : b.timeWanted == null ? "asap" : "advance";
        o.firstName = u != null ? u.firstName : str(req, "firstname", "");
        o.lastName = u != null ? u.lastName : str(req, "lastname", "");
        o.email = u != null ? u.email : str(req, "emailaddress", "");
        o.phone = str(req, "contactnumber", u != null ? u.phone : "");
        o.coupon = b.coupon;
        o.rewardRefs.addAll(b.rewards.keySet());

        State.Member m = st.memberOf(o.authtoken);
        for (String ref : o.rewardRefs) {
            State.Reward rw = st.rewardByRef(ref);
            rw.redeemedAt = st.iso();
            if (m != null) redemption(m, null, rw.name, rw.description, rw.discount, 0, "used");
        }
        if (b.coupon != null && st.redemptionCodes.containsKey(b.coupon.toUpperCase())) st.redemptionCodes.get(b.coupon.toUpperCase()).status = "used";
        if (b.originalOrder != null) st.orders.get(b.originalOrder).canceled = true;
        if (u != null && o.address != null) {
            boolean known = false;
            for (JsonObject a : u.addresses) {
                known |= str(a, "streetaddress", "").equalsIgnoreCase(str(o.address, "streetaddress", ""))
                        && str(a, "zipcode", "").equals(str(o.address, "zipcode", ""));
            }
            if (!known) {
                JsonObject a = o.address.deepCopy();
                a.addProperty("id", st.nextId());
                u.addresses.add(a);
            }
        }
        b.submittedOrder = o.id;
        st.orders.put(o.id, o);
        if (m != null) st.grantRewards(m);
        return o;
    }

    State.Redemption redemption(State.Member m, Long redeemableId, String name, String description, double value, int points, String status) {
        State.Redemption r = new State.Redemption();
        r.id = st.nextId();
        r.memberId = m.id;
        r.redeemableId = redeemableId;
        r.name = name;
        r.description = description;
        r.value = value;
        r.points = points;
        r.code = "R" + Long.toString(r.id * 7919 + 100000, 36).toUpperCase();
        r.createdAt = st.iso();
        r.expiresAt = st.clock.instant().plusSeconds(60 * (long) num(st.settings, "redemptionExpiryMinutes", 30))
                .truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        r.status = status;
        st.redemptionCodes.put(r.code, r);
        m.redemptions.add(r);
        return r;
    }

    /** Checks and takes the payment; throws (changing nothing) when it cannot be taken. */
    private void pay(State.Order o, State.Basket b, JsonObject req, State.OloUser u, double due) {
        switch (o.billingMethod) {
            case "cash": {
                double max = num(st.store(b.vendorId), "maximumpayinstoreorder", 0);
                if (due > max) throw oloError(400, 61, "Pay in store is limited to orders up to " + max);
                return;
            }
            case "billingaccount": {
                if (!has(req, "billingaccountid")) {
                    if (due > 0) throw oloError(400, 62, "A payment method is required for an amount of " + due);
                    return;
                }
                if (u == null) throw oloError(400, 62, "Saved billing accounts need a signed-in user");
                long id = lng(req, "billingaccountid", -1);
                JsonObject account = u.accounts.stream().filter(a -> lng(a, "accountid", 0) == id).findFirst()
                        .orElseThrow(() -> oloError(400, 62, "Billing account " + id + " was not found"));
                o.billingAccountId = id;
                if (has(account, "_number")) charge(st.giftCards.get(str(account, "_number", "")), due);
                return;
            }
            // Unlike a real card processor, which asks the card's issuer to authorize the amount,
            // this only checks the card's form. A card is declined only when its number fails the
            // Luhn check, the CVV is not three or four digits, or the expiry month is invalid or
            // past. No amount is ever charged to the card.
            case "creditcard": {
                String number = str(req, "cardnumber", "").replaceAll("\\s", "");
                int month = (int) lng(req, "expirymonth", 0);
                int year = (int) lng(req, "expiryyear", 0);
                if (!luhn(number) || !str(req, "cvv", "").matches("\\d{3,4}") || expired(month, year)) {
                    throw oloError(400, 63, "The card was declined");
                }
                if (bool(req, "saveonfile", false) && u != null) {
                    JsonObject a = obj("accountid", st.nextId(), "accounttype", "creditcard", "cardtype", brand(number),
                            "cardsuffix", last4(number), "description", brand(number) + " x" + last4(number),
                            "expiration", YearMonth.of(year < 100 ? 2000 + year : year, month).toString(), "isdefault", u.accounts.isEmpty());
                    u.accounts.add(a);
                    o.billingAccountId = lng(a, "accountid", 0);
                }
                return;
            }
            case "storedvalue": {
                String number = "";
                String pin = "";
                for (JsonElement f : arr(req, "billingfields")) {
                    JsonObject field = f.getAsJsonObject();
                    if ("number".equals(str(field, "name", ""))) number = str(field, "value", "");
                    if ("pin".equals(str(field, "name", ""))) pin = str(field, "value", "");
                }
                State.GiftCard g = st.giftCards.get(number);
                if (g == null || !g.pin.equals(pin)) throw oloError(400, 64, "Invalid gift card number or PIN");
                charge(g, due);
                if (bool(req, "saveonfile", false) && u != null && u.accounts.stream().noneMatch(a -> str(a, "_number", "").equals(g.number))) {
                    u.accounts.add(obj("accountid", st.nextId(), "accounttype", "giftcard", "cardtype", "giftcard",
                            "cardsuffix", last4(number), "description", "Gift Card x" + last4(number), "expiration", "2099-12",
                            "isdefault", false, "_number", number));
                }
                return;
            }
            // PayPal, Venmo and Google Pay payments are accepted on the mere presence of a token
            // or paymentData. Nothing is sent to those services to confirm the payment.
            case "prepaid": {
                JsonObject fp = has(req, "fiservpayment") ? req.getAsJsonObject("fiservpayment") : null;
                String type = str(fp, "type", "");
                String tokenId = str(fp, "tokenid", "");
                if (type.equals("nonce")) {
                    State.CardToken ct = st.cardTokens.get(tokenId);
                    if (ct == null || ct.used || !ct.accessToken.equals(str(fp, "accesstoken", ""))) {
                        throw oloError(400, 66, "Invalid or expired payment token");
                    }
                    ct.used = true;
                    State.PaySession session = st.paySessions.get(ct.accessToken);
                    State.Member m = session.memberId != null ? st.members.get(session.memberId) : st.memberOf(u == null ? null : u.token);
                    if (bool(fp, "savetovault", false) && m != null) vault(m, ct);
                } else if (type.equals("cardtoken")) {
                    State.Member m = st.memberOf(u == null ? null : u.token);
                    if (m == null || m.vaultedCards.stream().noneMatch(c -> str(c, "token", "").equals(tokenId))) {
                        throw oloError(400, 66, "Unknown saved card");
                    }
                } else if (!(type.equals("googlepay") && has(fp, "paymentData") || (type.equals("paypal") || type.equals("venmo")) && !tokenId.isEmpty())
                        && str(req, "prepaidtransactionid", "").isEmpty()) {
                    throw oloError(400, 66, "Prepaid orders need a payment");
                }
                return;
            }
            default:
                throw oloError(400, 67, "Unsupported billing method '" + o.billingMethod + "'");
        }
    }

    private void charge(State.GiftCard g, double due) {
        if (g == null) throw oloError(400, 64, "Invalid gift card");
        if (g.balance + 1e-9 < due) throw oloError(400, 65, "Insufficient gift card balance: " + round2(g.balance) + " available, " + due + " due");
        g.balance = round2(g.balance - due);
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private boolean expired(int month, int year) {
        if (month < 1 || month > 12) return true;
        return YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(YearMonth.from(st.clock.instant().atZone(ZoneOffset.UTC)));
    }

    static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("^(5[1-5]|2[2-7]).*")) return "Mastercard";
        if (n.matches("^3[47].*")) return "Amex";
        if (n.matches("^(6011|65).*")) return "Discover";
        return "Unknown";
    }

    /** The card page and vault name brands as the app's CardType does: "VISA", "MASTERCARD", "AMERICAN EXPRESS", "DISCOVER". */
    static String fiServBrand(String n) {
        String b = brand(n);
        return b.equals("Amex") ? "AMERICAN EXPRESS" : b.toUpperCase(java.util.Locale.US);
    }

    static String last4(String n) {
        return n.length() <= 4 ? n : n.substring(n.length() - 4);
    }

    // ---- hosted card page and vaulted cards ----

    Http.Resp fiserv(Http.Req r) {
        if (r.is("GET", "hosted-payment/guestCheckout")) return Http.Resp.json(session(r, "guestCheckout", null));
        if (r.is("GET", "hosted-payment/*")) return Http.Resp.json(session(r, r.p(0), member(r)));
        if (r.is("GET", "page")) {
            return Http.Resp.html(page(r.query.getOrDefault("accessToken", ""), r.query.getOrDefault("redirectUrl", "")));
        }
        if (r.is("POST", "page")) return callback(r.form());
        if (r.is("GET", "vaulted-cards")) {
            JsonArray cards = new JsonArray();
            member(r).vaultedCards.forEach(cards::add);
            return Http.Resp.json(obj("cards", cards));
        }
        if (r.is("DELETE", "vaulted-cards/*")) {
            if (!member(r).vaultedCards.removeIf(c -> str(c, "token", "").equals(r.p(0)))) throw State.notFound("Card " + r.p(0));
            return Http.Resp.empty();
        }
        throw State.notFound(r.method + " /fiserv/" + r.path);
    }

    private State.Member member(Http.Req r) {
        State.Member m = st.memberByToken(r.header("Galberia_Token"));
        if (m == null) throw new Http.ApiError(401, Http.error("Missing or invalid Galberia_Token"));
        return m;
    }

    private JsonObject session(Http.Req r, String pageType, State.Member m) {
        if (!pageType.equals("addCard") && !pageType.equals("checkout") && !pageType.equals("guestCheckout")) {
            throw State.notFound("Page type " + pageType);
        }
        State.PaySession s = new State.PaySession();
        s.accessToken = "fdat-" + UUID.randomUUID();
        s.pageType = pageType;
        s.memberId = m == null ? null : m.id;
        st.paySessions.put(s.accessToken, s);
        return obj("accessToken", s.accessToken, "apiKey", st.settings.get("fiservApiKey"),
                "fdCustomerId", m == null ? null : "fdc-" + m.id, "pageId", st.settings.get("fiservPageId"),
                "encryptionKey", st.settings.get("fiservEncryptionKey"), "redirectUrl", REDIRECT,
                "pageUrl", r.origin() + "/fiserv/page", "pageType", pageType);
    }

    private static String page(String accessToken, String redirectUrl) {
        return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Card</title>\n"
                + "<script>var uComClient={init:function(c){['accessToken','redirectUrl'].forEach(function(k){"
                + "if(c[k])document.getElementById(k).value=c[k];});}};</script></head><body>\n"
                + "<form method=\"post\" action=\"/fiserv/page\">\n"
                + "<input type=\"hidden\" id=\"accessToken\" name=\"accessToken\" value=\"" + esc(accessToken) + "\">\n"
                + "<input type=\"hidden\" id=\"redirectUrl\" name=\"redirectUrl\" value=\"" + esc(redirectUrl) + "\">\n"
                + "<p><label>Name on card <input name=\"nameOnCard\"></label></p>\n"
                + "<p><label>Card number <input name=\"cardNumber\" inputmode=\"numeric\"></label></p>\n"
                + "<p><label>Expiry (MM/YY) <input name=\"expiry\"></label> <label>CVV <input name=\"cvv\" size=\"4\"></label></p>\n"
                + "<p><label>Nickname <input name=\"nickName\"></label></p>\n"
                + "<p><label><input type=\"checkbox\" name=\"saveCard\" value=\"true\"> Save this card</label></p>\n"
                + "<p><button type=\"submit\" id=\"submit\">Submit</button></p></form></body></html>\n";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** The card form's post-back: answers by redirecting to redirectUrl?response={json}. */
    private Http.Resp callback(Map<String, String> form) {
        State.PaySession s = st.paySessions.get(form.getOrDefault("accessToken", ""));
        String number = form.getOrDefault("cardNumber", "").replaceAll("[\\s-]", "");
        String[] exp = form.getOrDefault("expiry", "").split("/");
        boolean save = "true".equals(form.get("saveCard")) || "on".equals(form.get("saveCard"));
        JsonObject resp;
        // Unlike a real hosted card page, no card network is asked before a token is issued. Only
        // the session, the Luhn digits, the MM/YY expiry and the CVV format are checked here.
        String problem = s == null ? "Session expired" : !luhn(number) ? "Invalid card number"
                : exp.length != 2 || !exp[0].trim().matches("\\d{1,2}") || !exp[1].trim().matches("\\d{2,4}")
                        || expired(Integer.parseInt(exp[0].trim()), Integer.parseInt(exp[1].trim())) ? "Invalid expiry date"
                : !form.getOrDefault("cvv", "").matches("\\d{3,4}") ? "Invalid CVV" : null;
        if (problem != null) {
            resp = obj("error", problem, "token", obj("tokenId", "", "cardToken", ""));
        } else {
            State.CardToken ct = new State.CardToken();
            ct.tokenId = "fdtok-" + UUID.randomUUID();
            ct.accessToken = s.accessToken;
            ct.brand = fiServBrand(number);
            ct.last4 = last4(number);
            ct.expiry = exp[0].trim() + "/" + exp[1].trim();
            ct.name = form.getOrDefault("nameOnCard", "");
            ct.nickName = form.getOrDefault("nickName", "");
            st.cardTokens.put(ct.tokenId, ct);
            if ("addCard".equals(s.pageType) && s.memberId != null) vault(st.members.get(s.memberId), ct);
            resp = obj("type", "CREDIT_CARD", "cardType", ct.brand, "isSaveCard", save, "saveCard", save, "nickName", ct.nickName,
                    "credit", obj("alias", "XXXX-XXXX-XXXX-" + ct.last4, "cardType", ct.brand, "cardBrand", ct.brand,
                            "cardLast4", ct.last4, "nameOnCard", ct.name, "expiry", ct.expiry),
                    "token", obj("tokenId", ct.tokenId, "cardToken", ct.tokenId, "tokenProvider", "stub", "tokenType", "nonce"));
        }
        String redirect = form.getOrDefault("redirectUrl", "");
        if (redirect.isEmpty()) return Http.Resp.json(resp);
        return Http.Resp.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "response="
                + URLEncoder.encode(resp.toString(), StandardCharsets.UTF_8).replace("+", "%20"));
    }

    /** Keeps the card for later orders; its token becomes the vaulted card token. */
    private void vault(State.Member m, State.CardToken ct) {
        for (Iterator<JsonObject> it = m.vaultedCards.iterator(); it.hasNext(); ) if (str(it.next(), "token", "").equals(ct.tokenId)) return;
        m.vaultedCards.add(obj("token", ct.tokenId, "cardType", ct.brand, "lastDigits", ct.last4, "last4", ct.last4,
                "expiration", ct.expiry, "nickName", ct.nickName, "nameOnCard", ct.name, "isDefault", m.vaultedCards.isEmpty()));
    }
}
