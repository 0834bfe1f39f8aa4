/*
 * Interface for receiving activity results and starting a sign-in.
 */
package app.auth.facebook

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun signIn()
}
