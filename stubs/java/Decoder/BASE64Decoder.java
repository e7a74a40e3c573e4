package Decoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for Decoder.BASE64Decoder (a copy of sun.misc.BASE64Decoder shipped in an outside jar
 * that the registry does not serve): decodes Base64 text, skipping line breaks and other characters
 * outside the alphabet.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text.getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
