/*
 * Lists the recipe sort orders, with a case-insensitive lookup from text and a string resource for
 * each label; unknown text falls back to AZ.
 */
package app.dorvatia.core;

import app.dorvatia.R;

public enum DLMRecipeSortMode {
    AZ, ZA, Rating;

    /**
     * Compares against the constant names, so "rating" and "RATING" both give Rating. Null or
     * unknown text such as "newest" matches nothing and falls back to AZ.
     */
    public static DLMRecipeSortMode fromString(String description) {
        for (DLMRecipeSortMode sm : DLMRecipeSortMode.values()) {
            if (sm.toString().equalsIgnoreCase(description))
                return sm;
        }
        return AZ;
    }

    public int stringResource() {
        switch (this) {
            case AZ:
                return R.string.sort_by_az;
            case ZA:
                return R.string.sort_by_za;
            case Rating:
                return R.string.sort_by_rating;
            default:
            {}
        }
        return R.string.sort_by_az;
    }
}
