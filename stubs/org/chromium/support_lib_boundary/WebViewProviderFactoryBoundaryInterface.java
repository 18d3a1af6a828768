// Stand-in for org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (shipped inside the androidx.webkit AAR).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
