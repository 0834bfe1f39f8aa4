// Stands in for the location-trip SDK's place search back end (its own host, set in the SDK's "host" setting).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The place search routes of the location SDK under /radar/ (its host setting points there):
 * v1/search/autocomplete and v1/geocode/forward find places by text, v1/geocode/ip answers the
 * device's rough position, v1/trips starts a trip for an order and v1/trips/{externalId}/update
 * moves it on (arrived, ...), v1/config and the rest answer an empty success. The places are the
 * restaurants' street addresses and their cities from the data file's stores.
 */
final class Places {
    private final State state;

    Places(State state) {
        this.state = state;
    }

    Http.Resp handle(Http.Req req) {
        String path = req.path;
        if (path.equals("v1/search/autocomplete") || path.equals("v1/geocode/forward")) {
            String query = req.q("query");
            if (query == null || query.isBlank()) throw new Http.ApiError(400, meta(400));
            int limit = req.q("limit") == null ? 10 : Integer.parseInt(req.q("limit"));
            JsonArray found = new JsonArray();
            for (JsonObject place : places()) {
                if (found.size() >= limit) break;
                if (matches(place, query)) found.add(place);
            }
            JsonObject body = meta(200);
            body.add("addresses", found);
            return Http.Resp.json(body);
        }
        if (path.equals("v1/geocode/ip")) {
            List<JsonObject> all = places();
            if (all.isEmpty()) throw new Http.ApiError(404, meta(404));
            JsonObject body = meta(200);
            body.add("address", all.get(0));
            body.addProperty("proxy", false);
            return Http.Resp.json(body);
        }
        if (req.is("POST", "v1/trips")) return trip(startTrip(req.json()));
        if (req.is("PATCH", "v1/trips/*/update")) return trip(updateTrip(req.p(0), req.json()));
        return Http.Resp.json(meta(200));
    }

    /** A trip started for an external id (the order); a started trip of the same id is taken over. */
    private JsonObject startTrip(JsonObject body) {
        String externalId = Http.str(body, "externalId", "");
        if (externalId.isBlank()) throw new Http.ApiError(400, meta(400));
        JsonObject trip = new JsonObject();
        trip.addProperty("_id", "trip-" + state.nextId());
        trip.addProperty("externalId", externalId);
        for (String key : new String[] {"metadata", "destinationGeofenceTag", "destinationGeofenceExternalId", "mode"}) {
            if (body.has(key)) trip.add(key, body.get(key));
        }
        trip.addProperty("status", "started");
        state.trips.put(externalId, trip);
        return trip;
    }

    /** Moves a known trip to the status asked for (approaching, arrived, completed, canceled). */
    private JsonObject updateTrip(String externalId, JsonObject body) {
        JsonObject trip = state.trips.get(externalId);
        if (trip == null) throw new Http.ApiError(404, meta(404));
        String status = Http.str(body, "status", "");
        if (!List.of("started", "approaching", "arrived", "completed", "canceled").contains(status)) {
            throw new Http.ApiError(400, meta(400));
        }
        trip.addProperty("status", status);
        return trip;
    }

    private static Http.Resp trip(JsonObject trip) {
        JsonObject body = meta(200);
        body.add("trip", trip);
        body.add("events", new JsonArray());
        return Http.Resp.json(body);
    }

    /** Every word of the query must appear in the place's formatted address (case ignored). */
    private static boolean matches(JsonObject place, String query) {
        String text = Http.str(place, "formattedAddress", "").toLowerCase(Locale.US);
        for (String word : query.toLowerCase(Locale.US).split("[\\s,]+")) {
            if (!word.isEmpty() && !text.contains(word)) return false;
        }
        return true;
    }

    /** One address place per store, then one place per city, in the data file's order. */
    private List<JsonObject> places() {
        List<JsonObject> result = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        for (JsonObject s : state.stores.values()) {
            String street = Http.str(s, "streetaddress", "");
            String city = Http.str(s, "city", "");
            String st = Http.str(s, "state", "");
            String zip = Http.str(s, "zip", "");
            double lat = Http.num(s, "latitude", 0);
            double lng = Http.num(s, "longitude", 0);
            String[] numberAndStreet = street.split(" ", 2);
            JsonObject a = new JsonObject();
            a.addProperty("latitude", lat);
            a.addProperty("longitude", lng);
            a.addProperty("formattedAddress", street + ", " + city + ", " + st + " " + zip + " US");
            a.addProperty("addressLabel", street);
            if (numberAndStreet.length == 2 && numberAndStreet[0].matches("\\d+")) {
                a.addProperty("number", numberAndStreet[0]);
                a.addProperty("street", numberAndStreet[1]);
            }
            a.addProperty("city", city);
            a.addProperty("state", st);
            a.addProperty("stateCode", st);
            a.addProperty("postalCode", zip);
            a.addProperty("country", "United States");
            a.addProperty("countryCode", "US");
            a.addProperty("layer", "address");
            a.addProperty("confidence", "exact");
            result.add(a);
            String cityKey = city + ", " + st;
            if (!city.isEmpty() && !cities.contains(cityKey)) {
                cities.add(cityKey);
                JsonObject c = new JsonObject();
                c.addProperty("latitude", lat);
                c.addProperty("longitude", lng);
                c.addProperty("formattedAddress", city + ", " + st + " US");
                c.addProperty("addressLabel", city);
                c.addProperty("city", city);
                c.addProperty("state", st);
                c.addProperty("stateCode", st);
                c.addProperty("country", "United States");
                c.addProperty("countryCode", "US");
                c.addProperty("layer", "locality");
                c.addProperty("confidence", "fallback");
                result.add(c);
            }
        }
        return result;
    }

    private static JsonObject meta(int code) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return body;
    }
}
