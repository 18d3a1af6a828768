// Stand-in for kotlin's Throwable.addSuppressed (ExceptionsKt, relocated by the shrinker).
package errors;

public final class ThrowableHelper {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
