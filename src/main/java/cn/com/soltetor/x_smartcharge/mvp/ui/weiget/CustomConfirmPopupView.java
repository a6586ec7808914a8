/*
 * Builds its content from pop_confirm when shown. onCreate copies the stored texts into the
 * layout, hides empty lines, and keeps the layout's own button labels unless new ones were set. It
 * then wires both buttons. The setters only store values, so anything changed after onCreate has
 * run does not reach the screen. The listeners are optional; a click with no listener set still
 * closes the popup.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.soltetor.x_smartcharge.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centred popup asking to confirm: an optional title, the content, an optional hint, and cancel and
 * confirm buttons. Either button closes the popup after calling its listener.
 */
public class CustomConfirmPopupView extends CenterPopupView {
    /**
     * A null or empty value hides the matching line.
     */
    private CharSequence title, content, hint;
    /**
     * A null or empty value keeps the layout's own button label.
     */
    private CharSequence cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public CustomConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        showText(R.id.tv_title, title);
        showText(R.id.tv_content, content);
        showText(R.id.tv_hint, hint);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        // The listener runs before dismiss, so it is called while the popup is still open.
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }

    /**
     * An empty text hides its line.
     */
    private void showText(int id, CharSequence text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        // For example, a null or "" hint gives GONE and its gap closes, while a title of "Delete?"
        // gives VISIBLE.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The texts, like the button texts, must be set before the popup is shown.
     */
    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Either listener may be null; the matching button then only closes the popup.
     */
    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_confirm;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
