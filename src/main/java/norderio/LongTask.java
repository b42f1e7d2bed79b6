/*
 * Runs six XSLT stylesheets in a chain on a background thread, each reading the previous stage's
 * temporary file, and loads the final tulos.sql into an editor pane. go resets progress and starts
 * a SwingWorker whose construct builds an ActualTask, so the whole pipeline runs inside that
 * constructor. The progress counter current is shared between the worker and callers polling
 * getCurrent or done. It ends at lengthOfTask on success and on every error path.
 */
package norderio;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import javax.swing.JEditorPane;

import org.apache.xalan.xslt.XSLProcessorException;
import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;

public class LongTask {
    /**
     * Progress ceiling, fixed at 100 by the constructor; done compares current against it.
     */
    private int lengthOfTask;
    private int current = 0;
	private String statMessage;
	String fileName;
	JEditorPane edit;
        
    LongTask(String _fileName, JEditorPane _edit) {
		fileName=_fileName;
		edit=_edit;
        lengthOfTask = 100;
    }
    
    //Starts the task in a SwingWorker thread.
    void go() {
        // Reset so that done returns false until the new worker finishes.
        current = 0;
        final SwingWorker worker = new SwingWorker() {
            public Object construct() {
                return new ActualTask(fileName,edit);
            }
        };
        worker.start();
    }
    
    int getLengthOfTask() {
        return lengthOfTask;
    }

    int getCurrent() {
        return current;
    }
    
    /**
     * Sets current to the ceiling, so done returns true afterwards.
     */
    void stop() {
        current = lengthOfTask;
    }

    boolean done() {
        if (current >= lengthOfTask)
            return true;
        else
            return false;
    }
	String getMessage() {
		return statMessage;
	}
    //The actual long running task.  This runs in a SwingWorker thread.
    class ActualTask {
    	
        /**
         * Progress climbs 7, then 20, then by 13 after each of the first five transforms to 85,
         * then to 98 once reading starts, and to 100 in the final finally.
         */
        ActualTask(String fName,JEditorPane edit) {
			InputStream in=null;
			OutputStream out=null;
			BufferedReader breader=null;
			current=7;
			// A fixed-width font keeps the generated SQL columns aligned in the pane.
			edit.setFont(new Font("Courier",Font.PLAIN,12));
			current=20;
			try {
				XSLTProcessor processor = XSLTProcessorFactory.getProcessor();

				in  = new FileInputStream(fName);
				// Reads input explicitly as UTF-8 rather than in the platform default encoding.
				Reader reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);

				XSLTInputSource xmlSource = new XSLTInputSource(breader);
				// Stylesheets and temporary files are resolved against the working directory, and
				// each run overwrites the files from the previous run.
				XSLTInputSource xslSheet  = new XSLTInputSource("1.xsl");
				out=new FileOutputStream("testi.tmp");
				XSLTResultTarget xmlResult = new XSLTResultTarget(out);
				processor.process(xmlSource, xslSheet, xmlResult); 
				breader.close();
				out.close();
				current+=13;

				in  = new FileInputStream("testi.tmp");
				reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);

				xmlSource = new XSLTInputSource(breader);
				xslSheet  = new XSLTInputSource("2.xsl");
				out=new FileOutputStream("testi2.tmp");
				xmlResult = new XSLTResultTarget(out);
    	        // The stage 2 output feeds stage 3; the order of the stylesheets is the order of
    	        // the chain.
    	        processor.process(xmlSource, xslSheet, xmlResult);
				breader.close();
				out.close();
				current+=13;

				in  = new FileInputStream("testi2.tmp");
				reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);
		
		
				xmlSource = new XSLTInputSource(breader);
				xslSheet  = new XSLTInputSource("3.xsl");
				out=new FileOutputStream("testi3.tmp");
				xmlResult = new XSLTResultTarget(out);
				processor.process(xmlSource, xslSheet, xmlResult); 
				breader.close();
				out.close();
				current+=13;

				in  = new FileInputStream("testi3.tmp");
				reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);
		
		
				xmlSource = new XSLTInputSource(breader);
				xslSheet  = new XSLTInputSource("4.xsl");
				out=new FileOutputStream("testi4.tmp");
				xmlResult = new XSLTResultTarget(out);
				processor.process(xmlSource, xslSheet, xmlResult); 
				breader.close();
				out.close();
				current+=13;
		
				in  = new FileInputStream("testi4.tmp");
				reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);
		
		
				xmlSource = new XSLTInputSource(breader);
				xslSheet  = new XSLTInputSource("5.xsl");
				out=new FileOutputStream("testi5.tmp");
				xmlResult = new XSLTResultTarget(out);
				processor.process(xmlSource, xslSheet, xmlResult); 
				breader.close();
				out.close();
				current+=13;

				in  = new FileInputStream("testi5.tmp");
				reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);
		
		
				xmlSource = new XSLTInputSource(breader);
				xslSheet  = new XSLTInputSource("6.xsl");
				out=new FileOutputStream("tulos.sql");
				xmlResult = new XSLTResultTarget(out);
				// The last stage writes the final output, with no progress step here, so current
				// stays at 85.
				processor.process(xmlSource, xslSheet, xmlResult); 
				out.close();
		
			} catch (XSLProcessorException e){
				MessageBox msg=new MessageBox();
				msg.setTitle("Error in processing sql transformation");
				msg.askOkay(e.getLocalizedMessage());
				current=lengthOfTask;
				return; // the old tulos.sql is no result of this drawing
			} catch (Exception e) {
				e.printStackTrace();
				MessageBox msg=new MessageBox();
				msg.setTitle("Error in processing sql transformation");
				msg.askOkay(e.getLocalizedMessage());
				current=lengthOfTask;
				return;
			} finally {
				// Closes whatever the failing stage left open. Closing a file stream that is
				// already closed has no effect.
				try {
					if (breader != null)
						breader.close();
					if (out != null)
						out.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}

			// Cleared so the next finally closes only the reader opened for tulos.sql.
			breader=null;
			try {

				in  = new FileInputStream("tulos.sql");
				Reader reader = new InputStreamReader(in,"UTF-8");
				breader = new BufferedReader(reader);
		
				// Cleared first, so the pane shows nothing stale if reading fails midway.
				edit.setText("");
				current+=13;
		
				String line;
				String temp="";
				// readLine strips line terminators, so each line gets "\n" back. An empty file
				// leaves the pane empty.
				while ((line = breader.readLine()) != null) {
					temp+=line;
					temp+="\n";
				}
				edit.setText(temp);
		
			} catch (IOException ioe) {
				ioe.printStackTrace();
				MessageBox msg=new MessageBox();
				msg.setTitle("Error in reading tulos.sql");
				msg.askOkay(ioe.getLocalizedMessage());
			} finally {
				try {
					if (breader != null)
						breader.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				// Set here so that done becomes true even after a read error.
				current=lengthOfTask;
			}
        }

    }
}
