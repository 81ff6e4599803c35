package com.nornerix.microbanking;

import android.app.Application;

import com.nornerix.microbanking.model.DaoMaster;
import com.nornerix.microbanking.model.DaoSession;

public class MoboScanApplication extends Application {

    private static MoboScanApplication instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "microbanking-db").getWritableDb()).newSession();
    }

    public static MoboScanApplication get() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
