/*
 * One callback the view model uses to begin buying Pro.
 */
package unnamed;

/**
 * The Pro screen as its view model's navigator: the buy button starts the purchase through it.
 */
public interface ProView {

    void launchPurchaseFlow();
}
