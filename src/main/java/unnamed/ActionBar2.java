/*
 * Defines the abstract action bar contract that a concrete bar implements: showing and hiding,
 * background, home button, display options, title and subtitle, configuration changes and key
 * shortcuts. Its few concrete methods are defaults that return false or null or do nothing, so a
 * subclass overrides only what it supports. The nested LayoutParams adds a gravity to margin
 * layout params, while Tab and OnMenuVisibilityListener are plain contracts with no shared state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBar2 {
    @Deprecated
    public abstract static class Tab {
        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getTitle();

        public abstract void select();
    }
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * A value of 0 means no gravity was given. It stays 0 when built from plain
         * ViewGroup.LayoutParams or when the XML omits the attribute.
         */
        public int gravity = 0;

        public LayoutParams(int gravity) {
            // Example: new LayoutParams(Gravity.CENTER) yields width WRAP_CONTENT, height
            // MATCH_PARENT and gravity CENTER.
            this(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            // Unlike the field default of 0, the size-only constructor picks start-aligned,
            // vertically centred gravity.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(LayoutParams layoutParams) {
            super(layoutParams);
            // The super call copies the size and margins; gravity is copied here, so the copy
            // matches the source completely.
            this.gravity = layoutParams.gravity;
        }

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, z.ActionBarLayout);
            // The styled attribute defaults to 0 when absent. The TypedArray is recycled once the
            // single value is read, and it must not be used afterwards.
            this.gravity = typedArray.getInt(z.ActionBarLayout_android_layout_gravity, 0);
            typedArray.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            // Only the size is carried over from a non-margin source, so margins and gravity keep
            // their defaults.
            super(layoutParams);
        }
    }
    public static interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean visible);
    }


    public ActionBar2() {
    }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setHideOnContentScroll(boolean hideOnContentScroll);

    public abstract boolean isShowing();


    public boolean isFloating() {
        return false;
    }

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public boolean isHomeEnabled() {
        return false;
    }

    public abstract Context getThemedContext();

    public abstract void setDisplayOptions(int options);

    public abstract int getDisplayOptions();

    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void onConfigurationChanged(Configuration configuration);



    public void onDestroy() {
    }

    public abstract void setBackgroundVisible(boolean visible);


    public abstract boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    /**
     * The default starts nothing and returns null; subclasses that support action modes override
     * it.
     */
    public h1 startActionMode(h1.a callback) {
        return null;
    }

    public boolean isTitleTruncated() {
        return false;
    }
}
