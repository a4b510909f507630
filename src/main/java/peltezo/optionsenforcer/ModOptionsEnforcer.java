/*
 * At construction the mod loads its TOML config and copies carryover files that the mods folder
 * lacks. It then rewrites options.txt and any other files the config lists: configured resource
 * packs are merged into the resourcePacks line, and the key:value enforcement entries are applied
 * after that. The two static fields record what this launch did, and resource_packs_changed lets
 * reloadResourcePacks reload packs once, at a title screen. checkVersion posts a chat line on
 * login only when the check reports a newer version.
 */
package peltezo.optionsenforcer;

import peltezo.optionsenforcer.config.GeneralConfig;
import peltezo.optionsenforcer.events.ModsCopiedEventHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.VersionChecker;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(ModOptionsEnforcer.MODID)
public class ModOptionsEnforcer
{
	/**
	 * Also names the config file, optionsenforcer.toml, and is the id looked up in ModList for the
	 * version check.
	 */
	public static final String MODID = "optionsenforcer";
	// Files copied from the carryover folder at this launch, sorted
	public static List<String> copied_mod_files;
	// The resourcePacks line of options.txt changed at launch and is not reloaded yet
	public static boolean resource_packs_changed;
	
	public ModOptionsEnforcer() throws IOException
	{
		Path game_dir = FMLPaths.GAMEDIR.get();
		// This must run first, because every GeneralConfig value read below comes from this file.
		GeneralConfig.loadConfig(GeneralConfig.CONFIG, FMLPaths.CONFIGDIR.get().resolve(MODID+".toml").toString());
		
		copied_mod_files = new ArrayList<String>();
		// listFiles gives null when the folder is missing or is not a directory, so the loop is
		// guarded.
		File[] carryover_files = game_dir.resolve(GeneralConfig.modsCarryoverFolder.get()).toFile().listFiles();
		if (carryover_files != null) for (File file : carryover_files)
		{
			Path target = FMLPaths.MODSDIR.get().resolve(file.getName());
			// Directories are skipped and files already in the mods folder are never overwritten;
			// with carryover a, b and mods holding b, only a is copied.
			if (file.isFile() && !Files.exists(target))
			{
				Files.copy(file.toPath(), target);
				copied_mod_files.add(file.getName());
			}
		}
		// Sorted so that the list and the exception message follow name order, not listFiles
		// order, which is unspecified.
		Collections.sort(copied_mod_files);
		// The exception comes after copying, so the files stay in place for the next launch, and
		// no event handler gets registered.
		if (GeneralConfig.throwExceptionOnModsCopied.get() && copied_mod_files.size() > 0) throw new ModsCopiedException(copied_mod_files);
		
		// Packs are included first, so that an enforced resourcePacks entry overrides them
		Path options_file = game_dir.resolve("options.txt");
		// This is the line before any change, compared again once all edits are done.
		String packs_line = findOption(readLines(options_file), "resourcePacks");
		includeResourcePacks(options_file, packs_line);
		for (String entry : GeneralConfig.optionsEnforcement.get())
		{
			// file|key:value, optionally followed by |default. The key ends at the first colon.
			String[] parts = entry.split("\\|");
			// colon is -1 when there is no second part or it has no colon, and the entry is
			// skipped: "bad" is skipped, while "o.txt|a:b:c" gives key a and value b:c.
			int colon = parts.length < 2 ? -1 : parts[1].indexOf(':');
			if (colon >= 0) setOption(game_dir.resolve(parts[0]), parts[1].substring(0, colon), parts[1].substring(colon+1),
					parts.length > 2 && parts[2].equals(GeneralConfig.CFGVALUE_DEFAULT_PARAMETER));
		}
		// Objects.equals also covers a file with no resourcePacks line, where either side may be
		// null; enforcement entries can change this line too.
		resource_packs_changed = !Objects.equals(packs_line, findOption(readLines(options_file), "resourcePacks"));
		
		MinecraftForge.EVENT_BUS.register(ModsCopiedEventHandler.instance);
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	// Adds the packs not listed yet, after the listed ones if new packs are highest priority, else before
	private static void includeResourcePacks(Path options_file, String packs_line) throws IOException
	{
		// The text between the first [ and the last ] is split into entries that keep their
		// quotes, hence the quoted "file/name" form below.
		ArrayList<String> packs = GeneralConfig.synthesizeStringIntoArrayList(
				packs_line == null ? "" : packs_line.substring(packs_line.indexOf('[')+1, packs_line.lastIndexOf(']')));
		// ArrayList.remove drops only the first empty entry, so it is not counted as a listed
		// pack.
		packs.remove("");
		int n_listed = packs.size();
		// index moves on after each insert, keeping the configured order: with ["vanilla"] and A,
		// B, priority gives vanilla, A, B, and no priority gives A, B, vanilla.
		int index = GeneralConfig.newResourcePacksAreHighestPriority.get() ? n_listed : 0;
		for (String name : GeneralConfig.resourcePacksToInclude.get())
		{
			if (!packs.contains("\"file/"+name+"\"")) packs.add(index++, "\"file/"+name+"\"");
		}
		// The file is written only when a pack was added; setOption appends the line if none
		// exists.
		if (packs.size() > n_listed) setOption(options_file, "resourcePacks", "["+GeneralConfig.unpackArrayListValues(packs)+"]", false);
	}
	
	private static List<String> readLines(Path file) throws IOException
	{
		// Copied into a mutable list because setOption edits it; a missing file reads as no lines.
		return Files.exists(file) ? new ArrayList<String>(Files.readAllLines(file)) : new ArrayList<String>();
	}
	
	private static String findOption(List<String> lines, String key)
	{
		// The first match wins. The colon in the prefix keeps "fov" from matching a line such as
		// "fovEffectScale:…".
		for (String line : lines) if (line.startsWith(key+":")) return line;
		return null;
	}
	
	// Replaces the line of key, unless keep_existing, or appends one to the file, which may be new
	private static void setOption(Path file, String key, String value, boolean keep_existing) throws IOException
	{
		List<String> lines = readLines(file);
		// With no match findOption gives null, and indexOf gives -1, since the read lines hold no
		// null.
		int index = lines.indexOf(findOption(lines, key));
		if (index < 0) lines.add(key+":"+value);
		else if (!keep_existing) lines.set(index, key+":"+value);
		// Files.write creates the file when absent, but its parent folder must already exist.
		Files.write(file, lines);
	}
	
	// Reloads options and resource packs once, at the first title screen after they changed
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void reloadResourcePacks(ScreenOpenEvent event)
	{
		if (resource_packs_changed && GeneralConfig.reloadResourcePacksOnChanged.get() && ModsCopiedEventHandler.isTitleScreen(event.getScreen()))
		{
			// Cleared before reloading, so later title screens do nothing.
			resource_packs_changed = false;
			Minecraft mc = Minecraft.m_91087_();
			mc.f_91066_.m_92140_();
			mc.f_91066_.m_92145_(mc.m_91099_());
			mc.m_91391_();
		}
	}
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void checkVersion(ClientPlayerNetworkEvent.LoggedInEvent event)
	{
		// When disabled, no version lookup is made at all.
		if (!GeneralConfig.versionChecker.get()) return;
		VersionChecker.CheckResult result = VersionChecker.getResult(ModList.get().getModContainerById(MODID).get().getModInfo());
		// FAILED and UP_TO_DATE results post nothing.
		if (result.status() == VersionChecker.Status.OUTDATED)
			event.getPlayer().m_213846_(Component.m_237113_(I18n.m_118938_("optionsenforcer.chat.update_available", result.target())));
	}
}
