/*
 * Runs as a started service that uploads one crash report per start: each start scans the
 * exception directory on external storage and reads the last file listed there as text. It posts
 * that text through NetAPI.saveErrorMessage, and the callback deletes the sent file on success and
 * stops the service on completion. The fields errormsg and errorFile carry the file's text and
 * path from the scan to the asynchronous callback. An empty directory stops the service at once.
 */
package com.welmelin.telmevel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the newest-listed crash file under the exception directory, posts it, and deletes that
 * file once the upload succeeds.
 */
public class UploadErrorService extends Service {

	/**
	 * Text of the file being uploaded, filled by getFileList and sent by uploadErrorMsg.
	 */
	private String errormsg;
	/**
	 * Full path of the file being uploaded, read again by the success callback to delete it.
	 */
	private String errorFile;
	public final static String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmevel/";
	public final static String ACCOUNT_MAINTRANCE_ICON_CACHE = "exception";
	/**
	 * Resolves to the external storage path followed by "/telmevel/exception".
	 */
	public final static String path = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;

	@Override
	public IBinder onBind(Intent intent) {

		// Binding yields no interface, so the work is driven by start requests alone.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start request runs one scan-and-upload pass.
		getErrorMessage();
		return super.onStartCommand(intent, flags, startId);
	}

	public void getErrorMessage() {
        getFileList(path);
	}

	/**
	 * Reads with the charset named by the file.encoding property and appends "\n" after every
	 * line, so lines "a" and "b" give "a\nb\n". A read error is printed, and the text read so far
	 * is returned.
	 */
	public static String readFileByLines(String fileName) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), System.getProperty("file.encoding")));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				sb.append(tempString).append("\n");
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return sb.toString();
	}

	public void getFileList(String dirPath){
		if(StringUtil.isBlank(dirPath)){return ;}
		// Any exception here, including one from a null listing, is printed and swallowed, and the
		// service is not stopped.
		try{
		File file = new File(dirPath);
		if(file.isDirectory()){
			File[] files = file.listFiles();
			int lengh = files.length;
			if(lengh>0){
				// Only the last entry returned by listFiles is read and sent; the other files wait
				// for later runs.
				errorFile = path+"/"+files[lengh-1].getName();
				errormsg = readFileByLines(errorFile);
				uploadErrorMsg();
			}else{
				stopSelf();
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void uploadErrorMsg() {
		// Sends errormsg labelled "android". Because the request is asynchronous, the callbacks
		// read the fields as they stand when they fire.
		NetAPI.saveErrorMessage("android",errormsg, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String result) {
				// Only the file that was sent is removed; the exception folder is kept.
				deleteFolderFile(errorFile, true);

			}

			@Override
			public void onErro(String msg, Exception e) {

			}

			@Override
			public void complite() {
				stopSelf();
			}
		},"TELMEVEL");

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Walks directories recursively and deletes the plain files beneath them. With deleteThisPath,
	 * a plain file at filePath is deleted, while a directory at filePath is left in place.
	 */
	public  void deleteFolderFile(String filePath, boolean deleteThisPath) {
		if(StringUtil.isBlank(filePath)){return ;}
		try{
		File file = new File(filePath);
		if(file.isDirectory()){
			File[] files = file.listFiles();
			for(int i=0;i<files.length;i++){
				deleteFolderFile(files[i].getAbsolutePath() ,true);
			}
		}
		if(deleteThisPath){
			if(!file.isDirectory()){
				file.delete();
			}else{
				int lengh = file.listFiles().length;
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
