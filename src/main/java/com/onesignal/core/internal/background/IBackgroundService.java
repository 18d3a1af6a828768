/*
 * Contract for a background service: a nullable value for scheduling its next run, and a suspend
 * run method.
 */
package com.onesignal.core.internal.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface IBackgroundService {
    Long getScheduleBackgroundRunIn();
    Object backgroundRun(Continuation<? super Unit> completion);
}
