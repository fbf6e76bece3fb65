/*
 * Decodes an image file in two passes. The first pass reads only the bounds, to pick a
 * power-of-two sample size. The second decodes at that size and, if the result is still over the
 * limits, scales it down with one factor so the aspect ratio is kept. The bitmap is then written
 * at quality 80 in the chosen format into a cache subfolder, or into the directory given through
 * the fluent setters. Those setters only affect calls to compressToFile made after them.
 */
package com.zallevik.market.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image to at most 612 x 816 pixels and writes it, under the source file's name, into
 * the destination directory.
 */
public class Compressor {

    private int maxWidth = 612;
    private int maxHeight = 816;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        File directory = new File(destinationDirectoryPath);
        // Creates the destination on first use; a failure to create it is reported as an
        // IOException here rather than when the stream opens.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // If this bounds pass fails, outWidth is -1, the loop below stops at 1, and the second
        // decode's null result raises the IOException.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size only while both halved sides still meet the limits, so the
        // decoded bitmap stays at least 612 x 816 when the source is. For example, 2448 x 3264
        // gives 2, then 4 (612 >= 612 and 816 >= 816), then stops because 306 < 612, and decodes
        // to 612 x 816.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        // Capping at 1 means smaller images are never enlarged. For example, 1200 x 1600 gives
        // min(0.51, 0.51) = 0.51, so the result is 612 x 816; Math.max keeps each side at least 1
        // pixel.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        // An existing file with the same name in the destination is overwritten.
        File compressedFile = new File(directory, imageFile.getName());
        FileOutputStream out = new FileOutputStream(compressedFile);
        // The finally block closes the stream even when compress throws.
        try {
            bitmap.compress(compressFormat, quality, out);
        } finally {
            out.close();
        }
        return compressedFile;
    }
}
