// Stand-in for com.google.firebase.messaging.FirebaseMessaging (AAR only): topic subscriptions kept in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseMessaging private constructor(val app: FirebaseApp) {

    val topics: MutableSet<String> = LinkedHashSet()

    /**
     * Finishes at once with no server request, which the library's task waits for.
     */
    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private var instance: FirebaseMessaging? = null

        @JvmStatic
        fun getInstance(): FirebaseMessaging {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseMessaging(app).also { instance = it }
        }
    }
}
