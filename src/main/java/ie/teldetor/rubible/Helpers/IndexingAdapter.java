/*
 * Builds all of its section tables once, in the constructor, by a single pass over the rows. The
 * fast-scroll lookups then only read those tables, so they stay in step with the rows they were
 * built from and with nothing added later.
 */
package ie.teldetor.rubible.Helpers;

import android.content.Context;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * A BibleRowAdapter for the fast-scrolled word list. A section is a run of rows whose main text
 * starts with one letter, in list order; the letters are the sections shown while scrolling.
 */
public class IndexingAdapter extends BibleRowAdapter implements SectionIndexer {

	private String[] sections;
	/** The first position of each section. */
	private List<Integer> sectionStarts = new ArrayList<Integer>();
	/** The section of each position. */
	private int[] positionSections;

	public IndexingAdapter(Context context, int textViewResourceId, String[] mainText, String[] subText, boolean[] rightIcon) {
		super(context, textViewResourceId, mainText, subText, rightIcon);

		List<String> letters = new ArrayList<String>();
		positionSections = new int[mainText.length];
		for(int i=0;i<mainText.length;i++){
			// The first character of each row is its letter, so an empty main text throws
			// StringIndexOutOfBoundsException here.
			String letter = mainText[i].substring(0, 1);
			// A new section starts whenever the letter differs from the previous row's, not only
			// on first sight. For example, "Авва", "Ад", "Бог" gives sections ["А","Б"],
			// sectionStarts [0,2] and positionSections [0,0,1].
			if(letters.isEmpty() || !letters.get(letters.size()-1).equals(letter)){
				letters.add(letter);
				sectionStarts.add(i);
			}
			positionSections[i] = letters.size()-1;
		}
		sections = letters.toArray(new String[0]);
	}

	public Object[] getSections() {
		return sections;
	}

	public int getPositionForSection(int section) {
		return sectionStarts.get(section);
	}

	public int getSectionForPosition(int position) {
		return positionSections[position];
	}
}
