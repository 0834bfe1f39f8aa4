/*
 * Starts sign-in and receives activity results, reporting each through a Boolean.
 */
package googleauth

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun signIn()
}
