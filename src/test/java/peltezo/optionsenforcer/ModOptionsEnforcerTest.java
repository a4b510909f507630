/*
 * The tests drive the mod against the stubs in a temporary game folder. launch repeats the
 * launcher's sequence: it sets the paths, writes the config and options.txt, reads options,
 * constructs the mod, applies packs and opens a title screen. Standard output is captured, so the
 * tests check drawn text, chat lines and reload messages through printed(). The mod instance,
 * config values and handler counters are static and carry over between tests, so each launch
 * unregisters the previous mod and some tests reset counters.
 */
package peltezo.optionsenforcer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import peltezo.optionsenforcer.config.GeneralConfig;
import peltezo.optionsenforcer.events.ModsCopiedEventHandler;

class ModOptionsEnforcerTest
{
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Object mod;
	static Minecraft mc = Minecraft.m_91087_();
	@TempDir Path dir;

	static { System.setOut(new PrintStream(out)); }

	/**
	 * Returns the output since the last call and clears it.
	 */
	static String printed() { String text = out.toString(); out.reset(); return text; }

	// Writes the config's [general] table and options.txt, then starts as the launcher does
	String launch(String config, String... options) throws IOException
	{
		FMLPaths.loadAbsolutePaths(dir);
		Files.writeString(dir.resolve("config/optionsenforcer.toml"), "[general]\n" + config);
		Files.write(dir.resolve("options.txt"), List.of(options));
		// Drops the previous launch's handlers so that they don't fire twice.
		MinecraftForge.EVENT_BUS.unregister(mod);
		// Clears earlier output, so the returned text holds only this launch.
		printed();
		mc.f_91066_.m_92140_();
		mod = new ModOptionsEnforcer();
		// This applies options read before the mod rewrote options.txt, so a pack change reaches
		// the repository only through the reload at the title screen below.
		mc.f_91066_.m_92145_(mc.m_91099_());
		mc.m_91152_(new TitleScreen());
		return printed();
	}

	void create(String folder, String... names) throws IOException
	{
		for (String name : names) Files.createFile(Files.createDirectories(dir.resolve(folder)).resolve(name));
	}

	String options() throws IOException { return Files.readString(dir.resolve("options.txt")); }

	@Test
	void configIsWrittenWithDefaultsReadBackAndSaved() throws IOException
	{
		launch("'Mods Carryover Folder' = 'extra'");
		assertEquals("extra", GeneralConfig.modsCarryoverFolder.get());
		// Default settings leave an empty options.txt empty.
		assertEquals("", options());
		GeneralConfig.setVersionChecker(false);
		String toml = Files.readString(dir.resolve("config/optionsenforcer.toml"));
		// Nine pieces mean eight occurrences of a newline, tab and quote.
		assertEquals(9, toml.split("\n\t\"").length);
		assertTrue(toml.contains("#Displays a client-side chat message on login if there's an update available.\n\t\"Version Checker\" = false"));
	}

	@Test
	void newModsAreCopiedAndListedInPlaceOfTheTitleScreen() throws IOException
	{
		// There are eleven carryover files, and b already exists in mods, so ten are copied.
		create("mods-carryover", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k");
		create("mods", "b");
		launch("");
		assertEquals("[a, c, d, e, f, g, h, i, j, k]", ModOptionsEnforcer.copied_mod_files.toString());
		assertTrue(Files.exists(dir.resolve("mods/k")));
		mc.screen.m_6305_(null, 0, 0, 0);
		String drawn = printed();
		// Names are drawn three to a line, 12 apart (166, 178, 190), and "..." follows the ninth,
		// so k never shows.
		assertTrue(drawn.contains("a, c, d,\u00a7r @213,166") && drawn.contains("h, i, j, ...\u00a7r @213,190") && !drawn.contains("k\u00a7r"));
		// The second button stops the game; the first goes back to a title screen.
		mc.screen.buttons.get(1).m_5691_();
		assertFalse(mc.running);
		mc.running = true;
		mc.screen.buttons.get(0).m_5691_();
		assertInstanceOf(TitleScreen.class, mc.screen);
	}

	@Test
	void copyingThrowsWhenConfigured() throws IOException
	{
		create("mods-carryover", "a.jar");
		assertTrue(assertThrows(ModsCopiedException.class, () -> launch("'Throw Exception On Mods Copied' = true")).getMessage().contains("a.jar"));
	}

	@Test
	void otherScreensAreLeftAloneAndTheNoticeHandlerStopsAfterTwenty() throws IOException
	{
		create("mods-carryover", "a");
		// Reset because the count is static and other tests open title screens.
		ModsCopiedEventHandler.screen_open_count = 0;
		launch("'Title Class Paths' = []");
		// With the launch's screen this makes twenty title screens; the twenty-first, opened after
		// the path is added, stays a title screen.
		for (int i = 1; i < 20; i++) mc.m_91152_(new TitleScreen());
		GeneralConfig.setTitleClassPaths(new ArrayList<String>(List.of(TitleScreen.class.getName())));
		mc.m_91152_(new TitleScreen());
		assertInstanceOf(TitleScreen.class, mc.screen);
	}

	@Test
	void optionsAreEnforcedAfterPacksAreIncludedAndReloadedOnce() throws IOException
	{
		// Here 'bad' and 'o.txt|bad' are skipped, 'a:b:c' creates o.txt, the default entries keep
		// fov:0 but append run:r, and gamma:2 replaces gamma:1.
		String config = "'Options Enforcement' = ['options.txt|fov:1|default', 'options.txt|run:r|default', 'bad', 'o.txt|bad', 'o.txt|a:b:c', 'options.txt|gamma:2']\n'Resource Packs To Include' = ['A', 'B']";
		String enforced = "gamma:2\nfov:0\nresourcePacks:[\"file/A\", \"file/B\"]\nrun:r\n";
		assertTrue(launch(config, "gamma:1", "fov:0", "resourcePacks:[]").contains("Reloading resource packs [file/A, file/B]"));
		mc.m_91152_(new TitleScreen());
		// The packs are reloaded only once.
		assertEquals("", printed());
		assertEquals(enforced, options());
		assertEquals("a:b:c\n", Files.readString(dir.resolve("o.txt")));
		// Relaunching on the enforced lines changes nothing, so no reload is printed.
		assertEquals("", launch(config, enforced.split("\n")));
		assertEquals(enforced, options());
	}

	@Test
	void newPacksGoFirstWithoutPriorityAndAnEnforcedPackListWins() throws IOException
	{
		String packs = "'Resource Packs To Include' = ['A', 'B']\n";
		// Without priority the new packs go before vanilla, and with reload off nothing is
		// printed.
		assertEquals("", launch(packs + "'New Resource Packs Are Highest Priority' = false\n'Reload Resource Packs On Changed' = false", "resourcePacks:[\"vanilla\"]"));
		assertEquals("resourcePacks:[\"file/A\", \"file/B\", \"vanilla\"]\n", options());
		// Enforcement runs after inclusion, so its empty list replaces the merged one.
		launch(packs + "'Options Enforcement' = ['options.txt|resourcePacks:[]']", "resourcePacks:[\"vanilla\"]");
		assertEquals("resourcePacks:[]\n", options());
	}

	@Test
	void loginTellsOfANewerVersionOnly() throws IOException
	{
		Path json = dir.resolve("update.json");
		System.setProperty("updateJSONURL", json.toUri().toString());
		launch("");
		Runnable login = () -> MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(new LocalPlayer()));
		Files.writeString(json, "{'promos': {'1.19-latest': '1.0.0'}}");
		login.run();
		Files.writeString(json, "{'promos': {'1.19-latest': '1.1.0'}}");
		login.run();
		GeneralConfig.setVersionChecker(false);
		login.run();
		// Only the 1.1.0 check is reported; the 1.0.0 check and the disabled one print nothing.
		assertEquals("[Chat] Options Enforcer 1.1.0 is out.\n", printed());
	}
}
