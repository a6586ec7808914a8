/*
 * Centered popup that shows the update text given to the constructor, with cancel and commit
 * buttons. Cancel always dismisses. Commit calls onUpDate and then dismisses, but only when a
 * listener is set.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.widget.TextView;

import cn.com.soltetor.x_smartcharge.R;

import com.lxj.xpopup.core.CenterPopupView;

public class AppUpdatePop extends CenterPopupView {
    private OnClickConfirmListener listener;
    private String strContent;

    public AppUpdatePop(Context context,String strContent) {
        super(context);
        this.strContent = strContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        findViewById(R.id.versionchecklib_version_dialog_cancel).setOnClickListener(v -> {
            dismiss();
        });
        ((TextView) findViewById(R.id.tv_content)).setText(strContent);
        // The listener runs before dismiss; with no listener the commit tap is ignored and the
        // popup stays open.
        findViewById(R.id.versionchecklib_version_dialog_commit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpDate();
                dismiss();
            }
        });
    }

    public void setAppUpdateListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_app_upgrade;
    }

    public interface OnClickConfirmListener {
        void onUpDate();
    }
}
