// Stand-in for the church's content server: the JDK's HTTP server answering the two calls of
// io.swagger.client.api.ConteudoApi from JSON data loaded at start, shaped as
// {"videos": [...], "mensagens": {"<id>": [...]}}: the videos newest first, 404 for an unknown id.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
        JsonElement newestFirst = new Gson().toJsonTree(videos);
        JsonObject mensagens = content.getAsJsonObject("mensagens");

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/conteudo/videos", exchange -> answer(exchange, newestFirst));
        server.createContext("/conteudo/mensagens/", exchange -> answer(exchange,
                mensagens.get(exchange.getRequestURI().getPath().substring("/conteudo/mensagens/".length()))));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
