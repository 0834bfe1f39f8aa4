package app.storage

import app.contract.GalberiaConfigProvider

/**
 * Declares no members of its own; all behaviour comes from GalberiaConfigProvider.
 */
class GalberiaConfigImpl : GalberiaConfigProvider
