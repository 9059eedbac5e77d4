/*
 * Checks that starting the program with no arguments reopens the spec file recorded by
 * Settings.save in its window.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FTDTest {

	@Test
	public void startReopensTheFileSavedInSettings() throws Exception {
		File spec = File.createTempFile("last file_", ".spec");
		spec.deleteOnExit();
		Settings.save(spec);
		FTD.main(new String[0]);
		assertEquals(spec.getAbsoluteFile(), FTD.window.file);
		FTD.window.dispose();
	}
}
