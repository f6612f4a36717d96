/*
 * Declares the fragment capabilities a helper needs (context, arguments, fragment manager,
 * strings, tag), plus a hook to receive `BaseFragment` events.
 */
package ir.wellerio.android.ui.fragment.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import ir.wellerio.android.ui.fragment.BaseFragment;

public interface FragmentDelegate {

    Context getContext();

    Bundle getArguments();

    FragmentManager getFragmentManager();

    String getString(int resId);

    String getTagName();

    void onEvent(BaseFragment.BaseEvent event);

}
