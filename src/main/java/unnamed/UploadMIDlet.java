package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Start class (MIDlet-1): shows the upload screen.
 */
public final class UploadMIDlet extends MIDlet {

	public final void startApp() {
		Screen.midlet = this;
		new UploadScreen(this).show();
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
	}

}
