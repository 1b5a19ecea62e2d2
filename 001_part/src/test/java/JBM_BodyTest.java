/*
 * Tests the console entry point JBM_Body.main inside a scratch folder. Before each test the folder
 * is emptied and input files are written. main then runs with a single newline on standard input
 * and with standard output and error captured, and the test checks the resulting file set and
 * messages. tearDown puts System.out and System.err back; System.in is left replaced.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
JBM_Body の、コンソール起動のテスト
作業用フォルダー(target/work)で、動かす。
*/
class JBM_BodyTest {
	/**
	 * Taken when the test instance is created, before run swaps the streams, so tearDown can
	 * restore the real console.
	 */
	private final PrintStream sysOut = System.out, sysErr = System.err;
	private ByteArrayOutputStream out, err;

	/** 作業用フォルダーを、空にする。target の下でなければ、何も消さない。 */
	static void 空にする() throws IOException {
		// The canonical form resolves "." to a real path, so getParentFile really is the enclosing
		// folder and not null.
		File dir = new File(".").getCanonicalFile();
		// This guard fails before anything is deleted, so running from any folder not directly
		// under target deletes nothing.
		assertEquals("target", dir.getParentFile().getName(), "テストは、target/work で動かすこと");
		// File.delete fails on a non-empty subfolder, and the assertion then stops the test.
		for (File f : dir.listFiles()) assertTrue(f.delete());
	}
	static void 書く(String name, String text) throws IOException {
		Files.writeString(Path.of(name), text);
	}
	static Set<String> 一覧() {
		// Set.equals compares contents only, so the sorted TreeSet can be checked against Set.of.
		return new TreeSet<>(Arrays.asList(new File(".").list()));
	}

	@BeforeEach
	void setUp() throws IOException {
		空にする();
	}
	@AfterEach
	void tearDown() {
		System.setOut(sysOut);
		System.setErr(sysErr);
	}

	/** main を、Enterキー入力付きで、動かす。 */
	private void run(String... args) {
		out = new ByteArrayOutputStream();
		err = new ByteArrayOutputStream();
		// The newline supplies the Enter key press that main waits for after its "Please Enter
		// Key" prompt.
		System.setIn(new ByteArrayInputStream("\n".getBytes(UTF_8)));
		// Autoflush plus UTF-8 means the bytes are complete and decodable as soon as main returns.
		System.setOut(new PrintStream(out, true, UTF_8));
		System.setErr(new PrintStream(err, true, UTF_8));
		JBM_Body.main(args);
	}

	@Test
	void batMake() throws IOException {
		書く("Hello.java", "class Hello {\n\tpublic static void main(String[] a) {}\n}\n");
		書く("Foo.java.bak", "class Foo {}\n");
		run("-BatMake");
		// Hello.java has a main method, so it gets both a javac and a java batch file, while
		// Foo.java.bak gets none.
		assertEquals(Set.of("Hello.java", "Foo.java.bak", "__BatClear.bat", "___javac[Hello].bat", "___java[Hello].bat"), 一覧());
		assertTrue(out.toString(UTF_8).endsWith("Please Enter Key-----<-----プログラムの終了です。-----\n"));
	}

	@Test
	void batDel() throws IOException {
		書く("Hello.java", "");
		書く("___javac[Hello].bat", "");
		書く("__BatClear.bat", "");
		run("-BatDel");
		assertEquals(Set.of("Hello.java"), 一覧());
		assertTrue(out.toString(UTF_8).contains("___javac[Hello].batを、削除しました。\n"));
		assertTrue(out.toString(UTF_8).contains("__BatClear.batを、削除しました。\n"));
	}

	@Test
	void classDel() throws IOException {
		書く("Hello.java", "");
		書く("Old.class", "");
		書く(".classpath", "");
		run("-ClassDel");
		assertEquals(Set.of("Hello.java", ".classpath"), 一覧());
		assertTrue(out.toString(UTF_8).startsWith("Old.classを、削除しました。\n"));
	}

	@Test
	void usageOnStandardError() {
		// Help flags, no arguments and two options at once all have to print usage to stderr and
		// still prompt for Enter.
		for (String[] args : new String[][] {{"-?"}, {"-help"}, {}, {"-BatMake", "-BatDel"}}) {
			run(args);
			assertTrue(err.toString(UTF_8).startsWith("Usage: JavaBatchMaker [-options]\n"), Arrays.toString(args));
			assertTrue(out.toString(UTF_8).startsWith("Please Enter Key-----<"), Arrays.toString(args));
		}
		// The loop runs four times, and none of those runs may have created a file.
		assertTrue(一覧().isEmpty());
	}

	@Test
	void unknownOption() {
		run("-xyz");
		assertTrue(out.toString(UTF_8).startsWith("オプション[-xyz]が、不適切です。\n"));
		// Unlike usage, an unknown option is reported on stdout only.
		assertEquals("", err.toString(UTF_8));
	}
}
