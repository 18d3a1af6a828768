// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector (AAR only): only used as a type here.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
