// Stand-in for an unidentified shrunk library factory (AAR only): a() makes a new instance.
package U9;

public final class c_2 {
    public static Object a() {
        return new c_2();
    }
}
