/*
 * Wraps a RecognizedItem with its bounding box and a range-checked format code.
 */
package app.camera;

import android.graphics.Rect;

import app.vision.RecognizedItem;

public final class ImageFrame {

    public final Rect cropRect;
    public final RecognizedItem image;

    public ImageFrame(RecognizedItem image) {
        this.image = image;
        this.cropRect = image.getBoundingBox();
        image.loadDetails();
    }

    /**
     * Passes through nonzero formats up to 4096, else returns -1: 35 stays 35, while 0 or 5000
     * give -1.
     */
    public final int getValidFormat() {
        int rawFormat = image.getFormat();
        return rawFormat <= 4096 && rawFormat != 0 ? rawFormat : -1;
    }
}
