/*
 * Reads background rows from the local DBFlow SQLite database, filtered by theme id or by style
 * id. Each row that has a print path is wrapped in a Background model. The two methods share no
 * state, and each runs a single query.
 */
package com.jalvatro.sdk.loader;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.jalvatro.sdk.database.ORMBackground;
import com.jalvatro.sdk.database.ORMBackground_Table;
import com.jalvatro.sdk.model.Background;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoader {

    public static List<Background> getBackground(long themeId){
        List<ORMBackground> ormBackgrounds = SQLite.select()
                .from(ORMBackground.class)
                .where(ORMBackground_Table.theme_id.eq(themeId))
                .queryList();

        List<Background> elements = new ArrayList<>();

        for (ORMBackground background : ormBackgrounds) {
            // Rows with a null or empty print path are skipped, so the list can be shorter than
            // the row count. If no rows match, the result is an empty list.
            if(!TextUtils.isEmpty(background.getPrintPath())){
                elements.add(new Background(background));
            }
        }
        return elements;
    }


    public static List<Background> getBackgroundForStyle(int styleId) {
        List<ORMBackground> ormBackgrounds = SQLite.select()
                .from(ORMBackground.class)
                .where(ORMBackground_Table.style_id.eq(styleId))
                .queryList();

        List<Background> elements = new ArrayList<>();

        for(ORMBackground background : ormBackgrounds) {
            // The same print-path filter applies here, so styles whose backgrounds lack a print
            // path yield an empty list.
            if (!TextUtils.isEmpty(background.getPrintPath())) {
                elements.add(new Background(background));
            }
        }
        return elements;
    }
}
