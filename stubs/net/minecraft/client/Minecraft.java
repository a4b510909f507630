// Stand-in for Minecraft's client: its options, resource packs and open screen, and whether it still runs.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft
{
	private static final Minecraft instance = new Minecraft();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final Font f_91062_ = new Font();
	public final Options f_91066_ = new Options();
	private final PackRepository packs = new PackRepository();
	public Screen screen;
	public boolean running = true;

	public static Minecraft m_91087_() { return instance; }
	public PackRepository m_91099_() { return packs; }
	public void m_91395_() { running = false; }

	/**
	 * Prints and returns a finished future, while Minecraft reloads in the background and
	 * completes later.
	 */
	public CompletableFuture<Void> m_91391_()
	{
		System.out.println("Reloading resource packs " + packs.selected);
		return CompletableFuture.completedFuture(null);
	}

	public void m_91152_(Screen next)
	{
		ScreenOpenEvent event = new ScreenOpenEvent(next);
		MinecraftForge.EVENT_BUS.post(event);
		if (screen != null) screen.m_7861_();
		screen = event.getScreen();
		if (screen != null) screen.m_6575_(this, 427, 240);
	}
}
