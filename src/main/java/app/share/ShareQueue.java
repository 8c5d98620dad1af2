package app.share;

import java.util.ArrayList;

/**
 * File paths shared into the app (DealWithShareActivity) waiting for the vault home screen, which
 * hands them to the album picker (ShareImportActivity) once the vault is open.
 */
public class ShareQueue {
    public static final ShareQueue INSTANCE = new ShareQueue();

    /**
     * True from a share until the home screen has handled it.
     */
    public static boolean pending;

    public final ArrayList<String> paths = new ArrayList<>();
}
