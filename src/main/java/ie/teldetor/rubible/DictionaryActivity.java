/*
 * Lists dictionary words gathered from voc-w-1 through voc-w-22 in an IndexingAdapter with fast
 * scrolling. Tapping a word turns its flat list position into a section and an index within that
 * section, passes both to ReadDictionaryActivity through its statics and opens it in the parent
 * tab group. The tapped position is kept so the list returns to it the next time this screen is
 * created.
 */
package ie.teldetor.rubible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.IndexingAdapter;
import ie.teldetor.rubible.Helpers.StringsHelper;

import java.util.ArrayList;
import java.util.List;

public class DictionaryActivity extends TabGroupActivity {
	
	/**
	 * Last tapped row; -1 means no position is waiting to be restored.
	 */
	static int prevIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.dictionary_activity);

		TextView t = (TextView) findViewById(R.id.bible_header_text);
        t.setText(R.string.Dictionary);
        Button btnAbout = (Button) findViewById(R.id.btn_about);
        btnAbout.setText("?");
        
        List<String> words = new ArrayList<String>();
        
        int k,j;
        for(k=1;k<=22;k++){
	        try{
		        String ws[] = StringsHelper.textFileToArray("voc-w-"+k);
		        for(j=0;j<ws.length;j++){
		        	words.add(ws[j]);
		        }
	        }catch(Exception e){
	        	// A file that fails to load still adds one placeholder row.
	        	words.add("Undefined");
	        }
        }
        
        
        String[] wordsArray = new String[words.size()];
        for(int i=0;i<words.size();i++)
        	wordsArray[i]=words.get(i);
        
        ListView listView = (ListView) findViewById(R.id.bible_list_view);
        IndexingAdapter adapter = new IndexingAdapter(getBaseContext(), 0, wordsArray,null,null);
        adapter.isBibleBooks = false;
        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(true);
        listView.setFastScrollEnabled(true);
        
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        
        // Restored only once, then cleared.
        if(prevIndex != -1){
        	listView.setSelection(prevIndex);
        	prevIndex = -1;
        }
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view,
                    int position, long id) {
            	
            	prevIndex = position;
            	ListView listView = (ListView) findViewById(R.id.bible_list_view);
            	IndexingAdapter adapter = (IndexingAdapter) listView.getAdapter();
            	// Example: if the tapped row is at position 45 and its section starts at position
            	// 40, index is 5; the section number sent on is the zero-based section plus one.
            	int section = adapter.getSectionForPosition(position);
            	int index = position - adapter.getPositionForSection(section);
            	
            	ReadDictionaryActivity.index = index;
            	ReadDictionaryActivity.section = section+1;
            	
        		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
        		parentActivity.startChildActivity("ReadDictionary", new Intent().setClass(DictionaryActivity.this, ReadDictionaryActivity.class));
        		
            	
            }
        });
        
        
        Button btnmain = (Button) findViewById(R.id.btn_about);        
        btnmain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	    		parentActivity.startChildActivity("AboutDictionary", new Intent().setClass(DictionaryActivity.this, AboutDictionaryActivity.class));								
			}
		});

            
   }
}
