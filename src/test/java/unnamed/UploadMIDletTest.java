/*
 * Starts the MIDlet in a headless emulator with a temporary home, a file-system root and a local
 * upload server, then drives the screens by key presses and reads back what they show. Before each
 * test, a fresh UploadScreen is shown. next polls for a changed screen, press sends keys and
 * waits, and text flattens a screen's title and items for comparison. Last, the MIDlet is quit
 * from its first screen.
 */
package unnamed;

import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class UploadMIDletTest {

	static File home;
	static File root;
	static Process server;
	static Screen first;
	/**
	 * JUnit builds a new instance per test, so each test gets its own screen, chooser and password
	 * field.
	 */
	UploadScreen screen = new UploadScreen(Screen.midlet);
	FileChooser chooser = (FileChooser) screen.fields.elementAt(0);
	InputField password = (InputField) screen.fields.elementAt(1);

	@BeforeClass
	public static void start() throws Exception {
		// Binding port 0 and then closing the socket yields a free port number for the server and
		// for Upload-URL.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		int port = socket.getLocalPort();
		System.setProperty("java.awt.headless", "true");
		home = Files.createTempDirectory("home").toFile();
		// Pointing user.home at the temp folder places the emulator's root1 under it.
		System.setProperty("user.home", home + "");
		root = new File(home, ".microemulator/filesystem/root1");
		new File(root, "dir").mkdirs();
		File jad = new File(home, "jad");
		Files.write(jad.toPath(), ("Upload-URL: http://localhost:" + port + "/upload\n").getBytes());
		Headless.main(new String[] {"--impl", "org.microemu.cldc.file.FileSystem", "--appclassloader", "system",
				"--propertiesjad", jad + "", "unnamed.UploadMIDlet"});
		first = (Screen) next(null);
		Files.write(new File(root, "dir/ảnh.bin").toPath(), new byte[] {0, 1, -1});
		server = new ProcessBuilder("java", "stubs/UploadServer.java", "" + port, home + "/up", "mật khẩu").start();
		// Reading one byte blocks until the server prints that it is listening.
		server.getInputStream().read();
	}

	// last: "Thoát" ends the MIDlet
	@AfterClass
	public static void thoatEndsTheMidlet() throws Exception {
		server.destroy();
		first.keyPressed(-6);
		// Ending the MIDlet replaces the emulator's current one, so it no longer matches the one
		// set at start.
		assertNotSame(Screen.midlet, MIDletBridge.getCurrentMIDlet());
	}

	static Displayable next(Displayable from) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, before failing with the screen it
		// waited to leave.
		for (int i = 0; i < 100; i++) {
			Displayable current = Display.getDisplay(Screen.midlet).getCurrent();
			if (current != null && current != from) return current;
			Thread.sleep(50);
		}
		throw new AssertionError(from);
	}

	// downs, then a game action or a key code
	static Displayable press(Displayable screen, int downs, int key) throws Exception {
		Screen s = (Screen) screen;
		for (int i = 0; i < downs; i++) s.keyPressed(s.getKeyCode(DOWN));
		// Negative keys such as -6 and -7 are sent as raw soft-key codes, other values as game
		// actions.
		s.keyPressed(key < 0 ? key : s.getKeyCode(key));
		return next(screen);
	}

	static String text(Displayable screen) {
		String text = screen.getTitle() + ":";
		for (Object item : ((Screen) screen).items) text += " " + (item instanceof ListItem ? ((ListItem) item).entry.name : ((TextLabel) item).shownText());
		return text;
	}

	@Before
	public void show() throws Exception {
		Displayable old = next(null);
		screen.show();
		// Waits until the fresh screen has replaced the one left by the previous test.
		next(old);
	}

	@Test
	public void startShowsTheUploadScreen() {
		assertEquals("Bin chúc all vui vẻ ^^: Chọn File: ... Mật khẩu: ", text(first));
		assertEquals("Thoát Upload", first.leftKey + " " + first.rightKey);
	}

	@Test
	public void uploadWithoutFileShowsErrorAndQuayLaiReturns() throws Exception {
		Displayable error = press(screen, 0, -7);
		assertEquals("Lỗi: Tập tin không được chọn", text(error));
		assertSame(screen, press(error, 0, -6));
	}

	@Test
	public void choosesAFileThroughRootFolderAndUpAndShowsAFailedListing() throws Exception {
		// Fire opens the root list, fire opens root1/, then one down skips ".." and opens dir/.
		Displayable dir = press(press(press(screen, 0, FIRE), 0, FIRE), 1, FIRE);
		assertEquals("Chọn File: .. ảnh.bin", text(dir));
		Displayable roots = press(press(dir, 0, FIRE), 0, FIRE);
		assertEquals("Chọn File: root1/", text(roots));
		// From the root list: open root1/, then one down past ".." each time to reach dir/ and
		// then ảnh.bin, which returns to the form.
		assertSame(screen, press(press(press(roots, 0, FIRE), 1, FIRE), 1, FIRE));
		assertEquals("file:///root1/dir/ảnh.bin ảnh.bin", chooser.selectedPath + " " + chooser.selectedName);
		assertEquals("Chọn File: ảnh.bin", chooser.shownText());

		File moved = new File(home, "moved");
		// Moving root1 away makes opening it fail, so the listing's error screen appears.
		root.renameTo(moved);
		Displayable error = press(press(screen, 0, FIRE), 0, FIRE);
		moved.renameTo(root);
		assertTrue(text(error).startsWith("Lỗi: Not a directory"));
	}

	@Test
	public void passwordOkKeepsTheTextMaskedHuyDropsIt() throws Exception {
		TextBox editor = (TextBox) press(screen, 1, FIRE);
		editor.setString("abc");
		// Commands are given to commandAction directly instead of through the emulator's TextBox.
		password.commandAction(new Command("OK", Command.OK, 1), editor);
		editor = (TextBox) press(next(editor), 0, FIRE);
		editor.setString("xyz");
		password.commandAction(new Command("Huỷ", Command.CANCEL, 1), editor);
		assertSame(screen, next(editor));
		assertEquals("abc Mật khẩu: ***", password.getText() + " " + password.shownText());
	}

	@Test
	public void uploadStoresTheFileAndAWrongPasswordIsRefused() throws Exception {
		chooser.selectedPath = "file:///root1/dir/ảnh.bin";
		chooser.selectedName = "ảnh.bin";
		password.setText("mật khẩu");
		Displayable answer = press(screen, 0, -7);
		assertEquals("Thành công: ảnh.bin: 3 bytes", text(answer));
		assertArrayEquals(new byte[] {0, 1, -1}, Files.readAllBytes(new File(home, "up/ảnh.bin").toPath()));
		// An empty password makes the server answer 403 with its Reason header.
		password.setText("");
		press(answer, 0, -6);
		assertEquals("Lỗi: java.io.IOException: 403 wrong password", text(press(screen, 0, -7)));
	}

}
