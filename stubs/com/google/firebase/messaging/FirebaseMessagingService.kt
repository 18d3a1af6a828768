// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (AAR only): a start command (or a direct
// handleIntent call) with action NEW_TOKEN and extra "token" delivers a token; any other intent's extras a message.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    fun handleIntent(intent: Intent) {
        if (intent.action == ACTION_NEW_TOKEN) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN) ?: return)
        } else {
            onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
