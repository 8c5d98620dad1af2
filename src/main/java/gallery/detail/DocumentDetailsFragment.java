package gallery.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvizo.gallery.databinding.GalleryFragmentFileDetailsBinding;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import app.media.bean.ImageBean;
import feedback2.OnClickDispatcher;
import ui.fragment.BaseViewModelFragment;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * One page of the file-details pager for a file that is neither a photo nor a video (documents,
 * audio): the file-type icon and an "open" button. The page gets its bean under
 * "imageBeanParams", like the video page.
 */
public class DocumentDetailsFragment extends BaseViewModelFragment<GalleryFragmentFileDetailsBinding, FileDetailsViewModel> {

    /**
     * Type of the open button's OnClickDispatcher (its default case handles this page).
     */
    public static final int DEFAULT_VALUE = 4;

    public ImageBean mediaBean;

    /**
     * Shares the host activity's view model, like the video page.
     */
    @Override
    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mediaBean = (ImageBean) getArguments().getSerializable("imageBeanParams");
        }
        mViewBinding.fileIcon.setImageResource(mediaBean != null ? getIconRes(mediaBean.showType) : R.drawable.gallery_ic_default_other_folder);
        mViewBinding.fileOpen.setOnClickListener(new OnClickDispatcher(this, DEFAULT_VALUE));
    }

    /**
     * The details icon for a display type (65 txt, 66 pdf, 67 ppt, 68 xls, 69 word, 32 audio),
     * as the multi-file attribute sheet picks it.
     */
    public static int getIconRes(int showType) {
        switch (showType) {
            case 65:
                return R.drawable.gallery_ic_filedetails_txt;
            case 69:
                return R.drawable.gallery_ic_filedetails_word;
            case 66:
                return R.drawable.gallery_ic_filedetails_pdf;
            case 67:
                return R.drawable.gallery_ic_filedetails_ppt;
            case 68:
                return R.drawable.gallery_ic_filedetails_xls;
            case 32:
            case 1026:
                return R.drawable.gallery_ic_filedetails_audio;
            default:
                return R.drawable.gallery_ic_default_other_folder;
        }
    }
}
