/*
 * Shows a message on a form whose only labelled soft key returns to a given screen. Both
 * constructors go through buildErrorForm, and the two-argument one supplies a fixed default title.
 */
package unnamed;

public final class ErrorScreen extends FormScreen {

	private Screen backScreen;
	private TextLabel messageLabel = new TextLabel();

	public ErrorScreen(Screen backScreen, String message) {
		buildErrorForm(backScreen, "Lỗi", message);
	}

	public ErrorScreen(Screen backScreen, String title, String message) {
		buildErrorForm(backScreen, title, message);
	}

	private void buildErrorForm(Screen backScreen, String title, String message) {
		setTitle(title);
		this.messageLabel.setLayout(1);
		this.messageLabel.setText(message);
		append(this.messageLabel);
		setSoftKeys("Quay lại", null);
		this.backScreen = backScreen;
	}

	/**
	 * With a null back screen the key press does nothing, so this form stays shown.
	 */
	public final void onLeftSoftKey() {
		if (backScreen != null) backScreen.show();
	}

	public final void onShow() {
		super.onShow();
	}

}
