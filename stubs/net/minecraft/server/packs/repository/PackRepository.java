// Stand-in for Minecraft's PackRepository: the resource packs selected.
package net.minecraft.server.packs.repository;

import java.util.List;

public class PackRepository
{
	public List<String> selected = List.of();
}
