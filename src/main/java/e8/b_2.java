package e8;

import rc.B_2;

import wc.c_2;

public interface b_2 {
    /**
     * The result is a boxed Long, so callers must handle a null return.
     */
    Long getScheduleBackgroundRunIn();
    /**
     * The completion parameter comes last, in the same shape as runBackgroundServices.
     */
    Object backgroundRun(c_2<? super B_2> completion);
}
