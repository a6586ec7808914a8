/*
 * STAND-IN for appcompat's ContextThemeWrapper (androidx.appcompat), which the app can't link (no
 * appcompat). Glide names it in DrawableDecoderCompat and falls back to the platform when appcompat is
 * absent; a JVM verifies that class eagerly and needs this type to exist. Only the constructor Glide calls.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
