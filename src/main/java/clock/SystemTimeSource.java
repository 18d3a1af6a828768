/*
 * Supplies wall-clock time and time since this process started, both in milliseconds.
 */
package clock;

import android.os.SystemClock;

import time.TimeSource;

public final class SystemTimeSource implements TimeSource {
    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long getProcessUptimeMillis() {
        // Both terms use the uptime clock, which excludes deep sleep, so the difference shares
        // that basis.
        return SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis();
    }
}
