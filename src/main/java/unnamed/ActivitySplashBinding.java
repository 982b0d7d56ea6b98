/*
 * Passes the component and root straight to PlainLayoutBinding, which supplies all of the splash
 * binding's behaviour.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_splash, which binds no variable.
 */
public class ActivitySplashBinding extends PlainLayoutBinding {

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
