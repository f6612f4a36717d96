/*
 * Supplies ViewHolderFactory instances. get builds one with the package-private constructor and
 * then runs the members injector on it, so the returned factory already has its
 * CoreViewHolderFactory set. create is a static shortcut for the constructor.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ViewHolderFactory_Factory implements Factory<ViewHolderFactory> {
    private final MembersInjector<ViewHolderFactory> viewHolderFactoryMembersInjector;

    public ViewHolderFactory_Factory(MembersInjector<ViewHolderFactory> viewHolderFactoryMembersInjector) {
        // Only checked when assertions are enabled.
        assert viewHolderFactoryMembersInjector != null;
        this.viewHolderFactoryMembersInjector = viewHolderFactoryMembersInjector;
    }

    @Override
    public ViewHolderFactory get() {
        // A new ViewHolderFactory is made on every get, with no caching here.
        return MembersInjectors.injectMembers(this.viewHolderFactoryMembersInjector, new ViewHolderFactory());
    }

    public static Factory<ViewHolderFactory> create(MembersInjector<ViewHolderFactory> viewHolderFactoryMembersInjector) {
        return new ViewHolderFactory_Factory(viewHolderFactoryMembersInjector);
    }
}
