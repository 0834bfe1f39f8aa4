/*
 * Keeps app metadata in a preferences store seeded with defaults and fills it from the Galberia
 * repository. Construction starts a background fetch unless the stored copy is marked
 * backend-loaded. get reads the store and can force a fetch; fetch overwrites the store.
 */
package app.metadata

import android.content.Context
import app.galberia.GalberiaMetaDataRepository
import app.store.SharedPrefsStore
import app.store.ValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppMetaDataRepository(
	context: Context,
	val galberiaMetaDataRepository: GalberiaMetaDataRepository
) {
	private val scope = CoroutineScope(Dispatchers.IO)
	private val metaDataStore: ValueStore<AppMetaData> = SharedPrefsStore(
		context,
		"AppMetaDataRepository",
		AppMetaData::class.java,
		AppMetaData()
	)

	init {
		// Load from the backend in the background until the stored metadata comes from it.
		if (!metaDataStore.get().loadedFromBackend) {
			scope.launch {
				// Failures are dropped here, so construction never throws and the store keeps its
				// previous value.
				runCatching { galberiaMetaDataRepository.get(available = false).toAppMetaData() }
					.getOrNull()
					?.let { metaDataStore.put(it) }
			}
		}
	}

	suspend fun get(ensureLoadedFromBackend: Boolean = false): AppMetaData {
		if (!ensureLoadedFromBackend) return metaDataStore.get()

		val metadata = metaDataStore.get()
		if (metadata.loadedFromBackend) return metadata

		// Errors thrown by fetch reach the caller here, unlike in init.
		return fetch().takeIf { it.loadedFromBackend }
			?: throw IllegalStateException("Failed to load Metadata.")
	}

	suspend fun fetch(): AppMetaData {
		metaDataStore.put(galberiaMetaDataRepository.get(available = false).toAppMetaData())
		// Rereads the store instead of returning the mapped value directly.
		return metaDataStore.get()
	}

	companion object
}
