// Stand-in for Fabric Loader's ClientModInitializer, for running the mod outside the game.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
