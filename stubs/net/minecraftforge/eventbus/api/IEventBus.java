// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    List<Consumer<Object>> listeners();

    static IEventBus create() {
        List<Consumer<Object>> listeners = new ArrayList<>();
        return () -> listeners;
    }

    default <T> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners().add(event -> { if (type.isInstance(event)) listener.accept((T) event); });
    }

    default void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners().add(event -> {
                try {
                    if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * Unlike Forge, post returns nothing and ignores priorities and cancellation; listeners run in
     * the order they were added.
     */
    default void post(Object event) { listeners().forEach(listener -> listener.accept(event)); }
}
