package e9;

import android.app.Activity;
import android.content.Intent;

import rc.B_2;

import wc.c_2;

public interface b_2 {

    /**
     * An Activity is needed here, not just a Context as in processFromContext.
     */
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, c_2<? super B_2> completion);
}
