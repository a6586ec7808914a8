/*
 * Finds the version texts and the update button in the activity's window or in a given view, and
 * assigns them to the activity's fields. The button's clicks go to onClick. unbind clears the
 * fields and the listener, and a second unbind throws.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

/**
 * Binds the version texts and the update button, which is both a field and a click source for
 * onClick.
 */
public class FirmwareUpdateDetailActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateDetailActivity target;

  private View btnUpdateView;

  public FirmwareUpdateDetailActivity_ViewBinding(FirmwareUpdateDetailActivity target) {
    // Searches the whole window, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdateDetailActivity_ViewBinding(final FirmwareUpdateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mCurrentVersion'", TextView.class);
    target.mNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'mNewVersion'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    // One lookup serves both the mUpdate field and the click binding. castView then checks that
    // the view is a Button and fails with the field's name if it is not.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mUpdate' and method 'onClick'");
    target.mUpdate = Utils.castView(view, R.id.btn_update, "field 'mUpdate'", Button.class);
    btnUpdateView = view;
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
    FirmwareUpdateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentVersion = null;
    target.mNewVersion = null;
    target.mDescription = null;
    target.mUpdate = null;

    // Detaching the listener drops the captured reference to the activity.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
