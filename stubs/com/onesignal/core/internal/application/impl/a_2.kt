// Stand-in for OneSignal ApplicationService internals (AAR only): b() is the lambda that runs the queued action once the activity is available.
package com.onesignal.core.internal.application.impl

class a_2 {
    val ran = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun b(service: a_2, action: Runnable, owner: a_2) {
            action.run()
            owner.ran.add(action)
        }
    }
}
