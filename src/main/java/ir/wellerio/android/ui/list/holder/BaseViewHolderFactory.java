/*
 * Contract for creating a holder of a requested class around an item view.
 */
package ir.wellerio.android.ui.list.holder;

import android.view.View;

public interface BaseViewHolderFactory {

  BaseViewHolder create(Class<? extends BaseViewHolder> baseViewHolder,
                        View itemView);

}
