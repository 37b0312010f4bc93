import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ScoresTest
	extends Play
{
	@Test
	public void gameOverSendsNameScoreAndDate() throws Exception
	{
		start(scoreServer());
		answer("Ann", true);
		scoreThree();
		position();
		press(0, 0);
		List<String> lines = Files.readAllLines(scoreDir.resolve("scores.txt"));
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches("Ann 30 \\w{3} \\w{3} \\d\\d \\d\\d:\\d\\d:\\d\\d \\S+ \\d{4}"));
	}

	@Test
	public void highScoresShowTopTenSortedWithDates() throws Exception
	{
		String host = scoreServer();
		List<String> stored = new ArrayList<>();
		for(int score = 10; score <= 110; score += 10)
			stored.add("p" + score + " " + score + " Mon Jan 05 10:00:00 UTC 2026");
		stored.add("zed 55");
		Files.write(scoreDir.resolve("scores.txt"), stored);
		start(host);
		answer("Ann", true);
		click(frame(), "All time high scores");
		Window shown = windows("p110").get(0);
		List<String> expected = new ArrayList<>();
		for(int score = 110; score >= 60; score -= 10)
			expected.add("p" + score + " *Mon Jan 05 2026* " + score);
		expected.add("zed  55");
		for(int score = 50; score >= 30; score -= 10)
			expected.add("p" + score + " *Mon Jan 05 2026* " + score);
		assertEquals(expected, labels(shown));
	}

	@Test
	public void highScoresWithNoServerSayUnableToConnectAndPlayGoesOn() throws Exception
	{
		play();
		click(frame(), "All time high scores");
		assertEquals(1, windows("Unable to connect to server.").size());
		scoreThree();
		assertEquals("Score: 30", label("Score"));
	}
}
