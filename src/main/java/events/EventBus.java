package events;

import com.google.firebase.events.EventHandler;
import java.util.concurrent.Executor;

/**
 * Registers and removes listeners for events of a given type.
 */
public interface EventBus {
    <T> void subscribe(Class<T> eventType, EventHandler<? super T> listener);

    <T> void unsubscribe(Class<T> eventType, EventHandler<? super T> listener);

    <T> void subscribeOn(Class<T> eventType, Executor executor, EventHandler<? super T> listener);
}
