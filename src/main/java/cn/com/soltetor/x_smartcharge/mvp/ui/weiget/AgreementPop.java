/*
 * Centered consent popup with four actions, each passed to the single listener set through
 * setListener. onCreate fixes the content text to the please-agree string. Only confirm closes the
 * popup, and only when a listener exists. Cancel and the two agreement links leave it open.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.soltetor.x_smartcharge.R;

import com.lxj.xpopup.core.CenterPopupView;

public class AgreementPop extends CenterPopupView {
    private OnClickConfirmListener listener;

    public AgreementPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.string_please_agree_agreement);
        // With no listener set, tapping confirm neither notifies nor dismisses, so set the
        // listener before showing.
        findViewById(R.id.confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConform();
                dismiss();
            }
        });

        // Cancel hands control to exitApp without dismissing, so closing or leaving is up to the
        // listener.
        findViewById(R.id.cancel).setOnClickListener((View v) -> {
            if (listener != null) {
                listener.exitApp();
            }
        });

        findViewById(R.id.tv_user_agreement).setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onUserAgreement();
            }
        });

        findViewById(R.id.tv_privacy_agreement).setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onPrivacyAgreement();
            }
        });
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_app_agreement;
    }

    public interface OnClickConfirmListener {
        void onConform();
        void exitApp();
        void onUserAgreement();
        void onPrivacyAgreement();
    }
}
