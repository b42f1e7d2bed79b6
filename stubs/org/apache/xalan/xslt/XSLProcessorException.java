// Stand-in for Xalan-J 1's XSLProcessorException: a failed transformation.
package org.apache.xalan.xslt;

public class XSLProcessorException extends Exception {

    public XSLProcessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
