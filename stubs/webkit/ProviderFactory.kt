// Stand-in for androidx.webkit WebViewProviderFactory (webkit AAR only).
package webkit

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface ProviderFactory {
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun supportedFeatures(): Array<String>?
}
