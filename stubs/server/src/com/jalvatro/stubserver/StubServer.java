package com.jalvatro.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.zip.CRC32;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Stand-in for the app's REST server (TBApi, Api), the Qiniu form-upload host (POST / with token, key, file)
 * and the file hosts (GET /<key> serves what was uploaded), on 127.0.0.1. Products, postage, promotions,
 * banners and recommended albums are seeded from stub-server.json; everything else is kept in memory.
 * As an HTTP proxy it serves http://files.example/<key> (the URLs the app builds for published images)
 * from the same files; the seed's images there are a plain placeholder, its banner pages a small page.
 * A refusal of the API is a normal reply whose code, result and message fail the endpoint's success rule
 * (TBApiRespValidation), the reason in message; HTTP errors are kept for the upload and file hosts.
 */
public class StubServer {

    private static final String OK = "success", CODE_OK = "0000", FILES_HOST = "files.example";
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Path dir;
    private final int port;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Album> albums = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private long nextId = 1;
    private HttpServer http;

    static class User {
        long id; String phone, password, name, avatar, token, thirdKey;
        final Set<Long> following = new LinkedHashSet<>(), followers = new LinkedHashSet<>();
        final List<JsonObject> promotions = new ArrayList<>();
    }

    static class Album {
        long id, authorId; String uuid, createdAt; boolean recommended; int viewed; JsonObject data;
        final Set<Long> likes = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    static class Order {
        long userId; String number, date, state = "payment", paymentState = "balance_due", printStatus = "pending",
                shipmentState = "pending"; JsonObject req; float shipping, total;
    }

    static class Notice {
        long id, to, from; Long albumId; String type, title, content, createdAt; boolean read;
    }

    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    static class Req {
        String method; List<String> params = new ArrayList<>(); Map<String, String> query = new HashMap<>();
        byte[] body; String contentType, auth; boolean api;
        String q(String name) { return query.get(name); }
        long id(int i) { return Long.parseLong(params.get(i)); }
        JsonObject json() { return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(); }
    }

    interface Handler { Object handle(Req r) throws IOException; }

    static class Route {
        final String method; final Pattern path; final Handler handler;
        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile("/" + path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.handler = handler;
        }
    }

    public StubServer(File dir) { this(dir, 0); }

    public StubServer(File dir, int port) {
        this.dir = dir.toPath().toAbsolutePath().normalize();
        this.port = port;
        InputStream in = StubServer.class.getResourceAsStream("/stub-server.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        List<User> authors = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("authors")) {
            User u = newUser(null, null, str(a, "name"));
            u.avatar = str(a, "avatar");
            authors.add(u);
        }
        for (JsonElement a : seed.getAsJsonArray("albums")) {
            JsonObject data = a.getAsJsonObject().deepCopy();
            addAlbum(authors.get(data.remove("author").getAsInt()), data).recommended = true;
        }
        routes();
    }

    /** Starts listening and returns the base URL, ending in '/'. */
    public synchronized String start() throws IOException {
        Files.createDirectories(dir);
        byte[] placeholder = readAll(StubServer.class.getResourceAsStream("/placeholder.png"));
        Matcher image = Pattern.compile("http://" + FILES_HOST + "/([^\"]+\\.png)").matcher(seed.toString());
        while (image.find()) stored(image.group(1), placeholder);
        for (JsonElement b : seed.getAsJsonArray("banners"))
            stored(str(b, "page_url").replace("http://" + FILES_HOST + "/", ""),
                    ("<!DOCTYPE html><title>" + str(b, "title") + "</title><h1>" + str(b, "title") + "</h1>").getBytes(StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return baseUrl();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code issued for a phone (what the user would read from the message). */
    public String smsCode(String phone) { return smsCodes.get(phone); }

    private void routes() {
        route("GET", "api/v1/send_sms_auth_code", r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(need(r.q("cellphone"), "cellphone"), code);
            return ok(CODE_OK);
        });
        route("POST", "api/v1/register_phone", r -> {
            JsonObject b = r.json();
            String phone = need(str(b, "cellphone"), "cellphone");
            if (byPhone(phone) != null) throw new Fail(409, "cellphone already registered");
            useSmsCode(phone, str(b, "auth_code"));
            User u = newUser(phone, need(str(b, "password"), "password"), phone);
            return login(ok(CODE_OK), u);
        });
        route("POST", "api/v1/jalvatro_sdk_users/sign_in", r -> {
            JsonObject b = r.json();
            User u = byPhone(str(b, "cellphone") != null ? str(b, "cellphone") : str(b, "phone"));
            if (u == null || u.password == null || !u.password.equals(str(b, "password")))
                throw new Fail(401, "wrong cellphone or password");
            return login(ok(CODE_OK), u);
        });
        route("POST", "api/v1/jalvatro_sdk_users/third_party_login", r -> {
            JsonObject b = r.json();
            String key = need(str(b, "user_from"), "user_from") + ":" + need(str(b, "public_key"), "public_key");
            User u = users.values().stream().filter(x -> key.equals(x.thirdKey)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(null, null, str(b, "user_name"));
                u.thirdKey = key;
            }
            u.avatar = str(b, "avatar");
            return login(ok(CODE_OK), u);
        });
        route("GET", "api/v1/jalvatro_sdk_users/forget_password", r -> {
            User u = byPhone(r.q("cellphone"));
            if (u == null) throw new Fail(404, "no user with this cellphone");
            useSmsCode(u.phone, r.q("auth_code"));
            u.password = need(r.q("password"), "password");
            return ok(CODE_OK);
        });
        route("GET", "api/v1/jalvatro_sdk_users/{user_id}/public_profile", r -> {
            User me = optionalUser(r), u = user(r.id(0));
            JsonObject p = userJson(u, me);
            JsonArray books = new JsonArray();
            int photos = 0, likes = 0;
            for (Album a : albumsOf(u)) {
                books.add(albumJson(a, me, false));
                photos += a.data.getAsJsonArray("contents").size();
                likes += a.likes.size();
            }
            p.addProperty("books_count", books.size());
            p.addProperty("photo_count", photos);
            p.addProperty("following_count", u.following.size());
            p.addProperty("followers_count", u.followers.size());
            p.addProperty("likes_count", likes);
            p.addProperty("published_books_count", books.size());
            p.add("books_published", books);
            p.addProperty("is_login_user", u == me);
            return with(ok(CODE_OK), "user_profile", p);
        });
        route("GET", "api/v1/products", r -> with(ok(CODE_OK), "products", seed.get("products")));
        route("POST", "api/v1/orders/postage", r -> {
            JsonObject info = r.json();
            JsonArray methods = new JsonArray();
            for (JsonElement m : seed.getAsJsonArray("shipping_methods")) {
                JsonObject o = new JsonObject();
                o.addProperty("shipping_method", str(m, "shipping_method"));
                o.addProperty("shipping_method_name", str(m, "shipping_method_name"));
                o.addProperty("shipping_cost", String.format(Locale.US, "%.2f", postage(m, info)));
                methods.add(o);
            }
            return with(ok(CODE_OK), "data", methods);
        });
        route("POST", "api/v1/orders", r -> {
            JsonObject b = r.json();
            User u = tokenUser(str(b, "auth_token"));
            JsonObject info = b.getAsJsonObject("order");
            JsonElement method = stream(seed.getAsJsonArray("shipping_methods"))
                    .filter(m -> str(m, "shipping_method").equals(str(b, "shipping_method"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "unknown shipping_method"));
            Order o = new Order();
            float subtotal = b.get("subtotal_price").getAsFloat();
            o.shipping = postage(method, info);
            String promo = str(b, "promo_code");
            JsonElement d = null;
            if (promo != null && !promo.isEmpty()) {
                JsonObject p = u.promotions.stream().filter(x -> promo.equals(str(x, "promo_code"))).findFirst()
                        .orElseThrow(() -> new Fail(400, "promo code not added"));
                d = p.getAsJsonArray("detail").get(0);
                if (d.getAsJsonObject().get("include_free_shipping").getAsBoolean()) o.shipping = 0;
                u.promotions.remove(p);
            }
            // as the checkout reads the promotion: an amount (down to 0) or a fraction (0.2 = 20%) off the total with shipping
            o.total = subtotal + o.shipping;
            if (d != null && "FlatRate".equals(str(d, "type"))) o.total = Math.max(0, o.total - Float.parseFloat(str(d, "preferred_amount")));
            else if (d != null) o.total -= o.total * Float.parseFloat(str(d, "preferred_flat_percent"));
            o.userId = u.id;
            o.req = b;
            o.date = now();
            synchronized (this) {
                o.number = "R" + (100000001 + orders.size());
                orders.add(o);
            }
            JsonObject address = b.getAsJsonObject("customer").getAsJsonObject("address"), ship = new JsonObject();
            for (String k : new String[]{"firstname", "lastname", "address1", "address2", "city", "stateId", "country_id", "zipcode", "phone"})
                ship.add(k, address.get(k));
            ship.add("state_name", address.get("state"));
            JsonObject country = stream(seed.getAsJsonArray("countries"))
                    .filter(c -> c.getAsJsonObject().get("id").getAsInt() == address.get("country_id").getAsInt())
                    .findFirst().orElseThrow(() -> new Fail(400, "unknown country_id")).getAsJsonObject();
            ship.add("country_name", country.get("name"));
            ship.add("country_iso_code", country.get("iso"));
            JsonObject order = new JsonObject();
            order.addProperty("number", o.number);
            order.addProperty("total", o.total);
            order.addProperty("parentOrder", o.number);
            order.add("line_items", info.get("line_items"));
            order.add("ship_method_name", method.getAsJsonObject().get("shipping_method_name"));
            order.addProperty("shipping", o.shipping);
            order.add("tax", b.get("tax"));
            order.add("ship_address", ship);
            JsonObject resp = ok(CODE_OK);
            resp.add("payment_method", b.get("payment_method"));
            resp.addProperty("amount", o.total);
            resp.add("currency", b.get("currency"));
            return with(resp, "order", order);
        });
        route("GET", "api/v1/users/orders", r -> {
            User u = tokenUser(r.q("auth_token"));
            JsonArray list = new JsonArray();
            for (Order o : orders)
                if (o.userId == u.id && matches(r.q("state"), o.state) && matches(r.q("print_request_status"), o.printStatus)
                        && matches(r.q("shipment_state"), o.shipmentState)) list.add(orderJson(o));
            return with(ok(CODE_OK), "orders", list);
        });
        route("GET", "api/v1/user/promo", r -> {
            JsonArray list = new JsonArray();
            tokenUser(r.q("auth_token")).promotions.forEach(list::add);
            return with(ok("0"), "promotions", list);
        });
        route("POST", "api/v1/user/promo", r -> {
            User u = tokenUser(r.q("auth_token"));
            String code = r.q("promo_code");
            JsonObject p = stream(seed.getAsJsonArray("promotions")).map(JsonElement::getAsJsonObject)
                    .filter(x -> str(x, "promo_code").equalsIgnoreCase(code)).findFirst()
                    .orElseThrow(() -> new Fail(404, "unknown promo code"));
            if (str(p, "expires_at").compareTo(now()) < 0) throw new Fail(400, "promo code expired");
            if (u.promotions.contains(p)) throw new Fail(409, "promo code already added");
            u.promotions.add(p);
            return with(ok("0"), "promotion", p);
        });
        route("POST", "api/v1/albums", r -> {
            JsonObject b = r.json();
            User u = tokenUser(str(b, "auth_token"));
            Album a = addAlbum(u, b.getAsJsonObject("album"));
            for (long f : u.followers) notice(f, u, a, "following_articles_published", u.name + " published " + str(a.data, "title"));
            JsonObject resp = ok(CODE_OK);
            resp.addProperty("album_UUID", a.uuid);
            resp.add("local_id", a.data.get("local_id"));
            resp.addProperty("server_id", a.id);
            return resp;
        });
        route("GET", "api/v1/albums", r -> {
            int page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page")), size = 10;
            JsonArray list = new JsonArray();
            // the editors' albums, then the public ones the users published, newest first
            List<Album> shown = new ArrayList<>();
            albums.values().stream().filter(a -> a.recommended).forEach(shown::add);
            int editors = shown.size();
            albums.values().stream().filter(a -> !a.recommended && "public_".equals(str(a.data, "authority"))).forEach(a -> shown.add(editors, a));
            shown.stream().skip((long) (page - 1) * size).limit(size).forEach(a -> list.add(albumJson(a, null, false)));
            return with(ok(CODE_OK), "data", list);
        });
        route("GET", "api/v1/albums/{share_uuid}", r -> {
            User me = optionalUser(r);
            Album a = albums.values().stream().filter(x -> x.uuid.equals(r.params.get(0))).findFirst()
                    .orElseThrow(() -> new Fail(404, "no such album"));
            a.viewed++;
            return with(ok(CODE_OK), "article", albumJson(a, me, true));
        });
        route("GET", "api/v1/jalvatro_sdk_users/{user_id}/articles", r -> {
            User me = optionalUser(r);
            JsonArray list = new JsonArray();
            albumsOf(user(r.id(0))).forEach(a -> list.add(albumJson(a, me, false)));
            return with(ok(CODE_OK), "authored_articles", list);
        });
        route("POST", "api/v1/albums/{album_id}/like", r -> {
            User u = tokenUser(r.q("auth_token"));
            Album a = album(r.id(0));
            if (a.likes.add(u.id)) notice(a.authorId, u, a, "articles_liked", u.name + " liked " + str(a.data, "title"));
            return ok(null);
        });
        route("POST", "api/v1/albums/{album_id}/unlike", r -> {
            album(r.id(0)).likes.remove(tokenUser(r.q("auth_token")).id);
            return ok(null);
        });
        route("POST", "api/v1/albums/{album_id}/comments", r -> {
            User u = tokenUser(r.q("auth_token"));
            Album a = album(r.id(0));
            JsonObject b = r.json(), c = new JsonObject();
            c.addProperty("id", newId());
            c.add("title", b.get("title"));
            c.addProperty("comment", need(str(b, "comment"), "comment"));
            c.addProperty("likes_count", 0);
            c.addProperty("created_at", now());
            c.add("user", userJson(u, null));
            a.comments.add(c);
            notice(a.authorId, u, a, "articles_commented", str(c, "comment"));
            return ok(CODE_OK);
        });
        route("GET", "api/v1/albums/{album_id}/comments", r -> {
            JsonArray list = new JsonArray();
            album(r.id(0)).comments.forEach(list::add);
            return with(ok(CODE_OK), "recent_comments", list);
        });
        route("POST", "api/v1/follow/user/{user_id}", r -> {
            User me = tokenUser(r.q("auth_token")), u = user(r.id(0));
            if (me == u) throw new Fail(400, "cannot follow yourself");
            if (me.following.add(u.id)) notice(u.id, me, null, "followers_added", me.name + " followed you");
            u.followers.add(me.id);
            return ok(CODE_OK);
        });
        route("POST", "api/v1/unfollow/user/{user_id}", r -> {
            User me = tokenUser(r.q("auth_token")), u = user(r.id(0));
            me.following.remove(u.id);
            u.followers.remove(me.id);
            return ok(CODE_OK);
        });
        route("GET", "api/v1/jalvatro_sdk_users/{user_id}/following", r ->
                with(ok(CODE_OK), "following_users", usersJson(user(r.id(0)).following, optionalUser(r))));
        route("GET", "api/v1/jalvatro_sdk_users/{user_id}/followers", r ->
                with(ok(CODE_OK), "followers", usersJson(user(r.id(0)).followers, optionalUser(r))));
        route("GET", "api/v1/jalvatro_user_notices", r -> {
            User u = tokenUser(r.q("auth_token"));
            int page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page")), size = 20;
            String type = r.q("notice_type") == null ? "system_messages" : r.q("notice_type");
            JsonArray list = new JsonArray();
            // a listed notice counts as read; it stays in the list, as the app refetches page 1 to refresh
            notices.stream().filter(n -> n.to == u.id && n.type.equals(type))
                    .skip((long) (page - 1) * size).limit(size).forEach(n -> {
                        list.add(noticeJson(n));
                        n.read = true;
                    });
            return with(ok(CODE_OK), "data", list);
        });
        route("GET", "api/v1/jalvatro_user_notices/unread_message_stats", r -> {
            User u = tokenUser(r.q("auth_token"));
            JsonObject s = new JsonObject();
            String[][] keys = {{"like", "articles_liked"}, {"comment", "articles_commented"}, {"follow", "followers_added"},
                    {"friends", "following_articles_published"}, {"message", "private_messages"}, {"system_message", "system_messages"}};
            for (String[] k : keys)
                s.addProperty(k[0], notices.stream().filter(n -> n.to == u.id && !n.read && n.type.equals(k[1])).count());
            return with(ok(CODE_OK), "data", s);
        });
        route("GET", "api/v1/banners", r -> with(ok(CODE_OK), "banners", seed.get("banners")));
        route("POST", "", this::upload);
        // The block size in the path is never read or checked against the bytes sent, whereas
        // Qiniu's mkblk takes it as the whole block's length.
        route("POST", "mkblk/{size}", r -> chunk(r, UUID.randomUUID().toString(), new ByteArrayOutputStream()));
        route("POST", "bput/{ctx}/{offset}", r -> {
            ByteArrayOutputStream block = blocks.get(r.params.get(0));
            if (block == null || block.size() != Integer.parseInt(r.params.get(1))) throw new Fail(400, "bad ctx or offset");
            return chunk(r, r.params.get(0), block);
        });
        // Anything after the key, such as Qiniu's mimeType or x: variables, is matched but
        // ignored; a mkfile without a key gets no route, though Qiniu accepts it.
        route("POST", "mkfile/{size}/key/{key}(?:/.*)?", r -> {
            String key = new String(Base64.getUrlDecoder().decode(r.params.get(1)), StandardCharsets.UTF_8);
            upToken(r.auth == null ? null : r.auth.replaceFirst("^UpToken ", ""), key);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(r.body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream block = blocks.remove(ctx);
                if (block == null) throw new Fail(400, "unknown ctx " + ctx);
                block.writeTo(file);
            }
            if (file.size() != Long.parseLong(r.params.get(0))) throw new Fail(400, "size mismatch");
            return stored(key, file.toByteArray());
        });
        route("GET", "(.+)", this::file);
    }

    private void route(String method, String path, Handler h) { routes.add(new Route(method, path, h)); }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            r.body = readAll(ex.getRequestBody());
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            Object result = null;
            String host = ex.getRequestURI().getHost();
            if (host != null && !host.equals("127.0.0.1") && !host.equals("localhost")) {
                // a request sent through the proxy: only the file host's GET /<key> is served
                if (!host.equals(FILES_HOST) || !r.method.equals("GET")) throw new Fail(404, "unknown host " + host);
                r.params.add(ex.getRequestURI().getPath());
                result = file(r);
            } else synchronized (this) {
                for (Route route : routes) {
                    Matcher m = route.path.matcher(ex.getRequestURI().getPath());
                    if (!route.method.equals(r.method) || !m.matches()) continue;
                    for (int i = 1; i <= m.groupCount(); i++) r.params.add(decode(m.group(i)));
                    r.api = route.path.pattern().startsWith("/api/");
                    result = route.handler.handle(r);
                    break;
                }
            }
            if (result == null) throw new Fail(404, "not found");
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath());
                if (type == null) type = "application/octet-stream";
            } else out = gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            int reason = e instanceof Fail ? ((Fail) e).status : 400;
            // the API refuses in the reply (its code, result and message fail every success rule); the other hosts by status
            status = e instanceof Fail && r.api ? 200 : reason;
            JsonObject err = new JsonObject();
            err.addProperty("code", String.valueOf(reason));
            err.addProperty("result", "fail");
            // Qiniu puts the message text under error; here error holds the status number, and the
            // text is under message.
            err.addProperty("error", reason);
            err.addProperty("message", String.valueOf(e.getMessage()));
            out = gson.toJson(err).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Qiniu form upload: multipart fields token, key, file; the file is then served at /key. */
    private Object upload(Req r) throws IOException {
        Map<String, byte[]> parts = multipart(r.body, need(r.contentType, "Content-Type"));
        byte[] data = parts.get("file");
        if (data == null) throw new Fail(400, "file required");
        // Without a key the hex SHA-1 of the file names it, where Qiniu would use its own etag.
        String key = parts.get("key") != null ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash(data);
        upToken(parts.get("token") == null ? null : new String(parts.get("token"), StandardCharsets.UTF_8), key);
        return stored(key, data);
    }

    /** Qiniu resumable upload (files from putThreshhold up): mkblk and bput add chunks to a block, mkfile joins blocks. */
    private Object chunk(Req r, String ctx, ByteArrayOutputStream block) throws IOException {
        upToken(r.auth == null ? null : r.auth.replaceFirst("^UpToken ", ""), null);
        block.write(r.body);
        blocks.put(ctx, block);
        CRC32 crc = new CRC32();
        crc.update(r.body);
        JsonObject resp = new JsonObject();
        resp.addProperty("ctx", ctx);
        resp.addProperty("checksum", hash(r.body));
        resp.addProperty("crc32", crc.getValue());
        resp.addProperty("offset", block.size());
        resp.addProperty("host", baseUrl().replaceFirst("/$", ""));
        resp.addProperty("expired_at", System.currentTimeMillis() / 1000 + 86400);
        return resp;
    }

    /** An upload token is access key:signature:put policy; the policy's deadline and scope (bucket or bucket:key) are enforced. */
    private static void upToken(String token, String key) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3) throw new Fail(401, "upload token required");
        // Neither the access key nor the signature is checked, whereas Qiniu verifies the
        // signature as an HMAC-SHA1 of the encoded policy under the secret key.
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new Fail(401, "upload token expired");
        String scope = str(policy, "scope");
        // Only the key part of the scope is compared; buckets are not modelled, so any bucket name
        // is accepted.
        if (key != null && scope.contains(":") && !scope.endsWith(":" + key)) throw new Fail(403, "key outside the token's scope");
    }

    private Object stored(String key, byte[] data) throws IOException {
        Path target = resolve(key);
        Files.createDirectories(target.getParent());
        Files.write(target, data);
        JsonObject resp = new JsonObject();
        resp.addProperty("key", key);
        // Hex SHA-1 of the bytes, not Qiniu's etag (a URL-safe Base64 digest), so it differs from
        // the hash Qiniu would report for the same file.
        resp.addProperty("hash", hash(data));
        return resp;
    }

    private Object file(Req r) throws IOException {
        Path p = resolve(r.params.get(0).replaceFirst("^/", ""));
        if (!Files.isRegularFile(p)) throw new Fail(404, "no such file");
        return Files.readAllBytes(p);
    }

    private Path resolve(String key) {
        Path p = dir.resolve(key).normalize();
        if (!p.startsWith(dir) || p.equals(dir)) throw new Fail(400, "bad key");
        return p;
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) throw new Fail(400, "multipart boundary required");
        Map<String, byte[]> parts = new HashMap<>();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (n.find()) parts.put(n.group(1), part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private User newUser(String phone, String password, String name) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.password = password;
        u.name = name;
        users.put(u.id, u);
        return u;
    }

    private Album addAlbum(User author, JsonObject data) {
        Album a = new Album();
        a.id = newId();
        a.authorId = author.id;
        a.uuid = UUID.randomUUID().toString();
        a.createdAt = now();
        a.data = data;
        albums.put(a.id, a);
        return a;
    }

    private void notice(long to, User from, Album a, String type, String content) {
        if (to == from.id) return;
        Notice n = new Notice();
        n.id = newId();
        n.to = to;
        n.from = from.id;
        n.albumId = a == null ? null : a.id;
        n.type = type;
        n.title = from.name;
        n.content = content;
        n.createdAt = now();
        notices.add(n);
    }

    private JsonObject login(JsonObject resp, User u) {
        if (u.token == null) u.token = UUID.randomUUID().toString().replace("-", "");
        resp.addProperty("user_id", u.id);
        resp.addProperty("name", u.name);
        resp.addProperty("avatar", u.avatar);
        resp.addProperty("auth_token", u.token);
        return resp;
    }

    private JsonObject userJson(User u, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("books_count", albumsOf(u).size());
        o.addProperty("followed_by_current_user", me != null && me.following.contains(u.id));
        return o;
    }

    private JsonArray usersJson(Set<Long> ids, User me) {
        JsonArray list = new JsonArray();
        ids.forEach(id -> list.add(userJson(users.get(id), me)));
        return list;
    }

    private JsonObject albumJson(Album a, User me, boolean full) {
        User author = users.get(a.authorId);
        JsonObject d = a.data, o = new JsonObject();
        JsonArray pages = d.getAsJsonArray("contents"), editable = d.getAsJsonArray("page_image_urls");
        o.addProperty("id", a.id);
        o.addProperty("share_uuid", a.uuid);
        o.add("title", d.get("title"));
        o.addProperty("author", author.name);
        o.addProperty("author_id", author.id);
        o.addProperty("avatar", author.avatar);
        o.add("cover_url", d.get("cover_url"));
        o.add("origin_cover_url", d.get("origin_cover_url"));
        o.add("cover_with_back_url", d.get("cover_with_back_url"));
        o.add("page_type", d.has("page_type") ? d.get("page_type") : JsonNull.INSTANCE);
        o.addProperty("has_high_res_contents", editable != null && editable.size() > 0);
        o.addProperty("has_high_res_images", editable != null && editable.size() > 0);
        o.addProperty("viewed_count", a.viewed);
        o.addProperty("page_count", pages.size());
        o.addProperty("likes_count", a.likes.size());
        o.addProperty("created_at", a.createdAt);
        o.addProperty("liked_by_current_user", me != null && a.likes.contains(me.id));
        o.addProperty("commented_by_current_user",
                me != null && a.comments.stream().anyMatch(c -> c.getAsJsonObject("user").get("id").getAsLong() == me.id));
        o.add("pages", pages);
        o.add("page_image_urls", editable);
        JsonArray comments = new JsonArray(), first = new JsonArray(), others = new JsonArray();
        a.comments.forEach(comments::add);
        a.comments.stream().limit(3).forEach(first::add);
        o.add("first_comments", first);
        o.add("comments", comments);
        if (full) java.util.stream.Stream.concat(albumsOf(author).stream(), albums.values().stream().filter(x -> x.recommended))
                .filter(x -> x != a).distinct().limit(2).forEach(x -> others.add(albumJson(x, me, false)));
        o.add("other_articles", others);
        return o;
    }

    /** The album of a notice about no album (a follow): the model needs one; id 0, by the notice's sender. */
    private Album noAlbum(Notice n) {
        Album a = new Album();
        a.authorId = n.from;
        a.uuid = "";
        a.createdAt = n.createdAt;
        a.data = new JsonParser().parse("{title: '', cover_url: '', origin_cover_url: '', contents: []}").getAsJsonObject();
        return a;
    }

    private JsonObject orderJson(Order o) {
        JsonObject b = o.req, a = b.getAsJsonObject("customer").getAsJsonObject("address"), j = new JsonObject(), addr = new JsonObject();
        j.addProperty("customer_name", str(a, "firstname") + " " + str(a, "lastname"));
        j.addProperty("order_number", o.number);
        j.add("order_tracking_number", JsonNull.INSTANCE);
        j.addProperty("order_date", o.date);
        j.add("order_subtotal", b.get("subtotal_price"));
        j.addProperty("shipping_total", o.shipping);
        j.addProperty("order_total", o.total);
        j.addProperty("state", o.state);
        j.addProperty("payment_state", o.paymentState);
        j.addProperty("print_request_status", o.printStatus);
        j.addProperty("shipping_state", o.shipmentState);
        j.add("shipping_method", b.get("shipping_method"));
        for (String k : new String[]{"address1", "address2", "city", "state", "zipcode"}) addr.add(k, a.get(k));
        j.add("shipping_address", addr);
        JsonArray items = new JsonArray();
        for (JsonElement e : b.getAsJsonObject("order").getAsJsonArray("line_items")) {
            JsonObject li = e.getAsJsonObject(), item = new JsonObject();
            JsonObject product = stream(seed.getAsJsonArray("products")).map(JsonElement::getAsJsonObject)
                    .filter(p -> p.get("id").getAsLong() == li.get("variant_id").getAsLong()).findFirst().orElse(null);
            item.addProperty("status", o.printStatus);
            item.add("comment", JsonNull.INSTANCE);
            item.addProperty("manufacture", "pending");
            item.add("orders_coverpage_url", li.get("orderscoverpage_url"));
            item.add("line_item_quantity", li.get("quantity"));
            item.add("line_item_price", product == null ? null : product.get("price"));
            item.add("book_title", li.get("book_title"));
            item.add("book_type", li.get("type"));
            item.add("line_item_currency", b.get("currency"));
            items.add(item);
        }
        j.add("line_items", items);
        return j;
    }

    private JsonObject noticeJson(Notice n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("notice_type", n.type);
        o.addProperty("content", n.content);
        o.addProperty("title", n.title);
        o.add("user", userJson(users.get(n.from), null));
        o.add("album", albumJson(n.albumId == null ? noAlbum(n) : albums.get(n.albumId), null, false));
        o.addProperty("read", n.read);
        o.addProperty("created_at", n.createdAt);
        return o;
    }

    /** Cost of one shipping method: first item, then each further item; free from free_above. */
    private static float postage(JsonElement method, JsonObject info) {
        JsonObject m = method.getAsJsonObject();
        int quantity = 0;
        for (JsonElement li : info.getAsJsonArray("line_items")) quantity += li.getAsJsonObject().get("quantity").getAsInt();
        if (quantity == 0 || info.get("price").getAsFloat() >= m.get("free_above").getAsFloat()) return 0;
        return m.get("first_item").getAsFloat() + (quantity - 1) * m.get("additional_item").getAsFloat();
    }

    private void useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail(401, "wrong SMS code");
        smsCodes.remove(phone);
    }

    private User tokenUser(String token) {
        if (token == null || token.isEmpty()) throw new Fail(401, "auth_token required");
        return users.values().stream().filter(u -> token.equals(u.token)).findFirst()
                .orElseThrow(() -> new Fail(401, "invalid auth_token"));
    }

    private User optionalUser(Req r) { return r.q("auth_token") == null ? null : tokenUser(r.q("auth_token")); }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone != null && u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User user(long id) {
        User u = users.get(id);
        if (u == null) throw new Fail(404, "no such user");
        return u;
    }

    private Album album(long id) {
        Album a = albums.get(id);
        if (a == null) throw new Fail(404, "no such album");
        return a;
    }

    private List<Album> albumsOf(User u) {
        List<Album> list = new ArrayList<>();
        for (Album a : albums.values()) if (a.authorId == u.id) list.add(a);
        return list;
    }

    private long newId() { return nextId++; }

    private static JsonObject ok(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", OK);
        o.addProperty("message", OK);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static Stream<JsonElement> stream(JsonArray a) { return StreamSupport.stream(a.spliterator(), false); }

    private static boolean matches(String filter, String value) { return filter == null || filter.isEmpty() || filter.equals(value); }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(String value, String name) {
        if (value == null || value.isEmpty()) throw new Fail(400, name + " required");
        return value;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static String hash(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Arguments: [port (0 = free port)] [directory for uploaded files]. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "target/stub-server-files"),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + server.start());
        Thread.currentThread().join();
    }
}
