/*
 * Tells a NightModeManager whether it is night, using one of two sources chosen by the
 * constructor. Mode 0 reads the PowerManager's power-save flag. Mode 1 uses a holder whose first,
 * second and third slots carry a Context, a LocationManager and a cached TwilightState.
 * createIntentFilter names the broadcasts that should cause a recheck, computeNightState returns 2
 * for night and 1 for day, and applyState makes the same manager call in both modes. In mode 1 the
 * answer is cached until its expiry time, so location lookups and sun calculations run only after
 * that time has passed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

/**
 * Night-mode trigger. Mode 0 follows the system power-save mode; mode 1 follows
 * the twilight computed from the last known location.
 */
public  final class NightModeTrigger extends NightModeTriggerBase {

    /**
     * The runtime type of source depends on mode, so each cast of source below is made only inside
     * the matching mode branch.
     */
    public final Object source;   // PowerManager in mode 0, the twilight holder in mode 1
  public final NightModeManager manager;
  /**
   * The Context constructor sets 0 and the LoginResultHandler constructor sets 1; any nonzero
   * value takes the twilight branches.
   */
  public final byte mode;

    public NightModeTrigger(NightModeManager scheduler, Context source) {
        super(scheduler);
      this.mode = 0;
      this.manager = scheduler;
        this.source = (PowerManager) source.getApplicationContext().getSystemService(Context.POWER_SERVICE);
  }

    @Override
    public IntentFilter createIntentFilter() {
        switch (this.mode) {
            case 0: {
                IntentFilter filter = new IntentFilter();
                filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
                return filter;
            }
            default: {
                // The twilight answer depends on the wall clock, so minute ticks and clock or time
                // zone changes all cause a recheck.
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction(Intent.ACTION_TIME_CHANGED);
                filter2.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter2.addAction(Intent.ACTION_TIME_TICK);
                return filter2;
            }
        }
    }

    @Override
    public int computeNightState() {
        switch (this.mode) {
            case 0: {
                // Power saving on counts as night (2); off counts as day (1).
                return PowerSaveUtils.isPowerSaveMode((PowerManager) this.source) ? 2 : 1;
            }
            default: {
                LoginResultHandler handler = (LoginResultHandler) this.source;
                boolean isNight = false;
                TwilightState twilightState = (TwilightState) handler.third;
                LocationManager locationManager = (LocationManager) handler.second;
                // The cached answer stays in use while its expiry time is still in the future.
                if (twilightState.expiryMs > System.currentTimeMillis()) {
                    isNight = twilightState.isNight;
                } else {
                    Location location;
                    android.content.Context ctx = (android.content.Context) handler.first;
                    Location coarseLocation = null;
                    // The network provider is asked only when this check returns 0.
                    if (JsonParser.checkPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            // A disabled provider or a thrown exception leaves coarseLocation
                            // null; the exception is only logged.
                            coarseLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    Location fineLocation = null;
                    if (JsonParser.checkPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            fineLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
                        } catch (Exception e2) {
                            Log.d("TwilightManager", "Failed to get last known location", e2);
                        }
                    }
                    // Prefer the newer of the two fixes.
                    if (fineLocation != null && (coarseLocation == null || fineLocation.getTime() > coarseLocation.getTime())) {
                        location = fineLocation;
                    } else {
                        location = coarseLocation;
                    }
                    if (location != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The calculator is created on first use and then shared through the
                        // static INSTANCE field.
                        SolarCalculator calculator = SolarCalculator.INSTANCE;
                        if (calculator == null) {
                            calculator = new SolarCalculator();
                            SolarCalculator.INSTANCE = calculator;
                        }
                        calculator.computeSunTimes(location.getLatitude(), location.getLongitude(), currentTimeMillis - 86400000L);
                        // Sunrise, sunset and isPolarDay are read after today's run and before
                        // tomorrow's run overwrites sunset.
                        calculator.computeSunTimes(location.getLatitude(), location.getLongitude(), currentTimeMillis);
                        // After today's run, isPolarDay becomes both the returned night state and
                        // the cached one.
                        boolean night = calculator.isPolarDay;
                        isNight = night;
                        long todaySunset = calculator.sunset;
                        long todaySunrise = calculator.sunrise;
                        calculator.computeSunTimes(location.getLatitude(), location.getLongitude(), currentTimeMillis + 86400000L);
                        long tomorrowSunset = calculator.sunset;
                        twilightState.isNight = night;
                        // A value of -1 in either time ends this branch with an expiry 12 hours
                        // (43,200,000 ms) ahead.
                        if (todaySunset == -1 || todaySunrise == -1) {
                            currentTimeMillis += 43200000;
                        } else {
                            // Otherwise the expiry is one minute past the next event. For example,
                            // with sunrise at 06:00, sunset at 18:00 and the time now 12:00, now
                            // is after sunrise, so expiry is tomorrow's sunset plus 60,000 ms.
                            currentTimeMillis = 60000 + (currentTimeMillis > todaySunrise ? tomorrowSunset : currentTimeMillis > todaySunset ? todaySunrise : todaySunset);
                        }
                        twilightState.expiryMs = currentTimeMillis;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Calendar field 11 is HOUR_OF_DAY, so hours 22, 23 and 0 through 5 count
                        // as night; this fallback leaves the cache untouched.
                        int i = Calendar.getInstance().get(11);
                        isNight = i < 6 || i >= 22;
                    }
                }
                return isNight ? 2 : 1;
            }
        }
    }

    @Override
    public void applyState() {
        switch (this.mode) {
            case 0: {
                this.manager.apply(true, true);
                break;
            }
            default: {
                this.manager.apply(true, true);
                break;
            }
        }
    }

    /**
     * handler must carry the Context, LocationManager and TwilightState in first, second and
     * third, because computeNightState casts each slot to that type.
     */
    public NightModeTrigger(NightModeManager scheduler, LoginResultHandler handler) {
        super(scheduler);
        this.mode = 1;
        this.manager = scheduler;
        this.source = handler;
    }
}
