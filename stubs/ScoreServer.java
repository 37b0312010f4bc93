/*
 * Stand-in for the score server's CGI script /cgi-bin/cgilog.pl, which Network calls. It is not
 * the real server: it serves only that script, on loopback.
 * Run with the JDK's source launcher: java stubs/ScoreServer.java PORT
 * A GET with a query stores the query, %XX escapes decoded, as one line of scores.txt in the
 * working directory. A GET without one answers every stored line, one a line, as plain text.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class ScoreServer
{
	public static void main(String[] args) throws Exception
	{
		Path scores = Path.of("scores.txt");
		HttpServer server = HttpServer.create(
			new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/cgi-bin/cgilog.pl", exchange ->
		{
			// getQuery decodes the %XX escapes.
			String line = exchange.getRequestURI().getQuery();
			byte[] answer = new byte[0];
			if(line != null)
				Files.writeString(scores, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			else if(Files.exists(scores))
				answer = Files.readAllBytes(scores);
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			try(OutputStream out = exchange.getResponseBody())
			{
				out.write(answer);
			}
		});
		server.start();
		System.out.println("Score server stand-in on " + server.getAddress() + ", storing " + scores.toAbsolutePath());
	}
}
