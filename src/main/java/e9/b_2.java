package e9;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface b_2 {

    /**
     * An Activity is needed here, not just a Context as in processFromContext.
     */
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation<? super Unit> completion);
}
