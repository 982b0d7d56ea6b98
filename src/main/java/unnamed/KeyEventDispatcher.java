/*
 * Routes a key event for an activity, a dialog or a plain view before Android P, and from P on
 * hands it straight to the super dispatch callback. For activities it offers the menu key to the
 * action bar's onMenuKeyEvent, then the window, the decor view and finally KeyEvent.dispatch; for
 * dialogs it first calls the dialog's own key listener, read from a private field. The reflected
 * method and field are looked up once and cached in static fields, with a checked flag so a failed
 * lookup is not repeated.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyEventDispatcher {
    /**
     * Set after the first field lookup even when it fails, so sDialogKeyListenerField stays null
     * and later calls skip the listener step.
     */
    public static boolean sDialogFieldChecked = false;
    public static Field sDialogKeyListenerField = null;
    public static boolean sMenuKeyChecked = false;
    public static Method sOnMenuKeyEventMethod;

    public interface SuperDispatchCallback {
        boolean superDispatchKeyEvent(KeyEvent keyEvent);
    }

    public static boolean dispatchKeyEvent(SuperDispatchCallback superDispatchCallback, View view, Window.Callback callback, KeyEvent keyEvent) {
        View decorView;
        // Without a callback there is no fallback dispatch, so the event is reported as unhandled.
        if (superDispatchCallback == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return superDispatchCallback.superDispatchKeyEvent(keyEvent);
        }
        boolean handled = false;
        Window window;
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Runs before any handler sees the key, whatever the outcome of dispatch.
            activity.onUserInteraction();
            window = activity.getWindow();
            // The action bar gets the menu key first.
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The method is looked up on the action bar's runtime class only once;
                    // sMenuKeyChecked stays true even when the method is missing.
                    if (!sMenuKeyChecked) {
                        try {
                            sOnMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", new Class[]{KeyEvent.class});
                        } catch (NoSuchMethodException unused) {
                        }
                        sMenuKeyChecked = true;
                    }
                    Method method = sOnMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            // Reflection failures leave handled false, so dispatch goes on to the
                            // window.
                            handled = ((Boolean) method.invoke(actionBar, new Object[]{keyEvent})).booleanValue();
                        } catch (IllegalAccessException | InvocationTargetException unused2) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            // The window's views get the event next, then ViewUtils on the decor view, and only
            // then the activity's own key callbacks through dispatch.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            decorView = window.getDecorView();
            if (ViewUtils.isKeyEventConsumed(decorView, keyEvent)) {
                return true;
            }
            // A null decorView means dispatch gets no dispatcher state.
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!sDialogFieldChecked) {
                try {
                    sDialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    sDialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused3) {
                }
                sDialogFieldChecked = true;
            }
            DialogInterface.OnKeyListener onKeyListener = null;
            Field field = sDialogKeyListenerField;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused4) {
                }
            }
            // A listener returning true consumes the event; with no listener or a false result,
            // the dialog's window, decor view and then the dialog itself get the event in the same
            // order as for an activity.
            if (onKeyListener == null || !onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                window = dialog.getWindow();
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true;
                }
                decorView = window.getDecorView();
                if (ViewUtils.isKeyEventConsumed(decorView, keyEvent)) {
                    return true;
                }
                return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
            }
            return true;
        } else {
            // Neither an activity nor a dialog: the given view is tried through ViewUtils, and if
            // it does not consume the event the super callback decides.
            if (view != null && ViewUtils.isKeyEventConsumed(view, keyEvent)) {
                return true;
            }
            return superDispatchCallback.superDispatchKeyEvent(keyEvent);
        }
    }
}
