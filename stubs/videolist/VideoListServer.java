package videolist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the video-list server that R.string.vid_url names. On 127.0.0.1 it answers
 * /videos with a JSON array of {"image": "<video url>"}, one for each video file of the folder it
 * is given, and serves those files. Run: java stubs/videolist/VideoListServer.java FOLDER [PORT]
 */
public class VideoListServer {
    public static final int PORT = 8765;

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
        start(new File(args[0]), port);
        System.out.println("Serving the videos of " + args[0] + " at http://127.0.0.1:" + port + "/videos");
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/videos", exchange -> {
            StringBuilder json = new StringBuilder("[");
            for (File video : videos(folder)) {
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/"
                        + URLEncoder.encode(video.getName(), StandardCharsets.UTF_8).replace("+", "%20");
                json.append(json.length() > 1 ? "," : "").append("{\"image\":\"").append(url).append("\"}");
            }
            send(exchange, 200, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(7), StandardCharsets.UTF_8);
            File video = new File(folder, name);
            if (name.contains("/") || !isVideo(video)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, Files.probeContentType(video.toPath()), Files.readAllBytes(video.toPath()));
            }
        });
        server.start();
        return server;
    }

    static File[] videos(File folder) {
        File[] files = folder.listFiles(VideoListServer::isVideo);
        return files == null ? new File[0] : files;
    }

    static boolean isVideo(File file) {
        return file.isFile() && file.getName().toLowerCase().matches(".*\\.(mp4|webm|3gp|mkv|m4v)");
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
