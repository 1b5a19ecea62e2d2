/*
 * Generates and removes Windows batch helper files for the Java sources in the working directory.
 * A command-line option in main, or a mode number in xCalledMain, picks one of three bodies: make,
 * delete batches, or delete class files. Making takes each ".java" file and writes a javac batch,
 * a java batch when a line holds "main(", and an appletviewer batch plus an HTML page when a line
 * holds "<applet"; it then writes __BatClear.bat. Each body prints its messages and also returns
 * them joined with newlines as a log. Read and write failures end the process with status 1.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

class JBM_Body{
	public static void main(String args[]){
		// Any argument count other than one prints the usage text.
		if(args.length == 1){
			// indexOf(...) == 0 is a prefix test, so "-BatMakeX" also runs the make body; the
			// options are tried in this order.
			if     ( args[0].indexOf("-?")       == 0){ xUsage();
				}
			else if( args[0].indexOf("-help")    == 0){ xUsage();
				}
			else if( args[0].indexOf("-BatMake") == 0){ バッチを作成する本体();
				}
			else if( args[0].indexOf("-BatDel")  == 0){ バッチを削除する本体();
				}
			else if( args[0].indexOf("-ClassDel")== 0){ クラスを削除する本体();
				}
			else{
				System.out.println("オプション["+args[0]+"]が、不適切です。");
				}
			}
		else{
			xUsage();
			}
		// Runs on every path, including after a bad option, so a console window stays open until
		// Enter is pressed.
		Enterキー入力待ち();
		}//end_main

	/**
	 * Wraps the log of one body in start and end banner lines: 0 makes batches, 1 deletes them, 2
	 * deletes class files, and 3 returns fixed text only; any other mode returns "".
	 */
	public String xCalledMain(int mode){
		String returnString = "";
		switch(mode){
			case 0:{
				returnString = "-----[Batchファイル作成]開始-----\n"
				            + バッチを作成する本体()
				            +"-----[Batchファイル作成]終了-----\n"; break;
				}
			case 1:{
				returnString = "-----[Batchファイル削除]開始-----\n"
				            + バッチを削除する本体()
				            +"-----[Batchファイル削除]終了-----\n"; break;
				}
			case 2:{
				returnString = "-----[?.class削除]開始-----\n"
				            + クラスを削除する本体()
				            +"-----[?.class削除]終了-----\n"; break;
				}
			case 3:{
				returnString = "-----[UserButton]開始-----\n"
				            + "ご利用者様の、機能を、再構築にて、追加できます。\n"
				            +"-----[UserButton]終了-----\n"; break;
				}
			}
		return(returnString);
		}
	public static String バッチを作成する本体(){
		/* 指定と、データ取得						      */
		String nowPathName = ".";
		// Names are relative to ".", so every path built below starts with "." plus the separator,
		// which later code strips as two characters.
		String fileList[] = new File(nowPathName).list();		// カレントパスのファイル一覧
		int    fileNum    = fileList.length;				// ファイル数代入
		String separator  = System.getProperty("file.separator");	// 区切り文字
		String jobLog = "";
		for(int i=0;i<fileNum;i++){						// ①ファイル数分②
			String fileName = nowPathName+separator+fileList[i];
			if(!new File(fileName).isDirectory()){		 // ファイルならば
				// Only names ending in ".java" are taken, because バッチ群を作る cuts off the last five
				// characters.
				if(fileName.endsWith(".java")){
					jobLog += バッチ群を作る(fileName);
					}
				}
			}//end_①ファイル数分②
		/* 作成処理						 　　		      */
		String clearBatString;
		// The wildcards match the four name patterns written by バッチ群を作る, so running __BatClear.bat
		// removes them; the delete body also removes __BatClear.bat itself.
		clearBatString =        "del ___javac[*].bat\n";	// ファイル指定
		clearBatString = clearBatString+"del ___java[*].bat\n";	// ファイル指定
		clearBatString = clearBatString+"del ___appV[*].bat\n";	// ファイル指定
		clearBatString = clearBatString+"del ___html[*].html";	// ファイル指定
		// Like every batch written here, the file gets a trailing "pause" line from
		// ファイル名と内容でファイルを作る.
		ファイル名と内容でファイルを作る("__BatClear.bat",clearBatString); // ファイル実体
		/* 表示処理						 　　		      */
		String msgString;
		msgString="今回作成した、ファイルを、一括で、削除する、__BatClear.batを、作成しました。";
		System.out.println(msgString);
		jobLog += msgString+"\n";
		/* 終了処理									      */
		return(jobLog);		// リターン
		}
	public static String バッチを削除する本体(){
		/* 初期化					　		　	       */
		int delMode;			// 削除機能選択(定型)
		String delejob="";
		/* 指定と、データ取得						      */
		String nowPathName = ".";
		String fileList[] = new File(nowPathName).list();		// カレントパスのファイル一覧
		int    fileNum    = fileList.length;				// ファイル数代入
		String separator  = System.getProperty("file.separator");// 区切り文字
		for(int i=0;i<fileNum;i++){						// ①ファイル数分②
			String delFileName = nowPathName+separator+fileList[i];
			if(!new File(delFileName).isDirectory()){ // ファイルならば
				/* 定型機能の選択 & 機能実行*/
				StringBuffer sb = new StringBuffer(delFileName);
				// The two characters are "." and the separator, e.g. "./___javac[Foo].bat" becomes
				// "___javac[Foo].bat", which then resolves against the working directory.
				sb.delete(0,2);					// './'を削除
				delFileName = new String(sb);			// ファイル化
				// Each test is a prefix match on the stripped name, so any file starting with one
				// of these prefixes is deleted, whatever follows.
				if(delFileName.indexOf("___javac[") == 0){	// javac
					// delMode records the outcome: 1 deleted, 2 delete failed, 0 name not
					// selected; only 1 and 2 produce a message.
					if(new File(delFileName).delete()){delMode=1;} // 削除成功
					else{                      	    delMode=2;} // 削除成功・失敗とも表示対象
					}
				else if(delFileName.indexOf("___java[") == 0){	// java
					if(new File(delFileName).delete()){delMode=1;} // 削除成功
					else{                      	    delMode=2;} // 削除成功・失敗とも表示対象
					}
				else if(delFileName.indexOf("___appV[") == 0){	// appV
					if(new File(delFileName).delete()){delMode=1;} // 削除成功
					else{                      	    delMode=2;} // 削除成功・失敗とも表示対象
					}
				else if(delFileName.indexOf("___html[") == 0){	// html
					if(new File(delFileName).delete()){delMode=1;} // 削除成功
					else{                      	    delMode=2;} // 削除成功・失敗とも表示対象
					}
				else if(delFileName.indexOf("__BatClear.bat") == 0){	// BatClear
					if(new File(delFileName).delete()){delMode=1;} // 削除成功
					else{                      	    delMode=2;} // 削除成功・失敗とも表示対象
					}
				else{
					delMode=0;
					}//①
				/* 表示機能					  */
				String msgString;
				switch (delMode){
					case 0:			// 何もしない
						break;
					case 1:
						msgString=delFileName+"を、削除しました。";
						System.out.println(msgString);
						delejob+=msgString+"\n";
						break;
					case 2:
						msgString=delFileName+"は、削除できません。";
						System.out.println(msgString);
						delejob+=msgString+"\n";
						break;
					default:
					}
				}
			}//end_①ファイル数分②
		/* 終了処理									      */
		return(delejob);
		}

	public static String クラスを削除する本体(){
		/* 初期化					　		　	       */
		String delejob="";
		/* 指定と、データ取得						      */
		String nowPathName = ".";
		String fileList[] = new File(nowPathName).list();		// カレントパスのファイル一覧
		int    fileNum    = fileList.length;				// ファイル数代入
		String separator  = System.getProperty("file.separator");// 区切り文字
		for(int i=0;i<fileNum;i++){						// ①ファイル数分②
			String delFileName = nowPathName+separator+fileList[i];
			if(!new File(delFileName).isDirectory()){ // ファイルならば
				/* 定型機能の選択 & 機能実行*/
				StringBuffer sb = new StringBuffer(delFileName);
				// Same two-character strip as in the batch delete body, so messages show bare file
				// names.
				sb.delete(0,2);					// './'を削除
				delFileName = new String(sb);			// ファイル化
				// Only names ending in ".class" are taken, so a name like ".classpath" is left alone.
				if(delFileName.endsWith(".class")){
					String msgString;
					if(new File(delFileName).delete()){
						msgString=delFileName+"を、削除しました。";
						System.out.println(msgString);
						delejob+=msgString+"\n";
						}
					else{
						msgString=delFileName+"は、削除できません。";
						System.out.println(msgString);
						delejob+=msgString+"\n";
						}//①
					}//外
				}//内

			}//end_①ファイル数分②
		/* 終了処理									      */
		return(delejob);
		}
	public static void xUsage(){
		// Written to standard error, while the bodies report progress on standard output.
		System.err.println("Usage: JavaBatchMaker [-options]");
		System.err.println("");
		System.err.println("where options include:");
		System.err.println("    -? -help\tprint this help message");
		System.err.println("    -BatMake    make\t一時ファイル");
		System.err.println("\t\t例\t___javac[?].bat");
		System.err.println("\t\t例\t___java[?].bat");
		System.err.println("\t\t例\t___appV[?].bat");
		System.err.println("\t\t例\t___html[?].html");
		System.err.println("    -BatDel     delete\t一時ファイル");
		System.err.println("    -ClassDel\tdelete　?.class　file");
		System.err.println("    指定なし\tprint this help message");
		}
	/**
	 * Expects a path of the form "." + separator + name + ".java", as built by バッチを作成する本体; the
	 * slicing below relies on that fixed prefix and suffix.
	 */
	public static String バッチ群を作る(String javaFileInfo){
		/* 初期化					　		　	      */
		String msgString;
		String jobLog ="";
		/* 指定と、バッチファイル名とファイル参照名加工			      */
		StringBuffer sb,sb2;
		sb = new StringBuffer(javaFileInfo);	// バッファ化作業
		sb.delete(0,2);				// バッファ加工
		int charNum=javaFileInfo.length();		// 文字数
		// Drops the two-character prefix and the five-character ".java" suffix; for "./Foo.java"
		// (length 10) this is substring(2,5), giving "Foo".
		sb2  = new StringBuffer(javaFileInfo.substring(2,charNum-5));	// 余計な先頭と末尾を削除
		String javaFileName_path = new String(sb);		// ファイル化
		String className =new String(sb2);		// ファイル化
		/* 作成処理						 　　		      */
		/* 作成】javac［?].bat					      */
		String javacFileName ="___javac["+className+"]"+".bat";
		// The javac batch is always written; the java and applet files depend on the two scans
		// below, each of which reads the source again from the start.
		ファイル名と内容でファイルを作る(javacFileName,"javac "+javaFileName_path);
		msgString=javaFileName_path+"を、コンパイルする、"+javacFileName+"を、作成しました。";
		System.out.println(msgString);
		jobLog += msgString+"\n";
		/* 収集と作成　javaTag[?].bat					      */
		int adoptTag= ファイル内main探査(javaFileName_path); 	//カレントファイル内にmainがあるか？
		if(adoptTag == 1){					//main収集
			String javaFileName ="___java["+className+"]"+".bat";
			// Runs the class by its bare name, so the batch works only from the directory that
			// holds Foo.class.
			ファイル名と内容でファイルを作る(javaFileName,"java "+className); //　当該実体
			msgString=className+".javaを、実行する、"+javaFileName+"を、作成しました。";
			System.out.println(msgString);
			jobLog += msgString+"\n";
			}
		/* 収集と作成　＜applet＞					      */
		String apl_s;
		apl_s = ファイル内applet探査(javaFileName_path); 	//appletを取得し、String化
		// ファイル内applet探査 returns "" when no line holds "<applet", so this test decides whether both
		// applet files are made.
		if(apl_s.indexOf("<applet") != -1){		//appletを収集
			/* 作成】appletviewer[?].bat					      */
			String appVFileName ="___appV["+className+"]"+".bat";
			// appletviewer is handed the .java file itself, so the applet tag must appear inside
			// the source, as found by the scan.
			ファイル名と内容でファイルを作る(appVFileName,"appletviewer "+className+".java"); //　実体
			msgString=className+".javaを、appletviewerで実行する、"+appVFileName+"を、作成しました。";
			System.out.println(msgString);
			jobLog += msgString+"\n";
			/* 作成】html[?].html					      */
			try{
				String appletFileName = "___html["+className+"]"+".html";
				FileWriter fw = new FileWriter(appletFileName);
				BufferedWriter bw = new BufferedWriter(fw);
				PrintWriter pw = new PrintWriter(bw);
				pw.println("<HTML>");
				pw.println("<TITLE>変更して下さい。仮のタイトルです。(MakeBy見本工房)</TITLE>");
				pw.println("<HEAD>");
				pw.println("</HEAD>");
				pw.println("<BODY>");
				// The collected tag lines are inserted unchanged between the BODY tags.
				pw.println(apl_s);		//<applet  cord..  </applet>
				pw.println("</BODY>");
				pw.println("</HTML>");
				pw.close();
				msgString=className+".javaを、htmlから起動する、"+appletFileName+"を、作成しました。";
				System.out.println(msgString);
				jobLog += msgString+"\n";
				}
			catch(IOException e){
				System.err.println("-----write_error!!!-----");
				System.exit(1);
				}
			}
		/* 終了処理									      */
		return(jobLog);		// リターン
		}//end_バッチ群を作る
	/**
	 * Returns 1 at the first line that contains "main(" anywhere, including in comments or
	 * strings, and 0 otherwise; the read stops at that first hit.
	 */
	public static int ファイル内main探査(String fileName){
		String lineString;
		int hitMain = 0; // 発見なし
		try{
			BufferedReader fileInData = new BufferedReader(new FileReader(fileName));
			while((lineString= fileInData.readLine()) != null){
				if(lineString.indexOf("main(")!= -1){
					hitMain=1;	// 発見あり
					break;
					}//外
				}//内
			fileInData.close();	// ファイルを閉じる
			}
		catch(FileNotFoundException e){
			System.err.println("ファイル："+fileName+"がない");
			System.exit(1);
			}
		catch(IOException e){
			System.err.println("入出力例外");
			System.exit(1);
			}
		return(hitMain);
		}//end_そのファイル内にmainがあるか
	/**
	 * Collects every line holding "<applet", plus the first line holding "</applet>", stopping
	 * there. A line holding both stops at once; lines holding neither tag are not collected, so a
	 * tag split over three lines loses its middle line.
	 */
	public static String ファイル内applet探査(String fileName){
		/* ファイル内にappletがあれば、そのタグ行を返す       */
		/* ./xxx.java を取り込み						     */
		/* 条件：つっこみ（入力）ファイルを開く				     */
		String appCodeLine;		//Appletで一行
		String appCoreData = "";	//検索したappletコード
		try{
			BufferedReader fileInData = new BufferedReader(new FileReader(fileName));
			while((appCodeLine= fileInData.readLine()) != null){
				// A line like "// <applet code=Foo width=100>" is taken as is, comment marks
				// included.
				if(appCodeLine.indexOf("<applet")!= -1){		//あり
					appCoreData +=appCodeLine+"\n";		// 該当行を追加
					if(appCodeLine.indexOf("</applet>")!= -1){
						break;
						}//実体処理
					}//
				else{		//発見なし
					if(appCodeLine.indexOf("</applet>")!= -1){
						appCoreData +=appCodeLine+"\n";
						break;
						}//実体処理
					}
				}
			fileInData.close();	// ファイルを閉じる
			}
		catch(FileNotFoundException e){
			System.err.println("ファイル："+fileName+"がない");
			System.exit(1);
			}
		catch(IOException e){
			System.err.println("入出力例外");
			System.exit(1);
			}
		// Returns "" when the file has no "<applet" and no "</applet>" line.
		return(appCoreData);
		}//end_そのファイル内にappletがあるか

	public static void Enterキー入力待ち(){
		System.out.print("Please Enter Key-----<");
		try{
			// Reads one line from standard input and discards it; only the Enter key matters.
			BufferedReader  keyIn = new BufferedReader(new InputStreamReader(System.in));
			keyIn.readLine();
			System.out.println("-----プログラムの終了です。-----");
			}
		catch(IOException e){
			System.err.println("入出力例外");
			System.exit(1);
			}
		}
	/**
	 * Overwrites any existing file of the same name, writes inString and then a "pause" line, and
	 * closes the writer so the buffered text reaches disk.
	 */
	public static void ファイル名と内容でファイルを作る(String outFileName,String inString){
		try{
			FileWriter fw = new FileWriter(outFileName);
			BufferedWriter bw = new BufferedWriter(fw);
			PrintWriter pw = new PrintWriter(bw);
			pw.println(inString);
			// pause keeps the console window open after the batch command finishes.
			pw.println("pause");		//実行後、画面固定する。
			pw.close();
			}
		catch(IOException e){
			System.err.println("-----write_error!!!-----");
			System.exit(1);
			}
		} 
	}	//end_JBM_Body
