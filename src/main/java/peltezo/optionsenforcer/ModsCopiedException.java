package peltezo.optionsenforcer;

import java.util.List;

// Thrown at launch when mods were copied and Throw Exception On Mods Copied is true
public class ModsCopiedException extends RuntimeException
{
	public ModsCopiedException(List<String> copied_mod_files)
	{
		super("Copied into the mods folder: "+String.join(", ", copied_mod_files)+". Restart the game to load them.");
	}
}
