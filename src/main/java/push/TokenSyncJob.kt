package push

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The background token sync that DelegateHolder.startBackgroundSync launches. Tokens reach the app
 * through FirebaseNotificationService.onNewToken, so there is nothing left for this job to pull.
 */
class TokenSyncJob(private val manager: PushManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
