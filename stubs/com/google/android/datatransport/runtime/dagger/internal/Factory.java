// Stand-in for datatransport's shaded com.google.android.datatransport.runtime.dagger.internal.Factory (AAR only).
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory extends javax.inject.Provider {
}
