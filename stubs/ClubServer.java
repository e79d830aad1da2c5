/*
 * Stand-in for the car club's web server (its AACAGCR api), which can't be had here: a small HTTP
 * server on localhost:8080 that answers TT's requests from the data files in its data folder
 * (preload.txt, version.txt, contacts.txt, registrations.txt: '|' between fields, a header line
 * first). It filters, orders, looks up, counts lookups and counts statistics itself; each line of
 * a reply is one whole XML document, as the app parses them. Bad parameters get HTTP 400, an
 * unknown registration HTTP 404.
 *
 * Run alone: java stubs/ClubServer.java [data folder]   (default: stubs/data)
 */
package stubs;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ClubServer {
    public static final int PORT = 8080;

    /** The fields of a registrations.txt row that TTreg.php answers (k16: plate, k32: lookup count). */
    private static final List<String> REG_FIELDS = List.of("status", "name_first", "name_last", "city", "state",
            "country", "k16", "entry_year", "entry_make", "entry_model", "entry_color", "entry_class", "k32",
            "dtCreated", "dtModified");

    /** List orders by search type: U1 name, U2 state and city, U3 entry year, U4 make, U5 model. */
    private static final Map<String, Comparator<Map<String, String>>> ORDERS = Map.of(
            "U1", by("name_last"), "U2", by("state").thenComparing(by("city")), "U3", by("entry_year"),
            "U4", by("entry_make"), "U5", by("entry_model"));

    /** Status filters: A active, P pending, B both. */
    private static final Map<String, String> FILTERS = Map.of("A", "A", "P", "P", "B", "AP");

    private static final Map<String, String> STATUS_WORDS = Map.of("A", "Active", "P", "Pending",
            "D", "Deleted", "I", "Inactive");

    private final Path data;
    private final List<Map<String, String>> registrations;
    private final HttpServer server;

    private ClubServer(Path data) throws IOException {
        this.data = data;
        registrations = read("registrations.txt");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        answer("TTpre.php", query -> List.of("<preload>" + read("preload.txt").stream()
                .map(row -> element("results", row)).collect(Collectors.joining()) + "</preload>"));
        answer("TTversion.php", query -> List.of(element("version", read("version.txt").get(0))));
        answer("TTcont.php", query -> read("contacts.txt").stream().map(row -> element("results", row))
                .collect(Collectors.toList()));
        answer("TTrdym.php", this::list);
        answer("TTreg.php", this::lookUp);
        answer("TTstats.php", this::stats);
    }

    public static ClubServer start(Path data) throws IOException {
        ClubServer club = new ClubServer(data);
        club.server.start();
        return club;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/data");
        start(data);
        System.out.println("Club server stand-in on http://localhost:" + PORT + "/AACAGCR/api/ with data from " + data);
    }

    /** urlRdym: registrations of event year v3 with filter v2, in the order of search type v1. */
    private List<String> list(Map<String, String> query) {
        String statuses = FILTERS.get(query.get("v2"));
        Comparator<Map<String, String>> order = ORDERS.get(query.get("v1"));
        if (statuses == null || order == null) {
            throw new IllegalArgumentException("unknown filter or order");
        }
        return registrations.stream()
                .filter(row -> row.get("event_year").equals(query.get("v3")) && statuses.contains(row.get("status")))
                .sorted(order.thenComparing(by("name_last")).thenComparing(by("name_first")))
                .map(row -> element("results", "id", row.get("id"), "lastName", row.get("name_last"),
                        "firstName", row.get("name_first"), "city", row.get("city"), "state", row.get("state"),
                        "entry_year", row.get("entry_year"), "entry_make", row.get("entry_make"),
                        "entry_model", row.get("entry_model"), "entry_color", row.get("entry_color")))
                .collect(Collectors.toList());
    }

    /** urlReg: the registration with id v1, whose lookup count goes up by one. */
    private synchronized List<String> lookUp(Map<String, String> query) {
        Map<String, String> row = registrations.stream().filter(r -> r.get("id").equals(query.get("v1")))
                .findFirst().orElseThrow(NoSuchElementException::new);
        row.put("k32", String.valueOf(Integer.parseInt(row.get("k32")) + 1));
        Map<String, String> reg = new LinkedHashMap<>();
        REG_FIELDS.forEach(field -> reg.put(field, row.get(field)));
        return List.of(element("reg", reg));
    }

    /** urlStats: the registrations of event year v3 counted by state, by make and by status. */
    private List<String> stats(Map<String, String> query) {
        List<String> lines = new ArrayList<>();
        count(lines, query.get("v3"), "Registrations by state", row -> row.get("state"));
        count(lines, query.get("v3"), "Registrations by make", row -> row.get("entry_make"));
        count(lines, query.get("v3"), "Registrations by status", row -> STATUS_WORDS.get(row.get("status")));
        return lines;
    }

    private void count(List<String> lines, String year, String group, Function<Map<String, String>, String> label) {
        registrations.stream().filter(row -> row.get("event_year").equals(year))
                .collect(Collectors.groupingBy(label, TreeMap::new, Collectors.counting()))
                .forEach((comm, count) -> lines.add(element("results", "code", group, "comm", comm,
                        "value", String.valueOf(count))));
    }

    private interface Answer {
        List<String> lines(Map<String, String> query) throws IOException;
    }

    private void answer(String name, Answer answer) {
        server.createContext("/AACAGCR/api/" + name, exchange -> {
            int status = 200;
            String body;
            try {
                body = String.join("\n", answer.lines(query(exchange))) + "\n";
            } catch (NoSuchElementException e) {
                status = 404;
                body = "not found\n";
            } catch (RuntimeException e) {
                status = 400;
                body = "bad request: " + e.getMessage() + "\n";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/xml; charset=utf-8" : "text/plain");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Rows of a data file, each a map from the header's names to the row's fields. */
    private List<Map<String, String>> read(String file) throws IOException {
        List<String> lines = Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\\|");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                String[] fields = line.split("\\|", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < names.length; i++) {
                    row.put(names[i], i < fields.length ? fields[i] : "");
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static Comparator<Map<String, String>> by(String field) {
        return Comparator.comparing(row -> row.get(field));
    }

    private static String element(String tag, String... namesAndValues) {
        Map<String, String> children = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            children.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return element(tag, children);
    }

    private static String element(String tag, Map<String, String> children) {
        StringBuilder xml = new StringBuilder("<" + tag + ">");
        children.forEach((name, value) -> xml.append('<').append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append('>'));
        return xml.append("</").append(tag).append('>').toString();
    }
}
