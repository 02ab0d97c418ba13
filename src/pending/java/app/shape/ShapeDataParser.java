/*
 * Reads one shape from a JSON stream into ShapeData: a start vertex, a closed flag and a list of
 * curve segments. parse collects three point lists (vertices, in-tangents and out-tangents)
 * through PointListParser with the given scale. It then turns each pair of neighbouring vertices
 * into a CurveSegment whose two control points come from the tangents. One shared instance is
 * exposed as instance.
 */
package app.shape;

import android.graphics.PointF;

import app.curve.CurveSegment;

import app.file.FileOperationException;
import app.file.JsonReader;

import app.geometry.ShapeData;

import app.options.Options;

import app.util.PointUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser instance = new ShapeDataParser();
    public static final Options pathKeys = Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(final JsonReader reader, final float scale) throws FileOperationException {
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        // The shape data may be wrapped in an array.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();
        while (reader.hasNext()) {
            // Case numbers follow the order of pathKeys: "c" is the closed flag, "v" the vertices,
            // "i" the in-tangents and "o" the out-tangents. Any other name is skipped along with
            // its value.
            switch (reader.selectName(pathKeys)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    points = PointListParser.parse(reader, scale);
                    break;
                case 2:
                    inTangents = PointListParser.parse(reader, scale);
                    break;
                case 3:
                    outTangents = PointListParser.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The array is closed only if peek returns 2 after the object ends.
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists must be present; a missing one throws even if the others were read.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        if (points.isEmpty()) {
            // An empty vertex list yields an open shape at the origin with no curves, whatever the
            // closed flag says.
            return new ShapeData(new PointF(), false, Collections.<CurveSegment>emptyList());
        }
        final int pointCount = points.size();
        final PointF vertex = points.get(0);
        final List<CurveSegment> curves = new ArrayList<>(pointCount);
        // Segment i runs from vertex i-1 to vertex i, using outTangents[i-1] and inTangents[i], so
        // three vertices add two segments. Both tangent lists need at least as many entries as the
        // vertex list, or get throws IndexOutOfBoundsException.
        for (int i = 1; i < pointCount; i++) {
            final PointF currentPoint = points.get(i);
            final PointF previousPoint = points.get(i - 1);
            final PointF previousOutTangent = outTangents.get(i - 1);
            final PointF currentInTangent = inTangents.get(i);

            final PointF point1 = PointUtils.add(previousPoint, previousOutTangent);
            final PointF point2 = PointUtils.add(currentPoint, currentInTangent);

            curves.add(new CurveSegment(point1, point2, currentPoint));
        }
        // Closing adds one more segment from the last vertex back to vertex 0, using the last
        // out-tangent and the first in-tangent, so three closed vertices give three segments.
        if (closed) { //设置连接
            final PointF currentPoint = points.get(0);
            final PointF previousPoint = points.get(pointCount - 1);
            final PointF previousOutTangent = outTangents.get(pointCount - 1);
            final PointF currentInTangent = inTangents.get(0);

            final PointF point1 = PointUtils.add(previousPoint, previousOutTangent);
            final PointF point2 = PointUtils.add(currentPoint, currentInTangent);

            curves.add(new CurveSegment(point1, point2, currentPoint));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
