/*
 * Function whose behaviour depends on kind: 0 formats a map entry of key and values as text, 1
 * makes a new counter starting at zero, and any other kind maps only null to the text "null".
 */
package http;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class KeyedValueFunction implements Function {
    public final int kind;

    public KeyedValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Formats a header entry as "key=value1,value2,..."
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder builder = new StringBuilder().append((String) entry.getKey()).append("=");
                Iterable values = (Iterable) entry.getValue();
                StringBuilder joined = new StringBuilder();
                Iterator iterator = values.iterator();
                // Separators go only between values, so ["a","b"] under key "k" yields "k=a,b",
                // and an empty list yields "k=".
                if (iterator.hasNext()) {
                    while (true) {
                        joined.append((CharSequence) iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }
                        joined.append((CharSequence) ",");
                    }
                }
                return builder.append(joined.toString()).toString();
            }
            case 1:
                // Each call returns a new counter, not a shared one.
                return new AtomicInteger(0);
            default:
                // Any non-null input in this branch ends in a ClassCastException.
                if (obj != null) {
                    throw new ClassCastException();
                }
                return "null";
        }
    }
}
