/*
 * Centered popup for entering a directly-schedule constraint within a range set by setSection
 * (default 6 to 200). onCreate fills the field with the preset from setDirectlyScheduleConstraint,
 * or with min when the preset is out of range. Minus and plus step by whole numbers inside the
 * range. Confirm validates the text before handing it to the listener and closing.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.soltetor.x_smartcharge.R;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class CpConfigDirectlyScheduleConstraintPop extends CenterPopupView {
    private OnClickConfirmListener listener;

    private EditText mEtDirectlyScheduleConstraint;

    private int max = 200, min = 6;

    /**
     * Stays 0 unless set, which is below the default min, so an unset popup opens showing 6.
     */
    private int currentDirectlyScheduleConstraint;

    public CpConfigDirectlyScheduleConstraintPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEtDirectlyScheduleConstraint = findViewById(R.id.et_max_current);
        // The range check uses the bounds in force at onCreate, so setSection must be called
        // before showing to affect the initial value.
        if (currentDirectlyScheduleConstraint < min || currentDirectlyScheduleConstraint > max) {
            mEtDirectlyScheduleConstraint.setText(String.valueOf(min));
        } else {
            mEtDirectlyScheduleConstraint.setText(String.valueOf(currentDirectlyScheduleConstraint));
            // The cursor moves to the end only when the preset is used; the min fallback keeps the
            // default cursor.
            mEtDirectlyScheduleConstraint.setSelection(String.valueOf(currentDirectlyScheduleConstraint).length());
        }

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String current = mEtDirectlyScheduleConstraint.getText().toString();
            // Checks run in order: empty (or no number), above max, below min. Values are parsed
            // as float, so 200.5 is rejected as above max while 6.0 passes.
            if (TextUtils.isEmpty(current) || Float.isNaN(fieldValue(Float.NaN))) {
                ToastUtils.show(getContext().getString(R.string.led_directly_schedule_constraint_empty));
            } else if (Float.parseFloat(current) > max) {
                ToastUtils.show(getContext().getString(R.string.directly_schedule_constraint_max, max));
            } else if (Float.parseFloat(current) < min) {
                ToastUtils.show(getContext().getString(R.string.directly_schedule_constraint_min, min));
            } else {
                if (listener != null) {
                    // The popup closes before the listener is called; with no listener, a valid
                    // value leaves the popup open.
                    dismiss();
                    listener.onConfirm(current);
                }
            }
        });

        LongClickButton mBtinMinus = findViewById(R.id.btn_minus);
        LongClickButton mBtnPlus = findViewById(R.id.btn_plus);

        mBtinMinus.setLongClickRepeatListener(new LongClickButton.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                // Each step moves by 1 and clamps to [min, max]. At 6, minus stays 6; at 200, plus
                // stays 200. A decimal steps to a whole number; a field that holds no number steps
                // from min.
                int number = (int) (fieldValue(min) - 1);
                number = number <= min ? min : number;
                mEtDirectlyScheduleConstraint.setText(String.valueOf(number));
            }
        }, 50);

        mBtnPlus.setLongClickRepeatListener(new LongClickButton.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                // From 199.5, plus gives 200.5, which truncates to 200 and stays at max; from
                // 150.8, it gives 151.
                int number = (int) (fieldValue(min) + 1);
                number = number >= max ? max : number;
                mEtDirectlyScheduleConstraint.setText(String.valueOf(number));
            }
        }, 50);

        // The tap and long-press handlers share the same step logic, so change both together.
        mBtinMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                int number = (int) (fieldValue(min) - 1);
                number = number <= min ? min : number;
                mEtDirectlyScheduleConstraint.setText(String.valueOf(number));
            }
        });

        mBtnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = (int) (fieldValue(min) + 1);
                number = number >= max ? max : number;
                mEtDirectlyScheduleConstraint.setText(String.valueOf(number));
            }
        });

    }

    /**
     * The field's value, or the fallback while it holds no number (empty, or a lone sign or point).
     */
    private float fieldValue(float fallback) {
        try {
            return Float.parseFloat(mEtDirectlyScheduleConstraint.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Bounds are read at each step and on confirm, and by onCreate for the initial value.
     */
    public void setSection(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setDirectlyScheduleConstraint(int mDirectlyScheduleConstraint) {
        this.currentDirectlyScheduleConstraint = mDirectlyScheduleConstraint;
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cp_config_directly_schedule_constraint;
    }

    public interface OnClickConfirmListener {
        void onConfirm(String current);
    }
}
