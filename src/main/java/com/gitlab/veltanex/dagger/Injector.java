package com.gitlab.veltanex.dagger;

/**
 * Static access to the application's one {@link MainComponent}, for the classes that inject
 * themselves.
 */
public final class Injector {

    private static MainComponent sMainComponent;

    private Injector() {
    }

    /**
     * Called by the application when it starts; each start brings a new component.
     */
    public static void init(MainComponent mainComponent) {
        sMainComponent = mainComponent;
    }

    public static MainComponent mainComponent() {
        return sMainComponent;
    }
}
