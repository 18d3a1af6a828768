// Stand-in for com.google.firebase.installations.FirebaseInstallations (AAR only): one per default FirebaseApp.
package com.google.firebase.installations

import com.google.firebase.FirebaseApp

class FirebaseInstallations private constructor(val app: FirebaseApp) {
    companion object {
        /**
         * This stub caches only one instance, while Firebase keeps one per app.
         */
        private var instance: FirebaseInstallations? = null

        @JvmStatic
        fun getInstance(): FirebaseInstallations {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseInstallations(app).also { instance = it }
        }
    }
}
