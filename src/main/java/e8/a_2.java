package e8;

import rc.B_2;

import wc.c_2;

/**
 * Callers drive background services through this and keep the reschedule flag in step with it.
 */
public interface a_2 {
    /**
     * The completion parameter comes last, as in the other suspend-shaped methods here.
     */
    Object runBackgroundServices(c_2<? super B_2> completion);
    boolean getNeedsJobReschedule();
    void setNeedsJobReschedule(boolean value);
    boolean cancelRunBackgroundServices();
}
