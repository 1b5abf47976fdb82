/*
 * Finds the launcher activity the way Android does, by resolving a MAIN/LAUNCHER intent against
 * the manifest, then builds it with Robolectric. It idles the main looper so the first tab's
 * screens exist before anyone reads them. launch() is shared with AppTest's set-up, and collect()
 * walks a view tree to list its visible texts.
 */
package ie.teldetor.rubible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (README): launches the app's launcher activity under Robolectric, as Android
 * would, and prints the texts on its screen. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Resolves the launcher intent through the manifest and starts that activity. */
	static RussianBibleMainActivity launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolution reads the manifest, so launching breaks if no activity declares the launcher
		// category.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// The cast means launch() works only while the launcher is RussianBibleMainActivity; any
		// other launcher throws ClassCastException here.
		RussianBibleMainActivity main = (RussianBibleMainActivity) Robolectric
				.buildActivity(activity, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name))
				.setup().get();
		// Starting the tab content is queued, so without this idle no tab screen would exist yet.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Appends the texts on screen below view, one a line. */
	static void collect(View view, StringBuilder shown) {
		// A view that is not shown hides its whole subtree, so its children are skipped too.
		if (!view.isShown())
			return;
		// Empty texts are left out, so blank labels add no empty lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			shown.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), shown);
	}

	@Test
	public void start() throws Exception {
		StringBuilder shown = new StringBuilder();
		collect(launch().getWindow().getDecorView(), shown);
		System.out.print(shown);
	}
}
