// Stand-in for Minecraft's RenderSystem; it draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem
{
	/**
	 * These ignore their arguments, while Minecraft applies them to rendering state.
	 */
	public static void m_157429_(float red, float green, float blue, float alpha) {}
	public static void m_157427_(Supplier<ShaderInstance> shader) {}
	public static void m_157456_(int unit, ResourceLocation texture) {}
}
