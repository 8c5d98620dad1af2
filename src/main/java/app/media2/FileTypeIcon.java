/*
 * Maps a string resource id that names a media kind to a default icon drawable, a category number
 * and a flag value. All three are chosen once, in the constructor.
 */
package app.media2;

import veldaren.calculatorvault.photovault.hider.R;

public class FileTypeIcon {
    public int typeId;
    public int iconRes;
    public int category;
    public int flags;

    /**
     * Each branch compares typeId with one known string id. Any other id gets the generic folder
     * icon, with category and flags set to 0.
     */
    public FileTypeIcon(int typeId) {
        this.typeId = typeId;
        if (typeId == R.string.pictures) {
            iconRes = R.drawable.gallery_ic_default_photo;
            category = 1;
            flags = 1025;
        } else if (typeId == R.string.videos) {
            iconRes = R.drawable.gallery_ic_default_video;
            category = 2;
            flags = 1024;
        } else if (typeId == R.string.audios) {
            iconRes = R.drawable.gallery_ic_default_audio;
            category = 32;
            flags = 1026;
        } else if (typeId == R.string.documents) {
            iconRes = R.drawable.gallery_ic_default_document;
            category = 64;
            flags = 1027;
        } else if (typeId == R.string.gallery_title){
            iconRes = R.drawable.gallery_ic_camera;
            flags = 1028;
        } else {
            iconRes = R.drawable.gallery_ic_default_other_folder;
            category = 0;
            flags = 0;
        }
    }
}
