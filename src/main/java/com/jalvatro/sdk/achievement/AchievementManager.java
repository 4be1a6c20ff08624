/*
 * Keeps a fixed set of one-time tips and reacts to user actions, each shown in a tipbar the first
 * time its trigger is seen and then remembered in SharedPreferences. At construction every tip is
 * built as an anonymous Achievement and registered; registration reads its stored flag and keeps
 * only those not yet done in the list. Callers then send each Action to update, which passes it to
 * every listed achievement in registration order. Each achievement decides through matches whether
 * the action triggers it, shows its tip, marks itself done and writes its flag back. The RTL flag
 * and the min and max page counts are shared state on the manager, read when certain tips are
 * shown.
 */
package com.jalvatro.sdk.achievement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;

import com.jalvatro.sdk.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Process-wide holder of the achievement list, reached through instance(). Its setters change only
 * values read later, when a tip is shown, so they can be called at any time before the matching
 * action arrives.
 */
public class AchievementManager {

    /**
     * Read only by the first page-intro tip, to choose between its RTL and non-RTL string; it is
     * false until setIsRTL is called.
     */
    boolean isRTL;
    /**
     * Passed as the format argument of the min_page_tips string when that tip is shown, so it is 0
     * unless setPageCount ran before the MIN_PAGE_TIPS action.
     */
    int minPageCount;
    /**
     * Format argument of the max_page_tips string, read at show time in the same way as
     * minPageCount.
     */
    int maxPageCount;


    /**
     * Action kinds that achievements match on; NONE is only the type of the placeholder action
     * each Achievement starts with as its lastAction.
     */
    public enum ACTIONTYPE {
        NONE, FIRST_ENTER_HOME_SCREEN, FIRST_ENTER_RATING_SCREEN, LIKE, TRASH, LATER, TIME, LOCATION,
        DRAG_AND_DROP_ON_PAGE, PAGE_INTRO_1, PAGE_INTRO_2, PAGE_INTRO_3, PAGE_INTRO_4, PAGE_INTRO_5,
        PAGE_INTRO_6, HAS_EMPTY_PAGE, MIN_PAGE_TIPS, MAX_PAGE_TIPS
    }

    /**
     * Created lazily by instance(); it holds every registered achievement and its in-memory
     * counters for as long as the class stays loaded.
     */
    private static AchievementManager sharedInstance = null;

    /**
     * The context is used only on the first call, when the constructor restores every flag from
     * preferences; later calls return the same object and ignore their context.
     */
    public static AchievementManager instance(Context context) {
        if (sharedInstance == null) sharedInstance = new AchievementManager(context);
        return sharedInstance;
    }

    /**
     * Stores both bounds for the page-count tips; nothing checks that min is at most max, and the
     * values are only formatted into tip text.
     */
    public void setPageCount(int minPageCount, int maxPageCount) {
        this.minPageCount = minPageCount;
        this.maxPageCount = maxPageCount;
    }

    /**
     * Only the first page-intro tip reads this flag, and only at the moment that tip is shown.
     */
    public void setIsRTL(boolean isRTL){this.isRTL = isRTL;}

    /**
     * Filled only during construction, and only with achievements whose stored flag was false; an
     * achievement finished later stays in the list, and process skips it unless forced.
     */
    private List<Achievement> achievements = new ArrayList<Achievement>();

    /**
     * Package-private, so outside the package the manager is obtained through instance(); all
     * preference reads for every achievement happen here, in one pass.
     */
    AchievementManager(Context context) {
        this.initAchievements(context);
    }

    /**
     * Name of the single SharedPreferences file that every achievement reads and writes, each
     * under its own boolean key.
     */
    final String getPrefsName() {
        return "com.jalvatro.sdk";
    }

    /**
     * Builds each achievement as an anonymous subclass and calls register on it right away; the
     * order here is the order in which update later dispatches actions, and so the order in which
     * two tips triggered by the same action are shown.
     */
    private void initAchievements(final Context context) {

        // One-shot tip for the first FIRST_ENTER_HOME_SCREEN action, persisted under the key
        // welcome_home_screen; most of the entries below copy this shape and change only the key,
        // the action type and the string.
        new Achievement() {
            // Reassigned on every save and restore from the given context, so it never holds a
            // value across calls.
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                // Writes the current done flag under this entry's key; apply() queues the write to
                // disk in the background rather than waiting for it.
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("welcome_home_screen", done).apply();
                // process ignores this result and register ignores restoreState's, so these return
                // values have no effect anywhere in the code shown.
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                // Runs inside register, before the achievement is added, so done is set from disk
                // before any action can reach matches.
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("welcome_home_screen", false);

                // Writes back the value just read, so the key is present in the file afterward,
                // with false when it was missing before.
                prefs.edit().putBoolean("welcome_home_screen", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                // Matches on the action type alone; storing lastAction here has no effect on this
                // entry's decision, since its match does not look at history.
                if (action.type == ACTIONTYPE.FIRST_ENTER_HOME_SCREEN) {
                    lastAction = action;
                    return true;
                }
                return false;
            }

            @Override
            void showTip(Context context) {
                // Builds a bottom-anchored tipbar with the localized welcome string and hands it
                // to TipbarManager.show.
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                        text(context.getResources().getString(R.string.welcome_home_screen))
                );
            }
        }.register(context, achievements);

        // Same one-shot pattern, triggered by FIRST_ENTER_RATING_SCREEN and stored under
        // welcome_rating_msg.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("welcome_rating_msg", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("welcome_rating_msg", false);

                prefs.edit().putBoolean("welcome_rating_msg", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.FIRST_ENTER_RATING_SCREEN) {
                    lastAction = action;
                    return true;
                }
                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.welcome_rating_msg))
                );
            }
        }.register(context, achievements);

        // Shown on the first LIKE. The three-likes combo and likes-per-day entries below see that
        // same action too, each keeping its own counter.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("achievement_msg_first_like", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_first_like", false);

                prefs.edit().putBoolean("achievement_msg_first_like", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.LIKE) {
                    lastAction = action;
                    return true;
                }
                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_first_like))
                );
            }
        }.register(context, achievements);

        // One-shot tip for DRAG_AND_DROP_ON_PAGE, stored under drag_and_drop_on_page; its text
        // comes from the when_added_more_photos_tips string.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("drag_and_drop_on_page", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("drag_and_drop_on_page", false);

                prefs.edit().putBoolean("drag_and_drop_on_page", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {
                // Same result as the early-return form used by the other entries: true only for
                // the matching type.
                boolean rv = false;
                if (action.type == ACTIONTYPE.DRAG_AND_DROP_ON_PAGE) {
                    lastAction = action;
                    rv = true;
                }
                return rv;
            }

            @Override
            void showTip(Context context) {

                // Unlike most entries, this tipbar is anchored to the top of the screen.
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.TOP).
                                text(context.getResources().getString(R.string.when_added_more_photos_tips))
                );
            }
        }.register(context, achievements);



        // One-shot tip for the first TRASH action, stored under achievement_msg_first_trash; the
        // trash combo and trash-per-day entries receive that same action.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("achievement_msg_first_trash", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_first_trash", false);

                prefs.edit().putBoolean("achievement_msg_first_trash", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.TRASH) {
                    lastAction = action;
                    return true;
                }
                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_first_trash))
                );
            }
        }.register(context, achievements);

        // One-shot tip for the first LATER action, stored under achievement_msg_first_later.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("achievement_msg_first_later", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_first_later", false);

                prefs.edit().putBoolean("achievement_msg_first_later", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.LATER) {
                    lastAction = action;
                    return true;
                }
                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_first_later))
                );
            }
        }.register(context, achievements);

        // Fires on the third LIKE in a row, counted only among the actions this entry is handed;
        // any other action type breaks the run.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("achievement_msg_3likes_combo", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_3likes_combo", false);

                prefs.edit().putBoolean("achievement_msg_3likes_combo", done).apply();
                return true;
            }

            // Length of the current run of LIKEs; it is kept only in memory, so a run starts again
            // from zero each time the manager is created.
            int count = 0;
            @Override
            boolean matches(Action action) {
                boolean rv = false;
                // Trace: starting from the NONE placeholder, LIKE gives count 1, LIKE gives 2,
                // LIKE gives 3 and returns true. With LIKE, TRASH, LIKE the TRASH becomes
                // lastAction, so the second LIKE resets count to 1.
                if (action.type == ACTIONTYPE.LIKE) {
                    if (lastAction.type == ACTIONTYPE.LIKE) {
                        count += 1;
                    } else {
                        count = 1;
                    }
                    // On the matching call lastAction is not updated. In forced mode a further
                    // LIKE therefore sees a LIKE before it and makes count 4, so the tip shows
                    // again only after another action type resets the run.
                    if (count == 3) {
                        rv = true;
                    } else {
                        lastAction = action;
                    }
                } else {
                    // Every non-LIKE action is recorded, which is what makes the next LIKE start a
                    // fresh run at 1.
                    lastAction = action;
                }

                return rv;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_3likes_combo))
                );
            }
        }.register(context, achievements);

        // Same run counter as the likes combo, applied to three TRASH actions in a row and stored
        // under achievement_msg_3trash_combo.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(),Context.MODE_PRIVATE);
                // commit() writes to disk synchronously on the calling thread, unlike the apply()
                // calls in the other entries; the boolean it returns is discarded.
                prefs.edit().putBoolean("achievement_msg_3trash_combo",done).commit();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(),Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_3trash_combo",false);

                prefs.edit().putBoolean("achievement_msg_3trash_combo", done).commit();
                return true;
            }

            int count=0;
            @Override
            boolean matches(Action action) {
                // Trace: TRASH, TRASH, TRASH from a fresh start counts 1, 2, 3 and matches on the
                // third. TRASH, LIKE, TRASH resets to 1 on the last one, because the LIKE was
                // stored as lastAction.
                boolean rv = false;
                if(action.type == ACTIONTYPE.TRASH){
                    if(lastAction.type == ACTIONTYPE.TRASH){
                        count+=1;
                    }else{
                        count=1;
                    }
                    if(count==3){
                        rv=true;
                    }else{
                        lastAction=action;
                    }
                }else{
                    lastAction=action;
                }

                return rv;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_3trash_combo))
                );
            }
        }.register(context, achievements);

        // Fires when 100 LIKEs fall inside one window that opens at the first counted like and
        // ends one calendar day later; actions of other types are ignored and never touch the
        // count.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("achievement_msg_100likes_aday", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_100likes_aday", false);

                prefs.edit().putBoolean("achievement_msg_100likes_aday", done).apply();
                return true;
            }
            // End of the current counting window, not the time of the last like; it is only read
            // while count is above 0.
            Date lastDate;
            // Number of likes in the current window, kept in memory only, so it restarts whenever
            // the manager is created.
            int count = 0;

            @Override
            boolean matches(Action action) {
               boolean rv = false;
               if (action.type == ACTIONTYPE.LIKE){
                  // Calendar.getInstance uses the default time zone, and adding one DATE keeps the
                  // same clock time on the next day. Example: a first like at 10:00 opens a window
                  // that ends at 10:00 the following day.
                  if(count == 0) {
                      // the counting window ends one day after the first like
                      lastDate = action.timestamp;
                      Calendar cal = Calendar.getInstance();
                      cal.setTime(lastDate);
                      cal.add(Calendar.DATE, 1);
                      lastDate = cal.getTime();
                      count = count + 1;
                  } else if (action.timestamp.before(lastDate)) {
                      count = count + 1;
                  } else {
                      // The like that finds the window expired is not counted and opens no window:
                      // count goes to 0, and the next like starts a new window from its own
                      // timestamp.
                      count = 0;
                  }
                  // With a 10:00 start, the hundredth like must arrive before 10:00 the next day.
                  // In forced mode count keeps rising past 100 and never equals 100 again, since
                  // nothing resets it while likes stay inside the window.
                  if (count == 100) {
                      rv = true;
                  } else {
                      lastAction = action;
                  }
               }
               return rv;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_100likes_aday))
                );
            }
        }.register(context, achievements);

        // Same one-day window count as the likes entry, applied to TRASH actions and stored under
        // achievement_msg_100trash_aday.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("achievement_msg_100trash_aday", done).apply();
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("achievement_msg_100trash_aday", false);

                prefs.edit().putBoolean("achievement_msg_100trash_aday", done).apply();
                return true;
            }
            Date lastDate;
            int count = 0;

            @Override
            boolean matches(Action action) {
                boolean rv = false;
                if (action.type == ACTIONTYPE.TRASH){
                    // The first trash sets the window end one calendar day after its timestamp.
                    // Later trashes before that moment add one each; one at or after it drops the
                    // count to 0.
                    if(count == 0) {
                        // the counting window ends one day after the first trash
                        lastDate = action.timestamp;
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(lastDate);
                        cal.add(Calendar.DATE, 1);
                        lastDate = cal.getTime();
                        count = count + 1;
                    } else if (action.timestamp.before(lastDate)) {
                        count = count + 1;
                    } else {
                        count = 0;
                    }
                    // Matches on exactly the hundredth trash inside one window; other calls record
                    // the trash as lastAction, which this entry does not read again.
                    if (count == 100) {
                        rv = true;
                    } else {
                        lastAction = action;
                    }
                }
                return rv;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_100trash_aday))
                );
            }
        }.register(context, achievements);

        // No preference key and no condition: restoreState leaves done false, so register lists
        // this entry at every construction, and since matches returns false for every action,
        // process never reaches showTip in either mode.
        new Achievement() {
            @Override
            boolean saveState(Context context) {
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                return false;
            }

            @Override
            boolean matches(Action action) {
                return false;
            }
            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_5days_in_a_row))
                );
            }
        }.register(context, achievements);

        // Same shape as the entry above, differing only in the string passed to the tipbar.
        new Achievement() {
            @Override
            boolean saveState(Context context) {
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                return false;
            }

            @Override
            boolean matches(Action action) {
                return false;
            }
            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_10days_in_a_row))
                );
            }
        }.register(context, achievements);

        // Same shape again, with the midnight message string.
        new Achievement() {
            @Override
            boolean saveState(Context context) {
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                return false;
            }

            @Override
            boolean matches(Action action) {
                return false;
            }
            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_midnight))
                );
            }
        }.register(context, achievements);

        // Same shape again, with the morning message string.
        new Achievement() {
            @Override
            boolean saveState(Context context) {
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                return false;
            }

            @Override
            boolean matches(Action action) {
                return false;
            }
            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_morning))
                );
            }
        }.register(context, achievements);

        // Same shape again, with the away-from-home message string.
        new Achievement() {
            @Override
            boolean saveState(Context context) {
                return false;
            }

            @Override
            boolean restoreState(Context context) {
                return false;
            }

            @Override
            boolean matches(Action action) {
                return false;
            }
            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.achievement_msg_away_from_home))
                );
            }
        }.register(context, achievements);

        // One-shot tip for PAGE_INTRO_1, stored under page_intro_1. It is the only page-intro
        // entry whose text depends on the manager's RTL flag.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("page_intro_1", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {

                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("page_intro_1", false);
                prefs.edit().putBoolean("page_intro_1", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.PAGE_INTRO_1) {
                    lastAction = action;
                    return true;
                }

                return false;
            }
            @Override
            void showTip(Context context) {
                // isRTL is read when the tip is shown, not when the achievement is registered, so
                // setIsRTL only has to run before the PAGE_INTRO_1 action arrives.
                if(isRTL) {
                    TipbarManager.show(
                            Tipbar.with(context).position(Gravity.BOTTOM).
                                    text(context.getResources().getString(R.string.page_intro_1_rtl))
                    );
                }else{
                    TipbarManager.show(
                            Tipbar.with(context).position(Gravity.BOTTOM).
                                    text(context.getResources().getString(R.string.page_intro_1))
                    );
                }
            }
        }.register(context, achievements);

        // One-shot tip for PAGE_INTRO_2 under key page_intro_2; the remaining page-intro entries
        // repeat this with their own number.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("page_intro_2", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {

                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("page_intro_2", false);
                prefs.edit().putBoolean("page_intro_2", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.PAGE_INTRO_2) {
                    lastAction = action;
                    return true;
                }

                return false;
            }
            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.page_intro_2))
                );
            }
        }.register(context, achievements);

        // One-shot tip for PAGE_INTRO_3, stored under page_intro_3.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("page_intro_3", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {

                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("page_intro_3", false);
                prefs.edit().putBoolean("page_intro_3", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.PAGE_INTRO_3) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.page_intro_3))
                );
            }
        }.register(context, achievements);

        // One-shot tip for PAGE_INTRO_4, stored under page_intro_4.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("page_intro_4", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {

                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("page_intro_4", false);
                prefs.edit().putBoolean("page_intro_4", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.PAGE_INTRO_4) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.page_intro_4))
                );
            }
        }.register(context, achievements);

        // One-shot tip for PAGE_INTRO_5, stored under page_intro_5.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("page_intro_5", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {

                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("page_intro_5", false);
                prefs.edit().putBoolean("page_intro_5", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.PAGE_INTRO_5) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.page_intro_5))
                );
            }
        }.register(context, achievements);

        // One-shot tip for PAGE_INTRO_6, stored under page_intro_6.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("page_intro_6", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {

                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("page_intro_6", false);
                prefs.edit().putBoolean("page_intro_6", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.PAGE_INTRO_6) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                text(context.getResources().getString(R.string.page_intro_6))
                );
            }
        }.register(context, achievements);

        // One-shot tip for HAS_EMPTY_PAGE, stored under has_empty_page; it and the two page-count
        // tips below set their own background color on the tipbar.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("has_empty_page", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("has_empty_page", false);
                prefs.edit().putBoolean("has_empty_page", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.HAS_EMPTY_PAGE) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                // The same fully opaque color, given as alpha 255 and RGB components, is used for
                // all three page-related tips.
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                backgroundColor(Color.argb(255, 242, 196, 54)).
                                text(context.getResources().getString(R.string.has_empty_page))
                );
            }
        }.register(context, achievements);

        // One-shot tip for MIN_PAGE_TIPS, stored under min_page_tips, whose text includes the
        // manager's minPageCount.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("min_page_tips", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("min_page_tips", false);
                prefs.edit().putBoolean("min_page_tips", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.MIN_PAGE_TIPS) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                // getString with a format argument fills the placeholder in min_page_tips; with a
                // count of 5 set through setPageCount, the shown text carries 5, and without that
                // call it carries 0.
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                backgroundColor(Color.argb(255, 242, 196, 54)).
                                text(context.getResources().getString(R.string.min_page_tips,
                                        minPageCount))
                );
            }
        }.register(context, achievements);

        // One-shot tip for MAX_PAGE_TIPS, stored under max_page_tips, formatted with maxPageCount
        // in the same way.
        new Achievement() {
            SharedPreferences prefs = null;
            @Override
            boolean saveState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("max_page_tips", done).apply();

                return false;
            }

            @Override
            boolean restoreState(Context context) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
                done = prefs.getBoolean("max_page_tips", false);
                prefs.edit().putBoolean("max_page_tips", done).apply();
                return true;
            }

            @Override
            boolean matches(Action action) {

                if (action.type == ACTIONTYPE.MAX_PAGE_TIPS) {
                    lastAction = action;
                    return true;
                }

                return false;
            }

            @Override
            void showTip(Context context) {
                TipbarManager.show(
                        Tipbar.with(context).position(Gravity.BOTTOM).
                                backgroundColor(Color.argb(255, 242, 196, 54)).
                                text(context.getResources().getString(R.string.max_page_tips,
                                        maxPageCount))
                );
            }
        }.register(context, achievements);

    }

    /**
     * Unforced dispatch: each listed achievement that is not yet done runs its matches on the
     * action, and every one that matches shows its tip in list order, so a single LIKE can show
     * several tips one after another.
     */
    public void update(Context context, Action action) {
        for (Achievement achievement : achievements) {
            // The null check sits inside the loop, so a null context dispatches nothing at all and
            // the combo and per-day counters do not advance for that action.
            if(context != null) achievement.dispatch(context, action);
        }
    }

    /**
     * With force false this behaves like the two-argument update. With force true, every listed
     * achievement, even one finished this session, runs matches, shows on a match and saves.
     */
    public void update(Context context, Action action, boolean force) {
        for (Achievement achievement : achievements) {
            if(context != null) {
                if(force){
                    // Forced dispatch cannot reach achievements that were already done when the
                    // manager was built, because register never added them to the list.
                    achievement.dispatch(context, action, force);
                }else {
                    achievement.dispatch(context, action);
                }
            }
        }
    }

    /**
     * Inner (non-static) class, so each anonymous subclass can read the manager's isRTL, page
     * counts and getPrefsName. Subclasses supply the match rule, the persistence and the tip; this
     * base class supplies the done bookkeeping.
     */
    abstract public class Achievement {
        /**
         * Set from preferences in register and set to true in process on the first unforced match;
         * nothing in the code shown sets it back to false.
         */
        boolean done = false;
        /**
         * Starts as a NONE action stamped at construction, so history-based matchers never see a
         * null lastAction and treat the first real action as the start of a run.
         */
        Action lastAction = new Action(new Date(), ACTIONTYPE.NONE);

        /**
         * restoreState must run before the done check, since done starts false and only the stored
         * flag decides whether the entry is listed at all.
         */
        void register(Context context, List<Achievement> achievements) {
            restoreState(context);
            if (!done)
                achievements.add(this);
        }

        /**
         * Force path, used only by the three-argument update when force is true.
         */
        void dispatch(Context context, Action action, boolean force){
            process(context, action, force);
        }

        /**
         * Normal path: identical to passing force false.
         */
        void dispatch(Context context, Action action){
            process(context, action, false);
        }

        /**
         * Forced mode never changes done: it calls matches on every action, shows the tip on a
         * match and saves the unchanged flag even when nothing matched.
         */
        private void process(Context context, Action action, boolean force){
            if(force){
                // forced: show on match even if already done, and always save
                if(matches(action)){
                    showTip(context);
                }
                saveState(context);
            }else{
                // The !done test comes first, so once an entry has fired, its matches is no longer
                // called in unforced mode and its counters and lastAction stop changing.
                if(!done && matches(action)){
                    // done is set before showTip and saveState, so the flag written to disk is
                    // true, and a repeat dispatch from inside showTip would find the entry already
                    // done.
                    done = true;
                    showTip(context);
                    saveState(context);
                }
            }
        }

        /**
         * May update lastAction and any counters of the subclass, so it is not a pure test.
         * process calls it exactly once per dispatched action, only when forced or not yet done.
         */
        abstract boolean matches(Action action);

        /**
         * Called after a tip is shown in unforced mode and after every forced dispatch; its result
         * is ignored.
         */
        abstract boolean saveState(Context context);

        /**
         * Called only from register; implementations load done from their key, and its result is
         * ignored.
         */
        abstract boolean restoreState(Context context);

        /**
         * Builds and shows the tip; called only from process, after a successful match.
         */
        abstract void showTip(Context context);


    }


}
