// Stands in for DBFlow's OperatorGroup: conditions joined with AND/OR, in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... operators) {
        OperatorGroup group = new OperatorGroup();
        for (SQLOperator operator : operators) group.and(operator);
        return group;
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        separators.add(separator);
        operators.add(operator);
        return this;
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    public boolean isEmpty() {
        return operators.isEmpty();
    }

    /**
     * DBFlow's appendConditionToQuery takes only a QueryBuilder; here each condition may also add
     * its bind values to args, in operator order.
     */
    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append('(');
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) sql.append(separators.get(i));
            operators.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(')');
    }
}
