/*
 * Shows a prompt label, a text field and an Ok button stacked in three rows. Clicking Ok or
 * pressing Enter in the field stores the field's text as the response. The response stays null
 * until then, so a caller polls getResponse until it is non-null. paint gives the field keyboard
 * focus each time the panel is drawn.
 */
import java.awt.Button;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class DialoguePanel
	extends Panel
	implements KeyListener
{
	public DialoguePanel(String prompt)
	{
		super(new GridLayout(3,1));
		initializeWindow(prompt);	
		super.setVisible(true);
	}
	public void initializeWindow(String prompt)
	{
		this.add(new Label(prompt, Label.CENTER));
		tf = new TextField();
		this.add(tf);
		tf.addKeyListener(this);
		
		Button ok = new Button("Ok");
		ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				response = tf.getText();
			}
		});
		this.add(ok);
	}
	//Do nothing.  We are just waiting for a 		
	// keyboard event.	
	public void keyTyped(KeyEvent e) {}
	public void keyReleased(KeyEvent e){}
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			System.out.println("Pressed Enter");
			response = tf.getText();
		}
	}
	public String getResponse()
	{
		return response;
	}
	public void paint(Graphics g)
	{
		super.paint(g);
		tf.requestFocus();
	}	
	/**
	 * Written on the AWT event thread and read by whatever thread polls getResponse; volatile
	 * makes that write visible to the poller.
	 */
	private volatile String response=null;
	private TextField tf;
}
