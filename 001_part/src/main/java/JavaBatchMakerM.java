/*
 * Shows a window with one text area and seven buttons, and routes each button click by its label.
 * The constructor builds the layout, registers this object as the listener for every button and
 * fills the text area with the help text. actionPerformed hands the four file-action buttons to a
 * new JBM_Body through xCalledMain and shows the returned text. The help and version buttons
 * rebuild their text from the string arrays, and the exit button ends the JVM.
 */
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
Javaプログラムからの起動メイン
UI画面の制御。
画面表示指定。
*/
class JavaBatchMakerM extends JBM_Exit implements ActionListener {
	/**
	 * Single output area of 27 rows by 100 columns; every button except exit replaces its whole
	 * text.
	 */
	private TextArea textArea = new TextArea(27, 100);	//出力領域

	private Button btn1 = new Button("Batchファイル作成");
	private Button btn2 = new Button("Batchファイル削除");
	private Button btn3 = new Button("?.class削除");
	private Button btn4 = new Button("簡単説明");
	private Button btn5 = new Button("バージョン表示");
	private Button btn6 = new Button("終了");
	private Button btn7 = new Button("UserButton");

	/**
	 * Set only in actionPerformed, so the help text shown at startup is not stored here.
	 */
	String dispString;	//最後に表示した内容

	/**
	 * Display loops join entries until they reach the "-----end-----" entry, which is never shown;
	 * that entry must stay last or the loop runs past the array.
	 */
	String[] VerData = {						//上から、JavaBatchMaker
		"------------------------------\n",//編集しないこと
		"JavaBatchMaker Version 1.00.00\n",	//バージョン
		"Copyrigth(C) 2003 サンプル作者\n",	//著作権表示
		"刻印2003年08月05日22時36分28秒\n",	//刻印日時
		"------------------------------\n",
		"-----end-----"							//編集しないこと
	};
	String[] HelpData = {
		"○こんにちは、JavaBatchMakerです。\n",
		"○★★★注意★★★\n","　正式な所(Vector様、および、その正式リンク先)から入手した、JavaBatchMaker以外は、改変の恐れが、あります。\n",
		"　信用できなければ、直ちに、終了して下さい。\n","　　安全な、終了方法は、tasklistで表示される、javaw.exeのPIDを、tskill　PIDにて、終了させて下さい。\n",
		"　実は、改良ができる、プログラム構成ですので、第三者の、JavaBatchMakerは、保証できません。\n","　　　(システムを、破壊される、場合も、あるかも？、★★★注意★★★して下さい。)\n",
		"　改良は、個人の範囲に、留めて下さい。再配布禁止です。\n",
		"○重要なことを、お読みの上、\n",
		"○取り扱い説明書を、読んで、御使用下さい。\n",
		"○ボタンの説明\n",
		"　[Batchファイル作成]ボタンで、目的とする、ファイルを、作成します。\n",
		"　[Batchファイル削除]ボタンで、上記で、作成した、ファイルを、削除します。\n",
		"　[?.class削除]ボタンで、?.classを削除します。重要な?.classを消す場合がありますので、注意して下さい。\n",
		"　[簡単説明]ボタンで、今ご覧の文章を、表示します。\n",
		"　[バージョン表示]ボタンで、バージョン情報を、表示します。\n",
		"　[終了]ボタンで、終了します。\n",
		"　[UserButton]ボタンで、再構築によって、追加した機能を、実行できます。(信頼できない時は、実行しないで下さい。)\n",
		"○簡単説明(目的とする、ファイルとは,...)：\n",
		"　本プログラムを、起動した、フォルダーに、ご利用者様の、?.javaファイルが、存在することが、前提です。\n",
		"　その、フォルダー中の、?.javaすべてに対して、?.javaの内容により、選択して、以下の事を、行います。\n",
		"　○?.javaファイルを、コンパイルするバッチプログラム___javac[?].batを、作成します。\n",
		"　○?.javaファイルを、通常起動する、バッチプログラム___java[?].batを、作成します。\n",
		"　　　[\"main(\"がある場合]\n",
		"　○?.javaファイルを、appletviewerで、起動するバッチプログラム___appV[?].batを、作成します。\n",
		"　　　[\"<applet\"がある場合]\n",
		"　○?.javaファイルを、htmlで起動する?.htmlファイル___html[?].htmlを、作成します。\n",
		"　　　[\"<applet\"がある場合]\n",
		"○コンパイルの順番、実行の順番に、ついて\n",
		"　下位からコンパイルし、実行まで、行いましょう。(詳しくは、検査仕様書の、あとがき参照の事)\n",
		"○以上です。\n",
		"-----end-----",//表示ループの終端印
	};

	JavaBatchMakerM() {			//コンストラクタ

		// FlowLayout places components in the order they are added below, so the text area comes
		// first and the buttons follow, wrapping as the width allows.
		setLayout(new FlowLayout());

		btn1.addActionListener(this);	//実行するクラスの指定。thisは本クラス
		btn2.addActionListener(this);
		btn3.addActionListener(this);
		btn4.addActionListener(this);
		btn5.addActionListener(this);
		btn6.addActionListener(this);
		btn7.addActionListener(this);

		add(textArea);		//表示の順番で、記述
		add(btn1);
		add(btn2);
		add(btn3);
		add(btn4);
		add(btn5);
		add(btn6);
		add(btn7);
		//初期表示
		String disp = "";
		// Stops on the same "-----end-----" literal as the terminator entry in HelpData.
		for(int i=0; HelpData[i]!="-----end-----"; i++) {
			disp = disp + HelpData[i];
		}
		textArea.setText(disp);
	}
	public void actionPerformed(ActionEvent ae) { //実行するメソッド
		// A new JBM_Body is made on every click, including help, version and exit, so that object
		// keeps nothing between clicks.
		JBM_Body xobj = new JBM_Body();	//newすること、そして、Stringを、返してもらうこと。
		// With no action command set, AWT returns the button label, so each string compared below
		// must match a button label exactly, or that button does nothing.
		String wName = ae.getActionCommand();//今回、押されたボタンを、取得(名前にて)
		if( wName.equals("Batchファイル作成") ) {
			// Each action button passes its own code, 0 to 3. The returned text replaces the
			// display and is kept in dispString.
			dispString = xobj.xCalledMain(0);//動作呼び出し
			textArea.setText(dispString);
		} else if( wName.equals("Batchファイル削除") ) {
			dispString = xobj.xCalledMain(1);//動作呼び出し
			textArea.setText(dispString);
		} else if( wName.equals("?.class削除") ) {
			dispString = xobj.xCalledMain(2);//動作呼び出し
			textArea.setText(dispString);
		} else if( wName.equals("UserButton") ) {
			dispString = xobj.xCalledMain(3);//動作呼び出し
			textArea.setText(dispString);
		} else if( wName.equals("簡単説明") ) {
			dispString="";
			for(int i=0; HelpData[i]!="-----end-----"; i++) {
				dispString = dispString + HelpData[i];
			}
			textArea.setText(dispString);
		} else if( wName.equals("バージョン表示") ) {
			dispString="";
			for(int i=0; VerData[i]!="-----end-----"; i++) {
				dispString = dispString + VerData[i];
			}
			textArea.setText(dispString);
		} else if( wName.equals("終了") ) {
			System.exit(0);
		}
	}
	/**
	 * Creates the window, whose constructor has already filled in the help text, then sets its
	 * title and a 750 by 500 size before showing it.
	 */
	public static void main(String args[]) {	//クラス直接実行の時のみ、呼び出される。
			JavaBatchMakerM winb = new JavaBatchMakerM();//::、本クラスを、winb名で、実体化
			winb.setTitle("+++---JavaBatchMaker---+++");//::、表示する、タイトルバーの、表示名称
			winb.setSize(750, 500);	//::、幅、高さ
			winb.setVisible(true);//::、表示を開始する。
	}
}
