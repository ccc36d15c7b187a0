/*
 * Base full-screen canvas. paint fills the background, has the subclass draw its content between a
 * title bar and a soft-key bar, and then draws both bars on top. Key presses go to the soft-key
 * hooks or, as a game action, to onAction, and every key is followed by a repaint. The MIDlet and
 * the theme are static and shared.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Full-screen page: title, content, soft keys (-6, -7).
 */
public abstract class Screen extends Canvas {

	// set at start
	static MIDlet midlet;
	static ColorTheme theme = new ColorTheme();
	String leftKey;
	String rightKey;
	Vector items = new Vector();

	public Screen() {
		setFullScreenMode(true);
	}

	public void show() {
		onShow();
		// onShow runs before the screen becomes current, so content can be refreshed first.
		Display.getDisplay(midlet).setCurrent(this);
	}

	public void onShow() {
	}

	public void onLeftSoftKey() {
	}

	public void onRightSoftKey() {
	}

	public void setSoftKeys(String left, String right) {
		leftKey = left;
		rightKey = right;
	}

	abstract void paintContent(Graphics g, int top, int width, int height);

	abstract void onAction(int gameAction);

	protected final void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		int bar = g.getFont().getHeight() + 2;
		g.setColor(theme.getBackgroundColor());
		g.fillRect(0, 0, w, h);
		// Content is drawn first and the clip is reset afterwards, so the bars cover anything
		// painted past the content area.
		paintContent(g, bar, w, h - 2 * bar);
		g.setClip(0, 0, w, h);
		g.setColor(theme.getFocusFillColor());
		g.fillRect(0, 0, w, bar);
		g.fillRect(0, h - bar, w, bar);
		g.setColor(theme.getHighlightColor());
		g.drawString(getTitle(), w / 2, 1, Graphics.TOP | Graphics.HCENTER);
		if (leftKey != null) g.drawString(leftKey, 2, h - 1, Graphics.BOTTOM | Graphics.LEFT);
		if (rightKey != null) g.drawString(rightKey, w - 2, h - 1, Graphics.BOTTOM | Graphics.RIGHT);
	}

	protected final void keyPressed(int keyCode) {
		if (keyCode == -6) onLeftSoftKey();
		else if (keyCode == -7) onRightSoftKey();
		else onAction(getGameAction(keyCode));
		repaint();
	}

}
