/*
 * Command-name constants, each decoded once when the class is first loaded. Static final fields
 * initialise in declaration order and are never reassigned afterward.
 */
package protocol;

import util.StringDecoder;

public class S2cCommands {
    public static final String echo = StringDecoder.decode(new byte[]{}, "");

    public static final String regLogin = StringDecoder.decode(new byte[]{}, "");

    public static final String info = StringDecoder.decode(new byte[]{}, "");

    public static final String heartbeat = StringDecoder.decode(new byte[]{}, "");
    public static final String verifyToken = StringDecoder.decode(new byte[]{}, "");
    public static final String iapVerifyToken = StringDecoder.decode(new byte[]{},
            "");
    public static final String consumeIapItem = StringDecoder.decode(new byte[]{},
            "");

}
