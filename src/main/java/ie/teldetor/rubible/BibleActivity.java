/*
 * Builds the Bible tab's first screen: 68 rows from two index-aligned arrays, with header rows at
 * positions 0 and 40. Tapping a book row puts that book's code and chapter count into
 * BibleBookActivity's static fields. It then asks the enclosing TabGroupActivity to push that
 * screen onto the tab's stack. The book screen gets its input only through those statics, because
 * the intent it is started with carries no extras.
 */
package ie.teldetor.rubible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ie.teldetor.rubible.Helpers.BibleRowAdapter;

/**
 * Lists the books, in the order of their L strings, under the two testament headers. A tap on a
 * book opens BibleBookActivity with one button per chapter.
 */
public class BibleActivity extends TabGroupActivity {

	/**
	 * Parallel arrays: a book code and its number of chapters. A header row has "-1" as its count.
	 */
	static final String[] books = {"FirstBook",
		"Gen", "Exo", "Lev", "Num", "Deu", "Jos", "Jdg", "Rut", "1Sa", "2Sa", "1Ki", "2Ki", "1Ch",
		"2Ch", "Ezr", "Neh", "Est", "Job", "Psa", "Pro", "Ecc", "Son", "Isa", "Jer", "Lam", "Eze",
		"Dan", "Hos", "Joe", "Amo", "Oba", "Jon", "Mic", "Nah", "Hab", "Zep", "Hag", "Zec", "Mal",
		"SecondBook",
		"Mat", "Mar", "Luk", "Joh", "Act", "Jam", "1Pe", "2Pe", "1Jo", "2Jo", "3Jo", "Jud", "Rom",
		"1Co", "2Co", "Gal", "Eph", "Php", "Col", "1Th", "2Th", "1Ti", "2Ti", "Tit", "Phm", "Heb",
		"Rev"};
	/**
	 * Must stay the same length as books and aligned with it by position; for example, index 19
	 * pairs "Psa" with "150". The counts are strings because they go to the adapter as its
	 * sub-text array, and onItemClick parses them back to int.
	 */
	static final String[] chapters = {"-1",
		"50", "40", "27", "36", "34", "24", "21", "4", "31", "24", "22", "25", "29",
		"36", "10", "13", "10", "42", "150", "31", "12", "8", "66", "52", "5", "48",
		"12", "14", "3", "9", "1", "4", "7", "3", "3", "3", "2", "14", "4",
		"-1",
		"28", "16", "24", "21", "28", "5", "5", "3", "5", "1", "1", "1", "16",
		"16", "13", "6", "6", "4", "4", "5", "3", "6", "4", "3", "1", "13",
		"22"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bible_activity);

	    TextView t = (TextView) findViewById(R.id.bible_header_text);
	    t.setText(R.string.Contents);

	    ListView listView = (ListView) findViewById(R.id.bible_list_view);
	    // No right-icon flags are given, so this array of rows has only main and sub text.
	    BibleRowAdapter adapter = new BibleRowAdapter(getBaseContext(), 0, books, chapters, null);
	    // Set after construction but before the adapter is attached, so the list never draws rows
	    // without it.
	    adapter.isBibleBooks = true;
	    listView.setAdapter(adapter);

	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        public void onItemClick(AdapterView<?> parent, final View view,
	                int position, long id) {
	        	// Header rows open nothing.
	        	if(chapters[position].equals("-1"))
	        		return;
	        	// Position is used directly as the array index, which works because the adapter is
	        	// built from these same arrays; position 1 sets "Gen" and 50.
	        	BibleBookActivity.bookID = books[position];
	        	BibleBookActivity.totalChapters = Integer.parseInt(chapters[position]);

	        	// This screen runs embedded in the tab's TabGroupActivity, so getParent() is that
	        	// group. Its startChildActivity records "BibleBook" on the stack and shows the new
	        	// screen's window in place of this list.
	        	TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	        	parentActivity.startChildActivity("BibleBook", new Intent(parentActivity, BibleBookActivity.class));
	        }
	    });
	}

}
