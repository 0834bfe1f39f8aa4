/*
 * Builds a Realm file at schema version 36 by hand and fills it with duplicate addresses, products
 * and choices. It then runs StoreRealmMigration from 36 to 51 inside one write transaction. The
 * checks cover merged duplicates, new id fields, a retyped loyalty field, and added classes and
 * fields. Classes the migration only needs to find are created empty.
 */
package app.db.migrations

import io.realm.DynamicRealm
import io.realm.RealmConfiguration
import io.realm.RealmFieldType
import io.realm.RealmList
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A file at schema version 36, with data made here, migrated to the app's version 51. */
class StoreRealmMigrationTest {

    @Test
    fun version36FileReachesVersion51WithSharedAddressesAndDistinctProducts() {
        // The configuration has no migration, so the only migration run is the explicit call
        // below.
        val realm = DynamicRealm.getInstance(RealmConfiguration.Builder().name("old.realm").schemaVersion(36).build())
        val schema = realm.schema
        val address = schema.create("RealmAddress").addField("street", String::class.java).addField("street2", String::class.java)
            .addField("city", String::class.java).addField("state", String::class.java).addField("zip", String::class.java)
            .addField("country", String::class.java)
        // Stores link to an address object rather than holding address text, which lets the
        // migration point two stores at one address.
        schema.create("RealmStore").addField("storeId", Int::class.javaPrimitiveType).addRealmObjectField("address", address)
        val choice = schema.create("RealmOrderChoice").addField("name", String::class.java).addField("quantity", Int::class.javaPrimitiveType)
        schema.create("RealmOrderProduct").addField("name", String::class.java).addField("quantity", Int::class.javaPrimitiveType)
            .addField("totalCost", Double::class.javaPrimitiveType).addField("specialInstructions", String::class.java)
            .addRealmListField("choices", choice)
        // These get no fields; the migration adds to some of them, as the RealmRecentOrder field
        // checked below shows.
        for (name in listOf("RealmUser", "RealmBaseRedeemable", "Redeemable", "RealmLoyaltyReward", "RealmRecentOrder",
                "RealmDeliveryAddress", "RealmLoyaltyRedeemableReward", "RealmStorePendingValueCard",
                "RealmStoreValueCard")) {
            schema.create(name)
        }
        schema.create("RealmBasketCustomField").addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
        schema.create("RealmLoyaltyTier").addField("currencyEarned", Int::class.javaPrimitiveType)
        schema.create("RealmLoyaltyAccount").addField("lifetimePoints", Int::class.javaPrimitiveType)
            .addField("pendingPoints", Int::class.javaPrimitiveType).addField("redeemablePoints", Int::class.javaPrimitiveType)

        realm.beginTransaction()
        // Stores 1 and 2 share street and city, so their addresses collapse into one; store 3
        // keeps its own, giving 2 addresses.
        for ((id, street) in listOf(1 to "1 Main St", 2 to "1 Main St", 3 to "9 Oak Ave")) {
            val store = realm.createObject("RealmStore")
            store.setInt("storeId", id)
            val storeAddress = realm.createObject("RealmAddress")
            storeAddress.setString("street", street)
            storeAddress.setString("city", "Springfield")
            store.setObject("address", storeAddress)
        }
        // Two identical Burgers plus Fries, each with a Cheese choice of quantity 2, so one Burger
        // and one Fries remain and the three choices collapse into one.
        for (name in listOf("Burger", "Burger", "Fries")) {
            val product = realm.createObject("RealmOrderProduct")
            product.setString("name", name)
            product.setInt("quantity", 1)
            val cheese = realm.createObject("RealmOrderChoice")
            cheese.setString("name", "Cheese")
            cheese.setInt("quantity", 2)
            product.setList("choices", RealmList<DynamicRealmObject>().apply { add(cheese) })
        }
        // An int value that must survive lifetimePoints becoming a double, read back as 7.0.
        realm.createObject("RealmLoyaltyAccount").setInt("lifetimePoints", 7)

        // The migration changes schema and data, so it runs inside the transaction opened above
        // and is committed only afterwards.
        StoreRealmMigration().migrate(realm, 36, 51)
        realm.commitTransaction()

        val stores = realm.where("RealmStore").findAll()
        assertEquals(2, realm.where("RealmAddress").findAll().size)
        assertSame(stores[0].getObject("address"), stores[1].getObject("address"))
        // The new address id is the street followed by the city, with no separator.
        assertEquals("1 Main StSpringfield", stores[0].getObject("address").getString("storeAddressId"))
        assertEquals(2, realm.where("RealmOrderProduct").findAll().size)
        assertEquals(setOf("Burger", "Fries"), realm.where("RealmOrderProduct").findAll().map { it.getString("name") }.toSet())
        // A choice's new id is its name followed by its quantity, and the three equal Cheese
        // choices leave a single row.
        assertEquals(listOf("Cheese2"), realm.where("RealmOrderChoice").findAll().map { it.getString("orderChoiceId") })
        assertEquals(RealmFieldType.DOUBLE, schema.get("RealmLoyaltyAccount").getFieldType("lifetimePoints"))
        assertEquals(7.0, realm.where("RealmLoyaltyAccount").findFirst()!!.getDouble("lifetimePoints"), 0.0)
        assertTrue(schema.get("RealmRecentOrder").hasField("isRewardsApplied"))
        assertTrue(schema.contains("RealmDiscount"))
    }
}
