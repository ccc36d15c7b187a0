/*
 * Holds the file URL to read, the name sent with it, and the password for one upload.
 */
package unnamed;

/**
 * What one upload sends.
 */
public final class UploadJob {

	final String path;
	final String name;
	final String password;

	public UploadJob(String path, String name, String password) {
		this.path = path;
		this.name = name;
		this.password = password;
	}

}
