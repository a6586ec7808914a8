/*
 * Empty FragmentActivity subclass; it has nothing of its own.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import androidx.fragment.app.FragmentActivity;

public class DeviceDetailActivityActivity extends FragmentActivity {
}
