// Stand-in for Forge's FMLPaths: the game folder and the mods and config folders in it.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.*;

public enum FMLPaths
{
	GAMEDIR(""), MODSDIR("mods"), CONFIGDIR("config");

	private final String relative;
	private Path path;

	FMLPaths(String relative) { this.relative = relative; }
	public Path get() { return path; }

	public static void loadAbsolutePaths(Path root) throws IOException
	{
		for (FMLPaths dir : values()) dir.path = Files.createDirectories(root.resolve(dir.relative));
	}
}
