/*
 * Publishes detection output into ObjectBoundsProcessor.resultState when invoked with a list of
 * DetectionBox results. An empty list, or a first entry with no bounding box, yields NoDetection.
 * Otherwise the first box is mapped from the image's pixel space into the rectangle held in
 * boundsState, using the rotation, and stored as a DetectionResult. Each write is a read followed
 * by a compareAndSet, retried until it succeeds.
 */
package app.ixlenor;

import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;

import i70.DetectionBox;

import app.coroutines.MutableStateFlow;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import detection.DetectionResult;
import detection.NoDetection;

import app.overlay.layout.BoundingBoxMapper;
import app.overlay.layout.ObjectDetectionLayout;

import app.boundary.ObjectBoundaryBox;

public final class ImageMaskMapper implements Function1 {

    public final ObjectBoundsProcessor processor;
    public final Image image;
    public final int rotation;

    public ImageMaskMapper(ObjectBoundsProcessor objectBoundsProcessor, Image image, int rotation) {
        this.processor = objectBoundsProcessor;
        this.image = image;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object results) {

        final ObjectBoundsProcessor owner = this.processor;
        final MutableStateFlow resultState = owner.resultState;
        // The argument must be a List of DetectionBox, or the casts throw ClassCastException.
        final List hasResults = (List) results;
        NoDetection state = NoDetection.INSTANCE;

        if (hasResults.isEmpty()) {
            // No results

            Object current;
            // Retries until compareAndSet succeeds, that is, until no other writer changed the
            // value between the read and the write.
            do {
                current = resultState.getValue();
            } while (!resultState.compareAndSet(current, state));
        } else {
            // output detected; only the first detection is mapped

            Object current;
            Object nextState;
            // The next state is rebuilt on each retry, so a lost race rereads boundsState instead
            // of reusing a stale target rectangle.
            do {
                current = resultState.getValue();
                Iterator iterator = hasResults.iterator();
                Rect box = null;
                if (iterator.hasNext()) {
                    DetectionBox candidate = (DetectionBox) iterator.next();
                    box = candidate.boundingBox;
                }

                // A non-empty list always has a first entry, so box is null here only when that
                // entry's boundingBox is null.
                if (box == null) {
                    nextState = state;
                } else {
                    RectF target = (RectF) owner.boundsState.getValue();
                    // The source spans the whole image, for example 0,0 to 640,480 for a 640 by
                    // 480 image.
                    RectF source = new RectF(0.0F, 0.0F,
                            (float) this.image.getWidth(),
                            (float) this.image.getHeight());
                    ObjectBoundaryBox boundary = BoundingBoxMapper.mapBoundingBox(
                            box, target, source, this.rotation, ObjectDetectionLayout.INSTANCE);
                    nextState = new DetectionResult(boundary);
                }
            } while (!resultState.compareAndSet(current, nextState));
        }
        return Unit.INSTANCE;
    }
}
