/*
 * Generates identifiers by MD5-hashing a string built from the current time and a random UUID,
 * returned as lowercase hex.
 */
package org.jalbelia.module.novel.wv.encrypt;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class ID {
    @Nullable
    public static String UUID() {
        // The time-based UUID repeats within a millisecond, so a random UUID is appended to vary
        // each hashed input.
        UUID uuid = new UUID(("" + System.currentTimeMillis()).hashCode(), System.currentTimeMillis());
        String SMSID = uuid.toString() + UUID.randomUUID();
        return md5Hex(SMSID);
    }

    @Nullable
    private static String md5Hex(String message) {
        try {
            if (TextUtils.isEmpty(message)) {
                message = UUID.randomUUID().toString();
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            try {
                md.update(message.getBytes("UTF-8"), 0, message.length());
            } catch (UnsupportedEncodingException e) {
                //ignore
            }
            // Signum 1 keeps the digest positive, so the hex has no minus sign.
            return new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }
}
