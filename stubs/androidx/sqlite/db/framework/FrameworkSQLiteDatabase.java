// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (sqlite-framework AAR only): getThreadSessionMethod, the lazily found SQLiteDatabase.getThreadSession method.
package androidx.sqlite.db.framework;

import app.config.ValueFactory;

public final class FrameworkSQLiteDatabase {
    @SuppressWarnings("unchecked")
    public static final kotlin.Lazy<Object> getThreadSessionMethod = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ValueFactory(19));
}
