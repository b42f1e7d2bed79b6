/*
 * Checked exception for image failures, with an optional detail message.
 */
package norderio;

public class ImageException extends Exception{

  public ImageException() {
  }

  public ImageException( String detail ) {
    super( detail );
  }

}
