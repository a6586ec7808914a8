/*
 * Binds the list, the group-name text and the submit button to the activity. Both clickable views
 * send their clicks to target.onClick, which tells them apart by their id. The two clickable views
 * are kept so that unbind can take off their listeners; unbind works only once.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

/**
 * ButterKnife binding of the group devices screen: the list, and the group name and the submit
 * button, whose clicks go to target.onClick.
 */
public class DispatchBoxGroupDeviceActivity_ViewBinding implements Unbinder {
  private DispatchBoxGroupDeviceActivity target;

  private View tvGroupNameView;
  private View submitView;

  public DispatchBoxGroupDeviceActivity_ViewBinding(DispatchBoxGroupDeviceActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchBoxGroupDeviceActivity_ViewBinding(final DispatchBoxGroupDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The group name is both a field and a click target, so the found view is cast and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    tvGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button has no field; it is found only to attach the click.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchBoxGroupDeviceActivity target = this.target;
    // Calling unbind twice throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvGroupName = null;

    // Both listeners are removed so the views no longer point at the activity.
    tvGroupNameView.setOnClickListener(null);
    tvGroupNameView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
