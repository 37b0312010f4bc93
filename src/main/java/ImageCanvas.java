/*
 * Draws one image stretched to fill the canvas at its current width and height on every paint.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class ImageCanvas
extends Canvas
{
	Image displayImage;
	public ImageCanvas(Image i)
	{
		super();
		displayImage = i;
	}
	
	public void paint(Graphics g)
	{
		g.drawImage(displayImage, 0, 0, this.getWidth(), this.getHeight(), this);
	}
	//override to prevent clearing
	public void update(Graphics g)
	{
		this.paint(g);
	}
}
