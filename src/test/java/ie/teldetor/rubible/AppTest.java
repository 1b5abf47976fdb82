/*
 * Base for the app's UI tests. Each test begins from a freshly launched main activity. Every
 * action idles the main looper so its effects are visible to the next assertion, and every lookup
 * goes through screen(), the activity on top of the current tab.
 */
package ie.teldetor.rubible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher before each test and drives it as a person would: the screen
 * on top of the current tab, its views, its list rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	RussianBibleMainActivity main;

	@Before
	public void launch() throws Exception {
		// Each test gets its own launch, so screen stacks and statics set by earlier tests'
		// screens start from this state.
		main = StartApp.launch();
	}

	static void idle() {
		// Runs queued main-thread work, such as tab changes and started children, before the test
		// reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen on top of the current tab: the controller's current child, or the tab itself. */
	Activity screen() {
		Activity tab = main.getCurrentActivity();
		// Every tab's content is an ActivityGroup, even the Help tab, whose group has no child, so
		// this falls back to the tab itself.
		Activity child = ((ActivityGroup) tab).getCurrentActivity();
		return child != null ? child : tab;
	}

	void showTab(int index) {
		main.getTabHost().setCurrentTab(index);
		idle();
	}

	void tap(int id) {
		screen().findViewById(id).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) screen().findViewById(id)).getText().toString();
	}

	ListView list(int id) {
		return (ListView) screen().findViewById(id);
	}

	void tapRow(int listId, int position) {
		ListView list = list(listId);
		// getChildAt counts only rows on screen, hence the subtraction; position 5 with first
		// visible row 3 clicks child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
		idle();
	}

	/** From the book list: a book's row, then its chapter's button. */
	void openChapter(int bookRow, int chapter) {
		tapRow(R.id.bible_list_view, bookRow);
		LinearLayout verses = (LinearLayout) screen().findViewById(R.id.bible_book_verses);
		((LinearLayout) verses.getChildAt((chapter - 1) / 8)).getChildAt((chapter - 1) % 8).performClick();
		idle();
	}

	/** A row as the adapter builds it, whether or not it is on screen. */
	View row(int listId, int position) {
		ListView list = list(listId);
		// Passing no view to reuse makes the adapter build a new row, so positions far off screen
		// can be checked.
		return list.getAdapter().getView(position, null, list);
	}

	static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
