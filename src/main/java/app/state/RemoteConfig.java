/*
 * Keeps one process-wide threshold that callers read and change through the shared instance. It
 * starts at zero until something sets it.
 */
package app.state;

public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    /** Seconds between two interstitials. */
    private float threshold = 0;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
