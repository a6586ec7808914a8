/*
 * Gives every item a 12dp top inset, with left and right insets that alternate by the parity of
 * the adapter position.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;

public class HelpAndFeedbackItemDecoration extends RecyclerView.ItemDecoration {
    private int left, right, top;

    public HelpAndFeedbackItemDecoration(Context context) {
        left = ArmsUtils.dip2px(context, 12f);
        right = ArmsUtils.dip2px(context, 6f);
        top = ArmsUtils.dip2px(context, 12f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Even positions get left 12dp and right 6dp; odd positions get the mirror. For example,
        // position 0 gets 12/6 and position 1 gets 6/12. NO_POSITION (-1) gives -1 % 2 == -1 in
        // Java and so takes the odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = left;
            outRect.right = right;
        } else {
            outRect.right = left;
            outRect.left = right;
        }
        outRect.top = top;
    }
}
