/*
 * Writes any object to disk as one JSON file, named by its "id" member when that reads as a string
 * and otherwise by the hex hash of the JSON text. Failures are logged and never thrown, so a
 * caller cannot tell whether the write happened.
 */
package download;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import logging.AppLogger;

/**
 * Keeps a record of each download whose file is in place, as JSON in the downloads folder
 * (one file per download, "id.json" when the record has an id).
 */
public final class DownloadStorage {

    /**
     * Only the static store is meant to be used, so no instance can be made.
     */
    private DownloadStorage() {
    }

    public static void store(File baseDir, Object downloadInfo) {
        // If the folder is missing and cannot be made, nothing is written and the call just
        // returns after logging.
        if (!baseDir.exists() && !baseDir.mkdirs()) {
            AppLogger.logger.error("Cannot make %s", baseDir);
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(downloadInfo);
        String id = null;
        try {
            // getAsJsonObject throws when the object does not serialize to a JSON object, and
            // getAsString throws for an id that is an object, array or JSON null; the catch below
            // turns all of these into the hash name.
            id = gson.toJsonTree(downloadInfo).getAsJsonObject().has("id")
                    ? gson.toJsonTree(downloadInfo).getAsJsonObject().get("id").getAsString() : null;
        } catch (RuntimeException e) {
            // A record without a plain id is named by its hash below.
        }
        // The same id, or the same JSON text when there is no id, always gives the same name, so
        // storing again replaces the earlier file rather than adding another.
        File file = new File(baseDir, (id != null ? id : Integer.toHexString(json.hashCode())) + ".json");
        // FileOutputStream without append empties any file already there, and the writer encodes
        // the JSON as UTF-8.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(json);
        } catch (IOException e) {
            AppLogger.logger.error("Cannot store %s: %s", file, e.getMessage());
        }
    }
}
