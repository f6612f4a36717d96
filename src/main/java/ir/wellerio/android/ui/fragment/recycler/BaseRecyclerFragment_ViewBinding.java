/*
 * Binds a fragment's list, retry view and swipe-refresh layout from its inflated root view, and
 * clears them again on unbind. The constructor fills all three fields at once, so the layout must
 * contain all three ids with matching view types.
 */
package ir.wellerio.android.ui.fragment.recycler;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.wellerio.android.R;
import ir.wellerio.android.ui.view.TryAgainView;

public class BaseRecyclerFragment_ViewBinding<T extends BaseRecyclerFragment> implements Unbinder {
  protected T target;

  public BaseRecyclerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTryAgainView = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'mTryAgainView'", TryAgainView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTryAgainView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
