/*
 * Shows a RecyclerView list of photo thumbnails plus an optional add tile, which sits first or
 * last depending on the config. Binding a photo clears the recycled views first. On the view's
 * next pre-draw it then hands a ThumbnailLoadTask, carrying this adapter, the path and the views,
 * to a shared three-thread pool. The decode, crop, rounding and stroke helpers are public methods
 * on the adapter. Add taps go straight to the listener, while delete taps pass through an
 * IndexClickListener that holds the photo index captured at bind time.
 */
package feedback2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import veldaren.calculatorvault.photovault.hider.R

import app.feedback.ExecutorHolder
import model.FeedbackConfig
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import java.util.concurrent.Executors
import kotlin.math.max

class PhotoAdapter(
    val photoPaths: List<String>,
    val settings: FeedbackConfig,
    @JvmField val listener: PhotoActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    var showAddButton = true

    // 缓存描边背景 drawable，避免重复创建
    var strokeDrawable: GradientDrawable? = null

    interface PhotoActionListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
    }


    override fun getItemCount(): Int {
        // The add tile takes one extra slot: 3 photos with the button shown give 4 items, and
        // without it 3.
        return if (showAddButton) photoPaths.size + 1 else photoPaths.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fb_item_rcv_photo, parent, false)
        return PhotoViewHolder(view).apply {
            // 预设删除按钮图标
            deleteButton.setImageResource(R.drawable.fb_svg_delete)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as PhotoViewHolder

        // Example with 3 photos and the button shown: when first, position 0 is the add tile and
        // position 2 shows photo index 1; when last, position 3 (itemCount - 1) is the add tile
        // and positions 0 to 2 map to themselves.
        if (settings.addButtonFirst) {
            // 按钮在前，图片在后
            if (position == 0 && showAddButton) {
                bindAddButton(photoHolder)
            } else {
                val photoIndex = if (showAddButton) position - 1 else position
                bindPhotoItem(photoHolder, photoIndex)
            }
        } else {
            // 图片在前，按钮在后
            if (position == itemCount - 1 && showAddButton) {
                bindAddButton(photoHolder)
            } else {
                bindPhotoItem(photoHolder, position)
            }
        }
    }

    fun bindAddButton(holder: PhotoViewHolder) {
        // 按钮背景透明
        holder.container.setPadding(0, 0, 0, 0)
        holder.container.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                holder.container.context,
                android.R.color.transparent
            )
        )

        // 显示加号或空提示图标
        if (photoPaths.isEmpty()) {
            holder.photoView.setImageResource(settings.emptyHintIcon)
        } else {
            holder.photoView.setImageResource(settings.addIcon)
        }

        // 隐藏删除按钮
        holder.deleteButton.visibility = View.GONE
        // The click handler is set on the image, and bindPhotoItem clears it, so a holder reused
        // for a photo no longer triggers onAddClick.
        holder.photoView.setOnClickListener {
            listener.onAddClick()
        }
    }

    fun bindPhotoItem(holder: PhotoViewHolder, position: Int) {
        // Clears the image, click handler and styling left by a previous bind of this recycled
        // holder, so nothing stale shows while the new thumbnail loads.
        holder.photoView.setImageDrawable(null)
        holder.photoView.setOnClickListener(null)
        holder.container.setPadding(0, 0, 0, 0)
        holder.container.background = null

        // Loading waits for the view's next pre-draw, when it has been laid out; the listener
        // removes itself after one pass, so each pre-draw listener added here queues at most one
        // task.
        holder.photoView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Skips the load if the list no longer holds this index by the time the draw
                // happens.
                if (photoPaths.size > position) {
                    val path = photoPaths[position]
                    ExecutorHolder.getInstance()
                    val task = ThumbnailLoadTask(
                        this@PhotoAdapter,
                        path,
                        holder.photoView,
                        holder.container
                    )
                    // 线程池按需创建，固定 3 个线程
                    if (ExecutorHolder.executor == null) {
                        ExecutorHolder.executor = Executors.newFixedThreadPool(3)
                    }
                    ExecutorHolder.executor.execute(task)
                }
                holder.photoView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        // 显示删除按钮
        holder.deleteButton.visibility = View.VISIBLE
        // The index is fixed at bind time and stays as given until the holder is bound again.
        holder.deleteButton.setOnClickListener(IndexClickListener(this, position))
    }

    fun getStrokeDrawable(context: Context): GradientDrawable? {
        val strokeColor = androidx.core.content.ContextCompat.getColor(context, R.color.fb_view_photo_stroke)

        // Built once and then shared by every caller; the color is looked up on each call but
        // applied only at creation, as is the corner radius, so later changes to either are not
        // picked up.
        if (strokeDrawable == null) {
            strokeDrawable = GradientDrawable()
            strokeDrawable!!.setColor(strokeColor)
            strokeDrawable?.cornerRadius = settings.cornerRadius
        }
        return strokeDrawable
    }

    fun createRoundedBitmapDrawable(context: Context, original: Bitmap?): Drawable? {
        // A null bitmap yields null rather than a drawable.
        if (original == null) return null
        val working = original

        val roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), working)
        roundedDrawable.setAntiAlias(true)
        val targetRadius = settings.cornerRadius
        // The shader and radius change only when the radius differs; radii up to 0.05 clear the shader.
        roundedDrawable.cornerRadius = targetRadius
        return roundedDrawable
    }

    fun decodeSampledBitmap(path: String, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap?
        if (width > 0 && height > 0) {
            val options = BitmapFactory.Options()
            // true 表示只解码边界, 不加载位图
            options.inJustDecodeBounds = true
            // 调用 decodeFile, 此时 options中包含图片边界信息
            BitmapFactory.decodeFile(path, options)
            // 获取宽高
            val srcWidth = options.outWidth
            val srcHeight = options.outHeight
            // 设置缩放比例
            options.inSampleSize = if ((width >= srcWidth) && (height >= srcHeight)) 1 else {
                val sampleWidth = (srcWidth * 1.0 / width).toInt()
                val sampleHeight = (srcHeight * 1.0 / height).toInt()
                val sampleSize = max(sampleWidth.toDouble(), sampleHeight.toDouble()).toInt()
                if (sampleSize < 2) sampleSize else sampleSize / 2
            }
            // 解码图片
            options.inJustDecodeBounds = false
            // The !! throws if the file cannot be decoded, so a failed decode surfaces as an
            // exception rather than a null return.
            bitmap = BitmapFactory.decodeFile(path, options)!!

            // 创建居中裁剪后的 Bitmap
            val bitmapWidth = bitmap.getWidth()
            val bitmapHeight = bitmap.getHeight()

            // Center Crop 算法计算裁剪区域
            val bitmapRatio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
            val targetRatio = width.toFloat() / height.toFloat()

            // 宽高比一致时无需裁剪
            if (bitmapRatio != targetRatio) {
                var cropWidth: Int
                var cropHeight: Int
                var cropX = 0
                var cropY = 0

                // Example: a 400x300 bitmap for a square target has ratio 1.33 > 1, so it keeps
                // height 300, takes width 300 and starts at x 50 to stay centered.
                if (bitmapRatio > targetRatio) {
                    // 原图更宽，裁剪左右
                    cropHeight = bitmapHeight
                    cropWidth = (bitmapHeight * targetRatio).toInt()
                    cropX = (bitmapWidth - cropWidth) / 2
                } else {
                    // 原图更高，裁剪上下
                    cropWidth = bitmapWidth
                    cropHeight = (bitmapWidth / targetRatio).toInt()
                    cropY = (bitmapHeight - cropHeight) / 2
                }
                // The crop is not scaled, so its pixel size follows the sample size, not the exact
                // target.
                bitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight)
            }
        } else {
            bitmap = BitmapFactory.decodeFile(path)
        }

        return bitmap
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the item layout lacks any of these ids.
         */
        var photoView: ImageView = itemView.findViewById(R.id.iv_photo)!!
        var deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)!!
        var container: FrameLayout = itemView.findViewById(R.id.fl_container)!!
    }
}
