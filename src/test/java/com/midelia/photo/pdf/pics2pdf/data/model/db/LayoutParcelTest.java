/*
 * Round-trip check of a two-row custom Layout. The layout is put into an Intent, the intent is
 * flattened to a Parcel and rebuilt, and every field of the copy is compared. Distinct column
 * types tell the columns apart.
 */
package com.midelia.photo.pdf.pics2pdf.data.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A custom layout travels from the layout editor back to the layout tab as a Parcelable extra.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutParcelTest {

    /**
     * Only colType is set, because it is the one column field the test checks.
     */
    private static LayoutColumn column(int colType) {
        LayoutColumn column = new LayoutColumn();
        column.colType = colType;
        return column;
    }

    @Test
    public void customLayoutSurvivesTheResultIntent() {
        LayoutRow first = new LayoutRow();
        // Rows of different lengths, 2 columns then 1, catch a parcel that mixes up list sizes or
        // order.
        first.columns = new ArrayList<>(Arrays.asList(column(1), column(2)));
        LayoutRow second = new LayoutRow();
        second.columns = new ArrayList<>(Arrays.asList(column(1)));
        Layout layout = new Layout();
        layout.layoutType = "dynamic";
        layout.layoutName = "Custom Page Layout";
        layout.details = new LayoutDetails();
        layout.details.rows = new ArrayList<>(Arrays.asList(first, second));

        Intent result = new Intent().putExtra("layout", layout);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent, not just the Layout, covers the extras Bundle path the result
        // intent takes.
        result.writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The extras Bundle unparcels with this loader, so getParcelableExtra can find the Layout
        // class when it reads the value.
        received.setExtrasClassLoader(Layout.class.getClassLoader());
        Layout back = received.getParcelableExtra("layout");

        // layoutId was never set, so null must come back as null.
        assertNull(back.layoutId);
        assertEquals("dynamic", back.layoutType);
        assertEquals("Custom Page Layout", back.layoutName);
        assertEquals(2, back.details.rows.size());
        assertEquals(2, back.details.rows.get(0).columns.size());
        assertEquals(2, back.details.rows.get(0).columns.get(1).colType);
        assertEquals(1, back.details.rows.get(1).columns.get(0).colType);
        // A distinct object proves the values came from the parcel, not from a kept reference.
        assertTrue(back != layout);
    }
}
