/*
 * Stub backend: a stand-in for the app's servers. One in-memory program with the HTTP API of ApiInterface
 * (POST /api/<method>), the remote config that the Firebase stand-in reads (GET /config, from
 * stubs/backend/config.json), uploaded images and sample videos (GET /files/<name>), and a socket.io server
 * (netty-socketio) that relays every event from one client to all the other clients.
 * Settings: rvc.host, rvc.http.port, rvc.socket.port (127.0.0.1, 8181, 8182).
 */
package stubbackend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.protocol.Event;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.netty.buffer.ByteBufInputStream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubBackend {
    private static final String RELAY = "relay";
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static StubBackend instance;

    public final String httpUrl, socketUrl;
    private final JsonObject config;
    private final Map<String, List<Map<String, String>>> requests = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> packages = new ArrayList<>();
    private final Map<String, List<JsonObject>> help = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<String> launches = new ArrayList<>();
    private final List<String> purchaseTokens = new ArrayList<>();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, Integer> prices = new LinkedHashMap<>();
    private final JsonArray videos = new JsonArray();
    private int seq;

    /** A call channel: the host waits in it until a guest is matched. */
    public static final class Channel {
        public final String name, token = UUID.randomUUID().toString();
        public String host, hostUser, hostGender, hostLook, guest, guestUser;

        Channel(String name) {
            this.name = name;
        }
    }

    private StubBackend(String host, int httpPort, int socketPort) throws IOException {
        httpUrl = "http://" + host + ":" + httpPort;
        socketUrl = "http://" + host + ":" + socketPort;
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs", "backend", "config.json")), StandardCharsets.UTF_8);
        config = new Gson().fromJson(json.replace("{HTTP}", httpUrl).replace("{SOCKET}", socketUrl), JsonObject.class);
        int cost = Integer.parseInt(config.get("call_cost").getAsString());
        prices.put("all_call", cost);
        prices.put("male_call", cost * 2);
        prices.put("female_call", cost * 3);
        prices.put("rendom_girl_call", cost * 3);
        String[][] packs = {{"100", "coins_100", "80"}, {"500", "coins_500", "350"}, {"1200", "coins_1200", "700"}};
        for (String[] p : packs) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(packages.size() + 1));
            o.addProperty("name", p[0] + " coins");
            o.addProperty("coin", p[0]);
            o.addProperty("sku", p[1]);
            o.addProperty("rs", p[2]);
            packages.add(o);
        }
        String[][] hosts = {{"Ava", "US", "ff6f91"}, {"Mia", "IN", "4d96ff"}, {"Zoe", "BR", "6bcb77"}};
        for (String[] h : hosts) {
            JsonObject u = newUser();
            String id = u.get("u_id").getAsString();
            files.put("host" + id + ".png", png(Integer.parseInt(h[2], 16)));
            files.put("video" + id + ".mp4", new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'});
            u.addProperty("name", h[0]);
            u.addProperty("gender", "female");
            u.addProperty("p_image", "files/host" + id + ".png");
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("country", h[1]);
            v.addProperty("p_image", "files/host" + id + ".png");
            v.addProperty("video", "files/video" + id + ".mp4");
            v.addProperty("live", "1");
            v.addProperty("thumb", "files/host" + id + ".png");
            v.addProperty("name", h[0]);
            v.addProperty("like", "0");
            videos.add(v);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/config", ex -> send(ex, 200, config.toString().getBytes(StandardCharsets.UTF_8), "application/json"));
        server.createContext("/files/", ex -> {
            byte[] b = files.get(ex.getRequestURI().getPath().substring(7));
            send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, "application/octet-stream");
        });
        server.createContext("/api/", this::api);
        server.start();

        Configuration conf = new Configuration();
        conf.setHostname(host);
        conf.setPort(socketPort);
        // a ping each second also ends a held poll, so a client's upgrade to websocket never waits long on it
        conf.setPingInterval(1000);
        conf.getSocketConfig().setReuseAddress(true);
        conf.setJsonSupport(new JacksonJsonSupport() {
            @Override
            public <T> T readValue(String namespace, ByteBufInputStream in, Class<T> type) throws IOException {
                if (type != Event.class) return super.readValue(namespace, in, type);
                // every event arrives under one name, its own name first among the arguments
                return type.cast(new Event(RELAY, objectMapper.readValue((InputStream) in, List.class)));
            }
        });
        SocketIOServer io = new SocketIOServer(conf);
        io.addEventListener(RELAY, Object.class, (client, data, ack) -> { });
        io.addEventInterceptor((client, name, args, ack) -> client.getNamespace().getBroadcastOperations()
                .sendEvent((String) args.get(0), client, args.subList(1, args.size()).toArray()));
        io.start();
    }

    public static synchronized StubBackend start() {
        if (instance == null) {
            try {
                instance = new StubBackend(System.getProperty("rvc.host", "127.0.0.1"),
                        Integer.getInteger("rvc.http.port", 8181), Integer.getInteger("rvc.socket.port", 8182));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // an app in the same JVM reaches this instance, whatever ports the settings chose
            System.setProperty("rvc.backend.url", instance.httpUrl + "/");
            System.setProperty("rvc.socket.url", instance.socketUrl);
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend b = start();
        System.out.println("Stub backend: " + b.httpUrl + "/config, socket.io " + b.socketUrl);
        Thread.currentThread().join();
    }

    public JsonObject config() {
        return config;
    }

    public List<Map<String, String>> requests(String apiMethod) {
        return requests.getOrDefault(apiMethod, Collections.emptyList());
    }

    public synchronized JsonObject user(String uid) {
        return users.get(uid);
    }

    public synchronized List<JsonObject> helpMessages(String uid) {
        return new ArrayList<>(help.getOrDefault(uid, Collections.emptyList()));
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<String> launches() {
        return new ArrayList<>(launches);
    }

    public synchronized List<String> purchaseTokens() {
        return new ArrayList<>(purchaseTokens);
    }

    public synchronized Map<String, Channel> channels() {
        return new LinkedHashMap<>(channels);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    private void api(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring(5);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> f = type.startsWith("multipart/") ? multipart(body, type.substring(type.indexOf("boundary=") + 9)) : form(body);
        requests.computeIfAbsent(method, k -> Collections.synchronizedList(new ArrayList<>())).add(f);
        JsonObject out;
        synchronized (this) {
            out = answer(method, f);
        }
        if (out == null) send(ex, 404, new byte[0], "text/plain");
        else send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private JsonObject answer(String method, Map<String, String> f) {
        JsonObject out = new JsonObject();
        JsonObject u = users.get(f.getOrDefault("u_id", ""));
        switch (method) {
            case "authenticate":
                u = find(f);
                if (u != null) out.add("data", profile(u, "u_id", "name", "bod", "age", "gender", "p_image"));
                return flag(out, u != null, u != null ? "Login successful" : "User not found");
            case "registerUser":
                u = find(f);
                if (u == null) {
                    u = newUser();
                    u.addProperty("g_code", f.getOrDefault("g_code", ""));
                    u.addProperty("f_code", f.getOrDefault("f_code", ""));
                }
                for (String k : new String[]{"name", "bod", "gender", "gcm_id", "sku_paid"}) u.addProperty(k, f.getOrDefault(k, ""));
                u.addProperty("age", age(f.get("bod")));
                if (upload(f) != null) u.addProperty("p_image", "files/" + upload(f));
                out.add("data", profile(u, "u_id", "name", "gender", "bod", "age", "token", "p_image"));
                return flag(out, true, "Registered");
            case "updateProfile":
            case "updateProfileWithImage":
                if (u == null) return flag(out, false, "User not found");
                u.addProperty("name", f.getOrDefault("name", ""));
                u.addProperty("bod", f.getOrDefault("bod", ""));
                u.addProperty("age", age(f.get("bod")));
                if (upload(f) != null) u.addProperty("p_image", "files/" + upload(f));
                out.add("data", profile(u, "name", "bod", "gender", "p_image"));
                return flag(out, true, "Profile updated");
            case "getBuyCoin":
                JsonArray list = new JsonArray();
                packages.forEach(list::add);
                out.add("data", list);
                if (u != null) out.addProperty("balance", u.get("balance").getAsString());
                return flag(out, u != null, u != null ? "Coin packages" : "User not found");
            case "purchaseCoin":
                JsonObject pack = packages.stream().filter(p -> p.get("sku").getAsString().equals(f.get("sku"))).findFirst().orElse(null);
                String token = f.getOrDefault("token", "");
                if (u == null || pack == null || token.isEmpty()) return flag(out, false, "Purchase not found");
                purchaseTokens.add(token);
                add(u, "balance", pack.get("coin").getAsInt());
                add(u, "credit", pack.get("coin").getAsInt());
                out.addProperty("balance", u.get("balance").getAsString());
                return flag(out, true, "Coins added");
            case "sendHelpMessage":
                if (u == null) return flag(out, false, "User not found");
                JsonObject m = new JsonObject();
                m.addProperty("status", "1");
                m.addProperty("msg", f.getOrDefault("msg", ""));
                help.computeIfAbsent(f.get("u_id"), k -> new ArrayList<>()).add(m);
                return flag(out, true, "Message sent");
            case "getHelpList":
                JsonArray msgs = new JsonArray();
                help.getOrDefault(f.getOrDefault("u_id", ""), Collections.emptyList()).forEach(msgs::add);
                out.add("data", msgs);
                return flag(out, true, "Help messages");
            case "getHomeData":
                if (u == null) return flag(out, false, "User not found");
                u.addProperty("lat", f.getOrDefault("lat", ""));
                u.addProperty("long", f.getOrDefault("long", ""));
                for (String k : new String[]{"balance", "debit", "credit"}) out.addProperty(k, u.get(k).getAsString());
                prices.forEach((k, v) -> out.addProperty(k, String.valueOf(v)));
                return flag(out, true, "Home data");
            case "startVideoCall":
                if (u == null) return flag(out, false, "User not found");
                String g = f.getOrDefault("g_status", "");
                int price = prices.get(g.equalsIgnoreCase("male") ? "male_call" : g.equalsIgnoreCase("female") ? "female_call" : "all_call");
                boolean paid = u.get("balance").getAsInt() >= price;
                if (paid) {
                    add(u, "balance", -price);
                    add(u, "debit", price);
                    u.addProperty("call_status", f.getOrDefault("call_status", ""));
                }
                out.addProperty("balance", u.get("balance").getAsString());
                return flag(out, paid, paid ? "Call started" : "Not enough coins");
            case "requestVideoCall":
            case "requestVideoCallDetailed":
                String uid = f.getOrDefault("uid", "");
                Channel c = match(uid, f.get("u_id"), f.get("gender"), f.get("look_gender"), f.getOrDefault("channel", ""));
                out.addProperty("channel", c.name);
                out.addProperty("u_id", uid);
                out.addProperty("host_u_id", c.host);
                out.addProperty("flag", true);
                return out;
            case "joinCall":
                if (u == null) return flag(out, false, "User not found");
                String me = f.get("u_id");
                c = match(me, me, u.get("gender").getAsString(), f.get("g_status"), "");
                String other = me.equals(c.host) ? c.guestUser : c.hostUser;
                JsonObject d = new JsonObject();
                if (users.containsKey(other)) {
                    d = profile(users.get(other), "name", "gender", "p_image");
                    d.addProperty("id_u", Integer.parseInt(other));
                }
                d.addProperty("c_name", c.name);
                d.addProperty("token", c.token);
                out.add("data", d);
                return flag(out, c.guest != null, c.guest != null ? "Call joined" : "Waiting for a partner");
            case "joinRandomCall":
                JsonObject target = users.get(f.getOrDefault("id", ""));
                if (target == null || u == null) return flag(out, false, "User not found");
                c = new Channel("channel" + (++seq));
                c.host = c.hostUser = f.get("id");
                c.guest = c.guestUser = f.get("u_id");
                channels.put(c.name, c);
                d = profile(target, "name", "gender", "p_image");
                d.addProperty("id_u", Integer.parseInt(c.host));
                d.addProperty("c_name", c.name);
                d.addProperty("token", c.token);
                out.add("data", d);
                return flag(out, true, "Call joined");
            case "disconnectVideoCall":
                boolean gone = channels.remove(f.getOrDefault("id_u", "")) != null;
                return flag(out, gone, gone ? "Call ended" : "No such call");
            case "reportUser":
                JsonObject r = new JsonObject();
                r.addProperty("u_id", f.getOrDefault("u_id", ""));
                r.addProperty("report", f.getOrDefault("report", ""));
                reports.add(r);
                out.addProperty("flag", true);
                out.addProperty("message", "Reported");
                return out;
            case "getRandomCall":
                out.add("data", videos.deepCopy());
                return flag(out, true, "Videos");
            case "getAnimation":
                launches.add(f.getOrDefault("app_id", ""));
                return flag(out, true, "Launch recorded");
            default:
                return null;
        }
    }

    /** The caller's channel if it has one, else the first waiting channel whose genders fit both sides, else a new one. */
    private Channel match(String uid, String userId, String gender, String look, String wanted) {
        for (Channel c : channels.values())
            if (uid.equals(c.host) || uid.equals(c.guest)) return c;
        // an account never meets its own wait: a new one replaces the earlier
        channels.values().removeIf(c -> c.guest == null && c.hostUser != null && c.hostUser.equals(userId));
        for (Channel c : channels.values())
            if (c.guest == null && fits(look, c.hostGender) && fits(c.hostLook, gender)) {
                c.guest = uid;
                c.guestUser = userId;
                return c;
            }
        Channel c = new Channel(wanted.isEmpty() || channels.containsKey(wanted) ? "channel" + (++seq) : wanted);
        c.host = uid;
        c.hostUser = userId;
        c.hostGender = gender;
        c.hostLook = look;
        channels.put(c.name, c);
        return c;
    }

    private static boolean fits(String wanted, String gender) {
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(gender);
    }

    private JsonObject find(Map<String, String> f) {
        for (JsonObject u : users.values())
            for (String k : new String[]{"g_code", "f_code"})
                if (!f.getOrDefault(k, "").isEmpty() && u.has(k) && u.get(k).getAsString().equals(f.get(k))) return u;
        return null;
    }

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        String id = String.valueOf(users.size() + 1);
        u.addProperty("u_id", id);
        u.addProperty("token", UUID.randomUUID().toString());
        for (String k : new String[]{"name", "bod", "age", "gender", "p_image"}) u.addProperty(k, "");
        for (String k : new String[]{"balance", "debit", "credit"}) u.addProperty(k, 0);
        users.put(id, u);
        return u;
    }

    private static JsonObject profile(JsonObject u, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, u.get(k).getAsString());
        return o;
    }

    private static JsonObject flag(JsonObject out, boolean ok, String message) {
        out.addProperty("flag", String.valueOf(ok));
        out.addProperty("message", message);
        return out;
    }

    private static void add(JsonObject u, String key, int n) {
        u.addProperty(key, u.get(key).getAsInt() + n);
    }

    /** Years since a birthday written as yyyy-mm-dd, dd-mm-yyyy or dd/mm/yyyy; blank when there is no year. */
    private static String age(String bod) {
        Matcher m = Pattern.compile("(\\d{4})").matcher(bod == null ? "" : bod);
        return m.find() ? String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(m.group(1))) : "";
    }

    private String upload(Map<String, String> f) {
        return f.values().stream().filter(v -> v.startsWith("upload") && files.containsKey(v)).findFirst().orElse(null);
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Text parts by name; a file part is stored under a new name, which its field then holds. */
    private Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary.replace("\"", ""))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(i < 0 ? "" : part.substring(0, i));
            if (!name.find()) continue;
            String content = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
            Matcher file = FILE.matcher(part.substring(0, i));
            if (file.find()) {
                String stored = "upload" + (++seq) + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                f.put(name.group(1), stored);
            } else {
                f.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }
}
