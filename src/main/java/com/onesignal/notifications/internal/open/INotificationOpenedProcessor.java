/*
 * Contract for handling a notification-open Intent in a suspend call, given the Context it arrived
 * with.
 */
package com.onesignal.notifications.internal.open;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface INotificationOpenedProcessor {

    Object processFromContext(Context context, Intent intent, Continuation<? super Unit> completion);
}
