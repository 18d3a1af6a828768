// Stand-in for androidx.sqlite FrameworkSQLiteDatabase.Companion (sqlite-framework AAR only): o = the lazily found SQLiteDatabase.getThreadSession method.
package T3;

import app.config.ValueFactory;

public final class c_2 {
    public static final Object o = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ValueFactory(19));
}
