/*
 * Declares config element types with no properties, each paired with an object serializer that
 * forwards every call to the class's generated serializer. Lists decoded with these serializers
 * give one empty instance per JSON element, so only the number of entries survives. The classes
 * declare no fields, so any keys an element carries count as unknown, and they are skipped only by
 * a Json instance with ignoreUnknownKeys. EnvironmentState has no constants, so it has no values.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Element types of ProviderFactory's list serializers. Nothing reads their keys, so each decodes to
// an empty object.
@Serializable class DrawerItem
/**
 * Delegating to the generated serializer means the descriptor, serialize and deserialize all match
 * DrawerItem's own; every object below follows the same pattern.
 */
object DrawerItemSerializer : KSerializer<DrawerItem> by DrawerItem.serializer()
@Serializable class BottomNavItem
object BottomNavItemSerializer : KSerializer<BottomNavItem> by BottomNavItem.serializer()
@Serializable class CustomHeader
object CustomHeaderSerializer : KSerializer<CustomHeader> by CustomHeader.serializer()
@Serializable class FloatingButton
object FloatingButtonSerializer : KSerializer<FloatingButton> by FloatingButton.serializer()
@Serializable class HeaderAction
object HeaderActionSerializer : KSerializer<HeaderAction> by HeaderAction.serializer()
@Serializable class HostRule
object HostRuleSerializer : KSerializer<HostRule> by HostRule.serializer()
@Serializable class BlockedUrl
object BlockedUrlSerializer : KSerializer<BlockedUrl> by BlockedUrl.serializer()
@Serializable class GestureAction
object GestureActionSerializer : KSerializer<GestureAction> by GestureAction.serializer()
@Serializable class LinkRule
object LinkRuleSerializer : KSerializer<LinkRule> by LinkRule.serializer()
@Serializable class InjectedScript
object InjectedScriptSerializer : KSerializer<InjectedScript> by InjectedScript.serializer()
@Serializable class LocalizedText
object LocalizedTextSerializer : KSerializer<LocalizedText> by LocalizedText.serializer()
@Serializable class MenuItem
object MenuItemSerializer : KSerializer<MenuItem> by MenuItem.serializer()
@Serializable class NavigationTab
object NavigationTabSerializer : KSerializer<NavigationTab> by NavigationTab.serializer()
@Serializable class UserAgentRule
object UserAgentRuleSerializer : KSerializer<UserAgentRule> by UserAgentRule.serializer()
@Serializable class NotificationChannel
object NotificationChannelSerializer : KSerializer<NotificationChannel> by NotificationChannel.serializer()
@Serializable class ToolbarItem
object ToolbarItemSerializer : KSerializer<ToolbarItem> by ToolbarItem.serializer()
@Serializable class PermissionItem
object PermissionItemSerializer : KSerializer<PermissionItem> by PermissionItem.serializer()
@Serializable class RuleCondition
object RuleConditionSerializer : KSerializer<RuleCondition> by RuleCondition.serializer()
@Serializable class RedirectRule
object RedirectRuleSerializer : KSerializer<RedirectRule> by RedirectRule.serializer()
@Serializable class OfflinePage
object OfflinePageSerializer : KSerializer<OfflinePage> by OfflinePage.serializer()
@Serializable class PullToRefreshRule
object PullToRefreshRuleSerializer : KSerializer<PullToRefreshRule> by PullToRefreshRule.serializer()

/** Constants unknown: nothing in the project names one. */
enum class EnvironmentState

/**
 * Unlike the classes above, these two have no serializer object; their generated serializer() is
 * reached through the companion.
 */
@Serializable class HapticFeedbackData
@Serializable class SmartTVSupportData
