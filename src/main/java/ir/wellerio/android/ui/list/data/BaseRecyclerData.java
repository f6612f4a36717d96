/*
 * Parcelable list item whose subclasses report which view type displays them.
 */
package ir.wellerio.android.ui.list.data;

import android.os.Parcelable;

public abstract class BaseRecyclerData implements Parcelable {

  public abstract int getViewType();

}
