/*
 * A button that paints a BaseObject shape over its normal look, so the symbol's drawing appears on
 * the button face.
 */
package norderio;

import java.awt.Graphics;

import javax.swing.JButton;

public class TopButton extends JButton{

	private NorderioListener norderioListener;
	BaseObject shape;

	public TopButton(){
		super();
	}

	public TopButton(BaseObject object){
		shape=object;
	}

	public void paint(Graphics g){
		super.paint(g);
		if(shape != null)
			shape.paint(g);
	}
	
}
