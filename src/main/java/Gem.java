/*
 * A button whose background colour stands for one of seven gem kinds, chosen by an index from 0 to
 * 6; any other index gives black, which the board treats as an empty cell. getChar maps the colour
 * back to a letter. row, column and matched are public fields that the board code writes and reads
 * directly.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.event.MouseEvent;

public class Gem
	extends Button
{
	public Gem(int i)
	{
		this.setSize(100,100);
		this.setColor(i);
	}
	public void setColor(int i)
	{
		Color c = Color.black;
		switch(i)
		{
			case 0: c = Color.pink; break;
			case 1: c = Color.red; break;
			case 2: c = Color.green; break;
			case 3: c = Color.blue; break;
			case 4: c = Color.cyan; break;
			case 5: c = Color.white; break;
			case 6: c = Color.yellow; break;
		}
		this.setBackground(c);
	}
	public char getChar()
	{
		// Compares by reference with the Color constants that setColor assigns; any other colour
		// object falls through to 'X'.
		if (this.getBackground() == Color.pink) { return 'P'; }
    		if (this.getBackground() == Color.red) { return 'R'; }
    		if (this.getBackground() == Color.green) { return 'G'; }
    		if (this.getBackground() == Color.blue) { return 'B'; }
    		if (this.getBackground() == Color.cyan) { return 'C'; }
    		if (this.getBackground() == Color.white) { return 'W'; }
    		if (this.getBackground() == Color.yellow) { return 'Y'; }
		if (this.getBackground() == Color.black) { return 'X'; }
		return 'X';
	}
  
  	public void mouseClicked(MouseEvent e)
  	{
  	}
  	public String toString()
  	{
  		return this.getChar() + " row: " + row + " column: " + column;
  	}
  	public int row, column;
	public boolean matched=false;	
}
