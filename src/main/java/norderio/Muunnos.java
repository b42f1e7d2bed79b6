/*
 * Converts an XML file to an SQL script by running it through six XSLT stylesheets in a fixed
 * chain, 1.xsl to 6.xsl. Each stage reads the output of the stage before it. The intermediate
 * results go to testi.tmp to testi5.tmp and the final result goes to tulos.sql, all named relative
 * to the working directory. Failures are shown in a message box and are not thrown to the caller.
 */
package norderio;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import org.apache.xalan.xslt.XSLProcessorException;
import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;

public class Muunnos {
    
    public void muunna(String fName) {
        InputStream in = null;
        OutputStream out = null;
        BufferedReader breader = null;
        try {
            // One processor instance is reused for every stage of the chain.
            XSLTProcessor processor = XSLTProcessorFactory.getProcessor();
            in = new FileInputStream(fName);
            // Every stage reads its input as UTF-8, including the intermediate files written by
            // earlier stages.
            Reader reader = new InputStreamReader(in, "UTF-8");
            breader = new BufferedReader(reader);
            XSLTInputSource xmlSource = new XSLTInputSource(breader);
            XSLTInputSource xslSheet = new XSLTInputSource("1.xsl");
            
            // The file written here is the input of the next stage, which is why both streams are
            // closed right after processing and before that file is reopened.
            out = new FileOutputStream("testi.tmp");
            XSLTResultTarget xmlResult = new XSLTResultTarget(out);
            processor.process(xmlSource, xslSheet, xmlResult);
            breader.close();
            out.close();
            
            in = new FileInputStream("testi.tmp");
            reader = new InputStreamReader(in, "UTF-8");
            breader = new BufferedReader(reader);
            xmlSource = new XSLTInputSource(breader);
            xslSheet = new XSLTInputSource("2.xsl");
            
            out = new FileOutputStream("testi2.tmp");
            xmlResult = new XSLTResultTarget(out);
            processor.process(xmlSource, xslSheet, xmlResult);
            breader.close();
            out.close();
            
            in = new FileInputStream("testi2.tmp");
            reader = new InputStreamReader(in, "UTF-8");
            breader = new BufferedReader(reader);
            xmlSource = new XSLTInputSource(breader);
            xslSheet = new XSLTInputSource("3.xsl");
            
            out = new FileOutputStream("testi3.tmp");
            xmlResult = new XSLTResultTarget(out);
            processor.process(xmlSource, xslSheet, xmlResult);
            breader.close();
            out.close();
            
            in = new FileInputStream("testi3.tmp");
            reader = new InputStreamReader(in, "UTF-8");
            breader = new BufferedReader(reader);
            xmlSource = new XSLTInputSource(breader);
            xslSheet = new XSLTInputSource("4.xsl");
            
            out = new FileOutputStream("testi4.tmp");
            xmlResult = new XSLTResultTarget(out);
            processor.process(xmlSource, xslSheet, xmlResult);
            breader.close();
            out.close();
            
            in = new FileInputStream("testi4.tmp");
            reader = new InputStreamReader(in, "UTF-8");
            breader = new BufferedReader(reader);
            xmlSource = new XSLTInputSource(breader);
            xslSheet = new XSLTInputSource("5.xsl");
            
            out = new FileOutputStream("testi5.tmp");
            xmlResult = new XSLTResultTarget(out);
            processor.process(xmlSource, xslSheet, xmlResult);
            breader.close();
            out.close();
           
            in = new FileInputStream("testi5.tmp");
            reader = new InputStreamReader(in, "UTF-8");
            breader = new BufferedReader(reader);
            xmlSource = new XSLTInputSource(breader);
            xslSheet = new XSLTInputSource("6.xsl");
            
            // The last stage writes the finished script; its reader is left for the finally block
            // to close.
            out = new FileOutputStream("tulos.sql");
            xmlResult = new XSLTResultTarget(out);
            processor.process(xmlSource, xslSheet, xmlResult);
            
            out.close();
            
        } catch (XSLProcessorException e) {
            MessageBox msg = new MessageBox();
            msg.setTitle("Error in processing sql transformation");
            msg.askOkay(e.getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
            MessageBox msg = new MessageBox();
            msg.setTitle("Error in processing sql transformation");
            msg.askOkay(e.getLocalizedMessage());
        } finally {
            // Closes whichever reader and output stream were opened last, because each earlier
            // stage has already closed its own.
            try {
                if (breader != null)
                    breader.close();
                if (out != null)
                    out.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
