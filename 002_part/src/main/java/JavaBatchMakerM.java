/*
 * Builds a window with one text area and seven buttons, and turns each button press into either a
 * call on JBM_Body or a text display. Every button reports to the same actionPerformed, which
 * picks a branch by comparing the event's action command with the button labels. The four file
 * buttons pass a code from 0 to 3 to xCalledMain and show the string it returns. The help and
 * version buttons join the lines of a text array and show them, and the last button ends the
 * program.
 */
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JavaBatchMakerM extends JBM_Exit implements ActionListener
{
	private TextArea textArea     = new TextArea(  27,   100);
	private Button   btn1 = new Button("Batchファイル作成");	
	private Button   btn2 = new Button("Batchファイル削除");
	private Button   btn3 = new Button("?.class削除");
	private Button   btn4 = new Button("簡単説明");
	private Button   btn5 = new Button("バージョン表示");
	private Button   btn6 = new Button("終了");
	/**
	 * None of these buttons sets its own action command, so AWT uses each label as the command; a
	 * label changed here must be changed in actionPerformed too, or its press falls through every
	 * branch and does nothing.
	 */
	private Button   btn7 = new Button("UserButton");

	String  dispString ;
	
	/**
	 * The last entry, "-----end-----", marks where the text stops and is never shown.
	 */
	String [] VerData=
	{
		"------------------------------\n",
		"JavaBatchMaker Version 1.00.00\n",
		"Copyrigth(C) 2003 Sample Author\n",
		"作成：2003/08/01\n",
		"------------------------------\n",
		"-----end-----"
	};

	String [] HelpData=
	{
		"○こんにちは、JavaBatchMakerです。\n",
		"○★★★注意★★★\n",
		"　正式な所(Vector様、および、その正式リンク先)から入手した、JavaBatchMaker以外は、改変の恐れが、あります。\n",
		"　信用できなければ、直ちに、終了して下さい。\n",
		"　　安全な、終了方法は、tasklistで表示される、javaw.exeのPIDを、tskill　PIDにて、終了させて下さい。\n",
		"　実は、改良ができる、プログラム構成ですので、第三者の、JavaBatchMakerは、保証できません。\n",
		"　　　(システムを、破壊される、場合も、あるかも？、★★★注意★★★して下さい。)\n",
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
		"　その、フォルダー中の、?.javaすべてに対して、?.javaの状態により、選択して、以下の事を、行います。\n",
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
		"-----end-----"
	};

   JavaBatchMakerM() //コンストラクタ
	{
		setLayout( new FlowLayout() );

		btn1.addActionListener(this);
		btn2.addActionListener(this);
		btn3.addActionListener(this);
		btn4.addActionListener(this);
		btn5.addActionListener(this);
		btn6.addActionListener(this);
		btn7.addActionListener(this);

		add(textArea );
		add(btn1);
		add(btn2);
		add(btn3);
		add(btn4);
		add(btn5);
		add(btn6);
		add(btn7);

		String disp = "";
 		// The != test compares references, and it ends on the marker because equal string literals
 		// are the same interned object.
 		for( int i = 0; HelpData[i] != "-----end-----"; i++)
    {
   		disp += HelpData[i];
   	}
   	textArea.setText(disp);
	}

	public void actionPerformed(ActionEvent ae)
	{
		// A new JBM_Body is made on every event, even for the help, version and exit buttons that
		// don't use it.
		JBM_Body  xobj = new JBM_Body();
		String actionCommand = ae.getActionCommand();

		if( actionCommand.equals("Batchファイル作成") )
		{
			// The codes are 0 to make, 1 to delete, 2 to delete class files and 3 for UserButton.
			dispString = xobj.xCalledMain(0);
			textArea.setText(dispString);
		}
		else if( actionCommand.equals("Batchファイル削除") )
		{
			dispString = xobj.xCalledMain(1);
			textArea.setText(dispString);
		}
		else if( actionCommand.equals("?.class削除") )
		{
			dispString = xobj.xCalledMain(2);
			textArea.setText(dispString);
		}
		else if( actionCommand.equals("UserButton") )
		{
			dispString = xobj.xCalledMain(3);
			textArea.setText(dispString);
		}
		else if( actionCommand.equals("簡単説明") )
		{
			dispString ="";
			for(int i = 0; HelpData[i] != "-----end-----"; i++)
			{
				dispString += HelpData[i];
			}

			textArea.setText(dispString);
		}
		else if( actionCommand.equals("バージョン表示") )
		{
			dispString ="";
			for(int i = 0; VerData[i] != "-----end-----"; i++)
			{
				dispString += VerData[i];
			}

			textArea.setText(dispString);
		}
		else if( actionCommand.equals("終了") )
		{
			System.exit(0);
		}
		
	}

	//メインメソッド
	public static void main(String args[])
	{
		// The constructor fills the text area with the help text before the window is sized to 750
		// by 500 and shown.
		JavaBatchMakerM frame = new JavaBatchMakerM();
				
		frame.setTitle("+++---JavaBatchMaker---+++");

		frame.setSize(750,500);
		frame.setVisible(true);
	}
 }
