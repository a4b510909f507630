package peltezo.optionsenforcer.events;

import peltezo.optionsenforcer.ModOptionsEnforcer;
import peltezo.optionsenforcer.config.GeneralConfig;
import peltezo.optionsenforcer.gui.ModsCopiedGUI;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModsCopiedEventHandler
{
	/**
	 * Counts screen opens that did not show the notice. After 20 of them the handler removes
	 * itself, so later screen changes skip this check.
	 */
	public static int screen_open_count = 0;
	/**
	 * unregister removes only the object that was registered, so registration must use this same
	 * instance.
	 */
	public static ModsCopiedEventHandler instance = new ModsCopiedEventHandler();
	
	@SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void openMainMenu(ScreenOpenEvent event)
	{
		if (event != null && isTitleScreen(event.getScreen()))
		{
			// If any mods were copied, then open the notice screen
			if (ModOptionsEnforcer.copied_mod_files.size() > 0)
			{
				// Display the screen
				event.setScreen(new ModsCopiedGUI(event.getScreen()));
				// Unregister the screen open event handler, since the notion of mods copied is no longer relevant
				MinecraftForge.EVENT_BUS.unregister(instance);
				// Returning here skips the counter, since the handler is already unregistered.
				return;
			}
		}
		++screen_open_count;
		if (screen_open_count >= 20) MinecraftForge.EVENT_BUS.unregister(instance);
    }
	
	// True for the screens listed in Title Class Paths
	public static boolean isTitleScreen(Screen screen)
	{
		return screen != null && GeneralConfig.titleClassPaths.get().contains(screen.getClass().getName());
	}
}
