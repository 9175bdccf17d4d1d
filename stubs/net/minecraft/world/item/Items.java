// Stand-in for the game's item list: the one item the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item TNT = new Item();
}
