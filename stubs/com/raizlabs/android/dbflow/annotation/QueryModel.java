// Stands in for DBFlow's @QueryModel: a read-only query result of the given database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryModel {
    Class<?> database();
}
