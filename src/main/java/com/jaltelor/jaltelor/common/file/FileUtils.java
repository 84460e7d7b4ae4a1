package com.jaltelor.jaltelor.common.file;

import java.io.File;

/**
 * File texts for the media info dialog.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The file's size as text, for example "3.2 MB".
     */
    public static String formatSize(File file) {
        return app.store.FileUtils.getFileSizeText(file);
    }
}
