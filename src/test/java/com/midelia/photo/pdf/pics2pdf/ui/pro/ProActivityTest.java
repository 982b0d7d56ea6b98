/*
 * Tests the Pro screen with a TestStore set on ProActivity.billingClient before setup, or with
 * none. Store answers are driven by calling onPurchasesUpdated directly and by setting TestStore's
 * fields. The toast, the purchased flag in the view model's preferences and whether the screen
 * finishes with RESULT_OK are then checked. One test carries the OK result back to the list to
 * show that the list it starts hides the Pro action.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityPdfListBinding;
import unnamed.ProToolbarBinding;

/**
 * Pro, opened from the PDF list's menu for a result as the app does. With no client given the
 * screen builds Play Billing's own, which finds no store here.
 */
@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    /** Opens Pro from the list's menu; a non-null store is set on the screen's seam before it sets up. */
    public static ProActivity openPro(PdfListActivity list, BillingClient store) throws Exception {
        // The menu click only records the start in the shadow; the Pro activity is then built by
        // hand from that intent.
        shadowOf(list).clickMenuItem(R.id.action_premium);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Request code 1000 is the one the list's result handling is tested with elsewhere.
        assertEquals(1000, started.requestCode);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<ProActivity> controller = Robolectric.buildActivity(ProActivity.class, intent);
        // The store has to be set after build and before setup, because setup runs onCreate and
        // the screen connects from there.
        controller.get().billingClient = store;
        controller.setup();
        // Gives the connection and product answers time to land before tests read the title and
        // price.
        AppTestSupport.idle(300);
        return controller.get();
    }

    /**
     * Casts the screen's binding field to the toolbar binding that holds the title, price and
     * description views.
     */
    private static ProToolbarBinding binding(ProActivity pro) {
        return (ProToolbarBinding) pro.binding;
    }

    /**
     * Returns whether the Restore item was handled, so tests can also assert that the action
     * exists.
     */
    private static boolean restore(ProActivity pro) {
        return shadowOf(pro).clickMenuItem(R.id.action_restore);
    }

    /** No store: the app's name and no price; Buy and Restore leave Pro unpaid. */
    @Test
    public void withoutStoreBuyAndRestoreLeaveProUnpaid() throws Exception {
        // The toast comes from the failed connection during setup.
        ProActivity pro = openPro(AppTestSupport.startApp(), null);
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        // With no product details the title falls back to the app's name and the button shows no
        // price.
        assertEquals("Photo to PDF", binding(pro).titleText.getText().toString());
        assertEquals("", binding(pro).button.getText().toString());
        // Buy and Restore are tapped with no client ready; Restore's toast shows the connection is
        // still down, and the flag stays false.
        binding(pro).button.performClick();
        assertTrue(restore(pro));
        assertEquals("Service connection is disconnected.", ShadowToast.getTextOfLatestToast());
        assertFalse(pro.viewModel.preferences.isPurchased());
        assertFalse(pro.isFinishing());
    }

    /** The store's title, price and description are shown; a completed purchase is acknowledged and makes the user Pro. */
    @Test
    public void completedPurchaseIsAcknowledgedAndMakesTheUserPro() throws Exception {
        PdfListActivity list = AppTestSupport.startApp();
        TestStore store = new TestStore();
        ProActivity pro = openPro(list, store);
        // These three strings are the ones in TestStore's SkuDetails JSON, so the screen copies
        // title, price and description as given.
        assertEquals("Pro", binding(pro).titleText.getText().toString());
        assertEquals("$2.99", binding(pro).button.getText().toString());
        assertEquals("No ads", binding(pro).subtitleText.getText().toString());

        // Calls the purchase listener directly, as the store would after a flow; state 0 and not
        // acknowledged is the case that needs an acknowledge first.
        pro.onPurchasesUpdated(TestStore.result(BillingResponseCode.OK, ""),
                Collections.singletonList(TestStore.purchase("token-1", 0, false)));
        // Exactly one acknowledge, for this token; only after it succeeds are the flag saved and
        // the screen finished with OK.
        assertEquals(Collections.singletonList("token-1"), store.acknowledgedTokens);
        assertTrue(pro.viewModel.preferences.isPurchased());
        assertTrue(pro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pro).getResultCode());

        // Handing the OK back to the list with the Pro intent makes the list start a new one,
        // which follow returns.
        shadowOf(list).receiveResult(pro.getIntent(), Activity.RESULT_OK, null);
        PdfListActivity restarted = (PdfListActivity) AppTestSupport.follow(list);
        assertFalse(((ActivityPdfListBinding) restarted.binding).toolbar.getMenu().findItem(R.id.action_premium).isVisible());
    }

    /** Already owned, cancelled, pending, already acknowledged or unacknowledged purchases leave Pro unpaid. */
    @Test
    public void otherPurchaseAnswersLeaveProUnpaid() throws Exception {
        TestStore store = new TestStore();
        ProActivity pro = openPro(AppTestSupport.startApp(), store);
        // Already owned only toasts; it does not set the flag.
        pro.onPurchasesUpdated(TestStore.result(BillingResponseCode.ITEM_ALREADY_OWNED, ""), null);
        assertEquals("You already own Pro.", ShadowToast.getTextOfLatestToast());
        // A cancel shows the debug message that came with it.
        pro.onPurchasesUpdated(TestStore.result(BillingResponseCode.USER_CANCELED, "cancelled"), null);
        assertEquals("cancelled", ShadowToast.getTextOfLatestToast());
        // Two purchases in one answer, the first pending: neither is acknowledged, as the empty
        // list checked below shows.
        pro.onPurchasesUpdated(TestStore.result(BillingResponseCode.OK, ""),
                Arrays.asList(TestStore.purchase("pending", 4, false), TestStore.purchase("other", 0, false)));
        // An already acknowledged purchase is not acknowledged again and, by the final checks,
        // does not make the user Pro here.
        pro.onPurchasesUpdated(TestStore.result(BillingResponseCode.OK, ""),
                Collections.singletonList(TestStore.purchase("acknowledged", 0, true)));
        assertTrue(store.acknowledgedTokens.isEmpty());
        // A failing acknowledge: the token is still sent, its debug message is toasted and the
        // flag stays false.
        store.acknowledgeCode = BillingResponseCode.ERROR;
        pro.onPurchasesUpdated(TestStore.result(BillingResponseCode.OK, ""),
                Collections.singletonList(TestStore.purchase("token-2", 0, false)));
        assertEquals(Collections.singletonList("token-2"), store.acknowledgedTokens);
        assertEquals("acknowledge failed", ShadowToast.getTextOfLatestToast());
        assertFalse(pro.viewModel.preferences.isPurchased());
        assertFalse(pro.isFinishing());
    }

    /** Restore says so when the account owns nothing or only a pending purchase; an owned purchase is restored. */
    @Test
    public void restoreSaysWhenNoPurchaseIsFoundAndRestoresAnOwnedOne() throws Exception {
        TestStore store = new TestStore();
        ProActivity pro = openPro(AppTestSupport.startApp(), store);
        // Both an empty list and a lone pending purchase (state 4) count as nothing found.
        for (List<Purchase> owned : Arrays.asList(Collections.<Purchase>emptyList(),
                Collections.singletonList(TestStore.purchase("pending", 4, false)))) {
            // queryPurchases returns this field, so replacing it changes what Restore sees.
            store.owned = owned;
            assertTrue(restore(pro));
            assertEquals("No purchase was found for this account.", ShadowToast.getTextOfLatestToast());
            assertFalse(pro.viewModel.preferences.isPurchased());
        }
        // An owned, acknowledged purchase in state 0 restores Pro, and the screen then finishes
        // with OK as after a purchase.
        store.owned = Collections.singletonList(TestStore.purchase("token-3", 0, true));
        assertTrue(restore(pro));
        assertEquals("Your purchase has been restored.", ShadowToast.getTextOfLatestToast());
        assertTrue(pro.viewModel.preferences.isPurchased());
        assertTrue(pro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pro).getResultCode());
    }
}
