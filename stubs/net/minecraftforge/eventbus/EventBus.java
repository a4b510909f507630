// Stand-in for Forge's EventBus: calls the public @SubscribeEvent methods of registered objects that take the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.*;

public class EventBus
{
	// Copied on write, so a handler may unregister itself during post
	private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) { listeners.addIfAbsent(target); }
	public void unregister(Object target) { listeners.remove(target); }

	public boolean post(Event event)
	{
		for (Object target : listeners)
			for (Method method : target.getClass().getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
				{
					try { method.invoke(target, event); }
					catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
				}
		return false;
	}
}
