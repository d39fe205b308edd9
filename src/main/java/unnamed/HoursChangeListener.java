package unnamed;

/** Told the automatic update interval picked, in hours. */
public interface HoursChangeListener {
    void onHoursChanged(int hour);
}
