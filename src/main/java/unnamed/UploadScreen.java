/*
 * Builds the main form with a file chooser and a password field. The left soft key ends the MIDlet
 * through notifyDestroyed, and the right one starts an upload of the chosen file.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public final class UploadScreen extends FormScreen {

	private MIDlet midlet;
	private InputField passwordField;
	private FileChooser fileChooser;
	private Uploader uploader;

	public UploadScreen(MIDlet midlet) {
		this.midlet = midlet;
		setTitle("Bin chúc all vui vẻ ^^");
		setSoftKeys("Thoát", "Upload");

		fileChooser = new FileChooser(this);
		fileChooser.setLabel("Chọn File:");
		fileChooser.displayText = "...";
		append(fileChooser);

		passwordField = new InputField();
		passwordField.setLabel("Mật khẩu:");
		passwordField.setConstraints(32);
		append(passwordField);
	}

	public final void onLeftSoftKey() {
		midlet.notifyDestroyed();
	}

	public final void onRightSoftKey() {
		// Uploading needs a chosen path. The file name and the password text go to UploadJob with
		// it, and this screen is handed to Uploader.
		if (fileChooser.selectedPath != null) {
			uploader = new Uploader(new UploadJob(fileChooser.selectedPath, fileChooser.selectedName, passwordField.getText()), this);
			uploader.start();
		} else {
			new ErrorScreen(this, "Tập tin không được chọn").show();
		}
	}

}
