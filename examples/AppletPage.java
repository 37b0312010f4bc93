/*
 * Example of a page hosting Gems as an applet. No applet host runs on this JDK, so this does the
 * page's part and no more: the Host parameter is the first argument, the code base is the working
 * directory, and images are loaded through the Toolkit. It calls init and then start, as a browser
 * would.
 * Run after mvn package: java -cp target/gems.jar examples/AppletPage.java localhost:PORT
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletPage
	implements AppletStub, AppletContext
{
	public static void main(String[] args)
	{
		Gems gems = new Gems();
		gems.setStub(new AppletPage(args[0]));
		gems.init();
		gems.start();
	}
	public AppletPage(String host)
	{
		this.host = host;
	}
	public String getParameter(String name)
	{
		return name.equals("Host") ? host : null;
	}
	public URL getCodeBase()
	{
		try
		{
			return new File(".").getAbsoluteFile().toURI().toURL();
		}
		catch(MalformedURLException e)
		{
			throw new IllegalStateException(e);
		}
	}
	public URL getDocumentBase()
	{
		return getCodeBase();
	}
	public AppletContext getAppletContext()
	{
		return this;
	}
	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}
	public boolean isActive()
	{
		return true;
	}
	// Not called by Gems.
	public void appletResize(int width, int height) {}
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }

	private final String host;
}
