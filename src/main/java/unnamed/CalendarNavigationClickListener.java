package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

/**
 * A {@link View.OnClickListener} that moves the {@link PickerFragment} by one month relative
 * to the visible months when a navigation button is clicked.
 */
public final class CalendarNavigationClickListener implements View.OnClickListener {

    public final byte mode;

    public final PickerFragment calendar;
    public final com.google.android.material.datepicker.c materialCalendar;

    public CalendarNavigationClickListener(PickerFragment calendar, com.google.android.material.datepicker.c materialCalendar, byte mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.materialCalendar = materialCalendar;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Mode 0 targets one month before the position returned by S0().
                int targetMonth = ((LinearLayoutManager) calendar.recyclerView.getLayoutManager()).S0() - 1;
                Calendar firstOfMonth = CalendarUtils.getUtcCalendar(materialCalendar.c.v.v);
                // The position is a month offset from the start calendar: position 3 gives three
                // months later.
                firstOfMonth.add(Calendar.MONTH, targetMonth);
                calendar.setCurrentMonth(new Month(firstOfMonth));
            }
            default -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) calendar.recyclerView.getLayoutManager();
                View firstVisible = layoutManager.U0(0, layoutManager.v(), false);
                int targetMonth;
                // When no month is visible, -1 becomes 0 after the increment, which is the start
                // month itself.
                if (firstVisible == null) {
                    targetMonth = -1;
                } else {
                    targetMonth = LayoutPositions.getPosition(firstVisible);
                }
                // The other mode targets one month after the first visible one: position 2 gives
                // three months after the start.
                targetMonth++;
                Calendar firstOfMonth = CalendarUtils.getUtcCalendar(materialCalendar.c.v.v);
                firstOfMonth.add(Calendar.MONTH, targetMonth);
                calendar.setCurrentMonth(new Month(firstOfMonth));
            }
        }
    }
}
