/*
 * Names the encryption schemes as enums. The single value scheme carries Tink's AES-256-GCM AEAD
 * key template, and the key scheme carries no data.
 */
package crypto;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyTemplate;

public final class EncryptionSchemes {
    public enum KeyScheme {
        DEFAULT
    }

    public enum ValueScheme {
        DEFAULT(AeadKeyTemplates.AES256_GCM);

        private final KeyTemplate keyTemplate;

        ValueScheme(KeyTemplate keyTemplate) {
            this.keyTemplate = keyTemplate;
        }

        public KeyTemplate getKeyTemplate() {
            return keyTemplate;
        }
    }
}
