/*
 * Connects GunDetailActivity's bound fields and click handler to views found under a source view.
 * The one-argument constructor searches the activity window's decor view. Each lookup requires the
 * view to exist and to have the expected type. Clicks on iv_title_back and bt_start both go to
 * onViewClicked, and the two clicked views are kept so that unbind can detach their listeners.
 * unbind clears every bound field and may run only once.
 */
package cn.com.soltetor.chargecore.ui.activity.Station;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gt.evc.x_smartcharge.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GunDetailActivity_ViewBinding implements Unbinder {
  private GunDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it; the same holds for the next
   * field.
   */
  private View view7f09026e;

  private View view7f0900c4;

  public GunDetailActivity_ViewBinding(GunDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GunDetailActivity_ViewBinding(final GunDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.ll_payment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'll_payment'", LinearLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.ll_scroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'll_scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09026e = view;
    // The debouncing listener ignores a click that follows another too quickly. Both views call
    // the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GunDetailActivity target = this.target;
    // target doubles as the bound flag, which is null after the first unbind; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
    target.iv_type = null;
    target.tv_status = null;
    target.recyclerView = null;
    target.tv_power = null;
    target.ll_payment = null;
    target.ptr = null;
    target.ll_scroll = null;

    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
