// Stand-in for the church's content server: the JDK's HTTP server answering the two calls of
// io.swagger.client.api.ConteudoApi from JSON data loaded at start, shaped as
// {"videos": [...], "mensagens": {"<id>": [...]}}: the videos newest first, 404 for an unknown id.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/conteudo/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonElement body = path.equals("/conteudo/videos") ? new Gson().toJsonTree(videos)
                    : content.getAsJsonObject("mensagens").get(path.replace("/conteudo/mensagens/", ""));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
