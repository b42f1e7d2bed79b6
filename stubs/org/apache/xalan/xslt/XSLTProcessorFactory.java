// Stand-in for Xalan-J 1's XSLTProcessorFactory (Xalan-J 1 is served by no registry): hands out an XSLTProcessor.
package org.apache.xalan.xslt;

public class XSLTProcessorFactory {

    public static XSLTProcessor getProcessor() {
        return new XSLTProcessor();
    }
}
