// Stands in for WorkManager 1.0.0-alpha's androidx.work.Data: an immutable key/value map.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Builder().build();

    private final Map<String, Object> values;

    Data(Map<String, Object> values) { this.values = values; }

    /**
     * A value of another type throws ClassCastException here, where the library's Data gives null.
     */
    public String[] getStringArray(String key) { return (String[]) values.get(key); }

    public long getLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder putString(String key, String value) { values.put(key, value); return this; }

        public Data build() { return new Data(new HashMap<>(values)); }
    }
}
