/*
 * Keeps a list of HotSpot points and returns the one nearest a given point by straight-line
 * distance.
 */
package norderio;

import java.awt.Point;
import java.util.Vector;

public class HotSpots {
  private Vector SpotTable = new Vector();

  public void SetSpotToTable(HotSpot spot) {
    SpotTable.add(spot);
  }

  public HotSpot GetSpotFromTable(int i) {
    return (HotSpot)SpotTable.elementAt(i);
  }

  public HotSpot GetNearestHotSpot(Point point) {
    double Dist = 0.0;
    double old_Dist = 99999.0;
    int index = -1;
    for( int i = 0 ; i < SpotTable.size() ; i++) {
      Dist = point.distance(((HotSpot)SpotTable.elementAt(i)).getX(),
                          ((HotSpot)SpotTable.elementAt(i)).getY());
      // Strict less-than keeps the earlier spot on ties; a spot wins only if nearer than 99999.
      if( Dist < old_Dist ) {
        index = i;
        old_Dist = Dist;
      }
    }
    return (HotSpot)SpotTable.elementAt(index);
  }
}
