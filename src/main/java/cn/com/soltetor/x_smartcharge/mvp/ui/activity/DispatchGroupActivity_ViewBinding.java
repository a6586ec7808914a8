/*
 * Looks up the group screen's views in a source view, stores them in the activity's fields and
 * sends the add button's clicks to the activity's onClick. The one-argument constructor searches
 * the whole window, so it must run after the activity's layout is set. The binding keeps its own
 * reference to the add button so that unbind can detach the listener later.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

/**
 * ButterKnife binding of the group list: the refresh layout and the list, and the add button whose
 * clicks go to target.onClick.
 */
public class DispatchGroupActivity_ViewBinding implements Unbinder {
  private DispatchGroupActivity target;

  private View addGroupView;

  public DispatchGroupActivity_ViewBinding(DispatchGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchGroupActivity_ViewBinding(final DispatchGroupActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // A required view: a missing id throws while binding, and the message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.bt_add_group, "method 'onClick'");
    addGroupView = view;
    // The debouncing listener ignores further clicks until the main looper has run again after an
    // accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchGroupActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class, and with it the reference it captured to
    // the activity.
    addGroupView.setOnClickListener(null);
    addGroupView = null;
  }
}
