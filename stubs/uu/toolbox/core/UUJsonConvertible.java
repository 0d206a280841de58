// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import android.content.Context;

import org.json.JSONObject;

public interface UUJsonConvertible {
    void fillFromJson(Context context, JSONObject json);

    JSONObject toJsonObject();
}
