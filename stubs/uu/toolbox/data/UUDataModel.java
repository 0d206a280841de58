// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.data;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;

public interface UUDataModel {
    String getTableName();

    HashMap<String, String> getColumnMap();

    String getPrimaryKeyColumnName();

    String getPrimaryKeyWhereClause();

    String[] getPrimaryKeyWhereArgs();

    ContentValues getContentValues();

    void fillFromCursor(Cursor cursor);
}
