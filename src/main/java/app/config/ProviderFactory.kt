/*
 * Produces one list, enum or map serializer per integer index, as a function object that can be
 * passed wherever a no-argument factory is expected, such as a lazy initializer. The index fixed
 * at construction decides which serializer is built, and each invoke call builds a new one. Most
 * indices yield a ListSerializer, some over nullable elements and some not; index 7 yields an enum
 * serializer and index 8 a string-to-string map serializer. Several indices give equivalent
 * results: for example, 1, 11, 22 and 23 all give lists of nullable BottomNavItemSerializer
 * elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

// Builds the lazily created child serializers, one per index
class ProviderFactory(val index: Int) : () -> Any {
    /**
     * Any unmatched index, including negatives and anything above 28, falls to the final branch
     * and gets a list of nullable PullToRefreshRuleSerializer elements.
     */
    override fun invoke() = when (index) {
        0 -> ListSerializer(DrawerItemSerializer.nullable)
        1 -> ListSerializer(BottomNavItemSerializer.nullable)
        2 -> ListSerializer(CustomHeaderSerializer.nullable)
        3 -> ListSerializer(FloatingButtonSerializer)
        4 -> ListSerializer(HeaderActionSerializer)
        5 -> ListSerializer(HostRuleSerializer)
        6 -> ListSerializer(BlockedUrlSerializer)
        7 -> {
            // The enum serializer pairs constants with their positions in values(), so its element
            // order follows EnvironmentState's declaration order.
            val objects = app.config.EnvironmentState.values()
            kotlinx.serialization.internal.EnumSerializer("com.evrodex.core_resources.app_config.EnvironmentState", objects)
        }
        8 -> {
            // One String serializer serves as both key and value serializer, giving Map<String,
            // String>.
            val serializer = String.serializer()
            kotlinx.serialization.builtins.MapSerializer(serializer, serializer)
        }
        9 -> ListSerializer(CustomHeaderSerializer.nullable)
        10 -> ListSerializer(GestureActionSerializer.nullable)
        11 -> ListSerializer(BottomNavItemSerializer.nullable)
        12 -> ListSerializer(LinkRuleSerializer)
        13 -> ListSerializer(InjectedScriptSerializer)
        14 -> ListSerializer(LocalizedTextSerializer.nullable)
        15 -> ListSerializer(MenuItemSerializer)
        16 -> ListSerializer(NavigationTabSerializer)
        17 -> ListSerializer(UserAgentRuleSerializer)
        18 -> ListSerializer(UserAgentRuleSerializer)
        19 -> ListSerializer(NotificationChannelSerializer.nullable)
        20 -> ListSerializer(ToolbarItemSerializer)
        21 -> ListSerializer(PermissionItemSerializer.nullable)
        22 -> ListSerializer(BottomNavItemSerializer.nullable)
        23 -> ListSerializer(BottomNavItemSerializer.nullable)
        24 -> ListSerializer(PermissionItemSerializer.nullable)
        25 -> ListSerializer(CustomHeaderSerializer.nullable)
        26 -> ListSerializer(RuleConditionSerializer.nullable)
        27 -> ListSerializer(RedirectRuleSerializer)
        28 -> ListSerializer(OfflinePageSerializer)
        else -> ListSerializer(PullToRefreshRuleSerializer.nullable)
    }
}
