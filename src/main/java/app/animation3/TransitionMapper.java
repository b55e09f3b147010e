/*
 * Function1 whose mode chooses one of many small transforms used by the animation code. The shared
 * instances at the top cover modes 0 to 15, and modes 16 and above are reached only by
 * constructing an instance directly. Modes range from building a default enter/exit transform and
 * choosing specs to converting colors and offsets. Other modes collapse packed sizes or return the
 * argument unchanged.
 */
package app.animation3;

import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function1;

import app.shared.AppHelpers;
import app.state5.PointValue;
import app.state5.TransitionSegment;
import app.state5.Vector4;

import app.util4.LambdaBase;

import colorspace.ColorSpaces;

import core.AnimationSpecs;

import geometry.OffsetUtils;

import graphics.ColorValue;
import graphics.PackedOffset;

import unit.IntOffsetValue;

public final class TransitionMapper extends LambdaBase implements Function1 {
    public static final TransitionMapper defaultContentTransform = new TransitionMapper(1, 0);
    public static final TransitionMapper identity = new TransitionMapper(1, 1);
    public static final TransitionMapper booleanIdentity = new TransitionMapper(1, 2);
    public static final TransitionMapper booleanEcho = new TransitionMapper(1, 3);
    public static final TransitionMapper booleanCheck = new TransitionMapper(1, 4);
    public static final TransitionMapper colorToVector = new TransitionMapper(1, 5);
    public static final TransitionMapper passThrough = new TransitionMapper(1, 6);
    public static final TransitionMapper originToVector = new TransitionMapper(1, 7);
    public static final TransitionMapper vectorToOrigin = new TransitionMapper(1, 8);
    public static final TransitionMapper originSpec = new TransitionMapper(1, 9);
    public static final TransitionMapper zeroSize = new TransitionMapper(1, 10);
    public static final TransitionMapper zeroInt = new TransitionMapper(1, 11);
    public static final TransitionMapper collapsedSize = new TransitionMapper(1, 12);
    public static final TransitionMapper negativeHalf = new TransitionMapper(1, 13);
    public static final TransitionMapper negativeHalfSecond = new TransitionMapper(1, 14);
    public static final TransitionMapper slideSpec = new TransitionMapper(1, 15);
    /**
     * Fixed at construction; it alone decides which switch branch invoke runs.
     */
    public final int mode;

    public TransitionMapper(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    // Enter transform: a fade-in combined with a scale-in from 0.92, both using
                    // tweens built from 220 and 90. The exit is a fade-out using a tween built
                    // from 90 and 0.
                    SizeTransform enter = EnterExitTransitions.fadeIn(AnimationSpecs.tween(220, 90, null, 4), 2).plus(EnterExitTransitions.scaleIn(AnimationSpecs.tween(220, 90, null, 4), 0.92f, 4));
                    OffsetTransform exit = EnterExitTransitions.fadeOut(AnimationSpecs.tween(90, 0, null, 6), 2);
                    return new TransitionPair(enter, exit);
                }
            case 1:
                // Breaks to the final return, so the argument comes back unchanged.
                break;
            case 2:
                {
                    // The cast fails for a non-Boolean argument; otherwise the value falls through
                    // to the final return unchanged.
                    Boolean bool = (Boolean) obj;
                    obj = bool;
                    bool.booleanValue();
                    break;
                }
            case 3:
                {
                    Boolean bool = (Boolean) obj;
                    bool.booleanValue();
                    return bool;
                }
            case 4:
                {
                    Boolean bool = (Boolean) obj;
                    bool.booleanValue();
                    return bool;
                }
            case 5:
                {
                    // The color is converted into the animation color space before its channels
                    // are read, so the vector holds values in that space.
                    long converted = ColorValue.convert(((ColorValue) obj).value, ColorSpaces.animationSpace);
                    float red = ColorValue.red(converted);
                    float green = ColorValue.green(converted);
                    float blue = ColorValue.blue(converted);
                    float alpha = ColorValue.alpha(converted);
                    // The vector's component order is alpha, red, green, blue.
                    return new Vector4(alpha, red, green, blue);
                }
            case 6:
                return obj;
            case 7:
                {
                    long packed = ((PackedOffset) obj).packed;
                    // Unpacks a packed offset into a PointValue; mode 8 rebuilds the packed form
                    // from it.
                    return new PointValue(PackedOffset.getX(packed), PackedOffset.getY(packed));
                }
            case 8:
                {
                    PointValue point = (PointValue) obj;
                    long packed = OffsetUtils.packOffset(point.x, point.y);
                    return new PackedOffset(packed);
                }
            case 9:
                {
                    TransitionSegment segment = (TransitionSegment) obj;
                    // The segment is not consulted; every segment gets the same spring spec.
                    return AnimationSpecs.spring(0.0f, null, 7);
                }
            case 10:
                {
                    long size = ((IntOffsetValue) obj).packed;
                    // Mode 10 ignores the incoming size and always returns a zero width and
                    // height.
                    long f = AppHelpers.packIntPair(0, 0);
                    return new IntOffsetValue(f);
                }
            case 11:
                {
                    ((Number) obj).intValue();
                    // Always 0, regardless of the input.
                    return 0;
                }
            case 12:
                {
                    long size = ((IntOffsetValue) obj).packed;
                    long f = AppHelpers.packIntPair(0, 0);
                    return new IntOffsetValue(f);
                }
            case 13:
                // Negation comes before integer division, which truncates toward zero: 7 gives -3
                // and -7 gives 3.
                return -((Number) obj).intValue() / 2;
            case 14:
                return -((Number) obj).intValue() / 2;
            case 15:
                {
                    TransitionSegment segment = (TransitionSegment) obj;
                    return EnterExitTransitions.defaultSlideSpec;
                }
            case 16:
                {
                    // Keeps only the height from the low 32 bits and sets the width to 0. For
                    // example, a 300×200 size becomes 0×200.
                    long f = AppHelpers.packIntPair(0, (int) (((IntOffsetValue) obj).packed & 0xffffffffL));
                    return new IntOffsetValue(f);
                }
            case 17:
                {
                    long f = AppHelpers.packIntPair(0, (int) (((IntOffsetValue) obj).packed & 0xffffffffL));
                    return new IntOffsetValue(f);
                }
            default:
                {
                    // Default mode: keeps the width from the high 32 bits and zeroes the height,
                    // e.g. 300×200 becomes 300×0.
                    long f = AppHelpers.packIntPair((int) (((IntOffsetValue) obj).packed >> 32), 0);
                    return new IntOffsetValue(f);
                }
        }
        return obj;
    }
}
