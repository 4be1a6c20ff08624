// Stands in for DBFlow's @Table: marks a model class stored in a table of the given database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    Class<?> database();
    String name() default "";
    boolean allFields() default false;
}
