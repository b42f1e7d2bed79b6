// Stand-in for Xalan-J 1's XSLTInputSource: a document read from a Reader or a file name.
package org.apache.xalan.xslt;

import java.io.File;
import java.io.Reader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public class XSLTInputSource {

    private final StreamSource source;

    public XSLTInputSource(Reader characterStream) {
        source = new StreamSource(characterStream);
    }

    /** The name is a file, resolved against the working directory. */
    public XSLTInputSource(String systemId) {
        source = new StreamSource(new File(systemId));
    }

    Source getSource() {
        return source;
    }
}
