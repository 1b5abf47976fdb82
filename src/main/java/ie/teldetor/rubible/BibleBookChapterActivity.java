/*
 * Builds the reading screen for one chapter: a back button, a header, a favorites button and the
 * list of the chapter's lines. favID and favSections are parallel lists where entry i holds a book
 * id and a chapter number; the favorites button is hidden when this chapter is already listed and
 * otherwise appends it to both. fromText and scrollTo are one-shot inputs, consumed during
 * onCreate and reset so they affect only that creation.
 */
package ie.teldetor.rubible;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.BibleRowAdapter;
import ie.teldetor.rubible.Helpers.StringsHelper;

/**
 * Lists the lines of the text file named bookID-chapterID. Rows whose line in the matching -rel
 * file is non-empty open ChapterRelationActivity.
 */
public class BibleBookChapterActivity extends TabGroupActivity {

	/**
	 * Copies of book and chapter taken at creation, used by the click handlers instead of the
	 * shared statics.
	 */
	private String bID;
	private int cID;
	AlertDialog alertDialog;
	/**
	 * One flag per line of the -rel file; stays null when the chapter has no lines or the -rel
	 * file fails to load.
	 */
	private boolean[] hasRelations;
	/**
	 * Callers set these statics before starting this activity. onCreate copies them into bID and
	 * cID, so the favorites handler keeps this screen's values even if the statics are overwritten
	 * later.
	 */
	public static int chapterID;
	public static String bookID;
	public static String fromText = "";
	public static int scrollTo = -1;
	
	/**
	 * Id passed to showDialog once a favorite has been saved.
	 */
	final int DIALOG_OK_MESSAGE = 1;
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Any other id leaves dialog null, so nothing is shown.
		switch(id) {
		case DIALOG_OK_MESSAGE:
			dialog = new AlertDialog.Builder(StringsHelper.mainActivity)
			.setMessage(R.string.add_favorites_success)
			.setTitle(StringsHelper.getString("Favorites"))
			.setPositiveButton(R.string.Ok, 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					})
					.create();
		}
		return dialog;
	}  	

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bible_book_chapter_activity);
	    bID = bookID;
	    cID = chapterID;		    
	    
	    Button backButton = (Button)findViewById(R.id.btn_read_chapter_back);
	    // With no fromText the button shows the book's name; otherwise it shows the label the
	    // caller supplied.
	    backButton.setText(fromText.equals("") ? StringsHelper.getString("L" + bookID):fromText);
	    
	    backButton.setOnClickListener(new View.OnClickListener() {         
	        public void onClick(View arg0) {
	            finish();
	        }
	    });
	
	    TextView t = (TextView) findViewById(R.id.bible_header_text);
	    // By default the header is the chapter number plus the which_book string; with fromText
	    // set, the book's name comes first.
	    t.setText(fromText.equals("") ? chapterID + StringsHelper.getString("which_book") : StringsHelper.getString("L" + bookID) + " " + chapterID + StringsHelper.getString("which_book"));
	   
	    Button favButton = (Button) findViewById(R.id.btn_favorites);
	    favButton.setText("");
	    
	    
	    
	    AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
	    aBuilder.setMessage(StringsHelper.getString("add_favorites_success"));
	    aBuilder.setTitle(StringsHelper.getString("Favorites"));
	    aBuilder.setCancelable(true);
	    aBuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	            }
	        });
	    alertDialog = aBuilder.create();      
	    
	    try{
		    String fList[] = StringsHelper.readCustomTextFile("favID");
		    String sList[] = StringsHelper.readCustomTextFile("favSections");
		    boolean breakLoops=false;
		    // Stops at the first entry whose book and chapter both match; sList is indexed
		    // alongside fList, so it needs at least as many entries or the catch below skips the
		    // favorites setup.
		    for(int i=0;!breakLoops && i< fList.length;i++)
		    {
		    	if(fList[i].equals(bookID) && sList[i].equals(chapterID + ""))
		    		breakLoops=true;
		    	
		    }
		    
		    if(breakLoops)
		    	favButton.setVisibility(View.GONE);
		    else{
				    favButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							try{
								// The files are read again at click time, so the append builds on
								// their current contents rather than on what onCreate saw.
								String fList[] = StringsHelper.readCustomTextFile("favID");
							    String sList[] = StringsHelper.readCustomTextFile("favSections");
							    
							    String[] newfList = new String[fList.length+1];
							    String[] newsList = new String[fList.length+1];
							    
							    for(int i=0;i<fList.length;i++)
							    {
							    	newfList[i] = fList[i];
							    	newsList[i] = sList[i];
							    }
							    
							    // The new favorite goes last: with two saved entries both arrays
							    // grow to three and index 2 takes bID and cID.
							    newfList[fList.length] = bID;
							    newsList[fList.length] = cID + "";
							    
						      	StringsHelper.saveArrayToFile("favID", newfList);
						      	StringsHelper.saveArrayToFile("favSections", newsList);
						    	
								Button favButton = (Button) findViewById(R.id.btn_favorites);
						    	favButton.setVisibility(View.GONE);
						    	
						    	// Shows the dialog that onCreateDialog builds for
						    	// DIALOG_OK_MESSAGE.
						    	showDialog(DIALOG_OK_MESSAGE);
						    	
							}catch(Exception e){
								e.printStackTrace();
							}	
							
							
						}
				    });	    	
		    }
	    }catch(Exception e)
	    {
	    	Log.i("Reading favs", e.getMessage());
	    }
	    
	    // Starts empty so a missing or unreadable chapter file gives an empty list instead of a
	    // null array.
	    String cVerses[] = new String[0];
	    try{
	    	cVerses = StringsHelper.textFileToArray(bookID + "-" + chapterID);
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
        
        if(cVerses.length > 0){
	        try{
	        	String relations[] = StringsHelper.textFileToArray(bookID + "-" + chapterID + "-rel");
	        	hasRelations = new boolean[relations.length];
	        	
	        	for(int i=0;i<relations.length;i++)
	        	{
	        		// An empty line in the -rel file means the line at that index has no related
	        		// text.
	        		hasRelations[i] = !relations[i].equals("");
	        	}
	        	        	
	        }catch(Exception e){
	        	//do nothing
	        }
        }
        ListView listView = (ListView) findViewById(R.id.bible_list_view);
        BibleRowAdapter adapter = new BibleRowAdapter(getBaseContext(), 0, cVerses, null, hasRelations);
        adapter.isBibleBooks = false;
        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(true);
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view,
                    int position, long id) {
            	
            	// Rows past the end of the -rel file, or any row when it failed to load, do
            	// nothing on tap.
            	if(hasRelations != null && position < hasRelations.length && hasRelations[position]){
            		
	        		ChapterRelationActivity.chapterID = cID;
	        		ChapterRelationActivity.bookID = bID;
	        		// List positions start at 0 and verse numbers at 1, so row 0 opens verse 1.
	        		ChapterRelationActivity.verseID = position+1;
	        		
	        		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	    			Intent readBibleChapter = new Intent(parentActivity, ChapterRelationActivity.class);
	    			parentActivity.startChildActivity("ChapterRelation", readBibleChapter);
            	}
            }
        });
        
        
        // ChapterRelationActivity sets scrollTo to a row index before closing; it is applied once
        // and then cleared.
        if(scrollTo > -1){
        	listView.setSelection(scrollTo);
        	scrollTo = -1;
        }
        // Cleared so the next creation that doesn't set it gets the default back-button and header
        // text.
        fromText = "";
   }
	

}
