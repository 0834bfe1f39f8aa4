/*
 * Keeps one holder for a ServiceExtension, created by the first register call; later calls log a
 * warning and leave it unchanged.
 */
package app.core;

import logging.Logger;
import app.order2.ServiceExtension;

public class RepositoryHolder {

    private static RepositoryHolder instance;
    private ServiceExtension repository;

    private RepositoryHolder(ServiceExtension serviceExtension) {
        repository = serviceExtension;
    }

    public static void register(ServiceExtension serviceExtension) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new RepositoryHolder(serviceExtension);
    }

}
