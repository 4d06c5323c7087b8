/*
 * Loads the saved toggle state at client start, then registers a client-side /toggle command that
 * flips NightVisionState and echoes the new state in chat. Loading comes first so the first toggle
 * flips the persisted value rather than the default false.
 */
package com.example.nightvision.client;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NightVisionClient implements ClientModInitializer {
    public static final String MOD_ID = "nightvisionplus";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        NightVisionState.load();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, buildContext) ->
                dispatcher.register(
                        LiteralArgumentBuilder.<FabricClientCommandSource>literal("toggle")
                                .executes(context -> {
                                    NightVisionState.toggle();
                                    // The state is read back after toggle, so the chat message
                                    // reports the stored flag.
                                    boolean on = NightVisionState.isActive();
                                    context.getSource().sendFeedback(
                                            Component.literal((on ? "§a" : "§c") + "Night Vision Plus: " + (on ? "ON" : "OFF") + "§r")
                                    );
                                    // Brigadier treats SINGLE_SUCCESS, which is 1, as one
                                    // successful execution.
                                    return Command.SINGLE_SUCCESS;
                                })
                ));

        LOGGER.info("Night Vision Plus client loaded. Use /toggle to toggle permanent night vision.");
    }
}
