// Stand-in for the church's content server: the JDK's HTTP server answering the two calls of
// io.swagger.client.api.ConteudoApi from a JSON data file loaded at start, shaped as
// {"videos": [...], "mensagens": {"<id>": [...]}}.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ContentServer {

    /** Serves the data on this machine at the port (0: any free one) until stopped. */
    public static HttpServer start(int port, Reader data) throws IOException {
        JsonObject content = new JsonParser().parse(data).getAsJsonObject();
        List<JsonElement> videos = new ArrayList<>();
        content.getAsJsonArray("videos").forEach(videos::add);
        videos.sort(Comparator.comparing((JsonElement v) -> OffsetDateTime.parse(
                v.getAsJsonObject().get("recordDate").getAsString())).reversed());
        JsonArray newestFirst = new JsonArray();
        videos.forEach(newestFirst::add);
        JsonObject mensagens = content.getAsJsonObject("mensagens");

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/conteudo/videos", exchange -> answer(exchange, newestFirst));
        server.createContext("/conteudo/mensagens/", exchange -> answer(exchange,
                mensagens.get(exchange.getRequestURI().getPath().substring("/conteudo/mensagens/".length()))));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
