/*
 * Looks up the activity's drawer, toolbar, navigation view and floating-button views in the given
 * root and stores them in the activity's fields; unbind clears the same fields. Each lookup throws
 * when its view is missing or of another type, and unbinding twice throws.
 */
package com.gitlab.veltanex.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gitlab.veltanex.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    // The main button, two labeled secondary buttons with their rows, and the layout holding them
    // all are bound from here down.
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.mFirstLayout = Utils.findRequiredViewAsType(source, R.id.first_actions_layout, "field 'mFirstLayout'", LinearLayout.class);
    target.mFirstFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.first_fab, "field 'mFirstFloatingActionButton'", FloatingActionButton.class);
    target.mFirstLabelView = Utils.findRequiredViewAsType(source, R.id.first_label, "field 'mFirstLabelView'", TextView.class);
    target.mSecondLayout = Utils.findRequiredViewAsType(source, R.id.second_actions_layout, "field 'mSecondLayout'", LinearLayout.class);
    target.mSecondFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.second_fab, "field 'mSecondFloatingActionButton'", FloatingActionButton.class);
    target.mSecondLabelView = Utils.findRequiredViewAsType(source, R.id.second_label, "field 'mSecondLabelView'", TextView.class);
    target.mFabsLayout = Utils.findRequiredViewAsType(source, R.id.fabs_layout, "field 'mFabsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mDrawer = null;
    target.mToolbar = null;
    target.mNavigationView = null;
    target.mFloatingActionButton = null;
    target.mFirstLayout = null;
    target.mFirstFloatingActionButton = null;
    target.mFirstLabelView = null;
    target.mSecondLayout = null;
    target.mSecondFloatingActionButton = null;
    target.mSecondLabelView = null;
    target.mFabsLayout = null;

    this.target = null;
  }
}
