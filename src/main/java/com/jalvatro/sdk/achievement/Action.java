/*
 * Pairs an achievement action type with its timestamp, in fields visible to the package.
 */
package com.jalvatro.sdk.achievement;

import java.util.Date;

public class Action {
    Date timestamp;
    AchievementManager.ACTIONTYPE type;
    public Action(Date timestamp, AchievementManager.ACTIONTYPE type){
        this.timestamp = timestamp;
        this.type = type;
    }
}
