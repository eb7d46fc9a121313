/*
 * Keeps one process-wide rate, a double that starts at 100, which callers read and change through
 * the shared instance.
 */
package app.state;

public class SdkState {
    private static final SdkState instance = new SdkState();

    /** Percent chance that an interstitial is shown. */
    private double rate = 100;

    public static SdkState getInstance() {
        return instance;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
