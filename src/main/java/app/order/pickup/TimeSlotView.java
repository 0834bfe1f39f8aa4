/*
 * TimeSlotPresenter drives these callbacks: clearing and spinner calls reset the screen, the
 * loading and error calls bracket a schedule fetch, and the show calls render the schedule, dates,
 * times and chosen time.
 */
package app.order.pickup;

import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.time.LocalDate;
import java.util.List;

public interface TimeSlotView {
    void clearSchedule();

    void hideSpinner();

    void clearTimes();

    void hideLoading();

    void showSchedule(StoreSchedule schedule);

    void showDates(List<LocalDate> dates);

    void showTimes(List<java.util.Date> times);

    void showError();

    void showLoading();

    void showTimeWanted(BasketTimeWanted timeWanted);
}
