package cn.com.soltetor.x_smartcharge.mvp.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that, once long-pressed, repeats an action at a fixed interval for as long as it is
 * held down. A short tap stays an ordinary click.
 */
public class LongClickButton extends Button {
    private LongClickRepeatListener repeatListener;
    private long intervalTime;

    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            // The press ends on release, cancel or when the button leaves the window.
            if (isPressed() && repeatListener != null) {
                repeatListener.repeatAction();
                postDelayed(this, intervalTime);
            }
        }
    };

    public LongClickButton(Context context) {
        super(context);
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After a long press, listener.repeatAction() runs at once and then every intervalTime ms
     * until the button is released.
     */
    public void setLongClickRepeatListener(LongClickRepeatListener listener, long intervalTime) {
        this.repeatListener = listener;
        this.intervalTime = intervalTime;
        setOnLongClickListener(v -> {
            removeCallbacks(repeatTask);
            post(repeatTask);
            return true;
        });
    }

    public interface LongClickRepeatListener {
        void repeatAction();
    }
}
