// Stand-in for Forge's event bus: static @SubscribeEvent methods of registered classes get the events.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

public class EventBus {

    private final Set<Object> targets = new LinkedHashSet<>();

    public void register(Object target) { targets.add(target); }

    public void post(Event event) {
        for (Object target : targets) {
            // Targets must be Class objects and only static handlers run, while Forge also accepts
            // instances.
            for (Method method : ((Class<?>) target).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
