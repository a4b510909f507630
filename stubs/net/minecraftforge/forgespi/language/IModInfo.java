// Stand-in for Forge's IModInfo: a mod's version, and the system property updateJSONURL in place of that mods.toml key.
package net.minecraftforge.forgespi.language;

import java.net.*;
import java.util.Optional;
import org.apache.maven.artifact.versioning.ArtifactVersion;

public interface IModInfo
{
	ArtifactVersion getVersion();

	default Optional<URL> getUpdateURL()
	{
		try { return Optional.of(new URL(System.getProperty("updateJSONURL"))); }
		catch (MalformedURLException e) { return Optional.empty(); }
	}
}
