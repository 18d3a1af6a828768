/*
 * Keeps the latest in-app notification JSON in a process-wide StateFlow, starting at null;
 * NotificationWorker writes it through notify, and collectors receive the current value.
 */
package com.evrodex.feature_fcm

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import android.util.Log

import androidx.annotation.Keep

import org.json.JSONObject

@Keep
object NotificationRepository {

    private val _notification = MutableStateFlow<JSONObject?>(null)
    val notification: StateFlow<JSONObject?> = _notification

    fun notify(json: JSONObject) {
        Log.e("DisableFCMNotification", "repo json - $json")
        _notification.value = json
    }
}
