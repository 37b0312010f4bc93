import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.After;

/**
 * Plays a game through its windows: starts Gems as main or a page does, answers the name prompt,
 * presses gems and buttons, and reads labels. Also runs the score server stand-in.
 */
public abstract class Play
{
	protected Gems gems;
	protected Path scoreDir;
	private Process scoreServer;

	@After
	public void stop() throws Exception
	{
		if(scoreServer != null)
			scoreServer.destroy();
		// Keeps the game's bring-to-front thread from showing the frame again.
		if(gems != null)
			set("closed", true);
		SwingUtilities.invokeAndWait(() -> { for(Window w : Window.getWindows()) w.dispose(); });
	}

	/** Starts the game as main does, with the score server at host. */
	protected void start(String host) throws Exception
	{
		Field hostField = Gems.class.getDeclaredField("host");
		hostField.setAccessible(true);
		hostField.set(null, host);
		gems = new Gems();
		set("isApplication", true);
		new Thread(gems::init).start();
	}
	/** Starts a game with no score server and answers the prompt with Ann. */
	protected void play() throws Exception
	{
		start("localhost:" + freePort());
		answer("Ann", true);
	}
	/** Answers the name prompt with Enter, or with Ok, and waits until play starts. */
	protected void answer(String name, boolean enter) throws Exception
	{
		waitFor(() -> !find(frame(), DialoguePanel.class).isEmpty());
		DialoguePanel prompt = find(frame(), DialoguePanel.class).get(0);
		TextField field = find(prompt, TextField.class).get(0);
		Button ok = find(prompt, Button.class).get(0);
		SwingUtilities.invokeAndWait(() ->
		{
			field.setText(name);
			// Enter goes straight to the field's listener, as key events follow the focus.
			if(enter)
				field.getKeyListeners()[0].keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			else
				ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "Ok"));
		});
		waitFor(() -> (Boolean) get("started"));
	}
	/** Refills with the colours 0, 1, 2 ... in turn, so no refill makes a run. */
	protected void countedRefill() throws Exception
	{
		set("generator", new Random()
		{
			public int nextInt(int bound)
			{
				return next++ % bound;
			}
			int next = 0;
		});
	}
	/**
	 * Colours the board (2*row+column)%6: no pair lies in a row, a column or a / diagonal, so
	 * there is no move and yellow (6) is left free. The cells given come after, in yellow.
	 */
	protected void position(int... yellowCells)
	{
		for(Gem g : find(frame(), Gem.class))
			g.setColor((2 * g.row + g.column) % 6);
		for(int i = 0; i < yellowCells.length; i += 2)
			gem(yellowCells[i], yellowCells[i + 1]).setColor(6);
	}
	/** Scores 30 by making three in row 1, with a move left at the bottom right. */
	protected void scoreThree() throws Exception
	{
		countedRefill();
		position(1, 0, 1, 1, 2, 2, 7, 6, 7, 7, 6, 5);
		press(2, 2);
		press(1, 2);
	}
	protected Gem gem(int row, int column)
	{
		for(Gem g : find(frame(), Gem.class))
			if(g.row == row && g.column == column)
				return g;
		throw new AssertionError("no gem at " + row + "," + column);
	}
	protected void press(int row, int column) throws Exception
	{
		Gem g = gem(row, column);
		SwingUtilities.invokeAndWait(() -> g.dispatchEvent(
			new MouseEvent(g, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}
	protected static void click(Container in, String text) throws Exception
	{
		for(AbstractButton b : find(in, AbstractButton.class))
			if(b.getText().equals(text))
			{
				SwingUtilities.invokeAndWait(b::doClick);
				return;
			}
		throw new AssertionError("no button " + text);
	}
	/** The board's colours, a letter a gem, row by row. */
	protected String colours()
	{
		StringBuilder s = new StringBuilder();
		for(int i = 0; i < 8; ++i)
			for(int j = 0; j < 8; ++j)
				s.append(gem(i, j).getChar());
		return s.toString();
	}
	protected String label(String start)
	{
		for(String text : labels(frame()))
			if(text.startsWith(start))
				return text;
		return null;
	}
	protected JFrame frame()
	{
		return (JFrame) get("frame");
	}
	/** The showing windows that hold a label starting with text. */
	protected static List<Window> windows(String text)
	{
		List<Window> found = new ArrayList<>();
		for(Window w : Window.getWindows())
			if(w.isShowing() && labels(w).stream().anyMatch(l -> l.startsWith(text)))
				found.add(w);
		return found;
	}
	protected static List<String> labels(Container in)
	{
		List<String> texts = new ArrayList<>();
		for(JLabel l : find(in, JLabel.class))
			texts.add(l.getText());
		return texts;
	}
	protected static <T> List<T> find(Container in, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		for(Component c : in.getComponents())
		{
			if(type.isInstance(c))
				found.add(type.cast(c));
			if(c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for(int i = 0; i < 200 && !condition.getAsBoolean(); ++i)
			Thread.sleep(50);
		if(!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}
	/** Starts stubs/ScoreServer.java in a new folder, as the README does, and gives its host. */
	protected String scoreServer() throws Exception
	{
		scoreDir = Files.createTempDirectory("scores");
		String java = ProcessHandle.current().info().command().get();
		scoreServer = new ProcessBuilder(java, Path.of("stubs/ScoreServer.java").toAbsolutePath().toString(),
			"" + freePort()).directory(scoreDir.toFile()).redirectErrorStream(true).start();
		String started = new BufferedReader(new InputStreamReader(scoreServer.getInputStream())).readLine();
		return "localhost:" + started.replaceAll(".*:(\\d+),.*", "$1");
	}
	protected static int freePort() throws Exception
	{
		try(ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}
	protected Object get(String name)
	{
		try
		{
			Field f = Gems.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(gems);
		}
		catch(ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
	protected void set(String name, Object value) throws Exception
	{
		Field f = Gems.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(gems, value);
	}
}
