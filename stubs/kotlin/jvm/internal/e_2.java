// Stand-in for an unidentified kotlin.jvm.internal class under its shrunk name (DispatchLambda kind 25 only casts to it).
package kotlin.jvm.internal;

public class e_2 {
}
