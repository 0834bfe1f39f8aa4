/*
 * Keeps the signed-in user in memory, publishes it to observers and saves it to a Room database in
 * the background. On construction it blocks until the stored user, or EMPTY, is loaded. Login and
 * logout take a mutex, replace the in-memory user, emit it, then queue a database write. Readers
 * get a user only when it is complete.
 */
package app.profile

import android.content.Context
import app.model.store.UserProfile
import app.talvoza.UserResponse
import app.result.Optional
import galberia.UserStorage
import com.seltatix.apps.stock.user.storage.ApplicationUserDatabase
import androidx.room.Room
import rx.subjects.BehaviorSubject
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import rx.Observable

class UserRepository(
    applicationContext: Context,
    private val oloTokenProvider: OloTokenProvider
) : UserStorage {
    /**
     * A single worker thread, so database loads and writes run in launch order.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    /**
     * Upgrades from schema version 2 drop and recreate the tables instead of migrating.
     */
    private val database: ApplicationUserDatabase =
        Room.databaseBuilder(
            applicationContext,
            ApplicationUserDatabase::class.java,
            "user-db"
        )
            .fallbackToDestructiveMigrationFrom(2)
            .build()

    private val userStore: UserStore = database.userStore()

    private val currentUser = AtomicReference<ApplicationUser>()
    /**
     * The subject replays its latest value to each new subscriber.
     */
    private val userSubject = BehaviorSubject.create<ApplicationUser>()
    private val updateMutex = Mutex()

    /**
     * Blocks the constructing thread until the stored row is read on the worker thread, so the
     * first call already sees it.
     */
    init {
        runBlocking {
            withContext(scope.coroutineContext) {
                currentUser.set(userStore.get() ?: ApplicationUser.EMPTY)
                userSubject.onNext(currentUser.get())
            }
        }
    }

    override fun observeUser(): Observable<Optional<UserProfile>> =
        userSubject.map(UserToOptional)

    override fun getValidUser(): UserProfile? {
        return currentUser.get().run {
            if (isIncomplete()) {
                null
            } else {
                this
            }
        }
    }

    override fun getGalberiaTokenString(): String? {
        return currentUser.get().run {
            if (isIncomplete()) {
                null
            } else {
                galberiaToken.token
            }
        }
    }

    /**
     * The Olo token exchange runs while the mutex is held, so concurrent logins apply one at a
     * time.
     */
    override fun loginOrUpdateUser(userResponse: UserResponse): UserProfile =
        runBlocking {
            updateMutex.withLock {
                updateUser(
                    userResponse.fromUserResponse(
                        oloTokenProvider.exchangeToken(userResponse.accessToken.token)
                    )
                )
                currentUser.get()
            }
        }

    override fun logout() =
        runBlocking {
            updateMutex.withLock {
                updateUser(ApplicationUser.EMPTY)
            }
        }

    private fun updateUser(user: ApplicationUser) {
        // This only checks that the mutex is locked, not which caller holds it.
        check(updateMutex.isLocked) { "Unsafe update user operation, updateUserMutex should be locked." }

        currentUser.set(user)
        userSubject.onNext(currentUser.get())

        syncUserState()
    }

    // Writes the in-memory user to the database, replacing the stored row when the user id changed.
    private fun syncUserState() {
        // Reads currentUser when the task runs, so each queued sync writes the latest user.
        scope.launch {
            currentUser.get().let {
                val storedUser = userStore.get() ?: ApplicationUser.EMPTY
                if (it != storedUser) {
                    // The same id updates in place. A different id, including logout to EMPTY,
                    // clears the table and inserts the new row in one transaction.
                    if (it.userId == storedUser.userId) {
                        userStore.update(it)
                    } else {
                        database.runInTransaction {
                            userStore.clear()
                            userStore.insert(it)
                        }
                    }
                }
            }
        }
    }
}
