/*
 * Float rectangle that starts at all zeros and is clipped, tested and moved in place.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Clips to the given bounds; disjoint rectangles end with left >= right or top >= bottom,
     * which isEmpty reports.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Empty when width or height is zero or negative, for example left 5 and right 5.
        if (this.left < this.right) {
            return this.top >= this.bottom;
        }
        return true;
    }

    public final void offset(long offset) {
        // The offset packs the x float bits in the high 32 bits and y in the low 32.
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 4294967295L));
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    public final String toString() {
        return "MutableRect(" + NumberFormatting.format(this.left) + ", " + NumberFormatting.format(this.top) + ", " + NumberFormatting.format(this.right) + ", " + NumberFormatting.format(this.bottom) + ')';
    }
}
