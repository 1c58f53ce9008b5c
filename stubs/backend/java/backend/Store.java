package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's state: the seed (catalogue content, read-only, one JSON file per name in the seed folder) and the
 * tables of what users do (each a map of id to JSON object), all in memory and fresh per start.
 */
public class Store {

    private final Path seedDir;
    private final Map<String, JsonElement> seeds = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    final Path uploads;
    private long ids = 1000;

    public Store(Path seedDir) {
        this.seedDir = seedDir;
        try {
            this.uploads = Files.createTempDirectory("backend-files");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Fresh state over the seed folder (system property backend.seed, default stubs/backend/seed). */
    public static Store fresh() {
        return new Store(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed")));
    }

    /** The seed file name.json, parsed once; a fresh copy each call, so callers may change it. */
    public JsonElement seed(String name) {
        JsonElement e = seeds.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(Files.readString(seedDir.resolve(n + ".json"), StandardCharsets.UTF_8));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        });
        return e.deepCopy();
    }

    public JsonArray seedList(String name) {
        return seed(name).getAsJsonArray();
    }

    /** A table of the state by name (created empty on first use), id -> object, in insertion order. */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    public String nextId() {
        return String.valueOf(++ids);
    }

    public Path uploads() {
        return uploads;
    }

    /** A file served under /files/: an upload, else a seed picture (seed/files). */
    public Path file(String name) {
        Path p = uploads.resolve(name);
        return Files.exists(p) ? p : seedDir.resolve("files").resolve(name);
    }

    /** The lines logged so far (in-process tests read the SMS codes here). */
    public final List<String> logLines = new ArrayList<>();

    /** The server's log; it stands for the user's phone where an SMS would go. */
    public void log(String line) {
        logLines.add(line);
        System.out.println("[backend] " + line);
    }
}
