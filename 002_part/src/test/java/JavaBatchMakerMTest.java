/*
 * Checks the 002 window's own version text and that its make button reaches JBM_Body. The test
 * empties target/work and writes Hello.java. It then opens the window through main and calls the
 * window's actionPerformed directly, with events whose source is a component picked by fixed
 * position.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/*
JavaBatchMakerM(002_part)の、ウィンドウのテスト
自分のバージョン表示と、JBM_Body への、ボタンのつながりを見る。
作業用フォルダー(target/work)で、動かす。
*/
class JavaBatchMakerMTest {
	@Test
	void ownVersionAndMakeButton() throws IOException {
		File dir = new File(".").getCanonicalFile();
		// The folder guard comes before the delete loop, so a wrong working folder deletes
		// nothing.
		assertEquals("target", dir.getParentFile().getName(), "テストは、target/work で動かすこと");
		for (File f : dir.listFiles()) assertTrue(f.delete());
		Files.writeString(Path.of("Hello.java"), "class Hello {}\n");

		JavaBatchMakerM.main(new String[0]);
		JavaBatchMakerM win = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof JavaBatchMakerM && f.isVisible()) win = (JavaBatchMakerM) f;
		}
		Component[] c = win.getComponents();
		TextArea textArea = (TextArea) c[0];
		// c[5] is the sixth component, and its command is what the window dispatches on, here the
		// version display.
		win.actionPerformed(new ActionEvent(c[5], ActionEvent.ACTION_PERFORMED, ((Button) c[5]).getActionCommand()));
		assertEquals("------------------------------\nJavaBatchMaker Version 1.00.00\nCopyrigth(C) 2003 Sample Author\n"
		           + "作成：2003/08/01\n------------------------------\n", textArea.getText());
		win.actionPerformed(new ActionEvent(c[1], ActionEvent.ACTION_PERFORMED, ((Button) c[1]).getActionCommand()));
		// Hello.java has no main method. The check only looks at the first lines: the start
		// marker, then the javac file.
		assertTrue(textArea.getText().startsWith("-----[Batchファイル作成]開始-----\nHello.javaを、コンパイルする、___javac[Hello].batを、作成しました。\n"));
		assertEquals("javac Hello.java\npause\n", Files.readString(Path.of("___javac[Hello].bat")));
		win.dispose();
	}
}
