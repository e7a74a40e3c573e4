package org.jalbelia.outsea.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Stand-in for Booster, the maker's native library, which can't be had: its own scheme, not the
 * maker's, so it decodes nothing the first commit ships encoded (those strings stay undecoded; fed
 * one, this class just returns whatever its scheme gives, or throws when the text is no Base64).
 *
 * Scheme (shared with the backend stand-in, which calls these static methods):
 * - x1(text): the UTF-8 bytes of text, XOR-ed byte by byte with the UTF-8 bytes of {@link #KEY}
 *   (repeated), then standard Base64 without line breaks.
 * - dx1 / d0 / d1(code): the reverse of x1 (Base64-decode, XOR with KEY, read as UTF-8). An empty
 *   string gives an empty string, null gives null, text that is not Base64 throws
 *   IllegalArgumentException.
 * - app_sig(path, appId, time): lower-case hex SHA-256 of "path|appId|time|KEY".
 * - txs_stef(): a fixed value of this stand-in, the hex SHA-256 of "txs|KEY".
 */
public final class Booster {

    /** The stand-in's own key; it has nothing to do with the maker's. */
    public static final String KEY = "booster-stand-in-key-2024";

    private static final byte[] KEY_BYTES = KEY.getBytes(StandardCharsets.UTF_8);

    private Booster() {
    }

    private static byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ KEY_BYTES[i % KEY_BYTES.length]);
        }
        return out;
    }

    /** Encodes text with the stand-in scheme (see the class comment). */
    public static String x1(String text) {
        if (text == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(xor(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Decodes what {@link #x1} produced. */
    public static String dx1(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        return new String(xor(Base64.getDecoder().decode(trimmed)), StandardCharsets.UTF_8);
    }

    /** Same decoding as {@link #dx1}. */
    public static String d0(String code) {
        return dx1(code);
    }

    /** Same decoding as {@link #dx1}. */
    public static String d1(String code) {
        return dx1(code);
    }

    /** The stand-in's request signature: hex SHA-256 of "path|appId|time|KEY". */
    public static String app_sig(String path, String appId, long time) {
        return sha256Hex((path == null ? "" : path) + "|" + (appId == null ? "" : appId) + "|" + time + "|" + KEY);
    }

    /** A fixed value of the stand-in (nothing of the app reads it back). */
    public static String txs_stef() {
        return sha256Hex("txs|" + KEY);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
