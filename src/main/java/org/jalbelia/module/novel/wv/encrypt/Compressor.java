/*
 * Converts between byte arrays and GB18030 text: bytes2Str inflates zlib-compressed bytes and
 * decodes the result, while str2Bytes only encodes a string into GB18030 bytes without deflating
 * it. Neither method keeps state beyond the shared charset constant.
 */
package org.jalbelia.module.novel.wv.encrypt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.InflaterInputStream;

public class Compressor {
    private static final Charset charset = Charset.forName("GB18030");

    @Nullable
    public String bytes2Str(@Nullable byte[] compressed) throws IOException {
        // Null or empty input returns null, not an empty string.
        if (compressed == null || compressed.length <= 0) {
            return null;
        }

        ByteArrayOutputStream out = null;
        ByteArrayInputStream bin = null;
        InflaterInputStream zin = null;
        try {
            out = new ByteArrayOutputStream();
            bin = new ByteArrayInputStream(compressed);
            zin = new InflaterInputStream(bin);

            byte[] buff = new byte[256];
            int count;
            // read returns -1 at the end of the stream; a zero count writes nothing and the loop
            // goes on.
            while ((count = zin.read(buff)) >= 0) {
                out.write(buff, 0, count);
            }

            return new String(out.toByteArray(), charset);
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (bin != null) {
                    bin.close();
                }
                if (zin != null) {
                    zin.close();
                }
            } catch (Exception e) {
            }
        }
    }

    @Nullable
    public byte[] str2Bytes(@NonNull String s) throws IOException {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            out.write(s.getBytes(charset));
            return out.toByteArray();

        } catch (IOException e) {

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }
}
