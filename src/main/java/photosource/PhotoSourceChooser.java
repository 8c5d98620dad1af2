package photosource;

/** The two choices of the feedback form's "add photo" sheet. */
public interface PhotoSourceChooser {
    void onCameraSelected();

    void onGallerySelected();
}
