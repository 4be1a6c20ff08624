/*
 * Looks up one print info row by its server id, not its local id, and wraps it in a PrintInfo
 * model. Returns null when no row matches.
 */
package com.jalvatro.sdk.loader;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.jalvatro.sdk.database.ORMPrintInfo;
import com.jalvatro.sdk.database.ORMPrintInfo_Table;
import com.jalvatro.sdk.model.PrintInfo;

public class PrintInfoLoader {

    public static PrintInfo getPrintInfo(long serverId) {
        ORMPrintInfo ormPrintInfo = new Select().from(ORMPrintInfo.class)
                .where(ORMPrintInfo_Table.server_id.eq(serverId))
                .querySingle();
        PrintInfo printInfo = null;
        if (ormPrintInfo != null) {
            printInfo = new PrintInfo(ormPrintInfo);
        }
        return printInfo;
    }
}
