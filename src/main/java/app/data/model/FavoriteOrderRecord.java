/*
 * Converts favorite orders in both directions between the SDK FavoriteOrder model and a record
 * that Realm can store. The FavoriteOrder constructor copies the scalar fields and takes the store
 * id from the nested Store when there is one. It then turns each OrderProduct into an
 * OrderProductRecord stamped with that id and appends them to a fresh RealmList. toFavoriteOrder
 * reverses this, rebuilding OrderProducts through OrderProductRecord.toOrderProduct. Both list
 * conversions use RxJava Observable.from(...).toList().toBlocking(), so they run synchronously on
 * the calling thread.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_data_model_FavoriteOrderRecordRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

public class FavoriteOrderRecord  extends RealmObject implements app_data_model_FavoriteOrderRecordRealmProxyInterface {
    private long favoriteOrderId;
    private String name;
    private long vendorId;
    private String vendorName;
    private boolean disabled;
    private boolean online;
    private RealmList<OrderProductRecord> orderProducts;
    /**
     * Copied from the source order's Store in the FavoriteOrder constructor, and it stays 0 when
     * that store is null. Each product record built there receives this same value.
     */
    private long storeId;

    public FavoriteOrderRecord() {
    }

    /**
     * Each product record takes this record's storeId through realmGet$storeId(), so storeId must already be set
     * before products are converted.
     */
    private OrderProductRecord toRealmProduct(OrderProduct orderProduct) {
        return new OrderProductRecord(orderProduct, this.realmGet$storeId());
    }

    private static OrderProduct toOrderProduct(OrderProductRecord orderProductRecord) {
        return orderProductRecord.toOrderProduct();
    }

    /**
     * Reads through realmGet$name, so a Realm-managed instance returns the stored value instead of
     * the plain field.
     */
    public String getName() {
        return this.realmGet$name();
    }

    /**
     * Builds a new SDK FavoriteOrder from the stored fields. store is left unset because only its
     * id was kept, and orderProducts gets a fresh ArrayList rather than this record's RealmList.
     */
    public FavoriteOrder toFavoriteOrder() {
        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = this.getFavoriteOrderId();
        favoriteOrder.name = this.getName();
        favoriteOrder.vendorId = this.getVendorId();
        favoriteOrder.vendorName = this.getVendorName();
        favoriteOrder.disabled = this.isDisabled();
        favoriteOrder.online = this.isOnline();
        RealmList<OrderProductRecord> realmOrderProducts = this.getProducts();
        // An empty product list gives an empty result, because toList emits one empty list. The
        // firstOrDefault fallback is reached only when nothing is emitted.
        List<OrderProduct> orderProducts = (List) rx.Observable.from(realmOrderProducts).map((record) -> {
            return toOrderProduct(record);
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
        favoriteOrder.orderProducts = orderProducts;
        return favoriteOrder;
    }

    public long getFavoriteOrderId() {
        return this.realmGet$favoriteOrderId();
    }

    /**
     * Returns the list field itself, not a copy, so adding to the result changes what this record
     * holds.
     */
    public RealmList<OrderProductRecord> getProducts() {
        return this.realmGet$orderProducts();
    }

    public long getStoreId() {
        return this.realmGet$storeId();
    }

    public long getVendorId() {
        return this.realmGet$vendorId();
    }

    public String getVendorName() {
        return this.realmGet$vendorName();
    }

    public boolean isDisabled() {
        return this.realmGet$disabled();
    }

    public boolean isOnline() {
        return this.realmGet$online();
    }

    public FavoriteOrderRecord(FavoriteOrder favoriteOrder) {
        this.setFavoriteOrderId(favoriteOrder.favoriteOrderId);
        this.realmSet$name(favoriteOrder.name);
        this.setVendorId(favoriteOrder.vendorId);
        this.setVendorName(favoriteOrder.vendorName);
        this.setDisabled(favoriteOrder.disabled);
        this.setOnline(favoriteOrder.online);
        // Without a Store, the storeId step is skipped rather than failing, and the record keeps
        // storeId 0.
        Store store = favoriteOrder.store;
        if (store != null) {
            this.setStoreId(store.getStoreId());
        }

        List<OrderProduct> orderProducts = favoriteOrder.orderProducts;
        // The list must exist before realmGet$orderProducts().addAll below. Otherwise realmGet$orderProducts() returns null and addAll
        // throws NullPointerException.
        this.setOrderProducts(new RealmList<>());
        // This runs after the storeId step on purpose, because toRealmProduct reads realmGet$storeId(). Moving it
        // earlier would give every product storeId 0.
        List<OrderProductRecord> realmOrderProducts = (List) rx.Observable.from(orderProducts).map((product) -> {
            return toRealmProduct(product);
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
        // Records are appended in source order, because map and toList keep the order of emission.
        // For source products A, B and C, the RealmList holds their records as A, B, C.
        this.realmGet$orderProducts().addAll(realmOrderProducts);
    }

    public void setOrderProducts(RealmList<OrderProductRecord> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    @Override
    public boolean realmGet$disabled() {
        return this.disabled;
    }

    @Override
    public long realmGet$storeId() {
        return this.storeId;
    }

    @Override
    public boolean realmGet$online() {
        return this.online;
    }

    @Override
    public String realmGet$vendorName() {
        return this.vendorName;
    }

    @Override
    public long realmGet$vendorId() {
        return this.vendorId;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$favoriteOrderId() {
        return this.favoriteOrderId;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public RealmList realmGet$orderProducts() {
        return this.orderProducts;
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
