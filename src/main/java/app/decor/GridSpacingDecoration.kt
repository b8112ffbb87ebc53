/*
 * Gives RecyclerView grid cells offsets from their adapter position alone. The first row gets no
 * top gap and later rows a full spacing gap. The left and right insets depend on the column, and
 * the outer columns sit flush with the parent's edges. Each inset comes from the width each column
 * gives up so that the gaps fit.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    var spacing: Int,
    var spanCount: Int,
) :
    RecyclerView.ItemDecoration() {
    /**
     * Set by each column-0 item and cleared by the others; the offsets follow from the position
     * alone, so items may be measured in any order.
     */
    var leftEdge = false
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val width = parent.width
        // spanCount must be positive: zero makes the integer division on the next line throw
        // ArithmeticException.
        val shift = (parent.width.toFloat() - spacing.toFloat() * (spanCount - 1)) / spanCount
        // Each column's share of the total spacing
        val xFactor = width / spanCount - shift.toInt()
        val position =
            (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        if (position < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        if (position % spanCount == 0) {
            outRect.left = 0
            outRect.right = xFactor
            leftEdge = true
        } else if ((position + 1) % spanCount == 0) {
            leftEdge = false
            outRect.right = 0
            outRect.left = xFactor
        } else if (position % spanCount == 1) {
            leftEdge = false
            outRect.left = spacing - xFactor
            if ((position + 2) % spanCount == 0) outRect.right =
                spacing - xFactor else outRect.right = spacing / 2
        } else if ((position + 2) % spanCount == 0) {
            leftEdge = false
            outRect.left = spacing / 2
            outRect.right = spacing - xFactor
        } else {
            leftEdge = false
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
        outRect.bottom = 0
    }
}
