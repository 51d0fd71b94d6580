package ui.filebrowser;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps the folders of a listing that the folder picker can open: directories that are not hidden.
 */
public final class FileListFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        // Both checks query the file system for each entry. A path that does not exist fails
        // isDirectory.
        return file.isDirectory() && !file.isHidden();
    }
}
