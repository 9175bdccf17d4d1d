// Stand-in for the game's packet buffer; this mod's payload writes nothing into it.
package net.minecraft.network;

public class FriendlyByteBuf {}
