// Stand-in for javax.inject.Provider under its shrunk name.
package qc;

public interface Provider {
    Object get();
}
