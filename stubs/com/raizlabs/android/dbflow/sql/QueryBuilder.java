// Stands in for DBFlow's QueryBuilder (only its name quoting is used).
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /** Wraps a plain column or table name in backticks; an already quoted name is kept. */
    public static String quoteIfNeeded(String name) {
        return name == null || name.startsWith("`") ? name : "`" + name.replace(".", "`.`") + "`";
    }
}
