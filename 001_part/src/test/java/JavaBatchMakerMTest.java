/*
 * Tests the window the way main opens it. Before each test the work folder is emptied, main is
 * run, and the visible JavaBatchMakerM is located. Its components are then split into the text
 * area at index 0 and buttons keyed by label. press calls each button's registered listeners
 * directly instead of clicking, then returns the text area contents. The tests check that text and
 * the files written. Exit paths are tested by turning System.exit into an exception with a
 * temporary SecurityManager.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/*
JavaBatchMakerM(001_part)の、ウィンドウのテスト
main と同じく、ウィンドウを開き、ボタンを押す。
*/
class JavaBatchMakerMTest {
	private JavaBatchMakerM win;
	private TextArea textArea;
	/**
	 * The LinkedHashMap keeps insertion order, which is component order, so opensWithHelpText can
	 * compare the labels as an ordered list.
	 */
	private final Map<String, Button> buttons = new LinkedHashMap<>();

	@BeforeEach
	void open() throws IOException {
		JBM_BodyTest.空にする();
		JavaBatchMakerM.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			// getFrames also returns frames left over from earlier tests. Only the one still
			// visible counts; those tests disposed theirs. If several are visible, the last one
			// wins.
			if (f instanceof JavaBatchMakerM && f.isVisible()) win = (JavaBatchMakerM) f;
		}
		Component[] c = win.getComponents();
		textArea = (TextArea) c[0];
		// Every component after the first is cast to Button, so any other component type throws
		// ClassCastException here.
		for (int i = 1; i < c.length; i++) buttons.put(((Button) c[i]).getLabel(), (Button) c[i]);
	}
	@AfterEach
	void close() {
		// Disposing hides the frame, so the next test's lookup cannot pick up this window again.
		win.dispose();
	}

	/** ボタンに登録された、リスナーを、その動作名で呼び、表示を返す。 */
	private String press(String label) {
		Button b = buttons.get(label);
		for (ActionListener l : b.getActionListeners()) {
			// The event carries the button as its source and the button's own command, so a
			// listener that dispatches on either acts as it would for a real click.
			l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
		}
		return textArea.getText();
	}
	private static String 内容(String name) throws IOException {
		return Files.readString(Path.of(name));
	}

	@Test
	void opensWithHelpText() {
		assertEquals("+++---JavaBatchMaker---+++", win.getTitle());
		assertEquals(List.of("Batchファイル作成", "Batchファイル削除", "?.class削除", "簡単説明", "バージョン表示", "終了", "UserButton"),
		             List.copyOf(buttons.keySet()));
		assertTrue(textArea.getText().startsWith("○こんにちは、JavaBatchMakerです。\n"));
		assertTrue(textArea.getText().endsWith("○以上です。\n"));
	}

	@Test
	void batchMake() throws IOException {
		JBM_BodyTest.書く("Hello.java", "class Hello {\n\tpublic static void main(String[] a) {}\n}\n");
		// App.java holds an applet tag inside a comment and no main method. It should get javac,
		// appletviewer and html files but no java batch file, and Plain.java should get only
		// javac.
		JBM_BodyTest.書く("App.java", "/*\n<applet code=\"App.class\" width=200 height=100>\n</applet>\n*/\nclass App {}\n");
		JBM_BodyTest.書く("Plain.java", "class Plain {}\n");
		JBM_BodyTest.書く("Foo.java.bak", "class Foo {}\n");
		String log = press("Batchファイル作成");
		assertEquals(Set.of("Hello.java", "App.java", "Plain.java", "Foo.java.bak", "__BatClear.bat",
		                    "___javac[Hello].bat", "___java[Hello].bat", "___javac[App].bat", "___appV[App].bat",
		                    "___html[App].html", "___javac[Plain].bat"), JBM_BodyTest.一覧());
		assertEquals("javac Hello.java\npause\n", 内容("___javac[Hello].bat"));
		assertEquals("java Hello\npause\n", 内容("___java[Hello].bat"));
		assertEquals("appletviewer App.java\npause\n", 内容("___appV[App].bat"));
		assertEquals("<HTML>\n<TITLE>変更して下さい。仮のタイトルです。(MakeBy見本工房)</TITLE>\n<HEAD>\n</HEAD>\n<BODY>\n"
		           + "<applet code=\"App.class\" width=200 height=100>\n</applet>\n\n</BODY>\n</HTML>\n", 内容("___html[App].html"));
		// The clear batch deletes with wildcards, so it also removes generated files from earlier
		// runs.
		assertEquals("del ___javac[*].bat\ndel ___java[*].bat\ndel ___appV[*].bat\ndel ___html[*].html\npause\n", 内容("__BatClear.bat"));
		assertTrue(log.startsWith("-----[Batchファイル作成]開始-----\n"));
		assertTrue(log.endsWith("今回作成した、ファイルを、一括で、削除する、__BatClear.batを、作成しました。\n-----[Batchファイル作成]終了-----\n"));
		for (String line : new String[] {"Hello.javaを、コンパイルする、___javac[Hello].batを、作成しました。",
		                                 "Hello.javaを、実行する、___java[Hello].batを、作成しました。",
		                                 "App.javaを、appletviewerで実行する、___appV[App].batを、作成しました。",
		                                 "App.javaを、htmlから起動する、___html[App].htmlを、作成しました。",
		                                 "Plain.javaを、コンパイルする、___javac[Plain].batを、作成しました。"}) {
			assertTrue(log.contains(line + "\n"), line);
		}
	}

	@Test
	void batchDelete() throws IOException {
		JBM_BodyTest.書く("Hello.java", "class Hello {\n\tpublic static void main(String[] a) {}\n}\n");
		press("Batchファイル作成");
		String log = press("Batchファイル削除");
		assertEquals(Set.of("Hello.java"), JBM_BodyTest.一覧());
		assertTrue(log.startsWith("-----[Batchファイル削除]開始-----\n"));
		assertTrue(log.endsWith("-----[Batchファイル削除]終了-----\n"));
		for (String name : new String[] {"___javac[Hello].bat", "___java[Hello].bat", "__BatClear.bat"}) {
			assertTrue(log.contains(name + "を、削除しました。\n"), name);
		}
	}

	@Test
	void classDelete() throws IOException {
		JBM_BodyTest.書く("Hello.java", "");
		JBM_BodyTest.書く("Hello.class", "");
		JBM_BodyTest.書く(".classpath", "");
		// .classpath does not end in ".class", so only Hello.class is expected to go.
		assertEquals("-----[?.class削除]開始-----\nHello.classを、削除しました。\n-----[?.class削除]終了-----\n", press("?.class削除"));
		assertEquals(Set.of("Hello.java", ".classpath"), JBM_BodyTest.一覧());
	}

	@Test
	void helpAndVersion() {
		String help = textArea.getText();
		assertEquals("------------------------------\nJavaBatchMaker Version 1.00.00\nCopyrigth(C) 2003 サンプル作者\n"
		           + "刻印2003年08月05日22時36分28秒\n------------------------------\n", press("バージョン表示"));
		// Pressing the help button replaces the version text with exactly the text shown at
		// startup.
		assertEquals(help, press("簡単説明"));
	}

	@Test
	void userButton() {
		assertEquals("-----[UserButton]開始-----\nご利用者様の、機能を、再構築にて、追加できます。\n-----[UserButton]終了-----\n", press("UserButton"));
	}

	@Test
	void exitButtonAndWindowClosingEndWithZero() {
		assertEquals(0, 終了状態(() -> press("終了")));
		// dispatchEvent delivers the event on the calling thread, so the windowClosing exit is
		// intercepted right here.
		assertEquals(0, 終了状態(() -> win.dispatchEvent(new WindowEvent(win, WindowEvent.WINDOW_CLOSING))));
	}

	/** System.exit を、SecurityManager で止めて、その終了状態を返す。 */
	private static int 終了状態(Executable action) {
		// Extending SecurityException lets the exception thrown by checkExit pass out of
		// System.exit with the requested status attached.
		class 終了 extends SecurityException {
			final int status;
			終了(int status) { this.status = status; }
		}
		System.setSecurityManager(new SecurityManager() {
			// An empty checkPermission allows everything else, including the
			// setSecurityManager(null) call in finally.
			public void checkPermission(Permission p) {}
			public void checkExit(int status) { throw new 終了(status); }
		});
		try {
			// assertThrows returns the thrown instance, so the status comes back. If the action
			// never calls exit, the test fails.
			return assertThrows(終了.class, action).status;
		} finally {
			System.setSecurityManager(null);
		}
	}
}
