/*
 * Text item on a form: fire opens a system TextBox holding the current text, OK copies the edited
 * string back, and any other command just returns to the form. The raw text is kept for sending,
 * while displayText holds what is painted, one star per character when constraints is 32.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Label and displayText; fire runs startLoading, here the phone's editor. 32: a password.
 */
public class InputField extends TextLabel implements CommandListener {

	public String displayText = "";
	FormScreen form;
	private String label;
	private int constraints;

	public void setLabel(String label) {
		this.label = label;
	}

	public void setConstraints(int constraints) {
		this.constraints = constraints;
	}

	public String getText() {
		return text;
	}

	public void startLoading() {
		// At most 64 characters can be edited.
		TextBox editor = new TextBox(label, text, 64, constraints == 32 ? TextField.PASSWORD : TextField.ANY);
		editor.addCommand(new Command(Screen.theme.getOkLabel(), Command.OK, 1));
		editor.addCommand(new Command(Screen.theme.getCancelLabel(), Command.CANCEL, 1));
		editor.setCommandListener(this);
		Display.getDisplay(Screen.midlet).setCurrent(editor);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command.getCommandType() == Command.OK) setText(((TextBox) displayable).getString());
		form.show();
	}

	public final void setText(String text) {
		this.text = text;
		displayText = "";
		// Rebuilt on every set, so "abc" as a password shows "***" while text keeps "abc".
		for (int i = 0; i < text.length(); i++) displayText += constraints == 32 ? '*' : text.charAt(i);
	}

	final String shownText() {
		return label + " " + displayText;
	}

}
