/*
 * Reads a whole asset file into a String by copying it in chunks into a byte buffer and decoding
 * that with the platform default charset.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (InputStream is = context.getAssets().open(fileName);
             BufferedInputStream bis = new BufferedInputStream(is)) {
            int len;
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream, and the last chunk may be shorter than 1024 bytes,
            // so only len bytes are written.
            while (-1 != (len = bis.read(buf))) {
                baos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException this returns whatever was read before it, which is an empty string
        // if the file could not be opened.
        return baos.toString();
    }
}
