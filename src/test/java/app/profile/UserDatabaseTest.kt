/*
 * Saves, reads, updates and clears the one stored user through ApplicationUserDatabase's
 * userStore. Every query is submitted to a single-thread executor, and the test waits for the
 * result. The database and executor are fields built for each test instance and released in
 * tearDown.
 */
package app.profile

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.seltatix.apps.stock.user.storage.ApplicationUserDatabase
import java.util.concurrent.Executors
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The plain Application stands in for the app's own Application class until that class compiles.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDatabaseTest {
    // Room refuses queries on the main thread; UserRepository also uses one background thread.
    private val executor = Executors.newSingleThreadExecutor()

    // Built the way UserRepository builds it (UserRepository itself needs classes not yet in the tree).
    private val database: ApplicationUserDatabase =
        Room.databaseBuilder(
            ApplicationProvider.getApplicationContext(),
            ApplicationUserDatabase::class.java,
            "user-db"
        )
            .fallbackToDestructiveMigrationFrom(2)
            .build()

    @After
    fun tearDown() {
        // The database is closed before the executor that ran its queries shuts down.
        database.close()
        executor.shutdown()
    }

    /**
     * get blocks the test thread until the query finishes; an exception in the block comes back
     * wrapped in an ExecutionException.
     */
    private fun <T> onDb(block: () -> T): T = executor.submit(block).get()

    @Test
    fun savesAndReadsBackTheSignedInUser() {
        val store = database.userStore()
        val user = ApplicationUser(
            userId = "u-1",
            firstName = "Ada",
            lastName = "Lovelace",
            emailAddress = "ada@example.com",
            birthdayDate = LocalDate(1990, 12, 10),
            userProfileExtra = UserProfileExtra(
                anniversaryDate = null,
                pushOptIn = true,
                emailOptIn = false,
                favoriteStoreGalberiaId = 42L,
                favoriteStoreNumber = "0042",
                userAsQrCode = null,
                createdAt = LocalDate(2020, 1, 2)
            ),
            galberiaToken = GalberiaToken("galberia-token"),
            oloToken = OloToken("olo-token")
        )

        // A new database holds no user, so get returns null.
        assertNull(onDb { store.get() })
        // Clearing and inserting in one transaction means a reader sees either the old row set or
        // the new user, never an empty table between them.
        onDb { database.runInTransaction { store.clear(); store.insert(user) } }
        assertEquals(user, onDb { store.get() })

        // copy also sets userProfileExtra to null, so the round trip covers a missing nested
        // object as well as changed fields.
        val renamed = user.copy(firstName = "Augusta", contactNumber = "555-0100", userProfileExtra = null)
        onDb { store.update(renamed) }
        assertEquals(renamed, onDb { store.get() })

        onDb { store.clear() }
        // After clear, get returns null again, as on the empty database.
        assertNull(onDb { store.get() })
    }
}
