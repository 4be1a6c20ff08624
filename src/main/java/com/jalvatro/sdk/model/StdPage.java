/*
 * A Page subtype that adds nothing beyond Page's own constructors; SpreadPage joins two of these
 * into one page.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.database.ORMPage;

public class StdPage extends Page {
    public StdPage() {
        super();
    }

    public StdPage(ORMPage ormPage) {
        super(ormPage);
    }

}
