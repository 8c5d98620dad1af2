/*
 * Provides a feedback form view with a text box, selectable reason chips, a horizontal photo strip
 * and a submit button, all styled from a FeedbackConfig. The child views are found in init, but
 * nothing is styled and no adapters exist until feedbackConfig is assigned; its setter builds the
 * reason and photo adapters. photoPaths is handed to PhotoAdapter itself, and text edits, reason
 * selections and photo changes all run updateSubmitState to refresh the add button and the submit
 * button. Photos are added only through handlePickedImage, which copies them into the cache.
 * Submitting passes the text, selected reasons, photo paths and a rating to feedbackCallback.
 */
package androidx.appcompat.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import veldaren.calculatorvault.photovault.hider.R

import com.aa.bd.view.RateLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog

import util.FileUtils
import photosource.CaptureClickListener
import photosource.DismissClickListener
import photosource.GalleryClickListener
import photosource.PhotoSourceChooser
import feedback2.PhotoAdapter
import feedback2.ReasonTypeAdapter
import model.FeedbackConfig
import model.FeedbackState
import model.FeedbackListener
import model.FeedbackReason

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Only a constructor that takes an AttributeSet exists, so the view is built by layout inflation.
 * As PhotoActionListener it receives onDeleteClick and onAddClick from the photo adapter.
 */
public class FeedbackView constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0), PhotoAdapter.PhotoActionListener {

    lateinit var rateLayout: RateLayout
    lateinit var titleIV: ImageView
    lateinit var titleTV: TextView
    lateinit var warningTV: TextView
    lateinit var inputET: EditText
    private lateinit var reasonRV: RecyclerView
    private lateinit var photoRV: RecyclerView
    lateinit var submitTV: TextView

    private var reasonAdapter: ReasonTypeAdapter? = null
    private var photoAdapter: PhotoAdapter? = null
    /**
     * Holds the FileProvider URI given to the camera as EXTRA_OUTPUT. It is null until
     * launchCamera builds one and is overwritten on each launch.
     */
    var cameraUri: Uri? = null

    /**
     * While this is null, updateSubmitState always disables submit, and a submit click delivers
     * nothing.
     */
    public var feedbackCallback: FeedbackListener? = null

    /**
     * The initializer sets the backing field without running this setter, so the view stays
     * unstyled until a config is assigned. The setter touches the lateinit views, so it must run
     * after init. Each assignment creates new reason and photo adapters.
     */
    public var feedbackConfig: FeedbackConfig = FeedbackConfig.build { }
        set(value) {
            field = value
            val resolvedBackgroundColor =
                ContextCompat.getColor(context, value.backgroundColor)
            findViewById<ViewGroup>(R.id.view_content)!!.setBackgroundColor(
                resolvedBackgroundColor
            )

            // The rate layout is hidden on every assignment, so the rating reported is -1 unless
            // it is made visible afterwards.
            rateLayout.visibility = GONE

            titleIV.setImageResource(value.titleImage)
            titleTV.text = context.getString(value.titleText)
            titleTV.setTextColor(ContextCompat.getColor(context, R.color.fb_view_title))
            value.titleTypeface?.let(titleTV::setTypeface)

            warningTV.text = context.getString(value.warningText)

            if (!TextUtils.isEmpty(value.hintText)) {
                inputET.hint = value.hintText
            } else {
                // The "6" passed into the hint matches the six-character minimum that
                // updateSubmitState requires after trimming.
                inputET.hint = context.getString(
                    R.string.fb_view_prompt_et_hint,
                    "6"
                )
            }
            findViewById<View>(R.id.view_input)!!.setBackgroundColor(
                ContextCompat.getColor(context, value.inputBackgroundColor)
            )
            val gd = GradientDrawable()
            gd.shape = GradientDrawable.RECTANGLE
            gd.setColor(ContextCompat.getColor(context, value.inputBackgroundColor))
            val radius = context.resources.getDimension(R.dimen.dp_16)
            // The radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the two top corners are rounded.
            gd.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            inputET.background = gd

            inputET.setTextColor(ContextCompat.getColor(context, R.color.fb_view_et_text))
            inputET.setHintTextColor(ContextCompat.getColor(context, R.color.fb_view_et_hint))

            submitTV.text = context.getString(value.submitText)
            submitTV.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(value.submitTextSize)
            )
            submitTV.setBackgroundResource(value.submitBackground)
            submitTV.isAllCaps = value.submitIsAllCaps
            // The listener captures this assignment's config, so a later assignment installs a new
            // listener along with it.
            submitTV.setOnClickListener { onSubmitClick(this, value, it) }
            value.submitTypeface?.let(submitTV::setTypeface)

            val manager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            reasonRV.layoutManager = manager

            // An empty list hides the reasons and clears reasonAdapter.
            if (value.reasonList.size < 1) {
                reasonRV.visibility = GONE
                reasonAdapter = null
            } else {
                reasonRV.visibility = VISIBLE
                // The adapter gets the config's own reason list, so the checked flags it changes
                // are the ones onSaveInstanceState reads.
                reasonAdapter = ReasonTypeAdapter(
                    value.reasonList as MutableList<FeedbackReason>,
                    value,
                    object : ReasonTypeAdapter.OnReasonTypeActionListener {
                        override fun onItemSelected() {
                            updateSubmitState()
                        }
                    }
                )
            }

            reasonRV.adapter = reasonAdapter

            // -1 means photos are disabled
            photoRV.visibility = if (value.maxPhotos == -1) {
                GONE
            } else {
                VISIBLE
            }

            photoRV.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )

            // The adapter shares photoPaths rather than a copy, which is why each change to the
            // list here is followed by explicit notify calls.
            photoAdapter = PhotoAdapter(photoPaths, value, this)
            photoRV.adapter = photoAdapter

            updateSubmitState()
        }

    /**
     * This must match a FileProvider authority the app declares; otherwise getUriForFile throws
     * inside launchCamera's try and no camera starts.
     */
    private val authority: String?
        get() = "${context.packageName}.provider"

    private val photoPaths = ArrayList<String>()
    private val photoListCopy = ArrayList<String>()


    /**
     * One list is reused: each read clears and refills photoListCopy, so a list returned earlier
     * changes on the next read, but not when photoPaths alone changes.
     */
    private val photoListSafely: List<String>
        get() {
            photoListCopy.clear()
            photoListCopy.addAll(photoPaths)
            return photoListCopy
        }

    /**
     * Positions are 1-based. For example, reasons checked at indices 0 and 2 give [1, 3]. With no
     * reason adapter the list is empty.
     */
    val selectedReasonIndex: List<Int>
        get() {
            val list = mutableListOf<Int>()
            reasonAdapter?.reasonTypes?.forEachIndexed { index, reasonType ->
                if (reasonType.checked) {
                    list.add(index + 1)
                }
            }
            return list
        }

    init {
        // Every id below must exist in this layout, or the !! throws during construction.
        inflate(context, R.layout.fb_view_feedback, this)

        rateLayout = findViewById(R.id.rate_layout)!!
        titleIV = findViewById(R.id.iv_title)!!
        submitTV = findViewById(R.id.tv_submit)!!
        inputET = findViewById(R.id.et_input)!!
        reasonRV = findViewById(R.id.rv_reason)!!
        photoRV = findViewById(R.id.rv_photo)!!
        warningTV = findViewById(R.id.tv_warning)!!
        titleTV = findViewById(R.id.tv_title)!!

        inputET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit re-evaluates whether submit is enabled.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
    }

    private fun onSubmitClick(
        feedbackView: FeedbackView,
        config: FeedbackConfig,
        clickedView: View
    ) {
        // With an empty reason list no adapter is created, so no reason is required.
        val adapter = feedbackView.reasonAdapter
        // When reasons are shown, at least one must be selected. Otherwise the warning is made
        // visible and no callback happens.
        if (adapter != null && adapter.getSelectedReasons().isNullOrEmpty()) {
            feedbackView.warningTV.visibility = VISIBLE
            return
        }

        (feedbackView.feedbackCallback)?.submit(
            feedbackView.inputET.text?.toString(),
            feedbackView.reasonAdapter?.getSelectedReasons(),
            feedbackView.photoListSafely,
            if (feedbackView.rateLayout.visibility == VISIBLE) {
                feedbackView.rateLayout.starValue
            } else {
                -1
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDeleteClick(position: Int) {
        // An out-of-range position removes nothing, but the notifications below still run.
        if (position < photoPaths.size) photoPaths.removeAt(position)
        // This is read before updateSubmitState, because freeing a slot can turn the add button
        // back on. The notifications must describe the layout as it was before this delete.
        val hasAddButton = photoAdapter?.showAddButton == true
        updateSubmitState()
        if (feedbackConfig.useFullRefresh) {
            photoRV.adapter?.notifyDataSetChanged()
        } else if (hasAddButton) {
            photoRV.adapter?.notifyItemRemoved(position)
            // For example, with four photos and the add button shown, deleting position 1 leaves
            // size 3. Item 1 is removed, then the range from 1 with count 3 (indices 1 to 3) is
            // refreshed: the shifted photos plus the slot after them.
            photoRV.adapter?.notifyItemRangeChanged(position, photoPaths.size + 1 - position)
        } else {
            // For example, with maxPhotos 3 and three photos, deleting position 0 leaves size 2.
            // Positions 0 to 2 are refreshed, and no removal is reported.
            photoRV.adapter?.notifyItemRangeChanged(position, photoPaths.size + 1 - position)
        }
    }

    override fun onAddClick() {
        // Photos can be added only when the view's context is an Activity; otherwise the click is
        // ignored.
        val activity = context as? Activity ?: return

        // With galleryOnly set, the gallery opens directly and the chooser sheet is skipped.
        if (feedbackConfig.galleryOnly) {
            launchGallery(activity)
            return
        }

        val chooser = object : PhotoSourceChooser {
            override fun onCameraSelected() {
                // An app that declares CAMERA in its manifest needs the runtime grant before
                // ACTION_IMAGE_CAPTURE may be used. Without the declaration the camera can be
                // launched directly, so the check reads the requested permissions first. A lookup
                // failure counts as not declared.
                val hasCameraPermissionInManifest = try {
                    context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                        ?.requestedPermissions
                        .orEmpty()
                        .contains(Manifest.permission.CAMERA)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    false
                }

                if (hasCameraPermissionInManifest) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        launchCamera(activity)
                    } else {
                        activity?.let {
                            // Request code 1001 is also the camera's activity request code. This
                            // path does not launch the camera itself once permission is granted.
                            ActivityCompat.requestPermissions(
                                it,
                                arrayOf(Manifest.permission.CAMERA),
                                1001
                            )
                        }
                    }
                } else {
                    launchCamera(activity)
                }
            }

            override fun onGallerySelected() {
                launchGallery(activity)
            }
        }
        try {
            val dialog =
                BottomSheetDialog(
                    activity,
                    R.style.Theme_Design_BottomSheetDialog
                )
            val view = LayoutInflater.from(activity).inflate(R.layout.fb_dialog_choose_photo, null)
            dialog.setContentView(view)
            // The content view has no parent until setContentView. After that, the dialog's
            // container is made transparent around it.
            val parent: View = view.parent as View
            parent.setBackgroundResource(android.R.color.transparent)
            view.findViewById<View>(R.id.tv_capture)!!
                .setOnClickListener(CaptureClickListener(chooser, dialog))
            view.findViewById<View>(R.id.tv_gallery)!!
                .setOnClickListener(GalleryClickListener(chooser, dialog))
            view.findViewById<View>(R.id.tv_cancel)!!
                .setOnClickListener(DismissClickListener(dialog, 0))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun handlePickedImage(imageUri: Uri) {
        val context = getContext()
        var inputStream: InputStream? = null
        var photoFile: File? = null
        try {
            // The cache file is named from the current time in milliseconds plus the extension
            // mapped from the content's MIME type.
            val fileName = "${System.currentTimeMillis()}.${
                MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.contentResolver.getType(imageUri))
            }"
            inputStream =
                context.applicationContext.contentResolver.openInputStream(imageUri)
            val cacheFile = File(context.applicationContext.cacheDir, fileName)
            // cacheFile is kept as the result whatever saveFile returns. Only an exception clears
            // photoFile and leads to the fallback below.
            photoFile = run {
                val absolutePath = cacheFile.absolutePath
                FileUtils.saveFile(
                    if (absolutePath.isNullOrBlank()) {
                        null
                    } else {
                        File(absolutePath)
                    },
                    inputStream
                )
                cacheFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            photoFile = null
        } finally {
            // The stream is closed whether or not the copy succeeded.
            inputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // The fallback is tried only when the copy threw. If it also fails, nothing is added.
        photoFile =
            photoFile ?: try {
                FileUtils.resolveFile(context, imageUri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        photoFile ?: return

        val filepath = photoFile.path ?: return
        photoPaths.add(filepath)
        updateSubmitState()

        // showAddButton is read after updateSubmitState. For example, with two photos and room
        // left, the size becomes 3, item 2 is inserted and slot 3 is refreshed. If this photo
        // reaches maxPhotos, only index size-1 is refreshed.
        if (feedbackConfig.useFullRefresh) {
            photoRV.adapter?.notifyDataSetChanged()
        } else if (photoAdapter?.showAddButton == true) {
            photoRV.adapter?.notifyItemInserted(photoPaths.size - 1)
            photoRV.adapter?.notifyItemChanged(photoPaths.size)
        } else {
            photoRV.adapter?.notifyItemChanged(photoPaths.size - 1)
        }
    }

    fun launchCamera(activity: Activity) {
        try {
            val imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (imageIntent.resolveActivity(activity.packageManager) != null) {
                // The target file is a temp file in filesDir with an IMG prefix. deleteOnExit only
                // registers it for deletion when the VM exits.
                val file = File.createTempFile("IMG", ".jpg", activity.filesDir)
                cameraUri = authority?.let {
                    FileProvider.getUriForFile(
                        activity, it, file
                    )
                }
                cameraUri?.let {
                    imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    // The write grant lets the camera app write the image into the provider URI.
                    imageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    try {
                        // Request code 1001 carries the camera result, and 1002 carries the
                        // gallery result below.
                        activity.startActivityForResult(
                            imageIntent,
                            1001
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                file.deleteOnExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launchGallery(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            ActivityCompat.startActivityForResult(
                activity, intent, 1002, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateSubmitState() {
        // -1: no photos, 0: unlimited, otherwise the maximum photo count
        photoAdapter?.showAddButton = when (feedbackConfig.maxPhotos) {
            -1 -> false
            0 -> true
            else -> photoPaths.size < feedbackConfig.maxPhotos
        }
        val enable =
            if (feedbackCallback == null) {
                false
            } else {
                val photoPaths = photoListSafely
                val checkedPositionList = reasonAdapter?.getSelectedReasons()

                val content = inputET.text?.toString()
                val rating = if (rateLayout.visibility == VISIBLE) {
                    rateLayout.starValue
                } else {
                    -1
                }

                (content != null &&
                        !TextUtils.isEmpty(content) &&
                        content.trim().length >= 6)
            }

        if (enable) {
            submitTV.visibility = VISIBLE
            submitTV.isEnabled = true
            submitTV.alpha = 1f
        } else {
            // When disabled, the config's submitState is applied as the button's visibility, and
            // its alpha dims it.
            submitTV.visibility = feedbackConfig.submitState
            submitTV.isEnabled = false
            submitTV.alpha = feedbackConfig.submitDisabledAlpha
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRestoreInstanceState(state: Parcelable) {
        // States this view did not save go straight to the superclass.
        if (state !is FeedbackState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Restored paths are appended to the current list rather than replacing it, and the photo
        // adapter is fully refreshed.
        photoPaths.addAll(state.photoPaths)
        photoAdapter?.notifyDataSetChanged()
        // Checks are restored by index only when the reason counts match; otherwise all current
        // flags are left as they are.
        if (feedbackConfig.reasonList.size == state.reasonChecks.size) {
            feedbackConfig.reasonList.forEachIndexed { index, reasonType ->
                reasonType.checked = state.reasonChecks[index]
            }
        }
    }

    /**
     * Flags are saved in reason-list order, which is the order onRestoreInstanceState reads them
     * back by index.
     */
    override fun onSaveInstanceState(): Parcelable {
        val checkList = ArrayList<Boolean>()
        feedbackConfig.reasonList.forEach {
            checkList.add(it.checked)
        }

        return FeedbackState(
            photoPaths, checkList.toBooleanArray(), super.onSaveInstanceState()
        )
    }

    public companion object {
        public const val NO_SELECTION: Int = 0
    }

}
