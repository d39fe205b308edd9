/*
 * computeSunTimes turns a location and epoch-millisecond instant into two epoch-millisecond times
 * either side of the day's solar transit plus a flag, all stored in fields; dispatchFrame reuses
 * the same fields as throttle state for posting frame analysis, so calling one overwrites the
 * other's state.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class SolarCalculator {
	public boolean isPolarDay;
	public long sunrise;
	public long sunset;
	public boolean idle, enabled;
	public long idleMs, lastInteractionMs;
	public static SolarCalculator INSTANCE;

	public final void computeSunTimes(double latitude, double longitude, long localTime) {
		// Days since 2000-01-01 12:00 UTC.
		float d = (localTime - 946728000000L) / 8.64E07F;
		float M = 0.01720197F * d + 6.24006F;
		double meanAnomaly = M;
		double center = Math.sin(meanAnomaly) * 0.03341960161924362 + meanAnomaly;
		double center2 = Math.sin(2.0F * M) * 0.00034906598739326 + center;
		double lambda = Math.sin(M * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
		double west = -longitude / 360.0;
		double jStar = Math.round(d - 0.0009F - west) + 0.0009F + west;
		double jTransit0 = Math.sin(meanAnomaly) * 0.0053 + jStar;
		double jTransit = Math.sin(2.0 * lambda) * -0.0069 + jTransit0;
		double delta = Math.asin(Math.sin(lambda) * 0.3979486262630266); // 0.3979486262630266 = approximate value of sin(23.44 degrees)
		double phi = latitude * 0.01745329238474369;
		double sinPhi = Math.sin(phi);
		// -0.10452846616578243 = sin(-6 degrees)
		double numerator = -0.10452846616578243 - Math.sin(delta) * sinPhi;
		double cosPhi = Math.cos(phi);
		double cosW0 = numerator / (Math.cos(delta) * cosPhi);
		// cosW0 outside (-1, 1) leaves acos undefined, so both times become -1, with the flag true
		// at or above 1 and false at or below -1.
		if (cosW0 >= 1.0) {
			isPolarDay = true;
			sunrise = -1L;
			sunset = -1L;
			return;
		}
		if (cosW0 <= -1.0) {
			isPolarDay = false;
			sunrise = -1L;
			sunset = -1L;
			return;
		}
		double w0 = (float) (Math.acos(cosW0) / 6.283185307179586);
		// sunrise is transit plus w0 and sunset transit minus w0, so sunset is the earlier; the
		// flag ends false only when localTime lies strictly between them.
		sunrise = Math.round((jTransit + w0) * 8.64E07) + 946728000000L;
		sunset = Math.round((jTransit - w0) * 8.64E07) + 946728000000L;
		if (sunset < localTime && sunrise > localTime) {
			isPolarDay = false;
			return;
		}
		isPolarDay = true;
	}

	public final void dispatchFrame(SurfaceTexture surfaceTexture, FrameAnalyzer frameAnalyzer) {
		if (frameAnalyzer != null) {
			long timestamp = surfaceTexture.getTimestamp();
			// Here sunset holds the last posted timestamp and sunrise a minimum gap: with 1000 and
			// 500, a frame at 1300 is dropped and one at 1600 posted; a true flag forces a post.
			if (!isPolarDay && Math.abs(timestamp - sunset) < sunrise) {
				return;
			}
			isPolarDay = false;
			sunset = timestamp;
			BackgroundTask2.MAIN.post(new FrameAnalyzerTask(frameAnalyzer, (byte) 3));
		}
	}
}
