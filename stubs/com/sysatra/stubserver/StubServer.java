/*
 * Stands in for the app's own servers on this machine: the site's REST API (RestAPI, JwtAPI), its
 * sign-in, and Pusher's live updates. One loopback port serves plain HTTP for the REST calls and,
 * on a websocket upgrade to /app/{key}, the Pusher protocol. Answers come from Seed's data and from
 * what the app sends (see Api).
 *
 * Start it with StubServer.start() (tests, in-process, on a free port, before the app's clients are
 * built) or main() (the launcher): start() sets the system property "sysatra.server" to
 * "localhost:PORT", which RestClient, JwtClient and PusherModule read in place of their given
 * addresses, and returns the REST base URL. reset() puts the seed back between tests.
 *
 * Seeded accounts (username / email / password): alice / alice@example.com / password1 and
 * bob / bob@example.com / password2 (registered to bid), carol / password3 (not registered to
 * bid), dave / password4 (email not confirmed), erin / password5 (two-factor sign-in by email). Codes
 * that the site would mail (email confirmation, password reset, sign-in code) are read with
 * lastMail(email); a card set-up intent is confirmed only by a test's own call to confirmSetupIntent.
 */
package com.sysatra.stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StubServer {

    /** The setting that points the app's clients at this machine. */
    public static final String SETTING = "sysatra.server";

    private static StubServer running;

    private final ServerSocket socket;
    private final Api api;
    private final PusherHub pusher = new PusherHub();

    private StubServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        api = new Api("http://localhost:" + socket.getLocalPort() + "/", pusher);
        Thread acceptor = new Thread(this::acceptLoop, "stub-server-" + socket.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts the server on a free loopback port (once per class loader), sets the system property
     * "sysatra.server" to "localhost:PORT" and returns the REST base URL, "http://localhost:PORT/".
     * Pusher is served on the same port: pusherUrl(key).
     */
    public static synchronized String start() {
        return start(0);
    }

    /** As start(), on the given port (0: a free one). */
    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not listen on port " + port, e);
            }
        }
        System.setProperty(SETTING, address());
        return baseUrl();
    }

    /** "localhost:PORT" of the running server. */
    public static String address() {
        return "localhost:" + running.socket.getLocalPort();
    }

    /** Base URL of the REST API, as RestClient and JwtClient use it. */
    public static String baseUrl() {
        return "http://" + address() + "/";
    }

    /** Pusher's websocket URL for the given app key, as the Pusher client builds it. */
    public static String pusherUrl(String appKey) {
        return "ws://" + address() + "/app/" + appKey;
    }

    /** Puts the data back as the seed has it: users, listings, bids, comments, watches, settings. */
    public static synchronized void reset() {
        running.api.load();
    }

    /** The last code mailed to this address (email confirmation, password reset or sign-in code), or null. */
    public static String lastMail(String email) {
        return running.api.mail.get(email.toLowerCase(Locale.ROOT));
    }

    /**
     * Confirms a card set-up intent with a payment method, as the card service would once the user
     * has entered a card; until then intents stay unconfirmed. False if there is no such intent.
     */
    public static boolean confirmSetupIntent(String intentId, String paymentMethodId) {
        return running.api.confirmSetupIntent(intentId, paymentMethodId);
    }

    /** Sends an event on a channel, as the site's own back office would (e.g. a listing's end time). */
    public static void publish(String channel, String event, String jsonData) {
        running.pusher.publish(channel, event, jsonData);
    }

    public static synchronized void stop() {
        if (running == null) return;
        try {
            running.socket.close();
        } catch (IOException ignored) {
        }
        running.pusher.closeAll();
        running.api.close();
        running = null;
        System.clearProperty(SETTING);
    }

    /** The launcher: serves on the port given (default: a free one) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + baseUrl() + " (REST) and " + pusherUrl("{key}") + " (Pusher)");
        System.out.println("Point the app at it with -D" + SETTING + "=" + address());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "stub-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                Request request = Request.read(in);
                if (request == null) return;
                if ("websocket".equalsIgnoreCase(request.header("upgrade"))
                        && request.path.startsWith("/app/")) {
                    pusher.serve(request, in, out);
                    return;
                }
                Api.Reply reply;
                try {
                    reply = api.handle(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Api.error(500, "internal_error", String.valueOf(e));
                }
                write(out, reply);
                if ("close".equalsIgnoreCase(request.header("connection"))) return;
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    private static void write(OutputStream out, Api.Reply reply) throws IOException {
        byte[] body = reply.body;
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status)).append("\r\n");
        head.append("Content-Type: ").append(reply.type).append("\r\n");
        head.append("Content-Length: ").append(body.length).append("\r\n");
        head.append("Cache-Control: no-store\r\n");
        if (reply.status == 401) head.append("WWW-Authenticate: Bearer\r\n");
        for (String cookie : reply.cookies) head.append("Set-Cookie: ").append(cookie).append("\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 101: return "Switching Protocols";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return "Status";
        }
    }

    /** One HTTP request as read off the socket. */
    static final class Request {
        String method;
        String path;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>();
            parsePairs(bodyText(), fields);
            return fields;
        }

        /** The body's parts (multipart/form-data), by field name. */
        Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = header("content-type");
            if (type == null || !type.contains("boundary=")) return parts;
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes to chars one to one, so the parts' bytes survive the split.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
                if (!name.find()) continue;
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }

        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) line = readLine(in);
            if (line == null) return null;
            String[] parts = line.split(" ");
            if (parts.length < 2) return null;
            Request r = new Request();
            r.method = parts[0].toUpperCase(Locale.ROOT);
            String target = parts[1];
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) parsePairs(target.substring(q + 1), r.query);
            for (String seg : r.path.split("/")) {
                if (!seg.isEmpty()) r.segments.add(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) r.headers.merge(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim(), (a, b) -> a + ", " + b);
            }
            String length = r.header("content-length");
            if (length != null) {
                r.body = in.readNBytes(Integer.parseInt(length));
            } else if ("chunked".equalsIgnoreCase(r.header("transfer-encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                     size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                    body.write(in.readNBytes(size));
                    readLine(in);
                }
                for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { /* trailers */ }
                r.body = body.toByteArray();
            }
            return r;
        }

        private static void parsePairs(String text, Map<String, String> into) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') break;
                if (c != '\r') line.write(c);
            }
            if (c == -1 && line.size() == 0) return null;
            return line.toString(StandardCharsets.UTF_8);
        }
    }
}
