/*
 * Keeps one session holder, created by the first register call; later calls log a warning and are
 * ignored.
 */
package app.core;

import logging.Logger;
import app.order2.ServiceMarker;

public class SessionManager {

    private static SessionManager instance;
    private final String identifier;
    private ServiceMarker sessionRepository;

    private SessionManager(String identifier, ServiceMarker sessionService) {
        this.identifier = identifier;
        this.sessionRepository = sessionService;
    }

    public static void register(String identifier, ServiceMarker sessionService) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new SessionManager(identifier, sessionService);
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * AuthManager calls this while clearing caches. Since getInstance returns null before
     * register, that call fails and is only logged there.
     */
    public void logout() {
        sessionRepository.reset();
    }


}
