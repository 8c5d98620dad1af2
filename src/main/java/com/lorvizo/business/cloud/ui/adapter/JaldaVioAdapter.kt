/*
 * Binds the cloud home list, drawing each StorageInfo row with one of four layouts chosen by view
 * type. The init block maps each type constant to a view binding class. bindItem fills that
 * binding from the row's fields and wires click or check listeners that receive the adapter, item
 * and position. Several StorageInfo fields hold resource ids here rather than sizes, with -1
 * marking an absent resource. updateItemValue lets the owner change one row's subtitle resource
 * and redraw only that row.
 */
package com.lorvizo.business.cloud.ui.adapter

import android.content.Context
import android.view.View
import storage2.StorageInfo
import veldaren.calculatorvault.photovault.hider.R
import app.cloud.CloudItemCheckListener
import app.cloud.CloudItemClickListener
import app.cloud.LongDelayItemClick
import app.cloud.ShortDelayItemClick
import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import com.lorvizo.business.cloud.databinding.CloudItemHomeActionBinding
import com.lorvizo.business.cloud.databinding.CloudItemHomeNoStorageBinding
import com.lorvizo.business.cloud.databinding.CloudItemHomePausedBinding
import com.lorvizo.business.cloud.databinding.CloudItemHomeUserinfoBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ui.listener.ItemClickListener
import locale.LocaleHelper
import adapterbase.BindingViewHolder
import adapterbase.MultiItem
import res.ResourceUtils
import app.common.StringUtils

class JaldaVioAdapter(context: Context, @JvmField var clickCallback: ItemClickListener<StorageInfo>?) :
    BaseMultiItemVbRecAdapter<StorageInfo>(context, null) {
    /**
     * Pairs each view type with the binding class that bindItem later fetches from the holder
     * through getBinding.
     */
    init {
        layoutClasses.put(TYPE_USER_INFO, CloudItemHomeUserinfoBinding::class.java)
        layoutClasses.put(TYPE_ACTION, CloudItemHomeActionBinding::class.java)
        layoutClasses.put(TYPE_PAUSED, CloudItemHomePausedBinding::class.java)
        layoutClasses.put(TYPE_NO_STORAGE, CloudItemHomeNoStorageBinding::class.java)
    }

    /**
     * Each of the four known types expects a non-null item; any other view type binds nothing.
     */
    override fun bindItem(holder: BindingViewHolder, item: StorageInfo?, position: Int) {
        val item1 = item as StorageInfo?
        when (holder!!.viewType) {
            TYPE_USER_INFO -> {
                val binding: CloudItemHomeUserinfoBinding =
                    holder.getBinding(CloudItemHomeUserinfoBinding::class.java)
                // sizeText is shown as the account email. Its text direction follows the app
                // locale's right-to-left setting.
                if (item1!!.sizeText != null) {
                    if (LocaleHelper.isRightToLeft()) {
                        binding.jaldaVioEmail.setTextDirection(View.TEXT_DIRECTION_RTL)
                    } else {
                        binding.jaldaVioEmail.setTextDirection(View.TEXT_DIRECTION_LTR)
                    }
                    binding.jaldaVioEmail.text = item1.sizeText.toString()
                }
                binding.jaldaVioStorageTitle.text =
                    StringUtils.joinStrings(ResourceUtils.getString(R.string.f_cloud_storage), ":")
                binding.jaldaVioStorageUsed.text = item1.totalText
                binding.jaldaVioStorageSurplus.text = item1.suffix

                // ratio is a fraction scaled to a 0–100 progress value; for example, 0.375 becomes
                // 37 after truncation. A ratio of 0 or below leaves the progress bar as it was.
                val percent = item1.ratio
                if (percent > 0) {
                    binding.jaldaVioStorageProgress.setProgress((percent * 100).toInt())
                }
                binding.jaldaVioSwitch.setChecked(item1.loaded)
                binding.jaldaVioSwitch.setEnabled(item1.visible)
                binding.jaldaVioSwitch.setClickable(item1.visible)

                // Only a usable, unchecked switch gets the check listener, and the mask over it is
                // made inert. In every other case the listener is cleared, and taps on the mask go
                // to ShortDelayItemClick instead.
                if (item1.visible && !item1.loaded) {
                    binding.jaldaVioSwitch
                        .setOnCheckedChangeListener(CloudItemCheckListener(item1, this@JaldaVioAdapter))
                    binding.jaldaVioSwitchMask.setOnClickListener(null)
                    binding.jaldaVioSwitchMask.setClickable(false)
                } else {
                    binding.jaldaVioSwitch.setOnCheckedChangeListener(null)
                    binding.jaldaVioSwitchMask.setOnClickListener(
                        ShortDelayItemClick(this@JaldaVioAdapter, item1, position)
                    )
                }
            }

            TYPE_ACTION -> {
                val binding: CloudItemHomeActionBinding =
                    holder.getBinding(CloudItemHomeActionBinding::class.java)
                // For action rows, total is a string resource for the title and free is a drawable
                // resource for the icon.
                binding.title.setText(item1!!.total)
                binding.itemIcon.setImageResource(item1.free)

                // percent is an optional icon resource; -1 keeps whatever icon the layout already
                // shows.
                if (item1.percent != -1) {
                    binding.actionIcon.setImageResource(item1.percent)
                }

                // A selected loading row shows the animation with an index-of-count subtitle; for
                // example, index 3 and count 10 fill f_photos_sub_count with 3 and 10. With a
                // count of 0 or less, a folder message is shown instead.
                if (item1.isLoading) {
                    if (item1.isSelected) {
                        binding.actionLottie.setVisibility(View.VISIBLE)
                        binding.actionIcon.setVisibility(View.GONE)
                        if (item1.count > 0) {
                            val subStr = ResourceUtils.formatString(
                                context,
                                R.string.f_photos_sub_count,
                                item1.index,
                                item1.count
                            )
                            binding.subtitle.text = subStr
                        } else {
                            binding.subtitle.setText(R.string.f_photos_folder_count)
                        }
                    } else {
                        binding.actionLottie.setVisibility(View.GONE)
                        binding.actionIcon.setVisibility(View.VISIBLE)
                        // An unselected loading row shows a time subtitle. bytes holds a
                        // millisecond timestamp, and used is a format string resource that
                        // receives the formatted time. If either is missing, the subtitle is
                        // cleared.
                        if (item1.used != -1) {
                            if (item1.bytes > 0) {
                                val date = Date(item1.bytes)
                                // Backup times from the current year are shown without the year
                                var sameYear = true
                                try {
                                    val now = Calendar.getInstance()
                                    now.time = Date(System.currentTimeMillis())
                                    val backupTime = Calendar.getInstance()
                                    backupTime.time = Date(item1.bytes)
                                    if (backupTime.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                                        sameYear = false
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    sameYear = false
                                }
                                // If reading the calendars throws, the pattern with the year is
                                // used. Both patterns format with the saved app locale.
                                val format = if (sameYear) {
                                    SimpleDateFormat("MM/dd HH:mm", LocaleHelper.getSavedLocale())
                                } else {
                                    SimpleDateFormat("yyyy/MM/dd HH:mm", LocaleHelper.getSavedLocale())
                                }
                                binding.subtitle.text =
                                    ResourceUtils.formatString(context, item1.used, format.format(date))
                            } else {
                                binding.subtitle.text = ""
                            }
                        } else {
                            binding.subtitle.text = ""
                        }
                    }
                } else {
                    // When not loading, used is shown as a plain string resource; -1 leaves the
                    // subtitle as it was previously bound.
                    if (item1.used != -1) {
                        binding.subtitle.setText(item1.used)
                    }
                }
                // Whole-row taps go through LongDelayItemClick with this row's item and position.
                binding.rootView.setOnClickListener(
                    LongDelayItemClick(this@JaldaVioAdapter, item1, position)
                )
            }

            TYPE_PAUSED -> {
                val binding: CloudItemHomePausedBinding =
                    holder.getBinding(CloudItemHomePausedBinding::class.java)
                // Paused rows reuse total and free as title text and icon resources, and get no
                // click listener.
                binding.jaldaVioTitle.setText(item1!!.total)
                binding.jaldaVioItemIcon.setImageResource(item1.free)
            }

            TYPE_NO_STORAGE -> {
                val binding: CloudItemHomeNoStorageBinding =
                    holder.getBinding(CloudItemHomeNoStorageBinding::class.java)
                // No-storage rows show sizeText only when present, and send button taps through
                // CloudItemClickListener with the item and position.
                if (item1!!.sizeText != null) binding.jaldaVioEmail.setText(item1.sizeText)
                binding.jaldaVioNoStorageBtn
                    .setOnClickListener(CloudItemClickListener(this@JaldaVioAdapter, item1, position))
            }

            else -> {}
        }
    }

    /** The row list, made sure to exist (ensureItems) before the screen loops over it. */
    fun prepareItems() {
        ensureItems()
    }

    /**
     * Exposes items typed as List, so this property offers callers no add or remove methods.
     */
    val baseList: List<StorageInfo>
        get() = items

    /**
     * Finds the first row whose total equals itemValue, sets its used resource to value, and
     * notifies only that index. If no row matches, nothing changes. ensureItems runs first so the
     * loop always has a list to walk.
     */
    fun updateItemValue(itemValue: Int, value: Int) {
        ensureItems()
        var index = 0
        for (o in items) {
            if ((o as StorageInfo).total == itemValue) {
                (o as StorageInfo).used = value
                notifyItemChanged(index)
                return
            }
            index++
        }
    }

    /**
     * View type ids, used as keys in layoutClasses and matched in bindItem.
     */
    companion object {
        const val TYPE_USER_INFO: Int = 1
        const val TYPE_ACTION: Int = 3
        const val TYPE_PAUSED: Int = 4
        const val TYPE_NO_STORAGE: Int = 5
    }
}
