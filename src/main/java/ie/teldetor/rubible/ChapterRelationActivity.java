/*
 * Shows the related text for one verse, taken from line verseID of the chapter's -rel file, under
 * a "book chapter:verse" header. Its back button writes the verse's zero-based row, the book and
 * the chapter into BibleBookChapterActivity's statics, where its onCreate reads them, before
 * closing.
 */
package ie.teldetor.rubible;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.StringsHelper;

public class ChapterRelationActivity extends TabGroupActivity {
	

	public static int chapterID;
	public static int verseID;
	public static String bookID;
	int vID =0, cID=0;
	String bID = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The statics are copied first so the back handler keeps this screen's values even if they
		// change later.
		vID = verseID;
		cID = chapterID;
		bID = bookID;
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.chapter_relations_activity);

	    TextView t = (TextView) findViewById(R.id.bible_header_text);
	    t.setText(StringsHelper.getString("L" + bookID) + " " + chapterID + ":" + verseID);

	    Button btnBack = (Button) findViewById(R.id.btn_read_chapter_back);
	    btnBack.setText(chapterID + StringsHelper.getString("which_book"));
        btnBack.setOnClickListener(new View.OnClickListener() { 
        	public void onClick(View v) {
        		//set the scroll position
                BibleBookChapterActivity.scrollTo = vID-1;
                BibleBookChapterActivity.bookID = bID;
                BibleBookChapterActivity.chapterID = cID;
               
                finish();
	        }
	    });

        try{
	        String relations[] = StringsHelper.textFileToArray(bookID + "-" + chapterID + "-rel");
	        
	        TextView txtMainText = (TextView) findViewById(R.id.textView);
	        // A missing file or a verse past the end of the file is caught and leaves the text
	        // view unchanged.
	        txtMainText.setText(relations[verseID-1]);
        }catch(Exception e)
        {
        	
        }

            
   }
	

}
