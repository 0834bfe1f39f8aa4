package app.contract

/**
 * The loyalty back end's environment, such as app.storage.GalberiaEnvironment; callers use it by
 * type only.
 */
interface EnvironmentProvider
