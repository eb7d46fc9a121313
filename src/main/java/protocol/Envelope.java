/*
 * A generic Gson-mapped message carrying a command name, a typed payload and a type string.
 */
package protocol;

import com.google.gson.annotations.SerializedName;

public class Envelope<T> {
    @SerializedName("")
    public String command;

    @SerializedName("")
    public T data;

    @SerializedName("")
    public String type;
}
