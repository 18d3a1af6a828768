// Stand-in for androidx.compose.runtime.State (runtime AAR only); a Java interface so Kotlin and Java callers both see getValue().
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
