// Stand-in for Minecraft's Options: the resourcePacks line of options.txt in the game folder.
package net.minecraft.client;

import com.google.gson.Gson;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.fml.loading.FMLPaths;

public class Options
{
	public List<String> resourcePacks = List.of();

	public void m_92140_()
	{
		try
		{
			for (String line : Files.readAllLines(FMLPaths.GAMEDIR.get().resolve("options.txt")))
				if (line.startsWith("resourcePacks:")) resourcePacks = new Gson().fromJson(line.substring(14), List.class);
		}
		catch (IOException e) {} // With no options.txt yet, the defaults stay
	}

	public void m_92145_(PackRepository packs) { packs.selected = List.copyOf(resourcePacks); }
}
