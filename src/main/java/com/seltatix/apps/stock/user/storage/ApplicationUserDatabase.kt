/*
 * Room database base class that exposes the UserStore accessor.
 */
package com.seltatix.apps.stock.user.storage

import androidx.room.RoomDatabase
import app.profile.UserStore

abstract class ApplicationUserDatabase : RoomDatabase() {
    abstract fun userStore(): UserStore
}
