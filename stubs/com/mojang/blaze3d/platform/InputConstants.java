// Stand-in for the game's input constants: the key codes the mod binds.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_G = 71;

    public enum Type { KEYSYM }
}
