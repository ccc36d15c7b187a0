/*
 * Base for chooser rows. Subclasses paint the row, and the default measure and draw steps size and
 * write the entry's name in the default font.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A ListScreen row that shows a FileEntry's name.
 */
public abstract class ListItem {

	final FileEntry entry;

	public ListItem(FileEntry entry) {
		this.entry = entry;
	}

	public abstract void paint(Graphics g, Theme theme, int width, int height, boolean isSelected);

	// {width, length} of the folder arrow
	public int[] getIconSize(Theme theme) {
		return new int[] {8, 9};
	}

	public int[] measureContent(Theme theme, int width, int height) {
		Font font = Font.getDefaultFont();
		// The width is capped at the row width, and the height is one font line.
		return new int[] {Math.min(font.stringWidth(entry.name), width), font.getHeight()};
	}

	public void drawContent(Graphics g, Theme theme, int x, int y, int width, int height, boolean isSelected) {
		g.setColor(isSelected ? theme.getHighlightColor() : theme.getBorderColor());
		g.drawString(entry.name, x, y, Graphics.TOP | Graphics.LEFT);
	}

}
