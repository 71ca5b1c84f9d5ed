/*
 * Holds the one greenDAO session for the process. It is opened in onCreate on a writable database
 * and handed out statically, so getDaoSession returns null before onCreate has run. The refresh
 * header and footer are registered when the class loads, before any layout is inflated.
 */
package com.soldania.crypto.base;

import android.app.Application;

import com.soldania.crypto.greendao.DaoMaster;
import com.soldania.crypto.greendao.DaoSession;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口：创建本地数据库（点赞、浏览记录）
 */
public class MyApplication extends Application {
    private static DaoSession daoSession;

    //下拉刷新、上拉加载的默认头部和尾部，没有它们 SmartRefreshLayout 不会进入刷新或加载状态
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored data is lost on upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "crypto.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
