/*
 * Links the start and stop time containers of the statistics screen to its onClick method, finding
 * both by id under the given root view. Clicks go through a debouncing listener that passes the
 * clicked view on, so onClick can tell the two apart by id. unbind removes both listeners and
 * drops the references, and a second call throws.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

public class DispatchBoxGroupCountActivity_ViewBinding implements Unbinder {
  private DispatchBoxGroupCountActivity target;

  private View startTimeView;
  private View stopTimeView;

  /**
   * Uses the window's decor view as the root, so both ids are searched across the whole activity
   * layout.
   */
  public DispatchBoxGroupCountActivity_ViewBinding(DispatchBoxGroupCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchBoxGroupCountActivity_ViewBinding(final DispatchBoxGroupCountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout and names the onClick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_start_time_main, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_time_main, "method 'onClick'");
    stopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    stopTimeView.setOnClickListener(null);
    stopTimeView = null;
  }
}
