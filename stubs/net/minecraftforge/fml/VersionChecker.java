// Stand-in for Forge's VersionChecker: compares the "1.19-latest" version of a mod's update JSON with the mod's.
package net.minecraftforge.fml;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraftforge.forgespi.language.IModInfo;
import org.apache.maven.artifact.versioning.ComparableVersion;

public class VersionChecker
{
	public enum Status { FAILED, UP_TO_DATE, OUTDATED }

	public record CheckResult(Status status, ComparableVersion target) {}

	// FAILED when the mod has no update address or its JSON can't be read
	public static CheckResult getResult(IModInfo mod)
	{
		try (Reader in = new InputStreamReader(mod.getUpdateURL().orElseThrow().openStream(), StandardCharsets.UTF_8))
		{
			ComparableVersion latest = new ComparableVersion(JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("promos").get("1.19-latest").getAsString());
			return new CheckResult(latest.compareTo(new ComparableVersion(mod.getVersion().toString())) > 0 ? Status.OUTDATED : Status.UP_TO_DATE, latest);
		}
		catch (Exception e) { return new CheckResult(Status.FAILED, null); }
	}
}
