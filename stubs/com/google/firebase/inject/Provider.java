// Stand-in for com.google.firebase.inject.Provider (firebase-components AAR only).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
