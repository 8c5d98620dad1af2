/*
 * Paints dark rounded card backgrounds behind RecyclerView rows and adds top space above the first
 * rows. Four GradientDrawables are built once in the later init block and differ only in which
 * corners are rounded. onDraw picks one for each attached child from its view type, the previous
 * child's view type, and whether it is the adapter's last item. getItemOffsets spaces positions 0
 * and 1, and position 2 only when a BaseFileAdapter's third item is a loading StorageInfo.
 */
package app.cloud

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import veldaren.calculatorvault.photovault.hider.R
import adapterbase.BaseFileAdapter
import res.ResourceUtils
import storage2.StorageInfo

class SectionDecoration(var activity: Activity) : RecyclerView.ItemDecoration() {
    /**
     * Indexed by shape: 0 has rounded top corners, 1 is square, 2 has rounded bottom corners and 3
     * has all corners rounded.
     */
    val drawables: Array<Drawable?> = arrayOfNulls(4)
    var cornerRadius = ResourceUtils.getDimenPx(activity, R.dimen.dp_12)

    init {
        ResourceUtils.getDimenPx(activity, R.dimen.dp_20)
    }

    var topSpacing = ResourceUtils.getDimenPx(activity, R.dimen.dp_8)
    var sectionSpacing = ResourceUtils.getDimenPx(activity, R.dimen.dp_16)


    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Clears all four offsets, so any row not matched below gets no extra space, including a
        // view whose adapter position is -1.
        rect[0, 0, 0] = 0
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            rect.top = topSpacing
        } else if (1 == position) {
            rect.top = sectionSpacing
        } else if (2 == position && parent.adapter is BaseFileAdapter<*>) {
            val it = parent.adapter as BaseFileAdapter<*>
            it.ensureItems()
            if (it.items.size > 2) {
                it.ensureItems()
                val item = it.items[2]
                if (item is StorageInfo && item.isLoading) {
                    rect.top = sectionSpacing
                }

            }
        }
    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        val rect = Rect()
        val itemCount = adapter.itemCount
        var bjIndex: Drawable?
        var position: Int
        // Holds the previous child's view type, not a position. It starts at -1, so the first
        // drawn child can never take the top-rounded shape.
        var prePosition = -1
        var viewType: Int
        var itemView: View
        var holder: RecyclerView.ViewHolder
        for (i in 0 until childCount) {
            itemView = parent.getChildAt(i)
            holder = parent.getChildViewHolder(itemView)
            position = parent.getChildAdapterPosition(itemView)
            viewType = holder.itemViewType
            rect.top = itemView.top
            rect.left = itemView.left
            rect.right = itemView.right
            rect.bottom = itemView.top + itemView.height
            // The checks run in order, so a type 3 row right after a type 1 row gets top corners
            // even if it is also the last item. Example: children of types 1, 3, 3, 3 ending at
            // the last adapter item draw shapes 3, 0, 1, 2.
            bjIndex = if (1 == viewType || 5 == viewType) {
                drawables[3]
            } else if (prePosition == 1 && 3 == viewType) {
                drawables[0]
            } else if (itemCount - 1 == position && 3 == viewType) {
                drawables[2]
            } else if (3 == viewType) {
                drawables[1]
            } else {
                null
            }
            bjIndex?.run {
                bounds = rect
                draw(c)
            }
            prePosition = viewType
        }
    }

    /**
     * This block must stay below cornerRadius, because initializers run top to bottom and the
     * radius is read here.
     */
    init {
        drawables[0] = GradientDrawable().apply {
            // cornerRadii holds x and y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four values round only the top corners.
            cornerRadii = floatArrayOf(
                this@SectionDecoration.cornerRadius.toFloat(),
                this@SectionDecoration.cornerRadius.toFloat(),
                this@SectionDecoration.cornerRadius.toFloat(),
                this@SectionDecoration.cornerRadius.toFloat(),
                0f,
                0f,
                0f,
                0f

            )
            setColor(ResourceUtils.getColor(R.color.c151927))
        }
        drawables[1] = GradientDrawable().apply {
            setColor(ResourceUtils.getColor(R.color.c151927))
        }
        drawables[2] = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,

                this@SectionDecoration.cornerRadius.toFloat(),
                this@SectionDecoration.cornerRadius.toFloat(),
                this@SectionDecoration.cornerRadius.toFloat(),
                this@SectionDecoration.cornerRadius.toFloat(),
            )
            setColor(ResourceUtils.getColor(R.color.c151927))
        }

        drawables[3] = GradientDrawable().apply {
            setCornerRadius(this@SectionDecoration.cornerRadius.toFloat())//设置所有圆角的半径
            setColor(ResourceUtils.getColor(R.color.c151927))
        }


    }
}
