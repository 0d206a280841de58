// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UUSql {
    public static String buildCreateSql(UUDataModel model) {
        return buildCreateSql(model.getTableName(), model.getColumnMap(), model.getPrimaryKeyColumnName());
    }

    public static String buildCreateSql(String table, HashMap<String, String> columns, String primaryKey) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        String separator = "";
        for (Map.Entry<String, String> column : columns.entrySet()) {
            sql.append(separator).append(column.getKey()).append(' ').append(column.getValue());
            separator = ", ";
        }
        if (primaryKey != null) {
            sql.append(", PRIMARY KEY(").append(primaryKey).append(')');
        }
        return sql.append(");").toString();
    }

    public static void appendDowngradeTableSql(ArrayList<String> statements, UUDataModel model) {
        statements.add(buildDropTableSql(model.getTableName()));
    }

    public static String buildAddColumnSql(String table, String column, String type) {
        return "ALTER TABLE " + table + " ADD COLUMN " + column + " " + type + ";";
    }

    public static String buildRenameTableSql(String from, String to) {
        return "ALTER TABLE " + from + " RENAME TO " + to + ";";
    }

    public static String buildSelectIntoTableCopy(String source, String destination, String[] columns) {
        String list = String.join(", ", columns);
        return "INSERT INTO " + destination + " (" + list + ") SELECT " + list + " FROM " + source + ";";
    }

    public static String buildDropTableSql(String table) {
        return "DROP TABLE IF EXISTS " + table + ";";
    }
}
