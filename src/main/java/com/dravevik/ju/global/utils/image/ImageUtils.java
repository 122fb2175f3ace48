/*
 * Bitmap helpers behind one shared instance: encode to JPEG bytes, save a JPEG file, create
 * directories, and render a Drawable into a new bitmap.
 */
package com.dravevik.ju.global.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.dravevik.ju.global.utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 has no alpha channel, so transparency does not survive this encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public void createDir(String path) {
        // mkdirs creates missing parents too; its result is ignored, so an existing directory and
        // a failure both pass silently.
        new File(path).mkdirs();
    }

    public void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Only an IOException from opening, writing or closing the file is logged; the
            // compress result itself is not checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.log("图片保存失败: " + path);
        }
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        // Uses the drawable's intrinsic size; a drawable that reports no intrinsic size gives -1,
        // and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
