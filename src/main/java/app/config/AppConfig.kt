package app.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Root of appConfig.json, with only the keys the app reads; other keys are skipped
 * (ignoreUnknownKeys). Every property is optional and defaults to null.
 */
@Serializable
class AppConfig(
    val version: Int? = null,
    val websiteUrl: String? = null,
    val fullScreen: Boolean? = null,
    val useCustomColors: Boolean? = null,
    var statusBarColor: String? = null,
    val navigationBarColor: String? = null,
    val lightStatusBar: Boolean? = null,
    val immersiveMode: Boolean? = null,
    val hideSystemBars: Boolean? = null,
    val pullToRefresh: Boolean? = null,
    val fcmEnabled: Boolean? = null,
    val environment: Environment? = null,
    val otaUpdate: OtaUpdate? = null,
    val featureConfig: FeatureConfig? = null,
    val urlParameters: List<UrlParameter>? = null,
    val jsInterfaceConfig: JsInterfaceConfig? = null,
    val matchOptions: MatchOptions? = null,
    val ruleOptions: MatchOptions? = null,
    val bannerConfig: BannerConfig? = null,
    val chatWidget: ChatWidget? = null,
    val cookieSettings: CookieSettings? = null,
    val floatingButton: FloatingButtonConfig? = null,
    val loader: LoaderSettings? = null,
    val previewData: PreviewConfig? = null,
    @JvmField val screenConfig: ScreenConfig? = null,
)

/** Only the version of a config, read before the whole config is decoded. */
@Serializable
class VersionInfo(val version: Int? = null)

@Serializable
class OtaUpdate(val config: OtaUpdateConfig? = null)

/** Only decoded and cached as a whole: the JSON object is kept as given. */
typealias OtaUpdateConfig = JsonObject

/** variables is filled from the root "envs" object after decoding. */
@Serializable
class Environment(var variables: Map<String, String>? = null)

@Serializable
class EnabledState(val enabled: Boolean? = null)

@Serializable
class FeatureConfig(val settings: EnabledState? = null)

@Serializable
class ChatWidget(val state: EnabledState? = null)

/** value is a literal or one of "language", "device", "os", "appid", "version", "platform". */
@Serializable
class UrlParameter(val key: String? = null, val value: String? = null)

@Serializable
class JsInterfaceConfig(val enabled: Boolean? = null, val urlPattern: String? = null)

/** Options for matching a URL against a pattern. */
@Serializable
class MatchOptions

@Serializable
class BannerConfig(val items: List<JsonObject?>? = null)

/** persistence set turns persistence on; expiry is "DEFAULT" or a number of days. */
@Serializable
class CookieSettings(val persistence: String? = null, val expiry: String? = null)

@Serializable
class RuleParam(val key: String? = null, val value: String? = null)

@Serializable
class PageRule(val urlPattern: String? = null, val params: List<RuleParam?>? = null)

@Serializable
class FloatingButtonConfig(val rules: List<PageRule?>? = null)

@Serializable
class LoaderRule(val urlPattern: String? = null, val params: List<RuleParam?>? = null)

@Serializable
class LoaderRules(val rules: List<LoaderRule?>? = null)

@Serializable
class LoaderSettings(val settings: LoaderRules? = null)

@Serializable
class PreviewConfig(val config: JsonObject? = null)

@Serializable
class ScreenConfig

/** Bar colour handed to the system bars effect. */
class BarColors(val color: String?)

class DownloadItem(val fileName: String?)

/** Placeholder values by name, filled into a template. */
class TemplateValues(val values: Map<String, Any?>)
