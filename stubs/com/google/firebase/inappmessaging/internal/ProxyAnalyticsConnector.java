// Stand-in for com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector (AAR only): takes the connector once available.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public class ProxyAnalyticsConnector {
    public volatile AnalyticsConnector instance;

    /** The whenAvailable lambda. */
    public static void a(ProxyAnalyticsConnector proxy, Provider<AnalyticsConnector> provider) {
        proxy.instance = provider.get();
    }
}
