/*
 * Stand-in for the outside tour server that R.string.urlTourDetailMB names, for the tests. It
 * listens on this machine's loopback and answers the "getTourlist" POST with {"tourList": [...]}:
 * the tours of its data (see tours.json) whose cityId and categoryType match the request's
 * payload. It keeps the last request body it got.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Scanner;

public class TourServer {

    private final HttpServer server;
    private final JsonArray tours;
    public volatile String lastRequest;

    public TourServer(int port, String toursJson) throws IOException {
        tours = JsonParser.parseString(toursJson).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tour/getTourlist", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        lastRequest = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        JsonObject payload = JsonParser.parseString(lastRequest).getAsJsonObject().getAsJsonObject("payload");
        JsonArray found = new JsonArray();
        for (JsonElement tour : tours) {
            JsonObject fields = tour.getAsJsonObject();
            if (fields.get("cityId").equals(payload.get("cityId"))
                    && fields.get("categoryType").equals(payload.get("categoryType")))
                found.add(fields);
        }
        JsonObject reply = new JsonObject();
        reply.add("tourList", found);
        byte[] body = reply.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public void stop() {
        server.stop(0);
    }
}
