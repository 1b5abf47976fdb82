/*
 * Static file and string helpers that go through the shared mainActivity field, which must be
 * assigned before any method other than ArrayToList is called. String lists are stored as
 * app-private XML files: saveArrayToFile writes them, and readCustomTextFile reads them back,
 * first creating an empty list when the file is missing. textFileToArray reads bundled asset XML
 * whose items sit one level deeper. ArrayToList copies an array into a new ArrayList.
 */
package ie.teldetor.rubible.Helpers;

import android.content.Context;

import ie.teldetor.rubible.RussianBibleMainActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StringsHelper {
 
	public static RussianBibleMainActivity mainActivity;
	
	public static String getString(String key) {
		return mainActivity.getString(key);
	}
	
	public static int getIdResource(String key) {
		return mainActivity.getIdResource(key);
	}
	
	//save array to document
	public static boolean saveArrayToFile(String fileName, String[] data) throws Exception {
		// MODE_PRIVATE replaces any existing file, so each save rewrites the whole list.
		FileOutputStream fOut = mainActivity.openFileOutput(fileName + ".xml",
	                                                         Context.MODE_PRIVATE);
	    OutputStreamWriter osw = new OutputStreamWriter(fOut); 
	    
	    String resultString = "<contents>";
	    for(int i =0; i<data.length; i++)
	    	resultString += "<string>" + data[i] + "</string>";
	    resultString += "</contents>";
	    
	    //---write the string to the file---
	    osw.write(resultString);
	    osw.flush();
	    osw.close();
	    return true;
	}
	
	public static String[] readCustomTextFile(String fileName) throws Exception { 
		File f = new File(mainActivity.getFilesDir().getPath() + "/" +fileName + ".xml");
		// Writing an empty list here means a first read returns a zero-length array instead of
		// throwing.
		if(!f.exists()) {
			//initiate empty file
			saveArrayToFile(fileName, new String[0]);
		}
		
		
		FileInputStream fis = mainActivity.openFileInput(fileName + ".xml");
		InputStreamReader reader = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(reader);
		String line = "";
		String txt = "";
		while((line = br.readLine()) != null) {
			// Lines are rejoined with "\n", so the final line break is dropped.
			txt += (txt.equals("") ? "" : "\n") + line; 
		}
		
		//close files
		fis.close();
		reader.close();
		br.close();
		
		//get text array from xml
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(txt.getBytes("UTF-8"));
		Document doc = builder.parse(is);
		// The last child of the document is the contents root, and each of its child nodes becomes
		// one result. This matches the saved format, which puts no whitespace between elements.
		Node array = doc.getLastChild();
		
		NodeList verses = array.getChildNodes();
		String[] results = new String[verses.getLength()];
		
		for (int j = 0; j < results.length; j++){
			results[j] = verses.item(j).getTextContent();
		}
		return results;
		
		
	}
	
	public static String[] textFileToArray(String fileName) throws Exception {
        String txt = "";
		 // Example: "voc-w-2" opens the asset bible/voc-w-2.txt, decoded as UTF-8.
		 InputStreamReader reader = new InputStreamReader(mainActivity.getAssets().open("bible/" +fileName + ".txt"),"UTF-8");
		  BufferedReader br = new BufferedReader(reader);
	        String line = "";
	        
	        
	        while((line = br.readLine()) != null)
		      txt += (txt.equals("") ? "" : "\n") + line; 
	       
	        //close files
	        br.close();
	        
	        //get text array from xml
			
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream is = new ByteArrayInputStream(txt.getBytes("UTF-8"));
			Document doc = builder.parse(is);
			// Unlike readCustomTextFile, the items are the children of the root's first child.
			Node array = doc.getLastChild().getFirstChild();
			NodeList verses = array.getChildNodes();
			
			String[] strings = new String[verses.getLength()];
			
			for (int j = 0; j < strings.length; j++){
				strings[j] = verses.item(j).getTextContent();
			}
			
			return strings;
	}
	
	public static List<String> ArrayToList(String[] arr) {
		List<String> res = new ArrayList<String>();
		// A null array throws NullPointerException when its length is read.
		for(int i =0; i< arr.length;i++)
			res.add(arr[i]);
		return res;
	}
}
