/*
 * Normalises a calendar to the first day of its month in UTC and caches that year and Calendar's
 * zero-based month, so a date on 15 March gives month 2.
 */
package unnamed;

import java.util.Calendar;

/** A calendar month, held as its first day. */
public final class Month {
    public final Calendar firstOfMonth;
    public final int year;
    public final int month;

    public Month(Calendar calendar) {
        firstOfMonth = CalendarUtils.getUtcCalendar(calendar);
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        year = firstOfMonth.get(Calendar.YEAR);
        month = firstOfMonth.get(Calendar.MONTH);
    }
}
