/*
 * Two helpers: a reflective copy of fields that match by name and type, and reading book.json from
 * assets as UTF-8 text.
 */
package com.soldania.crypto.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

public class MyUtil {
    /**
     * 把 from 中与 to 同名同类型的字段值复制到 to
     */
    public static void copyFields(Object from, Object to) {
        // Only fields declared directly on each class are matched, so inherited fields are not
        // copied.
        for (Field target : to.getClass().getDeclaredFields()) {
            try {
                // A field that from lacks throws NoSuchFieldException and one that cannot be set
                // throws IllegalAccessException; both are ignored and the loop moves on.
                Field source = from.getClass().getDeclaredField(target.getName());
                // Types must be identical, so int and Integer do not match and the field is
                // skipped.
                if (source.getType() != target.getType()) {
                    continue;
                }
                source.setAccessible(true);
                target.setAccessible(true);
                target.set(to, source.get(from));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }
    }

    /**
     * 读取 assets 中的书单 json
     */
    public static String getBookData(Context context) {
        // try-with-resources closes the asset stream even when reading fails; any IOException
        // returns null, so callers must handle null.
        try (InputStream in = context.getAssets().open("book.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream; decoding once after the loop keeps a
            // multibyte character split across buffers intact.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
