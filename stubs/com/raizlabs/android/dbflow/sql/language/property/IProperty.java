// Stands in for DBFlow's IProperty: a column usable in a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The quoted column name. */
    String getQuery();
}
