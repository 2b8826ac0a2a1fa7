/*
 * Installs LeakCanary on the application, except inside the separate process LeakCanary uses for
 * heap analysis.
 */
package cn.tormebex.brailledisplay.utils;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;

public class LeakCanaryUtil {

    public static void initLeakCanary(Application app){
        if (LeakCanary.isInAnalyzerProcess(app)){
            return;
        }
        LeakCanary.install(app);
    }
}
