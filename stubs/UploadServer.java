// Stand-in for the upload server, which can't be had here. Start: java stubs/UploadServer.java
// PORT FOLDER PASSWORD. Stores each upload in FOLDER if the password matches; else 403, with Reason.
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class UploadServer {

	public static void main(String[] args) throws Exception {
		Path folder = Files.createDirectories(Path.of(args[1]));
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/upload", exchange -> {
			DataInputStream in = new DataInputStream(exchange.getRequestBody());
			String name = in.readUTF();
			String answer = "wrong password";
			if (in.readUTF().equals(args[2])) {
				byte[] data = in.readAllBytes();
				Files.write(folder.resolve(name), data);
				answer = name + ": " + data.length + " bytes";
				exchange.sendResponseHeaders(200, 0);
			} else {
				exchange.getResponseHeaders().set("Reason", answer);
				exchange.sendResponseHeaders(403, 0);
			}
			new DataOutputStream(exchange.getResponseBody()).writeUTF(answer);
			exchange.close();
		});
		server.start();
		System.out.println("Listening on " + args[0]);
	}

}
