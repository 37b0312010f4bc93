/*
 * Reports and fetches game scores over HTTP from a CGI script on a configurable host. sendScore
 * builds one space-separated line of name, score and current time, which cgiSend URL-encodes into
 * the query string of a GET request. getScores calls cgiRequest, which sends a GET to the same
 * script with no query and splits the reply body into lines. host and game are static, so the
 * constructors overwrite state shared by every instance and by the static methods.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class Network {
	public Network(String game) throws IOException {
		this.game = game;
		}
	/**
	 * Because host is static, this constructor changes the target host for every Network object
	 * and for direct calls to cgiSend and cgiRequest.
	 */
	public Network(String game, String host) throws IOException {
		this.game = game;
		this.host = host;
		}
	
	private String getLocalIP(){
		String address;
		 byte[] ip;
		    try {
		      ip = InetAddress.getLocalHost().getAddress();
		    } catch (UnknownHostException e) {
		      // An unresolvable local host yields an empty string rather than an exception.
		      return "";
		    }
		    address = "";
		    for (int i = 0; i < ip.length; i++) {
		      if (i > 0) {
		        address = (address + '.');
		      }
		      // Masking with 255 turns Java's signed byte into 0..255, so byte -64 prints as 192
		      // rather than -64.
		      address = (address + (ip[i]&255));
		    }
		    return address;
		  }
	
	private static String stringReplace(String text, String pattern, String replacement) {
		// pattern is read as a regular expression. Trailing empty pieces are dropped, so trailing
		// separators vanish.
		String[] words = text.split(pattern);
		String res = "";
		for( int i =0; i<words.length-1;i++)
			res=res+words[i]+replacement;
		return res+words[words.length-1];
		}
	public static void cgiSend(String param) throws IOException {

        URL url;
        // Escaped as a query value, spaces as %20: "bob & co 42" becomes "bob%20%26%20co%2042".
        param = stringReplace(URLEncoder.encode(param, StandardCharsets.UTF_8),"\\+", "%20");

		System.out.print("in cgiSend ");
        System.out.println("sending : http://"+host+"/cgi-bin/cgilog.pl?"+param);
        try {
            url = new URL("http://"+host+"/cgi-bin/cgilog.pl?"+param);
            URLConnection connection = url.openConnection();
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(
                    		connection.getInputStream()))) {
                String inputLine;
                // The reply body is only echoed to standard output; nothing is returned to the
                // caller.
                while ((inputLine = in.readLine()) != null) 
                    System.out.println(inputLine);
            }
        } catch (IOException ioe) {
            System.err.println(ioe.getMessage());
            throw ioe;
        }

	}
	public static String cgiRequest() throws IOException {
        URL url;
		String response="";
		System.out.print("in cgiRequest ");
        System.out.println("sending : http://"+host+"/cgi-bin/cgilog.pl");
        try {
            url = new URL("http://"+host+"/cgi-bin/cgilog.pl");
            URLConnection connection = url.openConnection();
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(
                    		connection.getInputStream()))) {
                String inputLine;
                while ((inputLine = in.readLine()) != null)
                	response=response+inputLine+'\n';
            }
        } catch (IOException ioe) {
            System.err.println(ioe.getMessage());
            throw ioe;
        }
        return response;
	}
	public void sendScore(String name, int score) throws IOException {
		cgiSend(name+" "+score+" "+new Date());		
	}
	public String[] getScores() throws IOException {
		return cgiRequest().split("\n");
	}
	private Socket clientSocket = null;
	private static String host = "scores.example";
	private static final int port = 22;
	private static String game = null;
}
