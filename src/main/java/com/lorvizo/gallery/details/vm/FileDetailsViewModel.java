/*
 * Holds state for the file details screen: the file type, a sort order, an edit model and a
 * controls helper. It also holds single-event LiveData channels for position, path with size,
 * loading, grouped files and a single file. The three mode checks compare fileType with fixed
 * codes, so fileType must be assigned before they are called.
 */
package com.lorvizo.gallery.details.vm;

import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import java.util.List;

import ui.livedata.SingleEventLiveData;

import app.media.bean.ImageBean;

import gallery.player.ControlsVisibilityManager;

import kotlin.Pair;

public class FileDetailsViewModel extends BaseLifeCycleViewModel {

    public int fileType;
    public int sortOrder = 0;
    public EditModel editModel = new EditModel();


    public ControlsVisibilityManager fileLoader = new ControlsVisibilityManager();




    public MutableLiveData<Integer> positionLiveData = new SingleEventLiveData<>();

    public MutableLiveData<Pair<String, Point>> pathSizeLiveData = new SingleEventLiveData<>();

    public MutableLiveData<Boolean> loadingLiveData = new SingleEventLiveData<>();

    public MutableLiveData<Pair<Integer, List<ImageBean>>> groupedFilesLiveData = new SingleEventLiveData<>();

    public MutableLiveData<ImageBean> fileLiveData = new SingleEventLiveData<>();

    public boolean isImageMode() {
        return this.fileType == 1053;
    }

    /**
     * True only for 1051 or 1054; 1053 and 1052 give false.
     */
    public boolean isVideoOrAudioMode() {
        return this.fileType == 1051 || this.fileType == 1054;
    }

    /**
     * Accepts 1053 from isImageMode, 1051 and 1054 from isVideoOrAudioMode, and also 1052. Any
     * other value, including the default 0 before fileType is set, falls through to false.
     */
    public boolean isMediaMode() {
        switch (this.fileType) {
            case 1051:
            case 1054:
            case 1052:
            case 1053:
                return true;
        }
        return false;
    }
}
