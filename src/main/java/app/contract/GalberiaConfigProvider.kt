package app.contract

/**
 * A source of loyalty client settings, such as app.storage.GalberiaConfigImpl; callers use it by
 * type only.
 */
interface GalberiaConfigProvider
