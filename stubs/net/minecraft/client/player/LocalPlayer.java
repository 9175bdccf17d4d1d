// Stand-in for the game's client player: shows the messages the mod sends it.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final List<String> messages = new ArrayList<>();

    /** Prints the message, marked when it goes to the action bar, and keeps it. */
    public void displayClientMessage(Component message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "") + message.text());
        messages.add(message.text());
    }
}
