/*
 * Stand-in for the claims API behind huracan_base_url, which can't be had here: a small HTTP server
 * on this machine (port 8089, as the app's strings name it) that answers the four calls the app
 * makes from a data file of policies, courses and measured rainfall (the system property
 * "claims.data", default stubs/claims-api/claims-data.json). A course's claim is triggered when its
 * measured rain reaches its threshold; a course with no measurement has no results. Error answers
 * carry an empty or plain-text body. Start it by itself with main (see README).
 */
package claimsapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClaimsApiServer {

    public static final int PORT = 8089;
    public static final String USER_KEY = "local-user-key";

    private final JsonObject data;
    /** Claim id by course id, for each claim submitted. */
    private final Map<Integer, Integer> claims = new LinkedHashMap<Integer, Integer>();
    private HttpServer server;

    public ClaimsApiServer(String dataPath) throws IOException {
        Reader reader = new FileReader(dataPath);
        try {
            this.data = new Gson().fromJson(reader, JsonObject.class);
        } finally {
            reader.close();
        }
    }

    public static void main(String[] args) throws IOException {
        new ClaimsApiServer(System.getProperty("claims.data", "stubs/claims-api/claims-data.json")).start();
        System.out.println("Claims API stand-in listening on http://localhost:" + PORT);
    }

    public void start() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        this.server.createContext("/", new HttpHandler() {

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        this.server.start();
    }

    public void stop() {
        this.server.stop(0);
    }

    public synchronized Map<Integer, Integer> getClaims() {
        return new LinkedHashMap<Integer, Integer>(this.claims);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();

        if (!USER_KEY.equals(query.get("userKey"))) {
            send(exchange, 403, "text/plain", "Invalid user key");
        } else if (method.equals("GET") && path.length == 2 && path[1].equals("policies")) {
            JsonObject policy = findPolicy(query.get("policyNumber"), query.get("lastName"));
            if (policy == null) {
                send(exchange, 404, "text/plain", "");
            } else {
                send(exchange, 200, "application/json", policy.toString());
            }
        } else if (method.equals("GET") && path.length == 4 && path[1].equals("courses")) {
            JsonObject results = results(path[2]);
            if (results == null) {
                send(exchange, 404, "text/plain", "");
            } else if (path[3].equals("result")) {
                send(exchange, 200, "application/json", results.toString());
            } else if (path[3].equals("email")) {
                send(exchange, 200, "text/html", emailBody(results));
            } else {
                send(exchange, 404, "text/plain", "");
            }
        } else if (method.equals("POST") && path.length == 3 && path[1].equals("claims")) {
            JsonObject results = results(path[2]);
            if (results == null || !triggered(results)) {
                send(exchange, 409, "text/plain", "No claim: the rain stayed under the threshold");
            } else {
                int courseId = results.get("courseId").getAsInt();
                if (!this.claims.containsKey(courseId)) {
                    this.claims.put(courseId, this.claims.size() + 1);
                }
                results.addProperty("id", this.claims.get(courseId));
                send(exchange, 200, "application/json", results.toString());
            }
        } else {
            send(exchange, 404, "text/plain", "");
        }
    }

    /** The policy with this number and last name, its courses marked with claimTriggered. */
    private JsonObject findPolicy(String policyNumber, String lastName) {
        for (JsonElement element : this.data.getAsJsonArray("policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (policy.get("policyNumber").getAsString().equals(policyNumber)
                    && policy.get("lastName").getAsString().equalsIgnoreCase(lastName)) {
                JsonObject answer = policy.deepCopy();
                for (JsonElement course : answer.getAsJsonArray("courses")) {
                    JsonObject results = results(course.getAsJsonObject().get("id").getAsString());
                    course.getAsJsonObject().addProperty("claimTriggered", results != null && triggered(results));
                }
                return answer;
            }
        }
        return null;
    }

    /** A course's results, or null when the course is unknown or its rain was not measured. */
    private JsonObject results(String courseId) {
        JsonElement rain = this.data.getAsJsonObject("rainfall").get(courseId);
        for (JsonElement element : this.data.getAsJsonArray("policies")) {
            JsonObject policy = element.getAsJsonObject();
            for (JsonElement c : policy.getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject();
                if (rain != null && course.get("id").getAsString().equals(courseId)) {
                    JsonObject results = new JsonObject();
                    results.addProperty("courseId", course.get("id").getAsInt());
                    results.addProperty("policyNumber", policy.get("policyNumber").getAsString());
                    results.addProperty("courseName", course.get("courseName").getAsString());
                    results.addProperty("rainThreshold", course.get("rainThreshold").getAsDouble());
                    results.addProperty("rainAmount", rain.getAsDouble());
                    results.addProperty("insuredDate", course.get("courseDate").getAsString());
                    return results;
                }
            }
        }
        return null;
    }

    private static boolean triggered(JsonObject results) {
        return results.get("rainAmount").getAsDouble() >= results.get("rainThreshold").getAsDouble();
    }

    private static String emailBody(JsonObject results) {
        return "<html><body><h2>Rain insurance results for policy " + results.get("policyNumber").getAsString()
                + "</h2><p>Course: " + results.get("courseName").getAsString()
                + "<br>Date: " + results.get("insuredDate").getAsString()
                + "<br>Rain threshold: " + results.get("rainThreshold").getAsDouble() + " inches"
                + "<br>Rain measured: " + results.get("rainAmount").getAsDouble() + " inches"
                + "<br>Claim triggered: " + (triggered(results) ? "yes" : "no") + "</p></body></html>";
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
