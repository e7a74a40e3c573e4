package org.dalsano.core.app;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

import org.dalsano.drama.cache.ACache;

/**
 * A java.io.FileFilter that delegates to a pattern check or a cache check depending on its mode.
 */
public final class CompositeFileFilter implements FileFilter {
    /**
     * 0 selects the pattern check; any other value selects the suffix check.
     */
    public final int mode;
    /**
     * Must be a Pattern in mode 0 and a String otherwise, or accept throws ClassCastException.
     */
    public final Serializable argument;

    public CompositeFileFilter(Serializable argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final boolean accept(File file) {
        switch (mode) {
            case 0:
                return FileUtils.matchesPattern((Pattern) argument, file);
            default:
                return ACache.ACacheManager.matchesSuffix(file, (String) argument);
        }
    }
}
