/*
 * Runs one upload on its own thread. It streams the job's name, password and file into a POST to
 * the app property Upload-URL, then shows the server's UTF reply, or any exception, on an error
 * screen over the given screen.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Posts name, password (writeUTF) and file to Upload-URL; shows the answer (writeUTF) or the error.
 */
public final class Uploader extends Thread {

	private UploadJob job;
	private Screen screen;

	public Uploader(UploadJob job, Screen screen) {
		this.job = job;
		this.screen = screen;
	}

	public final void run() {
		try {
			InputStream file = Connector.openInputStream(job.path);
			HttpConnection http = (HttpConnection) Connector.open(Screen.midlet.getAppProperty("Upload-URL"));
			http.setRequestMethod(HttpConnection.POST);
			DataOutputStream out = http.openDataOutputStream();
			out.writeUTF(job.name);
			out.writeUTF(job.password);
			byte[] buffer = new byte[1024];
			for (int n; (n = file.read(buffer)) > 0; ) out.write(buffer, 0, n);
			file.close();
			// Closing the output ends the body before the response code is asked for.
			out.close();
			// A refusal becomes an exception, e.g. "403 wrong password", which the catch shows.
			if (http.getResponseCode() != HttpConnection.HTTP_OK) throw new IOException(http.getResponseCode() + " " + http.getHeaderField("Reason"));
			new ErrorScreen(screen, "Thành công", http.openDataInputStream().readUTF()).show();
			http.close();
		} catch (Exception e) {
			new ErrorScreen(screen, e.toString()).show();
		}
	}

}
