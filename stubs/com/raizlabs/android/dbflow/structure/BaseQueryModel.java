// Stands in for DBFlow's BaseQueryModel: base of read-only query result classes.
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel {
}
