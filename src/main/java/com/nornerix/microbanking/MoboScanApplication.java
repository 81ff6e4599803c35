/*
 * Opens the greenDAO database "microbanking-db" once when the app starts and keeps a single
 * DaoSession, which other code reaches through the static get().
 */
package com.nornerix.microbanking;

import android.app.Application;

import com.nornerix.microbanking.model.DaoMaster;
import com.nornerix.microbanking.model.DaoSession;

import org.greenrobot.greendao.database.Database;

public class MoboScanApplication extends Application {

    private static MoboScanApplication instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database opens; until onCreate runs, get() returns null.
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "microbanking-db") {
            // createAllTables with true skips tables that already exist, so only new ones are
            // created.
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // a new schema version adds its tables; the stored rows stay
                DaoMaster.createAllTables(db, true);
            }
        }.getWritableDb()).newSession();
    }

    public static MoboScanApplication get() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
