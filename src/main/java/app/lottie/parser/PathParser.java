/*
 * Parses animated point values from a JSON stream: parseKeyframes reads either an array of point
 * keyframes or a single static point, and parsePath reads an object holding either a "k" point
 * animation or separate "x" and "y" float animations.
 */
package app.lottie.parser;

import app.data.EntityInsertionAdapter;

import app.lottie.Composition;

import json.JsonStreamReader;

import model.AnimatableFloatValue;

import model.AnimatableValue;

import model.SplitDimensionPathValue;

import parsing.ArgumentValidator;

import pathmodel.AnimatablePathValue;

import paths.PathKeyframe;

import utils.ScaleUtils;

import values.Keyframe;

import java.util.ArrayList;

public abstract class PathParser {
    public static final EntityInsertionAdapter keyframeValueKeys = EntityInsertionAdapter.of("k", "x", "y");

    public static AnimatablePathValue parseKeyframes(JsonStreamReader jsonReader, Composition composition) {
        ArrayList keyframes = new ArrayList();
        // An array is treated as keyframes; anything else is read as one point scaled by
        // ScaleUtils.dpScale().
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // The flag passed to KeyframeParser tells it whether the element starts with an
                // object.
                keyframes.add(new PathKeyframe(composition, KeyframeParser.parse(jsonReader, composition, ScaleUtils.dpScale(), DefaultValueConverter.pointFConverter, jsonReader.peek() == 3, false)));
            }
            jsonReader.endArray();
            // setEndFrames runs once after every keyframe is collected, so it sees the complete
            // list.
            KeyframesParser.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonValues.readPoint(jsonReader, ScaleUtils.dpScale())));
        }
        return new AnimatablePathValue(keyframes);
    }

    public static AnimatableValue parsePath(JsonStreamReader jsonReader, Composition composition) {
        AnimatablePathValue animationPoints = null;
        AnimatableFloatValue cnX = null;
        AnimatableFloatValue cnY = null;
        // set when an expression value is skipped
        boolean fofError = false;
        jsonReader.beginObject();
        // The loop stops at the end-of-object token rather than using hasNext.
        while (jsonReader.peek() != 4) {
            int nameIndex = jsonReader.selectName(keyframeValueKeys);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else if (jsonReader.peek() == 6) {
                        fofError = true;
                        jsonReader.skipValue();
                    } else {
                        cnY = ArgumentValidator.parseFloat(jsonReader, composition, true);
                    }
                } else if (jsonReader.peek() == 6) {
                    fofError = true;
                    jsonReader.skipValue();
                } else {
                    cnX = ArgumentValidator.parseFloat(jsonReader, composition, true);
                }
            } else {
                animationPoints = parseKeyframes(jsonReader, composition);
            }
        }
        jsonReader.endObject();
        if (fofError) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" animation takes precedence over any "x" and "y" values read; otherwise the split
        // value is built from whatever was read, and either component may be null.
        if (animationPoints != null) {
            return animationPoints;
        }
        return new SplitDimensionPathValue(cnX, cnY);
    }
}
