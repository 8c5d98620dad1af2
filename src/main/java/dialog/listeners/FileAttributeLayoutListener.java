/*
 * Shortens a file or folder name to fit the attribute dialog's name view once that view has been
 * laid out. It strips spaces and newlines and maps full-width brackets and punctuation to ASCII.
 * When the text measures at least two view widths, it keeps the head of the first line plus a tail
 * about one line wide, joined by an ellipsis.
 */
package dialog.listeners;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.helper.FileUtils;
import com.lorvizo.gallery.databinding.GalleryDialogFileAttrBinding;
import com.lorvizo.gallery.home.dialog.ShowFileAttributeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileAttributeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ShowFileAttributeDialog dialog;

    public FileAttributeLayoutListener(ShowFileAttributeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        ((GalleryDialogFileAttrBinding) dialog.binding).attrName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Folders show their name; files show their display name (the vault file's own name is not one).
        String rawName = dialog.hasFileInfo ? dialog.fileItem.directoryBean.folderName : FileUtils.getFileName(dialog.fileItem.imageBean.mimeType);
        // Spaces and newlines are removed before the emptiness check, so a name made only of them
        // ends up as empty text.
        String result = rawName.replace(" ", "").replace("\n", "");
        if (!TextUtils.isEmpty(result)) {
            TextView tv = ((GalleryDialogFileAttrBinding) dialog.binding).attrName;
            result = result.replaceAll("【", "[");
            result = result.replaceAll("】", "]");
            result = result.replaceAll("！", "!");
            result = result.replaceAll("：", ":");
            result = result.replaceAll("（", "(");
            result = result.replaceAll("）", ")");
            // 『 and 』 are dropped rather than mapped, and trim then removes any whitespace left at
            // the edges.
            Matcher matcher = Pattern.compile("[『』]").matcher(result);
            result = matcher.replaceAll("").trim();
            // The width is real here because this runs from a global layout callback, which was
            // removed above so it fires only once.
            int width = ((GalleryDialogFileAttrBinding) dialog.binding).attrName.getWidth();
            Paint paint = tv.getPaint();
            float textWidth = paint.measureText(result);
            // Text longer than two lines: keep the head of the first line and the tail of the text
            if (!(textWidth < 2 * width)) {
                int length = result.length();
                List<String> rows = new ArrayList<>();
                int i = 0;
                int start = 0;
                // Each breakText call returns how many characters from start fit in one view
                // width, so rows holds the text split as it would wrap.
                while (start < length) {
                    i += start;
                    int end = start + paint.breakText(result, start, length, true, width, null);
                    rows.add(result.substring(start, end));
                    start = end;
                }
                String startStr = rows.get(0);
                // The first row loses its last six characters and gets "..." appended.
                startStr = startStr.substring(0, startStr.length() - 6);
                startStr += "...";
                String endStr = rows.get(rows.size() - 1);
                float endStrWidth = paint.measureText(endStr);
                String leftStr = rows.get(rows.size() - 2);
                // Example: at width 100 px and text 250 px, rows are about 100, 100 and 50 px
                // wide; breakText counts the characters of row two that fit in 50 px, and the
                // substring keeps the part past them.
                int leftStrEndIndex = paint.breakText(leftStr, 0, leftStr.length(), true, (int) endStrWidth, null);
                leftStr = leftStr.substring(leftStrEndIndex, leftStr.length());
                leftStr += endStr;
                result = startStr + leftStr;
            }
            ((GalleryDialogFileAttrBinding) dialog.binding).attrName.setText(result);
        } else {
            ((GalleryDialogFileAttrBinding) dialog.binding).attrName.setText("");
        }
    }
}
