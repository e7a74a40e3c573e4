/*
 * Obscures text by pairing Compressor with a repeating-key XOR: str2Bytes encodes and then XORs,
 * bytes2Str XORs and then inflates and decodes, so both sides must use the same key.
 */
package org.jalbelia.module.novel.wv.encrypt;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.dalsano.shortdrama.cache.EncryptX;

/**
 * 自定义加密类
 */
public class Encryptor {
    private byte[] key;

    private Compressor compressor;

    public Encryptor(@NonNull String key) {
        this(EncryptX.md5Bytes(key));
    }

    /**
     * XORs in place while cycling through the key; with a 3-byte key, index 4 uses key[1]. The
     * caller's array is changed.
     */
    private void xorWithKey(@NonNull byte[] bytes) {
        int keyLen = key.length;
        int byteLen = bytes.length;
        for (int i = 0, k = 0; i < byteLen; i++, k++) {
            if (k >= keyLen) {
                k = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[k]);
        }
    }

    public String bytes2Str(@NonNull byte[] raw) throws IOException {
        xorWithKey(raw);
        return compressor.bytes2Str(raw);
    }

    public byte[] str2Bytes(@NonNull String s) throws IOException {
        byte[] raw = compressor.str2Bytes(s);
        xorWithKey(raw);
        return raw;
    }

    public Encryptor(byte[] key) {
        this.key = key;
        compressor = new Compressor();
    }

}
