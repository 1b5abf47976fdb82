package ie.teldetor.rubible;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test-side host set-up, registered in robolectric.properties. Robolectric's own shadows fake
 * tabs and embedded activities: a tab's Intent is never started, ActivityGroup has no current
 * activity, an embedded activity has no parent and its finish() never reaches finishFromChild.
 * These replace them, so that the real TabHost, TabActivity and ActivityGroup code runs.
 */
public class HostShadows {

	/** An embedded activity has its real parent, and its finish() goes to it. */
	@Implements(Activity.class)
	public static class EmbeddedActivity extends ShadowActivity {
		@RealObject Activity real;

		@Implementation
		protected Activity getParent() {
			// The reflector with a @Direct method calls Activity's own code, not this shadow, so
			// the parent set by LocalActivityManager is returned.
			return reflector(ActivityDirect.class, real).getParent();
		}

		@Implementation
		protected void finish() {
			// With a parent, the real finish() hands the activity to the parent's finishFromChild.
			// A top-level activity keeps ShadowActivity's finish.
			if (getParent() != null)
				reflector(ActivityDirect.class, real).finish();
			else
				super.finish();
		}
	}

	@ForType(Activity.class)
	interface ActivityDirect {
		@Direct
		Activity getParent();

		@Direct
		void finish();
	}

	/**
	 * Extends EmbeddedActivity, so groups nested in a tab also get their real parent and finish.
	 */
	@Implements(ActivityGroup.class)
	public static class Group extends EmbeddedActivity {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Group {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	/**
	 * An empty shadow overrides nothing, so the real TabSpec methods run.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	/** On SDK 35 launching an embedded activity asks this with no system context. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false, minSdk = 34)
	public static class SdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every intent is treated as an ordinary activity start, so the launch continues
			// without a system context.
			return false;
		}
	}
}
