/*
 * Holds a single command-name constant, decoded once when the class loads.
 */
package protocol;

import util.StringDecoder;

public class C2sCommands {
    public static final String echo = StringDecoder.decode(new byte[]{}, "");
}
