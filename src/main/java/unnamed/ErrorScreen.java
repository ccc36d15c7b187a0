package unnamed;

/**
 * Shows a message under the title "Lỗi". The left soft key returns to backScreen and does nothing
 * when backScreen is null.
 */
public final class ErrorScreen extends FormScreen {

	private Screen backScreen;
	private TextLabel messageForm = new TextLabel();

	public ErrorScreen(Screen backScreen, String message) {
		buildErrorForm(backScreen, "Lỗi", message);
	}

	public ErrorScreen(Screen backScreen, String title, String message) {
		buildErrorForm(backScreen, title, message);
	}

	private void buildErrorForm(Screen backScreen, String title, String message) {
		setTitle(title);
		this.messageForm.setLayout(1);
		this.messageForm.setText(message);
		append(this.messageForm);
		setSoftKeys("Quay lại", null);
		this.backScreen = backScreen;
	}

	public final void onLeftSoftKey() {
		if (backScreen != null) backScreen.show();
	}

	public final void onShow() {
		super.onShow();
	}

}
