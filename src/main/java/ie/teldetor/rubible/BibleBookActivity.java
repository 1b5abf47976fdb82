/*
 * Shows a book's chapters as a grid of numbered buttons, eight per row, each row inflated from the
 * verse_buttons layout and inserted in order into bible_book_verses. Callers set bookID and
 * totalChapters first. Tapping a number saves the scroll offset, passes book and chapter to
 * BibleBookChapterActivity through its statics and opens it in the parent tab group; the offset is
 * restored once when this screen is next created.
 */
package ie.teldetor.rubible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.StringsHelper;

public class BibleBookActivity extends TabGroupActivity {

	/**
	 * Scroll offset saved before a chapter opens; -1 means none is waiting to be restored.
	 */
	static int prevScrollY = -1;
	public static String bookID;
	public static int totalChapters;
	static Intent intent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bible_book_activity);
	    intent = new Intent().setClass(this, DictionaryActivity.class);

		TextView t = (TextView) findViewById(R.id.bible_book_header_text);
        t.setText(StringsHelper.getString("L" + bookID));
        
        Button btnmain = (Button) findViewById(R.id.btn_back);        
        btnmain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				
			}
		});
        LinearLayout layout = (LinearLayout) findViewById(R.id.bible_book_verses);
        
        int i,numOfButtonsProcessed = 0;
        
        LinearLayout verses = null;
        int numOfLayouts = 0;
        
        // Numbers run from 1 to totalChapters + 1. A row is only added to the layout when the next
        // row starts, so the last row is added after the loop.
        for(int k=1;k<=totalChapters+1;k=k+1){
        	
        	// The count is 0 on the first pass and 8 after a full row, so both cases close the
        	// previous row, if any, and start a fresh one.
        	if(((numOfButtonsProcessed) % 8)==0){
        	
        		if(verses != null){
        			layout.addView(verses,numOfLayouts);
        			numOfLayouts++;
        		}
        		numOfButtonsProcessed = 0;
        		verses = (LinearLayout) getLayoutInflater().inflate(R.layout.verse_buttons, null);
        	}
        	Button btn = (Button) verses.findViewById(StringsHelper.getIdResource("btn_verse_"+(numOfButtonsProcessed+1)));
        	
        	if(btn != null){
        		btn.setText(k + "");
	        	btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						//Save scroll position
						ScrollView sw = (ScrollView) findViewById(R.id.bible_book_scroll_view);
						BibleBookActivity.prevScrollY = sw.getScrollY();
						
						Button cBtn = (Button) v;
						// The chapter is read back from the button's label, since k has moved on
						// by the time the click happens.
						int currChapter = Integer.parseInt(cBtn.getText().toString());
						BibleBookChapterActivity.chapterID = currChapter;
				        BibleBookChapterActivity.bookID = BibleBookActivity.bookID;
						
				        TabGroupActivity parentActivity = (TabGroupActivity)getParent();
						Intent readBibleChapter = new Intent(parentActivity, BibleBookChapterActivity.class);
						parentActivity.startChildActivity("ReadChapter", readBibleChapter);
					}
				});
        	}
        	numOfButtonsProcessed++;
        }
		
		if(numOfButtonsProcessed == 0)
	    	numOfButtonsProcessed=1;
		
	    // Hiding starts at the last filled slot, so the button labelled totalChapters + 1 is
	    // hidden too. With totalChapters 9, the second row holds 9 and 10, the count ends at 2,
	    // and slots 2 to 8 are hidden, leaving 1 to 9 visible.
	    for(i=numOfButtonsProcessed;i<=8;i++){
        	Button btn = (Button) verses.findViewById(StringsHelper.getIdResource("btn_verse_"+(i)));
    		btn.setVisibility(View.GONE);
        }
	    
	    layout.addView(verses,numOfLayouts);
		
        
        // Cleared after use, so a later creation with no new tap starts at the top.
        if(prevScrollY != -1){
        	ScrollView sw = (ScrollView) findViewById(R.id.bible_book_scroll_view);
        	sw.scrollTo(0, prevScrollY);
        	prevScrollY = -1;
        }          
        
   }
	

}
