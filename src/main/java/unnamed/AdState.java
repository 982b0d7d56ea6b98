/*
 * A single shared instance whose flag starts true and lasts as long as the process.
 */
package unnamed;

/**
 * Whether the PDF list's ads icon spins; it stops for the rest of the run once the icon is tapped.
 */
public class AdState {
    public static final AdState instance = new AdState();

    public boolean shouldAnimate = true;
}
