/*
 * Shows one dictionary entry: the word and meaning at the same index in a pair of bundled asset
 * lists for one section. Callers set the static section and index before starting the activity,
 * and onCreate copies them so later changes do not affect this screen.
 */
package ie.teldetor.rubible;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.StringsHelper;

public class ReadDictionaryActivity extends TabGroupActivity  {
		public static int section = 0;
		public static int index = 0;
		int _section = 0;
		int _index = 0;
		
		 @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        _section = section;
		        _index = index;
		        setContentView(R.layout.read_dictionary_activity);
		        
		        Button btnBack = (Button) findViewById(R.id.btn_back);
		        btnBack.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Back only closes this activity.
						ReadDictionaryActivity.this.finish();
						
					}
				});
		        
		        // Words and meanings come from parallel files voc-w-N and voc-m-N, both read at
		        // the static index. A missing asset, parse error or index past the end falls to
		        // the catch, which shows the section and index instead.
		        try {
		        	String[] words = StringsHelper.textFileToArray("voc-w-" + _section);
		        	 ((TextView) this.findViewById(R.id.lblWord)).setText(words[index]);
		        	 
		        	String[] meanings = StringsHelper.textFileToArray("voc-m-" + _section);
		        	 ((TextView) this.findViewById(R.id.lblMeaning)).setText(meanings[index]);
		        }
		        catch(Exception ex) {
		        	 ((TextView) this.findViewById(R.id.lblWord)).setText("Not found section "+ _section);
		        	 ((TextView) this.findViewById(R.id.lblMeaning)).setText("Not found index "+ index);
		        }
		        
		       
		 }
}
