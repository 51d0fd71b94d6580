// Stand-in (test runs): the scraping sites and Twitter's video host; see the class comment and README.
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the outside https hosts that the app names and that can't be had here: the two scraping
 * sites that GetLinkContinuation posts to (www.savetweetvid.com and twdown.net), answered from a data file
 * of tweets, and Twitter's video host (video.twimg.com), relayed to a local media server.
 *
 * <pre>java stubs/sites/Sites.java PORT TWEETS stubs/sites/sites.p12 stand-in [ORIGIN_HOST:PORT]</pre>
 * It is an https proxy on 127.0.0.1:PORT (it answers CONNECT only): a run points the app at it with
 * -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT and trusts its certificate with
 * -Djavax.net.ssl.trustStore=stubs/sites/sites.p12 (ffmpeg: the environment's http_proxy). TWEETS has one
 * tweet a line, tab-separated: tweet id, caption, thumbnail URL, media URLs separated by spaces.
 */
public class Sites {
    static final Map<String, String[]> tweets = new HashMap<>();
    static SSLSocketFactory tls;
    static String origin;

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] fields = line.split("\t");
            if (fields.length == 4) tweets.put(fields[0], fields);
        }
        char[] password = args[3].toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[2])) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        tls = context.getSocketFactory();
        origin = args.length > 4 ? args[4] : null;
        ServerSocket server = bind(Integer.parseInt(args[0]));
        System.out.println("listening");
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    /** Another run may hold the port: wait until it is free. */
    static ServerSocket bind(int port) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                if (i == 600) throw e;
                Thread.sleep(500);
            }
        }
    }

    static void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            String[] request = readLine(in).split(" ");
            while (!readLine(in).isEmpty()) {
            }
            OutputStream out = socket.getOutputStream();
            if (!request[0].equals("CONNECT")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            String host = request[1].split(":")[0];
            // Unlike a real CONNECT proxy, which passes the bytes through to the named host, this
            // one ends TLS itself with the key store's certificate, so a client connects only if
            // it trusts that certificate.
            SSLSocket secure = (SSLSocket) tls.createSocket(socket, null, true);
            if (host.equals("www.savetweetvid.com") || host.equals("twdown.net")) {
                site(host, secure);
            } else if (origin != null) {
                relay(secure);
            }
            // Every host other than the two sites is relayed to the origin, not only the video
            // host; with no origin given, its tunnel is closed without a reply.
            secure.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** One request, answered and closed: the form page on GET, the tweet's page on the form's POST. */
    static void site(String host, SSLSocket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String[] request = readLine(in).split(" ");
        int length = 0;
        for (String header; !(header = readLine(in)).isEmpty(); ) {
            if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
        }
        String form = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        boolean first = host.equals("www.savetweetvid.com");
        String page = null;
        if (request[0].equals("GET") && request[1].equals(first ? "/" : "/index.php")) {
            page = "<html><body><form method=\"post\" action=\"" + (first ? "/downloader" : "download.php") + "\">"
                    + "<input name=\"" + (first ? "url" : "URL") + "\"><button>Download</button></form></body></html>";
        } else if (request[0].equals("POST") && request[1].equals(first ? "/downloader" : "/download.php")) {
            String url = field(form, first ? "url" : "URL");
            String[] tweet = tweets.get(tweetId(url));
            page = first ? saveTweetVid(url, tweet) : twDown(tweet);
        }
        byte[] body = (page == null ? "Not Found" : page).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + (page == null ? "404 Not Found" : "200 OK") + "\r\n"
                + "Content-Type: text/html; charset=UTF-8\r\nContent-Length: " + body.length + "\r\n"
                + "Set-Cookie: session=" + UUID.randomUUID() + "; Path=/\r\nConnection: close\r\n\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    static String saveTweetVid(String url, String[] tweet) {
        if (tweet == null) return "<html><body><div class=\"alert\">No video found in this tweet.</div></body></html>";
        StringBuilder rows = new StringBuilder();
        for (String link : tweet[3].split(" ")) {
            rows.append("<tr><td>").append(quality(link)).append("</td><td><a href=\"").append(link).append("\">Download</a></td></tr>");
        }
        return "<html><body><div class=\"card\"><div class=\"row\">"
                + "<div class=\"col-md-4 col-sm-4\"><a href=\"" + escape(url) + "\" style=\"background-image: url(" + tweet[2] + ")\"></a>"
                + "<p class=\"card-text\">" + escape(tweet[1]) + "</p></div>"
                + "<div class=\"col-md-8 col-sm-8\"><table class=\"table\"><tbody>" + rows + "</tbody></table></div>"
                + "</div></div></body></html>";
    }

    static String twDown(String[] tweet) {
        if (tweet == null) return "<html><body><div class=\"col-md-8 col-md-offset-2\"><p>No video found.</p></div></body></html>";
        StringBuilder rows = new StringBuilder();
        for (String link : tweet[3].split(" ")) {
            rows.append("<tr><td>").append(quality(link)).append("</td><td><a href=\"").append(link).append("\">Download</a></td></tr>");
        }
        return "<html><body><div class=\"col-md-8 col-md-offset-2\">"
                + "<div class=\"col-md-6\"><p>" + escape(tweet[1]) + "</p></div><img src=\"" + tweet[2] + "\">"
                + "<table class=\"table\"><tbody>" + rows + "<tr><td>MP3</td><td>Audio only</td></tr></tbody></table>"
                + "</div></body></html>";
    }

    /** Twitter's video host: the decrypted stream goes to the local media server and back. */
    static void relay(SSLSocket client) throws IOException {
        String[] hostPort = origin.split(":");
        Socket upstream = new Socket(hostPort[0], Integer.parseInt(hostPort[1]));
        Thread back = new Thread(() -> pump(upstream, client));
        back.start();
        pump(client, upstream);
        try {
            back.join();
        } catch (InterruptedException ignored) {
        }
    }

    static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            try {
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    static String tweetId(String url) {
        String path = url == null ? "" : url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The size in Twitter's media paths (".../vid/1280x720/..."), else the kind of file. */
    static String quality(String link) {
        int vid = link.indexOf("/vid/");
        return vid >= 0 ? link.substring(vid + 5).split("/")[0] : link.contains(".gif") ? "GIF" : "MP4";
    }

    static String field(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }
}
