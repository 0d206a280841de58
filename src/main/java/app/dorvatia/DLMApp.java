/*
 * Sets up the process at startup: onCreate stores the application object in a static field that
 * getInstance returns, then initializes the database helper with DLMDatabase and the string
 * helper, both with the application context rather than an activity context. Code that reads
 * sInstance or uses either helper depends on onCreate having run first.
 */
package app.dorvatia;

import android.app.Application;
import android.content.Context;

import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.DLMDatabase;

import uu.toolbox.data.UUDatabase;

public class DLMApp extends Application {

    public static DLMApp sInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // keep a reference to the application instance
        sInstance = this;

        // initialize utility classes
        Context applicationContext = this.getApplicationContext();
        UUDatabase.init(applicationContext, DLMDatabase.class);
        DLMStrings.init(applicationContext);
    }

    // *********************************************************************************************
    // * MARK: accessor methods
    // *********************************************************************************************

    public static DLMApp getInstance() {
        // Returns null if called before onCreate has run.
        return sInstance;
    }

}
