package e9;

import android.content.Context;
import android.content.Intent;

import rc.B_2;

import wc.c_2;

public interface a_2 {

    /**
     * Both a Context and the Intent to process are required, with completion last.
     */
    Object processFromContext(Context context, Intent intent, c_2<? super B_2> completion);
}
