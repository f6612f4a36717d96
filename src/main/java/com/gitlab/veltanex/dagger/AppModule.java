/*
 * Provides app-wide objects to Dagger: the launcher as Context, its Resources, and a main-thread
 * Handler. Each binding is @Singleton, so a component builds it once and reuses it.
 */
package com.gitlab.veltanex.dagger;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.gitlab.veltanex.ApplicationLauncher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    // region Fields

    ApplicationLauncher application;

    // endregion

    // region Constructor

    public AppModule(ApplicationLauncher application) {
        this.application = application;
    }

    // endregion

    // region Methods

    @Provides
    @Singleton
    Context providesContext() {
        return application;
    }

    @Provides
    @Singleton
    Resources providesResources() {
        return this.application.getResources();
    }

    @Provides
    @Singleton
    Handler providesHandler() {
        // Binding to the main Looper makes posted work run on the UI thread, whichever thread
        // first requests the Handler.
        return new Handler(Looper.getMainLooper());
    }

    // endregion

}
