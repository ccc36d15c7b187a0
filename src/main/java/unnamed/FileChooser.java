/*
 * Lets the user pick a file by browsing the device file system through the JSR-75 FileConnection
 * API, drawing each level as a ListScreen. startLoading lists the roots on a new thread, and
 * loadDirectory lists whatever the shared connection points at. A null connection marks the root
 * level, and loadDirectory needs a non-null one. The static accessors let code holding a chooser
 * read and replace the connection, run either loader and record selectedPath and selectedName.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Graphics;

public final class FileChooser extends InputField {

	/**
	 * Stays null until set through setSelectedPath; UploadScreen treats null as no file chosen.
	 */
	public String selectedPath;
	public String selectedName;

	private Screen parentScreen;
	private ListScreen fileList;

	/**
	 * Cached root paths, each prefixed with "/". The list is filled only while empty, so later
	 * loadRoots calls reuse the first listing.
	 */
	private Vector roots =
		new Vector();
	/**
	 * Null while the root list is shown; loadDirectory lists the directory this connection points
	 * at.
	 */
	private FileConnection connection = null;
	private Enumeration fileNames;

	public FileChooser(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}

	private void loadRoots() {
		if (roots.isEmpty()) {
			// Lay danh sach cac roots
			try {
				Enumeration rootsEnumeration =
						FileSystemRegistry.listRoots();
				while (rootsEnumeration.hasMoreElements()) {
					String root = (String) rootsEnumeration.nextElement();
					roots.addElement("/" + root);
				}
			} catch (Exception e) {
				// A failed root listing shows an error that leads back to the parent screen and
				// skips building the list.
				new ErrorScreen(parentScreen, e.getMessage()).show();
				return;
			}
		}

		// The index argument becomes the row type. Type 1 marks a directory and gets an arrow;
		// type 2 is the ".." row and type 0 a file, and both are drawn without an arrow.
		fileList = new ListScreen("Chọn File", parentScreen) {
			public final void addEntry(FileEntry item, final int index) {
				addItem(new ListItem(item) {
					public int itemType = 0;

					{
						itemType = index;
					}

					public final void paint(Graphics g, Theme theme, int width, int height, boolean isSelected) {
						g.setColor(isSelected ?
								theme.getFocusFillColor() :
								theme.getBackgroundColor());
						g.fillRect(0, 0, width, height);

						int[] iconSize = getIconSize(theme);

						// Muc noi dung
						int contentWidth = width - 3 * 3 - iconSize[0];
						// Content width leaves three 3-pixel gaps plus the icon width: width 176
						// with icon width 8 gives 176 - 9 - 8 = 159. The content is then centered
						// vertically, so height 30 with content height 14 starts at y 8.
						int[] size = measureContent(theme, contentWidth, height);
						int contentHeight = size[1];
						drawContent(g, theme, 3, (height - contentHeight) / 2, contentWidth, contentHeight, isSelected);

						if (itemType == 1) {
							// muc thu muc
							int l = iconSize[1]; // chieu dai tam giac
							// Forces an odd side length: 10 becomes 9, so the corners sit at y and
							// y + 9 and the tip at y + 9 / 2 + 1 = y + 5.
							if (l % 2 == 0) l--;
							int h = iconSize[0]; // chieu cao tam giac
							// Right-aligns the triangle inside a 3-pixel margin, with its point
							// facing right.
							int x = width - 3 - h;
							int y = (height - l) / 2;
							g.setColor(isSelected ?
									theme.getHighlightColor() :
									theme.getBorderColor());
							g.fillTriangle(x, y, x, y + l, x + h, y + l / 2 + 1);
						}
					}
				});
			}
		};

		for (Enumeration e = roots.elements(); e.hasMoreElements(); ) {
			String path = (String) e.nextElement();
			// substring(1) strips the "/" added while caching, and every root is added as a
			// directory row.
			fileList.addEntry(new FileEntry(this, path.substring(1), this), 1);
		}
		// Hien thi ket qua
		connection = null;
		// The connection is cleared just before, so a null connection marks the root level by the
		// time the list appears.
		fileList.show();
	}

	private void loadDirectory() {
		// Row rendering repeats loadRoots' version line for line, so a change to one must be made
		// to both.
		fileList = new ListScreen("Chọn File", parentScreen) {
			public final void addEntry(FileEntry item, final int index) {
				addItem(new ListItem(item) {
					public int itemType = 0;

					{
						itemType = index;
					}

					public final void paint(Graphics g, Theme theme, int width, int height, boolean isSelected) {
						g.setColor(isSelected ?
								theme.getFocusFillColor() :
								theme.getBackgroundColor());
						g.fillRect(0, 0, width, height);

						int[] iconSize = getIconSize(theme);

						// Muc noi dung
						int contentWidth = width - 3 * 3 - iconSize[0];
						int[] size = measureContent(theme, contentWidth, height);
						int contentHeight = size[1];
						drawContent(g, theme, 3, (height - contentHeight) / 2, contentWidth, contentHeight, isSelected);

						if (itemType == 1) {
							// muc thu muc
							int l = iconSize[1]; // chieu dai tam giac
							if (l % 2 == 0) l--;
							int h = iconSize[0]; // chieu cao tam giac
							int x = width - 3 - h;
							int y = (height - l) / 2;
							g.setColor(isSelected ?
									theme.getHighlightColor() :
									theme.getBorderColor());
							g.fillTriangle(x, y, x, y + l, x + h, y + l / 2 + 1);
						}
					}
				});
			}
		};

		// Any exception, including the NullPointerException from a null connection, ends the
		// listing and shows an error instead of the list.
		try {
			// Hien thi nut dau tien quay lai thu muc
			fileList.addEntry(new FileEntry(this, "..", this), 2);

			// list cac thu muc
			fileNames = connection.list("*", false);
			while (fileNames.hasMoreElements()) {
				String fileName = (String) fileNames.nextElement();
				// list("*", false) returns every entry except hidden ones, and names ending in "/"
				// are directories.
				if (fileName.endsWith("/")) {
					// la thu muc
					fileList.addEntry(new FileEntry(this, fileName, this), 1);
					continue;
				}
				// la file
				fileList.addEntry(new FileEntry(this, fileName, this), 0);
			}
			fileList.show();
		} catch (Exception e) {
			new ErrorScreen(parentScreen, e.getMessage()).show();
		}
	}

	public final void startLoading() {
		// Runs loadRoots on a new thread so the root listing and list building happen off the
		// caller's thread.
		new Thread(new Runnable() {
			public final void run() {
				loadRoots();
			}
		}).start();
	}

	// Accessors used by FileEntry
	public static void loadRootsOf(FileChooser chooser) {
		chooser.loadRoots();
	}

	public static FileConnection getConnection(FileChooser chooser) {
		return chooser.connection;
	}

	/**
	 * Setters return the value passed, so a caller can assign and use it in one expression.
	 */
	public static FileConnection setConnection(FileChooser chooser, FileConnection connection) {
		chooser.connection = connection;
		return connection;
	}

	public static void loadDirectoryOf(FileChooser chooser) {
		chooser.loadDirectory();
	}

	public static Vector getRoots(FileChooser chooser) {
		return chooser.roots;
	}

	public static String setSelectedName(FileChooser chooser, String selectedName) {
		chooser.selectedName = selectedName;
		return selectedName;
	}

	public static String setSelectedPath(FileChooser chooser, String selectedPath) {
		chooser.selectedPath = selectedPath;
		return selectedPath;
	}

	public static String getSelectedName(FileChooser chooser) {
		return chooser.selectedName;
	}

	public static Screen getParentScreen(FileChooser chooser) {
		return chooser.parentScreen;
	}

}
