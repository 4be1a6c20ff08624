// Stands in for DBFlow's SQLOperator: one WHERE condition that writes its SQL and appends its parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Conditions here write ? placeholders and add their values to args, while DBFlow's operators
 * write the values into the SQL text.
 */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
