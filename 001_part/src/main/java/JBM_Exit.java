/*
 * A Frame base that ends the whole program with status 0 when its window is closed, so subclasses
 * get exit-on-close.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
ウィンドウの土台
ウィンドウを閉じると、プログラムを終了する。
*/
class JBM_Exit extends Frame {
	JBM_Exit() {			//コンストラクタ
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {	//閉じる時
				System.exit(0);		//[終了]ボタンと同じく、状態0で終了
			}
		});
	}
}
