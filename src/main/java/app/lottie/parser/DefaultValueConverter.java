/*
 * Reads one JSON value into a color, float, rounded number, point or scale, choosing the kind by
 * the type set at construction. The six shared instances cover types 0 to 5, and any type outside
 * 0 to 4 reads a scale. Every result except a color is multiplied by the given scale.
 */
package app.lottie.parser;

import android.graphics.Color;

import android.graphics.PointF;

import app.tasks.CancellationSignalFactory;

import json.JsonReader;

import values.ScaleXY;

public final class DefaultValueConverter implements ValueConverter {
    public static final DefaultValueConverter colorConverter = new DefaultValueConverter(0);
    public static final DefaultValueConverter floatConverter = new DefaultValueConverter(1);
    public static final DefaultValueConverter roundedFloatConverter = new DefaultValueConverter(2);
    public static final DefaultValueConverter pointFConverter = new DefaultValueConverter(3);
    public static final DefaultValueConverter pointConverter = new DefaultValueConverter(4);
    public static final DefaultValueConverter scaleConverter = new DefaultValueConverter(5);
    // selects which kind of value convert() reads
    public final int type;

    public DefaultValueConverter(int type) {
        this.type = type;
    }

    @Override // app.lottie.parser.ValueConverter
    public final Object convert(JsonReader jsonReader, float scale) {
        switch (this.type) {
            case 0:
                // A color may be a bare run of numbers or wrapped in an array; the array is opened
                // and closed only when the peeked token is 1.
                boolean isArray = jsonReader.peek() == 1;
                if (isArray) {
                    jsonReader.beginArray();
                }
                double r = jsonReader.nextDouble();
                double gg = jsonReader.nextDouble();
                double b = jsonReader.nextDouble();
                // Alpha is optional and is read only when the next token is 7, the kind read as a
                // number here; otherwise it defaults to 1.0.
                double a = jsonReader.peek() == 7 ? jsonReader.nextDouble() : 1.0d;
                if (isArray) {
                    jsonReader.endArray();
                }
                // components given in 0..1 are scaled to 0..255
                if (r <= 1.0d && gg <= 1.0d && b <= 1.0d) {
                    r *= 255.0d;
                    gg *= 255.0d;
                    b *= 255.0d;
                    if (a <= 1.0d) {
                        a *= 255.0d;
                    }
                }
                return Color.argb((int) a, (int) r, (int) gg, (int) b);
            case 1:
                return JsonValues.readFloat(jsonReader) * scale;
            case 2:
                // Math.round of a float yields an int, so this type returns a boxed Integer rather
                // than a Float.
                return Math.round(JsonValues.readFloat(jsonReader) * scale);
            case 3:
                return JsonValues.readPoint(jsonReader, scale);
            case 4:
                PointF point;
                int token = jsonReader.peek();
                if (token == 1) {
                    point = JsonValues.readPoint(jsonReader, scale);
                } else if (token == 3) {
                    point = JsonValues.readPoint(jsonReader, scale);
                } else if (token == 7) {
                    // On a number, the next two numbers become x and y, and any values left in the
                    // current container are skipped.
                    point = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                } else {
                    throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(CancellationSignalFactory.describeToken(token)));
                }
                return point;
            default:
                boolean isArray2 = jsonReader.peek() == 1;
                if (isArray2) {
                    jsonReader.beginArray();
                }
                float xValue = (float) jsonReader.nextDouble();
                float yValue = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                if (isArray2) {
                    jsonReader.endArray();
                }
                // Scale components are percentages: [50, 200] with scale 1 becomes ScaleXY(0.5,
                // 2.0); any third value was skipped above.
                return new ScaleXY(((xValue / 100.0f) * scale), (yValue / 100.0f) * scale);
        }
    }
}
