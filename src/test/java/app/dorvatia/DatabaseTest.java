/*
 * Checks the local database directly, with no server calls or screens. Seed recipes are parsed
 * from the server's seed file, stored in bulk, and read back with their ingredients, cooking steps
 * and madrina-pick flag. A hand-made version-1 file is opened through UUDatabase to check that
 * tables the current code uses work after the upgrade.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipe;
import uu.toolbox.core.UUJson;
import uu.toolbox.data.UUDatabase;

/**
 * The local database the jobs rest on: recipes saved and read back with their parts, and an
 * older database brought up to the current version.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void recipesAreReadBackWithTheirIngredientsStepsAndTags() throws Exception {
        // The seed file path is relative to the directory the tests run from.
        JSONArray seeded = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/replacement/server/seed.json")))).getJSONArray("recipes");
        ArrayList<DLMRecipe> recipes = UUJson.parseJsonArray(RuntimeEnvironment.getApplication(), DLMRecipe.class, seeded);
        DLMDatabase.sharedInstance().bulkReplaceRecipes(recipes);

        // Recipe 11 in the seed is the black bean soup, whose first ingredient and first step are
        // checked, and it is the seed's only madrina pick.
        DLMRecipe soup = DLMDatabase.sharedInstance().findRecipe(11);
        assertEquals("Black bean soup", soup.getName());
        assertEquals("Black beans", soup.getIngredients().get(0).getName());
        assertEquals("Simmer the beans.", soup.getCookingSteps().get(0).getText());
        assertTrue(soup.getIsMadrinaPick());
        assertEquals(1, DLMDatabase.sharedInstance().listMadrinaPicks().size());
    }

    @Test
    public void aVersionOneDatabaseIsUpgraded() throws Exception {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("DorvaTiaDb.sqlite");
        // Removes any database left by an earlier test, then creates the parent directories, since
        // openOrCreateDatabase does not create missing ones.
        RuntimeEnvironment.getApplication().deleteDatabase("DorvaTiaDb.sqlite");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE dlm_activity_log_totals (id INTEGER PRIMARY KEY AUTOINCREMENT, recorded_at INTEGER)");
        old.setVersion(1);
        old.close();

        // Reopening through UUDatabase.init meets a version-1 file. The analytics insert and
        // count, and the empty weight list below, only work if the tables they use now exist.
        UUDatabase.init(RuntimeEnvironment.getApplication(), DLMDatabase.class);
        DLMDatabase.sharedInstance().addAnalyticAction("opened after the upgrade");

        assertEquals(1, DLMDatabase.sharedInstance().analyticCount());
        assertTrue(DLMDatabase.sharedInstance().listWeightLogEntries(0, System.currentTimeMillis()).isEmpty());
    }
}
