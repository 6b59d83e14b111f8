// Stand-in for the app's feed server (the addresses in com.galvelor.util.HttpUrl), which can't be
// had here. It answers every feed the app reads, computed from feed.tsv beside it: the lines of
// the feed's kind, selected by cid or cat where the feed takes one, cut into pages of PAGE_SIZE
// with is_end set from whether more items remain; a parameter given twice takes its last value.
// Any address under /pic/ answers pic.png, a plain placeholder. Where nothing matches, the answer
// is an empty body. It listens on loopback only.
// On its own: java stubs/feed/feedstub/FeedServer.java PORT   (run from the project folder)
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class FeedServer {

	public static final int PAGE_SIZE = 4;

	// path, model (null: any), kind in feed.tsv, the parameter that selects by key (null: none),
	// and the answer's shape: "list", "groups" (one array for each key), or a paged template
	private static final String[][] ROUTES = {
		{"/zkb/api/ad.php", null, "ad", null, "list"},
		{"/newapps/gsc/api/index.php", "index_an", "shouye", null, "groups"},
		{"/newapps/tttj/api/index.php", "tttj_data", "tejia", "cid", "{\"is_end\":%d,\"list\":%s}"},
		{"/newapps/tbdazhe/api/index.php", "caozhi", "czg", "cid", "{\"data\":{\"is_end\":%d,\"goods\":%s}}"},
		{"/newapps/gsc/api/index.php", "cate_item_an", "fenlei", null, "groups"},
		{"/newapps/gsc/api/mshop.php", "index", "mingdian", null, "list"},
		{"/newapps/gsc/api/brand_new.php", null, "pinpai", "cat", "list"},
		{"/top_tao/", null, "keyword", null, "groups"},
		{"/newapps/api/tmall_api.php", null, "ping", "cat", "list"},
		{"/jkjby/view/partner/api/show.php", null, "jkj", null, "list"},
	};

	private final List<String[]> rows = new ArrayList<String[]>();
	private final byte[] picture;

	private FeedServer(Path folder) throws IOException {
		for (String line : Files.readAllLines(folder.resolve("feed.tsv"), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				rows.add(line.split("\t"));
			}
		}
		picture = Files.readAllBytes(folder.resolve("pic.png"));
	}

	/** Starts on 127.0.0.1 at the port (0 for a free one); getAddress().getPort() tells which. */
	public static HttpServer start(int port) throws IOException {
		final FeedServer feeds = new FeedServer(Paths.get("stubs", "feed"));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> feeds.handle(exchange));
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread thread = new Thread(r, "feed-stub");
			thread.setDaemon(true);
			return thread;
		}));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("feed stand-in on http://127.0.0.1:" + server.getAddress().getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		boolean isPicture = path.startsWith("/pic/");
		byte[] body = isPicture ? picture
				: answer(path, query(exchange.getRequestURI().getRawQuery()),
						"http://" + exchange.getRequestHeaders().getFirst("Host"))
						.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", isPicture ? "image/png" : "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private String answer(String path, Map<String, String> query, String base) {
		for (String[] route : ROUTES) {
			if (route[0].equals(path) && (route[1] == null || route[1].equals(query.get("model")))) {
				return answer(route, query, base);
			}
		}
		return "";
	}

	private String answer(String[] route, Map<String, String> query, String base) {
		String key = route[3] == null ? null : query.get(route[3]);
		Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		List<String> items = new ArrayList<String>();
		for (String[] row : rows) {
			if (row[0].equals(route[2]) && (route[3] == null || row[1].equals(key))) {
				String item = object(row, base);
				items.add(item);
				groups.computeIfAbsent(row[1], k -> new ArrayList<String>()).add(item);
			}
		}
		if (items.isEmpty()) {
			return "";
		}
		if (route[4].equals("list")) {
			return "[" + String.join(",", items) + "]";
		}
		if (route[4].equals("groups")) {
			List<String> arrays = new ArrayList<String>();
			for (List<String> group : groups.values()) {
				arrays.add("[" + String.join(",", group) + "]");
			}
			return "[" + String.join(",", arrays) + "]";
		}
		int page = Integer.parseInt(query.getOrDefault("page", "0"));
		int from = Math.min(page * PAGE_SIZE, items.size());
		int to = Math.min(from + PAGE_SIZE, items.size());
		int isEnd = to < items.size() ? 0 : 1;
		return String.format(route[4], isEnd, "[" + String.join(",", items.subList(from, to)) + "]");
	}

	// The fields after kind and key are name=value; a value that starts with / is a path here.
	private static String object(String[] row, String base) {
		List<String> fields = new ArrayList<String>();
		for (int i = 2; i < row.length; i++) {
			int eq = row[i].indexOf('=');
			String value = row[i].substring(eq + 1);
			if (value.startsWith("/")) {
				value = base + value;
			}
			fields.add("\"" + row[i].substring(0, eq) + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
		}
		return "{" + String.join(",", fields) + "}";
	}
}
