/*
 * Builds one of a fixed set of values on demand, chosen by the integer given at construction, so a
 * single Function0 class serves as many separate factories. Most ids yield kotlinx.serialization
 * list or map serializers, name-keyed maps over enum constants, or static singletons. Other ids do
 * reflective SQLite method lookups, return fixed UI values, or create new objects. The switch runs
 * anew on each invoke() call, so any result not read from a static field is freshly built every
 * time.
 */
package app.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.ui.unit.Dp;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.UUID;

public final class ValueFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch that invoke() takes; values 0 to 28 each have their own case, and any
     * other value reaches the default branch.
     */
    public final int classId;

    public ValueFactory(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Loop counter used by the two enum-map cases; it is reset to zero on every call, so each
        // loop starts from the first entry.
        int index = 0;
        // Lowest starting map capacity the enum-map cases will use.
        int mapCapacity = 16;
        switch (this.classId) {
            case 0:
                // Cases 0 to 10 wrap an element serializer in a list serializer; getNullable lets
                // list entries be null, while cases 2, 6 and 10 take non-null elements.
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Serializer45.INSTANCE));
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ListElementSerializer.INSTANCE));
            case 2:
                return new kotlinx.serialization.internal.ArrayListSerializer(Serializer34.INSTANCE);
            case 3:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Serializer64.INSTANCE));
            case 4:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Serializer27.INSTANCE));
            case 5:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Serializer99.INSTANCE));
            case 6:
                // Cases 6 and 10 build equivalent serializers over Serializer108.
                return new kotlinx.serialization.internal.ArrayListSerializer(Serializer108.INSTANCE);
            case 7:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Serializer126.INSTANCE));
            case 8:
                kotlinx.serialization.internal.StringSerializer keyValueSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                // Both the keys and the values of the map may be null strings.
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(keyValueSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(keyValueSerializer));
            case 9:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ListItemSerializer.INSTANCE));
            case 10:
                return new kotlinx.serialization.internal.ArrayListSerializer(Serializer108.INSTANCE);
            case 11:
                return FontAwesome.a();
            case 12:
                return FontAwesome.INSTANCE;
            case 13:
                // Maps each S7.b_2 constant's name() to its l field; LinkedHashMap keeps the
                // constants in declaration order.
                S7.b_2[] entries = S7.b_2.values();
                int capacity = kotlin.collections.MapsKt.mapCapacity(entries.length);
                // The result of mapCapacity is used only when it is at least 16. With a smaller
                // result, the map starts at capacity 16.
                if (capacity >= 16) {
                    mapCapacity = capacity;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                for (; index < entries.length; index++) {
                    S7.b_2 entry = entries[index];
                    linkedHashMap.put(entry.name(), entry.l);
                }
                return linkedHashMap;
            case 14:
                return S7.c_2.a;
            case 15:
                S7.d_2[] entries2 = S7.d_2.values();
                int capacity2 = kotlin.collections.MapsKt.mapCapacity(entries2.length);
                // Applies the same floor as case 13, written the other way round: a computed
                // capacity of 4 becomes 16, while 32 stays 32.
                if (capacity2 < 16) {
                    capacity2 = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2);
                for (; index < entries2.length; index++) {
                    S7.d_2 entry2 = entries2[index];
                    linkedHashMap2.put(entry2.name(), entry2.l);
                }
                return linkedHashMap2;
            case 16:
                return S7.e_2.a;
            case 17: {
                // Reading the static field makes sure its class is initialised.
                DynamicProvidableCompositionLocal ignored = T.b_2.a;
                // Returns null; the field read above is this case's only other effect.
                return null;
            }
            case 18:
                return T.a_2.a;
            case 19:
                Object sessionMethod = null;
                try {
                    // Looks up the non-public getThreadSession method and makes it accessible; any
                    // failure, including a missing method or a refused setAccessible, is swallowed
                    // and null is returned.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    sessionMethod = declaredMethod;
                } catch (Throwable unused) {
                }
                return sessionMethod;
            case 20:
                Object transactionMethod = null;
                try {
                    // Starts from the method exposed by
                    // FrameworkSQLiteDatabase.getThreadSessionMethod, then searches its return
                    // type for a beginTransaction overload taking int, SQLiteTransactionListener,
                    // int and CancellationSignal; a null at any step or any thrown error yields
                    // null.
                    java.lang.reflect.Method method = (java.lang.reflect.Method) FrameworkSQLiteDatabase.getThreadSessionMethod.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            transactionMethod = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return transactionMethod;
            case 21:
                return U9.c_2.a();
            case 22:
                return W.t_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1,
                        65535);
            case 23: {
                StaticProvidableCompositionLocal ignored = W.t_2.a;
                // Cases 23, 24 and 26 read a static field before returning a fixed Boolean; case
                // 26 returns false and the others return true.
                return Boolean.TRUE;
            }
            case 24: {
                O0.k_2 ignored = W.K_2.a;
                return Boolean.TRUE;
            }
            case 25:
                // A 48 dp size value.
                return new Dp(48);
            case 26: {
                StaticProvidableCompositionLocal ignored = W.M_2.a;
                return Boolean.FALSE;
            }
            case 27:
                return W.v0_2.a;
            case 28:
                // Creates a new random UUID on every call.
                return UUID.randomUUID();
            default:
                // Any classId outside 0 to 28 lands here and gets a new W.F0_2 object.
                return new W.F0_2();
        }
    }
}
