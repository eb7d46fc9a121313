/*
 * One shared instance answers every time query. Each call reads the clock afresh, so nothing is
 * cached and two calls may differ.
 */
package billing;

/**
 * The clock that promotions are judged by. Nothing feeds a server time, so it is the device clock.
 */
public class TimeSync {
    private static final TimeSync instance = new TimeSync();

    public static TimeSync getInstance() {
        return instance;
    }

    /** Milliseconds since the epoch. */
    public long getServerTime() {
        return System.currentTimeMillis();
    }
}
