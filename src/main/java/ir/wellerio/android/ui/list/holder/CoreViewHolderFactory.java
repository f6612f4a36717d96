/*
 * Builds list view holders by requested class, falling back to a blank placeholder.
 */
package ir.wellerio.android.ui.list.holder;

import android.view.View;

public class CoreViewHolderFactory implements BaseViewHolderFactory {

  CoreViewHolderFactory() {}

  @Override
  public BaseViewHolder create(Class<? extends BaseViewHolder> baseViewHolder,
                               View itemView) {
    // Also true for supertypes, so asking for BaseViewHolder itself yields a TryAgainViewHolder.
    if (baseViewHolder.isAssignableFrom(TryAgainViewHolder.class))
      return new TryAgainViewHolder(itemView);

    // default view type
    return new EmptyViewHolder(new View(itemView.getContext()));
  }

}
