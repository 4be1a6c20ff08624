/*
 * Loads a Theme model from the local database, either by id or by standard ratio type.
 */
package com.jalvatro.sdk.loader;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.jalvatro.sdk.database.ORMTheme;
import com.jalvatro.sdk.database.ORMTheme_Table;
import com.jalvatro.sdk.model.Theme;

import java.util.List;

public class ThemeLoader {

    public static Theme getTheme(long themeId){
        ORMTheme ormTheme = new Select()
                .from(ORMTheme.class)
                .where(ORMTheme_Table.id.eq(themeId))
                .querySingle();
        // A disabled theme is treated as missing and gives null, just like an unknown id.
        return ormTheme == null || ormTheme.isDisabled() ? null : new Theme(ormTheme);
    }

    public static Theme getThemeByRatioType(long stdRatioType){
        List<ORMTheme> ormThemes = new Select()
                .from(ORMTheme.class)
                .where(ORMTheme_Table.std_ratio_type.eq(stdRatioType))
                .queryList();
        // If several themes share the ratio type, the first row returned is used. No ordering is
        // applied, and disabled themes are not skipped.
        return ormThemes.isEmpty() ? null :new Theme(ormThemes.get(0));
    }
}
