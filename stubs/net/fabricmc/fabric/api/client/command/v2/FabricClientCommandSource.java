// Stand-in for Fabric API's FabricClientCommandSource, for running the mod outside the game.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {}
