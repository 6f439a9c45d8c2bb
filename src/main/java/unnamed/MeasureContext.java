/*
 * Reports lookahead and builds a LayoutResult from size, alignment lines and a placement Thunk.
 */
package unnamed;

import java.util.Map;

public interface MeasureContext {
   boolean isLookingAhead();

   LayoutResult layout(int width, int height, Map alignmentLines, Thunk placement);
}
