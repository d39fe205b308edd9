/*
 * Moves a month picker one month back or forward from what its RecyclerView currently shows. Each
 * list position is treated as a month offset from startMonth. A click reads a visible position
 * from the LinearLayoutManager and adds or subtracts one. It then adds that many months to a UTC
 * copy of startMonth's first day and hands the resulting Month to the picker.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

/**
 * A {@link View.OnClickListener} that moves the {@link PickerFragment} by one month relative
 * to the visible months when a navigation button is clicked.
 */
public final class CalendarNavigationClickListener implements View.OnClickListener {

    /**
     * Selects the direction: 0 steps back from the last visible month, and any other value steps
     * forward from the first visible one.
     */
    public final byte mode;

    public final PickerFragment calendar;
    public final Month startMonth;

    public CalendarNavigationClickListener(PickerFragment calendar, Month startMonth, byte mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.startMonth = startMonth;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Mode 0 targets one month before the last visible one.
                int targetMonth = ((LinearLayoutManager) calendar.recyclerView.getLayoutManager()).findLastVisibleItemPosition() - 1;
                // A fresh UTC calendar is built on each click, so startMonth itself is never
                // shifted.
                Calendar firstOfMonth = CalendarUtils.getUtcCalendar(startMonth.firstOfMonth);
                firstOfMonth.add(Calendar.MONTH, targetMonth);
                calendar.setCurrentMonth(new Month(firstOfMonth));
            }
            default -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) calendar.recyclerView.getLayoutManager();
                // For example, with startMonth in January and first visible position 3 (April),
                // the target becomes 4 and the picker is set to May.
                int targetMonth = layoutManager.findFirstVisibleItemPosition();
                targetMonth++;
                Calendar firstOfMonth = CalendarUtils.getUtcCalendar(startMonth.firstOfMonth);
                firstOfMonth.add(Calendar.MONTH, targetMonth);
                calendar.setCurrentMonth(new Month(firstOfMonth));
            }
        }
    }
}
