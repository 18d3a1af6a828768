// Stand-in for library internals: LazySaveableStateHolder, an unidentified session teardown, and an event value (AAR only).
package session

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DisposableHandle
import registry.Registry
import registry.RegistryCallback

class RegistryEntry(val registry: Registry, val restored: Map<*, *>, val callback: RegistryCallback)

class ConnectionNode(var connection: DisposableHandle?)

class PendingRequest(var deferred: CompletableDeferred<Unit>?)

class Event(val value: Any?)
