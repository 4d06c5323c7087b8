// Stand-in start for Fabric Loader and the Minecraft client: runs the mod and typed chat commands.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class Main {
    public static void main(String[] args) throws Exception {
        String mod = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
        for (JsonElement entrypoint : JsonParser.parseString(mod).getAsJsonObject()
                .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        FabricClientCommandSource source = message -> System.out.println(message.getString());
        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = chat.readLine()) != null; ) {
            try {
                // The leading slash is dropped, as the chat screen does before it dispatches a
                // command.
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
