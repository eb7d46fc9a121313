/*
 * Provides a process-wide AEAD cipher for strings, backed by a Tink keyset. The private
 * constructor registers Tink and ensures a key store key through KeyStoreHelper. It then loads or
 * creates a keyset in shared preferences named after the package, using that key as the master
 * key. encrypt and decrypt convert between UTF-8 text and Base64 ciphertext, binding optional
 * associated text.
 */
package crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import util.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.M)
public class TinkCipher {

    private final static String prefsFileName = StringDecoder.decode(new byte[]{}, "");
    private final static String keysetPrefKey = StringDecoder.decode(new byte[]{}, "");
    private static TinkCipher instance = null;
    private final Aead aead;
    private final String packageName;

    /**
     * Lazy singleton guarded by synchronization: the first Context's package name fixes the
     * preferences location for the rest of the process.
     */
    public static synchronized TinkCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new TinkCipher(context);
        }
        return instance;
    }

    private TinkCipher(Context context) throws GeneralSecurityException, IOException {
        TinkConfig.register();
        packageName = context.getPackageName();
        String ensureKey = KeyStoreHelper.ensureKey(KeyStoreHelper.defaultKeySpec);
        EncryptionSchemes.KeyScheme keyScheme = EncryptionSchemes.KeyScheme.DEFAULT;

        AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder()
                .withKeyTemplate(EncryptionSchemes.ValueScheme.DEFAULT.getKeyTemplate())
                .withSharedPref(context, StringDecoder.decode(new byte[]{}, "") + packageName, StringDecoder.decode(new byte[]{}, "") + packageName);
        // The master key URI ends with the alias that ensureKey returns, so the stored keyset is
        // tied to that key store entry.
        aead = AeadFactory.getPrimitive(builder.withMasterKeyUri(StringDecoder.decode(new byte[]{}, "") + ensureKey).build().getKeysetHandle());
    }

    public String encrypt(String plainText, String associatedText) throws GeneralSecurityException {
        byte[] bytes = plainText.getBytes(StandardCharsets.UTF_8);
        byte[] associatedData = null;
        // Empty or null associated text becomes null associated data, so decrypt must also receive
        // empty or null text for authentication to pass.
        if (!TextUtils.isEmpty(associatedText)) {
            associatedData = associatedText.getBytes(StandardCharsets.UTF_8);
        }
        return Base64.encode(aead.encrypt(bytes, associatedData));
    }

    public String decrypt(String cipherText, String associatedText) throws GeneralSecurityException {
        byte[] encrypted = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] associatedData = null;
        if (!TextUtils.isEmpty(associatedText)) {
            associatedData = associatedText.getBytes(StandardCharsets.UTF_8);
        }
        // aead.decrypt throws GeneralSecurityException when the ciphertext or associated data does
        // not match, so only verified plaintext reaches the UTF-8 decode.
        return StandardCharsets.UTF_8.decode(ByteBuffer.wrap(aead.decrypt(encrypted, associatedData))).toString();
    }
}
