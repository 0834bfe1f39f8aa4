/*
 * Declares no members of its own; all behaviour comes from EnvironmentProvider.
 */
package app.storage

import app.contract.EnvironmentProvider

class GalberiaEnvironment: EnvironmentProvider
