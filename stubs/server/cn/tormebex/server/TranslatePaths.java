package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.map;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Text to braille and back, done by liblouis (the lou_translate command). Seed key "translate":
 * "tables" maps a table_id (0 Chinese characters, 1 pinyin, 4 English, ...) to the liblouis
 * table; "symbols" maps a table_id with no liblouis table (2 math, 3 music) to its symbols, each a
 * Chinese description ("content") and its cells: text finds the symbols whose description holds
 * it, braille the ones with exactly those cells. Any other id gives no result. Cells travel as
 * lists of dot numbers, e.g. [[3, 4], [2, 5, 6]], and liblouis reads and writes them as Unicode
 * braille (U+2800 plus one bit a dot).
 * A document translation takes a txt or docx file that the user put into the object store and
 * registered (UserPaths): the document gets its text and is marked translated (doc_status 1); its
 * braille (table 0) is kept in data.translate.braille_docs (doc id to text), served under
 * /files/braille/.
 */
public class TranslatePaths {

    static void register(StandInServer s) {
        s.on("krzhiliaouploadtranslatecontent/", c -> {
            String table = table(s, c.str("table_id"));
            if (table == null) {
                return fail(-1, "no result");
            }
            return ok(obj("braille_display_list", dots(louis(table, false, c.str("content"))), "braille_sound_url", ""));
        });
        s.on("chinese2braille", c -> toBraille(s, c.str("table_id"), c.str("article")));
        s.on("krzhiliaouploadversion11translatecontent/", c -> toBraille(s, c.str("table_id"), c.str("content")));
        s.on("krzhiliaouploadversion12brailletranslatecontent/", c -> toText(s, c.str("table_id"), c.body.getAsJsonArray("brailles")));
        s.on("braille2chinese4app", c -> toText(s, "0", c.body.getAsJsonArray("brailles")));
        s.on("fileTranslate4app", c -> {
            String url = c.str("original_doc_url");
            JsonObject doc = find(list(c.user(), "documents"), "storage_url", url);
            // https://BUCKET.ENDPOINT/KEY is kept in the store as BUCKET/KEY.
            JsonElement stored = map(s.data("user"), "objects").get(url.replaceFirst("^\\w+://([^./]+)[^/]*", "$1"));
            if (doc == null || stored == null) {
                return fail(-1, "no document");
            }
            String text = text(c.str("original_doc_name"), Base64.getDecoder().decode(stored.getAsString()));
            String id = doc.get("doc_id").getAsString();
            doc.addProperty("text", text);
            doc.addProperty("doc_status", 1);
            map(s.data("translate"), "braille_docs").addProperty(id, louis(table(s, "0"), false, text));
            return ok(obj("standard_doc_url", s.fileUrl("user", "doc" + id + ".txt"), "braille_doc_url", s.fileUrl("braille", "doc" + id + ".txt")));
        });
        s.onFile("braille", name -> {
            JsonElement braille = map(s.data("translate"), "braille_docs").get(name.replaceAll("\\D", ""));
            return braille == null ? null : braille.getAsString();
        });
    }

    /** The text of a txt file, or of a docx file's paragraphs one a line. */
    private static String text(String name, byte[] file) {
        if (!name.endsWith(".docx")) {
            return new String(file, StandardCharsets.UTF_8);
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("word/document.xml")) {
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8).replace("</w:p>", "\n").replaceAll("<[^>]*>", "").trim();
                }
            }
            return "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject toBraille(StandInServer s, String tableId, String text) {
        String table = table(s, tableId);
        JsonArray results = new JsonArray();
        if (table != null) {
            results.add(obj("content", text, "braille_display_list", dots(louis(table, false, text)), "braille_sound_url", ""));
        }
        for (JsonElement e : symbols(s, tableId)) {
            if (!text.isEmpty() && e.getAsJsonObject().get("content").getAsString().contains(text)) {
                results.add(symbol(e));
            }
        }
        return ok(obj("translate_result", results));
    }

    private static JsonObject toText(StandInServer s, String tableId, JsonArray brailles) {
        String table = table(s, tableId);
        JsonArray results = new JsonArray();
        if (table != null) {
            results.add(obj("content", louis(table, true, unicode(brailles)), "braille_display_list", brailles, "braille_sound_url", ""));
        }
        for (JsonElement e : symbols(s, tableId)) {
            if (unicode(e.getAsJsonObject().getAsJsonArray("braille_display_list")).equals(unicode(brailles))) {
                results.add(symbol(e));
            }
        }
        return ok(obj("translate_result", results));
    }

    /** Cells given as lists of dot numbers, as Unicode braille. */
    private static String unicode(JsonArray brailles) {
        StringBuilder cells = new StringBuilder();
        for (JsonElement cell : brailles) {
            int bits = 0;
            for (JsonElement dot : cell.getAsJsonArray()) {
                bits |= 1 << (dot.getAsInt() - 1);
            }
            cells.append((char) (0x2800 + bits));
        }
        return cells.toString();
    }

    /** The seeded symbols of a table id, none when it has no symbols. */
    private static JsonArray symbols(StandInServer s, String tableId) {
        JsonElement symbols = map(s.data("translate"), "symbols").get(tableId);
        return symbols == null ? new JsonArray() : symbols.getAsJsonArray();
    }

    private static JsonObject symbol(JsonElement e) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.addProperty("braille_sound_url", "");
        return o;
    }

    private static String table(StandInServer s, String tableId) {
        JsonElement t = s.data("translate").getAsJsonObject("tables").get(tableId);
        return t == null ? null : t.getAsString();
    }

    /** Each Unicode braille cell as the list of its dot numbers. */
    private static JsonArray dots(String braille) {
        JsonArray cells = new JsonArray();
        for (char ch : braille.toCharArray()) {
            JsonArray cell = new JsonArray();
            for (int dot = 1; dot <= 8; dot++) {
                if (((ch - 0x2800) & (1 << (dot - 1))) != 0) {
                    cell.add(dot);
                }
            }
            cells.add(cell);
        }
        return cells;
    }

    /** Runs lou_translate forward (text to Unicode braille) or backward over the text. */
    private static String louis(String table, boolean backward, String text) {
        try {
            Process p = new ProcessBuilder("lou_translate", backward ? "-b" : "-f", "unicode.dis," + table)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IllegalStateException("lou_translate failed on " + text);
            }
            return out.replace("\n", "");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
