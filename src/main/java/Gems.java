/*
 * Runs a match-three game on an 8x8 grid of Gem buttons inside one JFrame, started either as an
 * applet or through main. init resets state, shows a splash, asks for a name by polling a
 * DialoguePanel, connects to a score server and builds the board. Each mouse press goes to
 * switchGems, which swaps two adjacent gems and calls matchGems. matchGems turns runs of three
 * black and calls removeGems, which drops gems into the gaps and calls matchGems again until a
 * pass finds no black cell. The started flag keeps the setup cascade from pausing or scoring, and
 * gemsRemoved counts marked gems until updateScore turns them into points.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Random;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Gems
extends Applet
{	private final String gameName = "Gems";
	/**
	 * Static so main can replace it from its first argument before any instance exists; init may
	 * also replace it from the applet parameter Host.
	 */
	private static String host = "scores.example";

	private AudioClip click;
	
	
	/**
	 * A hidden placeholder at first; gameOver builds a new frame each time the game ends.
	 */
	private JFrame gameOverFrame = new JFrame();
	private JLabel scoreLabel, highScoreLabel;
	private Gem[][] board;
	private Random generator;
	private Gem selectedGem;
	/**
	 * Stays false while init runs the first matchGems, so pause returns at once and mark does not
	 * count the gems that cascade removes.
	 */
	private boolean started=false;
	/**
	 * Keeps gameOver to a single call per game even though every press re-checks for moves.
	 */
	private boolean ended=false;
	private int score=0;
	private int highScore=0;
	/**
	 * Number of distinct gems marked since the last updateScore, summed over every cascade that
	 * one move sets off.
	 */
	private int gemsRemoved=0;
	private boolean isApplication=false;
	/**
	 * Set by the window-closing handler and read by the name-polling loop and the bring-to-front
	 * thread, hence volatile.
	 */
	private volatile boolean closed = false;
	
	private Network network = null;
	private boolean connected=false;
	private String playerName=null;
	
    	public Gems()
    	{
    		// Field initializers run before this body, so frame already exists when the close
    		// handler is attached to it.
    		this.enableClose();
    	}
    	public static void main(String[] args)
    	{
		if(args.length>0 && args[0]!=null)
			host=args[0];
    		Gems t = new Gems();
	   	// Must be set before init, because init and displaySplash choose between applet and file
	   	// resources by this flag.
	   	t.isApplication = true;
	   	t.init();
	}
	public void init()
	{
		if(!this.isApplication  && this.getParameter("Host")!=null)
			host = this.getParameter("Host");
		
		click = JApplet.newAudioClip(Gems.class.getClassLoader().getResource("resources/anvil.wav"));
		started = false;
		score = 0;
		generator = new Random();
		gameOverFrame.setVisible(false);
		this.createFrame();
		this.displaySplash();
		// playerName survives a restart through Start New Game, so the prompt appears only the
		// first time.
		if(playerName == null)
			this.getPlayerName();
		// If the window was closed during the name prompt, no connection is made and no board is
		// built.
		if(!closed)
		{
			networkConnect();
			createBoard();
		}
	}
    private void getPlayerName()
    {
    	DialoguePanel dp = new DialoguePanel("What is your name?");
    	// Removes the splash, whose heavyweight canvas would otherwise cover the prompt.
    	frame.getContentPane().removeAll();
    	frame.getContentPane().add(dp);
		java.awt.Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setLocation(this.smallScale(d));
		frame.setSize(this.scale(d));
		frame.setVisible(true);
    	// Spins on getResponse until the panel holds text or the window closes, blocking the
    	// thread that called init until then.
    	while(!closed && playerName==null)
    	{
    		playerName = dp.getResponse();
    	}
    }
	/**	displaySplash presents the frame with an image on the background
	 */
	public void displaySplash()
	{
		Image image;
		if(isApplication)
		{
			image=Toolkit.getDefaultToolkit().getImage("./splash.jpg");
		}
		else
		{
			System.out.println(this.getCodeBase());
			image = this.getImage(this.getCodeBase(), "splash.jpg");
		}
		try
		{
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image, 0);
			// Blocks until the image has loaded, so the splash is drawn whole and then held for
			// one second by forceWait.
			mt.waitForID(0);
			ImageCanvas ic = new ImageCanvas(image);
			frame.getContentPane().add(ic);	
			java.awt.Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			frame.setLocation(this.smallScale(d));
			frame.setSize(this.scale(d));
			frame.setVisible(true);
			this.forceWait(1000);
		}
		catch(InterruptedException ie)
		{
			System.out.println("error");
		}
	}
    private void createBoard()
    {
        JPanel p = new JPanel();
        
	// GridLayout fills row by row, so adding in i-then-j order puts board[i][j] at row i, column j
	// on screen.
	p.setLayout(new GridLayout(8,8));
	board = new Gem[8][8];
	for(int i=0;i<8;++i)
	{
		for(int j=0;j<8;++j)
		{
			// nextInt(7) gives 0 to 6, all coloured kinds, so a new board never has a black cell.
			board[i][j] = new Gem(generator.nextInt(7));
			board[i][j].row = i;
			board[i][j].column = j;
			p.add(board[i][j]);
			board[i][j].addMouseListener(new MouseListener()
			{
				public void mouseEntered(MouseEvent e)
				{
				}		
				public void mouseExited(MouseEvent e)
				{
				}
				public void mouseClicked(MouseEvent e)
				{
				}
				public void mouseReleased(MouseEvent e)
				{
				}
				public void mousePressed(MouseEvent e)
				{
					switchGems(e);
					// After every press the whole board is searched for a move; the first time
					// none is left, the game ends.
					if(!anotherMove() && !ended)
					{
						ended=true;
						gameOver();
					}
				}
			});
		}
	}
	p.validate();
	// Removes the splash or prompt so the board fills the centre of the frame.
	frame.getContentPane().removeAll();
	frame.getContentPane().setLayout(new BorderLayout());
	frame.getContentPane().add("Center", p);
	scoreLabel =new JLabel("Score: " + score, JLabel.CENTER); 
	highScoreLabel=new JLabel("High score: " + highScore,JLabel.CENTER); 
	JPanel scoreHolder = new JPanel(new GridLayout());
	scoreHolder.add(highScoreLabel);
	scoreHolder.add(scoreLabel);
	JButton showAll = new JButton("All time high scores");
	showAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				showHighScores();
			}
		});
	scoreHolder.add(showAll);
	//a button that clears everything out and starts new.
	JButton newGame = new JButton("Start New Game");
	newGame.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				init();
			}
		});
	scoreHolder.add(newGame);
	
	
	frame.getContentPane().add("South",scoreHolder);
	// Clears any runs that the random fill produced; because started is still false, this cascade
	// neither pauses nor adds to gemsRemoved.
	this.matchGems();
	frame.validate();
	// Set only after the setup cascade, so from now on cascades pause between steps and score.
	started=true;
	ended =false;
	//bring the window to the front 10 times, every half second.
	Thread t = new Thread(new Runnable()
	{
		public void run()
		{
			// Brings the frame forward ten times at 500 ms intervals; if it is not showing and was
			// not closed, it is hidden and shown again.
			for(int i=0;i<10;++i)
			{				
				try
				{
					if(frame.isShowing())
						frame.show();
					else if(!closed)
					{
						frame.requestFocus();
						frame.setVisible(false);
						frame.setVisible(true);
					}
					Thread.currentThread().sleep(500);
				}
				catch(InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
		}
	});
	t.start();
	}
	private void gameOver()
	{
		gameOverFrame = new JFrame();
		gameOverFrame.getContentPane().setLayout(new FlowLayout());
		gameOverFrame.setLocation(400,400);
		gameOverFrame.setSize(200,200);
		gameOverFrame.setLayout(new GridLayout(2,1));
		gameOverFrame.add(new JLabel("Game Over, final score is: " + score, JLabel.CENTER));
		// The score is sent only with a live connection and a known name; a failed send is printed
		// and the game-over window is still shown.
		if(connected && playerName!=null)//we are connected
		{
			try
			{
		        	System.out.println("Sending score");
				network.sendScore(playerName, score);
	        	}
		        catch(IOException e)
		        {
		        	System.out.println("Connection to server lost. " + e);
		        }
		}
		//make another button for back to main screen.
		JButton newGame = new JButton("Start New Game");
		newGame.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				init();
			}
		});
		gameOverFrame.add(newGame);
		gameOverFrame.pack();
		gameOverFrame.setVisible(true);
	}

	
	/**
	 * g1 is the left and g2 the right of a same-coloured horizontal pair. Returns true if one of
	 * six cells holds that colour and one swap would move it into line with the pair. Example: a
	 * red pair at (3,3),(3,4) with red at (2,2): swapping (2,2) with (3,2) makes three reds in row
	 * 3.
	 */
	private boolean findHorizontalMatch(Gem g1, Gem g2)//assumes that the colors match, and the gems are in the same row and columns are different.
	{
		assertion(g1.row==g2.row, g1 + " " + g2 + " Gems are not in the same row");
		if(g1.row>0 && g1.column>0 && g1.getBackground()==board[g1.row-1][g1.column-1].getBackground())
			return true;
		if(g1.row<7 && g1.column>0 && g1.getBackground()==board[g1.row+1][g1.column-1].getBackground())
			return true;
		if(g1.row>0 && g2.column<7 && g1.getBackground()==board[g1.row-1][g2.column+1].getBackground())
			return true;
		if(g1.row<7 && g2.column<7 && g1.getBackground()==board[g1.row+1][g2.column+1].getBackground())
			return true;
		if(g1.column>1 && g1.getBackground()==board[g1.row][g1.column-2].getBackground())
			return true;
		if(g2.column<6 && g2.getBackground()==board[g2.row][g2.column+2].getBackground())
			return true;	
		return false;
   	}
	/**
	 * Same test for a vertical pair with g1 above g2: the four cells diagonally next to the ends
	 * of the pair, and the cells two above g1 and two below g2.
	 */
	private boolean findVerticalMatch(Gem g1, Gem g2)//assumes that the colors match, and the gems are on the same column and rows are different.
	{
		
		assertion(g1.column==g2.column,"Gems are not in the same column " + g1 + " " + g2);
		if(g1.row>0 && g1.column>0 && g1.getBackground()==board[g1.row-1][g1.column-1].getBackground())
			return true;
		if(g1.row>0 && g1.column<7 && g1.getBackground()==board[g1.row-1][g1.column+1].getBackground())
			return true;
		if(g2.row<7 && g1.column>0 && g1.getBackground()==board[g2.row+1][g1.column-1].getBackground())
			return true;
		if(g2.row<7 && g1.column<7 && g1.getBackground()==board[g2.row+1][g1.column+1].getBackground())
			return true;
		if(g1.row>1 && g1.getBackground()==board[g1.row-2][g1.column].getBackground())
			return true;
		if(g2.row<6 && g2.getBackground()==board[g2.row+2][g2.column].getBackground())
			return true;	
		return false;		
	}
	/**
	 * g and the gem one row up and one column right share a colour. Each check finds a third gem
	 * of that colour that one swap completes into a run. Example: a match at (r-1,c-1) means
	 * swapping g up into (r-1,c) lines up (r-1,c-1), (r-1,c) and (r-1,c+1).
	 */
	private boolean isBrokenLine(Gem g) //g and board[g.row-1][g.column+1] of the same colour
	{
		assertion(g.column<7, "Gem column is in rightmost column");
		assertion(g.row>0,"Gem column is in top row");
		assertion(g.getBackground()==board[g.row-1][g.column+1].getBackground(),"Gems are different colours");
		if(g.row>0 && g.column>0 && g.getBackground()==board[g.row-1][g.column-1].getBackground())
			return true;
		if(g.row>1 && g.getBackground()==board[g.row-2][g.column].getBackground())
			return true;
		if(g.row<7 && g.column<7 && g.getBackground()==board[g.row+1][g.column+1].getBackground())
			return true;
		if(g.column<6 && g.getBackground()==board[g.row][g.column+2].getBackground())
			return true;	
		return false;
	}
    //true if there are any moves left (aka it will do something)
	private boolean anotherMove()
	{
		for(int i=0;i<8;++i)
		{
			for(int j=0;j<8;++j)
			{
				if(i<7 && board[i][j].getBackground()!=Color.black && 
						board[i][j].getBackground()==board[i+1][j].getBackground())
				{
					if(this.findVerticalMatch(board[i][j],board[i+1][j]))
					{
						return true;
					}
				}
				if(j<7 && board[i][j].getBackground()!=Color.black && 
						board[i][j].getBackground()==board[i][j+1].getBackground())
				{
					if(this.findHorizontalMatch(board[i][j],board[i][j+1]))
					{
						return true;
					}
				}
				if(i>0 && j <7 && board[i][j].getBackground()!=Color.black && 
						board[i][j].getBackground()==board[i-1][j+1].getBackground())
				{
					if(isBrokenLine(board[i][j]))
					{
						return true;				
					}
				}
			}
		}
		return false;
	}

	/**
	 * Every black cell found sounds the click and pulls down the nearest gem above it in its
	 * column, leaving black where that gem was. When every cell up to row 0 is black, the black
	 * cell itself gets a random gem. Example: one black cell at (5,j) under a red at (4,j): red
	 * moves to (5,j) and (4,j) turns black. Each call through matchGems moves that hole one row
	 * higher until it reaches row 0 and is refilled. Any black cell triggers another matchGems
	 * round, so the cascade stops only after a pass finds no black cell.
	 */
	private void removeGems()
	{
		//switch the gems down into blanks, make random gems at the y=0
		boolean needMatch=false;//will be true if it was changed.
		for(int i=0;i<8;++i)
		{
			for(int j=0;j<8;++j)	
			{
				if(board[i][j].getBackground()==Color.black)
				{
					click.play();
					needMatch=true;
				    int above=i;
					while(board[i][j].getBackground()==Color.black && above>=0)
					{
						if(board[above][j].getBackground()!=Color.black)
						{
							board[i][j].setBackground(board[above][j].getBackground());
							board[above][j].setBackground(Color.black);
						}
						else
						{
							if(above==0)//on the top, make it a random gem
								board[i][j].setColor(generator.nextInt(7));
							--above;
						}
					}
				}
			}
		}
		if(needMatch)
		{
			this.pause(300);
			matchGems();
		}
		this.drawBoard();
	}
	//performs a millisecond pause.
	private void forceWait(int milliseconds)
	{
		try
		{
			Thread.currentThread().sleep(milliseconds);
		}
		catch(InterruptedException ie)
		{
			ie.printStackTrace();
		}
	}
	/**	pause(milliseconds) is a call to sleep the java thread for the specified milliseconds,
	 *	only once the game has started.
	 */
	private void pause(int milliseconds)
	{
		// Before the game starts it returns at once, so setup cascades run without delay.
		if(!started)//should only make this call after the game starts
			return;
		try
		{
			Thread.currentThread().sleep(milliseconds);	
		}
		catch(InterruptedException ie)
		{
			ie.printStackTrace();
		}	
	}
	private void switchGems(MouseEvent e)
	{
		Gem selectedHere = (Gem) e.getSource();
		// The first press keeps the gem and disables it, which marks it as selected.
		if(selectedGem==null)//the first selection
		{
			selectedGem = selectedHere;
			selectedHere.setEnabled(false);
		}
		else//we are making a selection
		{
			int rows = Math.abs(selectedGem.row - selectedHere.row);
			int columns = Math.abs(selectedGem.column-selectedHere.column);
			// Rejects pairs more than one apart or diagonal: (2,3) then (3,4) gives rows 1 and
			// columns 1, whose product is non-zero.
			if(rows>1 || columns > 1 || columns*rows!=0)//invalid swap
			{
				this.pause(200);
				this.displayMessage("You must click on two ADJACENT Gems");
				selectedGem.setEnabled(true);
				selectedGem = null;
				return;
			}	
			else//valid selection
			{
				switchGems(selectedGem, selectedHere);
				// matchGems also drops and refills gems; if it finds no run, the same two gems are
				// swapped back.
				if(matchGems())//if there is a match after the move is made
				{
					//no need to do anything since the method removeGems takes care of it.
				}
				else//there is no match, let's switch it back.
				{
					this.pause(200);
					displayMessage("No Match");
		  			switchGems(selectedGem, selectedHere);
				}		
				selectedGem.setEnabled(true);
				selectedGem = null;
				this.removeGems();	
				// Scores everything that was marked across the whole cascade set off by this move,
				// then resets the counter.
				this.updateScore();
				this.drawBoard();
			}
		}
	}
	private void mark(Gem g)
	{
		// A gem in both a horizontal and a vertical run, or in overlapping runs, counts only once.
		if(!g.matched)//only count if the gem wasn't already grouped into a match
		{
			g.matched = true;
			if(this.started)
				this.gemsRemoved++;
		}
	}
	//removes the pieces and puts in blanks, no null Gems, only black ones.
	private boolean matchGems()
	{
		boolean matched=false;
		for(int i=0;i<8;++i)
		{
			for(int j=0;j<8;++j)			
			{
				if(j<6 && board[i][j].getBackground()!=Color.black &&
						board[i][j].getBackground()==board[i][j+1].getBackground() &&
						board[i][j].getBackground()==board[i][j+2].getBackground())
				{
					this.mark(board[i][j]);
					this.mark(board[i][j+1]);
					this.mark(board[i][j+2]);
					matched=true;
				}
				if(i<6 && board[i][j].getBackground()!=Color.black &&
						board[i][j].getBackground()==board[i+1][j].getBackground() &&
						board[i][j].getBackground()==board[i+2][j].getBackground())
				{
					this.mark(board[i][j]);
					this.mark(board[i+1][j]);
					this.mark(board[i+2][j]);
					matched=true;
				}
			}
		}
		for(int i=0;i<8;++i)
		{
			for(int j=0;j<8;++j)			
			{
				if(board[i][j].matched)
					board[i][j].setBackground(Color.black);
				board[i][j].matched=false;
					
			}
		}
		this.removeGems();
		return matched;
	}
	private void switchGems(Gem g1, Gem g2)
	{
		Color temp = g1.getBackground();
		g1.setBackground(g2.getBackground());
		g2.setBackground(temp);
	}
	private void updateScore()
	{
		// Adds 10 times the sum of 1 through n-1 for n gems: 3 gems give 10+20=30, 4 give 60, 5
		// give 100. A move whose cascade removes two separate triples has n=6 and scores 150.
		for(int i=1;i<gemsRemoved;++i)//the return of destroying more than 3!  
		{
			if(this.started)//don't count events while the game starts
				this.score+=i*10;
		}
		// The high score is kept only in this object's field.
		if(this.score>this.highScore)
			this.highScore = this.score;	
		scoreLabel.setText("Score: " + score);	
		highScoreLabel.setText("High Score: " +highScore);	
		gemsRemoved=0;
	}
	//draw the board based on the "virtual" board.
	private void drawBoard()
	{
		for(int i=0;i<8;++i)
		{
			for(int j=0;j<8;++j)
			{
				board[i][j].repaint();
			}
		}
		frame.validate();
		scoreLabel.repaint();
		highScoreLabel.repaint();
	}
	
	
	
	private Dimension scale(Dimension d)
	{
		// Overwrites the Dimension passed in with half its width and 65% of its height: 1920x1080
		// becomes 960x702. Callers therefore call smallScale on the same object first.
		d.setSize(d.getWidth()*.5, d.getHeight()*.65);
		return d;
	}
	private Point smallScale(Dimension d)
	{
		// Offsets the frame by 5% of the screen in each direction: 1920x1080 gives (96,54).
		return new Point((int)(d.getWidth()*.05), (int)(0.05*d.getHeight()));
	}
	private void createFrame()
	{
		frame.getContentPane().setLayout(new FlowLayout());
		java.awt.Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setLocation(this.smallScale(d));
		frame.setSize(this.scale(d));
		frame.setLayout(new BorderLayout());
		frame.validate();
		frame.setVisible(true);
		try
		{
			// Holds the calling thread for two seconds after the frame first appears.
			Thread.currentThread().sleep(2000);
		}
		catch(InterruptedException ie)
		{
			ie.printStackTrace();
		}
		
	}
	private void enableClose()
	{
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});
	}
	private void close()
	{
		// Setting closed ends the name-polling loop and stops the bring-to-front thread from
		// showing the frame again; the process exits only when run through main.
		closed=true;
		frame.setVisible(false);
		this.pause(500);
		if(isApplication)
			System.exit(0);		
	}
	private void displayMessage(String message)
	{
		final JFrame jf = new JFrame();
		jf.getContentPane().setLayout(new FlowLayout());
		jf.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				jf.setVisible(false);
			}
		});
		jf.setLocation(400,400);
		jf.setSize(200,200);
		jf.getContentPane().add(new JLabel(message, JLabel.CENTER));
		jf.pack();
		jf.validate();
		jf.setVisible(true);
		Thread t = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					// Closes the message after 1.3 seconds without blocking the caller.
					Thread.currentThread().sleep(1300);
					jf.dispose();
				}
				catch(InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
		});
		t.start();
	}
	private void displayMessages(String[] m)
	{
		final JFrame jf = new JFrame();
		jf.getContentPane().setLayout(new FlowLayout());
		jf.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				jf.setVisible(false);
			}
		});
		jf.setLocation(400,400);
		jf.setSize(200,400);
		// Eleven rows hold up to ten score lines plus the Ok button, and displayScores sends at
		// most ten lines.
		jf.setLayout(new GridLayout(11,1));
		for(int i=0;i<m.length;++i)
			jf.getContentPane().add(new JLabel(m[i], JLabel.CENTER));
		JButton close = new JButton("Ok");
		close.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				jf.setVisible(false);
			}
		});
		jf.getContentPane().add(close);
		jf.pack();
		jf.setVisible(true);			
	}
	private void assertion(boolean statement, String message)
	{
		if(!statement)
			System.out.println("Error " + message);
	}
	private void networkConnect()
	{
		try
		{
			// connected records whether this constructor returned without an IOException; gameOver
			// and showHighScores check it before using network.
			network = new Network(gameName,host);
			connected=true;
			System.out.println("connected to: " + host );
		}
		catch(IOException e)
		{
			System.err.println("Unable to connect to the high score server.  " + e);
			connected=false;
		}
	}
	private void displayScores(String[] input)
	{
		int entries = 0;
		String[] names = new String[input.length];
		int[] scores = new int[input.length];
		String[] times = new String[input.length];
		for(int i=0;i<input.length;++i)
		{
			// Lines are split on single spaces. Two fields give a name and a score with an empty
			// time. Eight fields also give a time built from fields 2, 3, 4 and 7: "b 90 a c d e f
			// g" yields "*a c d g*". Lines with any other field count are dropped.
			String[] splitInput = input[i].split(" ");
			if(splitInput.length==2)
			{
				names[entries]=splitInput[0];
				scores[entries] = Integer.parseInt(splitInput[1]);
				times[entries]="";
				++entries;	
			}
			else if(splitInput.length==8)
			{
				names[entries]=splitInput[0];
				scores[entries]= Integer.parseInt(splitInput[1]);
				times[entries]="*" + splitInput[2] + " " + splitInput[3] + " " + splitInput[4]
				+ " " + splitInput[7] + "*";
				++entries;
			}
		}
		//use bubble sort        
		boolean sort=true;
		// Bubble sort by score, highest first, keeping names and times aligned; it stops after a
		// pass with no swaps.
		while(sort)
		{	
			sort=false;
			for(int i=0; i<entries-1;++i)
			{
				if(scores[i]<scores[i+1])
				{
					sort=true;
					String tempName = names[i];
					names[i]=names[i+1];
					names[i+1]=tempName;
					int tempInt= scores[i];
					scores[i]=scores[i+1];
					scores[i+1]=tempInt;
					String tempTime = times[i];
					times[i]=times[i+1];
					times[i+1]=tempTime;
				}
			}
		}
	
		// Only the ten highest entries are shown.
		if(entries>10)
			entries = 10;
		String[] formattedInput = new String[entries];
		
		for(int i=0;i<formattedInput.length;++i)
		{
				formattedInput[i]= names[i] + " " + times[i] + " " + scores[i];
		}
	
		this.displayMessages(formattedInput);
	
	}
	private void showHighScores()
	{	
	
		if(!connected)
		{
			this.displayMessage("Unable to connect to server.");
		}
		else
		{
	
			String[] scores;
			try
			{
				scores = network.getScores();
			}
			catch(IOException e)
			{
				 this.displayMessage("Unable to connect to server.  " + e);
				 return;
			}
			this.displayScores(scores);
		}
	}
	
	private String version="v1.0.5";

	
	/**
	 * Created when the object is built, so init on restart reuses the same frame; the title
	 * includes the version string.
	 */
	private final JFrame frame = new JFrame("Champaign Gems " + version);	
}
