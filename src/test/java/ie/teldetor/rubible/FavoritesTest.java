/*
 * Checks that favorites are kept as two parallel files, favID with book codes and favSections with
 * chapter numbers. Adding or deleting a favorite rewrites both files together. The Favorites tab
 * reads them again each time it is shown. A chapter already saved opens with its add button
 * hidden.
 */
package ie.teldetor.rubible;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import ie.teldetor.rubible.Helpers.StringsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoritesTest extends AppTest {

	/**
	 * Writes the files before any screen reads them, so a chapter or the favorites list opened
	 * afterwards starts from these entries.
	 */
	void save(String[] books, String[] chapters) throws Exception {
		StringsHelper.saveArrayToFile("favID", books);
		StringsHelper.saveArrayToFile("favSections", chapters);
	}

	void assertSaved(String[] books, String[] chapters) throws Exception {
		assertArrayEquals(books, StringsHelper.readCustomTextFile("favID"));
		assertArrayEquals(chapters, StringsHelper.readCustomTextFile("favSections"));
	}

	@Test
	public void addingAChapterSavesItHidesTheButtonAndKeepsEarlierOnes() throws Exception {
		openChapter(1, 1);
		// Android 7 and later refuse a world-readable file.
		StringsHelper.mainActivity.getApplicationInfo().targetSdkVersion = 24;
		// Adding hides the button and shows a confirmation dialog.
		tap(R.id.btn_favorites);
		assertSaved(new String[] {"Gen"}, new String[] {"1"});
		assertEquals(View.GONE, screen().findViewById(R.id.btn_favorites).getVisibility());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Глава добавлена в избранное",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Back twice returns to the book list, so chapter 2 opens as a new chapter screen.
		tap(R.id.btn_read_chapter_back);
		tap(R.id.btn_back);
		openChapter(1, 2);
		tap(R.id.btn_favorites);
		// The second add appends, keeping the first entry.
		assertSaved(new String[] {"Gen", "Gen"}, new String[] {"1", "2"});
	}

	@Test
	public void aSavedChapterOpensWithTheButtonHidden() throws Exception {
		save(new String[] {"Joh"}, new String[] {"1"});
		// Row 44 is John, since row 40 is the header and rows 41 to 43 are Matthew, Mark and Luke.
		openChapter(44, 1);
		assertEquals("От Иоанна", text(R.id.btn_read_chapter_back));
		assertEquals(View.GONE, screen().findViewById(R.id.btn_favorites).getVisibility());
	}

	@Test
	public void favoritesListIsRefreshedWhenShownAndOpensAChapter() {
		showTab(1);
		assertTrue(screen() instanceof FavoritesActivity);
		// No favorites exist at a fresh launch.
		assertEquals(0, list(R.id.fav_list_view).getCount());

		showTab(0);
		openChapter(1, 1);
		tap(R.id.btn_favorites);
		// Showing the tab again picks up the chapter added meanwhile.
		showTab(1);
		assertEquals(1, list(R.id.fav_list_view).getCount());
		assertEquals("(Gen) Бытие", rowText(row(R.id.fav_list_view, 0), R.id.rowMainText));
		assertEquals("1 глава", rowText(row(R.id.fav_list_view, 0), R.id.rowSubText));

		tapRow(R.id.fav_list_view, 0);
		assertTrue(screen() instanceof BibleBookChapterActivity);
		assertEquals("1 глава", text(R.id.bible_header_text));
		assertEquals(10, list(R.id.bible_list_view).getCount());
		tap(R.id.btn_read_chapter_back);
		// Back from a chapter opened in this tab returns to the favorites list, not to a book
		// screen.
		assertTrue(screen() instanceof FavoritesActivity);
	}

	@Test
	public void editDeletesTheMiddleOfThreeAndDoneRestoresTheRows() throws Exception {
		save(new String[] {"Gen", "Exo", "Lev"}, new String[] {"1", "2", "3"});
		showTab(1);
		tap(R.id.btn_edit);
		assertEquals("Готово", text(R.id.btn_edit));
		ListView list = list(R.id.fav_list_view);
		// The middle of the three rows, holding Exodus 2.
		View middle = list.getChildAt(1);
		assertEquals(View.GONE, middle.findViewById(R.id.rightRowIcon).getVisibility());
		// The activate control reveals the row's delete button; the delete needs both taps.
		middle.findViewById(R.id.btn_delete_activate).performClick();
		Button delete = (Button) middle.findViewById(R.id.btn_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		idle();

		// Deleting the middle entry removes it from both files and keeps the others in order.
		assertSaved(new String[] {"Gen", "Lev"}, new String[] {"1", "3"});
		assertEquals(2, list.getCount());
		assertEquals("(Lev) Левит", rowText(row(R.id.fav_list_view, 1), R.id.rowMainText));
		assertEquals("3 глава", rowText(row(R.id.fav_list_view, 1), R.id.rowSubText));

		tap(R.id.btn_edit);
		assertEquals("Изменить", text(R.id.btn_edit));
		// After Done, the rows lose their delete controls and show their arrows again.
		View first = list.getChildAt(0);
		assertEquals(View.GONE, first.findViewById(R.id.btn_delete_activate).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.rightRowIcon).getVisibility());
	}
}
