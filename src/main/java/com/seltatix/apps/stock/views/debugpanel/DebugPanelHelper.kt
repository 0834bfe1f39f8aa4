/*
 * Carries out the export and wipe steps of the debug panel. It builds a send intent that attaches
 * the log file as a content URI. It also empties the cache directory, the default Realm and one
 * shared preferences file. Its only state is the preferences file name, so each call acts on the
 * current files and database.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.core.AuthManager
import com.zipscene.mobile.sns.R
import app.db.migrations.AppContext
import io.realm.Realm
import java.io.File

class DebugPanelHelper {
    /**
     * This is the only shared preferences file that clearSharedPrefs empties.
     */
    private val prefsName = "UserDefaults"

    // Recursively delete a file or directory
    private fun deleteRecursively(fileOrDirectory: File) {
        // Children are deleted before their directory, because File.delete removes a directory
        // only when it is empty.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursively(child)
            }
        }
        fileOrDirectory.delete()
    }

    fun createShareIntent(context: Context): Intent {
        val logFile = AppContext.logFile

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"

            // When AuthManager has a signed-in user, that user's email address becomes the
            // recipient.
            val user = AuthManager.getInstance().user
            if (user != null) {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(user.emailAddress))
            } else {
                putExtra(Intent.EXTRA_EMAIL, "")
            }
            putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.email_subject))
            putExtra(Intent.EXTRA_TEXT, "")

            // The resource is a format pattern that is filled with the package string.
            // getUriForFile requires the result to match a declared FileProvider authority, and it
            // throws if the log file lies outside that provider's paths.
            val rawFileProviderString = context.resources.getString(R.string.file_provider)
            val fileProviderString = String.format(rawFileProviderString, "com.zipscene.mobile.sns")
            val contentUri = FileProvider.getUriForFile(
                context,
                fileProviderString,
                logFile
            )
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }

        return emailIntent
    }

    fun clearCacheDir(context: Context) {
        // Only the children are removed, so the cache directory itself remains.
        for (child in context.cacheDir.listFiles()) {
            deleteRecursively(child)
        }
    }

    fun clearRealm() {
        // Every object in the default Realm is deleted inside one write transaction.
        val realm = Realm.getDefaultInstance()

        realm.run {
            beginTransaction()
            deleteAll()
            commitTransaction()
        }
    }

    fun clearSharedPrefs() {
        val prefs = AppContext.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        prefs.edit().clear().apply()
    }
}
