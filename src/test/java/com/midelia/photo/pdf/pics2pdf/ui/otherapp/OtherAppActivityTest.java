/*
 * Opens the other-apps screen from the Settings row, waits for its list to fill from
 * other_app.json, and checks the single row's title. It then checks that tapping the row starts an
 * ACTION_VIEW intent for the app's page, and that Up is handled with SettingActivity named as the
 * parent screen.
 */
package com.midelia.photo.pdf.pics2pdf.ui.otherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.IntentHelper;
import unnamed.OtherAppAdapter;

/**
 * Other apps, opened from Settings' row as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppActivityTest {

    /** The apps of other_app.json are listed; a row opens that app's page; Up goes to Settings. */
    @Test
    public void listsTheAppsAndOpensTheTappedOne() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings();
        settings.binding.content.otherSection.otherAppsRow.performClick();
        OtherAppActivity apps = (OtherAppActivity) AppTestSupport.follow(settings);
        RecyclerView list = apps.otherAppBinding.content.recyclerView;
        // The list fills after the screen starts, so the test polls for it; the layout that
        // follows creates the view holder at position 0.
        AppTestSupport.until(() -> list.getAdapter().getItemCount() > 0);
        AppTestSupport.layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        OtherAppAdapter.ViewHolder row = (OtherAppAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Example App", row.binding.titleText.getText().toString());
        row.itemView.performClick();
        Intent page = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.example.com/", page.getDataString());
        assertTrue(shadowOf(apps).clickMenuItem(android.R.id.home));
        assertEquals(SettingActivity.class.getName(), IntentHelper.getParentIntent(apps).getComponent().getClassName());
    }
}
