/*
 * Checks the Dictionary tab, tab 2: the word list, its fast-scroll sections, opening a word, the
 * not-found texts and the about screen. Opening a word goes through ReadDictionaryActivity's
 * statics section and index. The word counts and texts come from the bundled dictionary files.
 */
package ie.teldetor.rubible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SectionIndexer;

import org.junit.Test;

public class DictionaryTest extends AppTest {

	@Test
	public void wordListHoldsEveryFileInOrderWithALetterASection() {
		showTab(2);
		assertTrue(screen() instanceof DictionaryActivity);
		assertEquals("Словарь", text(R.id.bible_header_text));
		ListView list = list(R.id.bible_list_view);
		// 44 words fall into 22 first-letter sections.
		assertEquals(44, list.getCount());
		assertEquals("Авва", list.getItemAtPosition(0));
		assertEquals("Благовестие", list.getItemAtPosition(2));
		assertEquals("Цевница", list.getItemAtPosition(43));
		assertTrue(list.isFastScrollEnabled());
		Object[] sections = ((SectionIndexer) list.getAdapter()).getSections();
		assertEquals(22, sections.length);
		assertEquals("А", sections[0]);
		assertEquals("Ц", sections[21]);
	}

	@Test
	public void aWordInsideASectionOpensWithItsMeaningAndGoesBack() {
		showTab(2);
		// Row 5 lies inside a section rather than at its start.
		tapRow(R.id.bible_list_view, 5);
		assertTrue(screen() instanceof ReadDictionaryActivity);
		assertEquals("Вифлеем", text(R.id.lblWord));
		assertEquals("Город, где родился Иисус Христос.", text(R.id.lblMeaning));

		tap(R.id.btn_back);
		assertTrue(screen() instanceof DictionaryActivity);
		assertEquals(5, list(R.id.bible_list_view).getFirstVisiblePosition());
	}

	@Test
	public void aWordAtALaterSectionsStartOpensFromItsOwnFile() {
		showTab(2);
		tapRow(R.id.bible_list_view, 42);
		assertEquals("Царство Небесное", text(R.id.lblWord));
		assertEquals("Царство Божие.", text(R.id.lblMeaning));
	}

	@Test
	public void anIndexThatTheFileLacksShowsNotFound() {
		showTab(2);
		// The statics are set by hand to a section and index that the file lacks, then the screen
		// is pushed the way a row tap would push it.
		ReadDictionaryActivity.section = 1;
		ReadDictionaryActivity.index = 5;
		((TabGroupActivity) main.getCurrentActivity()).startChildActivity("ReadDictionary",
				new Intent(main, ReadDictionaryActivity.class));
		assertEquals("Not found section 1", text(R.id.lblWord));
		assertEquals("Not found index 5", text(R.id.lblMeaning));
	}

	@Test
	public void questionMarkOpensAboutAndBackReturns() {
		showTab(2);
		assertEquals("?", text(R.id.btn_about));
		tap(R.id.btn_about);
		assertTrue(screen() instanceof AboutDictionaryActivity);
		tap(R.id.btn_back);
		assertTrue(screen() instanceof DictionaryActivity);
	}
}
