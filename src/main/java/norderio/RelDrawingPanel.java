package norderio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Reads the table definitions in an SQL file through Relations and draws them as a diagram: one
 * RelationBox per table on a grid, and one RelLine per foreign-key reference. Box positions are
 * kept in box_coordinates under the box name across calls, so redrawing keeps boxes where they
 * were first placed; RelationControl is given the same map. At the end, the drawing area is sized
 * to its contents plus a 100 pixel margin.
 */
public class RelDrawingPanel extends JPanel {
    
    int marginal = 10;
    int spaceBetweenBoxes = 200;
    DrawingArea panel;
    Hashtable box_coordinates = new Hashtable();
    
    public void drawRelation(String fileName) {
        // Each call discards the previous drawing area and builds a new one, but box_coordinates
        // is kept.
        if (panel != null) {
            removeAll();
            panel = null;
        }
        Relations relations = new Relations();
        relations.readFile(fileName);
              
        panel = new DrawingArea();
        add(panel);
        panel.setBounds(0, 0, getWidth(), getHeight());
        panel.setBackground(Color.white);
        panel.setPreferredSize(new Dimension(getWidth(), getHeight()));
        JScrollPane scrollPane = new JScrollPane(panel);
        add(scrollPane);
        panel.setLayout(null);
        
        RelationControl rc = new RelationControl(panel, box_coordinates);
            
        Hashtable tables = new Hashtable();
        
        int i = 0;
        int j = 0;
        RelationBox box = null;
        for (Enumeration e = relations.getCreateTables().elements(); e.hasMoreElements();) {
            Relation rel = (Relation) e.nextElement();
            // Boxes fill rows of four, with j as the column and i as the row. For example, the
            // sixth table gets i=1 and j=1, which places it at (210, 210).
            int x = ((j * spaceBetweenBoxes) + marginal);
            int y = ((i * spaceBetweenBoxes) + marginal);
            box = new RelationBox(rel);
            panel.AddObj(box, x, y);
            // A position stored by an earlier call wins over the grid position; otherwise the grid
            // position is stored. Every box is 70x50.
            if (box_coordinates.containsKey(box.getName())) {
                Point p = (Point) box_coordinates.get(box.getName());
                x = p.x;
                y = p.y;
                box.setBounds(x, y, 70, 50);
            } else {
                box.setBounds(x, y, 70 ,50);
                box_coordinates.put(box.getName(), new Point(x, y));
            } 
            rc.setListeners(box);
            // Lines find their ends through this map by table name, so a box's name must equal its
            // relation's table name for its lines to attach.
            tables.put(box.getName(), box);
            if (j<3){
                j++;
            } else {
                i++;
                j=0;
            }
        }
        for (Enumeration e = relations.getCreateTables().elements(); e.hasMoreElements();) {
            Relation rel = (Relation) e.nextElement();
            Vector lines = rel.getLines();
            for (i = 0; i<lines.size(); i++) {
                Reference ref = (Reference) lines.get(i);
                RelLine line = new RelLine(ref.getTarget1Attribute(), ref.getTarget2Attribute());
                RelationBox src = (RelationBox) tables.get(rel.getTableName());
                RelationBox dst = (RelationBox) tables.get(ref.getTableTarget2());
                // If either table is not in the file, the line gets no targets. It is still added,
                // and updateLines then does nothing for it.
                if ((src != null) && (dst != null)) {
                    line.SetTarget1(src);
                    line.SetTarget2(dst);                    
                    line.setInfo(ref.getCascade());
                }
                panel.AddObj(line, 0, 0);
                line.updateLines();
            }
            i++;
            panel.repaint();
        }
        
        // The preferred size is read from the focus-table right and bottom edges while everything
        // is selected, and afterwards the selection is cleared.
        panel.selectAll();
        panel.setPreferredSize(new Dimension(panel.getFocusTableRight() + 100, panel.getFocusTableBottom() + 100));
        panel.revalidate();
        panel.setFocusVectorNull();
        panel.repaint();
    }
    
    DrawingArea getDrawingArea() {
        return panel;
    }
}
