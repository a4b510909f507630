// Stand-in for Minecraft's launcher: starts the mod on a game folder as FML does, then reads the commands
// "press N" (the Nth button), "title" (opens a title screen) and "login" (posts LoggedInEvent).
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Scanner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;
import peltezo.optionsenforcer.ModOptionsEnforcer;

public class Main
{
	public static void main(String[] args) throws Exception
	{
		FMLPaths.loadAbsolutePaths(java.nio.file.Path.of(args[0]).toAbsolutePath());
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91066_.m_92140_();
		new ModOptionsEnforcer();
		mc.f_91066_.m_92145_(mc.m_91099_());
		mc.m_91152_(new TitleScreen());
		Scanner in = new Scanner(System.in);
		while (mc.running)
		{
			System.out.println("== " + mc.screen.getClass().getSimpleName());
			mc.screen.m_6305_(new PoseStack(), 0, 0, 0);
			if (!in.hasNext()) return;
			String command = in.next();
			if (command.equals("press")) mc.screen.buttons.get(in.nextInt() - 1).m_5691_();
			else if (command.equals("title")) mc.m_91152_(new TitleScreen());
			else if (command.equals("login")) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(new LocalPlayer()));
		}
		System.out.println("The game has stopped.");
	}
}
