/*
 * Turns default-network callbacks into a stream of ConnectivityState values for a callbackFlow.
 * invoke registers a callback, sends Unavailable at once when no network is active, then suspends
 * until the flow closes and unregisters the callback.
 */
package app.bridge3

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import managers.NetworkObserver
import kotlin.coroutines.Continuation

enum class ConnectivityState { Available, Unavailable, Lost }

/** The callbackFlow body: sends each connectivity change of the default network until the flow is closed. */
class ConnectivityProducer(
    private val observer: NetworkObserver,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The callbacks use trySend, not send, because they are not suspend functions; a value the
        // channel refuses is dropped.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                scope.trySend(ConnectivityState.Available)
            }

            override fun onUnavailable() {
                scope.trySend(ConnectivityState.Unavailable)
            }

            override fun onLost(network: Network) {
                scope.trySend(ConnectivityState.Lost)
            }
        }
        observer.connectivityManager.registerDefaultNetworkCallback(callback)
        // Covers an offline start, which would otherwise send nothing until a callback fires.
        if (observer.connectivityManager.activeNetwork == null) scope.trySend(ConnectivityState.Unavailable)
        // Unregistering on close stops callbacks from sending into a closed channel.
        scope.awaitClose { observer.connectivityManager.unregisterNetworkCallback(callback) }
    }
}
