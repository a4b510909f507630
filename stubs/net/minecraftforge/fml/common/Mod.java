// Stand-in for Forge's @Mod: marks the mod's main class, which FML constructs at launch.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
	String value();

	@Retention(RetentionPolicy.RUNTIME)
	@interface EventBusSubscriber {}
}
