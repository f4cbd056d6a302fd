package com.norrolor.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a square barcode image, black on white.
 */
public final class QrCodeEncoder {
    private final String contents;
    private final BarcodeFormat format;
    private final int size;

    /**
     * type is the kind of contents; only plain text ("TEXT_TYPE") is passed, and it is encoded as
     * it is. format is a BarcodeFormat name and size the side in pixels.
     */
    public QrCodeEncoder(String contents, String type, String format, int size) {
        this.contents = contents;
        // valueOf throws IllegalArgumentException for a name that is not a BarcodeFormat constant,
        // so a bad format fails here rather than at encoding.
        this.format = BarcodeFormat.valueOf(format);
        this.size = size;
    }

    public final Bitmap encodeAsBitmap() throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // Names and addresses may hold characters outside ISO-8859-1.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Width and height are read back from the matrix below, not taken from size, so the bitmap
        // always matches the matrix the writer returns.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order, as setPixels reads it with a stride of width. For example, x 3
                // and y 2 in a 100-wide matrix is index 203.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 stores the opaque black and white values exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
