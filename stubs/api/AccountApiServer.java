/*
 * Serves the app's account and habit API as JSON from an in-process HTTP server on a free loopback
 * port, keeping users, tokens and one-time connect codes in concurrent maps. Each request whose
 * body is empty or valid JSON is added to calls before routing, so tests can read or await what
 * the app sent. handle routes on the method and path joined by a space, and it answers the me,
 * push and habit check routes with 401 signedOut when the bearer token is unknown. The connect
 * page signs a user up or in, stores the challenge under a new code and redirects with that code.
 * POST auth/connect removes the code and signs in only if the base64url SHA-256 of the verifier
 * equals the stored challenge, so each code works once.
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the account API server (not the real one): a small working replacement on a free
 * loopback port, run in-process with the JDK's HttpServer. It keeps users, tokens and connect codes in
 * memory and keeps every request it was sent in {@link #calls}.
 */
public final class AccountApiServer {
   public static final class Call {
      public final String method, path, bearer;
      public final JSONObject body;

      Call(String method, String path, String bearer, JSONObject body) {
         this.method = method;
         this.path = path;
         this.bearer = bearer;
         this.body = body;
      }
   }

   public final List<Call> calls = new CopyOnWriteArrayList<>();
   public volatile boolean google = true, apple = true;
   private final Map<String, JSONObject> users = new ConcurrentHashMap<>(); // e-mail -> id, name, email, password
   private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> e-mail
   private final Map<String, String[]> codes = new ConcurrentHashMap<>(); // code -> e-mail, challenge
   private final HttpServer server;

   public AccountApiServer() throws IOException {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", this::handle);
      server.start();
   }

   /** A server with the user ann@example.com (password secret), which the app is pointed at. */
   public static AccountApiServer startForApp() throws Exception {
      AccountApiServer server = new AccountApiServer();
      server.addUser("ann@example.com", "secret", "Ann");
      System.setProperty("melnotec.api", server.base());
      return server;
   }

   public String base() {
      return "http://127.0.0.1:" + server.getAddress().getPort();
   }

   public void stop() {
      server.stop(0);
   }

   public void addUser(String email, String password, String name) throws Exception {
      users.put(email, profile(email, name).put("password", password));
   }

   /** A token for a known user, as a sign-in would give. */
   public String tokenFor(String email) {
      String token = UUID.randomUUID().toString().replace("-", "");
      tokens.put(token, email);
      return token;
   }

   /** The calls with this method whose path starts with prefix, waiting up to ms for at least one. */
   public List<Call> await(String method, String prefix, long ms) throws InterruptedException {
      List<Call> found = new CopyOnWriteArrayList<>();
      for (long end = System.currentTimeMillis() + ms; found.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
         for (Call call : calls) {
            if (call.method.equals(method) && call.path.startsWith(prefix)) found.add(call);
         }
      }
      return found;
   }

   private static JSONObject profile(String email, String name) {
      try {
         return new JSONObject().put("id", "u" + Integer.toHexString(email.hashCode())).put("name", name).put("email", email);
      } catch (Exception e) {
         throw new IllegalStateException(e);
      }
   }

   private JSONObject signedIn(String email) throws Exception {
      JSONObject user = users.get(email);
      return new JSONObject().put("token", tokenFor(email)).put("profile", profile(email, user.getString("name")));
   }

   private static String challengeOf(String verifier) throws Exception {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
      return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
   }

   private static Map<String, String> query(String raw) {
      Map<String, String> params = new ConcurrentHashMap<>();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
         String[] kv = pair.split("=", 2);
         params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
      return params;
   }

   private void handle(HttpExchange exchange) throws IOException {
      String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
      String auth = exchange.getRequestHeaders().getFirst("Authorization");
      String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
      String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      int status = 200;
      Object answer;
      try {
         JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
         calls.add(new Call(method, path, bearer, body));
         String owner = bearer == null ? null : tokens.get(bearer);
         JSONObject user = owner == null ? null : users.get(owner);
         String route = method + " " + path;
         if (route.equals("GET /api/app/v1/auth/providers")) {
            answer = new JSONObject().put("google", google).put("apple", apple);
         } else if (route.equals("POST /api/app/v1/auth/email")) {
            JSONObject known = users.get(body.optString("email"));
            if (known != null && known.getString("password").equals(body.optString("password"))) {
               answer = signedIn(body.optString("email"));
            } else {
               status = 401;
               answer = new JSONObject().put("error", "invalid");
            }
         } else if (route.equals("GET /app/connect")) {
            connect(exchange, query(exchange.getRequestURI().getRawQuery()));
            return;
         } else if (route.equals("POST /api/app/v1/auth/connect")) {
            String[] grant = codes.remove(body.optString("code"));
            if (grant != null && grant[1].equals(challengeOf(body.optString("verifier")))) {
               answer = signedIn(grant[0]);
            } else {
               status = 400;
               answer = new JSONObject().put("error", "invalid");
            }
         } else if (route.equals("POST /api/app/v1/auth/sign-out")) {
            if (bearer != null) tokens.remove(bearer);
            answer = new JSONObject().put("ok", true);
         } else if (route.equals("POST /api/app/v1/events")) {
            answer = new JSONObject().put("ok", true);
         } else if (user == null && (route.equals("GET /api/app/v1/me") || route.equals("PUT /api/app/v1/push")
               || route.matches("PUT /api/app/v1/habits/[^/]+/checks/[^/]+"))) {
            status = 401;
            answer = new JSONObject().put("error", "signedOut");
         } else if (route.equals("GET /api/app/v1/me")) {
            answer = new JSONObject().put("profile", profile(owner, user.getString("name")));
         } else if (route.equals("PUT /api/app/v1/push") || route.startsWith("PUT /api/app/v1/habits/")) {
            answer = new JSONObject().put("ok", true);
         } else {
            status = 404;
            answer = new JSONObject().put("error", "notFound");
         }
      } catch (Exception e) {
         status = 400;
         answer = "{\"error\":\"badRequest\"}";
      }
      send(exchange, status, "application/json", answer.toString());
   }

   // The connect page: signs the user up (mode=signup) or in, then redirects with a one-time code.
   private void connect(HttpExchange exchange, Map<String, String> q) throws Exception {
      String email = q.get("email"), password = q.get("password"), redirect = q.get("redirect");
      if (email == null || password == null || redirect == null || q.get("challenge") == null) {
         send(exchange, 400, "text/plain", "app, challenge, state, redirect, email and password are needed");
         return;
      }
      if ("signup".equals(q.get("mode")) && !users.containsKey(email)) addUser(email, password, email.split("@")[0]);
      JSONObject known = users.get(email);
      if (known == null || !known.optString("password").equals(password)) {
         send(exchange, 401, "text/html", "Wrong e-mail or password");
         return;
      }
      String code = UUID.randomUUID().toString();
      codes.put(code, new String[]{email, q.get("challenge")});
      exchange.getResponseHeaders().set("Location", redirect + "?code=" + code + "&state=" + q.getOrDefault("state", ""));
      send(exchange, 302, "text/html", "");
   }

   private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
      byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }
}
