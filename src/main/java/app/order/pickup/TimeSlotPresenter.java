package app.order.pickup;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import modes.CacheMode;
import app.common.StoreScheduleKtKt;
import app.core.BasketManager;
import app.core.StoreCache;
import app.delivery2.FulfillmentMode;
import app.util.LegacyDateConvertersKt;
import app.util4.BasePresenter;
import app.util4.ValueHolder;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Builds the pickup time slots for today from the store schedule and passes them to the view.
 */
public class TimeSlotPresenter extends BasePresenter<TimeSlotView> {
    //Interval between the time slots, in minutes.
    private static int slotIntervalMinutes = 15;

    private ValueHolder<StoreSchedule> scheduleHolder = new ValueHolder<>();
    private Store store;

    /**
     * Returns the basket's lead estimate in milliseconds, for example 20 min gives 1,200,000. It
     * returns 0 when there is no basket or the estimate is not positive.
     */
    private int getLeadTimeMillis() {
        int leadMillis = 0;
        Basket basket = BasketManager.getInstance().getBasket();
        if ((basket != null) && (basket.leadEstimateTimeInMins > 0)) {
            leadMillis = (int) (basket.leadEstimateTimeInMins * 60000.0);
        }
        return leadMillis;
    }

    /**
     * The schedule covers the store's advance-order days and is read from original cache data.
     */
    private StoreSchedule fetchSchedule(Store store, FulfillmentMode mode) {
        int advancedDays = StoreCache.getInstance().getAdvanceOrderDays(store, CacheMode.OriginalData);
        return StoreCache.getInstance().getStoreSchedule(store,
                mode, advancedDays, CacheMode.OriginalData);
    }

    //Estimates the earliest time for pickup, then starts getting the times and adding to a list
    private List<java.util.Date> buildAvailableTimes() {

        // No slots until a schedule has loaded.
        if (!scheduleHolder.hasValue()) return new ArrayList();

        // Without a store, the device's current time is used unchanged.
        java.util.Date currentTime = store != null ? LegacyDateConvertersKt.toLegacyDate(store.getLocalDateTime()) : new java.util.Date();

        // today in local storetime
        LocalDate today = currentTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

        var scheduleByDate = StoreScheduleKtKt.scheduleByDate(scheduleHolder.getValue());
        StartEndTime schedule = (StartEndTime) scheduleByDate.get(today);


        // A day with no schedule entry (for example, closed today) gives an empty list.
        if (schedule == null) return new ArrayList();

        List<java.util.Date> availableTimes = new ArrayList();

        java.util.Date startTime = schedule.getStartTime();
        java.util.Date endTime = schedule.getEndTime();

        //Offset from the current time: the basket lead time, but at least 30 minutes
        int offsetMillis = Math.max(getLeadTimeMillis(), 30 * 60 * 1000);

        //Assigning the start time based off of current time
        java.util.Date time = currentTime.before(startTime) ?
                new java.util.Date(Math.max(startTime.getTime() + (30 * 60 * 1000), currentTime.getTime() + offsetMillis)) :
                //Lead time
                new java.util.Date(currentTime.getTime() + offsetMillis);

        // Worked example, store already open: now is 10:07 and the lead is 20 min. The offset is
        // max(20, 30) = 30, giving 10:37, which rounds up to 10:45. If the store has not opened
        // yet, the first slot is opening time plus 30 min, or later if the offset requires it,
        // rounded up.
        time = roundUpToInterval(time);

        //Then looping through each time for the store (15 min interval) and adding to the list of times
        while (time.before(endTime) || time.equals(endTime)) {
            // The end time is included when it falls exactly on a slot.
            availableTimes.add(time);
            time = new java.util.Date(time.getTime() + (slotIntervalMinutes * 60 * 1000));
        }

        return availableTimes;
    }

    /**
     * Does nothing while no view is attached.
     */
    private void resetState() {
        if (getView() == null) return;
        getView().clearTimes();
        getView().clearSchedule();
        getView().hideSpinner();
    }

    /**
     * If the requested mode has no schedule, the pickup schedule is used. A null result after that
     * is still passed on.
     */
    private void loadSchedule(Store store, FulfillmentMode mode) {
        //Loads the schedule for the mode, falling back to the pickup schedule
        Single<StoreSchedule> create = Single.create(new Single.OnSubscribe<StoreSchedule>() {
            @Override
            public void call(SingleSubscriber<? super StoreSchedule> subscriber) {
                // No fetch is made once the subscriber has unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        StoreSchedule schedule = fetchSchedule(store, mode);
                        if (schedule == null) {
                            schedule = fetchSchedule(store, FulfillmentMode.PICKUP);
                        }
                        subscriber.onSuccess(schedule);
                    } catch (Throwable throwable) {
                        // The error is logged and then forwarded, so the view shows its error
                        // state.
                        Timber.e(throwable);
                        subscriber.onError(throwable);
                    }
                }
            }
        });
        //Fetching the schedules
        addSubscription(create.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<StoreSchedule>() {
                    @Override
                    public void onError(Throwable error) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showError();
                    }

                    @Override
                    public void onSuccess(StoreSchedule storeSchedule) {

                        // The schedule is stored before the view check, so later initialize calls
                        // return early even if no view was attached here.
                        scheduleHolder.setValue(storeSchedule);
                        if (getView() == null) return;
                        //Showing the times available for the store
                        getView().hideLoading();
                        getView().showSchedule(storeSchedule);
                        getView().showDates(getAvailableDates(storeSchedule));
                        // This must run after the value is set above, because buildAvailableTimes
                        // reads scheduleHolder.
                        getView().showTimes(buildAvailableTimes());
                    }
                }));
    }

    private List<LocalDate> getAvailableDates(StoreSchedule schedule) {
        return StoreScheduleKtKt.getScheduleDates(schedule);
    }

    //Round the time to next 15 minute mark
    private java.util.Date roundUpToInterval(java.util.Date inputDate) {
        // Seconds are dropped before rounding, so 10:45:30 becomes 10:45:00 and 10:37:20 becomes
        // 10:45:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputDate);
        // Reset seconds and milliseconds to zero
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calculate the number of minutes to round up to the nearest interval
        int minutes = calendar.get(Calendar.MINUTE);
        int remainder = minutes % slotIntervalMinutes;

        if (remainder > 0) calendar.add(Calendar.MINUTE, slotIntervalMinutes - remainder);

        return calendar.getTime();
    }

    /**
     * Only proceeds when no schedule is held yet. The store and mode from later calls are then
     * ignored.
     */
    public void initialize(Store store, FulfillmentMode mode) {
        //If the schedule has been loaded, do not continue
        if (scheduleHolder.hasValue()) return;

        this.store = store;
        resetState();
        fetchSchedules(store, mode);
    }

    public void fetchSchedules(Store store, FulfillmentMode mode) {
        if (getView() != null) getView().showLoading();

        loadSchedule(store, mode);
    }

    /**
     * A null time gives a null time wanted, meaning no specific time.
     */
    public void setTimeWanted(java.util.Date time) {
        BasketTimeWanted timeWanted = null;
        if (time != null) {
            timeWanted = new BasketTimeWanted(new org.joda.time.DateTime(time));
        }
        getView().showTimeWanted(timeWanted);
    }
}
