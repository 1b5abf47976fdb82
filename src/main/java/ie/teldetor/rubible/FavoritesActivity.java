/*
 * Shows saved favorites from the parallel favID and favSections files, one row per entry with the
 * book id and name as main text and the chapter with the which_book suffix as subtext. An
 * Edit/Done button toggles the adapter's editMode and updates the delete controls on the rows that
 * are currently on screen. onCreate builds the list and its tap handler; onResume, which Android
 * runs after onCreate and on each return to this screen, leaves edit mode and reloads the rows so
 * favorites added elsewhere show up.
 */
package ie.teldetor.rubible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.BibleRowAdapter;
import ie.teldetor.rubible.Helpers.StringsHelper;

public class FavoritesActivity extends TabGroupActivity {
	
	/**
	 * True while rows show delete controls; flipped at the end of each Edit/Done tap and forced
	 * false in onResume.
	 */
	boolean isEditing = false;
	/**
	 * Intent for BibleBookChapterActivity, created in onCreate and reused by every row tap.
	 */
	static Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.favorites_activity);	    

	    Button btnEdit = (Button) findViewById(R.id.btn_edit);
	    btnEdit.setText(StringsHelper.getString("Edit"));
	    btnEdit.setOnClickListener(new View.OnClickListener() { 
        	public void onClick(View arg0) {
        		
        		if(!isEditing){
                
	                Button btnmain = (Button) findViewById(R.id.btn_edit);
	        	    btnmain.setText(StringsHelper.getString("Done"));
	        	    ListView listView = (ListView) findViewById(R.id.fav_list_view);	        	    
	        	    BibleRowAdapter adapter = (BibleRowAdapter) listView.getAdapter();
	        	    adapter.editMode = true;
	        	    
	        	    int firstItem = listView.getFirstVisiblePosition();
	        	    int lastItem = listView.getLastVisiblePosition();
	        	    View v;
	        	    // Only rows that have views right now are updated: with rows 5 to 9 on screen,
	        	    // row 7 is child 2 and gets delete actions bound to position 7.
	        	    for(int i=firstItem;i<=lastItem;i++){
	        	    	// child views are indexed relative to the first visible row
	        	    	v =  listView.getChildAt(i - firstItem);
	        	    	if(v!=null){
	        	    		adapter.assignDeleteActions(v, i);
	        	    	}
	        	    }
        		}else{
        			
        			Button btnmain = (Button) findViewById(R.id.btn_edit);
	        	    btnmain.setText(StringsHelper.getString("Edit"));
	        	    ListView listView = (ListView) findViewById(R.id.fav_list_view);
	        	    BibleRowAdapter adapter = (BibleRowAdapter) listView.getAdapter();
	        	    adapter.editMode = false;
	        	    
	        	    int firstItem = listView.getFirstVisiblePosition();
	        	    int lastItem = listView.getLastVisiblePosition();
	        	    View v;
	        	    for(int i=firstItem;i<=lastItem;i++){
	        	    	v = listView.getChildAt(i - firstItem);
	        	    	if(v!=null){
	        	    		// Leaving edit mode hides all three delete controls and brings back
	        	    		// the row's right-hand icon.
	        	    		Button btnActivate = (Button) v.findViewById(R.id.btn_delete_activate);
	        	    		btnActivate.setVisibility(View.GONE);
	        	    		Button btnDeactivate = (Button) v.findViewById(R.id.btn_delete_deactivate);
	        	    		btnDeactivate.setVisibility(View.GONE);
	        	    		Button btnDelete = (Button) v.findViewById(R.id.btn_delete);
	        	    		btnDelete.setVisibility(View.GONE);
	        	    		v.findViewById(R.id.rightRowIcon).setVisibility(View.VISIBLE);
	        	    	}
	        	    }
        		}
        		
        		// Flipped after either branch so the next tap takes the other one.
        		isEditing = !isEditing;
	        }
	    });
	    
	    TextView t = (TextView) findViewById(R.id.bible_header_text);
	    t.setText(StringsHelper.getString("Favorites"));

	    try{
	    	String[] favs = StringsHelper.readCustomTextFile("favID");
	    	String[] sections = StringsHelper.readCustomTextFile("favSections");
	    	
	    	String[] mainText = new String[favs.length];
	    	String[] subText = new String[favs.length];
	        
	        boolean breakLoops=false;
	        for(int i=0;!breakLoops && i<favs.length;i++){
	        	// Example: favID entry 43 with favSections entry 3 gives the row "(43) " plus the
	        	// L43 string, with subtext "3" plus the which_book string.
	        	mainText[i] = "("+favs[i]+") " + StringsHelper.getString("L"+favs[i]);	        		
	        	// sections is indexed by the positions in favs, so favSections needs at least as
	        	// many entries as favID, or the catch below skips building the list.
	        	subText[i] = sections[i] + StringsHelper.getString("which_book");
	        	
	        }
	        
	        ListView listView = (ListView) findViewById(R.id.fav_list_view);
	        BibleRowAdapter adapter = new BibleRowAdapter(getBaseContext(), 0, mainText, subText, null);
	        adapter.isBibleBooks = false;
	        listView.setAdapter(adapter);
	        listView.setTextFilterEnabled(true);
	        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	        
	        intent = new Intent().setClass(this, BibleBookChapterActivity.class);
	        
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	            public void onItemClick(AdapterView<?> parent, final View v,
	                    int position, long id) {
	            	try{
		            	// The files are read again on tap, so the position maps onto their current
		            	// contents.
		            	String[] favs = StringsHelper.readCustomTextFile("favID");
		            	String[] sections = StringsHelper.readCustomTextFile("favSections");
		            	
		            	BibleBookChapterActivity.bookID = favs[position];
		            	
		            	// A chapter entry that isn't a whole number throws, and the tap then does
		            	// nothing.
		            	BibleBookChapterActivity.chapterID = Integer.parseInt(sections[position]);
		            	
		            	TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		    			parentActivity.startChildActivity("ReadFavoriteChapter", intent);	            		
	            	}catch(Exception e)
	            	{
	            	}
	            }
	        });
        
      }catch(Exception e){
        	
        }
   
	}
	
	
	@Override
	public void onResume(){
	  super.onResume();
	  ListView listView = (ListView) findViewById(R.id.fav_list_view);
	  BibleRowAdapter adapter = (BibleRowAdapter) listView.getAdapter();
	  // Reset on every resume, so a screen left in the middle of editing comes back in normal
	  // mode.
	  adapter.editMode = false;
	  Button btnmain = (Button) findViewById(R.id.btn_edit);
	  btnmain.setText(StringsHelper.getString("Edit"));
	  isEditing = false;
	  
	  try{
	    	String[] favs = StringsHelper.readCustomTextFile("favID");
	    	String[] sections = StringsHelper.readCustomTextFile("favSections");
	    	
	    	String[] mainText = new String[favs.length];
	    	String[] subText = new String[favs.length];
	        
	        boolean breakLoops=false;
	        for(int i=0;!breakLoops && i<favs.length;i++){
	        	mainText[i] = "("+favs[i]+") " + StringsHelper.getString("L"+favs[i]);	        		
	        	subText[i] = sections[i] + StringsHelper.getString("which_book");
	        	
	        }
	        // The new arrays go to the existing adapter instead of a new adapter being built.
	        adapter.UpdateValues(mainText, subText);
	       
	  }catch(Exception e){
		  
	  }
	  
	 }
}
