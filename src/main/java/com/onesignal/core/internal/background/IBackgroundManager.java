/*
 * Contract for running background services in a suspend call and for tracking whether a job needs
 * rescheduling.
 */
package com.onesignal.core.internal.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface IBackgroundManager {
    Object runBackgroundServices(Continuation<? super Unit> completion);
    boolean getNeedsJobReschedule();
    void setNeedsJobReschedule(boolean value);
    boolean cancelRunBackgroundServices();
}
