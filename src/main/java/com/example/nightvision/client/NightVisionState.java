/*
 * Holds the single on/off flag that the mixin reads and the command flips, stored as JSON with one
 * boolean "enabled" in the Fabric config directory. toggle writes the file straight after each
 * flip, and load reads it back at startup. Read and write failures are logged rather than thrown,
 * so the in-memory flag keeps its last value.
 */
package com.example.nightvision.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class NightVisionState {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path SAVE_FILE = FabricLoader.getInstance().getConfigDir().resolve("nightvisionplus.json");

    private static boolean active;

    private NightVisionState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void toggle() {
        active = !active;
        save();
    }

    public static void load() {
        if (!Files.isRegularFile(SAVE_FILE)) {
            // On first run there is no file yet, so active stays false and nothing is logged.
            return;
        }

        try (Reader reader = Files.newBufferedReader(SAVE_FILE, StandardCharsets.UTF_8)) {
            // A top-level value that is not an object, such as a bare true, makes getAsJsonObject
            // throw IllegalStateException, which is caught below.
            JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
            // An object without "enabled" leaves active unchanged.
            if (object.has("enabled")) {
                active = object.get("enabled").getAsBoolean();
            }
        } catch (IOException | IllegalStateException | JsonParseException e) {
            NightVisionClient.LOGGER.warn("Failed to load nightvisionplus config", e);
        }
    }

    private static void save() {
        JsonObject object = new JsonObject();
        object.addProperty("enabled", active);

        try {
            // The config directory is created if it is absent, so the first save can succeed.
            Files.createDirectories(SAVE_FILE.getParent());
            // An existing file is truncated, so each save replaces the whole content.
            try (Writer writer = Files.newBufferedWriter(SAVE_FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(object, writer);
            }
        } catch (IOException e) {
            // After a failed save the toggled value stays in memory, so the game and the file can
            // disagree until the next successful save.
            NightVisionClient.LOGGER.warn("Failed to save nightvisionplus config", e);
        }
    }
}
