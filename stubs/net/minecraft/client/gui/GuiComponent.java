// Stand-in for Minecraft's GuiComponent: prints the text it would draw, and where.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent
{
	public static void m_93208_(PoseStack ps, Font font, String text, int x, int y, int color) { System.out.println(text + " @" + x + "," + y); }
	public int m_93252_() { return 0; }
}
