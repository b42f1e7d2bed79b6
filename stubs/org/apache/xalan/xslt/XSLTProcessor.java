// Stand-in for Xalan-J 1's XSLTProcessor: transforms through the JDK's javax.xml.transform.
package org.apache.xalan.xslt;

import java.io.IOException;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

/**
 * Compiles the stylesheet through the JDK on each call; in Xalan-J 1 this type is an interface.
 */
public class XSLTProcessor {

    private final TransformerFactory factory = TransformerFactory.newInstance();

    public void process(XSLTInputSource xmlSource, XSLTInputSource xslStylesheet,
                        XSLTResultTarget resultTarget) throws XSLProcessorException {
        try {
            factory.newTransformer(xslStylesheet.getSource())
                   .transform(xmlSource.getSource(), resultTarget.getResult());
            resultTarget.flush();
        } catch (TransformerException | IOException e) {
            throw new XSLProcessorException(e.getMessage(), e);
        }
    }
}
