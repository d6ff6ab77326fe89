package com.welmelin.telmevel.backend;

/*
 * STAND-IN for the app's back-end server (ApiConfig.SERVER_IP / FILE_SERVER_IP: the company's expense,
 * travel and approval service), which cannot be had here. It is not that server: it answers each path
 * with the data a run or test gave it, in the envelope OkHttpHelper reads, and keeps every request for
 * the run or test to read back. Built on the JDK's com.sun.net.httpserver, on a loopback port.
 *
 * The app finds it through the system property "telmevel.server" ("http://127.0.0.1:PORT/"), which
 * ApiConfig reads. start() binds the port that property names, or a free one and then sets it.
 *
 * Expiry stays in force: every reply that carries "checkExpiry" says expired (isExpiry:true, isAdmin as
 * the data says); account/loginV2 then answers success:false with the user as result, as the login
 * screens read it. Only a test's own call of markPaid() lifts that.
 */

import com.welmelin.telmevel.config.ApiConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ServerStandIn {

    public static final String PROPERTY = "telmevel.server";

    /** Login paths whose unpaid reply is success:false with the user as result. */
    private static final List<String> LOGIN_PATHS = java.util.Arrays.asList(
            "account/loginV2", "account/LoginByCorpCodeV2");

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        /** Query and form fields, and the plain (non-file) fields of a multipart body. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** The body as text (the JSON body of a JSON post). */
        public String body = "";
        /** The file names of a multipart body. */
        public final List<String> files = new ArrayList<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String field(String name) {
            return fields.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (body.isEmpty() ? "" : " body=" + body)
                    + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private static ServerStandIn instance;

    private final HttpServer server;
    private final Map<String, String> data = new ConcurrentHashMap<>();
    private final Map<String, String> raw = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private volatile boolean paid;

    private ServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in once (port from "telmevel.server", else a free one) and points the property at it. */
    public static synchronized ServerStandIn start() {
        if (instance == null) {
            int port = 0;
            String url = System.getProperty(PROPERTY);
            if (url != null && !url.isEmpty()) {
                port = URI.create(url).getPort();
            }
            instance = start(Math.max(port, 0));
        }
        return instance;
    }

    /** Starts a stand-in on the given loopback port (0: any free one) and points "telmevel.server" and ApiConfig at it. */
    public static synchronized ServerStandIn start(int port) {
        try {
            ServerStandIn s = new ServerStandIn(port);
            System.setProperty(PROPERTY, s.url());
            // ApiConfig may have read the setting already (the Application starts first under a test)
            ApiConfig.SERVER_IP = s.url();
            ApiConfig.FILE_SERVER_IP = s.url();
            ApiConfig.PAGE_SERVER_IP = s.url();
            instance = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        synchronized (ServerStandIn.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the value of SERVER_IP, FILE_SERVER_IP and PAGE_SERVER_IP for this stand-in. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Gives the data that the path answers with as result: JSON text, or an object Gson writes. */
    public ServerStandIn reply(String path, Object result) {
        data.put(path, result instanceof String ? (String) result : new Gson().toJson(result));
        return this;
    }

    /** Gives the whole body that the path answers with, as it is (no envelope). */
    public ServerStandIn replyRaw(String path, String body) {
        raw.put(path, body);
        return this;
    }

    /** Forgets the given data, the requests and the paid mark. */
    public void reset() {
        data.clear();
        raw.clear();
        requests.clear();
        paid = false;
    }

    /** Marks the company paid: replies that carry checkExpiry then say not expired. For a test's own call only. */
    public void markPaid() {
        paid = true;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to the path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Request request = new Request(exchange.getRequestMethod(), path);
        readFields(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type, request);
        } else {
            request.body = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readFields(request.body, request);
            }
        }

        byte[] reply = answer(path).getBytes(StandardCharsets.UTF_8);
        // kept before it is answered, so whatever the app does with the reply comes after it
        requests.add(request);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String answer(String path) {
        if (raw.containsKey(path)) {
            return raw.get(path);
        }
        String given = data.get(path);
        JsonObject envelope = new JsonObject();
        if (given == null) {
            envelope.addProperty("success", false);
            envelope.addProperty("msg", "stand-in server: no data given for " + path);
            envelope.addProperty("result", "");
            return envelope.toString();
        }
        JsonElement result = JsonParser.parseString(given);
        boolean expired = false;
        if (result.isJsonObject() && result.getAsJsonObject().has("checkExpiry")) {
            JsonElement check = result.getAsJsonObject().get("checkExpiry");
            JsonObject checkExpiry = check.isJsonObject() ? check.getAsJsonObject() : new JsonObject();
            checkExpiry.addProperty("isExpiry", !paid);
            if (!checkExpiry.has("isAdmin")) {
                checkExpiry.addProperty("isAdmin", false);
            }
            result.getAsJsonObject().add("checkExpiry", checkExpiry);
            expired = !paid;
        }
        if (expired && LOGIN_PATHS.contains(path)) {
            envelope.addProperty("success", false);
            envelope.addProperty("msg", "企业已到期");
        } else {
            envelope.addProperty("success", true);
            envelope.addProperty("msg", "");
        }
        envelope.add("result", result);
        return envelope.toString();
    }

    private static void readFields(String encoded, Request request) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] body, String type, Request request) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char a byte, so binary file parts do not disturb the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                request.files.add(new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name != null) {
                request.fields.put(new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
