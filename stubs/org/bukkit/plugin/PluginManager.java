// Stand-in for the Bukkit API: finds the @EventHandler methods of listeners and calls them in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method, EventPriority priority) {
	}
	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(listener, method, method.getAnnotation(EventHandler.class).priority()));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}
	/** Calls each handler that takes this event; one that throws is reported and the others still run. */
	public void callEvent(Object event) {
		for(Handler handler : handlers) {
			if(handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch(ReflectiveOperationException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.method());
					(e.getCause() == null ? e : e.getCause()).printStackTrace();
				}
			}
		}
	}
}
