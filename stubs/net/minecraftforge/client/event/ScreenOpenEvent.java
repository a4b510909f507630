// Stand-in for Forge's ScreenOpenEvent: a handler may put another screen in place of the one opening.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenOpenEvent extends Event
{
	private Screen screen;

	public ScreenOpenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }
	public void setScreen(Screen screen) { this.screen = screen; }
}
