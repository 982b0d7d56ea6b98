/*
 * A view model for the web page screen that adds nothing to BaseViewModel.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.ui.webview.WebViewActivity;

/**
 * The web page screen's model. The page itself is the screen's; this holds only the screen.
 */
public class WebViewPresenter extends BaseViewModel<WebViewActivity> {

    /**
     * Both dependencies go straight to BaseViewModel, and this class keeps no state of its own.
     */
    public WebViewPresenter(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
