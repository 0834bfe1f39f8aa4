package events;

import java.util.concurrent.Executor;

/**
 * Registers and removes listeners for events of a given type.
 */
public interface EventBus {
    <T> void subscribe(Class<T> eventType, EventListener<? super T> listener);

    <T> void unsubscribe(Class<T> eventType, EventListener<? super T> listener);

    <T> void subscribeOn(Class<T> eventType, Executor executor, EventListener<? super T> listener);
}
