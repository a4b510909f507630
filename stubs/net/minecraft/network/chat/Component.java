// Stand-in for Minecraft's Component: a literal text, or a key translated through I18n.
package net.minecraft.network.chat;

import net.minecraft.client.resources.language.I18n;

public class Component
{
	private final String text;

	private Component(String text) { this.text = text; }
	public static Component m_237115_(String key) { return new Component(I18n.m_118938_(key)); }
	public static Component m_237113_(String text) { return new Component(text); }
	public String getString() { return text; }
}
