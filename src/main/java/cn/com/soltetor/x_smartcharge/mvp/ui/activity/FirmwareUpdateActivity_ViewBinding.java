/*
 * Binds the firmware-update menu's two entries, routing debounced clicks on each to the activity's
 * onclick. No activity fields are assigned; unbind removes both listeners once and throws on a
 * second call.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View tvFirmwareUpdateView;
  private View tvNetUpdateView;

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_firmware_update, "method 'onclick'");
    tvFirmwareUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_update, "method 'onclick'");
    tvNetUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, the field is checked and cleared directly, since no activity
    // fields need nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views stop calling into the finished activity.
    tvFirmwareUpdateView.setOnClickListener(null);
    tvFirmwareUpdateView = null;
    tvNetUpdateView.setOnClickListener(null);
    tvNetUpdateView = null;
  }
}
