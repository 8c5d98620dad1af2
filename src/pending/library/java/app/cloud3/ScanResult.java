// Library parts R8 merged into app.cloud3.ScanResult: an object-detection result list (sorted, mapped and
// box-transformed items of the obfuscated tl.* classes); nothing in the program reaches them.
// Moved here unchanged from src/pending/java/app/cloud3/ScanResult.java; this folder is not compiled.
package app.cloud3;

import android.graphics.PointF;
import android.graphics.RectF;

import tl.MapItem;
import tl.MapTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanResult {
    public List items;

    public ScanResult(List list) {
        items = list;
    }

    /**
     * Sorts items in place by MapItem's natural order and maps every one. Returns at most limit of
     * them as a subList view of the mapped list. Every item must be a MapItem.
     */
    public List takeTopMapped(int limit, MapTransformer mapper) {
        List result = new ArrayList<>();
        Collections.sort(items);
        for (MapItem detected : (List<MapItem>) items) {
            result.add(mapper.mapItem(detected.rect, detected.value));
        }
        List finalResult = result.subList(0,
                Math.min(limit, result.size()));
        return finalResult;
    }

    /**
     * Rectangle of width size and height size2 centred on point; (10, 10) with 4 and 2 gives (8,
     * 9, 12, 11).
     */
    public static RectF rectAround(PointF point, float size, float size2) {
        return new RectF(point.x - size / 2, point.y - size2 / 2, point.x + size / 2, point.y + size2 / 2);
    }

    public ScanResult transformAll(MapTransformer transformer) {
        List<MapItem> transformed = new ArrayList<>();
        for (MapItem prev : (List<MapItem>) items) {
            // Starts as an empty box, left/top at the largest float and right/bottom at the
            // smallest, so the four mapped corners can grow it.
            RectF newBounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
            PointF tempPt = new PointF();
            tempPt.set(prev.rect.left, prev.rect.top);
            PointF mappedTopLeft = transformer.mapPoint(tempPt);
            prev.extendBounds(newBounds, mappedTopLeft);
            mappedTopLeft.set(prev.rect.right, prev.rect.top);
            PointF mappedTopRight = transformer.mapPoint(mappedTopLeft);
            prev.extendBounds(newBounds, mappedTopRight);
            mappedTopRight.set(prev.rect.right, prev.rect.bottom);
            PointF mappedBottomRight = transformer.mapPoint(mappedTopRight);
            prev.extendBounds(newBounds, mappedBottomRight);
            mappedBottomRight.set(prev.rect.left, prev.rect.bottom);
            prev.extendBounds(newBounds, transformer.mapPoint(mappedBottomRight));
            transformed.add(new MapItem(newBounds, prev.value));
        }
        return new ScanResult(transformed);
    }
}
