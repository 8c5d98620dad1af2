/*
 * Runnable that keeps only the list entries whose inner imageBean has type 1. It posts them,
 * paired with the given position, to the view model's groupedFilesLiveData.
 */
package filedetails;

import app.media.bean.ImageBean;

import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FilterItemsTask implements Runnable {
    public final FileDetailsViewModel viewModel;
    public final List items;
    public final int position;

    @Override
    public final void run() {
        FileDetailsViewModel viewModel = this.viewModel;
        List itemList = this.items;
        int currentPosition = this.position;
        ArrayList result = new ArrayList<>();

        // 只保留类型为 1 的条目, 并记录其在原列表中的下标
        for (int index = 0; index < itemList.size(); ++index) {
            ImageBean itemBean = (ImageBean) itemList.get(index);
            if (itemBean != null && itemBean.imageBean != null && itemBean.imageBean.type == 1) {
                // height is overwritten with the item's index in the source list; for [a, b, c]
                // where only c has type 1, the result is [c] and c.height becomes 2.
                itemBean.height = index;
                result.add(itemBean);
            }
        }
        // postValue lets the result be published from a background thread.
        viewModel.groupedFilesLiveData.postValue(new Pair<>(currentPosition, result));
    }

    public FilterItemsTask(FileDetailsViewModel viewModel, List itemList, int position) {
        this.viewModel = viewModel;
        this.items = itemList;
        this.position = position;
    }
}
