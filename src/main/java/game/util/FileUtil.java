package game.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Line-based text I/O for raw resources, URLs, and a folder on external storage that falls back to
 * app-private storage.
 */
public class FileUtil {

	private static boolean showDebug = false;
	
	/**
	 * Writes each entry followed by "\n" in the default charset. fos is closed in every case, so
	 * the caller must not reuse it.
	 */
	public static void writeFile(FileOutputStream fos, List<String> contents){
		try{
			if(showDebug){
				Log.v("FILE-WRITE", "*****Writing to file*****");
			}
			for(String eachContent : contents){
				if(showDebug){
					Log.v("WRITE-CONTENT", eachContent);
				}
				fos.write((eachContent + "\n").getBytes());
			}
			fos.flush();
		}catch(FileNotFoundException fe){
			fe.printStackTrace();
		}catch(IOException ie){
			ie.printStackTrace();
		}finally{
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static List<String> readFile(Context context, int fileId){
		List<String> contents = new ArrayList<String>();
		InputStream is = context.getResources().openRawResource(fileId);
		
		// Picks the reader by stream type; the stream is closed afterwards on either route.
		if(is != null && is instanceof FileInputStream){
			contents = FileUtil.readFile((FileInputStream)is);
		}else if(is != null && is instanceof InputStream){
			contents = FileUtil.readDataFromInputStream(is);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return contents;
	}
	
	/**
	 * Closes fis and its wrappers when done. On error, the trace is printed and the lines read so
	 * far are returned.
	 */
	public static List<String> readFile(FileInputStream fis){
		List<String> contents = new ArrayList<String>();

		BufferedInputStream bis = new BufferedInputStream(fis);
		DataInputStream dis = new DataInputStream(bis);
		
		try{
			if(showDebug){
				Log.v("FILE-READ", "*****Reading from file*****");
			}
			while (dis.available() != 0) {
				String eachData = dis.readLine();
				contents.add(eachData);
				if(showDebug){
					Log.v("READ-CONTENT", eachData);
				}
			}
		}catch(IOException ie){
			ie.printStackTrace();
		}finally{
			try{
				bis.close();
				dis.close();
				fis.close();
			}catch(IOException ie){
				ie.printStackTrace();
			}
		}
		return contents;
	}

	/**
	 * Reads the given stream line by line and returns the lines.
	 */
	public static List<String> readDataFromInputStream(final InputStream inputStream){
		List<String> contents = new ArrayList<String>();
		try{
			BufferedInputStream bis = new BufferedInputStream(inputStream);
			DataInputStream dis = new DataInputStream(bis);
			while (dis.available() != 0) {
				String eachData = dis.readLine();
				contents.add(eachData);
				if(showDebug){
					Log.v("FILE-CONTENT", eachData);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return contents;
	}
	
	/**
	 * Any failure, including a malformed URL or a connection error, returns the lines read so far,
	 * possibly none.
	 */
	public static List<String> readFileFromURL(String urlStr){
		List<String> contents = new ArrayList<String>();
		InputStream is = null;
		try { 
			URL myURL = new URL(urlStr);
			URLConnection ucon = myURL.openConnection();
			is = ucon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			DataInputStream dis = new DataInputStream(bis);
			String eachData;
			while ((eachData = dis.readLine()) != null) {
				contents.add(eachData);
				if(showDebug){
					Log.v("REMOTE-CONTENT", eachData);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return contents;
	}	
	
	/**
	 * The config's saveDataOnDevice, on unless the player turned it off, keeps the data in
	 * app-private storage.
	 */
	private static boolean saveDataOnDevice(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("saveDataOnDevice", true);
	}

	/**
	 * With saveDataOnDevice on, only app-private storage is written. Otherwise:
	 * Creates the dungeonwonders folder and the file on external storage if needed. Any failure
	 * falls back to an app-private file of the same name, which may throw FileNotFoundException.
	 * Existing content is truncated either way.
	 */
	public static FileOutputStream getFileOutputStream(Context context, String targetFilename) throws FileNotFoundException{
		FileOutputStream fos = null;
		if(saveDataOnDevice(context)){
			return context.openFileOutput(targetFilename, Context.MODE_PRIVATE);
		}
		try{
			File myDirectory = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "dungeonwonders");
			if(!myDirectory.exists()){
				myDirectory.mkdir();
			}
			File datafile = new File(myDirectory, targetFilename);
			if(!datafile.exists()){
				datafile.createNewFile();
			}
			fos = new FileOutputStream(datafile);
		}catch(Exception e){
			Log.e("IOError", "Fatal error occured during writing to SD card", e);
			fos = context.openFileOutput(targetFilename,  Context.MODE_PRIVATE);
		}
		return fos;
	}
	
	/**
	 * With saveDataOnDevice on, only app-private storage is read. Otherwise:
	 * Uses external storage only when both the folder and the file already exist. Otherwise, or on
	 * error, it opens the app-private file, which throws FileNotFoundException if that file is
	 * absent.
	 */
	public static FileInputStream getFileInputStream(Context context, String targetFilename) throws FileNotFoundException{
		FileInputStream fis = null;
		if(saveDataOnDevice(context)){
			return context.openFileInput(targetFilename);
		}
		try{
			File myDirectory = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "dungeonwonders");
			if(myDirectory.exists()){
				File datafile = new File(myDirectory, targetFilename);
				if(datafile.exists()){
					fis = new FileInputStream(datafile);
				}
			}
		}catch(Exception e){
			Log.e("IOError", "Fatal error occured during reading from SD card", e);
		}
		if(fis == null){
			fis = context.openFileInput(targetFilename);
		}
		return fis;
	}	
	
}
