// Stand-in for LWJGL's GL11; it does nothing.
package org.lwjgl.opengl;

public class GL11
{
	public static final int GL_BLEND = 3042;

	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
}
