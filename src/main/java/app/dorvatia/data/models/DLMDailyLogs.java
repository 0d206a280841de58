/*
 * Records one day's food servings and habit checks keyed by an eaten_on date string, converts it
 * to and from JSON, and judges progress. completed decides whether a single log meets the serving
 * targets, and missedDays applies it to every day of the current week so far using the Utils week
 * helpers and UUDate day comparisons. reset clears the counts and flags while keeping the date.
 */
package app.dorvatia.data.models;

import android.content.Context;

import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONObject;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMDailyLogs implements UUJsonConvertible {

    private static final String EATEN_ON_JSON_KEY = "eaten_on";
    private static final String VEGGIES_JSON_KEY = "veggies";
    private static final String FRUIT_JSON_KEY = "fruit";
    private static final String LEAN_PROTEIN_JSON_KEY = "lean_protein";
    private static final String WHOLE_GRAINS_JSON_KEY = "whole_grains";
    private static final String WATER_JSON_KEY = "water";
    private static final String MOVE_JSON_KEY = "move_30_minutes";
    private static final String CHECK_COMADRE_JSON_KEY = "check_comadre";
    private static final String AVOID_JUNKFOOD_JSON_KEY = "avoid_junkfood";
    private static final String REDUCE_SUGAR_JSON_KEY = "reduce_sugar";

    /**
     * Kept as the raw string from JSON; missedDays expects it in yyyy-MM-dd form when parsing.
     */
    private String eatenOn;
    private int veggies;
    private int fruit;
    private int leanProtein;
    private int wholeGraints;
    private int water;
    private boolean movedThirty;
    private boolean checkedComadre;
    private boolean avoidJunk;
    private boolean reduceSugar;

    public int getFruit() {
        return fruit;
    }

    public String getEatenOn() {
        return eatenOn;
    }

    public boolean isCheckedComadre() {
        return checkedComadre;
    }

    public boolean isMovedThirty() {
        return movedThirty;
    }

    public int getWholeGraints() {
        return wholeGraints;
    }

    public int getVeggies() {
        return veggies;
    }

    public int getLeanProtein() {
        return leanProtein;
    }

    public int getWater() {
        return water;
    }

    public void setCheckedComadre(boolean checkedComadre) {
        this.checkedComadre = checkedComadre;
    }

    public void setEatenOn(String eatenOn) {
        this.eatenOn = eatenOn;
    }

    public void setFruit(int fruit) {
        this.fruit = fruit;
    }

    public void setLeanProtein(int leanProtein) {
        this.leanProtein = leanProtein;
    }

    public void setMovedThirty(boolean movedThirty) {
        this.movedThirty = movedThirty;
    }

    public void setVeggies(int veggies) {
        this.veggies = veggies;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public void setWholeGraints(int wholeGraints) {
        this.wholeGraints = wholeGraints;
    }

    /**
     * Returns the primitive field boxed; the matching setters unbox their Boolean argument, so
     * passing null throws a NullPointerException.
     */
    public Boolean isAvoidJunk() {
        return this.avoidJunk;
    }

    public Boolean isReduceSugar() {
        return this.reduceSugar;
    }

    public void setAvoidJunk(Boolean avoidJunk) {
        this.avoidJunk = avoidJunk;
    }

    public void setReduceSugar(Boolean reduceSugar) {
        this.reduceSugar = reduceSugar;
    }

    /**
     * Only the five serving counts matter, each against its own minimum; the four boolean habits
     * play no part. For example whole grains 3, water 5, fruit 2, veggies 3 and protein 3 fails
     * because water is below 6.
     */
    public static boolean completed(DLMDailyLogs dailyLogs) {
        return dailyLogs.getWholeGraints() >= 3 && dailyLogs.getWater() >= 6 && dailyLogs.getFruit() >= 2 && dailyLogs.getVeggies() >= 3 && dailyLogs.getLeanProtein() >= 3;
    }

    public static boolean missedDays(ArrayList<DLMDailyLogs> logs) {
        // The day-of-week value minus one is today's index within the week; a negative result
        // returns false with no days checked.
        int currentWeekDate = Utils.getDayOfWeekVal() - 1;
        if (currentWeekDate < 0) return false;
        // Checks each day from the week start through today inclusive; with currentWeekDate 2 that
        // is three days, and the first day without a completed log returns true at once.
        for (int i = 0; i <= currentWeekDate; i++) {
            long startOfWeek = Utils.startOfWeek(UUDate.now());
            // Each day is one local calendar day after the previous one, starting at the week start.
            long selectedDay = UUDate.daysFromDate(startOfWeek, i);
            // a day is missed unless a completed log exists for it
            boolean missed = true;
            for (DLMDailyLogs dailyLog : logs) {
                // The stored date is parsed and compared to the day in the device's default time
                // zone, and the log must also pass completed.
                if (UUDate.areSameDay(selectedDay, UUDate.parseDate(dailyLog.getEatenOn(), "yyyy-MM-dd").getTime(), TimeZone.getDefault()) && DLMDailyLogs.completed(dailyLog)) {
                    missed = false;
                }
            }
            if (missed) {
                return (true);
            }
        }
        return (false);
    }

    /**
     * Leaves eatenOn as it is, so the cleared log still refers to the same date.
     */
    public void reset() {
        veggies = 0;
        fruit = 0;
        leanProtein = 0;
        wholeGraints = 0;
        water = 0;
        movedThirty = false;
        checkedComadre = false;
        reduceSugar = false;
        avoidJunk = false;
    }

    @Override
    public void fillFromJson(Context context, JSONObject json) {
        // Each key is read through UUJson's safe getters; the key names, such as move_30_minutes
        // for movedThirty, must stay identical to those written in toJsonObject.
        eatenOn = UUJson.safeGetString(json, EATEN_ON_JSON_KEY);
        veggies = UUJson.safeGetInt(json, VEGGIES_JSON_KEY);
        fruit = UUJson.safeGetInt(json, FRUIT_JSON_KEY);
        leanProtein = UUJson.safeGetInt(json, LEAN_PROTEIN_JSON_KEY);
        wholeGraints = UUJson.safeGetInt(json, WHOLE_GRAINS_JSON_KEY);
        water = UUJson.safeGetInt(json, WATER_JSON_KEY);
        movedThirty = UUJson.safeGetBool(json, MOVE_JSON_KEY);
        checkedComadre = UUJson.safeGetBool(json, CHECK_COMADRE_JSON_KEY);
        avoidJunk = UUJson.safeGetBool(json, AVOID_JUNKFOOD_JSON_KEY);
        reduceSugar = UUJson.safeGetBool(json, REDUCE_SUGAR_JSON_KEY);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        UUJson.safePut(json, EATEN_ON_JSON_KEY, eatenOn);
        UUJson.safePut(json, VEGGIES_JSON_KEY, veggies);
        UUJson.safePut(json, FRUIT_JSON_KEY, fruit);
        UUJson.safePut(json, LEAN_PROTEIN_JSON_KEY, leanProtein);
        UUJson.safePut(json, WHOLE_GRAINS_JSON_KEY, wholeGraints);
        UUJson.safePut(json, WATER_JSON_KEY, water);
        UUJson.safePut(json, MOVE_JSON_KEY, movedThirty);
        UUJson.safePut(json, CHECK_COMADRE_JSON_KEY, checkedComadre);
        UUJson.safePut(json, AVOID_JUNKFOOD_JSON_KEY, avoidJunk);
        UUJson.safePut(json, REDUCE_SUGAR_JSON_KEY, reduceSugar);
        return json;
    }

    @Override
    public String toString() {
        try {
            return this.toJsonObject().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

}
