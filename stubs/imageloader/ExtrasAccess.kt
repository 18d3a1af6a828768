// Stand-in for coil3 ImageRequest.getExtra / Options.getExtra (AAR only): the own value, else the defaults', else the key's default.
package imageloader

import request.DecodeOptions
import request.ExtraKey
import request.LoadRequest

object ExtrasAccess {
    @JvmStatic
    fun requestExtra(request: LoadRequest, key: ExtraKey): Any? =
        request.extras.values[key] ?: request.defaults.extras.values[key] ?: key.default

    @JvmStatic
    fun optionsExtra(options: DecodeOptions, key: ExtraKey): Any? = options.extras.values[key] ?: key.default
}
