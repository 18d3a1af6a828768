// Stand-in for com.google.firebase.inappmessaging.internal.MetricsLoggerClient (AAR only): only its logger interface is used.
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] content);
    }
}
