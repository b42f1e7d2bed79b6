/*
 * Listener for diagram objects; DrawingArea routes Selected into its focus list and PropertyChange
 * into its modified flags.
 */
package norderio;

import java.util.EventListener;

public interface NorderioListener extends EventListener {
  public void Selected(NorderioEvent e);
  public void PropertyChange(NorderioEvent e);
}
