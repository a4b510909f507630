// Stand-in for Minecraft's LocalPlayer: prints the chat lines the player gets.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer
{
	public void m_213846_(Component message) { System.out.println("[Chat] " + message.getString()); }
}
