// Stand-in for an unidentified Compose runtime handle (runtime AAR only).
package runtime

class RuntimeHandle
