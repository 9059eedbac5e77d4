/*
 * Drives a Window through its menus and public methods, checking the files it writes, the frames
 * it opens and the text of its status label. Each test gets a fresh Window from open() and a
 * temporary folder from the rule. spec() writes input files into that folder, example() reads
 * expected text from classpath resources, and close() disposes every frame afterwards.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WindowTest {

	/**
	 * The rule makes a new folder for each test and removes it afterwards, so files such as
	 * example.pl don't carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Window window;

	@Before
	public void open() {
		window = new Window();
	}

	@After
	public void close() {
		// Disposes every frame in the JVM, not just window, because Show Prolog opens extra frames
		// that could otherwise match a later title search.
		Frame[] frames = Frame.getFrames();
		for (int f = 0; f < frames.length; f++) {
			frames[f].dispose();
		}
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()));
	}

	private static String example(String name) throws Exception {
		return read(new File(WindowTest.class.getResource("/" + name).toURI()));
	}

	private File spec(String name, String text) throws IOException {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	private void click(String menu, String item) {
		JMenuBar bar = window.getJMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++) {
			JMenu jm = bar.getMenu(m);
			// The menu-name check is in the loop condition, so items of other menus are never
			// visited; null entries, such as separators, are skipped by the test below.
			for (int i = 0; jm.getText().equals(menu) && i < jm.getItemCount(); i++) {
				if (jm.getItem(i) != null && jm.getItem(i).getText().equals(item)) {
					jm.getItem(i).doClick();
					return;
				}
			}
		}
		fail("no menu item " + menu + " > " + item);
	}

	private String status() {
		// Relies on the status label being the content pane's second component, at index 1.
		return ((JLabel) window.getContentPane().getComponent(1)).getText();
	}

	@Test
	public void savePrologWritesTheTranslationBesideTheSpec() throws Exception {
		window.openSpec(spec("example.spec", example("example.spec")));
		click("File", "Save Prolog");
		assertEquals(example("example.pl"), read(new File(folder.getRoot(), "example.pl")));
		// A spec ending in .txt still yields example.pl, so the output name replaces whatever
		// extension the spec has.
		window.openSpec(spec("example.txt", "architecture { server(s) }"));
		click("File", "Save Prolog");
		assertEquals(example("example.pl"), read(new File(folder.getRoot(), "example.pl")));
	}

	@Test
	public void showPrologOpensTheTranslation() throws Exception {
		window.openSpec(spec("example.spec", example("example.spec")));
		click("File", "Show Prolog");
		Frame[] frames = Frame.getFrames();
		for (int f = 0; f < frames.length; f++) {
			if (frames[f].isDisplayable() && frames[f].getTitle().equals("Translation of example.spec")) {
				JScrollPane pane = (JScrollPane) ((JFrame) frames[f]).getContentPane();
				// The text area shows the translation without the spec( ... ). wrapper, so it is
				// added here before comparing with the saved file.
				assertEquals(example("example.pl"), "spec(" + ((JTextArea) pane.getViewport().getView()).getText() + ").");
				return;
			}
		}
		fail("no translation window");
	}

	@Test
	public void syntaxErrorIsShownInTheStatusBar() throws Exception {
		window.openSpec(spec("bad.spec", "server(ID) { initial knowledge { k } }\narchitecture { server(s); }"));
		assertTrue(status(), status().matches("\\d+,\\d+  -  Encountered \" \"}\" \"} \"\" at line 1, column 36\\.(?s).*"));
	}

	@Test
	public void saveSpecWritesTheEditorText() throws Exception {
		String text = "// na\u00efve \u2013 \u00fc\n" + example("example.spec");
		window.openSpec(spec("example.spec", text));
		File copy = new File(folder.getRoot(), "copy.spec");
		window.saveSpec(copy);
		assertEquals(text, read(copy));
	}

	@Test
	public void checkShowsTheErrorOrClearsTheStatusBar() throws Exception {
		window.openSpec(spec("undefined.spec", "architecture { x(a); }"));
		click("Check", "Check");
		assertEquals("Undefined service: x", status());
		window.openSpec(spec("example.spec", example("example.spec")));
		click("Check", "Check");
		// A valid spec leaves the status empty, so Check clears the earlier error.
		assertEquals("", status());
	}
}
