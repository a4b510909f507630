// Stand-in for Minecraft's Screen: buttons and the size it was opened at; it prints its buttons' labels.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent
{
	public final List<Button> buttons = new ArrayList<>();
	protected Minecraft f_96541_;
	protected int f_96543_, f_96544_;

	/**
	 * The title is dropped, while Minecraft's Screen keeps it.
	 */
	protected Screen(Component title) {}
	public void m_6575_(Minecraft mc, int width, int height) { f_96541_ = mc; f_96543_ = width; f_96544_ = height; buttons.clear(); m_7856_(); }
	protected void m_7856_() {}
	public void m_7861_() {}
	public void m_7333_(PoseStack ps) {}
	protected Button m_142416_(Button button) { buttons.add(button); return button; }

	public void m_6305_(PoseStack ps, int x, int y, float partialTicks)
	{
		for (int i = 0; i < buttons.size(); i++) System.out.println("[" + (i + 1) + "] " + buttons.get(i).m_6035_().getString());
	}
}
