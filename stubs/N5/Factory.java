// Stand-in for datatransport's shaded dagger.internal.Factory (AAR only).
package N5;

public interface Factory extends javax.inject.Provider {
}
