// Stand-in for Forge's ForgeConfigSpec: options with a default and a comment, kept in a NightConfig config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.*;

public class ForgeConfigSpec
{
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	// Puts the default in place of a missing or wrongly typed value, sets the comments, and saves a file
	public void setConfig(CommentedConfig config)
	{
		for (ConfigValue<?> value : values)
		{
			if (!value.defaultValue.getClass().isInstance(config.get(value.path))) config.set(value.path, value.defaultValue);
			config.setComment(value.path, value.comment);
			value.config = config;
		}
		// Saves every time, whereas Forge saves only after correcting a value.
		if (config instanceof FileConfig file) file.save();
	}

	public static class Builder
	{
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
		/**
		 * Ignored here, while Forge marks the following values as needing a world restart.
		 */
		public Builder worldRestart() { return this; }
		public <T> ConfigValue<T> define(String path, T defaultValue) { return new ConfigValue<>(this, path, defaultValue); }
		public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(this, path, defaultValue); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}

	public static class ConfigValue<T>
	{
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private CommentedConfig config;

		ConfigValue(Builder builder, String path, T defaultValue)
		{
			this.path = List.of(path.split("\\."));
			this.defaultValue = defaultValue;
			comment = builder.comment;
			builder.values.add(this);
		}

		public T get() { return config.get(path); }
		public void set(T value) { config.set(path, value); }
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(Builder builder, String path, boolean defaultValue) { super(builder, path, defaultValue); }
	}
}
