/*
 * Stand-in for the OpenWeatherMap API, which no machine here reaches; the app's plain-http requests
 * reach it as their proxy (http.proxyHost/http.proxyPort). It answers for the cities of assets/cities.json
 * with times from now and values computed from the city and the time, in Kelvin.
 */
package openweathermap;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenWeatherMapStub {
    public static volatile int requests;
    private static final String[][] SKY = {{"800", "Clear", "clear sky"}, {"801", "Clouds", "few clouds"},
            {"500", "Rain", "light rain"}};
    private final City[] cities;
    private final HttpServer server;

    static class City {
        int _id;
        String name;
    }

    public OpenWeatherMapStub() throws IOException {
        try (FileReader reader = new FileReader("src/main/assets/cities.json")) {
            cities = new Gson().fromJson(reader, City[].class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[kv.length - 1], StandardCharsets.UTF_8));
        }
        City city = null;
        for (City c : cities) {
            if (String.valueOf(c._id).equals(query.get("id")) || c.name.equalsIgnoreCase(query.get("q"))) {
                city = c;
            }
        }
        String path = exchange.getRequestURI().getPath();
        long now = System.currentTimeMillis() / 1000;
        int status = 200;
        Map<String, Object> body;
        // Only the presence of appid is checked, so any value passes, whereas OpenWeatherMap
        // rejects an unknown key with this 401.
        if (!query.containsKey("appid")) {
            status = 401;
            body = Map.of("cod", 401, "message", "Invalid API key");
        } else if (city == null || !path.matches("/data/2\\.5/(weather|forecast|forecast/daily)")) {
            status = 404;
            body = Map.of("cod", "404", "message", "city not found");
        } else if (path.endsWith("/weather")) {
            body = entry(city, now, false);
            body.put("name", city.name);
        } else {
            boolean daily = path.endsWith("/daily");
            long step = daily ? 86400 : 10800;
            List<Object> list = new ArrayList<>();
            // Hourly answers always hold 40 entries and ignore cnt. The lang and units parameters
            // are ignored everywhere, so descriptions stay English and temperatures stay in
            // Kelvin, whereas OpenWeatherMap honours all three.
            for (int i = 0; i < (daily ? Integer.parseInt(query.get("cnt")) : 40); i++) {
                list.add(entry(city, now - now % step + (daily ? 43200 : 0) + i * step, daily));
            }
            body = Map.of("cod", "200", "city", Map.of("id", city._id, "name", city.name), "list", list);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The day's mean follows the city and the date; the hours follow a daily sine around it. */
    private static Map<String, Object> entry(City city, long dt, boolean daily) {
        double mean = 277.15 + (city._id + dt / 86400) % 11;
        double kelvin = mean + 5 * Math.sin((dt % 86400 / 3600.0 - 9) * Math.PI / 12);
        String[] sky = SKY[(int) ((city._id + dt / 10800) % 3)];
        Map<String, Object> entry = new HashMap<>();
        entry.put("dt", dt);
        entry.put("weather", List.of(Map.of("id", Integer.parseInt(sky[0]), "main", sky[1], "description", sky[2])));
        if (daily) {
            entry.put("temp", Map.of("day", mean + 3, "min", mean - 5, "max", mean + 5));
        } else {
            entry.put("main", Map.of("temp", kelvin, "pressure", 1013, "humidity", 60 + (city._id + dt / 3600) % 30));
            entry.put("wind", Map.of("speed", 1 + (city._id + dt / 10800) % 6, "deg", (city._id + dt / 3600 * 15) % 360));
            entry.put("dt_txt", String.format("%tF %<tT", new Date(dt * 1000)));
        }
        return entry;
    }
}
