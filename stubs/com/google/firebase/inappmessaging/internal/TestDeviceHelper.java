// Stand-in for com.google.firebase.inappmessaging.internal.TestDeviceHelper (AAR only): a test campaign marks a test
// device; a fresh install ends after 5 fetches.
package com.google.firebase.inappmessaging.internal;

import app.campaigns.CampaignFetchResponse;

public class TestDeviceHelper {
    private int fetchCount;
    private boolean isFreshInstall = true;
    private boolean isTestDevice;

    public void processCampaignFetch(CampaignFetchResponse response) {
        if (isTestDevice) return;
        if (isFreshInstall && ++fetchCount >= 5) {
            isFreshInstall = false;
        }
        if (response.getTestCampaign()) {
            isTestDevice = true;
        }
    }

    public boolean isAppInstallFresh() {
        return isFreshInstall;
    }

    public boolean isDeviceInTestMode() {
        return isTestDevice;
    }
}
