/*
 * Keeps the two tick settings as mutable statics and stores them in a small JSON file in the
 * Fabric config directory. load writes the defaults when the file is missing; otherwise it reads
 * each key through match and readInt, keeping the current value for absent or unparsable keys and
 * raising negatives to 0. Read and write errors are swallowed, so the current values stay in
 * place.
 */
package com.yourname.intervalbow.config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ModConfig {
    /**
     * Defaults, kept when the file is missing or a key can't be parsed.
     */
    public static int chargeTicks = 20;
    public static int cooldownTicks = 20;

    private static final String FILE_NAME = "intervalbow.json";

    private ModConfig() {
    }

    public static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static void load() {
        try {
            Path file = getConfigPath();
            if (!Files.exists(file)) {
                // A missing file gets the current defaults written, so there is a file to edit.
                save();
                return;
            }
            String json = Files.readString(file, StandardCharsets.UTF_8);
            chargeTicks = readInt(json, "chargeTicks", chargeTicks);
            cooldownTicks = readInt(json, "cooldownTicks", cooldownTicks);
            // Example: "chargeTicks": -5 becomes 0, so the deadline equals the tick the use starts
            // on.
            if (chargeTicks < 0) {
                chargeTicks = 0;
            }
            if (cooldownTicks < 0) {
                cooldownTicks = 0;
            }
        } catch (Exception ignored) {
        }
    }

    public static void save() {
        try {
            Path file = getConfigPath();
            Files.createDirectories(file.getParent());
            // The layout is built by hand so that match can read it back: each value ends at a
            // comma or a line break.
            String json = "{\n"
                    + "  \"chargeTicks\": " + chargeTicks + ",\n"
                    + "  \"cooldownTicks\": " + cooldownTicks + "\n"
                    + "}\n";
            Files.writeString(file, json, StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
    }

    private static int readInt(String json, String key, int def) {
        String value = match(json, key);
        try {
            // A value such as 20.5 or "20" in quotes fails parseInt and falls back to def.
            return value == null ? def : Integer.parseInt(value);
        } catch (Exception e) {
            return def;
        }
    }

    // Minimal lookup of a flat "key": value pair; the value runs up to the next ',', line break or '}'.
    private static String match(String json, String key) {
        // The first occurrence of the quoted key wins, and the colon search starts from there.
        int i = json.indexOf("\"" + key + "\"");
        if (i < 0) {
            return null;
        }
        int colon = json.indexOf(':', i);
        if (colon < 0) {
            return null;
        }
        int start = colon + 1;
        while (start < json.length() && Character.isWhitespace(json.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < json.length()) {
            char c = json.charAt(end);
            // Example: for "cooldownTicks": 40 followed by a line break, the value is "40".
            if (c == ',' || c == '\n' || c == '\r' || c == '}') {
                break;
            }
            end++;
        }
        return json.substring(start, end).trim();
    }
}
