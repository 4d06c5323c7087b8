package com.example.nightvision.client;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NightVisionClientTest {
    private static final Path SAVE_FILE = Path.of("config", "nightvisionplus.json");

    // Starts the mod with no saved file for null.
    private static void startWith(String json) throws Exception {
        // Deleted first so a file left by an earlier test cannot decide the loaded state.
        Files.deleteIfExists(SAVE_FILE);
        if (json != null) {
            Files.createDirectories(SAVE_FILE.getParent());
            Files.writeString(SAVE_FILE, json);
        }
        new NightVisionClient().onInitializeClient();
    }

    @Test
    public void toggleFlipsTheLoadedStateAndSavesIt() throws Exception {
        startWith("{\"enabled\": true}");
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        List<String> feedback = new ArrayList<>();
        // Loaded as on, the first toggle saves false and the second saves true.
        for (String saved : new String[] {"false", "true"}) {
            dispatcher.execute("toggle", message -> feedback.add(message.getString()));
            // Relies on the exact spacing the mod writes after the colon.
            assertTrue(Files.readString(SAVE_FILE).contains("\"enabled\": " + saved));
        }
        assertEquals(List.of("§cNight Vision Plus: OFF§r", "§aNight Vision Plus: ON§r"), feedback);
    }

    @Test
    public void loadChangesTheStateOnlyForAnObjectWithEnabled() throws Exception {
        // Turned on first, so each input below passes only if the load leaves the state unchanged.
        startWith("{\"enabled\": true}");
        for (String json : new String[] {null, "{}", "[false]", "{\"enabled\": fal"}) {
            startWith(json);
            assertTrue(NightVisionState.isActive());
        }

        startWith("{\"enabled\": false}");
        assertFalse(NightVisionState.isActive());
    }
}
