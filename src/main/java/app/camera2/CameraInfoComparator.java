/*
 * Sorts objects in one of two ways chosen by the kind given at construction. Kind 0 ranks
 * CodecEntry items by the class in their info: PreviewSurfaceType first, MediaCodec last,
 * everything else between. Any other kind treats the target as an array of selector functions and
 * compares the values they extract, in order.
 */
package app.camera2;

import android.media.MediaCodec;

import app.tasks.PreviewSurfaceType;

import comparisons.CompareUtils;

import impl.CodecEntry;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class CameraInfoComparator implements Comparator {
    /**
     * The target is only read for kinds other than 0, where it must be a Function1 array.
     */
    public CameraInfoComparator(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final int compare(Object object, Object object2) {
        int rightRank;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default: {
                // Compares by each selector in turn until one differs
                Function1[] selectors = (Function1[]) target;
                int index = 0;
                int result = 0;
                // The loop stops at the first nonzero result; if every selector ties, or the array
                // is empty, the result is 0.
                while (index < selectors.length && result == 0) {
                    Comparable left = (Comparable) selectors[index].invoke(object);
                    Comparable right = (Comparable) selectors[index].invoke(object2);
                    result = CompareUtils.compareValues(left, right);
                    ++index;
                }
                return result;
            }
            // Case 0 has no body, so control leaves the switch and runs the rank comparison below.
            case 0:
        }
        // Orders PreviewSurfaceType entries first and MediaCodec entries last
        Class leftType = ((CodecEntry) object).info.type;
        int leftRank = leftType == MediaCodec.class ? 2 : (leftType == PreviewSurfaceType.class ? 0 : 1);
        Class rightType = ((CodecEntry) object2).info.type;
        if (rightType == MediaCodec.class) {
            rightRank = 2;
        } else {
            boolean isPreview = rightType == PreviewSurfaceType.class;
            rightRank = isPreview ? 0 : 1;
        }
        // Ranks stay within 0..2, so the difference cannot overflow; for example, a preview entry
        // against a MediaCodec entry gives 0 - 2 = -2, so the preview sorts first.
        return leftRank - rightRank;
    }

    public final int kind;
    public final Object target;
}
