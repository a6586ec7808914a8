/*
 * An empty screen class with no behaviour beyond FragmentActivity's own.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity.share;

import androidx.fragment.app.FragmentActivity;

public class SharePilesToOtherActivity extends FragmentActivity {
}
