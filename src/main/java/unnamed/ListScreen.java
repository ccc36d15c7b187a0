/*
 * Scrolling list of rows for picking a file entry. Up and down move the selection within the list,
 * fire or the right soft key calls select on that row's entry, and the left soft key shows the
 * screen passed in. Subclasses supply addEntry.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * ListItems one under the other; fire or OK picks one, "Huỷ" goes back.
 */
public abstract class ListScreen extends Screen {

	private Screen backScreen;
	private int selected;
	private int scroll;

	public ListScreen(String title, Screen backScreen) {
		setTitle(title);
		setSoftKeys(theme.getCancelLabel(), theme.getOkLabel());
		this.backScreen = backScreen;
	}

	public abstract void addEntry(FileEntry item, int index);

	public void addItem(ListItem item) {
		items.addElement(item);
	}

	public final void onLeftSoftKey() {
		backScreen.show();
	}

	public final void onRightSoftKey() {
		onAction(FIRE);
	}

	final void onAction(int gameAction) {
		if (gameAction == UP && selected > 0) selected--;
		else if (gameAction == DOWN && selected < items.size() - 1) selected++;
		else if (gameAction == FIRE && selected < items.size()) ((ListItem) items.elementAt(selected)).entry.select();
	}

	final void paintContent(Graphics g, int top, int width, int height) {
		int rowHeight = g.getFont().getHeight() + 4;
		int rows = height / rowHeight;
		if (selected < scroll) scroll = selected;
		// Scroll follows the selection. With 20-pixel rows in 100 pixels, five rows fit, so
		// selecting index 7 from scroll 0 sets scroll to 3 and shows rows 3 to 7.
		if (selected >= scroll + rows) scroll = selected - rows + 1;
		for (int i = scroll; i < items.size() && i < scroll + rows; i++) {
			int y = top + (i - scroll) * rowHeight;
			// Each row is painted at its own origin and clipped to its own height.
			g.translate(0, y);
			g.setClip(0, 0, width, rowHeight);
			((ListItem) items.elementAt(i)).paint(g, theme, width, rowHeight, i == selected);
			g.translate(0, -y);
		}
	}

}
