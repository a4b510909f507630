/*
 * Declares the mod's general options on a Forge config spec and binds that spec to a file on disk.
 * The static initializer registers every option through init and then builds CONFIG, so the value
 * fields are filled before any other member is used. loadConfig attaches a built spec to an
 * autosaving night-config file, and from then on the value fields' get and set calls work on live
 * values. Two helpers turn string lists into one comma-separated string and back.
 */
package peltezo.optionsenforcer.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GeneralConfig
{
	/**
	 * Shared builder that init registers options on; CONFIG is built from it once, in the static
	 * initializer.
	 */
	private static final ForgeConfigSpec.Builder CONFIG_BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec CONFIG;

	// Config category and option names
	public static final String CONFIGCAT_GENERAL = "general";
	/**
	 * Each option key is CONFIGCAT_GENERAL, a dot, then one of these names, for example
	 * "general.Mods Carryover Folder"; the dot nests the option inside the general section, and
	 * the spaces stay part of the key.
	 */
	public static final String CFGNAME_MODS_CARRYOVER = "Mods Carryover Folder";
	public static final String CFGNAME_NEW_RESOURCE_PACKS_ARE_HIGHEST_PRIORITY = "New Resource Packs Are Highest Priority";
	public static final String CFGNAME_OPTIONS_ENFORCEMENT = "Options Enforcement";
	public static final String CFGNAME_RELOAD_RESOURCE_PACKS_ON_CHANGED = "Reload Resource Packs On Changed";
	public static final String CFGNAME_RESOURCE_PACKS_TO_INCLUDE = "Resource Packs To Include";
	public static final String CFGNAME_THROW_EXCEPTION_ON_MODS_COPY = "Throw Exception On Mods Copied";
	public static final String CFGNAME_TITLE_CLASS_PATHS = "Title Class Paths";
	public static final String CFGNAME_VERSION_CHECKER = "Version Checker";
	
	// Config fields
	public static ForgeConfigSpec.ConfigValue<String> modsCarryoverFolder;
	public static ForgeConfigSpec.BooleanValue newResourcePacksAreHighestPriority;
	public static ForgeConfigSpec.ConfigValue<ArrayList<String>> optionsEnforcement;
	public static ForgeConfigSpec.BooleanValue reloadResourcePacksOnChanged;
	public static ForgeConfigSpec.ConfigValue<ArrayList<String>> resourcePacksToInclude;
	public static ForgeConfigSpec.BooleanValue throwExceptionOnModsCopied;
	public static ForgeConfigSpec.ConfigValue<ArrayList<String>> titleClassPaths;
	public static ForgeConfigSpec.BooleanValue versionChecker;
	
	// Marker word for Options Enforcement entries that should not overwrite existing values
	public static final String CFGVALUE_DEFAULT_PARAMETER = "default";
	
	/**
	 * init must run before build, because build only captures options already defined on the
	 * builder; CONFIG is final, so this block is the only place it can be assigned.
	 */
	static
	{
		init(CONFIG_BUILDER);
		CONFIG = CONFIG_BUILDER.build();
	}
	
    /**
     * Builds a file config at path with synchronized access, autosave and REPLACE writing mode,
     * loads the stored contents, then hands it to the spec. Loading comes before setConfig so the
     * spec is bound to the values already on disk.
     */
    public static void loadConfig(ForgeConfigSpec config, String path)
    {
        CommentedFileConfig file = CommentedFileConfig.builder(new File(path))
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        file.load();
        config.setConfig(file);
    }
	
	public static void init(ForgeConfigSpec.Builder config)
	{
		modsCarryoverFolder = config
				.comment("Mod files placed in this folder will get copied into the mods folder during launch, if they're not there already. After copying, you will need to re-launch the game to load the copied mods. See the Throw Exception On Mods Copied config option.")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_MODS_CARRYOVER,"mods-carryover");
		
		newResourcePacksAreHighestPriority = config
				.comment("If true: entries from Resource Packs To Include are added with higher priority than those already listed in the user's \"resourcePacks\" option if they're not already listed.",
						"If false: novel entries are added with lower priority.")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_NEW_RESOURCE_PACKS_ARE_HIGHEST_PRIORITY,true);
		
		// Starts as an empty list; worldRestart flags the option as needing a world restart to
		// apply, and the optional trailing word matches CFGVALUE_DEFAULT_PARAMETER.
		optionsEnforcement = config
				.comment(
						"Each string entry should specify a target file, followed by a pipe, followed by a config value to assign.",
						"Optionally, it may be followed by an additional pipe, and the word default, if you don't want the value to overwrite already-existing values.",
						"Example 1: \"options.txt|renderDistance:10\"",
						"Example 2: options.txt|key_key.sprint:42|default")
				.worldRestart()
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_OPTIONS_ENFORCEMENT, new ArrayList());
		
		reloadResourcePacksOnChanged = config
				.comment("Reloads your Resource Packs at the main menu screen if they have changed as a result of Options Enforcement values")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_RELOAD_RESOURCE_PACKS_ON_CHANGED,true);
		
		resourcePacksToInclude = config
				.comment("File names in the resourcepacks folder to enable, listed in priority order from lowest to highest.", "Do not include \"options.txt|resourcePacks:xxxx\" in the Options Enforcement entry or it will override this.")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_RESOURCE_PACKS_TO_INCLUDE, new ArrayList());
		
		throwExceptionOnModsCopied = config
				.comment("If true, crashes the game with a ModsCopiedException if any files were copied to the mods folder from the folder specified in Mods Carryover Folder, so that you can restart the game and load those mods faster than waiting until the main menu. If false, you'll instead get a reminder to restart right before the main menu.")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_THROW_EXCEPTION_ON_MODS_COPY,false);
		
		// Entries are compared with the screen's class name, so they must be fully qualified names.
		titleClassPaths = config
				.comment("List of canonical class paths for screens that count as title screens.",
						"These screens will be candidates for interruption with a warning message whenever mods are copied from the "+CFGNAME_MODS_CARRYOVER+" folder.",
						"This is primarily intended for packs that use a non-vanilla title screen.")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_TITLE_CLASS_PATHS, new ArrayList<String>(Arrays.asList(
						"net.minecraft.client.gui.screens.TitleScreen")));
		
		versionChecker = config
				.comment("Displays a client-side chat message on login if there's an update available.")
				.define(CONFIGCAT_GENERAL+"."+CFGNAME_VERSION_CHECKER,true);
	}

	
	/**
	 * Joins the entries into one string, trimming each one and putting ", " between neighbours.
	 * For example [" a", "b "] gives "a, b", and an empty list gives an empty string. A null list
	 * or a null entry throws.
	 */
	public static String unpackArrayListValues(ArrayList<String> arraylist)
	{
		StringBuilder sb = new StringBuilder();
		
		for (int i=0; i<arraylist.size(); i++)
		{
			String s = arraylist.get(i);
			sb.append(s.substring(0,s.length()).trim());
			// The index check keeps the separator off the final entry.
			if (i<arraylist.size()-1) sb.append(", ");
		}
		
		return sb.toString();
	}

	/**
	 * Inverse of unpackArrayListValues: splits on every comma and trims each piece, so "a, b"
	 * gives [a, b]. An entry that itself contained a comma comes back as two entries.
	 */
	public static ArrayList<String> synthesizeStringIntoArrayList(String string)
	{
		ArrayList<String> arraylist_out = new ArrayList<String>();
		for (String s : string.split(",")) arraylist_out.add(s.trim());
		return arraylist_out;
	}
	
	/**
	 * Each setter writes through its value field, which the static initializer has already
	 * defined.
	 */
	public static void setModsCarryoverFolder(String newValue) {modsCarryoverFolder.set(newValue);}
	public static void setOptionsEnforcement(ArrayList<String> newValue) {optionsEnforcement.set(newValue);}
	public static void setReloadResourcePacksOnChanged(boolean newValue) {reloadResourcePacksOnChanged.set(newValue);}
	public static void setThrowExceptionOnModsCopied(boolean newValue) {throwExceptionOnModsCopied.set(newValue);}
	public static void setTitleClassPaths(ArrayList<String> newValue) {titleClassPaths.set(newValue);}
	public static void setVersionChecker(boolean newValue) {versionChecker.set(newValue);}

	
}
