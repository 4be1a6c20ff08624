// Stands in for DBFlow's @PrimaryKey (read by the generator only).
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {
}
