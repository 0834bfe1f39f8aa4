/*
 * Declares two suspend reads, account history items and a profile, which GalberiaRepositoryImpl
 * fetches from GalberiaApi on every call.
 */
package galberia

import app.talvoza.GalberiaAccountHistoryItem as AccountHistoryItem
import app.talvoza.GalberiaProfile

interface GalberiaRepository {
    suspend fun getRewards(): List<AccountHistoryItem>
    suspend fun getProfile(): GalberiaProfile
}
