// Stand-in for Minecraft's ChatFormatting: the codes put before text.
package net.minecraft;

public enum ChatFormatting
{
	AQUA('b'), YELLOW('e'), RESET('r');

	private final char code;

	ChatFormatting(char code) { this.code = code; }
	@Override public String toString() { return "\u00a7" + code; }
}
