/*
 * Lays items out top to bottom and keeps a second list holding only the input fields. Focus
 * indexes that field list, not the items, and fire hands the focused field to its own editor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Items top to bottom; up and down move the focus over the fields, fire runs the focused one.
 */
public class FormScreen extends Screen {

	Vector fields = new Vector();
	private int focus;

	public void append(TextLabel item) {
		items.addElement(item);
		if (item instanceof InputField) {
			((InputField) item).form = this;
			fields.addElement(item);
		}
	}

	final void paintContent(Graphics g, int top, int width, int height) {
		int y = top + 2;
		for (int i = 0; i < items.size(); i++) {
			g.setColor(theme.getBorderColor());
			if (fields.indexOf(items.elementAt(i)) == focus) {
				g.setColor(theme.getFocusFillColor());
				g.fillRect(0, y, width, g.getFont().getHeight());
				g.setColor(theme.getHighlightColor());
			}
			// Each item returns the height it used, which moves the next item down.
			y += ((TextLabel) items.elementAt(i)).paint(g, y, width);
		}
	}

	final void onAction(int gameAction) {
		if (gameAction == UP && focus > 0) focus--;
		else if (gameAction == DOWN && focus < fields.size() - 1) focus++;
		else if (gameAction == FIRE && !fields.isEmpty()) ((InputField) fields.elementAt(focus)).startLoading();
	}

}
