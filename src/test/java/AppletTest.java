import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

public class AppletTest
	extends Play
{
	@Test
	public void appletReachesItsHostAndClosingKeepsTheJvm() throws Exception
	{
		String host = scoreServer();
		gems = new Gems();
		gems.setStub(new AppletPage(host));
		new Thread(() -> { gems.init(); gems.start(); }).start();
		answer("Ann", true);
		position();
		press(0, 0);
		List<String> lines = Files.readAllLines(scoreDir.resolve("scores.txt"));
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).startsWith("Ann 0 "));
		frame().dispatchEvent(new WindowEvent(frame(), WindowEvent.WINDOW_CLOSING));
		assertFalse(frame().isShowing());
	}
}
