/*
 * Drives the Bible tab from the book list down to a chapter and its verse relations, checking each
 * screen's texts and the back buttons. Positions follow BibleActivity's arrays: row 0 is the Old
 * Testament header, row 40 the New Testament one, and row 1 is Genesis. The verse counts, arrow
 * pattern and texts come from the app's bundled chapter data.
 */
package ie.teldetor.rubible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BibleTest extends AppTest {

	/** The visible chapter buttons of BibleBookActivity, row by row. */
	List<List<String>> buttonRows() {
		List<List<String>> rows = new ArrayList<List<String>>();
		LinearLayout verses = (LinearLayout) screen().findViewById(R.id.bible_book_verses);
		for (int r = 0; r < verses.getChildCount(); r++) {
			List<String> row = new ArrayList<String>();
			ViewGroup buttons = (ViewGroup) verses.getChildAt(r);
			for (int b = 0; b < buttons.getChildCount(); b++)
				if (buttons.getChildAt(b).getVisibility() == View.VISIBLE)
					row.add(((Button) buttons.getChildAt(b)).getText().toString());
			// A row with no visible button is left out, so the row count matches the chapters.
			if (!row.isEmpty())
				rows.add(row);
		}
		return rows;
	}

	@Test
	public void bookListHasHeadersAndBooksWithChapterCounts() {
		View header = row(R.id.bible_list_view, 0);
		assertEquals("Ветхий Завет", rowText(header, R.id.rowMainText));
		// A header row has no sub-text view at all.
		assertNull(header.findViewById(R.id.rowSubText));
		assertEquals("(Gen) Бытие", rowText(row(R.id.bible_list_view, 1), R.id.rowMainText));
		assertEquals("Глав: 50", rowText(row(R.id.bible_list_view, 1), R.id.rowSubText));
		assertEquals("Новый Завет", rowText(row(R.id.bible_list_view, 40), R.id.rowMainText));
		assertEquals("(Mat) От Матфея", rowText(row(R.id.bible_list_view, 41), R.id.rowMainText));
		assertEquals("(Rev) Откровение", rowText(row(R.id.bible_list_view, 67), R.id.rowMainText));
		assertEquals("Глав: 22", rowText(row(R.id.bible_list_view, 67), R.id.rowSubText));

		// Row 0 is a header, so the screen must stay on the book list.
		tapRow(R.id.bible_list_view, 0);
		assertTrue(screen() instanceof BibleActivity);
		tapRow(R.id.bible_list_view, 1);
		assertTrue(screen() instanceof BibleBookActivity);
		assertEquals("Бытие", text(R.id.bible_book_header_text));
	}

	@Test
	public void bookShowsChapterButtonsEightToARowAndGoesBack() {
		tapRow(R.id.bible_list_view, 1);
		List<List<String>> rows = buttonRows();
		// 50 chapters give six full rows of eight and a last row of two.
		assertEquals(7, rows.size());
		List<String> all = new ArrayList<String>();
		for (List<String> row : rows) {
			// Only the last row may hold fewer than eight.
			assertTrue(row.size() == 8 || row == rows.get(6));
			all.addAll(row);
		}
		assertEquals(50, all.size());
		for (int i = 0; i < 50; i++)
			assertEquals(String.valueOf(i + 1), all.get(i));

		tap(R.id.btn_back);
		assertTrue(screen() instanceof BibleActivity);
	}

	@Test
	public void aCountThatIsAMultipleOfEightFillsItsRows() {
		// Row 42 is Mark with 16 chapters, which exactly fills two rows, so no partial row
		// appears.
		tapRow(R.id.bible_list_view, 42);
		assertEquals("От Марка", text(R.id.bible_book_header_text));
		List<List<String>> rows = buttonRows();
		assertEquals(2, rows.size());
		assertEquals("16", rows.get(1).get(7));
	}

	@Test
	public void chapterShowsItsVersesWithRelationArrowsAndGoesBack() {
		openChapter(1, 1);
		assertTrue(screen() instanceof BibleBookChapterActivity);
		assertEquals("1 глава", text(R.id.bible_header_text));
		assertEquals("Бытие", text(R.id.btn_read_chapter_back));
		// Genesis 1 has ten verses in the bundled data.
		assertEquals(10, list(R.id.bible_list_view).getCount());
		assertEquals("1 В начале сотворил Бог небо и землю.", rowText(row(R.id.bible_list_view, 0), R.id.rowMainText));
		// A visible arrow marks a verse with a relation; verses 1, 3 and 6 have one here.
		boolean[] arrows = {true, false, true, false, false, true, false, false, false, false};
		for (int i = 0; i < 10; i++)
			assertEquals(arrows[i], row(R.id.bible_list_view, i).findViewById(R.id.rightRowIcon).getVisibility() == View.VISIBLE);

		tap(R.id.btn_read_chapter_back);
		assertTrue(screen() instanceof BibleBookActivity);
		assertEquals("Бытие", text(R.id.bible_book_header_text));
	}

	@Test
	public void aChapterWithNoFileShowsAnEmptyList() {
		openChapter(1, 2);
		assertEquals("2 глава", text(R.id.bible_header_text));
		// With no data for chapter 2 the screen still opens, showing its header and no rows.
		assertEquals(0, list(R.id.bible_list_view).getCount());
	}

	@Test
	public void relationOpensFromItsRowAndReturnsToIt() {
		openChapter(1, 1);
		// Row 5 is verse 6, which the header shows as "Бытие 1:6".
		tapRow(R.id.bible_list_view, 5);
		assertTrue(screen() instanceof ChapterRelationActivity);
		assertEquals("Бытие 1:6", text(R.id.bible_header_text));
		assertTrue(text(R.id.textView).startsWith("2 Пет. 3:5"));
		assertEquals("1 глава", text(R.id.btn_read_chapter_back));

		tap(R.id.btn_read_chapter_back);
		assertTrue(screen() instanceof BibleBookChapterActivity);
		assertEquals("1 глава", text(R.id.bible_header_text));
		// After the chapter screen is created again, its list is back at the tapped row.
		assertEquals(5, list(R.id.bible_list_view).getFirstVisiblePosition());
	}

	@Test
	public void aRowWithAnEmptyRelationOpensNothing() {
		openChapter(1, 1);
		// Row 1 shows no arrow, so tapping it leaves the chapter screen on top.
		tapRow(R.id.bible_list_view, 1);
		assertTrue(screen() instanceof BibleBookChapterActivity);
	}
}
