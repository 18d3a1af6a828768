// Stand-in for androidx.compose.runtime.MutableState (runtime AAR only); a Java interface so callers may use value or setValue().
package androidx.compose.runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
