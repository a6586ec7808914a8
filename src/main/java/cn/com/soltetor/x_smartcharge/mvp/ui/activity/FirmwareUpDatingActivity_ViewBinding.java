/*
 * Binds the firmware-updating screen. The constructor looks up the progress ring, the
 * swipe-refresh layout and the four step icons under the given root and stores them on the
 * activity. It routes debounced clicks on each icon to the activity's onClick. unbind runs once:
 * it nulls those six activity fields, removes the four click listeners and drops its own
 * references. A second call throws IllegalStateException.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CompletedView;

public class FirmwareUpDatingActivity_ViewBinding implements Unbinder {
  private FirmwareUpDatingActivity target;

  private View ivFirmwareDownLoadView;
  private View ivFirmwareInstantView;
  private View ivFirmwareRestartView;
  private View ivFirmwareUpdatedSuccessView;

  public FirmwareUpDatingActivity_ViewBinding(FirmwareUpDatingActivity target) {
    // The window's decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpDatingActivity_ViewBinding(final FirmwareUpDatingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, naming the field in the message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CompletedView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each icon is both a field and a click target, so the raw view is kept for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_firmware_download, "field 'ivFirmwareDownLoad' and method 'onClick'");
    target.ivFirmwareDownLoad = Utils.castView(view, R.id.iv_firmware_download, "field 'ivFirmwareDownLoad'", ImageView.class);
    ivFirmwareDownLoadView = view;
    // All four icons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_firmware_instant, "field 'ivFirmwareInstant' and method 'onClick'");
    target.ivFirmwareInstant = Utils.castView(view, R.id.iv_firmware_instant, "field 'ivFirmwareInstant'", ImageView.class);
    ivFirmwareInstantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_firmware_restart, "field 'ivFirmwareRestart' and method 'onClick'");
    target.ivFirmwareRestart = Utils.castView(view, R.id.iv_firmware_restart, "field 'ivFirmwareRestart'", ImageView.class);
    ivFirmwareRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_firmware_update_success, "field 'ivFirmwareUpdatedSuccess' and method 'onClick'");
    target.ivFirmwareUpdatedSuccess = Utils.castView(view, R.id.iv_firmware_update_success, "field 'ivFirmwareUpdatedSuccess'", ImageView.class);
    ivFirmwareUpdatedSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpDatingActivity target = this.target;
    // The target is cleared first, so later calls hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.mSwipeRefreshLayout = null;
    target.ivFirmwareDownLoad = null;
    target.ivFirmwareInstant = null;
    target.ivFirmwareRestart = null;
    target.ivFirmwareUpdatedSuccess = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // finished activity.
    ivFirmwareDownLoadView.setOnClickListener(null);
    ivFirmwareDownLoadView = null;
    ivFirmwareInstantView.setOnClickListener(null);
    ivFirmwareInstantView = null;
    ivFirmwareRestartView.setOnClickListener(null);
    ivFirmwareRestartView = null;
    ivFirmwareUpdatedSuccessView.setOnClickListener(null);
    ivFirmwareUpdatedSuccessView = null;
  }
}
