// Stands in for DBFlow's @Database: names the SQLite file and version of a database class.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Database {
    String name();
    int version();
    ConflictAction insertConflict() default ConflictAction.NONE;
}
