// Stand-in for the Swing demo class ExampleFileFilter: shows folders and the files with one extension.
package norderio;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExampleFileFilter extends FileFilter {

    private final String extension;
    private final String description;

    public ExampleFileFilter(String extension, String description) {
        this.extension = extension.toLowerCase();
        this.description = description;
    }

    public boolean accept(File f) {
        // A null file throws here; the demo class returns false.
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
    }

    public String getDescription() {
        return description + " (*." + extension + ")";
    }
}
