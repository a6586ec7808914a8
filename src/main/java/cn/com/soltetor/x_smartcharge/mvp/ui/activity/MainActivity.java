package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.app.Activity;

/**
 * The app's home screen, which this part of the app does not hold. Only its class is used: a
 * finished firmware update closes every screen but this one.
 */
public class MainActivity extends Activity {
}
