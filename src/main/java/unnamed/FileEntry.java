/*
 * Turns a picked chooser row into an action. ".." climbs to the parent folder or back to the root
 * list, a name ending in "/" opens that folder, and any other name becomes the chosen file and
 * returns to the chooser's parent screen. Each step reads or replaces the chooser's shared
 * FileConnection. Any exception ends on an error screen over that parent.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * A name in FileChooser's list: a folder (ending in "/") opens, ".." goes up, a file is picked.
 */
public final class FileEntry {

	final String name;
	private FileChooser chooser;
	private FileChooser field;

	public FileEntry(FileChooser chooser, String name, FileChooser field) {
		this.chooser = chooser;
		this.name = name;
		this.field = field;
	}

	void select() {
		FileConnection connection = FileChooser.getConnection(chooser);
		try {
			if (name.equals("..")) {
				String path = connection.getPath();
				if (FileChooser.getRoots(chooser).contains(path + connection.getName())) FileChooser.loadRootsOf(chooser);
				else open("file://" + path);
			} else if (name.endsWith("/")) {
				open((connection == null ? "file:///" : connection.getURL()) + name);
			} else {
				FileChooser.setSelectedPath(chooser, connection.getURL() + name);
				field.displayText = FileChooser.setSelectedName(chooser, name);
				FileChooser.getParentScreen(chooser).show();
			}
		} catch (Exception e) {
			new ErrorScreen(FileChooser.getParentScreen(chooser), e.getMessage()).show();
		}
	}

	private void open(String url) throws Exception {
		// The new read-only connection replaces the chooser's current one before the listing is
		// reloaded from it.
		FileChooser.setConnection(chooser, (FileConnection) Connector.open(url, Connector.READ));
		FileChooser.loadDirectoryOf(chooser);
	}

}
