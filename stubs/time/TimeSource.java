// Stand-in for OneSignal core.internal.time.ITime (AAR only).
package time;

public interface TimeSource {
    long getCurrentTimeMillis();

    long getProcessUptimeMillis();
}
