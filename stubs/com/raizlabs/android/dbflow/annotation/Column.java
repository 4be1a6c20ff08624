// Stands in for DBFlow's @Column (read by the generator only; the *_Table classes carry the mapping).
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
    String name() default "";
}
