/*
 * Holds an immutable width and height. Equality and hashing use both dimensions, while ordering
 * uses only the area, so 2x8 and 4x4 compare as 0 but are not equal.
 */
package aspect;

public class ImageSize implements Comparable {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageSize transpose() {
        return new ImageSize(height, width);
    }

    /**
     * Compares by area.
     */
    @Override
    public int compareTo(final Object another) {
        final ImageSize another2 = (ImageSize) another;
        // The areas are int products, so they wrap around for areas above Integer.MAX_VALUE.
        return width * height - another2.width * another2.height;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (!(obj instanceof ImageSize)) return false;
        final ImageSize another = (ImageSize) obj;
        return width == another.width && height == another.height;
    }

    @Override
    public int hashCode() {
        // Swaps width's 16-bit halves and XORs the result with height, so 3x5 gives 196613 and 5x3
        // gives 327683.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
