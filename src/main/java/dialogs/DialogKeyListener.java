package dialogs;

/** Marks what AppCommonDialog runs on the back key when its params block back presses. */
public interface DialogKeyListener {
}
