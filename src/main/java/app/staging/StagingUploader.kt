package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.FacebookException
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.JvmStatic
import com.facebook.internal.Utility

/**
 * Utility class for uploading images to Facebook as "staging resources".
 *
 */
object StagingUploader {
  /**
   * Uploads the given imageUri to Facebook as a staged resource, and returns the (unstarted)
   * request, so you can execute it yourself. The callback provided is handed to the request.
   *
   * The imageUri can use file: or content: schemes.
   */
    @JvmStatic
  @Throws(FileNotFoundException::class)
  fun uploadUri(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
    val path = imageUri.path
    // A file Uri whose path is null goes on to the content check instead of reaching uploadFile.
    return if (Utility.isFileUri(imageUri) && path != null) {
      uploadFile(accessToken, File(path), callback)
    } else if (Utility.isContentUri(imageUri)) {
      // Content Uris are sent as they are, and both branches label the upload "image/png" whatever
      // the image format.
      val params = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
      val requestParameters = Bundle(1)
      requestParameters.putParcelable("file", params)
      GraphRequest(accessToken, "me/staging_resources", requestParameters,
          HttpMethod.POST, callback)
    } else {
      throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
  }
    @JvmStatic
  @Throws(FileNotFoundException::class)
  fun uploadFile(accessToken: AccessToken?, file: File?,
                 callback: GraphRequest.Callback?): GraphRequest {
    // Throws FileNotFoundException if the file cannot be opened, which is why both functions
    // declare it.
    val descriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    val params = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
    // Sized for the single "file" entry that the staging_resources POST carries.
    val requestParameters = Bundle(1)
    requestParameters.putParcelable("file", params)
    return GraphRequest(accessToken, "me/staging_resources", requestParameters,
        HttpMethod.POST, callback)
  }
}
