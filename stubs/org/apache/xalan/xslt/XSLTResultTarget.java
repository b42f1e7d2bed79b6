// Stand-in for Xalan-J 1's XSLTResultTarget: the transformation's output stream.
package org.apache.xalan.xslt;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

public class XSLTResultTarget {

    private final OutputStream out;

    /**
     * Only the byte-stream target; Xalan-J 1 also takes file names and writers.
     */
    public XSLTResultTarget(OutputStream byteStream) {
        out = byteStream;
    }

    Result getResult() {
        return new StreamResult(out);
    }

    void flush() throws IOException {
        out.flush();
    }
}
