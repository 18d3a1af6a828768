// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebSettingsBoundaryInterface (webkit AAR only).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setWebauthnSupport(int support);
}
