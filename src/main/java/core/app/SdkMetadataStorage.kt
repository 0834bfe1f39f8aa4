package core.app

import android.content.Context
import android.content.SharedPreferences
import java.util.EnumSet
import com.braze.enums.BrazeSdkMetadata
import com.braze.support.getCacheFileSuffix
import com.braze.support.c as SdkMetadataUtils

/**
 * Persists SDK metadata tags in user-specific shared preferences.
 */
class SdkMetadataStorage(context: Context, userId: String, apiKey: String) {

  // User-specific storage
  private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
    "com.braze.storage.sdk_metadata_cache" + getCacheFileSuffix(context, userId, apiKey),
    Context.MODE_PRIVATE
  )

  /**
   * Stores the given SdkMetadata.
   *
   * @param sdkMetadata - Set of SdkMetadata
   */
  fun saveSdkMetadata(sdkMetadata: EnumSet<BrazeSdkMetadata>) {
    // apply() writes in the background, but reads in this process see the new set at once.
    sharedPreferences.edit().putStringSet(SDK_METADATA_TAGS, SdkMetadataUtils.a(sdkMetadata) as Set<String>).apply()
  }

  /**
   * Compare new metadata to the one that we have stored, if different, return the new set of metadata, otherwise null.
   *
   * @param newSdkMetadata - EnumSet of the new metadata that we want to compare to the stored one.
   * @return - return null is there is no difference
   */
  fun getChangedSdkMetadata(newSdkMetadata: EnumSet<BrazeSdkMetadata>): EnumSet<BrazeSdkMetadata>? {
    // A missing key reads as an empty set, so empty new metadata on first run reports no change.
    val previouslySavedTags = sharedPreferences.getStringSet(SDK_METADATA_TAGS, setOf())
    // If all currently stored tags match the new tags, then we do nothing.
    return if (SdkMetadataUtils.a(newSdkMetadata) == previouslySavedTags) {
      null
    } else {
      // Nothing is saved here; [saveSdkMetadata] must be called separately to record the new set.
      newSdkMetadata
    }
  }

  companion object {

    // Key of the stored metadata tags.
    private const val SDK_METADATA_TAGS = "tags"
  }
}
