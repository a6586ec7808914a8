/*
 * Bottom popup for editing a name. The setters store the initial name, the title, the label text
 * and the empty-input toast, and onCreate copies them into the views, so they must be called
 * before the popup is built. Submit sends the field text to the listener and closes. Empty text
 * shows the stored toast and keeps the popup open.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.agree.commonlib.StringUtil;
import cn.com.soltetor.x_smartcharge.R;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ChangeDeviceGroupNamePop extends BottomPopupView implements View.OnClickListener {
    private onChangeUserNameListener listener;
    private EditText etChangDeviceName;
    private TextView tvsTitle,tvTitle;
    private String sTitle,title;
    private String name;
    /**
     * Message shown when submit finds the field empty; it is set through setToast.
     */
    public String toast;

    public ChangeDeviceGroupNamePop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.btn_submit).setOnClickListener(this);
        etChangDeviceName = findViewById(R.id.et_nick_name);
        // The cursor is moved to the end of the prefilled name so typing appends to it.
        etChangDeviceName.setText(name);
        etChangDeviceName.setSelection(etChangDeviceName.getText().toString().length());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvsTitle = findViewById(R.id.tv_change_device_name_lab);
        tvsTitle.setText(sTitle);
    }

    public void setDeviceName(String name) {
        this.name = name;
    }
    public void setViewTitle(String title) {
        this.title = title;
    }
    public void setViewsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setListener(onChangeUserNameListener listener) {
        this.listener = listener;
    }


    public void setToast(String toast) {
        this.toast = toast;
    }

    @Override
    public void onClick(View v) {
        String userName = etChangDeviceName.getText().toString();
        // Emptiness is judged by StringUtil.isNotEmpty on the raw text; with no listener, a
        // non-empty submit does nothing.
        if (StringUtil.isNotEmpty(userName)) {
            if (listener != null) {
                listener.onChangeUserName(userName);
                dismiss();
            }
        } else {
            ToastUtils.show(toast);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_change_device_name;
    }

    public interface onChangeUserNameListener {
        void onChangeUserName(String gUserName);
    }
}
