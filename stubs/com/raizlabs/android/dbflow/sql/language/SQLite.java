// Stands in for DBFlow's SQLite entry point to queries.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select select() {
        return new Select();
    }

    /** A select whose hasData() tells whether any row matches. */
    public static Select selectCountOf() {
        // The same plain Select as select(), while DBFlow's puts COUNT(*) in the select; here only
        // Where.count and hasData write COUNT(*).
        return new Select();
    }
}
