/*
 * Builds the dependency component when the application is created, gives it the application as its
 * context, and stores it for injection.
 */
package com.gitlab.veltanex;

import android.app.Application;

import com.gitlab.veltanex.dagger.AppModule;
import com.gitlab.veltanex.dagger.DaggerMainComponent;
import com.gitlab.veltanex.dagger.Injector;

public class ApplicationLauncher extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.init(DaggerMainComponent.builder().appModule(new AppModule(this)).build());
    }
}
