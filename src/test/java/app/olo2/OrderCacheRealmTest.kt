/*
 * Saves a recent order through OloOrderService and reads it back through OrderCache in CachedData
 * mode. The order's store name comes from a StoreRecord already written to the default Realm, not
 * from the store passed in. The order of steps matters: the app context and the default Realm
 * configuration come first, then the store record is committed, then the service is registered
 * with OrderCache before the read.
 */
package app.olo2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.OrderCache
import app.data.model.StoreRecord
import app.db.migrations.AppContext
import com.seltatix.DrabeLioCoreSDK.Models.Address
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import io.realm.Realm
import io.realm.RealmConfiguration
import modes.CacheMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.OwnProcessRunner
import org.robolectric.annotation.Config

/** The recent-orders cache: an order saved through the order service is read back with its store found by storeId. */
@RunWith(OwnProcessRunner::class)
@Config(application = Application::class)
class OrderCacheRealmTest {

    @Test
    fun savedRecentOrderComesBackFromTheCacheWithItsStoredStore() {
        AppContext.initialize(ApplicationProvider.getApplicationContext())
        // Set before the first getDefaultInstance, so that call opens with this configuration.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(51).build())
        val store = Store().apply { storeId = 7; setName("Downtown"); storeNumber = "0007"
            setAddress(Address("1 Main St", null, "Springfield", "IL", "62701", "US")) }
        // The transaction is committed and the instance closed before the save, so the store
        // record is already in the Realm.
        Realm.getDefaultInstance().apply { beginTransaction(); copyToRealmOrUpdate(StoreRecord(store)); commitTransaction(); close() }
        val service = OloOrderService()
        OrderCache.register(service)

        val order = RecentOrder().apply {
            orderId = "A1"; orderRef = "R1"; orderProducts = listOf(); unavailableProducts = listOf(); orderFees = listOf()
            orderDiscounts = listOf(); customFields = listOf()
        }
        // The store passed here carries only storeId 7; the assertion on "Downtown" shows the name
        // is found from the stored record.
        service.saveRecentOrder(order, Store().apply { storeId = 7 })

        val cached = OrderCache.getInstance().getRecentOrders(CacheMode.CachedData)
        assertEquals(listOf("A1"), cached.map { it.orderId })
        assertEquals("Downtown", cached[0].store.name)
    }
}
