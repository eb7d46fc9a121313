/*
 * Encrypts and decrypts strings with a symmetric key made from a caller-supplied string, and
 * carries the ciphertext as Base64 text. Both methods first bring the key to 16 characters. Each
 * then builds a SecretKeySpec from the key's bytes and runs a Cipher through doFinal. Any failure
 * is printed and returned as null rather than thrown.
 */
package crypto;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import util.StringDecoder;

public class AesStringCipher {

    public static String encryptAes(String plainText, String key) {
        try {
            // An empty or null key returns null before any cipher work, so callers must treat null
            // as failure.
            if (TextUtils.isEmpty(key)) {
                System.out.print(StringDecoder.decode(new byte[]{}, ""));
                return null;
            }
            // Truncate or pad the key to exactly 16 characters
            int codeLength = key.length();
            // Example: a 20-character key keeps its first 16 characters, while a 10-character key
            // gets the padding piece appended 6 times.
            if (codeLength != 16) {
                if (codeLength > 16) {
                    key = key.substring(0, 16);
                } else if (codeLength < 16) {
                    for (int i = 0; i < 16 - codeLength; i++) {
                        key += StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }

            byte[] bytes = key.getBytes(StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, StringDecoder.decode(new byte[]{}, ""));
            Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // The result is the Base64 of the raw cipher output, which is what decryptAes expects
            // when it is given the same key.
            return Base64.encode(instance.doFinal(plainText.getBytes(StringDecoder.decode(new byte[]{}, ""))));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptAes(String cipherText, String key) {
        try {
            // Truncate or pad the key to exactly 16 characters
            int length = key.length();
            if (length != 16) {
                if (length > 16) {
                    key = key.substring(0, 16);
                } else if (length < 16) {
                    for (int i = 0; i < 16 - length; i++) {
                        key = key + StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }
            byte[] bytes = key.getBytes(StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, StringDecoder.decode(new byte[]{}, ""));
            Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encrypted = Base64.decode(cipherText);
            try {
                // A wrong key or corrupted input fails inside doFinal, and this inner catch prints
                // only the message and returns null.
                return new String(instance.doFinal(encrypted), StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
