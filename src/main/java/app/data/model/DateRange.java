/*
 * Realm record pairing a start and an end Date. Both accessors return the fields as held, and
 * nothing here sets them or checks their order.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_DateRangeRealmProxyInterface;

import java.util.Date;

public class DateRange extends RealmObject implements app_data_model_DateRangeRealmProxyInterface {
    private Date startDate;
    private Date endDate;

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }
}
