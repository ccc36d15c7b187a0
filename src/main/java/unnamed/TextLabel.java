/*
 * Plain text item that paints itself at a given y and returns the height it took, wrapping to the
 * width when layout is 1.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text on a FormScreen; layout 1 wraps it.
 */
public class TextLabel {

	String text = "";
	private int layout;

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public void setText(String text) {
		this.text = text;
	}

	String shownText() {
		return text;
	}

	int paint(Graphics g, int y, int width) {
		Font font = g.getFont();
		String s = shownText();
		int start = 0;
		int top = y;
		do {
			int end = s.length();
			// Shrinks the line until it fits width minus 4, keeping at least one character so a
			// too-wide character still moves on. Without layout 1, the whole text is one line.
			if (layout == 1) while (end > start + 1 && font.substringWidth(s, start, end - start) > width - 4) end--;
			g.drawSubstring(s, start, end - start, 2, y, Graphics.TOP | Graphics.LEFT);
			y += font.getHeight();
			start = end;
		} while (start < s.length());
		return y - top;
	}

}
