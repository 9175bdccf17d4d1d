// Stand-in for the game's player: an inventory, and gliding on an elytra.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public Inventory inventory;
    public boolean fallFlying;

    public boolean isFallFlying() { return fallFlying; }
    public Inventory getInventory() { return inventory; }
}
