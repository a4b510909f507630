// Stand-in for Minecraft's Tesselator; it draws nothing.
package com.mojang.blaze3d.vertex;

public class Tesselator
{
	public static Tesselator m_85913_() { return new Tesselator(); }
	public BufferBuilder m_85915_() { return new BufferBuilder(); }
	public void m_85914_() {}
}
