/*
 * Turns recycle-bin rows into display beans and purges rows whose 30-day retention has run out.
 * Expired rows are permanently deleted through MediaIndexer.deleteFiles and are left out of the
 * returned list.
 */
package com.selvovan.basebusiness;

import android.text.TextUtils;

import com.selvovan.basebusiness.base.BaseModel;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;

import app.helper.FileUtils;

import java.util.ArrayList;
import java.util.List;

import app.animation.GalleryUtils;

import app.cloud3.MediaIndexer;

public class RecycleModel extends BaseModel {

    public final synchronized List<ImageBean> filterRecycled(List<MediumBean> image_nows) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<ImageBean> beans = new ArrayList<>();
        ArrayList<ImageBean> extendImages = new ArrayList<>();
        for (int i = 0; i < image_nows.size(); i++) {
            MediumBean image = image_nows.get(i);
            ImageBean b = new ImageBean();
            if (TextUtils.isEmpty(image.mimeType)) {
                b.showType = FileUtils.getFileType(image.path, image.type);
            } else {
                b.showType = FileUtils.getFileType(image.mimeType, image.type);
            }
            b.imageBean = image;
            long srcTime = image.deleteTS; //在此处显示存入回收站的图片还可保留几天
            long nowTime = System.currentTimeMillis();
            // For example, a row deleted 45 hours ago gives a day value of 1, leaving 29 days. A
            // row deleted exactly 30 days ago leaves 0 days and counts as expired.
            long day = (nowTime - srcTime) / (1000 * 60 * 60 * 24);
            // A value below 1 is clamped to 0, including the negative value that a deleteTS later
            // than now would give.
            day = (day < 1L) ? 0 : (int) day;
            day = 30 - day; //保留天数
            if (day <= 0) { //大于保存天数的文件自动删除
                extendImages.add(b);
            } else {
                paths.add(image_nows.get(i).path);
                beans.add(b);
            }
        }

        //删除超过时间的文件
        if (GalleryUtils.isListNotEmpty(extendImages)) {
            // Deletion runs only when at least one row has expired.
            MediaIndexer.deleteFiles(extendImages); //彻底删除文件
        }

        return beans;
    }
}
