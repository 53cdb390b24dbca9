/*
 * Stands in for the site's REST API (the paths of RestAPI and JwtAPI, under /wp-json/) and its
 * sign-in service. Every answer is worked out from Seed's data and the state the app's calls have
 * built since (accounts, tokens, bids, comments, watches, settings), in the JSON shapes that the
 * models under network/models read with Gson. Changes go out through PusherHub on the channels
 * that PusherChannels names.
 */
package com.sysatra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {

    /** One answer: status and JSON body, with any cookies to set. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final List<String> cookies = new ArrayList<>();

        Reply(int status, String json) {
            this(status, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private interface Handler {
        Reply handle(StubServer.Request r, Map<String, String> p);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }

        Map<String, String> match(StubServer.Request r) {
            if (!method.equals(r.method) || parts.length != r.segments.size()) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String seg = r.segments.get(i);
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), seg);
                else if (!parts[i].equals(seg)) return null;
            }
            return params;
        }
    }

    private final PusherHub pusher;
    final Map<String, String> mail = new ConcurrentHashMap<>();

    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private JsonObject seed;
    private List<JsonObject> users;
    private List<JsonObject> listings;
    private List<JsonObject> keywords;
    private List<JsonObject> stories;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> devices = new HashMap<>();
    private final Set<String> nonces = new HashSet<>();
    private final Map<Integer, Set<String>> watches = new HashMap<>();
    private final Map<Integer, Map<String, Boolean>> notificationPrefs = new HashMap<>();
    private final Map<Integer, Boolean> sms = new HashMap<>();
    private final Map<Integer, List<Integer>> recentViews = new HashMap<>();
    private final Map<Integer, Set<Integer>> commentLikes = new HashMap<>();
    private final Map<Integer, Set<Integer>> commentFlags = new HashMap<>();
    /** Two-factor sign-ins waiting for their mailed code: session to user id. */
    private final Map<String, Integer> mfaSessions = new HashMap<>();
    private final Map<Integer, List<JsonObject>> storyComments = new HashMap<>();
    private final Map<Integer, byte[]> uploads = new HashMap<>();
    private final Map<Integer, JsonObject> videos = new HashMap<>();
    private final Map<String, JsonObject> setupIntents = new HashMap<>();
    /** Listings whose end has been announced (or had passed at load). */
    private final Set<Integer> announced = new HashSet<>();
    private int nextId;
    private long loadedAt;

    /** Where this server is reached: seed addresses beginning "@/" are made absolute with it. */
    private final String base;
    private final java.util.concurrent.ScheduledExecutorService clock;

    Api(String base, PusherHub pusher) {
        this.base = base;
        this.pusher = pusher;
        load();
        routes();
        clock = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleWithFixedDelay(this::announceEnded, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    void close() {
        clock.shutdownNow();
    }

    /** Sends listing-ended for each listing whose end has passed since the last look. */
    private synchronized void announceEnded() {
        for (JsonObject l : listings) {
            if (!"active".equals(str(l, "post_status")) || isLive(l) || !announced.add(id(l))) continue;
            JsonObject winner = winner(l);
            JsonObject ended = new JsonObject();
            ended.addProperty("post_id", id(l));
            ended.addProperty("current_numeric", currentBid(l));
            ended.addProperty("post_status", status(l));
            if (winner != null) {
                ended.addProperty("high_bidder_id", num(winner, "id"));
                ended.addProperty("high_bidder_username", str(winner, "username"));
            }
            pusher.publish("cache-post;single;" + id(l), "listing-ended", ended.toString());
            pusher.publish("cache-post;list;" + id(l), "listing-ended", ended.toString());
        }
    }

    /** (Re)loads the seed: everything the app changed is forgotten. */
    synchronized void load() {
        seed = JsonParser.parseString(Seed.JSON.replace("\"@/", "\"" + base)).getAsJsonObject();
        users = objects(seed.getAsJsonArray("users"));
        listings = objects(seed.getAsJsonArray("listings"));
        keywords = objects(seed.getAsJsonArray("keywords"));
        stories = objects(seed.getAsJsonArray("stories"));
        // Sessions of users the seed still has stay valid, so a signed-in app carries on.
        tokens.values().removeIf(uid -> user(uid) == null);
        devices.values().removeIf(uid -> user(uid) == null);
        nonces.clear();
        watches.clear();
        notificationPrefs.clear();
        sms.clear();
        recentViews.clear();
        commentLikes.clear();
        commentFlags.clear();
        mfaSessions.clear();
        storyComments.clear();
        uploads.clear();
        videos.clear();
        setupIntents.clear();
        mail.clear();
        nextId = 90000;
        loadedAt = System.currentTimeMillis() / 1000L;
        for (JsonObject u : users) {
            for (JsonElement w : arr(u, "watching")) watchSet(id(u)).add(w.getAsString());
        }
        // Listing times are kept relative to now, so live listings stay live whenever it starts.
        for (JsonObject l : listings) {
            JsonObject meta = new JsonObject();
            meta.addProperty("auction-starts-timestamp", loadedAt + l.get("starts_in").getAsLong());
            meta.addProperty("auction-ends-timestamp", loadedAt + l.get("ends_in").getAsLong());
            l.add("meta", meta);
            l.addProperty("post_date", date(loadedAt + l.get("starts_in").getAsLong()));
            for (JsonElement c : arr(l, "comments")) seedComment(c.getAsJsonObject(), id(l));
        }
        announced.clear();
        for (JsonObject l : listings) if (!isLive(l)) announced.add(id(l));
        for (JsonObject s : stories) {
            List<JsonObject> comments = objects(arr(s, "comments"));
            for (JsonObject c : comments) seedComment(c, id(s));
            storyComments.put(id(s), comments);
        }
    }

    /** Fills in a seeded comment: its time from "ago" (seconds before the start) and its author's name. */
    private void seedComment(JsonObject c, int postId) {
        c.addProperty("listing_id", postId);
        c.addProperty("comment_date", loadedAt - c.remove("ago").getAsLong());
        c.addProperty("username", str(user(num(c, "user_id")), "username"));
        if (!c.has("comment_type")) c.addProperty("comment_type", c.has("bid_amount") ? "bat-bid" : "comment");
        if (!c.has("content")) c.addProperty("content", "USD $" + num(c, "bid_amount") + " bid placed by " + str(c, "username"));
        c.addProperty("markup", "<p>" + str(c, "content") + "</p>");
        c.addProperty("comment_approved", true);
        for (String n : new String[]{"bid_amount", "comment_likes", "comment_dislikes", "comment_parent"}) {
            if (!c.has(n)) c.addProperty(n, 0);
        }
        if (!c.has("images")) c.add("images", new JsonArray());
        c.add("videos", new JsonArray());
    }

    synchronized Reply handle(StubServer.Request r) {
        String path = r.path;
        if (path.startsWith("/photos/") && r.segments.size() == 2) return photo(r.segments.get(1));
        if (path.startsWith("/uploads/") && r.segments.size() == 2) {
            byte[] file = r.segments.get(1).matches("\\d+") ? uploads.get(Integer.parseInt(r.segments.get(1))) : null;
            return file == null ? notFound() : new Reply(200, "application/octet-stream", file);
        }
        if (!path.startsWith("/wp-json/")) return error(404, "rest_no_route", "No route was found matching the URL and request method.");
        r.segments.subList(0, 1).clear();
        for (Route route : routes) {
            Map<String, String> params = route.match(r);
            if (params != null) return route.handler.handle(r, params);
        }
        return error(404, "rest_no_route", "No route was found matching the URL and request method.");
    }

    private void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    private void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    private void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h));
    }

    private void routes() {
        // --- Sign-in and account (JwtAPI) ---
        post("/m/v1/account/login", this::login);
        post("/m/v1/account/logout", (r, p) -> {
            String token = bearer(r);
            Integer uid = token == null ? null : tokens.remove(token);
            if (uid != null) devices.values().removeIf(uid::equals);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("statusCode", 200);
            return ok(o);
        });
        post("/m/v1/account/update-token", (r, p) -> {
            Integer uid = devices.get(r.form().get("device"));
            if (uid == null) return authError(403, "jwt_auth_invalid_token", "The device is not signed in.");
            return ok(auth(user(uid), "jwt_auth_valid_credential", issueToken(uid)));
        });
        post("/m/v1/account/register", this::register);
        post("/m/v1/account/email-exists", (r, p) -> exists(r.form().get("email"), "email"));
        post("/m/v1/account/username-exists", (r, p) -> exists(r.form().get("username"), "username"));
        get("/m/v1/account/info", (r, p) -> withUser(r, u -> ok(jwtUser(u, bearer(r)))));
        get("/m/v1/account/blacklist-status", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            o.addProperty("bid_blacklisted", bool(u, "bid_blacklisted"));
            o.addProperty("comment_blacklisted", bool(u, "comment_blacklisted"));
            return ok(o);
        }));
        get("/m/v1/account/profile", (r, p) -> withUser(r, u -> ok(profileResponse(u))));
        post("/m/v1/account/profile", (r, p) -> withUser(r, u -> updateProfile(r, u)));
        post("/m/v1/account/register-to-bid", (r, p) -> withUser(r, u -> registerToBid(r, u)));
        put("/m/v1/account/country-of-residence", (r, p) -> withUser(r, u -> {
            String country = str(json(r), "country_of_residence");
            if (country == null || country.isEmpty()) return error(400, "rest_invalid_param", "A country is needed.");
            u.addProperty("country_of_residence", country);
            return success(true);
        }));
        post("/m/v1/account/request-password-reset", (r, p) -> {
            JsonObject u = findUser(r.form().get("login"));
            if (u != null) mail.put(str(u, "email").toLowerCase(Locale.ROOT), code());
            // Answers alike whether or not the account exists.
            return success(true);
        });
        post("/m/v1/account/reset-password", this::resetPassword);
        get("/m/v1/account/resend-confirmation-email-nonce", (r, p) -> withUser(r, u -> nonce()));
        post("/m/v1/account/resend-confirmation-email", (r, p) -> withUser(r, u -> {
            if (!takeNonce(str(json(r), "nonce"))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            mail.put(str(u, "email").toLowerCase(Locale.ROOT), code());
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("statusCode", 200);
            return ok(o);
        }));
        post("/m/v1/account/confirm-email", (r, p) -> {
            Map<String, String> f = r.form();
            String email = f.getOrDefault("email", "").toLowerCase(Locale.ROOT);
            JsonObject u = findUser(email);
            String sent = mail.get(email);
            if (u == null || sent == null || !sent.equals(f.get("token"))) {
                return authError(400, "invalid_token", "The confirmation code is not valid.");
            }
            mail.remove(email);
            u.addProperty("email_confirmed", true);
            return ok(auth(u, "email_confirmed", null));
        });

        // --- Site settings ---
        get("/m/v1/app-minimum-version", (r, p) -> ok(seed.get("app_minimum_version")));
        get("/m/v1/app-settings", (r, p) -> ok(seed.get("app_settings")));
        get("/m/v1/auctions/filters", (r, p) -> {
            JsonArray filters = new JsonArray();
            boolean distance = "true".equals(r.query.get("enable_sort_by_distance_filter"));
            for (JsonElement f : seed.getAsJsonArray("filters")) {
                if (!distance && "maximum_distance".equals(str(f.getAsJsonObject(), "name"))) continue;
                filters.add(f);
            }
            return ok(filters);
        });
        get("/m/v1/faq", (r, p) -> ok(seed.get("faq")));
        get("/m/v1/calendar", (r, p) -> {
            JsonArray events = seed.getAsJsonArray("calendar");
            JsonObject o = new JsonObject();
            o.addProperty("total", events.size());
            o.addProperty("total_pages", 1);
            o.addProperty("rest_url", "/wp-json/m/v1/calendar");
            o.add("events", events);
            return ok(o);
        });
        get("/m/v1/pages/{slug}", (r, p) -> {
            for (JsonElement page : seed.getAsJsonArray("pages")) {
                JsonObject o = page.getAsJsonObject();
                if (p.get("slug").equals(str(o, "post_name")) || p.get("slug").equals(str(o, "ID"))) return ok(o);
            }
            return error(404, "rest_page_invalid", "No page by that name.");
        });
        get("/m/v1/account/tos", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            long updated = seed.get("tos_last_updated").getAsLong();
            long accepted = u.has("tos_accepted") ? u.get("tos_accepted").getAsLong() : 0;
            o.addProperty("tos_valid", accepted >= updated);
            o.addProperty("tos_last_updated", updated);
            o.addProperty("user_last_accepted_tos", accepted);
            return ok(o);
        }));

        // --- Listings ---
        get("/m/v1/auctions/search", (r, p) -> ok(page(select(r.query, uid(r)), r.query, "listings", uid(r))));
        get("/m/v1/auctions/newly-listed", (r, p) -> {
            Map<String, String> q = new HashMap<>(r.query);
            q.put("auction_status", "active");
            q.putIfAbsent("sort", "sd");
            return ok(page(select(q, uid(r)), q, "listings", uid(r)));
        });
        get("/m/v1/auctions/exceptional-results", (r, p) -> {
            Map<String, String> q = new HashMap<>();
            q.put("auction_status", "past");
            q.put("sale_status", "sold");
            q.put("sort", "bd");
            return ok(page(select(q, uid(r)), q, "listings", uid(r)));
        });
        get("/m/v1/auctions/featured/no-reserve", (r, p) -> {
            Map<String, String> q = new HashMap<>();
            q.put("auction_status", "active");
            q.put("auction_type", "no-reserve");
            return ok(page(select(q, uid(r)), q, "listings", uid(r)));
        });
        get("/m/v1/auctions/get-auctions", (r, p) -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : r.query.getOrDefault("listing_ids", "").split(",")) {
                JsonObject l = listing(id.trim());
                if (l != null) found.add(l);
            }
            return ok(page(found, Map.of("per_page", String.valueOf(Math.max(1, found.size()))), "listings", uid(r)));
        });
        get("/m/v1/auctions/get-watched-listings", (r, p) -> withUser(r, u -> {
            Map<String, String> q = new HashMap<>(r.query);
            q.put("watched", "true");
            List<JsonObject> all = select(q, id(u));
            JsonObject o = new JsonObject();
            o.add("live", out(all.stream().filter(this::isLive).collect(Collectors.toList()), id(u), false));
            o.add("closed", out(all.stream().filter(l -> !isLive(l)).collect(Collectors.toList()), id(u), false));
            o.add("listings", out(all, id(u), false));
            return ok(o);
        }));
        get("/m/v1/auctions/stats", (r, p) -> ok(stats(r.query, uid(r))));
        get("/m/v1/account/recent-views", (r, p) -> withUser(r, u -> {
            List<JsonObject> seen = new ArrayList<>();
            for (Integer id : recentViews.getOrDefault(id(u), Collections.emptyList())) seen.add(listing(String.valueOf(id)));
            return ok(page(seen, Map.of("per_page", String.valueOf(Math.max(1, seen.size()))), "listings", id(u)));
        }));
        post("/m/v1/listing/{id}/view", (r, p) -> {
            JsonObject l = listing(p.get("id"));
            if (l == null) return notFound();
            l.addProperty("view_count", num(l, "view_count") + 1);
            Integer uid = uid(r);
            if (uid != null) {
                List<Integer> seen = recentViews.computeIfAbsent(uid, k -> new ArrayList<>());
                seen.remove((Integer) id(l));
                seen.add(0, id(l));
            }
            publishStats(l);
            return success(true);
        });
        get("/m/v1/listing/{slug}", (r, p) -> {
            JsonObject l = listing(p.get("slug"));
            return l == null ? notFound() : ok(out(l, uid(r), true));
        });
        get("/m/v1/listing/{slug}/comments", (r, p) -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            // Newest first, a page at a time (page, per_page).
            JsonArray comments = comments(l, uid(r));
            JsonObject o = new JsonObject();
            o.addProperty("comment_count", comments.size());
            o.add("comments", pageOf(comments.asList(), r.query, "comments").get("comments"));
            return ok(o);
        });
        get("/m/v1/listing/{slug}/watching", (r, p) -> withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            return l == null ? notFound() : watching(watchSet(id(u)).contains("listing:" + id(l)));
        }));
        post("/m/v1/listing/{slug}/toggle-watch", (r, p) -> withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            boolean was = watchSet(id(u)).contains("listing:" + id(l));
            Reply reply = toggle(r, u, "listing:" + id(l));
            boolean now = watchSet(id(u)).contains("listing:" + id(l));
            if (was != now) {
                l.addProperty("watcher_count", Math.max(0, num(l, "watcher_count") + (now ? 1 : -1)));
                publishStats(l);
            }
            return reply;
        }));
        get("/m/v1/listing/{slug}/bid-nonce", (r, p) -> withUser(r, u -> listing(p.get("slug")) == null ? notFound() : nonce()));
        get("/m/v1/listing/{slug}/comment-nonce", (r, p) -> withUser(r, u -> listing(p.get("slug")) == null ? notFound() : nonce()));
        get("/m/v1/listing/{slug}/photo-upload-nonce", (r, p) -> withUser(r, u -> listing(p.get("slug")) == null ? notFound() : nonce()));
        get("/m/v1/listing/{slug}/bid/confirmation-disclaimer", (r, p) -> withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            JsonObject o = new JsonObject();
            long amount = r.query.containsKey("amount") ? Long.parseLong(r.query.get("amount")) : minimumBid(l);
            o.addProperty("bid_amount", amount);
            o.addProperty("currency_symbol", "$");
            o.addProperty("buyer_fee_maximum", num(l, "buyer_fee_maximum"));
            o.addProperty("buyer_fee_minimum", num(l, "buyer_fee_minimum"));
            o.addProperty("disclaimer", "Your bid of $" + amount + " is binding. A buyer's fee of "
                    + num(l, "buyer_fee_percentage") + "% applies, at least $" + num(l, "buyer_fee_minimum")
                    + " and at most $" + num(l, "buyer_fee_maximum") + ".");
            return ok(o);
        }));
        post("/m/v1/listing/{slug}/bid", this::bid);
        post("/m/v1/listing/{slug}/comment", this::comment);
        get("/m/v1/comment/{id}", (r, p) -> {
            JsonObject c = findComment(p.get("id"));
            return c == null ? notFound() : ok(commentResponse(c, uid(r)));
        });
        get("/m/v1/comment/{id}/nonce", (r, p) -> withUser(r, u -> findComment(p.get("id")) == null ? notFound() : nonce()));
        post("/m/v1/comment/{id}", (r, p) -> withUser(r, u -> {
            JsonObject c = findComment(p.get("id"));
            if (c == null) return notFound();
            JsonObject body = json(r);
            if (!takeNonce(str(body, "nonce"))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            if (num(c, "user_id") != id(u)) return error(403, "rest_cannot_edit", "Only the author can edit a comment.");
            String text = str(body, "text");
            if (text == null || text.trim().isEmpty()) return error(400, "comment_empty", "The comment is empty.");
            c.addProperty("content", text.trim());
            c.addProperty("markup", "<p>" + text.trim().replace("&", "&amp;").replace("<", "&lt;") + "</p>");
            c.addProperty("was_edited", true);
            // The app takes an edit from the comment-added event of a comment it already shows.
            publishComment(num(c, "listing_id"), c);
            return ok(pending(commentResponse(c, id(u))));
        }));
        post("/m/v1/comment/{id}/like", (r, p) -> withUser(r, u -> like(p.get("id"), u)));
        post("/m/v1/comment/{id}/flag", (r, p) -> withUser(r, u -> {
            JsonObject c = findComment(p.get("id"));
            if (c == null) return notFound();
            if (commentFlags.computeIfAbsent(id(c), k -> new HashSet<>()).add(id(u))) {
                c.addProperty("comment_dislikes", num(c, "comment_dislikes") + 1);
            }
            return ok(commentResponse(c, id(u)));
        }));
        get("/m/v1/listing/{slug}/checkout", (r, p) -> withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            JsonObject winner = winner(l);
            if (isLive(l) || winner == null || num(winner, "id") != id(u)) {
                return error(403, "checkout_unavailable", "Checkout is for the winner of an ended auction.");
            }
            JsonObject o = new JsonObject();
            o.addProperty("checkout_url", str(l, "permalink") + "checkout/");
            return ok(o);
        }));
        get("/m/v1/listing/{slug}/parties", (r, p) -> withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            JsonObject winner = winner(l);
            boolean party = num(l, "post_author") == id(u) || (winner != null && num(winner, "id") == id(u));
            if (isLive(l) || !party) return error(403, "rest_forbidden", "Only the buyer and seller see this.");
            JsonObject o = new JsonObject();
            o.add("seller", contact(user(num(l, "post_author"))));
            o.add("buyer", winner == null ? JsonNull.INSTANCE : contact(user(num(winner, "id"))));
            return ok(o);
        }));
        post("/m/v1/listing/{slug}/contact-seller", (r, p) -> withUser(r, u -> {
            String message = str(json(r), "message");
            if (listing(p.get("slug")) == null) return notFound();
            if (message == null || message.trim().isEmpty()) return error(400, "message_empty", "The message is empty.");
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("message", "Your message was sent to the seller.");
            return ok(o);
        }));
        get("/m/v1/bids", (r, p) -> ok(recentBids(uid(r))));
        get("/m/v1/listing/{slug}/calculate-tax-nonce", (r, p) -> listing(p.get("slug")) == null ? notFound() : nonce());
        post("/m/v1/listing/{slug}/calculate-tax", (r, p) -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            JsonObject b = json(r);
            if (!takeNonce(str(b, "nonce"))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            String country = str(b, "country");
            JsonObject rates = seed.getAsJsonObject("tax_rates");
            if (country == null || !rates.has(country)) return error(400, "tax_country_unsupported", "Tax can't be worked out for that country.");
            // The tax is on the buyer's fee: a percentage of the bid between a minimum and a maximum.
            long amount = b.has("amount") ? b.get("amount").getAsLong() : 0;
            long fee = Math.max(num(l, "buyer_fee_minimum"), Math.min(num(l, "buyer_fee_maximum"), amount * num(l, "buyer_fee_percentage") / 100));
            int rate = rates.get(country).getAsInt();
            long tax = Math.round(fee * rate / 100.0);
            JsonObject o = new JsonObject();
            o.addProperty("tax_country", country);
            o.addProperty("tax_zip_code", str(b, "zip_code"));
            o.addProperty("tax_calculation_id", "taxcalc_" + id(l) + "_" + amount);
            o.addProperty("amount_subtotal", fee);
            o.addProperty("amount_total", fee + tax);
            o.addProperty("tax_rate_percentage", rate);
            o.addProperty("tax_amount_inclusive", 0);
            o.addProperty("tax_amount_exclusive", tax);
            o.addProperty("tax_line_item_reference", str(b, "tax_line_item_ref"));
            return ok(o);
        });
        get("/m/v1/currency/convert", (r, p) -> {
            JsonObject rates = seed.getAsJsonObject("currency_rates");
            String from = r.query.get("from_currency");
            String to = r.query.get("to_currency");
            if (!r.query.containsKey("amount") || from == null || to == null || !rates.has(from) || !rates.has(to)) {
                return error(400, "currency_unsupported", "That conversion is not available.");
            }
            double amount = Double.parseDouble(r.query.get("amount"));
            double converted = amount / rates.get(from).getAsDouble() * rates.get(to).getAsDouble();
            return ok(new com.google.gson.JsonPrimitive(Math.round(converted * 100) / 100.0));
        });
        get("/m/v1/auctions/location-for-zip-code", (r, p) -> {
            String zip = r.query.getOrDefault("zip_code", "").trim();
            JsonObject zips = seed.getAsJsonObject("zip_codes");
            if (!zips.has(zip)) return error(404, "zip_code_unknown", "That ZIP code is not known.");
            JsonObject o = new JsonObject();
            o.addProperty("lat", zips.getAsJsonArray(zip).get(0).getAsString());
            o.addProperty("lon", zips.getAsJsonArray(zip).get(1).getAsString());
            o.addProperty("zipCode", zip);
            return ok(o);
        });
        post("/m/v1/listing/{slug}/upload-photo", (r, p) -> withUser(r, u -> {
            if (listing(p.get("slug")) == null) return notFound();
            Map<String, byte[]> parts = r.multipart();
            if (!takeNonce(text(parts.get("nonce")))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) return error(400, "error_uploading_image", "There was an error uploading your photos.");
            for (byte[] earlier : uploads.values()) {
                if (Arrays.equals(earlier, file)) return error(400, "duplicate_image", "This image was already uploaded.");
            }
            int imageId = nextId++;
            uploads.put(imageId, file);
            JsonObject o = new JsonObject();
            o.addProperty("image_id", String.valueOf(imageId));
            return ok(o);
        }));
        get("/m/v1/listing/{id}/external-video-nonce", (r, p) -> withUser(r, u -> listing(p.get("id")) == null ? notFound() : nonce()));
        post("/m/v1/listing/{id}/preview-external-video", (r, p) -> withUser(r, u -> {
            JsonObject b = json(r);
            if (!takeNonce(str(b, "nonce"))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            JsonObject preview = videoPreview(str(b, "video_url"));
            return preview == null ? error(400, "video_unsupported", "Only YouTube and Vimeo links can be added.") : ok(preview);
        }));
        post("/m/v1/listing/{id}/videos/store", (r, p) -> withUser(r, u -> {
            if (listing(p.get("id")) == null) return notFound();
            Map<String, byte[]> parts = r.multipart();
            JsonObject video = new JsonObject();
            if ("url".equals(text(parts.get("source")))) {
                JsonObject preview = videoPreview(text(parts.get("url")));
                if (preview == null) return error(400, "video_unsupported", "Only YouTube and Vimeo links can be added.");
                video.add("url", preview.get("url"));
                video.add("provider", preview.get("provider"));
            } else {
                byte[] file = parts.get("video");
                if (file == null || file.length == 0) return error(400, "error_uploading_video", "There was an error uploading your video.");
                int fileId = nextId++;
                uploads.put(fileId, file);
                video.addProperty("url", base + "uploads/" + fileId);
                video.addProperty("provider", "upload");
            }
            video.addProperty("title", text(parts.get("title")));
            video.addProperty("error", false);
            int videoId = nextId++;
            videos.put(videoId, video);
            JsonObject o = new JsonObject();
            o.addProperty("id", videoId);
            return ok(o);
        }));
        post("/m/v1/listing/{slug}/remove-photo", (r, p) -> withUser(r, u -> {
            Map<String, byte[]> parts = r.multipart();
            if (!takeNonce(text(parts.get("nonce")))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            String imageId = text(parts.get("image_id"));
            boolean removed = imageId != null && imageId.matches("\\d+") && uploads.remove(Integer.parseInt(imageId)) != null;
            return removed ? success(true) : notFound();
        }));

        // --- Keywords, search ---
        get("/m/v1/keywords/recommended", (r, p) -> {
            int n = r.query.containsKey("number_of_keywords") ? Integer.parseInt(r.query.get("number_of_keywords")) : 4;
            JsonArray out = new JsonArray();
            Integer uid = uid(r);
            keywords.stream().filter(k -> !"locations".equals(str(k, "keyword_type")))
                    .sorted(Comparator.comparingInt((JsonObject k) -> -activeCount(k)))
                    .limit(n).forEach(k -> out.add(keywordContent(k, uid, Collections.emptyMap())));
            JsonObject o = new JsonObject();
            o.add("keywords", out);
            return ok(o);
        });
        get("/m/v1/keywords/watched", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            String[][] groups = {{"auction_categories", "auction-categories"}, {"story_categories", "story-categories"},
                    {"eras", "eras"}, {"makes", "makes"}, {"models", "models"}, {"origins", "origins"},
                    {"partners", "partners"}, {"location_country", "locations"}};
            for (String[] g : groups) {
                JsonArray list = new JsonArray();
                for (JsonObject k : keywords) {
                    if (g[1].equals(str(k, "keyword_type")) && watchSet(id(u)).contains(keywordKey(k))) list.add(keyword(k, id(u)));
                }
                o.add(g[0], list);
            }
            return ok(o);
        }));
        get("/m/v1/keywords/models/popular", (r, p) -> ok(keywordList(k -> "models".equals(str(k, "keyword_type")), uid(r))));
        post("/m/v1/keywords/models/toggle-watch", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> f : r.form().entrySet()) {
                JsonObject k = keyword("models", f.getKey());
                if (k == null) continue;
                boolean on = Boolean.parseBoolean(f.getValue());
                if (on) watchSet(id(u)).add(keywordKey(k));
                else watchSet(id(u)).remove(keywordKey(k));
                o.addProperty(f.getKey(), on);
            }
            return ok(o);
        }));
        get("/m/v1/keywords/get-keywords", (r, p) -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.query.getOrDefault("keyword_ids", "").split(",")));
            return ok(keywordList(k -> ids.contains(str(k, "keyword_id")) || ids.contains(str(k, "ID")), uid(r)));
        });
        get("/m/v1/keywords/listings-by-keyword-id/{id}", (r, p) -> {
            JsonObject k = keywords.stream().filter(x -> p.get("id").equals(str(x, "keyword_id")) || p.get("id").equals(str(x, "ID")))
                    .findFirst().orElse(null);
            return k == null ? notFound() : ok(keywordContent(k, uid(r), r.query));
        });
        get("/m/v1/keywords/{type}", (r, p) -> {
            String s = r.query.get("s");
            String locationType = r.query.get("location_type");
            return ok(keywordList(k -> p.get("type").equals(str(k, "keyword_type"))
                    && (locationType == null || locationType.equals(str(k, "location_type")))
                    && (s == null || str(k, "name").toLowerCase(Locale.ROOT).contains(s.toLowerCase(Locale.ROOT))), uid(r)));
        });
        get("/m/v1/keywords/{type}/{slug}", (r, p) -> {
            JsonObject k = keyword(p.get("type"), p.get("slug"));
            return k == null ? notFound() : ok(keywordContent(k, uid(r), Collections.emptyMap()));
        });
        get("/m/v1/keywords/{type}/{slug}/results", (r, p) -> {
            JsonObject k = keyword(p.get("type"), p.get("slug"));
            return k == null ? notFound() : ok(keywordContent(k, uid(r), r.query));
        });
        get("/m/v1/keywords/{type}/{slug}/stories", (r, p) -> {
            JsonObject k = keyword(p.get("type"), p.get("slug"));
            return k == null ? notFound() : ok(keywordContent(k, uid(r), r.query));
        });
        get("/m/v1/keywords/{type}/{slug}/watching", (r, p) -> withUser(r, u -> {
            JsonObject k = keyword(p.get("type"), p.get("slug"));
            return k == null ? notFound() : watching(watchSet(id(u)).contains(keywordKey(k)));
        }));
        post("/m/v1/keywords/{type}/{slug}/toggle-watch", (r, p) -> withUser(r, u -> {
            JsonObject k = keyword(p.get("type"), p.get("slug"));
            return k == null ? notFound() : toggle(r, u, keywordKey(k));
        }));
        get("/m/v1/post-discovery", (r, p) -> {
            String slug = r.query.get("slug");
            for (JsonObject k : keywords) {
                if (str(k, "slug").equals(slug)) {
                    JsonObject o = new JsonObject();
                    String type = str(k, "keyword_type");
                    o.addProperty("type", "auction-categories".equals(type) ? "category" : type);
                    return ok(o);
                }
            }
            return notFound();
        });
        get("/m/v1/auctions/{plp}/watching", (r, p) -> withUser(r, u -> watching(watchSet(id(u)).contains("plp:" + p.get("plp")))));
        post("/m/v1/auctions/{plp}/toggle-watch", (r, p) -> withUser(r, u -> toggle(r, u, "plp:" + p.get("plp"))));
        get("/m/v1/autocomplete", (r, p) -> ok(autocomplete(r.query.getOrDefault("term", ""))));
        get("/m/v1/search", (r, p) -> ok(search(r.query, uid(r))));

        // --- Users ---
        get("/wp/v2/users/me", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(u));
            o.addProperty("name", str(u, "username"));
            o.addProperty("slug", str(u, "username"));
            o.addProperty("description", "");
            o.addProperty("url", "");
            o.addProperty("link", "/member/" + str(u, "username") + "/");
            o.add("avatar_urls", new JsonObject());
            return ok(o);
        }));
        get("/m/v1/user/watched", (r, p) -> withUser(r, u -> {
            JsonArray list = new JsonArray();
            for (JsonObject other : users) {
                if (watchSet(id(u)).contains("user:" + id(other))) list.add(simpleUser(other));
            }
            JsonObject o = new JsonObject();
            o.add("users", list);
            return ok(o);
        }));
        get("/m/v1/user/{id}/watching", (r, p) -> withUser(r, u -> {
            JsonObject other = findUser(p.get("id"));
            return other == null ? notFound() : watching(watchSet(id(u)).contains("user:" + id(other)));
        }));
        post("/m/v1/user/{id}/toggle-watch", (r, p) -> withUser(r, u -> {
            JsonObject other = findUser(p.get("id"));
            return other == null ? notFound() : toggle(r, u, "user:" + id(other));
        }));
        get("/m/v1/user/{id}", (r, p) -> {
            JsonObject u = findUser(p.get("id"));
            return u == null ? notFound() : ok(userProfile(u, uid(r)));
        });
        get("/m/v1/user/{id}/{list}", (r, p) -> {
            JsonObject u = findUser(p.get("id"));
            if (u == null) return notFound();
            JsonElement list = userList(u, p.get("list"), r.query, uid(r));
            return list == null ? notFound() : ok(list);
        });

        // --- The signed-in user's own lists and settings ---
        get("/m/v1/account/bids", (r, p) -> withUser(r, u -> ok(accountBids(u, r.query, false))));
        get("/m/v1/account/wins", (r, p) -> withUser(r, u -> ok(accountBids(u, r.query, true))));
        get("/m/v1/account/comments", (r, p) -> withUser(r, u -> {
            List<JsonObject> mine = allComments().stream().filter(c -> num(c, "user_id") == id(u)).collect(Collectors.toList());
            return ok(pageOf(mine.stream().map(c -> accountComment(c, id(u))).collect(Collectors.toList()), r.query, "comments"));
        }));
        get("/m/v1/account/listings", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            JsonArray active = new JsonArray();
            JsonArray results = new JsonArray();
            for (JsonObject l : listings) {
                if (num(l, "post_author") != id(u)) continue;
                (isLive(l) ? active : results).add(listingItem(l, id(u)));
            }
            o.addProperty("active_found", active.size());
            o.add("active", active);
            o.addProperty("results_found", results.size());
            o.add("results", results);
            o.add("pending", new JsonArray());
            return ok(o);
        }));
        post("/m/v1/account/listings/{id}/lower-reserve", (r, p) -> withUser(r, u -> {
            JsonObject l = listing(p.get("id"));
            if (l == null) return notFound();
            if (num(l, "post_author") != id(u)) return error(403, "rest_forbidden", "Only the seller can lower the reserve.");
            String given = text(r.multipart().get("reserve"));
            long reserve = given != null && given.matches("\\d+") ? Long.parseLong(given) : -1;
            if (reserve < 0 || reserve >= num(l, "reserve")) return error(400, "reserve_not_lower", "The new reserve must be lower.");
            l.addProperty("reserve", reserve);
            JsonObject update = new JsonObject();
            update.addProperty("item_id", id(l));
            pusher.publish("reserve;" + id(l), "reserve-updated", update.toString());
            publishMetadata(l);
            JsonObject o = new JsonObject();
            o.addProperty("reserve", reserve);
            return ok(o);
        }));
        get("/m/v1/account/notification-settings", (r, p) -> withUser(r, u -> ok(notificationSettings(u))));
        post("/m/v1/account/notification-settings", (r, p) -> withUser(r, u -> {
            Map<String, Boolean> prefs = notificationPrefs.computeIfAbsent(id(u), k -> new HashMap<>());
            for (Map.Entry<String, JsonElement> e : json(r).entrySet()) {
                if (e.getValue().isJsonPrimitive()) prefs.put(e.getKey(), e.getValue().getAsBoolean());
            }
            return ok(notificationSettings(u));
        }));
        get("/m/v1/account/sms-settings", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            o.addProperty("enabled", sms.getOrDefault(id(u), false));
            return ok(o);
        }));
        post("/m/v1/account/sms-settings", (r, p) -> withUser(r, u -> {
            sms.put(id(u), json(r).has("enabled") && json(r).get("enabled").getAsBoolean());
            JsonObject o = new JsonObject();
            o.addProperty("enabled", sms.get(id(u)));
            return ok(o);
        }));
        // Card set-up: intents are made here and stay unconfirmed; only a test's own call
        // (StubServer.confirmSetupIntent) attaches a payment method, as the card service would.
        get("/m/v1/account/payment/public-key", (r, p) -> withUser(r, u -> {
            JsonObject o = new JsonObject();
            o.add("publicKey", seed.get("payment_public_key"));
            return ok(o);
        }));
        post("/m/v1/account/payment/setup-intent", (r, p) -> withUser(r, u -> {
            JsonObject intent = new JsonObject();
            String id = "seti_" + (nextId++);
            intent.addProperty("id", id);
            intent.addProperty("object", "setup_intent");
            intent.addProperty("created", System.currentTimeMillis() / 1000L);
            intent.addProperty("usage", "off_session");
            intent.addProperty("status", "requires_payment_method");
            JsonArray types = new JsonArray();
            types.add("card");
            intent.add("payment_method_types", types);
            intent.add("payment_method", JsonNull.INSTANCE);
            intent.addProperty("client_secret", id + "_secret_" + code());
            intent.addProperty("livemode", false);
            intent.addProperty("customer", "cus_" + id(u));
            setupIntents.put(id, intent);
            return ok(intent);
        }));
        get("/m/v1/account/payment/setup-intent", (r, p) -> withUser(r, u -> {
            JsonObject intent = setupIntents.get(r.query.getOrDefault("id", ""));
            if (intent == null || !("cus_" + id(u)).equals(str(intent, "customer"))) return notFound();
            return ok(intent);
        }));
        get("/m/v1/get-app-feedback-nonce", (r, p) -> withUser(r, u -> nonce()));
        post("/m/v1/submit-app-feedback", (r, p) -> withUser(r, u -> {
            String text = str(json(r), "comment");
            if (text == null || text.trim().isEmpty()) return error(400, "feedback_empty", "The feedback is empty.");
            return success(true);
        }));

        // --- Stories ---
        get("/m/v1/stories/editorial/categories", (r, p) -> ok(seed.get("story_categories")));
        get("/wp/v2/categories", (r, p) -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("story_categories")) {
                JsonObject o = c.getAsJsonObject();
                if (!r.query.containsKey("slug") || r.query.get("slug").equals(str(o, "slug"))) {
                    JsonObject s = new JsonObject();
                    s.add("id", o.get("ID"));
                    s.add("name", o.get("name"));
                    s.add("slug", o.get("slug"));
                    s.add("parent", o.get("parent"));
                    out.add(s);
                }
            }
            return ok(out);
        });
        get("/m/v1/stories/category/{id}", (r, p) -> {
            JsonObject cat = storyCategory(p.get("id"));
            if (cat == null) return notFound();
            List<JsonObject> inCat = stories.stream().filter(s -> storyIn(s, id(cat))).collect(Collectors.toList());
            JsonObject o = pageOf(inCat.stream().map(s -> post(s, uid(r))).collect(Collectors.toList()), r.query, "stories");
            o.addProperty("category_name", str(cat, "name"));
            o.add("feature_post", inCat.isEmpty() ? JsonNull.INSTANCE : post(inCat.get(0), uid(r)));
            Integer uid = uid(r);
            o.addProperty("is_watching", uid != null && watchSet(uid).contains("story_category:" + id(cat)));
            return ok(o);
        });
        post("/m/v1/stories/categories/{id}/toggle-watch", (r, p) -> withUser(r, u -> {
            JsonObject cat = storyCategory(p.get("id"));
            return cat == null ? notFound() : toggle(r, u, "story_category:" + id(cat));
        }));
        get("/m/v1/stories", (r, p) -> {
            JsonObject s = story(r.query.containsKey("id") ? r.query.get("id") : r.query.get("slug"));
            return s == null ? notFound() : ok(post(s, uid(r)));
        });
        get("/m/v1/stories/popular", (r, p) -> ok(pageOf(stories.stream()
                .sorted(Comparator.comparingInt((JsonObject s) -> -storyComments.get(id(s)).size()))
                .map(s -> post(s, uid(r))).collect(Collectors.toList()), r.query, "stories")));
        get("/m/v1/stories/editorial/feature", (r, p) -> stories.isEmpty() ? notFound() : ok(post(newestStories().get(0), uid(r))));
        get("/m/v1/recent-posts", (r, p) -> {
            JsonArray out = new JsonArray();
            newestStories().stream().limit(5).forEach(s -> out.add(post(s, uid(r))));
            JsonObject o = new JsonObject();
            o.add("results", out);
            return ok(o);
        });
        get("/m/v1/stories/{slug}/related-stories", (r, p) -> {
            JsonObject s = story(p.get("slug"));
            if (s == null) return notFound();
            List<JsonObject> related = stories.stream().filter(o -> o != s && arr(o, "categories").asList().stream()
                    .anyMatch(c -> storyIn(s, c.getAsJsonObject().get("ID").getAsInt()))).collect(Collectors.toList());
            return ok(pageOf(related.stream().map(o -> post(o, uid(r))).collect(Collectors.toList()), r.query, "stories"));
        });
        get("/m/v1/stories/{slug}/comments", (r, p) -> {
            JsonObject s = story(p.get("slug"));
            if (s == null) return notFound();
            List<JsonObject> all = storyComments.get(id(s));
            JsonObject paged = pageOf(all.stream().map(c -> commentOut(c, uid(r))).collect(Collectors.toList()), r.query, "comments");
            JsonObject o = new JsonObject();
            o.addProperty("comment_count", all.size());
            o.add("comments", paged.get("comments"));
            return ok(o);
        });
        get("/m/v1/stories/{slug}/comment-nonce", (r, p) -> withUser(r, u -> story(p.get("slug")) == null ? notFound() : nonce()));
        post("/m/v1/stories/{slug}/comment", (r, p) -> withUser(r, u -> {
            JsonObject s = story(p.get("slug"));
            if (s == null) return notFound();
            JsonObject body = json(r);
            Reply refused = checkComment(body, u, storyComments.get(id(s)));
            if (refused != null) return refused;
            JsonObject c = newComment(u, id(s), "comment", str(body, "comment").trim(), 0, body);
            storyComments.get(id(s)).add(c);
            publishComment(id(s), c);
            return ok(commentResponse(c, id(u)));
        }));
    }

    /** Marks a set-up intent confirmed with the card's payment method; false if there is no such intent. */
    synchronized boolean confirmSetupIntent(String intentId, String paymentMethod) {
        JsonObject intent = setupIntents.get(intentId);
        if (intent == null) return false;
        intent.addProperty("status", "succeeded");
        intent.addProperty("payment_method", paymentMethod);
        return true;
    }

    // ----- Sign-in -----

    private Reply login(StubServer.Request r, Map<String, String> p) {
        Map<String, String> f = r.form();
        JsonObject u = findUser(f.get("username"));
        if (u == null) return authError(403, "invalid_username", "Unknown username or email address.");
        if (!str(u, "password").equals(f.get("password"))) {
            return authError(403, "incorrect_password", "The password you entered is incorrect.");
        }
        // Two-factor users get a code by email; the sign-in that sends it back with the session goes through.
        if ("email".equals(str(u, "mfa_type"))) {
            String email = str(u, "email").toLowerCase(Locale.ROOT);
            String code = f.get("mfa_verification_code");
            if (code == null) {
                String session = Long.toHexString(random.nextLong());
                mfaSessions.values().remove(id(u));
                mfaSessions.put(session, id(u));
                mail.put(email, code());
                JsonObject data = new JsonObject();
                data.addProperty("id", id(u));
                data.addProperty("email", str(u, "email"));
                data.addProperty("challengeName", "EMAIL_MFA");
                data.addProperty("session", session);
                data.addProperty("emailMask", email.charAt(0) + "***" + email.substring(email.indexOf('@')));
                JsonObject o = new JsonObject();
                o.addProperty("success", true);
                o.addProperty("statusCode", 200);
                o.addProperty("code", "jwt_auth_require_mfa_verification");
                o.addProperty("message", "Enter the code sent to your email.");
                o.add("data", data);
                return ok(o);
            }
            if (!Integer.valueOf(id(u)).equals(mfaSessions.get(f.get("session"))) || !code.equals(mail.get(email))) {
                return authError(403, "invalid_mfa_code", "The verification code is not valid.");
            }
            mfaSessions.remove(f.get("session"));
            mail.remove(email);
        }
        String token = issueToken(id(u));
        if (f.get("device") != null) devices.put(f.get("device"), id(u));
        Reply reply = ok(auth(u, "jwt_auth_valid_credential", token));
        reply.cookies.add("sysatra_session=" + token + "; Path=/; HttpOnly");
        return reply;
    }

    private Reply register(StubServer.Request r, Map<String, String> p) {
        JsonObject b = json(r);
        String email = str(b, "email");
        String username = str(b, "username");
        String password = str(b, "password");
        List<String> problems = new ArrayList<>();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) problems.add("Enter a valid email address.");
        else if (findUser(email) != null) problems.add("An account exists with this email address.");
        if (username == null || !username.matches("[A-Za-z0-9_.-]{3,30}")) problems.add("Usernames have 3 to 30 letters, digits, '.', '_' or '-'.");
        else if (findUser(username) != null) problems.add("This username is taken.");
        if (!b.has("tos") || !b.get("tos").getAsBoolean()) problems.add("Accept the terms of service.");
        List<String> passwordProblems = new ArrayList<>();
        if (password == null || password.length() < 8) passwordProblems.add("Passwords have at least 8 characters.");
        else if (!password.equals(str(b, "confirm-password"))) passwordProblems.add("The passwords do not match.");
        if (!problems.isEmpty() || !passwordProblems.isEmpty()) {
            JsonObject data = new JsonObject();
            data.addProperty("status", 400);
            data.addProperty("message", String.join(" ", problems.isEmpty() ? passwordProblems : problems));
            if (!passwordProblems.isEmpty()) {
                JsonArray invalid = new JsonArray();
                passwordProblems.forEach(invalid::add);
                JsonObject inner = new JsonObject();
                inner.add("invalid_password", invalid);
                JsonObject pw = new JsonObject();
                pw.add("errors", inner);
                JsonObject outer = new JsonObject();
                outer.add("password", pw);
                data.add("errors", outer);
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", data.get("message").getAsString());
            o.add("data", data);
            return new Reply(400, o.toString());
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        u.addProperty("username", username);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("first_name", str(b, "first_name"));
        u.addProperty("last_name", str(b, "last_name"));
        u.addProperty("country_of_residence", str(b, "country_of_residence"));
        u.addProperty("registered", System.currentTimeMillis() / 1000L);
        u.addProperty("email_confirmed", false);
        u.addProperty("registered_to_bid", false);
        users.add(u);
        mail.put(email.toLowerCase(Locale.ROOT), code());
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Your account was created. Check your email for the confirmation code.");
        return ok(o);
    }

    private Reply registerToBid(StubServer.Request r, JsonObject u) {
        JsonObject b = json(r);
        for (String field : new String[]{"name", "phone", "address", "postal", "country", "city", "payment-method-id"}) {
            String v = str(b, field);
            if (v == null || v.trim().isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("success", false);
                o.addProperty("message", "Missing " + field + ".");
                JsonObject data = new JsonObject();
                data.addProperty("status", 400);
                o.add("data", data);
                return new Reply(400, o.toString());
            }
        }
        for (String field : new String[]{"name", "phone", "address", "address2", "postal", "state", "country", "city"}) {
            if (str(b, field) != null) u.addProperty(field, str(b, field));
        }
        u.addProperty("card", "card ending " + str(b, "payment-method-id").substring(Math.max(0, str(b, "payment-method-id").length() - 4)));
        u.addProperty("registered_to_bid", true);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "You are registered to bid.");
        return ok(o);
    }

    private Reply resetPassword(StubServer.Request r, Map<String, String> p) {
        Map<String, String> f = r.form();
        JsonObject u = findUser(f.get("login"));
        String sent = u == null ? null : mail.get(str(u, "email").toLowerCase(Locale.ROOT));
        if (sent == null || !sent.equals(f.get("token"))) return authError(400, "invalid_token", "The reset code is not valid.");
        String password = f.get("password");
        if (password == null || password.length() < 8) return authError(400, "invalid_password", "Passwords have at least 8 characters.");
        if (!password.equals(f.get("confirm-password"))) return authError(400, "password_mismatch", "The passwords do not match.");
        mail.remove(str(u, "email").toLowerCase(Locale.ROOT));
        u.addProperty("password", password);
        String token = issueToken(id(u));
        if (f.get("device") != null) devices.put(f.get("device"), id(u));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("auth", auth(u, "jwt_auth_valid_credential", token));
        return ok(o);
    }

    private Reply updateProfile(StubServer.Request r, JsonObject u) {
        JsonObject b = json(r);
        String email = str(b, "email");
        if (email != null && !email.equalsIgnoreCase(str(u, "email"))) {
            JsonObject other = findUser(email);
            if (other != null && other != u) return error(409, "email_exists", "An account exists with this email address.");
        }
        String password = str(b, "password");
        if (password != null && !password.isEmpty()) {
            if (password.length() < 8) return error(400, "invalid_password", "Passwords have at least 8 characters.");
            if (!password.equals(str(b, "confirm-password"))) return error(400, "password_mismatch", "The passwords do not match.");
            u.addProperty("password", password);
        }
        for (String field : new String[]{"email", "name", "phone", "first_name", "last_name", "address", "address2",
                "city", "country", "postal", "state", "country_of_residence"}) {
            if (str(b, field) != null) u.addProperty(field, str(b, field));
        }
        JsonObject o = profileResponse(u);
        o.addProperty("message", "Your profile was saved.");
        return ok(o);
    }

    private Reply exists(String value, String field) {
        JsonObject o = new JsonObject();
        JsonObject u = value == null ? null : findUser(value);
        boolean match = u != null && value.equalsIgnoreCase(str(u, field));
        o.addProperty("exists", match);
        o.addProperty("value", value);
        if (match) o.addProperty("username", str(u, "username"));
        return ok(o);
    }

    /**
     * The token is 24 random bytes in URL-safe Base64 that only this map knows, with no expiry. It
     * is not a signed JSON Web Token as the sign-in service issues, so a client that decodes one
     * finds no claims.
     */
    private String issueToken(int uid) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, uid);
        return token;
    }

    private JsonObject auth(JsonObject u, String code, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("statusCode", 200);
        o.addProperty("code", code);
        o.addProperty("message", "Signed in as " + str(u, "username") + ".");
        o.add("data", jwtUser(u, token));
        return o;
    }

    private JsonObject jwtUser(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(u));
        o.addProperty("firstName", str(u, "first_name"));
        o.addProperty("lastName", str(u, "last_name"));
        o.addProperty("email", str(u, "email"));
        o.addProperty("nicename", str(u, "username").toLowerCase(Locale.ROOT));
        o.addProperty("displayName", str(u, "username"));
        o.addProperty("token", token);
        o.addProperty("emailConfirmed", bool(u, "email_confirmed"));
        o.addProperty("registeredToBid", bool(u, "registered_to_bid"));
        return o;
    }

    private JsonObject profileResponse(JsonObject u) {
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"first_name", "last_name", "email", "phone", "country_of_residence", "username",
                "address", "address2", "city", "postal", "country", "state", "card"}) {
            profile.addProperty(field, str(u, field));
        }
        String name = str(u, "name");
        if (name == null) name = ((str(u, "first_name") == null ? "" : str(u, "first_name")) + " "
                + (str(u, "last_name") == null ? "" : str(u, "last_name"))).trim();
        profile.addProperty("name", name);
        profile.addProperty("force_mfa", false);
        JsonObject o = new JsonObject();
        o.add("profile", profile);
        return o;
    }

    private JsonObject contact(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(u));
        o.addProperty("username", str(u, "username"));
        o.addProperty("email", str(u, "email"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("name", str(u, "name"));
        return o;
    }

    // ----- Bids and comments -----

    private Reply bid(StubServer.Request r, Map<String, String> p) {
        return withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            JsonObject b = json(r);
            if (!takeNonce(str(b, "nonce"))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
            if (!bool(u, "registered_to_bid")) return error(403, "bid_error", "Register to bid before bidding.");
            if (bool(u, "bid_blacklisted")) return error(403, "bid_error", "Bidding is not available on this account.");
            if (!b.has("terms_of_service_accepted") || !b.get("terms_of_service_accepted").getAsBoolean()) {
                return error(400, "bid_error", "Accept the terms to bid.");
            }
            if (!isLive(l)) return error(400, "bid_error", "This auction has ended.");
            if (num(l, "post_author") == id(u)) return error(403, "bid_error", "Sellers cannot bid on their own listing.");
            long amount = b.has("amount") ? b.get("amount").getAsLong() : 0;
            if (amount < minimumBid(l)) return error(400, "bid_too_low", "Bids must be at least $" + minimumBid(l) + ".");
            if (amount > rules().get("bid_max").getAsLong()) return error(400, "bid_error", "That bid is above the maximum.");

            JsonObject c = newComment(u, id(l), "bat-bid", "USD $" + amount + " bid placed by " + str(u, "username"), amount, new JsonObject());
            arr(l, "comments").add(c);
            watchSet(id(u)).add("listing:" + id(l));
            long now = System.currentTimeMillis() / 1000L;
            u.addProperty("tos_accepted", now);

            // A bid in the last minutes moves the end out, so that others can answer it.
            long extension = rules().get("extension_seconds").getAsLong();
            JsonObject meta = l.getAsJsonObject("meta");
            if (meta.get("auction-ends-timestamp").getAsLong() - now < extension) {
                meta.addProperty("auction-ends-timestamp", now + extension);
                JsonObject end = new JsonObject();
                end.addProperty("post_id", id(l));
                end.addProperty("end_timestamp", now + extension);
                pusher.publish("cache-post;single;" + id(l), "endtime-updated", end.toString());
                pusher.publish("cache-post;list;" + id(l), "endtime-updated", end.toString());
            }
            publishMetadata(l);
            publishComment(id(l), c);
            JsonObject completed = new JsonObject();
            // The site's recent-bids widget markup: title, amount and end time; the picture links the bid and listing.
            String datum = "<div class=\"recent-bids-list-item-datum-inner\"";
            completed.addProperty("markup_bid", datum + ">" + str(l, "post_title") + "</div>" + datum + ">$" + amount + "</div>"
                    + datum + " data-recent_bid_auction_ends=\"" + meta.get("auction-ends-timestamp").getAsLong() + "\"></div>");
            completed.addProperty("markup_bid_image", "<a href=\"" + str(l, "permalink") + "\" data-bid=\"" + num(c, "id")
                    + "\" data-listing=\"" + id(l) + "\"><img src=\"" + str(l, "featured_image") + "\" alt=\"" + str(l, "post_title") + "\"/></a>");
            completed.addProperty("authorId", id(u));
            pusher.publish("cache-widget;recentbids", "completed-bid", completed.toString());
            return success(true);
        });
    }

    private Reply comment(StubServer.Request r, Map<String, String> p) {
        return withUser(r, u -> {
            JsonObject l = listing(p.get("slug"));
            if (l == null) return notFound();
            JsonObject b = json(r);
            Reply refused = checkComment(b, u, objects(arr(l, "comments")));
            if (refused != null) return refused;
            JsonObject c = newComment(u, id(l), "comment", str(b, "comment").trim(), 0, b);
            if (num(l, "post_author") == id(u)) c.addProperty("is_seller", true);
            arr(l, "comments").add(c);
            publishComment(id(l), c);
            return ok(pending(commentResponse(c, id(u))));
        });
    }

    /** A posted or edited comment's answer: its pending_type, "moderated" while it waits for approval. */
    private JsonObject pending(JsonObject response) {
        JsonObject c = response.getAsJsonObject("comment");
        c.addProperty("pending_type", bool(c, "comment_approved") ? "approved" : "moderated");
        return response;
    }

    /** Refuses a comment (null: accepted); a repeat of the user's own comment on the post is refused with HTTP 200. */
    private Reply checkComment(JsonObject b, JsonObject u, List<JsonObject> onPost) {
        if (!takeNonce(str(b, "nonce"))) return error(403, "rest_cookie_invalid_nonce", "Cookie check failed");
        String said = str(b, "comment");
        for (JsonObject c : onPost) {
            if (said != null && num(c, "user_id") == id(u) && said.trim().equals(str(c, "content"))) {
                JsonObject detail = new JsonObject();
                detail.addProperty("code", "comment_duplicate");
                detail.addProperty("message", "Duplicate comment detected; it looks as though you've already said that!");
                JsonObject details = new JsonObject();
                details.add("comment", detail);
                JsonObject data = new JsonObject();
                data.addProperty("status", 409);
                data.add("details", details);
                JsonObject o = new JsonObject();
                o.addProperty("code", "rest_invalid_param");
                o.addProperty("message", "Invalid parameter(s): comment");
                o.add("data", data);
                return ok(o);
            }
        }
        if (bool(u, "comment_blacklisted")) return error(403, "comment_error", "Commenting is not available on this account.");
        String text = str(b, "comment");
        if (text == null || text.trim().isEmpty()) return error(400, "comment_empty", "The comment is empty.");
        if (b.has("comment_parent") && !b.get("comment_parent").isJsonNull() && b.get("comment_parent").getAsInt() != 0
                && findComment(b.get("comment_parent").getAsString()) == null) {
            return error(400, "comment_parent_invalid", "The comment being answered is gone.");
        }
        return null;
    }

    private JsonObject newComment(JsonObject u, int postId, String type, String content, long amount, JsonObject body) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("listing_id", postId);
        c.addProperty("user_id", id(u));
        c.addProperty("username", str(u, "username"));
        c.addProperty("comment_type", type);
        c.addProperty("content", content);
        c.addProperty("markup", "<p>" + content.replace("&", "&amp;").replace("<", "&lt;") + "</p>");
        c.addProperty("bid_amount", amount);
        c.addProperty("comment_date", System.currentTimeMillis() / 1000L);
        c.addProperty("comment_approved", true);
        c.addProperty("comment_likes", 0);
        c.addProperty("comment_dislikes", 0);
        int parent = body.has("comment_parent") && !body.get("comment_parent").isJsonNull() ? body.get("comment_parent").getAsInt() : 0;
        c.addProperty("comment_parent", parent);
        JsonArray images = new JsonArray();
        for (JsonElement imageId : arr(body, "images")) {
            if (uploads.containsKey(imageId.getAsInt())) images.add(base + "uploads/" + imageId.getAsString());
        }
        c.add("images", images);
        JsonArray attached = new JsonArray();
        for (JsonElement videoId : arr(body, "external_videos")) {
            if (videos.containsKey(videoId.getAsInt())) attached.add(videos.get(videoId.getAsInt()));
        }
        c.add("videos", attached);
        return c;
    }

    private Reply like(String commentId, JsonObject u) {
        JsonObject c = findComment(commentId);
        if (c == null) return notFound();
        if (num(c, "user_id") == id(u)) return error(403, "comment_error", "You cannot like your own comment.");
        Set<Integer> likers = commentLikes.computeIfAbsent(id(c), k -> new HashSet<>());
        boolean liked = !likers.remove(id(u));
        if (liked) likers.add(id(u));
        c.addProperty("comment_likes", Math.max(0, num(c, "comment_likes") + (liked ? 1 : -1)));
        JsonObject author = user(num(c, "user_id"));
        if (author != null) author.addProperty("likes", Math.max(0, num(author, "likes") + (liked ? 1 : -1)));

        JsonObject cl = new JsonObject();
        cl.addProperty("comment_id", id(c));
        cl.addProperty("numeric", num(c, "comment_likes"));
        cl.addProperty("dislikes", num(c, "comment_dislikes"));
        cl.addProperty("formatted", String.valueOf(num(c, "comment_likes")));
        pusher.publish("cache-comment;item;" + id(c), "likes-updated-c", cl.toString());
        if (author != null) {
            JsonObject ul = new JsonObject();
            ul.addProperty("user_id", id(author));
            ul.addProperty("numeric", num(author, "likes"));
            ul.addProperty("formatted", String.valueOf(num(author, "likes")));
            pusher.publish("cache-comment;user;" + id(author), "likes-updated-u", ul.toString());
        }
        return ok(commentResponse(c, id(u)));
    }

    private JsonObject commentResponse(JsonObject c, Integer uid) {
        JsonObject o = new JsonObject();
        o.add("comment", commentOut(c, uid));
        return o;
    }

    private JsonObject commentOut(JsonObject c, Integer uid) {
        JsonObject o = c.deepCopy();
        o.addProperty("rated", uid != null && (commentLikes.getOrDefault(id(c), Collections.emptySet()).contains(uid)
                || commentFlags.getOrDefault(id(c), Collections.emptySet()).contains(uid)));
        JsonObject author = user(num(c, "user_id"));
        o.addProperty("comment_author_likes", author == null ? 0 : num(author, "likes"));
        o.addProperty("comment_highly_rated", num(c, "comment_likes") >= rules().get("highly_rated_likes").getAsInt());
        int parent = num(c, "comment_parent");
        if (parent != 0) {
            JsonObject pc = findComment(String.valueOf(parent));
            if (pc != null) {
                JsonObject info = new JsonObject();
                info.addProperty("id", id(pc));
                info.addProperty("content", str(pc, "content"));
                info.addProperty("user_id", num(pc, "user_id"));
                info.addProperty("username", str(pc, "username"));
                o.add("comment_parent_info", info);
            }
        }
        return o;
    }

    private void publishComment(int postId, JsonObject c) {
        JsonObject comment = new JsonObject();
        comment.addProperty("authorId", num(c, "user_id"));
        comment.addProperty("authorName", str(c, "username"));
        comment.addProperty("id", id(c));
        comment.addProperty("bidAmount", num(c, "bid_amount"));
        comment.addProperty("type", str(c, "comment_type"));
        comment.addProperty("content", str(c, "content"));
        comment.addProperty("approved", "1");
        comment.addProperty("likes", num(c, "comment_likes"));
        comment.addProperty("dislikes", num(c, "comment_dislikes"));
        comment.addProperty("timestamp", c.get("comment_date").getAsLong());
        comment.addProperty("wasEdited", bool(c, "was_edited"));
        if (arr(c, "images").size() > 0) comment.addProperty("imagesUrl", base + "wp-json/m/v1/comment/" + id(c));
        if (arr(c, "videos").size() > 0) comment.addProperty("videosUrl", base + "wp-json/m/v1/comment/" + id(c));
        JsonObject added = new JsonObject();
        added.addProperty("post_id", postId);
        added.add("comment", comment);
        pusher.publish("cache-post;single;" + postId, "comment-added", added.toString());
    }

    private void publishMetadata(JsonObject l) {
        long current = currentBid(l);
        JsonObject winner = winner(l);
        JsonObject m = new JsonObject();
        m.addProperty("post_id", id(l));
        m.addProperty("current_numeric", current);
        m.addProperty("current_text", "$" + current);
        m.addProperty("current_text_plain", "USD $" + current);
        m.addProperty("count", bidCount(l));
        m.addProperty("count_text", bidCount(l) + (bidCount(l) == 1 ? " bid" : " bids"));
        if (winner != null) {
            m.addProperty("high_bidder_id", num(winner, "id"));
            m.addProperty("high_bidder_username", str(winner, "username"));
        }
        m.addProperty("minimum_bid_numeric", minimumBid(l));
        m.addProperty("minimum_text", "$" + minimumBid(l));
        JsonObject card = new JsonObject();
        card.addProperty("id", id(l));
        card.addProperty("timestamp_end", l.getAsJsonObject("meta").get("auction-ends-timestamp").getAsLong());
        m.add("listing_card_data", card);
        m.addProperty("withdrawn", "withdrawn".equals(str(l, "post_status")));
        pusher.publish("cache-post;single;" + id(l), "metadata-updated", m.toString());
        pusher.publish("cache-post;list;" + id(l), "metadata-updated", m.toString());
    }

    private void publishStats(JsonObject l) {
        JsonObject s = new JsonObject();
        s.addProperty("post_id", id(l));
        s.addProperty("watchers_numeric", num(l, "watcher_count"));
        s.addProperty("views_numeric", num(l, "view_count"));
        pusher.publish("cache-post;stats;" + id(l), "stats-updated", s.toString());
    }

    // ----- Listings: state worked out from the bids -----

    private JsonObject rules() {
        return seed.getAsJsonObject("rules");
    }

    private List<JsonObject> bids(JsonObject l) {
        List<JsonObject> bids = new ArrayList<>();
        for (JsonElement e : arr(l, "comments")) {
            if ("bat-bid".equals(str(e.getAsJsonObject(), "comment_type"))) bids.add(e.getAsJsonObject());
        }
        return bids;
    }

    private long currentBid(JsonObject l) {
        long best = 0;
        for (JsonObject b : bids(l)) best = Math.max(best, b.get("bid_amount").getAsLong());
        return best;
    }

    private int bidCount(JsonObject l) {
        return bids(l).size();
    }

    private JsonObject highBid(JsonObject l) {
        JsonObject best = null;
        for (JsonObject b : bids(l)) {
            if (best == null || b.get("bid_amount").getAsLong() > best.get("bid_amount").getAsLong()) best = b;
        }
        return best;
    }

    private JsonObject winner(JsonObject l) {
        JsonObject high = highBid(l);
        if (high == null) return null;
        JsonObject u = user(num(high, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", num(high, "user_id"));
        o.addProperty("username", str(high, "username"));
        if (u != null) o.addProperty("name", str(u, "name"));
        return o;
    }

    /** The lowest bid accepted next: the opening bid, or the current bid plus its step. */
    private long minimumBid(JsonObject l) {
        long current = currentBid(l);
        if (current == 0) return l.has("bid_start") ? l.get("bid_start").getAsLong() : rules().get("bid_start").getAsLong();
        long step = 0;
        for (JsonElement e : rules().getAsJsonArray("increments")) {
            JsonArray pair = e.getAsJsonArray();
            if (current >= pair.get(0).getAsLong()) step = pair.get(1).getAsLong();
        }
        return current + step;
    }

    private boolean isLive(JsonObject l) {
        return "active".equals(str(l, "post_status"))
                && l.getAsJsonObject("meta").get("auction-ends-timestamp").getAsLong() > System.currentTimeMillis() / 1000L;
    }

    private String status(JsonObject l) {
        String given = str(l, "post_status");
        if (!"active".equals(given) || isLive(l)) return given;
        long current = currentBid(l);
        return current > 0 && (!bool(l, "has_reserve") || current >= num(l, "reserve")) ? "sold" : "unsold";
    }

    private long endsAt(JsonObject l) {
        return l.getAsJsonObject("meta").get("auction-ends-timestamp").getAsLong();
    }

    private JsonObject out(JsonObject l, Integer uid, boolean full) {
        JsonObject o = l.deepCopy();
        for (String internal : new String[]{"starts_in", "ends_in", "bid_start", "year"}) o.remove(internal);
        String status = status(l);
        o.addProperty("post_status", status);
        o.addProperty("bid_current", currentBid(l));
        o.addProperty("bid_count", bidCount(l));
        o.addProperty("bid_min", minimumBid(l));
        o.addProperty("bid_max", rules().get("bid_max").getAsLong());
        JsonObject winner = winner(l);
        o.add("current_winner", winner == null ? JsonNull.INSTANCE : winner);
        boolean watched = uid != null && watchSet(uid).contains("listing:" + id(l));
        o.addProperty("is_watched", watched);
        o.addProperty("comment_count", arr(l, "comments").size());
        if (!"active".equals(status)) {
            long current = currentBid(l);
            o.addProperty("listing_sold_text", ("sold".equals(status) || "paid".equals(status) ? "Sold for USD $" : "Bid to USD $") + current);
        }
        if (full) {
            o.add("comments", comments(l, uid));
        } else {
            o.remove("comments");
            o.remove("history");
            o.remove("essentials");
        }
        for (JsonElement g : arr(o, "groups")) {
            JsonObject group = g.getAsJsonObject();
            group.addProperty("watched", uid != null && watchSet(uid).contains(groupKey(group)));
        }
        return o;
    }

    private JsonArray out(List<JsonObject> list, Integer uid, boolean full) {
        JsonArray a = new JsonArray();
        for (JsonObject l : list) a.add(out(l, uid, full));
        return a;
    }

    private JsonArray comments(JsonObject l, Integer uid) {
        JsonArray a = new JsonArray();
        List<JsonObject> all = objects(arr(l, "comments"));
        all.sort(Comparator.comparingLong((JsonObject c) -> -c.get("comment_date").getAsLong()));
        for (JsonObject c : all) a.add(commentOut(c, uid));
        return a;
    }

    /** Listings that the search and filter parameters select, sorted as asked. */
    private List<JsonObject> select(Map<String, String> q, Integer uid) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        String status = q.get("auction_status");
        boolean live = "active".equals(status) || "true".equals(q.get("live"));
        boolean closed = "past".equals(status) || "true".equals(q.get("closed"));
        if (live && !closed) tests.add(this::isLive);
        if (closed && !live) tests.add(l -> !isLive(l));
        if (q.containsKey("sale_status")) tests.add(l -> q.get("sale_status").equals(status(l)) || ("sold".equals(q.get("sale_status")) && "paid".equals(status(l))));
        String type = q.get("auction_type");
        if ("premium".equals(type)) tests.add(l -> bool(l, "premium"));
        if ("no-reserve".equals(type)) tests.add(l -> !bool(l, "has_reserve"));
        if ("alumni".equals(type)) tests.add(l -> bool(l, "alumni"));
        if (q.containsKey("location_country")) tests.add(l -> q.get("location_country").equalsIgnoreCase(str(l, "country_code")));
        for (String group : new String[]{"era", "origin", "category", "make_or_model"}) {
            if (q.containsKey(group)) {
                Set<String> wanted = new HashSet<>(Arrays.asList(q.get(group).split(",")));
                tests.add(l -> arr(l, "groups").asList().stream().anyMatch(g -> wanted.contains(str(g.getAsJsonObject(), "slug"))
                        || wanted.contains(String.valueOf(num(g.getAsJsonObject(), "id"))))
                        // A location page's View all sends its location keyword as make_or_model.
                        || ("make_or_model".equals(group) && keywords.stream().anyMatch(k -> "locations".equals(str(k, "keyword_type"))
                                && wanted.contains(str(k, "keyword_id")) && keywordListings(k).contains(l))));
            }
        }
        if (q.containsKey("minimum_year")) tests.add(l -> num(l, "year") >= Integer.parseInt(q.get("minimum_year")));
        if (q.containsKey("maximum_year")) tests.add(l -> num(l, "year") <= Integer.parseInt(q.get("maximum_year")));
        if (q.containsKey("minimum_bid")) tests.add(l -> currentBid(l) >= Long.parseLong(q.get("minimum_bid")));
        if (q.containsKey("maximum_bid")) tests.add(l -> currentBid(l) <= Long.parseLong(q.get("maximum_bid")));
        if (q.containsKey("minimum_auction_start_timestamp")) tests.add(l -> l.getAsJsonObject("meta").get("auction-starts-timestamp").getAsLong() >= Long.parseLong(q.get("minimum_auction_start_timestamp")));
        if (q.containsKey("maximum_auction_start_timestamp")) tests.add(l -> l.getAsJsonObject("meta").get("auction-starts-timestamp").getAsLong() <= Long.parseLong(q.get("maximum_auction_start_timestamp")));
        if (q.containsKey("range")) {
            long seconds = rangeSeconds(q.get("range"));
            if (seconds > 0) tests.add(l -> endsAt(l) >= System.currentTimeMillis() / 1000L - seconds);
        }
        if (q.containsKey("s")) {
            String[] words = q.get("s").toLowerCase(Locale.ROOT).trim().split("\\s+");
            tests.add(l -> {
                StringBuilder text = new StringBuilder(str(l, "post_title"));
                for (JsonElement g : arr(l, "groups")) text.append(' ').append(str(g.getAsJsonObject(), "title"));
                String t = text.toString().toLowerCase(Locale.ROOT);
                return Arrays.stream(words).allMatch(t::contains);
            });
        }
        if (q.containsKey("exclude")) {
            Set<String> excluded = new HashSet<>(Arrays.asList(q.get("exclude").split(",")));
            tests.add(l -> !excluded.contains(String.valueOf(id(l))));
        }
        if ("true".equals(q.get("watched"))) tests.add(l -> uid != null && watchSet(uid).contains("listing:" + id(l)));
        if (q.containsKey("maximum_distance") && q.containsKey("user_lat") && q.containsKey("user_lon")) {
            double lat = Double.parseDouble(q.get("user_lat"));
            double lon = Double.parseDouble(q.get("user_lon"));
            double miles = Double.parseDouble(q.get("maximum_distance"));
            tests.add(l -> l.has("lat") && miles(lat, lon, Double.parseDouble(str(l, "lat")), Double.parseDouble(str(l, "lon"))) <= miles);
        }

        List<JsonObject> found = listings.stream().filter(l -> !"withdrawn".equals(str(l, "post_status")))
                .filter(l -> tests.stream().allMatch(t -> t.test(l))).collect(Collectors.toList());
        String sort = q.getOrDefault("sort", "past".equals(status) ? "td" : "ta");
        Comparator<JsonObject> order;
        switch (sort.isEmpty() ? 't' : sort.charAt(0)) {
            case 'b': order = Comparator.comparingLong(this::currentBid); break;
            case 'v': order = Comparator.comparingInt(l -> num(l, "view_count")); break;
            case 's': order = Comparator.comparingLong(l -> l.getAsJsonObject("meta").get("auction-starts-timestamp").getAsLong()); break;
            default: order = Comparator.comparingLong(this::endsAt); break;
        }
        if (sort.endsWith("d")) order = order.reversed();
        found.sort(order);
        return found;
    }

    private static long rangeSeconds(String range) {
        long day = 24 * 3600L;
        switch (range) {
            case "1D": return day;
            case "7D": return 7 * day;
            case "30D": return 30 * day;
            case "1Y": return 365 * day;
            case "2Y": return 730 * day;
            case "5Y": return 1826 * day;
            default: return 0;
        }
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject page(List<JsonObject> found, Map<String, String> q, String key, Integer uid) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject l : found) items.add(l);
        JsonObject o = pageOf(items, q, key);
        JsonArray shown = new JsonArray();
        for (JsonElement l : o.getAsJsonArray(key)) shown.add(out(l.getAsJsonObject(), uid, false));
        o.add(key, shown);
        return o;
    }

    /** One page of the list: page and per_page from the query; found and max_num_pages from the list. */
    private JsonObject pageOf(List<? extends JsonElement> all, Map<String, String> q, String key) {
        int perPage = q.containsKey("per_page") ? Math.max(1, Integer.parseInt(q.get("per_page"))) : rules().get("per_page").getAsInt();
        int page = q.containsKey("page") ? Math.max(1, Integer.parseInt(q.get("page"))) : 1;
        int from = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : (page - 1) * perPage;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("found", all.size());
        o.addProperty("page", page);
        o.addProperty("per_page", perPage);
        o.addProperty("max_num_pages", (all.size() + perPage - 1) / perPage);
        o.add(key, items);
        return o;
    }

    private JsonObject stats(Map<String, String> q, Integer uid) {
        Map<String, String> past = new HashMap<>(q);
        past.put("auction_status", "past");
        past.putIfAbsent("sort", "td");
        List<JsonObject> ended = select(past, uid);
        JsonArray all = new JsonArray();
        JsonArray sold = new JsonArray();
        JsonArray unsold = new JsonArray();
        long minTime = Long.MAX_VALUE, maxTime = 0, minAmount = Long.MAX_VALUE, maxAmount = 0;
        int order = 0;
        for (JsonObject l : ended) {
            JsonObject s = new JsonObject();
            s.addProperty("viewOrder", order++);
            s.addProperty("id", id(l));
            s.addProperty("title", str(l, "post_title"));
            s.addProperty("titlesub", status(l));
            s.addProperty("url", str(l, "permalink"));
            s.addProperty("amount", currentBid(l));
            s.addProperty("image", str(l, "featured_image"));
            s.addProperty("currency", str(l, "currency"));
            s.addProperty("status", status(l));
            s.addProperty("is_watched", uid != null && watchSet(uid).contains("listing:" + id(l)));
            s.addProperty("country_code", str(l, "country_code"));
            s.addProperty("country_code_alpha3", str(l, "country_code_alpha3"));
            s.addProperty("timestampms", endsAt(l) * 1000L);
            all.add(s);
            ("unsold".equals(status(l)) ? unsold : sold).add(s);
            minTime = Math.min(minTime, endsAt(l) * 1000L);
            maxTime = Math.max(maxTime, endsAt(l) * 1000L);
            minAmount = Math.min(minAmount, currentBid(l));
            maxAmount = Math.max(maxAmount, currentBid(l));
        }
        if (ended.isEmpty()) {
            minTime = maxTime = loadedAt * 1000L;
            minAmount = maxAmount = 0;
        }
        JsonObject options = new JsonObject();
        options.addProperty("minimum_time", minTime);
        options.addProperty("maximum_time", maxTime);
        options.addProperty("minimum_amount", minAmount);
        options.addProperty("maximum_amount", maxAmount);
        JsonObject ticks = new JsonObject();
        JsonArray labels = new JsonArray();
        JsonArray values = new JsonArray();
        for (int i = 0; i <= 4; i++) {
            long v = minAmount + (maxAmount - minAmount) * i / 4;
            values.add(v);
            labels.add("$" + (v >= 1000 ? v / 1000 + "k" : String.valueOf(v)));
        }
        ticks.add("labels", labels);
        ticks.add("values", values);
        options.add("ticks", ticks);
        JsonObject stats = new JsonObject();
        stats.add("all", all);
        stats.add("sold", sold);
        stats.add("unsold", unsold);
        stats.add("options", options);
        JsonObject o = new JsonObject();
        o.add("stats", stats);
        return o;
    }

    private JsonObject recentBids(Integer uid) {
        List<JsonObject> recent = new ArrayList<>();
        for (JsonObject l : listings) {
            if (!isLive(l)) continue;
            for (JsonObject b : bids(l)) {
                JsonObject rb = new JsonObject();
                rb.addProperty("amount", b.get("bid_amount").getAsLong());
                rb.addProperty("listing", String.valueOf(id(l)));
                rb.addProperty("title", str(l, "post_title"));
                rb.addProperty("currency", str(l, "currency"));
                rb.addProperty("id", String.valueOf(id(b)));
                rb.addProperty("ends", String.valueOf(endsAt(l)));
                rb.addProperty("authorId", num(b, "user_id"));
                rb.addProperty("featured_image", str(l, "featured_image"));
                rb.addProperty("is_watched", uid != null && watchSet(uid).contains("listing:" + id(l)));
                rb.addProperty("_date", b.get("comment_date").getAsLong());
                recent.add(rb);
            }
        }
        recent.sort(Comparator.comparingLong((JsonObject b) -> -b.get("_date").getAsLong()));
        JsonArray bids = new JsonArray();
        recent.stream().limit(rules().get("recent_bids").getAsInt()).forEach(b -> {
            b.remove("_date");
            bids.add(b);
        });
        JsonObject o = new JsonObject();
        o.addProperty("url", "/auctions/");
        o.addProperty("active_listings_count", (int) listings.stream().filter(this::isLive).count());
        o.add("bids", bids);
        return o;
    }

    // ----- Account lists -----

    private JsonObject accountBids(JsonObject u, Map<String, String> q, boolean winsOnly) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject l : listings) {
            List<JsonObject> mine = bids(l).stream().filter(b -> num(b, "user_id") == id(u)).collect(Collectors.toList());
            if (mine.isEmpty()) continue;
            JsonObject winner = winner(l);
            boolean won = !isLive(l) && winner != null && num(winner, "id") == id(u) && !"unsold".equals(status(l));
            if (winsOnly && !won) continue;
            JsonObject bid = new JsonObject();
            bid.add("listing", out(l, id(u), false));
            bid.add("high_bid", commentOut(highBid(l), id(u)));
            JsonArray usersBids = new JsonArray();
            mine.forEach(b -> usersBids.add(commentOut(b, id(u))));
            bid.add("users_bids", usersBids);
            // The buyer's fee on the high bid (a percentage between a minimum and a maximum), with the tax of the
            // user's country on it; where no tax applies both tax amounts are 0.
            long amount = currentBid(l);
            long fee = Math.max(num(l, "buyer_fee_minimum"), Math.min(num(l, "buyer_fee_maximum"), amount * num(l, "buyer_fee_percentage") / 100));
            JsonObject rates = seed.getAsJsonObject("tax_rates");
            String country = str(u, "country_of_residence");
            long tax = country != null && rates.has(country) ? Math.round(fee * rates.get(country).getAsInt() / 100.0) : 0;
            bid.addProperty("service_fee", fee);
            bid.addProperty("service_fee_tax", tax);
            bid.addProperty("service_fee_with_tax", tax > 0 ? fee + tax : 0);
            if (winsOnly) {
                JsonObject seller = contact(user(num(l, "post_author")));
                bid.add("seller", seller);
                bid.addProperty("is_fee_paid", "paid".equals(status(l)));
            }
            out.add(bid);
        }
        JsonObject o = pageOf(out, q, "bids");
        o.addProperty("total_bids", out.size());
        return o;
    }

    private JsonObject accountComment(JsonObject c, Integer uid) {
        JsonObject o = new JsonObject();
        int postId = num(c, "listing_id");
        JsonObject l = listing(String.valueOf(postId));
        JsonObject s = l == null ? story(String.valueOf(postId)) : null;
        o.addProperty("listing_id", postId);
        o.addProperty("listing_title", l != null ? str(l, "post_title") : s != null ? str(s, "post_title") : "");
        o.addProperty("listing_image", l != null ? str(l, "featured_image") : s != null ? str(s, "featured_image") : "");
        o.addProperty("post_type", l != null ? "listing" : "post");
        o.addProperty("post_url", l != null ? str(l, "permalink") : s != null ? str(s, "permalink") : "");
        o.add("comment", commentOut(c, uid));
        return o;
    }

    private JsonObject listingItem(JsonObject l, int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(l));
        o.addProperty("is_watched", watchSet(uid).contains("listing:" + id(l)));
        o.addProperty("status", status(l));
        o.addProperty("status_label", isLive(l) ? "Live" : status(l).substring(0, 1).toUpperCase(Locale.ROOT) + status(l).substring(1));
        o.addProperty("title", str(l, "post_title"));
        o.addProperty("auction_ends", endsAt(l));
        o.addProperty("auction_starts", l.getAsJsonObject("meta").get("auction-starts-timestamp").getAsLong());
        o.addProperty("current_bid", currentBid(l));
        o.addProperty("reserve", num(l, "reserve"));
        JsonObject winner = winner(l);
        o.add("current_winner", winner == null ? JsonNull.INSTANCE : winner);
        o.addProperty("new_messages", 0);
        o.addProperty("remaining_todos", 0);
        o.addProperty("caramel_checkout_available", false);
        o.addProperty("caramel_checkout_complete", false);
        o.addProperty("vin", str(l, "vin"));
        return o;
    }

    private JsonObject notificationSettings(JsonObject u) {
        JsonObject settings = seed.getAsJsonObject("notification_settings");
        JsonObject o = new JsonObject();
        o.add("categories", settings.get("categories"));
        JsonObject prefs = settings.getAsJsonObject("defaults").deepCopy();
        for (Map.Entry<String, Boolean> e : notificationPrefs.getOrDefault(id(u), Collections.emptyMap()).entrySet()) {
            prefs.addProperty(e.getKey(), e.getValue());
        }
        o.add("user_preferences", prefs);
        return o;
    }

    // ----- Users -----

    private JsonObject simpleUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(u));
        o.addProperty("username", str(u, "username"));
        return o;
    }

    private JsonObject userProfile(JsonObject u, Integer viewer) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id(u));
        user.addProperty("username", str(u, "username"));
        user.addProperty("registered", u.get("registered").getAsLong());
        user.addProperty("likes", num(u, "likes"));
        user.addProperty("watching", viewer != null && watchSet(viewer).contains("user:" + id(u)));
        JsonObject o = new JsonObject();
        o.add("user", user);
        Map<String, String> first = Collections.emptyMap();
        o.add("winning_bids", userList(u, "winning-bids", first, viewer));
        o.add("all_bids", userList(u, "all-bids", first, viewer));
        o.add("active_listings", userList(u, "active-listings", first, viewer));
        o.add("past_listings", userList(u, "past-listings", first, viewer));
        o.add("featured_comments", userList(u, "featured-comments", first, viewer));
        o.add("all_comments", userList(u, "all-comments", first, viewer));
        JsonObject storiesPage = pageOf(stories.stream().filter(s -> num(s, "post_author") == id(u))
                .map(this::accountStory).collect(Collectors.toList()), first, "stories");
        o.add("stories", storiesPage);
        return o;
    }

    private JsonElement userList(JsonObject u, String list, Map<String, String> q, Integer viewer) {
        switch (list) {
            case "active-listings":
            case "past-listings": {
                boolean live = list.startsWith("active");
                List<JsonElement> mine = listings.stream().filter(l -> num(l, "post_author") == id(u) && isLive(l) == live)
                        .map(l -> out(l, viewer, false)).collect(Collectors.toList());
                return pageOf(mine, q, "listings");
            }
            case "winning-bids":
            case "all-bids": {
                boolean winning = list.startsWith("winning");
                List<JsonElement> bids = new ArrayList<>();
                for (JsonObject l : listings) {
                    JsonObject high = highBid(l);
                    List<JsonObject> mine = bids(l).stream().filter(b -> num(b, "user_id") == id(u)).collect(Collectors.toList());
                    if (mine.isEmpty() || (winning && (isLive(l) || high == null || num(high, "user_id") != id(u) || "unsold".equals(status(l))))) continue;
                    JsonObject bid = new JsonObject();
                    bid.add("listing", out(l, viewer, false));
                    bid.add("high_bid", commentOut(high, viewer));
                    JsonArray usersBids = new JsonArray();
                    mine.forEach(b -> usersBids.add(commentOut(b, viewer)));
                    bid.add("users_bids", usersBids);
                    bids.add(bid);
                }
                JsonObject o = pageOf(bids, q, "auction_bids");
                o.addProperty("total_bids", bids.size());
                return o;
            }
            case "featured-comments":
            case "all-comments": {
                boolean featured = list.startsWith("featured");
                int threshold = rules().get("highly_rated_likes").getAsInt();
                List<JsonElement> comments = allComments().stream()
                        .filter(c -> num(c, "user_id") == id(u) && "comment".equals(str(c, "comment_type"))
                                && (!featured || num(c, "comment_likes") >= threshold))
                        .map(c -> accountComment(c, viewer)).collect(Collectors.toList());
                return pageOf(comments, q, "comments");
            }
            case "wins": {
                List<JsonElement> wins = new ArrayList<>();
                for (JsonObject l : listings) {
                    JsonObject high = highBid(l);
                    if (isLive(l) || high == null || num(high, "user_id") != id(u) || "unsold".equals(status(l))) continue;
                    JsonObject w = new JsonObject();
                    w.add("listing", out(l, viewer, false));
                    w.addProperty("bid_count", (int) bids(l).stream().filter(b -> num(b, "user_id") == id(u)).count());
                    w.addProperty("bid_date", high.get("comment_date").getAsLong());
                    w.addProperty("highest_bid", high.get("bid_amount").getAsLong());
                    wins.add(w);
                }
                return pageOf(wins, q, "bid_data");
            }
            default:
                return null;
        }
    }

    // ----- Keywords, stories, search -----

    private JsonObject keyword(String type, String slug) {
        for (JsonObject k : keywords) {
            if (type.equals(str(k, "keyword_type")) && (slug.equals(str(k, "slug")) || slug.equals(str(k, "keyword_id")) || slug.equals(str(k, "ID")))) {
                return k;
            }
        }
        return null;
    }

    private static String keywordKey(JsonObject k) {
        return "keyword:" + str(k, "keyword_type") + ":" + str(k, "keyword_id");
    }

    private String groupKey(JsonObject group) {
        for (JsonObject k : keywords) {
            if (str(k, "keyword_id").equals(str(group, "id"))) return keywordKey(k);
        }
        return "group:" + str(group, "slug");
    }

    private List<JsonObject> keywordListings(JsonObject k) {
        String slug = str(k, "slug");
        if ("locations".equals(str(k, "keyword_type"))) {
            Set<String> countries = new HashSet<>();
            countries.add(slug.toUpperCase(Locale.ROOT));
            for (JsonElement c : arr(k, "countries")) countries.add(c.getAsString());
            return listings.stream().filter(l -> countries.contains(str(l, "country_code"))).collect(Collectors.toList());
        }
        return listings.stream().filter(l -> arr(l, "groups").asList().stream()
                .anyMatch(g -> slug.equals(str(g.getAsJsonObject(), "slug")))).collect(Collectors.toList());
    }

    private int activeCount(JsonObject k) {
        return (int) keywordListings(k).stream().filter(this::isLive).count();
    }

    private JsonObject keyword(JsonObject k, Integer uid) {
        JsonObject o = k.deepCopy();
        o.remove("year_minimum");
        o.remove("year_maximum");
        o.remove("countries");
        o.addProperty("is_watched", uid != null && watchSet(uid).contains(keywordKey(k)));
        o.addProperty("results_count", (int) keywordListings(k).stream().filter(l -> !isLive(l)).count());
        o.addProperty("active_count", activeCount(k));
        return o;
    }

    private JsonObject keywordList(Predicate<JsonObject> which, Integer uid) {
        JsonArray list = new JsonArray();
        for (JsonObject k : keywords) if (which.test(k)) list.add(keyword(k, uid));
        JsonObject o = new JsonObject();
        o.add("keywords", list);
        return o;
    }

    private JsonObject keywordContent(JsonObject k, Integer uid, Map<String, String> q) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"name", "slug", "description", "image", "keyword_type", "keyword_id", "make"}) {
            o.add(field, k.has(field) ? k.get(field) : JsonNull.INSTANCE);
        }
        o.addProperty("is_watched", uid != null && watchSet(uid).contains(keywordKey(k)));
        JsonArray models = new JsonArray();
        if ("makes".equals(str(k, "keyword_type"))) {
            for (JsonObject m : keywords) {
                if ("models".equals(str(m, "keyword_type")) && str(k, "slug").equals(str(m, "make"))) models.add(keywordModel(m, uid));
            }
        }
        o.add("models", models);
        List<JsonObject> all = keywordListings(k);
        Map<String, String> past = new HashMap<>(q);
        past.putIfAbsent("sort", "td");
        Map<String, String> live = new HashMap<>(q);
        live.putIfAbsent("sort", "ta");
        List<JsonObject> ended = select(past, uid).stream().filter(all::contains).filter(l -> !isLive(l)).collect(Collectors.toList());
        List<JsonObject> active = select(live, uid).stream().filter(all::contains).filter(this::isLive).collect(Collectors.toList());
        o.add("results", page(ended, q, "listings", uid));
        o.add("active", page(active, q, "listings", uid));
        List<JsonElement> related = stories.stream().filter(s -> arr(s, "keywords").asList().stream()
                .anyMatch(e -> e.getAsString().equals(str(k, "keyword_id")))).map(s -> post(s, uid)).collect(Collectors.toList());
        o.add("stories", pageOf(related, q, "stories"));
        return o;
    }

    private JsonObject keywordModel(JsonObject m, Integer uid) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", num(m, "ID"));
        o.addProperty("post_title", str(m, "name"));
        o.addProperty("post_name", str(m, "slug"));
        o.addProperty("post_content", str(m, "description"));
        o.addProperty("post_type", "model");
        o.addProperty("post_status", "publish");
        o.addProperty("image", str(m, "image"));
        o.addProperty("year_minimum", num(m, "year_minimum"));
        o.addProperty("year_maximum", num(m, "year_maximum"));
        o.addProperty("watchers", (int) watches.values().stream().filter(w -> w.contains(keywordKey(m))).count());
        o.addProperty("is_watched", uid != null && watchSet(uid).contains(keywordKey(m)));
        return o;
    }

    private JsonObject storyCategory(String idOrSlug) {
        for (JsonElement c : seed.getAsJsonArray("story_categories")) {
            JsonObject o = c.getAsJsonObject();
            if (idOrSlug.equals(str(o, "ID")) || idOrSlug.equals(str(o, "slug"))) return o;
        }
        return null;
    }

    private boolean storyIn(JsonObject s, int categoryId) {
        return arr(s, "categories").asList().stream().anyMatch(c -> c.getAsJsonObject().get("ID").getAsInt() == categoryId);
    }

    private JsonObject story(String idOrSlug) {
        if (idOrSlug == null) return null;
        for (JsonObject s : stories) {
            if (idOrSlug.equals(str(s, "ID")) || idOrSlug.equals(str(s, "post_name"))) return s;
        }
        return null;
    }

    private List<JsonObject> newestStories() {
        List<JsonObject> sorted = new ArrayList<>(stories);
        sorted.sort(Comparator.comparing((JsonObject s) -> str(s, "post_date")).reversed());
        return sorted;
    }

    private JsonObject post(JsonObject s, Integer uid) {
        JsonObject o = s.deepCopy();
        o.remove("comments");
        o.remove("keywords");
        o.addProperty("comment_count", storyComments.get(id(s)).size());
        for (JsonElement c : arr(o, "categories")) {
            JsonObject cat = c.getAsJsonObject();
            cat.addProperty("is_watched", uid != null && watchSet(uid).contains("story_category:" + cat.get("ID").getAsInt()));
        }
        return o;
    }

    private JsonObject accountStory(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"ID", "post_date", "post_title", "permalink", "featured_image"}) o.add(field, s.get(field));
        String content = str(s, "post_content");
        o.addProperty("post_excerpt", content.length() > 140 ? content.substring(0, 140) + "..." : content);
        o.add("categories", arr(s, "categories"));
        return o;
    }

    private JsonObject autocomplete(String term) {
        String t = term.toLowerCase(Locale.ROOT).trim();
        JsonArray results = new JsonArray();
        if (!t.isEmpty()) {
            for (JsonObject k : keywords) {
                if (!str(k, "name").toLowerCase(Locale.ROOT).contains(t)) continue;
                JsonObject e = new JsonObject();
                e.addProperty("title", str(k, "name"));
                e.addProperty("slug", str(k, "slug"));
                e.addProperty("destination", str(k, "keyword_id"));
                e.addProperty("url", "/" + str(k, "keyword_type") + "/" + str(k, "slug") + "/");
                e.addProperty("result_type", str(k, "keyword_type"));
                results.add(e);
            }
            for (JsonObject l : listings) {
                if (!str(l, "post_title").toLowerCase(Locale.ROOT).contains(t)) continue;
                JsonObject e = new JsonObject();
                e.addProperty("title", str(l, "post_title"));
                e.addProperty("slug", str(l, "post_name"));
                e.addProperty("destination", String.valueOf(id(l)));
                e.addProperty("url", str(l, "permalink"));
                e.addProperty("result_type", "listing");
                results.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    private JsonObject search(Map<String, String> q, Integer uid) {
        String s = q.getOrDefault("s", "").toLowerCase(Locale.ROOT).trim();
        JsonObject o = new JsonObject();
        List<JsonElement> models = keywords.stream().filter(k -> "models".equals(str(k, "keyword_type"))
                && str(k, "name").toLowerCase(Locale.ROOT).contains(s)).map(k -> keywordModel(k, uid)).collect(Collectors.toList());
        o.add("models", pageOf(models, q, "models"));
        Map<String, String> active = new HashMap<>(q);
        active.put("auction_status", "active");
        o.add("active_listings", page(select(active, uid), q, "listings", uid));
        Map<String, String> past = new HashMap<>(q);
        past.put("auction_status", "past");
        o.add("past_listings", page(select(past, uid), q, "listings", uid));
        List<JsonElement> found = users.stream().filter(u -> str(u, "username").toLowerCase(Locale.ROOT).contains(s))
                .map(this::simpleUser).collect(Collectors.toList());
        o.add("users", pageOf(found, q, "users"));
        List<JsonElement> posts = stories.stream().filter(p -> (str(p, "post_title") + " " + str(p, "post_content"))
                .toLowerCase(Locale.ROOT).contains(s)).map(p -> post(p, uid)).collect(Collectors.toList());
        o.add("stories", pageOf(posts, q, "stories"));
        return o;
    }

    /** What a YouTube or Vimeo link shows, from the link alone; null for other sites. */
    private static JsonObject videoPreview(String link) {
        if (link == null) return null;
        java.util.regex.Matcher youtube = java.util.regex.Pattern
                .compile("^https?://(?:www\\.|m\\.)?(?:youtube\\.com/watch\\?(?:.*&)?v=|youtu\\.be/)([A-Za-z0-9_-]{6,})").matcher(link);
        java.util.regex.Matcher vimeo = java.util.regex.Pattern.compile("^https?://(?:www\\.)?vimeo\\.com/(\\d+)").matcher(link);
        JsonObject o = new JsonObject();
        o.addProperty("url", link);
        if (youtube.find()) {
            o.addProperty("provider", "youtube");
            o.addProperty("identifier", youtube.group(1));
            o.addProperty("title", "YouTube video " + youtube.group(1));
            o.addProperty("thumbnailUrl", "https://img.youtube.com/vi/" + youtube.group(1) + "/hqdefault.jpg");
        } else if (vimeo.find()) {
            o.addProperty("provider", "vimeo");
            o.addProperty("identifier", vimeo.group(1));
            o.addProperty("title", "Vimeo video " + vimeo.group(1));
        } else {
            return null;
        }
        return o;
    }

    /** The listings' and stories' photos: one plain colour each, taken from the file name. */
    private static Reply photo(String name) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return error(500, "photo_error", String.valueOf(e));
        }
        return new Reply(200, "image/png", png.toByteArray());
    }

    // ----- Small helpers -----

    private List<JsonObject> allComments() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject l : listings) all.addAll(objects(arr(l, "comments")));
        for (List<JsonObject> c : storyComments.values()) all.addAll(c);
        return all;
    }

    private JsonObject findComment(String id) {
        for (JsonObject c : allComments()) if (id.equals(str(c, "id"))) return c;
        return null;
    }

    private JsonObject listing(String idOrSlug) {
        for (JsonObject l : listings) {
            if (idOrSlug.equals(str(l, "ID")) || idOrSlug.equals(str(l, "post_name"))) return l;
        }
        return null;
    }

    private JsonObject user(int id) {
        for (JsonObject u : users) if (id(u) == id) return u;
        return null;
    }

    /** By id, username or email. */
    private JsonObject findUser(String key) {
        if (key == null) return null;
        for (JsonObject u : users) {
            if (key.equals(str(u, "id")) || key.equalsIgnoreCase(str(u, "username")) || key.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    private Set<String> watchSet(int uid) {
        return watches.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** Sets the watch as the body asks; with no body it flips. */
    private Reply toggle(StubServer.Request r, JsonObject u, String key) {
        JsonObject body = json(r);
        Set<String> set = watchSet(id(u));
        boolean on = body.has("watch") ? body.get("watch").getAsBoolean() : !set.contains(key);
        if (on) set.add(key);
        else set.remove(key);
        return watching(on);
    }

    private static Reply watching(boolean on) {
        JsonObject o = new JsonObject();
        o.addProperty("is_watching", on);
        o.addProperty("is_watched", on);
        return ok(o);
    }

    private Reply nonce() {
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        StringBuilder n = new StringBuilder();
        for (byte b : bytes) n.append(String.format("%02x", b));
        nonces.add(n.toString());
        JsonObject o = new JsonObject();
        o.addProperty("nonce", n.toString());
        return ok(o);
    }

    private boolean takeNonce(String nonce) {
        return nonce != null && nonces.contains(nonce);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private String bearer(StubServer.Request r) {
        String h = r.header("authorization");
        if (h == null) return null;
        for (String part : h.split(",")) {
            part = part.trim();
            if (part.startsWith("Bearer ") && tokens.containsKey(part.substring(7).trim())) return part.substring(7).trim();
        }
        return null;
    }

    /** The signed-in user's id, or null: public calls answer either way. */
    private Integer uid(StubServer.Request r) {
        String token = bearer(r);
        return token == null ? null : tokens.get(token);
    }

    private Reply withUser(StubServer.Request r, java.util.function.Function<JsonObject, Reply> f) {
        Integer uid = uid(r);
        if (uid == null) return error(401, "rest_not_logged_in", "You are not currently logged in.");
        return f.apply(user(uid));
    }

    private static JsonObject json(StubServer.Request r) {
        String text = r.bodyText().trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int id(JsonObject o) {
        return o.has("ID") ? o.get("ID").getAsInt() : o.get("id").getAsInt();
    }

    private static String date(long epochSeconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochSecond(epochSeconds));
    }

    private static Reply ok(JsonElement e) {
        return new Reply(200, e.toString());
    }

    private static Reply success(boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", value);
        return ok(o);
    }

    private static Reply notFound() {
        return error(404, "rest_not_found", "Nothing was found by that name.");
    }

    /** The WordPress error shape that network/models/Error reads. */
    static Reply error(int status, String code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return new Reply(status, o.toString());
    }

    /** The sign-in error shape that JwtAuth.Error reads. */
    private static Reply authError(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("statusCode", status);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", new JsonArray());
        return new Reply(status, o.toString());
    }
}
