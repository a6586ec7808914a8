/*
 * Wires GunSetActivity to its layout. The two-argument constructor looks up each required view
 * under source and stores seven of them in the activity's fields. It also sends clicks on seven
 * views to the single onViewClicked, each through a debouncing listener. The clicked views are
 * kept here so that unbind can clear their listeners; unbind works only once.
 */
package cn.com.soltetor.chargecore.ui.activity.Station;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gt.evc.x_smartcharge.R;

/**
 * Binds GunSetActivity's views and its seven click handlers; unbind undoes both.
 */
public class GunSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private GunSetActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the next six fields do the same for the
   * other clicked views.
   */
  private View view7f0904a2;

  private View view7f09026e;

  private View view7f090397;

  private View view7f090393;

  private View view7f0902b5;

  private View view7f090395;

  private View view7f0900c4;

  public GunSetActivity_ViewBinding(GunSetActivity target) {
    // Searches the whole window's decor view, so the content must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GunSetActivity_ViewBinding(final GunSetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent or has the wrong view type, naming the
    // field in its message.
    target.ll_add_payment = Utils.findRequiredViewAsType(source, R.id.ll_add_payment, "field 'll_add_payment'", LinearLayout.class);
    target.tv_charge_card = Utils.findRequiredViewAsType(source, R.id.tv_charge_card, "field 'tv_charge_card'", TextView.class);
    target.ic_check = Utils.findRequiredViewAsType(source, R.id.ic_check, "field 'ic_check'", ImageView.class);
    target.et_energy = Utils.findRequiredViewAsType(source, R.id.et_energy, "field 'et_energy'", EditText.class);
    // tv_time is both a field and a click target, so it is found once, cast to TextView and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view7f0904a2 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_energy_set = Utils.findRequiredViewAsType(source, R.id.ll_energy_set, "field 'll_energy_set'", LinearLayout.class);
    target.ll_time_set = Utils.findRequiredViewAsType(source, R.id.ll_time_set, "field 'll_time_set'", LinearLayout.class);
    // The other six views only get listeners and none is stored in the activity; all of them call
    // the same onViewClicked, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_time, "method 'onViewClicked'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_energy, "method 'onViewClicked'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onViewClicked'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_quick, "method 'onViewClicked'");
    view7f090395 = view;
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
    GunSetActivity target = this.target;
    // The target is cleared before anything else, so a second call fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's fields releases its references to the views of the old layout.
    target.ll_add_payment = null;
    target.tv_charge_card = null;
    target.ic_check = null;
    target.et_energy = null;
    target.tv_time = null;
    target.ll_energy_set = null;
    target.ll_time_set = null;

    // The listeners are removed too, because each one captures the activity and would keep it
    // reachable from the views.
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
