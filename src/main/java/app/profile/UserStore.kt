/*
 * Room queries on the user table, which the repository clears before each insert; get returns null
 * when the table is empty.
 */
package app.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserStore {
    @Query("delete from user")
    fun clear()

    @Insert
    fun insert(vararg user: ApplicationUser)

    @Update
    fun update(vararg user: ApplicationUser)

    @Query("select * from user")
    fun get(): ApplicationUser?
}
