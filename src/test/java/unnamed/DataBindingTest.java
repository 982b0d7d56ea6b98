/*
 * Checks the data binding classes on two real screens rather than on layouts inflated alone. The
 * Settings test walks from the content view's root to ActivitySettingBinding through
 * DataBindingUtil. It checks that each included layout has its own binding, its own root and its
 * place in the parent layout. The Pro tests open the screen with a TestStore. They check that
 * changes to observable fields wait for executePendingBindings and that the bound button's click
 * reaches the purchase flow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivityTest;
import com.midelia.photo.pdf.pics2pdf.ui.pro.TestStore;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data binding runtime through the app's own screens: Settings (a layout with includes) and
 * Pro (ProToolbarBinding on a TextViewModel).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** Settings' layout, set through DataBindingUtil, gives ActivitySettingBinding with its views and included bindings. */
    @Test
    public void contentSetThroughDataBindingUtilGivesItsBindingWithViewsAndIncludes() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings();
        // The first child of android.R.id.content is the root the activity set, and that view
        // carries the binding that getBinding returns.
        View root = ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        ActivitySettingBinding binding = DataBindingUtil.getBinding(root);
        assertSame(settings.binding, binding);
        assertSame(root, binding.getRoot());
        assertSame(settings.findViewById(R.id.toolbar), binding.toolbar);
        // An included layout gets its own binding, found from its own root, and that root sits
        // directly under the outer layout's root.
        assertSame(binding.content, DataBindingUtil.getBinding(binding.content.getRoot()));
        assertSame(root, binding.content.getRoot().getParent());
        ViewDataBinding[] sections = {binding.content.appSection, binding.content.supportSection, binding.content.otherSection};
        for (int i = 0; i < sections.length; i++) {
            // The three section bindings must be the rowsLayout's children in this order: app,
            // then support, then other.
            assertSame(binding.content.rowsLayout.getChildAt(i), sections[i].getRoot());
            assertSame(sections[i], DataBindingUtil.getBinding(sections[i].getRoot()));
        }
        assertEquals(settings.getString(R.string.title_activity_language), binding.content.appSection.languageRow.getText().toString());
        assertEquals(settings.getString(R.string.how_to_use), binding.content.supportSection.tutorialRow.getText().toString());
        assertEquals(settings.getString(R.string.our_website), binding.content.otherSection.websiteRow.getText().toString());
    }

    /** A change of TextViewModel's fields shows in Pro's views once the pending bindings run. */
    @Test
    public void fieldChangeShowsAfterExecutePendingBindings() throws Exception {
        ProActivity pro = ProActivityTest.openPro(AppTestSupport.startApp(), new TestStore());
        ProToolbarBinding binding = (ProToolbarBinding) pro.binding;
        pro.viewModel.primaryText.set("Pro for life");
        pro.viewModel.tertiaryText.set("$1.99");
        // Until the pending bindings run, the title still shows its first value even though the
        // field has changed.
        assertEquals("Pro", binding.titleText.getText().toString());
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("Pro for life", binding.titleText.getText().toString());
        assertEquals("$1.99", binding.button.getText().toString());
        // The subtitle field was not changed, so its text stays the same after the rebind.
        assertEquals("No ads", binding.subtitleText.getText().toString());
    }

    /** A click on Pro's bound button reaches the view model's navigator, which starts the purchase. */
    @Test
    public void clickOnBoundButtonReachesTheViewModelsHandler() throws Exception {
        TestStore store = new TestStore();
        ProActivity pro = ProActivityTest.openPro(AppTestSupport.startApp(), store);
        ((ProToolbarBinding) pro.binding).button.performClick();
        // The store records exactly one launched purchase, and the selected item is pro.
        assertEquals(1, store.launched.size());
        assertEquals("pro", pro.selectedSku.getSku());
    }
}
