// Stand-in for Forge's ModList: the mods that META-INF/mods.toml on the class path describes.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.util.*;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModList
{
	public static ModList get() { return new ModList(); }

	/**
	 * Parses mods.toml on each call, while Forge looks up the mods loaded at launch.
	 */
	public Optional<ModContainer> getModContainerById(String modId)
	{
		List<Config> mods = new TomlParser().parse(ModList.class.getResource("/META-INF/mods.toml")).get("mods");
		return mods.stream().filter(mod -> modId.equals(mod.get("modId"))).findFirst()
				.map(mod -> new ModContainer(() -> new DefaultArtifactVersion(mod.get("version"))));
	}
}
