/*
 * Reads a layer's transform object from a JSON stream into an AnimatableTransform. Each name is
 * matched against layerKeys and its value is parsed into a local slot: the anchor through
 * PathParser.parseKeyframes, position through PathParser.parsePath, scale through KeyframesParser,
 * and the remaining keys as float or integer values. After reading, properties that are static and
 * hold a neutral value are set to null before the transform is built.
 */
package app.lottie.parser;

import android.graphics.PointF;

import app.data.EntityInsertionAdapter;

import app.lottie.Composition;

import json.JsonStreamReader;

import model.AnimatableFloatValue;

import model.AnimatableTransform;

import model.AnimatableValue;

import model.SplitDimensionPathValue;

import model.TypedAnimatableValue;

import parsing.ArgumentValidator;

import pathmodel.AnimatablePathValue;

import values.Keyframe;

import values.ScaleXY;

import java.util.List;

public abstract class LayerParser {
    /**
     * The case numbers in parseLayer follow this order, so reordering or inserting names changes
     * which parser each key reaches.
     */
    public static final EntityInsertionAdapter layerKeys = EntityInsertionAdapter.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final EntityInsertionAdapter keyframeKeyList = EntityInsertionAdapter.of("k");

    public static AnimatableTransform parseLayer(JsonStreamReader jsonReader, Composition composition) {
        // The enclosing object is opened only when the value starts with the token of kind 3, and
        // it is closed at the end under the same flag.
        boolean is3D = jsonReader.peek() == 3;
        if (is3D) {
            jsonReader.beginObject();
        }
        AnimatablePathValue animationPoints = null;
        AnimatableFloatValue cnX = null;
        TypedAnimatableValue scaleKeyframeAnimation = null;
        AnimatableFloatValue cnZ = null;
        TypedAnimatableValue cno = null;
        AnimatableValue position = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(layerKeys)) {
                case 0:
                    // The anchor value is itself an object; only its "k" entry is parsed and every
                    // other entry is skipped.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.selectName(keyframeKeyList) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            animationPoints = PathParser.parseKeyframes(jsonReader, composition);
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    position = PathParser.parsePath(jsonReader, composition);
                    break;
                case 2:
                    // Scale is read with a factor of 1.0 and the percent-based scaleConverter,
                    // then wrapped as a TypedAnimatableValue of kind 4.
                    scaleKeyframeAnimation = new TypedAnimatableValue(4, KeyframesParser.parse(jsonReader, composition, 1.0f, DefaultValueConverter.scaleConverter, false));
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: the value is read like key 4
                case 4:
                    cnX = ArgumentValidator.parseFloat(jsonReader, composition, false);
                    // Keys 3 and 4 write the same slot, so whichever appears later wins. An empty
                    // list, or a first keyframe without a start value, gets a keyframe built from
                    // zero values and composition.endFrame, so the list starts with a usable
                    // keyframe.
                    List list = (List) cnX.keyframes;
                    if (list.isEmpty()) {
                        list.add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                    } else if (((Keyframe) list.get(0)).startValue == null) {
                        list.set(0, new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                    }
                    break;
                case 5:
                    cno = ArgumentValidator.parseIntegerValue(jsonReader, composition);
                    break;
                case 6:
                    cnZ = ArgumentValidator.parseFloat(jsonReader, composition, false);
                    break;
                case 7:
                    endOpacity = ArgumentValidator.parseFloat(jsonReader, composition, false);
                    break;
                case 8:
                    skew = ArgumentValidator.parseFloat(jsonReader, composition, false);
                    break;
                case 9:
                    skewAngle = ArgumentValidator.parseFloat(jsonReader, composition, false);
                    break;
                default:
                    // Unknown names and their values are skipped, so parsing continues with the
                    // next name.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (is3D) {
            jsonReader.endObject();
        }
        // static default values are dropped
        if (animationPoints != null && animationPoints.isStatic() && ((PointF) ((Keyframe) animationPoints.keyframes.get(0)).startValue).equals(0.0f, 0.0f)) {
            animationPoints = null;
        }
        // A SplitDimensionPathValue position is never dropped here, even when it is static at
        // zero.
        if (position != null && !(position instanceof SplitDimensionPathValue) && position.isStatic() && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
            position = null;
        }
        if (cnX != null && cnX.isStatic() && ((Float) ((Keyframe) ((List) cnX.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            cnX = null;
        }
        if (scaleKeyframeAnimation != null && scaleKeyframeAnimation.isStatic()) {
            ScaleXY scale = (ScaleXY) ((Keyframe) ((List) scaleKeyframeAnimation.keyframes).get(0)).startValue;
            if (scale.scaleX == 1.0f && scale.scaleY == 1.0f) {
                scaleKeyframeAnimation = null;
            }
        }
        if (skew != null && skew.isStatic() && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            skew = null;
        }
        if (skewAngle != null && skewAngle.isStatic() && ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            skewAngle = null;
        }
        // A null argument means the key was absent or held its neutral static value.
        return new AnimatableTransform(animationPoints, position, scaleKeyframeAnimation, cnX, cno, cnZ, endOpacity, skew, skewAngle);
    }
}
