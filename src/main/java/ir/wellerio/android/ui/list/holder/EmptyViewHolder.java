/*
 * Holds an item view with no added binding or behavior.
 */
package ir.wellerio.android.ui.list.holder;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {

  public EmptyViewHolder(View itemView) {
    super(itemView);
  }

}
