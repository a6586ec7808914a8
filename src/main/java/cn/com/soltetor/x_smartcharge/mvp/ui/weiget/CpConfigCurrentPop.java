/*
 * Centered popup for entering a current value. An optional preset from setMaxCurrent fills the
 * field, and minus and plus buttons step it within a range from setSection (default 8 to 32).
 * Confirm passes the text to the listener. The preset is read only in onCreate, so setMaxCurrent
 * must come before the popup is built.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.soltetor.x_smartcharge.R;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class CpConfigCurrentPop extends CenterPopupView {
    private OnClickConfirmListener listener;

    private EditText mEtCurrent;

    private int max = 32,min = 8;

    private EditText mEtGroupName;

    private String maxCurrent;

    public CpConfigCurrentPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEtCurrent = findViewById(R.id.et_max_current);
        // An empty or null preset leaves the field as the layout defines it; otherwise the cursor
        // goes to the end.
        if(!TextUtils.isEmpty(maxCurrent)){
            mEtCurrent.setText(maxCurrent);
            mEtCurrent.setSelection(maxCurrent.length());
        }

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String current = mEtCurrent.getText().toString();
            // Only emptiness is checked here. The range is kept only by the step buttons, so typed
            // text such as 40 reaches the listener unchanged.
            if(TextUtils.isEmpty(current)){
                ToastUtils.show(getContext().getString(R.string.string_leo_87));
            }else {
                if (listener != null){
                    // The popup closes before the listener runs; with no listener the tap is
                    // ignored and the popup stays open.
                    dismiss();
                    listener.onConfirm( current);
                }
            }
        });

        LongClickButton mBtinMinus = findViewById(R.id.btn_minus);
        LongClickButton mBtnPlus = findViewById(R.id.btn_plus);

        // Each step moves by 1 and clamps to [min, max]. At 8, minus stays 8; at 32, plus stays
        // 32. A field that holds no number steps from min.
        mBtinMinus.setLongClickRepeatListener(new LongClickButton.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                int mCurrentNum = (int) (fieldValue() - 1);
                mCurrentNum = mCurrentNum <= min ? min : mCurrentNum;
                mEtCurrent.setText(String.valueOf(mCurrentNum));
            }
        },50);

        mBtnPlus.setLongClickRepeatListener(new LongClickButton.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                // The cast truncates, so a typed 12.7 steps up to 13 (13.7 cut down) and down to
                // 11 (11.7 cut down).
                int mCurrentNum = (int)(fieldValue() + 1);
                mCurrentNum = mCurrentNum >= max ? max : mCurrentNum;
                mEtCurrent.setText(String.valueOf(mCurrentNum));
            }
        },50);

        // The tap and long-press handlers compute the same step, so change both together.
        mBtinMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                int mCurrentNum = (int) (fieldValue() - 1);
                mCurrentNum = mCurrentNum <= min ? min : mCurrentNum;
                mEtCurrent.setText(String.valueOf(mCurrentNum));
            }
        });

        mBtnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int mCurrentNum = (int) (fieldValue() + 1);
                mCurrentNum = mCurrentNum >= max ? max : mCurrentNum;
                mEtCurrent.setText(String.valueOf(mCurrentNum));
            }
        });

    }

    /**
     * The field's value, or min while it holds no number (empty, or a lone point).
     */
    private double fieldValue() {
        try {
            return Double.parseDouble(mEtCurrent.getText().toString());
        } catch (NumberFormatException e) {
            return min;
        }
    }

    /**
     * Bounds are read on every step, so this may be called before or after the popup is shown. min
     * also feeds the fallback in fieldValue.
     */
    public void setSection(int min ,int max){
        this.min = min;
        this.max = max;
    }

    public void setMaxCurrent(String maxCurrent) {
        this.maxCurrent = maxCurrent;
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cp_config_current;
    }

    public interface OnClickConfirmListener {
        void onConfirm(String  current);
    }
}
