// Stand-in for org.chromium.support_lib_boundary.StaticsBoundaryInterface (shipped inside the androidx.webkit AAR).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
    String getVariationsHeader();
}
