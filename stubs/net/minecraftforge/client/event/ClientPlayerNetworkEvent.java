// Stand-in for Forge's ClientPlayerNetworkEvent: LoggedInEvent, when the player joins a world.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event
{
	public static class LoggedInEvent extends ClientPlayerNetworkEvent
	{
		private final LocalPlayer player;

		public LoggedInEvent(LocalPlayer player) { this.player = player; }
		public LocalPlayer getPlayer() { return player; }
	}
}
