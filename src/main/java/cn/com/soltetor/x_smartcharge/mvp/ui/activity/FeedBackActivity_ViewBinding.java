/*
 * Binds the feedback activity's views and listeners. The constructor looks up the device-name
 * label, the content EditText and the RecyclerView under the given root and stores them on the
 * activity. It attaches a text watcher that forwards each text change to onEtTextChange, and
 * routes debounced clicks on the device-chooser row and the OK button to onClickView. unbind
 * undoes all of this once; a second call throws IllegalStateException.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.soltetor.x_smartcharge.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View etContent;
  private TextWatcher etContentTextWatcher;
  private View rlChooseDevice;
  private View btnOk;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.mDevicesName = Utils.findRequiredViewAsType(source, R.id.tv_devices_name, "field 'mDevicesName'", TextView.class);
    View view;
    // A required lookup throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onEtTextChange'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The view is kept so unbind can remove the exact watcher it was given.
    etContent = view;
    // Only onTextChanged forwards; the before and after callbacks are empty.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onEtTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_device, "method 'onClickView'");
    rlChooseDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickView'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target is cleared first, so later calls hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDevicesName = null;
    target.mEtContent = null;
    target.mRecyclerView = null;

    ((TextView) etContent).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContent = null;
    // The row and button are unbound here, but the activity fields hold only the label, EditText
    // and RecyclerView.
    rlChooseDevice.setOnClickListener(null);
    rlChooseDevice = null;
    btnOk.setOnClickListener(null);
    btnOk = null;

  }
}
