// Stand-in for com.google.firebase.inappmessaging.internal.AnalyticsEventsManager (AAR only): keeps the analytics events that trigger campaigns.
package com.google.firebase.inappmessaging.internal;

import app.campaigns.CampaignFetchResponse;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsEventsManager {
    public final Set<String> contextualTriggers = new HashSet<>();

    public void updateContextualTriggers(CampaignFetchResponse response) {
        contextualTriggers.clear();
        contextualTriggers.addAll(response.getTriggerEvents());
    }
}
