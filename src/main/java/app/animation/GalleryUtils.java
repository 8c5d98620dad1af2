/*
 * Builds gallery cover and thumbnail visuals from integer type codes: placeholder drawables for
 * failed loads, default icons and gradient color pairs. bindThumbnail decides per item whether to
 * load a real cover, show a type icon inside a gradient frame or show a placeholder. The type
 * tables have to agree, because bindThumbnail feeds one fileType into getDefaultIconRes,
 * getGradientColors and createListErrorDrawable. The remaining helpers read a comma-separated
 * preference, check device-admin status, pack and unpack yyyyMMdd dates and test lists for
 * emptiness.
 */
package app.animation;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.helper.FileUtils;
import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;




import veldaren.calculatorvault.photovault.hider.R;


import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.business.setting.utils.devicemanager.DeviceManagerReceiver;

import util.PinyinHelper;



import drawable.PlaceholderDrawable;


import hooks.ErrorHooks;



import prefs.Prefs;

import res.ResourceUtils;




import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class GalleryUtils {
   public static GalleryUtils instance;
   public static List listCache;
   public static List items;

    //加载分区封面 显示占位框
    public static Drawable createDefaultErrorDrawable() {
        // Uses the dark card background and a 32dp icon width; iconHeight is not set here, so it
        // stays at PlaceholderDrawable's default.
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        placeholderDrawable.backgroundColor = ResourceUtils.getColor(R.color.c1C2130);
        placeholderDrawable.iconWidth = ResourceUtils.getDimen(R.dimen.dp_32);
        placeholderDrawable.iconRes = R.drawable.gallery_ic_cover_error_new;
        placeholderDrawable.update();
        return placeholderDrawable;
    }

  /**
   * Synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized GalleryUtils getInstance() {
        if (instance == null) {
            instance = new GalleryUtils();
        }
        return instance;
    }

    /**
     * 设置Drawable的边界，宽高不大于0时使用最小尺寸
     */
    public static Drawable setDrawableBounds(final Drawable child, final int width, final int height) {
        // A null drawable is returned as null. A non-positive size falls back to the drawable's
        // minimum: width 0 and height 48, with a 24px minimum width, gives bounds (0, 0, 24, 48).
        if (child == null) {
            return null;
        }
        child.setBounds(0, 0, ((width > 0) ? width : child.getMinimumWidth()), ((height > 0) ? height : child.getMinimumHeight()));
        return child;
    }
    //加载文件列表点击进去封面 显示占位框
    public static Drawable createListErrorDrawable(final int n, final boolean b) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        // b picks the list variant (true) or the grid variant (false). Codes 32/1026 give audio
        // icons, 1/1025 photo icons and 2/1024 video icons. Every other code gets the document
        // icon in list mode and the generic file icon in grid mode.
        switch (n) {
            default: {
                placeholderDrawable.iconRes = (b ? R.drawable.gallery_ic_error_doc : R.drawable.gallery_ic_error_file_grid);
                break;
            }
            case 32:
            case 1026: {
                placeholderDrawable.iconRes = (b ? R.drawable.gallery_ic_error_audio : R.drawable.gallery_ic_error_audio_grid);
                break;
            }
            case 1:
            case 1025: {
                placeholderDrawable.iconRes = (b ? R.drawable.gallery_ic_error_list_photo : R.drawable.gallery_ic_error_grid_photo);
                break;
            }
            case 2:
            case 1024: {
                placeholderDrawable.iconRes = (b ? R.drawable.gallery_ic_error_list_video : R.drawable.gallery_ic_error_grid_video);
                break;
            }
        }
        // List icons are 29dp by 26dp and grid icons are 38dp square.
        placeholderDrawable.iconWidth = (b ? ResourceUtils.getDimen(R.dimen.dp_29) : ResourceUtils.getDimen(R.dimen.dp_38));
        placeholderDrawable.iconHeight = ResourceUtils.getDimen(b ? R.dimen.dp_26 : R.dimen.dp_38);
        placeholderDrawable.update();
        return placeholderDrawable;
    }
  //列表分区封面 显示占位框
    public static Drawable createCoverErrorDrawable(final boolean b) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        int n2;
        // b selects the list-style cover icon at 40dp width; otherwise the standard cover icon is
        // used at 54dp.
        if (b) {
            n2 = R.dimen.dp_40;
        }
        else {
            n2 = R.dimen.dp_54;
        }
        placeholderDrawable.iconWidth = ResourceUtils.getDimen(n2);
        placeholderDrawable.iconRes = (b ? R.drawable.gallery_ic_cover_list_error_new : R.drawable.gallery_ic_cover_error_new);
        placeholderDrawable.update();
        return placeholderDrawable;
    }
    //分区列表相关的渐变色
    public static int[] getGradientColors(final int n) {
        // 32 and 1026 both reach the audio colors at the end: 32 skips the switch, and 1026 breaks
        // out of it. Unlisted codes, including 1 and 2, get the "other" pair. Each result is a
        // two-element start/end array.
        if (n != 32) {
            switch (n) {
                default: {
                    return new int[] { ResourceUtils.getColor(R.color.other_start_color), ResourceUtils.getColor(R.color.other_end_color) };
                }
                case 1028: {
                    return new int[] { ResourceUtils.getColor(R.color.camera_start_color), ResourceUtils.getColor(R.color.camera_end_color) };
                }
                case 1027: {
                    return new int[] { ResourceUtils.getColor(R.color.doc_start_color), ResourceUtils.getColor(R.color.doc_end_color) };
                }
                case 1026: {
                    break;
                }
                case 1025: {
                    return new int[] { ResourceUtils.getColor(R.color.photo_start_color), ResourceUtils.getColor(R.color.photo_end_color) };
                }
                case 1024: {
                    return new int[] { ResourceUtils.getColor(R.color.video_start_color), ResourceUtils.getColor(R.color.video_end_color) };
                }
                case 69: {
                    return new int[] { ResourceUtils.getColor(R.color.word_start_color), ResourceUtils.getColor(R.color.word_end_color) };
                }
                case 68: {
                    return new int[] { ResourceUtils.getColor(R.color.els_start_color), ResourceUtils.getColor(R.color.els_end_color) };
                }
                case 67: {
                    return new int[] { ResourceUtils.getColor(R.color.ppt_start_color), ResourceUtils.getColor(R.color.ppt_end_color) };
                }
                case 66: {
                    return new int[] { ResourceUtils.getColor(R.color.pdf_start_color), ResourceUtils.getColor(R.color.pdf_end_color) };
                }
                case 65: {
                    return new int[] { ResourceUtils.getColor(R.color.txt_start_color), ResourceUtils.getColor(R.color.txt_end_color) };
                }
            }
        }
        return new int[] { ResourceUtils.getColor(R.color.audio_start_color), ResourceUtils.getColor(R.color.audio_end_color) };
    }
//按类型生成网格错误占位框
    public static Drawable createErrorPlaceholder(final int n) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        // The labelled block lets the first switch handle 1024, 1025 and 1026 and jump past the
        // second switch. Any other code falls to the second switch, where 2, 1 and 32 map to the
        // same video, photo and audio icons and everything else gets the generic file icon. For
        // example, 1025 and 1 both give the grid photo icon, while 7 gives the file icon.
        Label_0066: {
            switch (n) {
                default: {
                    break;
                }
                case 1024: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_grid_video;
                    break Label_0066;
                }
                case 1025: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_grid_photo;
                    break Label_0066;
                }
                case 1026: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_audio_grid;
                    break Label_0066;
                }
            }
            switch (n) {
                default: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_file_grid;
                    break;
                }
                case 2: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_grid_video;
                    break;
                }
                case 1: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_grid_photo;
                    break;
                }
                case 32: {
                    placeholderDrawable.iconRes = R.drawable.gallery_ic_error_audio_grid;
                    break;
                }
            }
        }
        // The background color and the 36dp width apply in every case.
        placeholderDrawable.backgroundColor = ResourceUtils.getColor(R.color.c1C2130);
        placeholderDrawable.iconWidth = ResourceUtils.getDimen(R.dimen.dp_36);
        placeholderDrawable.update();
        return placeholderDrawable;
    }

    //读取以逗号分隔的配置列表
    public static List getStringListPref(Context context, String s) {
        // A missing preference reads as an empty string, and that empty string is handed to
        // TextUtil.splitToList.
        return TextUtil.splitToList(Prefs.getString(context, s, ""), ",");
    }

    //加载封面：能加载图片时交给图片加载，否则显示默认图标封面或占位框
    public static void bindThumbnail(final ImageView imageView, final boolean b, final ShapeFrameLayout shapeFrameLayout, final ImageView imageView2, final ImageBean imageBean, boolean b2) {
        // imageView shows the loaded cover or a placeholder; b picks createDefaultErrorDrawable
        // over createCoverErrorDrawable(b2); shapeFrameLayout and imageView2 host the type icon. A
        // null imageView returns before anything is touched, and imageBean must not be null.
        if (imageView == null) {
            return;
        }

        boolean b3;//为false时不显示图标封面，改为占位框
        boolean showIcon;//是否显示默认图标封面
        int fileType = imageBean.showType;
        // A non-empty mimeType takes priority over directory and file data. The cover is loaded
        // with mimeType as the source and mimeType plus extra as the last string, with a null
        // extra counted as empty, so mimeType "a" with extra "b" passes "ab".
        if (!TextUtils.isEmpty(imageBean.mimeType)) {
            String pA="";
            String text = imageBean.extra;
            if (text == null) {
                text =pA;
            }

            ErrorHooks.loadCover(imageView, b ? createDefaultErrorDrawable() : createCoverErrorDrawable(b2), imageView.getDrawable() instanceof PlaceholderDrawable, imageBean.mimeType, new StringBuilder().append(imageBean.mimeType).append(text).toString());
            b3 = true;
            showIcon = false;
        }
        else {
            DirectoryBean directoryBean = imageBean.directoryBean;
            if (directoryBean != null) {//如果是分区作为封面
                // An empty directory path still counts as a valid cover, so the type icon is shown
                // in place of an image.
                if (TextUtils.isEmpty(directoryBean.path)) {
                    b3 = true;
                    showIcon = true;//展示时显示 图标封面
                } else {
                    b3 = new File(imageBean.directoryBean.path).exists();
                    if (!b3) {//判断此封面图片是否存在，如果已经删掉 则显示占位框
                        imageView.setImageDrawable(b ? createDefaultErrorDrawable() : createCoverErrorDrawable(b2));
                        showIcon = false;
                    }
                    else if (imageBean.directoryBean.originalPath == null) { ///存在 则看封面是啥类型，是否要显示占位框的
                        // When there is no originalPath, or the originalPath is an image, video or
                        // gif, the directory path is loaded directly. Its last string appends
                        // dateAdded to the path.
                        ErrorHooks.loadCover(imageView, b ? createDefaultErrorDrawable() : createCoverErrorDrawable(b2), imageView.getDrawable() instanceof PlaceholderDrawable, imageBean.directoryBean.path, imageBean.directoryBean.path + imageBean.directoryBean.dateAdded);
                        showIcon = false;
                    }
                    else if (isSpecialFileType(imageBean.directoryBean.originalPath)) {
                        ErrorHooks.loadCover(imageView, b ? createDefaultErrorDrawable() : createCoverErrorDrawable(b2), imageView.getDrawable() instanceof PlaceholderDrawable, imageBean.directoryBean.path, imageBean.directoryBean.path + imageBean.directoryBean.dateAdded);
                        showIcon = false;
                    }
                    else {
                        // Other original files show a type icon instead. Documents get the code
                        // that FileUtils.getFileType returns with 64 as its second argument, audio
                        // files get 32, and anything else keeps imageBean.showType.
                        if (PinyinHelper.isDocumentFile(imageBean.directoryBean.originalPath)) {
                            fileType = FileUtils.getFileType(imageBean.directoryBean.originalPath, 64);
                        } else if (PinyinHelper.isAudioFile(imageBean.directoryBean.originalPath)) {
                            fileType = 32;//使用音频图标
                        }
                        showIcon = true;
                    }
                }
            } else {//如果是单个文件
                final MediumBean imageBean2 = imageBean.imageBean;
                if (imageBean2 == null) {
                    b3 = true;
                    showIcon = true;//展示时显示 图标封面
                } else {
                    // For a single file, b3 takes the hidden flag. Hidden photos (type 1) and
                    // videos (type 2) load from the file path with the matching grid placeholder.
                    // Other hidden types, and every non-hidden file, go on to the icon step, where
                    // b3 tells them apart.
                    b3 = imageBean.hidden;
                    if (b3) {
                        if (isSingleValue(imageBean2.type)) {
                            ErrorHooks.loadImage(imageView, createErrorPlaceholder(1), imageBean.imageBean.path);
                            showIcon = false;
                        }
                        else if (imageBean.imageBean.type == 2) {
                            ErrorHooks.loadImage(imageView, createErrorPlaceholder(2), imageBean.imageBean.path);
                            showIcon = false;
                        }
                        else {
                            showIcon = true;
                        }
                    } else {
                        showIcon = true;
                    }
                }
            }
        }


        // When showIcon is true and b3 is true, the default icon for fileType goes into imageView2
        // when it is given, else into imageView, and the frame gets the gradient colors. When b3
        // is false (a non-hidden single file), the list placeholder is shown instead and showIcon
        // is cleared, so the frame is hidden below.
        if (showIcon) {
            if (b3) {
                if (imageView2 != null) {
                    imageView2.setImageResource(getDefaultIconRes(fileType));//显示 默认图标封面
                }
                else {
                    imageView.setImageResource(getDefaultIconRes(fileType));//显示 默认图标封面
                }

                if (shapeFrameLayout != null) {
                    shapeFrameLayout.setGradientColors(getGradientColors(fileType));
                }
            }
            else {
                imageView.setImageDrawable(createListErrorDrawable(fileType, true));//占位框
                showIcon = false;
            }
        }

        // The visibility values are View.VISIBLE (0) and View.INVISIBLE (4). The frame is visible
        // only while an icon is shown. Without a frame, showIcon is cleared, so imageView stays
        // visible.
        if (shapeFrameLayout != null) {
            int visibility;
            if (showIcon) {
                visibility = 0;
            }
            else {
                visibility = 4;
            }
            shapeFrameLayout.setVisibility(visibility);
        } else {
            showIcon = false;
        }

        int visibility2;
        // imageView is hidden exactly when the icon frame is showing, so only one of the two is
        // visible.
        if (showIcon) {
            visibility2 = 4;
        }
        else {
            visibility2 = 0;
        }
        imageView.setVisibility(visibility2);
    }
    //分区列表相关的 默认图标
    public static int getDefaultIconRes(int n) {
        // The parameter is reused to hold the drawable id. Codes 1 and 1028 have no case here and
        // get the other-folder icon, whereas createListErrorDrawable maps 1 to the photo icon.
        switch (n) {
            default: {
                n = R.drawable.gallery_ic_default_other_folder;
                break;
            }
            case 2:
            case 1024: {
                n = R.drawable.gallery_ic_default_video;
                break;
            }
            case 32:
            case 1026: {
                n = R.drawable.gallery_ic_default_audio;
                break;
            }
            case 1027: {
                n = R.drawable.gallery_ic_default_document;
                break;
            }
            case 69: {
                n = R.drawable.gallery_ic_file_grid_word;
                break;
            }
            case 68: {
                n = R.drawable.gallery_ic_file_grid_excel;
                break;
            }
            case 67: {
                n = R.drawable.gallery_ic_file_grid_ppt;
                break;
            }
            case 66: {
                n = R.drawable.gallery_ic_file_grid_pdf;
                break;
            }
            case 65: {
                n = R.drawable.gallery_ic_file_grid_txt;
                break;
            }
            case 1025: {
                n = R.drawable.gallery_ic_default_photo;
                break;
            }
        }
        return n;
    }
    //类型是否为1
    public static boolean isSingleValue(final int n) {
        return 1 == n;
    }
    //是否为可直接加载缩略图的文件类型
    public static boolean isSpecialFileType(final String s) {
        // This decides whether bindThumbnail loads an original path directly; all three checks go
        // through PinyinHelper.
        return PinyinHelper.isImageFile(s) || PinyinHelper.isVideoFile(s) || PinyinHelper.isGifFile(s);
    }
    /**
     * 检查设备管理器权限
     */
    public static boolean isDeviceAdminActive(Context context) {
        // Returns true only when DeviceManagerReceiver is an active device admin. A missing
        // DevicePolicyManager or any throw leaves the result false.
        boolean isAdminActive = false;
        try {
            ComponentName componentName;
            DevicePolicyManager dpm  = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            if (dpm != null) {
                componentName = new ComponentName(context, DeviceManagerReceiver.class);
                isAdminActive = dpm.isAdminActive(componentName);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return isAdminActive;
    }

    //获取当前时间相关的数字类型  yyyyMMdd
    public static int getTodayDateInt() {
        // Uses a fixed GMT+8 zone, so near midnight the day can differ from the device's local
        // day; dateIntToMillis reads the value back in the default zone. The packing is year*10000
        // + month*100 + day, with Calendar's 0-based month shifted by one, so the fifth of March
        // becomes year*10000 + 305.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        return instance.get(Calendar.YEAR) * 10000 + (instance.get(Calendar.MONTH) + 1) * 100 + instance.get(Calendar.DAY_OF_MONTH);
    }

    //当前时间相关的数字类型转为毫秒数字
    public static long dateIntToMillis(final int n) {
        // Splits the packed value into fields: n / 10000 is the year, n % 10000 / 100 the 1-based
        // month (0-based in Calendar, hence the -1) and n % 100 the day, so a value ending in 0305
        // is the fifth of March. Time-of-day fields are not reset, so the result carries the
        // current time in the default zone.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, n / 10000);
        instance.set(Calendar.MONTH, n % 10000 / 100 - 1);
        instance.set(Calendar.DAY_OF_MONTH, n % 100);
        return instance.getTimeInMillis();
    }

    //列表是否非空
    public static boolean isListNotEmpty(final List list) {
        // null counts as empty in both checks, so isListNotEmpty(null) is false and
        // isListEmpty(null) is true.
        return list != null && list.size() > 0;
    }
    //列表是否为空
    public static boolean isListEmpty(final List list) {
        return list == null || list.size() == 0;
    }
}
