// Stand-in name for kotlinx.coroutines.CoroutineScope, as DelayedCheckCoroutine still names it.
package coroutines

import kotlinx.coroutines.CoroutineScope

typealias Scope = CoroutineScope
