package com.soldania.crypto.base;

import android.app.Application;

import com.soldania.crypto.greendao.DaoMaster;
import com.soldania.crypto.greendao.DaoSession;

/**
 * 应用入口：创建本地数据库（点赞、浏览记录）
 */
public class MyApplication extends Application {
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "crypto.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
