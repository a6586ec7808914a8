/*
 * Finds the group detail screen's views in source and stores them in the activity's fields; a view
 * that cannot be found makes the constructor throw. The one clickable view is the menu icon, which
 * is also kept in rlTitleEditView so that unbind can remove its listener. unbind clears the fields
 * and the listener, and it can succeed only once.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

/**
 * ButterKnife binding of the group detail: the refresh layout, the root, the list and the title
 * bar's menu icon, whose clicks go to target.onClick.
 */
public class DispatchBoxGroupDetailActivity_ViewBinding implements Unbinder {
  private DispatchBoxGroupDetailActivity target;

  private View rlTitleEditView;

  public DispatchBoxGroupDetailActivity_ViewBinding(DispatchBoxGroupDetailActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchBoxGroupDetailActivity_ViewBinding(final DispatchBoxGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_more, "field 'rlTitleEdit' and method 'onClick'");
    target.rlTitleEdit = Utils.castView(view, R.id.iv_title_more, "field 'rlTitleEdit'", ImageView.class);
    rlTitleEditView = view;
    // DebouncingOnClickListener drops a click that arrives right behind another, so one tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchBoxGroupDetailActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRootView = null;
    target.mRecyclerView = null;
    target.rlTitleEdit = null;

    // The listener is taken off the kept view as well, so the view stops holding on to the
    // activity.
    rlTitleEditView.setOnClickListener(null);
    rlTitleEditView = null;
  }
}
