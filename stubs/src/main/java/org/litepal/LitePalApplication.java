// Stand-in for LitePal (org.litepal): the application base class that gives DataSupport its Context.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here and not in the constructor: a bare "new" of a subclass must not replace it.
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
