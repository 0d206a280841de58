/*
 * Maps activity names stored as text to Android string resources, so that a stored title can be
 * shown as localized text. Each instance pairs a title string with a string resource id. The
 * constructor is private, so the static constants declared here are the only instances. allValues
 * and searchValues each build a fresh list from those constants. stringResourceForDbName scans
 * allValues for a case-insensitive title match, and isValidEntry checks a string against three of
 * the constants, resolving their display text through a Context. The class holds no mutable state,
 * so its methods can be called in any order.
 */
package app.dorvatia.data;

import android.content.Context;

import app.dorvatia.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Works like a hand-written enum, but lookups compare dbTitle text rather than identity or
 * ordinal. Two constants whose titles differ only in case are therefore both reached by the same
 * input, and whichever comes first in allValues wins.
 */
public class DLMFitActivityLookup {

    //region Properties
    private final String dbTitle;
    /**
     * dbTitle is the key every lookup here matches against, always with equalsIgnoreCase. The
     * exact case stored in a constant does not affect matching, except to decide ties between
     * constants that share a title when case is ignored.
     */
    public String getDbTitle() {
        return this.dbTitle;
    }

    /**
     * A string resource id from R, meant to be passed to Context.getString. It is the value
     * stringResourceForDbName returns on a match, and its resolved text is what isValidEntry
     * compares against.
     */
    private final int displayResourceId;
    public int getDisplayResourceId() {
        return this.displayResourceId;
    }
    //endregion

    //region Initializer
    private DLMFitActivityLookup(String dbTitle, int displayResourceId) {
        // Both fields are final and set only here. Because the constructor is private, a new title
        // can only be added by declaring another constant in this class and also naming it in
        // allValues; otherwise stringResourceForDbName will never find it.
        this.dbTitle = dbTitle;
        this.displayResourceId = displayResourceId;
    }
    //endregion

    //region Activity Types
    public static final DLMFitActivityLookup Walking = new DLMFitActivityLookup("Walking", R.string.walking);
    /**
     * Dancing and DANCING have titles that are equal when case is ignored, so
     * stringResourceForDbName("dancing") and ("DANCING") both return R.string.dancing. The loop
     * meets Dancing first in allValues and returns before it reaches DANCING. The same holds for
     * Walking/WALKING, Hiking/HIKING, Swimming/SWIMMING and Yoga/YOGA.
     */
    public static final DLMFitActivityLookup Dancing = new DLMFitActivityLookup("Dancing", R.string.dancing);
    public static final DLMFitActivityLookup Hiking = new DLMFitActivityLookup("Hiking", R.string.hiking);
    public static final DLMFitActivityLookup Swimming = new DLMFitActivityLookup("Swimming", R.string.swimming);
    /**
     * Bicycling has no uppercase twin with the same title, because BIKING uses a different title.
     * So "bicycling" resolves to R.string.bicycling and "biking" to R.string.fit_activity_biking.
     */
    public static final DLMFitActivityLookup Bicycling = new DLMFitActivityLookup("Bicycling", R.string.bicycling);
    /**
     * The six mixed-case constants appear in allValues but not in searchValues, so they can be
     * resolved from a stored title yet are never offered in the search list.
     */
    public static final DLMFitActivityLookup Yoga = new DLMFitActivityLookup("Yoga", R.string.yoga);

    /**
     * From here on, titles are uppercase with underscores and display resources carry the
     * fit_activity_ prefix. Matching still ignores case, so a stored "aerobics" finds this
     * constant.
     */
    public static final DLMFitActivityLookup AEROBICS = new DLMFitActivityLookup("AEROBICS", R.string.fit_activity_aerobics);
    public static final DLMFitActivityLookup ARCHERY = new DLMFitActivityLookup("ARCHERY", R.string.fit_activity_archery);
    public static final DLMFitActivityLookup BADMINTON = new DLMFitActivityLookup("BADMINTON", R.string.fit_activity_badminton);
    public static final DLMFitActivityLookup BASEBALL = new DLMFitActivityLookup("BASEBALL", R.string.fit_activity_baseball);
    public static final DLMFitActivityLookup BASKETBALL = new DLMFitActivityLookup("BASKETBALL", R.string.fit_activity_basketball);
    public static final DLMFitActivityLookup BIATHLON = new DLMFitActivityLookup("BIATHLON", R.string.fit_activity_biathlon);
    public static final DLMFitActivityLookup BIKING = new DLMFitActivityLookup("BIKING", R.string.fit_activity_biking);
    public static final DLMFitActivityLookup BIKING_HAND = new DLMFitActivityLookup("BIKING_HAND", R.string.fit_activity_biking_hand);
    public static final DLMFitActivityLookup BIKING_MOUNTAIN = new DLMFitActivityLookup("BIKING_MOUNTAIN", R.string.fit_activity_biking_mountain);
    public static final DLMFitActivityLookup BIKING_ROAD = new DLMFitActivityLookup("BIKING_ROAD", R.string.fit_activity_biking_road);
    public static final DLMFitActivityLookup BIKING_SPINNING = new DLMFitActivityLookup("BIKING_SPINNING", R.string.fit_activity_biking_spinning);
    public static final DLMFitActivityLookup BIKING_STATIONARY = new DLMFitActivityLookup("BIKING_STATIONARY", R.string.fit_activity_biking_stationary);
    public static final DLMFitActivityLookup BIKING_UTILITY = new DLMFitActivityLookup("BIKING_UTILITY", R.string.fit_activity_biking_utility);
    public static final DLMFitActivityLookup BOXING = new DLMFitActivityLookup("BOXING", R.string.fit_activity_boxing);
    public static final DLMFitActivityLookup CALISTHENICS = new DLMFitActivityLookup("CALISTHENICS", R.string.fit_activity_calisthenics);
    public static final DLMFitActivityLookup CIRCUIT_TRAINING = new DLMFitActivityLookup("CIRCUIT_TRAINING", R.string.fit_activity_circuit_training);
    public static final DLMFitActivityLookup CRICKET = new DLMFitActivityLookup("CRICKET", R.string.fit_activity_cricket);
    public static final DLMFitActivityLookup CROSSFIT = new DLMFitActivityLookup("CROSSFIT", R.string.fit_activity_crossfit);
    public static final DLMFitActivityLookup CURLING = new DLMFitActivityLookup("CURLING", R.string.fit_activity_curling);
    public static final DLMFitActivityLookup DANCING = new DLMFitActivityLookup("DANCING", R.string.fit_activity_dancing);
    public static final DLMFitActivityLookup DIVING = new DLMFitActivityLookup("DIVING", R.string.fit_activity_diving);
    public static final DLMFitActivityLookup ELEVATOR = new DLMFitActivityLookup("ELEVATOR", R.string.fit_activity_elevator);
    public static final DLMFitActivityLookup ELLIPTICAL = new DLMFitActivityLookup("ELLIPTICAL", R.string.fit_activity_elliptical);
    public static final DLMFitActivityLookup ERGOMETER = new DLMFitActivityLookup("ERGOMETER", R.string.fit_activity_ergometer);
    public static final DLMFitActivityLookup ESCALATOR = new DLMFitActivityLookup("ESCALATOR", R.string.fit_activity_escalator);
    public static final DLMFitActivityLookup FENCING = new DLMFitActivityLookup("FENCING", R.string.fit_activity_fencing);
    public static final DLMFitActivityLookup FOOTBALL_AMERICAN = new DLMFitActivityLookup("FOOTBALL_AMERICAN", R.string.fit_activity_football_american);
    public static final DLMFitActivityLookup FOOTBALL_AUSTRALIAN = new DLMFitActivityLookup("FOOTBALL_AUSTRALIAN", R.string.fit_activity_football_australian);
    public static final DLMFitActivityLookup FOOTBALL_SOCCER = new DLMFitActivityLookup("FOOTBALL_SOCCER", R.string.fit_activity_football_soccer);
    public static final DLMFitActivityLookup FRISBEE_DISC = new DLMFitActivityLookup("FRISBEE_DISC", R.string.fit_activity_frisbee_disc);
    public static final DLMFitActivityLookup GARDENING = new DLMFitActivityLookup("GARDENING", R.string.fit_activity_gardening);
    public static final DLMFitActivityLookup GOLF = new DLMFitActivityLookup("GOLF", R.string.fit_activity_golf);
    public static final DLMFitActivityLookup GYMNASTICS = new DLMFitActivityLookup("GYMNASTICS", R.string.fit_activity_gymnastics);
    public static final DLMFitActivityLookup HANDBALL = new DLMFitActivityLookup("HANDBALL", R.string.fit_activity_handball);
    public static final DLMFitActivityLookup HIGH_INTENSITY_INTERVAL_TRAINING = new DLMFitActivityLookup("HIGH_INTENSITY_INTERVAL_TRAINING", R.string.fit_activity_high_intensity_interval_training);
    public static final DLMFitActivityLookup HIKING = new DLMFitActivityLookup("HIKING", R.string.fit_activity_hiking);
    public static final DLMFitActivityLookup HOCKEY = new DLMFitActivityLookup("HOCKEY", R.string.fit_activity_hockey);
    public static final DLMFitActivityLookup HORSEBACK_RIDING = new DLMFitActivityLookup("HORSEBACK_RIDING", R.string.fit_activity_horseback_riding);
    public static final DLMFitActivityLookup HOUSEWORK = new DLMFitActivityLookup("HOUSEWORK", R.string.fit_activity_housework);
    public static final DLMFitActivityLookup ICE_SKATING = new DLMFitActivityLookup("ICE_SKATING", R.string.fit_activity_ice_skating);
    /**
     * IN_VEHICLE is left out of searchValues and is one of the three entries isValidEntry rejects,
     * both by its title and by the resolved text of R.string.fit_activity_in_vehicle.
     */
    public static final DLMFitActivityLookup IN_VEHICLE = new DLMFitActivityLookup("IN_VEHICLE", R.string.fit_activity_in_vehicle);
    public static final DLMFitActivityLookup INTERVAL_TRAINING = new DLMFitActivityLookup("INTERVAL_TRAINING", R.string.fit_activity_interval_training);
    public static final DLMFitActivityLookup JUMP_ROPE = new DLMFitActivityLookup("JUMP_ROPE", R.string.fit_activity_jump_rope);
    public static final DLMFitActivityLookup KAYAKING = new DLMFitActivityLookup("KAYAKING", R.string.fit_activity_kayaking);
    public static final DLMFitActivityLookup KETTLEBELL_TRAINING = new DLMFitActivityLookup("KETTLEBELL_TRAINING", R.string.fit_activity_kettlebell_training);
    public static final DLMFitActivityLookup KICK_SCOOTER = new DLMFitActivityLookup("KICK_SCOOTER", R.string.fit_activity_kick_scooter);
    public static final DLMFitActivityLookup KICKBOXING = new DLMFitActivityLookup("KICKBOXING", R.string.fit_activity_kickboxing);
    public static final DLMFitActivityLookup KITESURFING = new DLMFitActivityLookup("KITESURFING", R.string.fit_activity_kitesurfing);
    public static final DLMFitActivityLookup MARTIAL_ARTS = new DLMFitActivityLookup("MARTIAL_ARTS", R.string.fit_activity_martial_arts);
    public static final DLMFitActivityLookup MEDITATION = new DLMFitActivityLookup("MEDITATION", R.string.fit_activity_meditation);
    public static final DLMFitActivityLookup MIXED_MARTIAL_ARTS = new DLMFitActivityLookup("MIXED_MARTIAL_ARTS", R.string.fit_activity_mixed_martial_arts);
    public static final DLMFitActivityLookup ON_FOOT = new DLMFitActivityLookup("ON_FOOT", R.string.fit_activity_on_foot);
    /**
     * OTHER stays in searchValues and passes isValidEntry; only STILL, IN_VEHICLE and UNKNOWN are
     * rejected there.
     */
    public static final DLMFitActivityLookup OTHER = new DLMFitActivityLookup("OTHER", R.string.fit_activity_other);
    public static final DLMFitActivityLookup P90X = new DLMFitActivityLookup("P90X", R.string.fit_activity_p90x);
    public static final DLMFitActivityLookup PARAGLIDING = new DLMFitActivityLookup("PARAGLIDING", R.string.fit_activity_paragliding);
    public static final DLMFitActivityLookup PILATES = new DLMFitActivityLookup("PILATES", R.string.fit_activity_pilates);
    public static final DLMFitActivityLookup POLO = new DLMFitActivityLookup("POLO", R.string.fit_activity_polo);
    public static final DLMFitActivityLookup RACQUETBALL = new DLMFitActivityLookup("RACQUETBALL", R.string.fit_activity_racquetball);
    public static final DLMFitActivityLookup ROCK_CLIMBING = new DLMFitActivityLookup("ROCK_CLIMBING", R.string.fit_activity_rock_climbing);
    public static final DLMFitActivityLookup ROWING = new DLMFitActivityLookup("ROWING", R.string.fit_activity_rowing);
    public static final DLMFitActivityLookup ROWING_MACHINE = new DLMFitActivityLookup("ROWING_MACHINE", R.string.fit_activity_rowing_machine);
    public static final DLMFitActivityLookup RUGBY = new DLMFitActivityLookup("RUGBY", R.string.fit_activity_rugby);
    public static final DLMFitActivityLookup RUNNING = new DLMFitActivityLookup("RUNNING", R.string.fit_activity_running);
    public static final DLMFitActivityLookup RUNNING_JOGGING = new DLMFitActivityLookup("RUNNING_JOGGING", R.string.fit_activity_running_jogging);
    public static final DLMFitActivityLookup RUNNING_SAND = new DLMFitActivityLookup("RUNNING_SAND", R.string.fit_activity_running_sand);
    public static final DLMFitActivityLookup RUNNING_TREADMILL = new DLMFitActivityLookup("RUNNING_TREADMILL", R.string.fit_activity_running_treadmill);
    public static final DLMFitActivityLookup SAILING = new DLMFitActivityLookup("SAILING", R.string.fit_activity_sailing);
    public static final DLMFitActivityLookup SCUBA_DIVING = new DLMFitActivityLookup("SCUBA_DIVING", R.string.fit_activity_scuba_diving);
    public static final DLMFitActivityLookup SKATEBOARDING = new DLMFitActivityLookup("SKATEBOARDING", R.string.fit_activity_skateboarding);
    public static final DLMFitActivityLookup SKATING = new DLMFitActivityLookup("SKATING", R.string.fit_activity_skating);
    public static final DLMFitActivityLookup SKATING_CROSS = new DLMFitActivityLookup("SKATING_CROSS", R.string.fit_activity_skating_cross);
    public static final DLMFitActivityLookup SKATING_INDOOR = new DLMFitActivityLookup("SKATING_INDOOR", R.string.fit_activity_skating_indoor);
    public static final DLMFitActivityLookup SKATING_INLINE = new DLMFitActivityLookup("SKATING_INLINE", R.string.fit_activity_skating_inline);
    public static final DLMFitActivityLookup SKIING = new DLMFitActivityLookup("SKIING", R.string.fit_activity_skiing);
    public static final DLMFitActivityLookup SKIING_BACK_COUNTRY = new DLMFitActivityLookup("SKIING_BACK_COUNTRY", R.string.fit_activity_skiing_back_country);
    public static final DLMFitActivityLookup SKIING_CROSS_COUNTRY = new DLMFitActivityLookup("SKIING_CROSS_COUNTRY", R.string.fit_activity_skiing_cross_country);
    public static final DLMFitActivityLookup SKIING_DOWNHILL = new DLMFitActivityLookup("SKIING_DOWNHILL", R.string.fit_activity_skiing_downhill);
    public static final DLMFitActivityLookup SKIING_KITE = new DLMFitActivityLookup("SKIING_KITE", R.string.fit_activity_skiing_kite);
    public static final DLMFitActivityLookup SKIING_ROLLER = new DLMFitActivityLookup("SKIING_ROLLER", R.string.fit_activity_skiing_roller);
    public static final DLMFitActivityLookup SLEDDING = new DLMFitActivityLookup("SLEDDING", R.string.fit_activity_sledding);
    /**
     * The five SLEEP constants are omitted from searchValues, but isValidEntry does not reject
     * them. isValidEntry(context, "SLEEP") returns true because none of its six comparisons match.
     */
    public static final DLMFitActivityLookup SLEEP = new DLMFitActivityLookup("SLEEP", R.string.fit_activity_sleep);
    public static final DLMFitActivityLookup SLEEP_LIGHT = new DLMFitActivityLookup("SLEEP_LIGHT", R.string.fit_activity_sleep_light);
    public static final DLMFitActivityLookup SLEEP_DEEP = new DLMFitActivityLookup("SLEEP_DEEP", R.string.fit_activity_sleep_deep);
    public static final DLMFitActivityLookup SLEEP_REM = new DLMFitActivityLookup("SLEEP_REM", R.string.fit_activity_sleep_rem);
    public static final DLMFitActivityLookup SLEEP_AWAKE = new DLMFitActivityLookup("SLEEP_AWAKE", R.string.fit_activity_sleep_awake);
    public static final DLMFitActivityLookup SNOWBOARDING = new DLMFitActivityLookup("SNOWBOARDING", R.string.fit_activity_snowboarding);
    public static final DLMFitActivityLookup SNOWMOBILE = new DLMFitActivityLookup("SNOWMOBILE", R.string.fit_activity_snowmobile);
    public static final DLMFitActivityLookup SNOWSHOEING = new DLMFitActivityLookup("SNOWSHOEING", R.string.fit_activity_snowshoeing);
    public static final DLMFitActivityLookup SOFTBALL = new DLMFitActivityLookup("SOFTBALL", R.string.fit_activity_softball);
    public static final DLMFitActivityLookup SQUASH = new DLMFitActivityLookup("SQUASH", R.string.fit_activity_squash);
    public static final DLMFitActivityLookup STAIR_CLIMBING = new DLMFitActivityLookup("STAIR_CLIMBING", R.string.fit_activity_stair_climbing);
    public static final DLMFitActivityLookup STAIR_CLIMBING_MACHINE = new DLMFitActivityLookup("STAIR_CLIMBING_MACHINE", R.string.fit_activity_stair_climbing_machine);
    public static final DLMFitActivityLookup STANDUP_PADDLEBOARDING = new DLMFitActivityLookup("STANDUP_PADDLEBOARDING", R.string.fit_activity_standup_paddleboarding);
    /**
     * STILL is omitted from searchValues and rejected by isValidEntry, which checks both its title
     * "STILL" and its localized display text.
     */
    public static final DLMFitActivityLookup STILL = new DLMFitActivityLookup("STILL", R.string.fit_activity_still);
    public static final DLMFitActivityLookup STRENGTH_TRAINING = new DLMFitActivityLookup("STRENGTH_TRAINING", R.string.fit_activity_strength_training);
    public static final DLMFitActivityLookup SURFING = new DLMFitActivityLookup("SURFING", R.string.fit_activity_surfing);
    /**
     * SWIMMING's title equals Swimming's when case is ignored, so stringResourceForDbName never
     * returns R.string.fit_activity_swimming. SWIMMING_POOL and SWIMMING_OPEN_WATER have distinct
     * titles and are found directly.
     */
    public static final DLMFitActivityLookup SWIMMING = new DLMFitActivityLookup("SWIMMING", R.string.fit_activity_swimming);
    public static final DLMFitActivityLookup SWIMMING_POOL = new DLMFitActivityLookup("SWIMMING_POOL", R.string.fit_activity_swimming_pool);
    public static final DLMFitActivityLookup SWIMMING_OPEN_WATER = new DLMFitActivityLookup("SWIMMING_OPEN_WATER", R.string.fit_activity_swimming_open_water);
    public static final DLMFitActivityLookup TABLE_TENNIS = new DLMFitActivityLookup("TABLE_TENNIS", R.string.fit_activity_table_tennis);
    public static final DLMFitActivityLookup TEAM_SPORTS = new DLMFitActivityLookup("TEAM_SPORTS", R.string.fit_activity_team_sports);
    public static final DLMFitActivityLookup TENNIS = new DLMFitActivityLookup("TENNIS", R.string.fit_activity_tennis);
    public static final DLMFitActivityLookup TILTING = new DLMFitActivityLookup("TILTING", R.string.fit_activity_tilting);
    public static final DLMFitActivityLookup TREADMILL = new DLMFitActivityLookup("TREADMILL", R.string.fit_activity_treadmill);
    /**
     * UNKNOWN is the third rejected entry in isValidEntry and is also absent from searchValues.
     * stringResourceForDbName does not fall back to it when nothing matches; it returns -1
     * instead.
     */
    public static final DLMFitActivityLookup UNKNOWN = new DLMFitActivityLookup("UNKNOWN", R.string.fit_activity_unknown);
    public static final DLMFitActivityLookup VOLLEYBALL = new DLMFitActivityLookup("VOLLEYBALL", R.string.fit_activity_volleyball);
    public static final DLMFitActivityLookup VOLLEYBALL_BEACH = new DLMFitActivityLookup("VOLLEYBALL_BEACH", R.string.fit_activity_volleyball_beach);
    public static final DLMFitActivityLookup VOLLEYBALL_INDOOR = new DLMFitActivityLookup("VOLLEYBALL_INDOOR", R.string.fit_activity_volleyball_indoor);
    public static final DLMFitActivityLookup WAKEBOARDING = new DLMFitActivityLookup("WAKEBOARDING", R.string.fit_activity_wakeboarding);
    public static final DLMFitActivityLookup WALKING = new DLMFitActivityLookup("WALKING", R.string.fit_activity_walking);
    public static final DLMFitActivityLookup WALKING_FITNESS = new DLMFitActivityLookup("WALKING_FITNESS", R.string.fit_activity_walking_fitness);
    public static final DLMFitActivityLookup WALKING_NORDIC = new DLMFitActivityLookup("WALKING_NORDIC", R.string.fit_activity_walking_nordic);
    public static final DLMFitActivityLookup WALKING_TREADMILL = new DLMFitActivityLookup("WALKING_TREADMILL", R.string.fit_activity_walking_treadmill);
    public static final DLMFitActivityLookup WALKING_STROLLER = new DLMFitActivityLookup("WALKING_STROLLER", R.string.fit_activity_walking_stroller);
    public static final DLMFitActivityLookup WATER_POLO = new DLMFitActivityLookup("WATER_POLO", R.string.fit_activity_water_polo);
    public static final DLMFitActivityLookup WEIGHTLIFTING = new DLMFitActivityLookup("WEIGHTLIFTING", R.string.fit_activity_weightlifting);
    public static final DLMFitActivityLookup WHEELCHAIR = new DLMFitActivityLookup("WHEELCHAIR", R.string.fit_activity_wheelchair);
    public static final DLMFitActivityLookup WINDSURFING = new DLMFitActivityLookup("WINDSURFING", R.string.fit_activity_windsurfing);
    /**
     * YOGA shares its title with Yoga when case is ignored, so a lookup for "YOGA" returns
     * R.string.yoga from the earlier constant, never R.string.fit_activity_yoga.
     */
    public static final DLMFitActivityLookup YOGA = new DLMFitActivityLookup("YOGA", R.string.fit_activity_yoga);
    public static final DLMFitActivityLookup ZUMBA = new DLMFitActivityLookup("ZUMBA", R.string.fit_activity_zumba);
    //endregion

    //region Public Methods
    public static ArrayList<DLMFitActivityLookup> allValues(){
        // A new ArrayList is built on every call, so callers can add, remove or sort the result
        // without affecting later calls; the elements are still the shared constants. The order is
        // the declaration order, and it is also the order stringResourceForDbName searches. Moving
        // an entry can therefore change which of two same-title constants a lookup returns.
        return new ArrayList<>(Arrays.asList(
                Walking,
                Dancing,
                Hiking,
                Swimming,
                Bicycling,
                Yoga,
                AEROBICS,
                ARCHERY,
                BADMINTON,
                BASEBALL,
                BASKETBALL,
                BIATHLON,
                BIKING,
                BIKING_HAND,
                BIKING_MOUNTAIN,
                BIKING_ROAD,
                BIKING_SPINNING,
                BIKING_STATIONARY,
                BIKING_UTILITY,
                BOXING,
                CALISTHENICS,
                CIRCUIT_TRAINING,
                CRICKET,
                CROSSFIT,
                CURLING,
                DANCING,
                DIVING,
                ELEVATOR,
                ELLIPTICAL,
                ERGOMETER,
                ESCALATOR,
                FENCING,
                FOOTBALL_AMERICAN,
                FOOTBALL_AUSTRALIAN,
                FOOTBALL_SOCCER,
                FRISBEE_DISC,
                GARDENING,
                GOLF,
                GYMNASTICS,
                HANDBALL,
                HIGH_INTENSITY_INTERVAL_TRAINING,
                HIKING,
                HOCKEY,
                HORSEBACK_RIDING,
                HOUSEWORK,
                ICE_SKATING,
                IN_VEHICLE,
                INTERVAL_TRAINING,
                JUMP_ROPE,
                KAYAKING,
                KETTLEBELL_TRAINING,
                KICK_SCOOTER,
                KICKBOXING,
                KITESURFING,
                MARTIAL_ARTS,
                MEDITATION,
                MIXED_MARTIAL_ARTS,
                ON_FOOT,
                OTHER,
                P90X,
                PARAGLIDING,
                PILATES,
                POLO,
                RACQUETBALL,
                ROCK_CLIMBING,
                ROWING,
                ROWING_MACHINE,
                RUGBY,
                RUNNING,
                RUNNING_JOGGING,
                RUNNING_SAND,
                RUNNING_TREADMILL,
                SAILING,
                SCUBA_DIVING,
                SKATEBOARDING,
                SKATING,
                SKATING_CROSS,
                SKATING_INDOOR,
                SKATING_INLINE,
                SKIING,
                SKIING_BACK_COUNTRY,
                SKIING_CROSS_COUNTRY,
                SKIING_DOWNHILL,
                SKIING_KITE,
                SKIING_ROLLER,
                SLEDDING,
                SLEEP,
                SLEEP_LIGHT,
                SLEEP_DEEP,
                SLEEP_REM,
                SLEEP_AWAKE,
                SNOWBOARDING,
                SNOWMOBILE,
                SNOWSHOEING,
                SOFTBALL,
                SQUASH,
                STAIR_CLIMBING,
                STAIR_CLIMBING_MACHINE,
                STANDUP_PADDLEBOARDING,
                STILL,
                STRENGTH_TRAINING,
                SURFING,
                SWIMMING,
                SWIMMING_POOL,
                SWIMMING_OPEN_WATER,
                TABLE_TENNIS,
                TEAM_SPORTS,
                TENNIS,
                TILTING,
                TREADMILL,
                UNKNOWN,
                VOLLEYBALL,
                VOLLEYBALL_BEACH,
                VOLLEYBALL_INDOOR,
                WAKEBOARDING,
                WALKING,
                WALKING_FITNESS,
                WALKING_NORDIC,
                WALKING_TREADMILL,
                WALKING_STROLLER,
                WATER_POLO,
                WEIGHTLIFTING,
                WHEELCHAIR,
                WINDSURFING,
                YOGA,
                ZUMBA
        ));
    }

    /**
     * Returns the uppercase constants without the six mixed-case ones, and without IN_VEHICLE, the
     * five SLEEP entries, STILL and UNKNOWN, giving a list for picking an activity. ELEVATOR,
     * ESCALATOR, ON_FOOT and OTHER are kept.
     */
    public static ArrayList<DLMFitActivityLookup> searchValues() {
        // Each call allocates a new list of the shared constants. A constant added to the class
        // shows up here only when named in this list, independently of allValues, and this
        // exclusion set is not the one isValidEntry applies.
        return new ArrayList<>(Arrays.asList(
                AEROBICS,
                ARCHERY,
                BADMINTON,
                BASEBALL,
                BASKETBALL,
                BIATHLON,
                BIKING,
                BIKING_HAND,
                BIKING_MOUNTAIN,
                BIKING_ROAD,
                BIKING_SPINNING,
                BIKING_STATIONARY,
                BIKING_UTILITY,
                BOXING,
                CALISTHENICS,
                CIRCUIT_TRAINING,
                CRICKET,
                CROSSFIT,
                CURLING,
                DANCING,
                DIVING,
                ELEVATOR,
                ELLIPTICAL,
                ERGOMETER,
                ESCALATOR,
                FENCING,
                FOOTBALL_AMERICAN,
                FOOTBALL_AUSTRALIAN,
                FOOTBALL_SOCCER,
                FRISBEE_DISC,
                GARDENING,
                GOLF,
                GYMNASTICS,
                HANDBALL,
                HIGH_INTENSITY_INTERVAL_TRAINING,
                HIKING,
                HOCKEY,
                HORSEBACK_RIDING,
                HOUSEWORK,
                ICE_SKATING,
                INTERVAL_TRAINING,
                JUMP_ROPE,
                KAYAKING,
                KETTLEBELL_TRAINING,
                KICK_SCOOTER,
                KICKBOXING,
                KITESURFING,
                MARTIAL_ARTS,
                MEDITATION,
                MIXED_MARTIAL_ARTS,
                ON_FOOT,
                OTHER,
                P90X,
                PARAGLIDING,
                PILATES,
                POLO,
                RACQUETBALL,
                ROCK_CLIMBING,
                ROWING,
                ROWING_MACHINE,
                RUGBY,
                RUNNING,
                RUNNING_JOGGING,
                RUNNING_SAND,
                RUNNING_TREADMILL,
                SAILING,
                SCUBA_DIVING,
                SKATEBOARDING,
                SKATING,
                SKATING_CROSS,
                SKATING_INDOOR,
                SKATING_INLINE,
                SKIING,
                SKIING_BACK_COUNTRY,
                SKIING_CROSS_COUNTRY,
                SKIING_DOWNHILL,
                SKIING_KITE,
                SKIING_ROLLER,
                SLEDDING,
                SNOWBOARDING,
                SNOWMOBILE,
                SNOWSHOEING,
                SOFTBALL,
                SQUASH,
                STAIR_CLIMBING,
                STAIR_CLIMBING_MACHINE,
                STANDUP_PADDLEBOARDING,
                STRENGTH_TRAINING,
                SURFING,
                SWIMMING,
                SWIMMING_POOL,
                SWIMMING_OPEN_WATER,
                TABLE_TENNIS,
                TEAM_SPORTS,
                TENNIS,
                TILTING,
                TREADMILL,
                VOLLEYBALL,
                VOLLEYBALL_BEACH,
                VOLLEYBALL_INDOOR,
                WAKEBOARDING,
                WALKING,
                WALKING_FITNESS,
                WALKING_NORDIC,
                WALKING_TREADMILL,
                WALKING_STROLLER,
                WATER_POLO,
                WEIGHTLIFTING,
                WHEELCHAIR,
                WINDSURFING,
                YOGA,
                ZUMBA
        ));
    }

    // Returns -1 when no activity matches the given db name
    public static int stringResourceForDbName(String dbName) {
        // Each call rebuilds the list through allValues and scans it from the start, so one lookup
        // costs a pass over the whole list in the worst case. The scan stops at the first match.
        for (DLMFitActivityLookup item : allValues()) {
            // dbName is the receiver of equalsIgnoreCase, so a null dbName throws
            // NullPointerException before any comparison. getDbTitle() is never null, because each
            // constant is built with a literal title. Example: "running_treadmill" matches
            // RUNNING_TREADMILL.
            if (dbName.equalsIgnoreCase(item.getDbTitle())) {
                // Returning on the first match is what makes the earlier mixed-case constants win
                // over their uppercase twins. For example, "Walking" yields R.string.walking
                // rather than R.string.fit_activity_walking.
                return item.getDisplayResourceId();
            }
        }
        // -1 is this method's no-match marker, so callers need to test for it before treating the
        // result as a resource id. For example, "in vehicle" with a space matches no title and
        // returns -1.
        return -1;
    }

    // Rejects still, in-vehicle and unknown activities, by db title or localized name
    public static boolean isValidEntry(Context context, String stringValue) {
        // The three display strings are resolved from the given context on every call, so the
        // check follows whatever configuration that context carries. Translated text for these
        // activities is rejected just like the raw titles.
        String fitActivityStill = context.getString(DLMFitActivityLookup.STILL.getDisplayResourceId());
        String fitActivityInVehicle = context.getString(DLMFitActivityLookup.IN_VEHICLE.getDisplayResourceId());
        String fitActivityUnkown = context.getString(DLMFitActivityLookup.UNKNOWN.getDisplayResourceId());
        // stringValue is the receiver here, so a null value throws NullPointerException at this
        // first comparison. "still", "Still" and "STILL" all match, because equalsIgnoreCase
        // ignores case.
        boolean doesStringEqualStill = stringValue.equalsIgnoreCase(DLMFitActivityLookup.STILL.getDbTitle());
        boolean doesStringEqualInVehicle = stringValue.equalsIgnoreCase(DLMFitActivityLookup.IN_VEHICLE.getDbTitle());
        boolean doesStringEqualUnknown = stringValue.equalsIgnoreCase(DLMFitActivityLookup.UNKNOWN.getDbTitle());
        // These comparisons use the localized strings fetched above. All six booleans are computed
        // before they are combined, so every comparison runs even when an earlier one already
        // matched.
        boolean doesStringEqualStillLocalized = stringValue.equalsIgnoreCase(fitActivityStill);
        boolean doesStringEqualInVehicleLocalized = stringValue.equalsIgnoreCase(fitActivityInVehicle);
        boolean doesStringEqualUnknownLocalized = stringValue.equalsIgnoreCase(fitActivityUnkown);
        // Returns true only when none of the six comparisons matched. Example: "Walking" matches
        // none and returns true; "unknown" matches the UNKNOWN title and returns false;
        // "SLEEP_DEEP" returns true even though searchValues omits it.
        return !(doesStringEqualStill || doesStringEqualInVehicle || doesStringEqualUnknown ||
                doesStringEqualStillLocalized || doesStringEqualInVehicleLocalized || doesStringEqualUnknownLocalized);
    }
    //endregion

}
