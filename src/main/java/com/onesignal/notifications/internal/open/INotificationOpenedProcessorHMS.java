/*
 * Contract for handling an HMS notification-open Intent delivered to an Activity, as a suspend
 * call that completes with Unit.
 */
package com.onesignal.notifications.internal.open;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface INotificationOpenedProcessorHMS {

    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation<? super Unit> completion);
}
