// Stands in for DBFlow's ConflictAction (SQLite ON CONFLICT choices).
package com.raizlabs.android.dbflow.annotation;

/**
 * Only two values here, while DBFlow's ConflictAction also has ROLLBACK, FAIL, IGNORE and REPLACE.
 */
public enum ConflictAction { NONE, ABORT }
