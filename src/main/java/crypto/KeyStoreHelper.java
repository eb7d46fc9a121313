/*
 * Creates and looks up an encrypt/decrypt key in a platform key store under a fixed alias.
 * ensureKey checks a KeyGenParameterSpec against the expected size and purposes. It then asks the
 * key store whether the alias is present and generates a key through KeyGenerator only when it is
 * missing. The public defaultKeySpec is built once at class load, and callers pass it to ensureKey
 * to get the alias back.
 */
package crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import util.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeyStoreHelper {

    /**
     * Built during static initialization through buildKeySpec; it can already read keySize here
     * because that field is a compile-time constant.
     */
    @NonNull
    public static final KeyGenParameterSpec defaultKeySpec = buildKeySpec(StringDecoder.decode(new byte[]{}, ""));
    private static String keyStoreProvider = StringDecoder.decode(new byte[]{}, "");
    static final String defaultAlias = StringDecoder.decode(new byte[]{}, "");
    static String defaultKeyAlias = StringDecoder.decode(new byte[]{}, "");
    /**
     * Key length in bits, used by both buildKeySpec and validateSpec, so specs built in this class
     * pass the size check.
     */
    private static final int keySize = 256;

    @NonNull
    private static KeyGenParameterSpec createDefaultKeySpec() {
        return buildKeySpec(defaultKeyAlias);
    }

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(StringDecoder.decode(new byte[]{}, ""))
                .setKeySize(keySize)
                .build();
    }

    /**
     * Creates the key in the keystore if it does not exist yet and returns its alias.
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keyGenParameterSpec) throws GeneralSecurityException, IOException {
        // Validation runs before any key store access, so a malformed spec throws
        // IllegalArgumentException without creating a key.
        validateSpec(keyGenParameterSpec);
        // Repeated calls reuse an existing alias rather than generating a new key over it.
        if (!keyExists(keyGenParameterSpec.getKeystoreAlias())) {
            generateKey(keyGenParameterSpec);
        }
        return keyGenParameterSpec.getKeystoreAlias();
    }

    private static void validateSpec(KeyGenParameterSpec keyGenParameterSpec) {
        // For example, a spec with a 128-bit size is rejected, and the size appears in the
        // message.
        if (keyGenParameterSpec.getKeySize() != keySize) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + keyGenParameterSpec.getKeySize() + StringDecoder.decode(new byte[]{}, ""));
        }
        if (keyGenParameterSpec.getBlockModes().equals(new String[]{StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // Purposes are compared as a whole bitmask, so a spec that allows only encryption, or that
        // adds further purposes, is rejected.
        if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + keyGenParameterSpec.getPurposes());
        }
        if (keyGenParameterSpec.getEncryptionPaddings().equals(new String[]{StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec) throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""), keyStoreProvider);
        keyGenerator.init(keyGenParameterSpec);
        // The generated key stays inside the key store provider under the spec's alias, and its
        // value is not returned here.
        keyGenerator.generateKey();
    }

    private static boolean keyExists(@NonNull String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        // A key store must be loaded before use; loading with null is the form for stores that
        // need no input stream or password.
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }
}
