/*
 * A clickable text span that, when tapped, puts its spanId in a Bundle under
 * ACCESSIBILITY_CLICKABLE_SPAN_ID and passes it with the stored actionId to performAction on the
 * provider's nodeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final AccessibilityProviderHolder provider;
    public final int actionId;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityProviderHolder provider, int actionId) {
	this.spanId = spanId;
	this.provider = provider;
	this.actionId = actionId;
    }
    
    @Override
    public void onClick(View view) {
	Bundle bundle = new Bundle();
	bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
	provider.nodeInfo.performAction(actionId, bundle);
    }
}
