// Stand-in for Minecraft's I18n: texts from assets/<key's first part>/lang/en_us.json; a key not found is its own.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class I18n
{
	public static String m_118938_(String key, Object... args)
	{
		InputStream in = I18n.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json");
		Map<String, Object> texts = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
		return String.format(String.valueOf(texts.getOrDefault(key, key)), args);
	}
}
