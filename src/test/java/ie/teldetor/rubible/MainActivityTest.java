/*
 * Checks the launch state: four tabs with their labels, tab 0 selected showing the book list, and
 * the Help tab's text.
 */
package ie.teldetor.rubible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void startsWithFourTabsAndTheBookList() {
		String[] labels = {"Библия", "Избранное", "Словарь", "Помощь"};
		assertEquals(4, main.getTabWidget().getTabCount());
		for (int i = 0; i < 4; i++) {
			TextView title = (TextView) main.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
			assertEquals(labels[i], title.getText().toString());
		}
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertTrue(screen() instanceof BibleActivity);
		assertEquals("Содержание", text(R.id.bible_header_text));
		// 66 books plus the two testament headers.
		assertEquals(68, list(R.id.bible_list_view).getCount());
	}

	@Test
	public void helpTabShowsTheHelpText() {
		showTab(3);
		assertTrue(screen() instanceof HelpActivity);
		StringBuilder shown = new StringBuilder();
		// Collects only views that are shown, so hidden text cannot make this pass.
		StartApp.collect(screen().getWindow().getDecorView(), shown);
		assertTrue(shown.toString().contains(main.getString(R.string.about_bible)));
	}
}
