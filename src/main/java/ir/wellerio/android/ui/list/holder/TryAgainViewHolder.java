package ir.wellerio.android.ui.list.holder;

import android.view.View;

/**
 * A row that holds a {@link ir.wellerio.android.ui.view.TryAgainView}.
 */
public class TryAgainViewHolder extends BaseViewHolder {

    public TryAgainViewHolder(View itemView) {
        super(itemView);
    }
}
