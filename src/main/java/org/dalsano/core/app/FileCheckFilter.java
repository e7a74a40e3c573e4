/*
 * Adapts FileUtils.isValidFile to the FileFilter interface, accepting exactly the files it
 * approves.
 */
package org.dalsano.core.app;

import java.io.File;
import java.io.FileFilter;

public final class FileCheckFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return FileUtils.isValidFile(file);
    }
}
